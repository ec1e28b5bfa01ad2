/*
 * Declares the contract for an ad video player: callers set its model up and tear it down, attach
 * and clear a Surface, pass touch-up events, fire click tracking and push ad state. The player
 * reports back through the one listener it is given.
 */
package ads.player

import adstate.AdVideoState
import android.view.MotionEvent
import android.view.Surface
import playback.VideoPlayState

interface AdVideoPlayer {
    fun initializeModel()
    fun setSurface(surface: Surface)
    fun notifyMotionEventUp(motionEvent: MotionEvent)
    fun fireClickTrackingUrls()
    fun cleanupModel()
    fun clearSurface()
    fun setListener(listener: AdVideoPlayerListener)
    fun setAdVideoState(state: AdVideoState)
    /**
     * Every callback carries the playerId of the reporting player, which lets one listener tell
     * apart events coming from several players.
     */
    interface AdVideoPlayerListener {
        fun onVideoStarted(playerId: Int)
        fun onVideoEnded(playerId: Int)
        fun onVideoBufferingStart(playerId: Int)
        fun onVideoBufferingEnd(playerId: Int)
        // newUrl is nullable, so a click-through target can be reported as absent.
        fun onVideoClickThroughChanged(playerId: Int, newUrl: String?)
        fun onVideoSizeChanged(
            playerId: Int,
            videoWidth: Int,
            videoHeight: Int
        )
        fun onVideoPlayStateChanged(
            playerId: Int,
            newPlayState: VideoPlayState
        )
        fun onAppStateChanged(playerId: Int, appIsForeground: Boolean)
        fun onInitializationFinished(playerId: Int)
        fun onCleanupFinished(playerId: Int)
    }
}
