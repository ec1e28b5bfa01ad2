/*
 * Android Service base that declares transport controls (play, pause, seek, skip, stop, remote
 * disconnect) for subclasses to implement. The companion holds matching action strings, each
 * beginning with a dot.
 */
package app.player4

import android.app.Service

abstract class PlaybackService : Service() {

    abstract fun play()
    abstract fun pause()
    abstract fun seekForward()
    abstract fun seekBackward()
    abstract fun stop()
    abstract fun disconnectRemote()
    abstract fun skipForward()
    abstract fun skipBackward()


    companion object {

        const val ACTION_PLAY = ".action.PLAY"
        const val ACTION_PAUSE = ".action.PAUSE"
        const val ACTION_REWIND = ".action.REWIND"
        const val ACTION_FORWARD = ".action.FORWARD"
        const val ACTION_STOP = ".action.STOP"
        const val ACTION_DISCONNECT = ".action.DISCONNECT"
        const val ACTION_NEXT = ".action.NEXT"
        const val ACTION_PREVIOUS = ".action.PREVIOUS"

    }

}
