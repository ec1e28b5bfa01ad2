/*
 * Extension functions that apply colours, backgrounds, tags and sizes to views, plus a full-screen
 * helper for activities. Most take nullable inputs and do nothing when a needed input is null.
 * String colour variants convert through ColorUtils.toColor and then use the Int variants or
 * platform setters. Backgrounds are either replaced by new GradientDrawable or PaintDrawable
 * instances or passed to DrawableTint.
 */
package app.binding

import android.app.Activity
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import androidx.appcompat.widget.AppCompatTextView
import app.util.color.ColorUtils
import app.util.drawable.DrawableTint
import app.resources.ViewIds
import kotlin.math.roundToInt

/**
 * Stores value, null included, under the ViewIds.aim_tag key, so getTag with that key reads it
 * back.
 */
fun View.setAIMTag(value: String?) {
    setTag(ViewIds.aim_tag, value)
}

fun View.setBackgroundRippleDrawableColor(rippleDrawableColorDefault: String?,
                                          rippleDrawableColorSelected: String?,
                                          rippleDrawableAlpha: Float?) {
    // If any of the three inputs is null the current background is left untouched.
    if (rippleDrawableColorDefault == null || rippleDrawableColorSelected == null || rippleDrawableAlpha == null) return
    val background: Drawable? = background
    // With no background there is nothing to wrap and it stays null; otherwise DrawableTint builds
    // a ripple around the existing background from the default and selected colours and the alpha.
    val b = if (background == null) null else {
        DrawableTint.rippleDrawable(background, ColorUtils.toColor(rippleDrawableColorDefault),
                ColorUtils.toColor(rippleDrawableColorSelected), rippleDrawableAlpha)
    }
    setBackground(b)
}


/**
 * Same steps as the String overload, but the colours are already ints, so no ColorUtils conversion
 * happens.
 */
fun View.setBackgroundRippleDrawableColor(rippleDrawableColorDefault: Int?,
                                          rippleDrawableColorSelected: Int?,
                                          rippleDrawableAlpha: Float?) {
    if (rippleDrawableColorDefault == null || rippleDrawableColorSelected == null || rippleDrawableAlpha == null) return
    val background: Drawable? = background
    val b = if (background == null) null else {
        DrawableTint.rippleDrawable(background, rippleDrawableColorDefault,
                rippleDrawableColorSelected, rippleDrawableAlpha)
    }
    setBackground(b)
}


fun View.setBackgroundColor(value: String?) {
    value?.let { setBackgroundColor(ColorUtils.toColor(it)) }
}

fun AppCompatTextView.setTextColor(value: String?) {
    value?.let { setTextColor(ColorUtils.toColor(it)) }
}

fun View.setBackgroundColorWithBorder(backgroundColor: String?, borderColor: String?, borderWidth: Int?) {
    if (backgroundColor == null || borderColor == null || borderWidth == null) return
    setBackgroundColorWithBorder(ColorUtils.toColor(backgroundColor), ColorUtils.toColor(borderColor), borderWidth)
}

/**
 * Replaces any existing background with a solid fill plus a stroke; setStroke takes the width in
 * pixels, so 2 gives a 2px border.
 */
fun View.setBackgroundColorWithBorder(backgroundColor: Int?, borderColor: Int?, borderWidth: Int?) {
    if (backgroundColor == null || borderColor == null || borderWidth == null) return
    val background = GradientDrawable()
    background.setColor(backgroundColor)
    background.setStroke(borderWidth, borderColor)
    setBackground(background)
}

fun View.setBackgroundDrawableTint(value: String?) {
    value?.let { setBackgroundDrawableTint(ColorUtils.toColor(it)) }
}

/**
 * Tints the current background through DrawableTint instead of replacing it, so it needs a
 * background already set.
 */
fun View.setBackgroundDrawableTint(value: Int?) {
    value?.let {
        DrawableTint.color(background, it)
    }
}

fun View.setBackgroundGradientLinear(colors: IntArray?) {
    if (colors == null) {
        return
    }
    // The factory is asked for a shader whenever the drawable is resized, so the gradient always
    // spans the current height from top to bottom; with null positions the colours are spread
    // evenly, e.g. three colours sit at the top, middle and bottom.
    val shaderFactory: ShapeDrawable.ShaderFactory = object : ShapeDrawable.ShaderFactory() {
        override fun resize(width: Int, height: Int): Shader {
            return LinearGradient(0f, 0f, 0f, height.toFloat(),
                    colors, null, Shader.TileMode.REPEAT)
        }
    }
    val paint = PaintDrawable()
    paint.shape = RectShape()
    paint.shaderFactory = shaderFactory
    setBackground(paint)
}

/**
 * Rounds to the nearest pixel, e.g. 10.5f becomes 11, and reassigns layoutParams so a new layout
 * is requested; layoutParams must already be non-null.
 */
fun View.setLayoutHeight(value: Float) {
    val lp = this.layoutParams
    lp.height = value.roundToInt()
    this.layoutParams = lp
}

/**
 * Width counterpart of setLayoutHeight, with the same rounding and the same need for existing
 * layoutParams.
 */
fun View.setLayoutWidth(value: Float) {
    val lp = this.layoutParams
    lp.width = value.roundToInt()
    this.layoutParams = lp
}

fun Activity.setFullScreen() {
    // From API 30 the insets controller hides both bar types and lets a swipe show them briefly;
    // if the controller is null, only the decor-fits change applies.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        window.setDecorFitsSystemWindows(false)
        window.insetsController?.let {
            it.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
            it.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    } else {
        // Older releases use the deprecated flags: immersive sticky hides the bars again after a
        // swipe, and the layout flags keep content laid out behind the bars so it does not shift
        // when they toggle.
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }
}
