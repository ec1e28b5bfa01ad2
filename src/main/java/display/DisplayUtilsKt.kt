/*
 * Extension functions on Activity that report the display's height or width, in raw pixels or
 * converted to dp. Each one branches on the API level. From R onward it reads the real metrics of
 * the Activity's own display. On older levels it reads the default display's metrics through the
 * window manager. The dp variants divide pixels by density and round to the nearest whole number.
 */
package display

import android.app.Activity
import android.os.Build
import android.util.DisplayMetrics
import kotlin.math.roundToInt

fun Activity.getDisplayHeight(): Int {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val displayMetrics = DisplayMetrics()
        // The safe call means a null display leaves the freshly created metrics unfilled.
        display?.getRealMetrics(displayMetrics)
        displayMetrics.heightPixels
    } else {
        val displayMetrics = DisplayMetrics()
        // This branch uses getMetrics rather than getRealMetrics, so it may report a smaller area
        // than the R-and-later branch.
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        displayMetrics.heightPixels
    }
}

/**
 * Example: 2400 px at density 2.75 gives 872.7, which rounds to 873 dp.
 */
fun Activity.getDisplayHeightDp(): Int {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val displayMetrics = DisplayMetrics()
        display?.getRealMetrics(displayMetrics)
        (displayMetrics.heightPixels.toFloat() / displayMetrics.density).roundToInt()
    } else {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        (displayMetrics.heightPixels.toFloat() / displayMetrics.density).roundToInt()
    }
}

fun Activity.getDisplayWidth(): Int {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val displayMetrics = DisplayMetrics()
        display?.getRealMetrics(displayMetrics)
        displayMetrics.widthPixels
    } else {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        displayMetrics.widthPixels
    }
}

fun Activity.getDisplayWidthDp(): Int {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val displayMetrics = DisplayMetrics()
        display?.getRealMetrics(displayMetrics)
        (displayMetrics.widthPixels.toFloat() / displayMetrics.density).roundToInt()
    } else {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        (displayMetrics.widthPixels.toFloat() / displayMetrics.density).roundToInt()
    }
}
