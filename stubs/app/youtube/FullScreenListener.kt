// Stand-in for the YouTube player wrapper (app.youtube): full-screen changes of the player view.
package app.youtube

interface FullScreenListener {
    fun onFullscreen(fullscreen: Boolean)
}
