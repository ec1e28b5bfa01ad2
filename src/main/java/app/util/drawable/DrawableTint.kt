package app.util.drawable

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Tints drawables in place (mutated first, so other users of the same resource keep their colour).
 */
object DrawableTint {

    fun color(drawable: Drawable, color: Int): Drawable =
        DrawableCompat.wrap(drawable.mutate()).also { DrawableCompat.setTint(it, color) }

    /**
     * The content is tinted with the default colour; touches ripple in the selected colour at the
     * given alpha (0..1).
     */
    fun rippleDrawable(drawable: Drawable, defaultColor: Int, selectedColor: Int, alpha: Float): Drawable {
        val rippleColor = Color.argb((alpha * 255).toInt(), Color.red(selectedColor), Color.green(selectedColor), Color.blue(selectedColor))
        return RippleDrawable(ColorStateList.valueOf(rippleColor), color(drawable, defaultColor), null)
    }

    /**
     * The drawable's own bitmap, or the drawable drawn at its intrinsic size; null when it has no
     * size.
     */
    fun toBitmap(drawable: Drawable): Bitmap? {
        if (drawable is BitmapDrawable && drawable.bitmap != null) return drawable.bitmap
        if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) return null
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }
}
