@file:JvmName("TextViewBindingKt")

package app.ui

import android.content.res.ColorStateList
import android.util.TypedValue
import androidx.annotation.ColorInt
import androidx.databinding.BindingAdapter
import app.util.color.ColorUtils
import com.renvolia.framework.mvvvm.view.AimTextView

/**
 * Used to bind to Text colors (not all the variations are set,
 * only the default and pressed color properties).
 *
 * @param selectedTextColor
 * The color value from the textColor to set
 * the for AimTextView when it has a 'pressed' state.

 * @param defaultTextColor
 * The color value from the textColor to set
 * the for AimTextView as the default state color.
 */
@BindingAdapter(value = ["selectedTextColor", "defaultTextColor"])
fun AimTextView.setTextColorSelector(@ColorInt selectedTextColor: Int?, @ColorInt defaultTextColor: Int?) {
    // Both colors are required; if either is null the existing text color stays.
    if (selectedTextColor != null && defaultTextColor != null)
        // Pressed must precede the empty state set, which matches every state.
        setTextColor(ColorStateList(arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf()),
                        intArrayOf(selectedTextColor, defaultTextColor)))
}

/**
 * Used to bind to Text colors (not all the variations are set,
 * only the default and pressed color properties).
 *
 * @param selectedTextColor
 * The String value for the textColor to set the color to
 * when the AimTextView is in the 'pressed' state.
 *
 * @param defaultTextColor
 * The String value for the textColor to set the color to
 * when the AimTextView is in the 'default' state.
 */
@BindingAdapter(value = ["selectedTextColor", "defaultTextColor"])
fun AimTextView.setTextColorSelector(selectedTextColor: String?, defaultTextColor: String?) {
   // Strings are parsed first, then the Int overload applies its both-required rule.
   setTextColorSelector(selectedTextColor?.let { ColorUtils.toColor(it) }
                            , defaultTextColor?.let { ColorUtils.toColor(it) })
}


/**
 * Used to bind to AimTextView textSize (not all the
 * variations are set, only the default size).
 *
 * @param textSize
 * The text size in SP to set
 * for the AimTextView.
 */
@BindingAdapter(value = ["textSizeSP"], requireAll = false)
fun AimTextView.setTextSizeSP(textSize: Float?) {
    // A null value sets the size to 0sp rather than keeping the current size.
    setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize ?: .0f)
}
