package app.lifecycle2

import android.app.Activity
import app.config.ExitHandler
import app.lifecycle3.ActivityLifecycleTracker
import app.resources.AppBootstrap
import app.resources5.LocationServiceManager
import com.renvolia.framework.player.Player
import consent.ConsentManager
import core.Core
import logging.Logger
import media.playback.AudioEvent

/**
 * Core shutdown handler.
 */
open class CoreShutdown : ExitHandler {

    protected open fun clearDown() {
        Logger.d(this, "Clear down player and core resources")
        Player.clearDown()
        Core.clearDown()
        // Clean up resources
        LocationServiceManager.clearDown()
        ConsentManager.clearDown()
        ActivityLifecycleTracker.clearDown()
        // This runs last, so the bootstrap no longer reports itself initialised. It is skipped
        // when there is no instance.
        AppBootstrap.instance?.isInitialised = false
    }

    override fun handleExitFromBackPress(activity: Activity): Boolean {
        // While buffering or playing, only the activity closes and nothing is cleared, so the
        // stream keeps going. In any other state everything is cleared before the activity
        // finishes.
        if (Player.playbackState == AudioEvent.PlaybackState.BUFFERING ||
            Player.playbackState == AudioEvent.PlaybackState.PLAYING) {
            // Close and keep streaming
            Logger.d(this, "Close and keep streaming...")
            activity.finish()
        } else {
            Logger.d(this, "Exit from back press.")
            // Shutdown everything
            clearDown()
            // Close the activity
            activity.finish()
        }
        // The back press is always reported as handled.
        return true
    }

    override fun handleExitFromTaskRemove() {
        Logger.d(this, "Exit from task removed.")
        // There is no activity to finish here, so only resources are cleared.
        clearDown()
    }


}
