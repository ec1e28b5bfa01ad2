// Stand-in for the YouTube player wrapper (app.youtube) around the YouTube player SDK, which no
// registry serves: the controller a player view hands to its ControllerAcquirer. Members the view
// models call only.
package app.youtube

interface PlayerController {
    fun cueVideo(videoId: String, title: String?)
    fun initialisePlayer()
    fun pause()
    fun setFullScreen(fullScreen: Boolean)
    fun getPositionMs(): Long?
    fun dispose()
}
