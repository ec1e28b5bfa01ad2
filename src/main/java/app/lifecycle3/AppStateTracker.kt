package app.lifecycle3

import android.content.Context
import androidauto.ConnectionMonitor

/**
 * Keep a track of whether the app is in the foreground or background.
 */
internal class AppStateTracker {

    // Whether the back button was pressed, and the last activity finishing.
    private var backPressed: Boolean = false

    // Number of open Activities in the app.
    private var createdCount: Int = 0

    // Number of started Activities in the app.
    private var startedCount: Int = 0

    // Is the app in the foreground?
    private var foreground: Boolean = false

    /** Called when an Activity triggers "onCreate". */
    fun activityCreated() {
        // A new Activity clears any earlier back press, so only a back press after the most recent
        // create can mark an exit as coming from back.
        backPressed = false
        createdCount++
    }

    /** Called when an Activity triggers "onDestroy". */
    fun activityDestroyed() {
        // An unmatched destroy never takes the count below zero.
        if (createdCount > 0) {
            createdCount--
        }
    }

    /** Called when an Activity triggers "onStart". */
    fun activityStarted() {
        startedCount++
    }

    /** Called when an Activity triggers "onStop". */
    fun activityStopped() {
        if (startedCount > 0) {
            startedCount--
        }
    }

    /**
     * True only when no Activity is open and Android Auto is not connected. While it is connected,
     * closing the last Activity does not count as an exit.
     */
    fun appDidExit(context: Context): Boolean =
        (createdCount == 0 && !ConnectionMonitor.isAndroidAutoConnected(context))

    /**
     * True only when the last open Activity has gone and a back press was seen since the most
     * recent create.
     */
    fun appDidExitFromBackPress(): Boolean =
        (createdCount == 0 && backPressed)

    /** @return true if app is in the foreground. */
    fun isAppInForeground(): Boolean = foreground

    /** @return true if app is in the background. */
    fun isAppInBackground(): Boolean = !isAppInForeground()

    /** Called when the user presses the back button from an Activity. */
    fun onBackPressed() {
        backPressed = true
    }

    fun setForeground(foreground: Boolean) {
        this.foreground = foreground
    }
}
