/*
 * Walks only the first-child chain of a view tree and returns the first view implementing
 * TvFocusable, or null if none is found.
 */
package app.device2

import android.view.View
import android.view.ViewGroup
import focus.TvFocusable

fun View.findFirstAMTVFocusableChild(): View? {
    if (this is TvFocusable) return this
    if (this is ViewGroup) {
        val childCount = this.childCount
        return if (childCount > 0) {
            // Siblings after index 0 are never checked, so a focusable later child is missed.
            this.getChildAt(0).findFirstAMTVFocusableChild()
        } else {
            null
        }
    }
    return null
}
