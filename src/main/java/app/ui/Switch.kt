/*
 * Tints a switch's thumb or track drawable through DrawableTint; a null color leaves it unchanged.
 */
package app.ui

import com.renvolia.framework.mvvvm.view.AIMSwitch

import app.util.drawable.DrawableTint

fun AIMSwitch.setThumbColor(color: Int?) {
    if (color == null) return
    DrawableTint.color(thumbDrawable, color)
}

fun AIMSwitch.setTrackColor(color: Int?) {
    if (color == null) return
    DrawableTint.color(trackDrawable, color)
}
