/*
 * Extension functions that hide or show the soft keyboard for an activity, using the focused view
 * or, when nothing has focus, a new View built on the activity.
 */
package app.navigation

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Hide the keyboard.
 */
fun Activity.hideKeyboard() {
    (getSystemService(
        Activity.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow((currentFocus ?: View(this)).windowToken,
            0
        )
}

/**
 * Show the keyboard.
 */
fun Activity.showKeyboard() {
    WindowCompat.getInsetsController(window,
        currentFocus ?: View(this)).show(WindowInsetsCompat.Type.ime())
}
