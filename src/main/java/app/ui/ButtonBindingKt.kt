@file:JvmName("ButtonBindingKt")

package app.ui

import android.content.res.ColorStateList
import android.util.TypedValue
import androidx.annotation.ColorInt
import androidx.databinding.BindingAdapter
import app.util.color.ColorUtils
import com.renvolia.framework.mvvvm.view.AimButton

/**
 * Used to bind to Android Buttons textColor (not all the
 * variations are set, only the default color).
 *
 * @param textColor
 * The String based color of the textColor to set
 * the for AimButton.
 */
@BindingAdapter(value = ["textColor"], requireAll = false)
fun AimButton.setTextColor(textColor: String?) {
    // A null value leaves the button's current text color unchanged.
    textColor?.apply { setTextColor(ColorUtils.toColor(this)) }
}

/**
 * Used to bind to Android Buttons textColor (not all the
 * variations are set, only the default color).
 *
 * @param textColor
 * The color value from the textColor to set
 * the for AimButton.
 */
@BindingAdapter(value = ["textColor"], requireAll = false)
fun AimButton.setTextColor(@ColorInt textColor: Int?) {
    textColor?.apply { setTextColor(this) }
}

/**
 * Used to bind to Android Buttons textSize (not all the
 * variations are set, only the default size).
 *
 * @param textSize
 * The text size in SP to set
 * for the AimButton.
 */
@BindingAdapter(value = ["textSizeSP"], requireAll = false)
fun AimButton.setTextSizeSP(textSize: Float?) {
    // A null value sets the size to 0sp rather than keeping the current size.
    setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize ?: .0f)
}

/**
 * Used to bind to Android Buttons textColorSelector (not all the
 * variations are set, only the default and pressed colors).
 *
 * @param selectedTextColor
 * The color value from the textColor to set
 * the for AimButton when it has a 'pressed' state.

 * @param defaultTextColor
 * The color value from the textColor to set
 * the for AimButton as the default state color.
 */
@BindingAdapter(value = ["selectedTextColor", "defaultTextColor"], requireAll = false)
fun AimButton.setTextColorSelector(@ColorInt selectedTextColor: Int?, @ColorInt defaultTextColor: Int?) {
    // Both colors are required; if either is missing the existing text color stays.
    if (selectedTextColor != null && defaultTextColor != null)
        // A state list uses the first state set that matches, so pressed must precede the empty
        // set, which matches every state. Pressed shows selectedTextColor; any other state shows
        // defaultTextColor.
        setTextColor(ColorStateList(arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf()),
                        intArrayOf(selectedTextColor, defaultTextColor)))
}

/**
 * Used to bind to Android Buttons textColorSelector (not all the
 * variations are set, only the default and pressed colors).
 *
 * @param selectedTextColor
 * The String value for the textColor to set the color to
 * when the AimButton is in the 'pressed' state.
 *
 * @param defaultTextColor
 * The String value for the textColor to set the color to
 * when the AimButton is in the 'default' state.
 */
@BindingAdapter(value = ["selectedTextColor", "defaultTextColor"], requireAll = false)
fun AimButton.setTextColorSelector(selectedTextColor: String?, defaultTextColor: String?) {
    // Strings are parsed first, then the Int overload applies its both-required rule.
    setTextColorSelector(selectedTextColor?.let { ColorUtils.toColor(it) },
                            defaultTextColor?.let { ColorUtils.toColor(it)})
}
