/*
 * Draws a view hierarchy into a bitmap and saves bitmaps as JPEG files in the app cache directory.
 * The saved file is exposed through a FileProvider content URI. Callers pass the bitmap from
 * takeScreenshotOfRootView to storeScreenshot with a file name. They get null if the write fails
 * or the provider rejects the file.
 */
package app.screenshot

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.view.View
import androidx.core.content.FileProvider
import logging.Logger
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

object ScreenshotCapture {
    private fun drawViewToBitmap(view: View): Bitmap? {
        // The size comes from the view's current width and height. An unmeasured view with zero
        // size makes createBitmap throw.
        val bitmap =
            Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val bkg = view.background
        if (bkg != null) {
            bkg.draw(canvas)
        } else {
            canvas.drawColor(Color.WHITE)
        }
        view.draw(canvas)
        return bitmap
    }

    fun storeScreenshot(context: Context, bitmap: Bitmap, filename: String): Uri? {
        val path = context.cacheDir.toString() + File.separator + filename
        val imageFile = File(path)
        var fOut: FileOutputStream? = null
        try {
            fOut = FileOutputStream(imageFile)
            // Saved as JPEG at quality 90 out of 100, so any transparency is lost.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fOut)
            fOut.flush()
        } catch (ex: FileNotFoundException) {
            // Write failures are logged and no URI is returned.
            Logger.e(this, ex,"There was a problem storing the screenshot")
            return null
        } catch (ex: IOException) {
            Logger.e(this, ex,"There was a problem storing the screenshot")
            return null
        } finally {
            if (fOut != null)
                try {
                    fOut.close()
                } catch (ex: Exception) {
                    Logger.w(this, ex,"Could not close output stream for screenshot")
                }
        }
        var uri: Uri? = null
        try {
            // getUriForFile throws IllegalArgumentException when the provider's configured paths
            // do not cover the file. That exception is swallowed, so the method returns a null
            // URI.
            uri = FileProvider.getUriForFile(
                context, context.packageName + ".debug.InitProvider",
                File(context.cacheDir, filename)
            )
        }catch (ex: IllegalArgumentException){}

        return uri
    }

    fun takeScreenshotOfRootView(v: View): Bitmap? {
        return drawViewToBitmap(v.rootView)
    }
}
