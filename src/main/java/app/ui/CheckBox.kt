/*
 * Builds a checkbox button drawable from checked and unchecked images, optionally tinting each.
 * The String overload converts colors with ColorUtils and then defers to the Int overload.
 */
package app.ui

import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable

import app.util.color.ColorUtils

import com.renvolia.framework.mvvvm.view.AIMCheckBox

import app.util.drawable.DrawableTint

fun AIMCheckBox.setCheckBoxStateListDrawable(checkOnDrawable : Drawable?, checkOffDrawable : Drawable?, checkOnColor : String?, checkOffColor : String?) {
    // Both images are required; if either is null the checkbox is left unchanged and the colors
    // are ignored.
    if (checkOnDrawable == null || checkOffDrawable == null) return

    setCheckBoxStateListDrawable(
        checkOnDrawable,
        checkOffDrawable,
        checkOnColor?.let { ColorUtils.toColor(it) },
        checkOffColor?.let { ColorUtils.toColor(it) })
}

fun AIMCheckBox.setCheckBoxStateListDrawable(checkOnDrawable : Drawable?, checkOffDrawable : Drawable?, checkOnDrawableColor : Int?, checkOffDrawableColor : Int?) {
    if (checkOnDrawable == null || checkOffDrawable == null) return

    // Color the unchecked image
    checkOffDrawableColor?.let {
        DrawableTint.color(checkOffDrawable, it)
    }

    // Color the checked image
    checkOnDrawableColor?.let {
        DrawableTint.color(checkOnDrawable, it)
    }

    val states = StateListDrawable()
    // StateListDrawable uses the first state that matches in insertion order, so a pressed box
    // shows the checked image even while unchecked.
    states.addState(intArrayOf(android.R.attr.state_pressed), checkOnDrawable)
    states.addState(intArrayOf(android.R.attr.state_checked), checkOnDrawable)
    // The empty state set matches everything, so it must come last as the unchecked fallback.
    states.addState(intArrayOf(), checkOffDrawable)
    buttonDrawable = states
}
