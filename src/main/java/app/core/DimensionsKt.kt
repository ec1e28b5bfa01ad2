/*
 * Converts between dp and pixels with the system display metrics, rounding to the nearest Int; for
 * example, 10 dp at density 2.0 gives 20 px.
 */
package app.core

import android.content.res.Resources
import android.util.TypedValue
import kotlin.math.roundToInt

val Number.dpToPx: Int
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    ).roundToInt()


val Number.pxToDp: Int
    get() {
        val metrics = Resources.getSystem().displayMetrics
        val dp = this.toFloat() / (metrics.density)
        return dp.roundToInt()
    }
