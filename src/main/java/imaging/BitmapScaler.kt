package imaging

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.content.ContextCompat
import java.io.File

object BitmapScaler {

    fun scale(bitmap: Bitmap, width: Int, height: Int): Bitmap =
        Bitmap.createScaledBitmap(bitmap, width, height, true)

    /**
     * The drawable or colour resource drawn into a bitmap (1x1 when it has no size of its own);
     * null when the resource cannot be loaded.
     */
    fun getBitmapFromRes(resId: Int, context: Context): Bitmap? {
        val drawable = try { ContextCompat.getDrawable(context, resId) } catch (e: Exception) { null } ?: return null
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth.coerceAtLeast(1), drawable.intrinsicHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * The bitmap written as a PNG into the cache directory, which the FileProvider shares.
     */
    fun getFile(bitmap: Bitmap, context: Context): File? =
        File(context.cacheDir, "share_image.png").also { file ->
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
}
