package app.display

import android.content.Context
import android.hardware.display.DisplayManager
import android.view.Display

/**
 * Check if the display is ON or OFF
 */
fun Context.isDisplayOn() : Boolean {
    val displayManager = (getSystemService(Context.DISPLAY_SERVICE) as DisplayManager)
    // Any display not in STATE_OFF counts as on; no displays at all gives false.
    displayManager.displays.forEach {
        if (it.state != Display.STATE_OFF) {
            return true
        }
    }
    return false
}
