/*
 * What PlayBar.state reports; only COLLAPSED and EXPANDED name a definite position.
 */
package app.ui

enum class PlayBarState {
    UNKNOWN,
    COLLAPSED,
    EXPANDED
}
