/*
 * Adds small helpers to the TV now-playing view: toggling focus from a flag, and a five-argument
 * now-playing setter.
 */
package app.tv.extensions

import com.renvolia.framework.tv.view.view.AIMTVNowPlayingView

/* Convenience methods */
fun AIMTVNowPlayingView.focused(focused: Boolean) {
    // Clears focus rather than leaving it unchanged when focused is false.
    if (focused) requestFocus() else clearFocus()
}

/**
 * Passes all five values through in the same order, nulls included, without checking any of them.
 */
fun AIMTVNowPlayingView.setNowPlaying(title: String?,
                                      subtitle: String?,
                                      imageUrl: String?,
                                      imageErrorUrl: String?,
                                      imageErrorRes: Int?) =
    setNowPlaying(title, subtitle, imageUrl, imageErrorUrl, imageErrorRes)
