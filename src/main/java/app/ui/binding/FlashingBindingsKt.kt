/*
 * Starts or stops the text view's flashing from a boolean binding value.
 */
@file:JvmName("FlashingBindingsKt")

package app.ui.binding

import com.renvolia.templateapp.view.view.FlashingTextView

fun FlashingTextView.setShouldflash(enabled: Boolean) {
    if (enabled) startFlashing()
    else stopFlashing()
}
