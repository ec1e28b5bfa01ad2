// Stand-in for the YouTube player wrapper (app.youtube): playback events of the player view.
package app.youtube

interface PlaybackEventListener {
    fun onPlaying()
    fun onPaused()
    fun onStopped()
    fun onBuffering(isBuffering: Boolean)
    fun onSeekTo(newSeekPositionMs: Int)
}
