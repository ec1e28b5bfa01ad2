package app.ui

/**
 * A play bar that can be expanded to its full player and collapsed back.
 */
interface PlayBar {
    val state: PlayBarState
    fun expand()
    fun collapse()
    fun callToAction()
}
