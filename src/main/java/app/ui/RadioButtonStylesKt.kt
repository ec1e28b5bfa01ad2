/*
 * Extension functions that style an AIMRadioButton from nullable values: text size in sp, button
 * tint and text colour. Each String overload converts through ColorUtils.toColor and then hands
 * off to an Int overload. The two-colour helpers change nothing unless both colours are non-null.
 */
package app.ui

import android.content.res.ColorStateList
import android.util.TypedValue
import app.util.color.ColorUtils
import com.renvolia.framework.mvvvm.view.AIMRadioButton

fun AIMRadioButton.setTextSizeSP(size: Float?) {
    // A null size is applied as 0sp.
    setTextSize(TypedValue.COMPLEX_UNIT_SP, size ?: 0f)
}

fun AIMRadioButton.setButtonTintList(defaultButtonColor: String?, selectedButtonColor: String?) {
    if (defaultButtonColor != null && selectedButtonColor != null) {
        // This overload takes the default colour first, but the Int overload takes the selected
        // colour first, so the arguments are swapped here.
        setButtonTintList(ColorUtils.toColor(selectedButtonColor), ColorUtils.toColor(defaultButtonColor))
    }
}

fun AIMRadioButton.setButtonTintList(selectedButtonColor: Int?, defaultButtonColor: Int?) {
    if (selectedButtonColor != null && defaultButtonColor != null) {
        // Unchecked maps to the default colour and checked maps to the selected colour; the first
        // matching row wins.
        val states = ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_checked)
            ),
            intArrayOf(
                defaultButtonColor,
                selectedButtonColor
            )
        )

        supportButtonTintList = states
    }
}

/**
 * Each colour is converted separately, so a single null reaches the Int overload, which then
 * changes nothing.
 */
fun AIMRadioButton.setTextColorSelector(defaultColor: String?, selectedColor: String?) {
    val defaultBtnColor = defaultColor?.let { ColorUtils.toColor(it) }
    val selectedBtnColor = selectedColor?.let { ColorUtils.toColor(it) }
    setTextColorSelector(selectedBtnColor, defaultBtnColor)
}

fun AIMRadioButton.setTextColorSelector(selectedColor: Int?, defaultColor: Int?) {
    if (selectedColor != null && defaultColor != null) {
        // The pressed row must come first, because the empty state set matches every state. The
        // selected colour therefore shows only while the button is pressed, not while it is
        // checked.
        setTextColor(
            ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_pressed),
                    intArrayOf()
                ),
                intArrayOf(
                    selectedColor,
                    defaultColor
                )
            )
        )
    }
}

fun AIMRadioButton.setTextColor(textColor: String?) {
    if (textColor != null) {
        setTextColor(ColorUtils.toColor(textColor))
    }
}
