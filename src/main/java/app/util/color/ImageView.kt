/*
 * Tints an ImageView's current drawable through DrawableTint, doing nothing for a null colour.
 */
package app.util.color

import android.widget.ImageView

import app.util.drawable.DrawableTint

public fun ImageView.setDrawableColor(color: Int?) {
    color?.let { tint -> setImageDrawable(drawable?.let { DrawableTint.color(it, tint) }) }
}
