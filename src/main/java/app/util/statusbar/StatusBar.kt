package app.util.statusbar

import android.app.Activity
import android.view.View

/**
 * Colours the activity's status bar; [addDarkTint] draws its icons dark (for light colours).
 */
fun setStatusBarColor(context: Activity, color: Int, addDarkTint: Boolean) {
    val window = context.window
    window.statusBarColor = color
    val flags = window.decorView.systemUiVisibility
    window.decorView.systemUiVisibility =
        if (addDarkTint) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
}
