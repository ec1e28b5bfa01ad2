@file:JvmName("ImageBindingAdapter")

package app.image

import android.graphics.Bitmap
import android.graphics.Color
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import java.security.MessageDigest

/**
 * Loads imageUrl with Glide. When it is missing or fails, errorImageUrl is loaded instead, and
 * errorImageRes is shown when that fails too (or when there is no error URL). A blur radius above
 * zero blurs the image; width and height above zero (pixels) fix the decoded size.
 */
@BindingAdapter(value = ["imageUrl", "errorImageUrl", "errorImageRes", "blurRadius", "imageWidth", "imageHeight",
    "circleCrop", "roundedCorners", "imageAlpha", "imageColor"], requireAll = false)
fun ImageView.setImageUrl(imageUrl: String?, errorImageUrl: String?, errorImageRes: Int?, blurRadius: Int?,
                          imageWidth: Float?, imageHeight: Float?, circleCrop: Boolean?, roundedCorners: Int?,
                          imageAlpha: Float?, imageColor: Int?) {
    val transforms = ArrayList<Transformation<Bitmap>>()
    if (blurRadius != null && blurRadius > 0) transforms.add(BoxBlur(blurRadius))
    if (circleCrop == true) transforms.add(CircleCrop())
    if (roundedCorners != null && roundedCorners > 0) transforms.add(RoundedCorners(roundedCorners))
    var options = RequestOptions()
    if (transforms.isNotEmpty()) options = options.transform(*transforms.toTypedArray())
    if (imageWidth != null && imageHeight != null && imageWidth > 0 && imageHeight > 0) {
        options = options.override(imageWidth.toInt(), imageHeight.toInt())
    }
    errorImageRes?.let { options = options.error(it) }

    val glide = Glide.with(this)
    val error = errorImageUrl?.takeIf { it.isNotEmpty() }?.let { glide.load(it).apply(options) }
    val request = if (imageUrl.isNullOrEmpty()) error ?: glide.load(errorImageRes).apply(options)
                  else glide.load(imageUrl).apply(options).let { if (error != null) it.error(error) else it }
    imageAlpha?.let { alpha = it }
    imageColor?.let { setColorFilter(it) }
    request.into(this)
}

/** Two-pass box blur of the given radius, in pixels of the decoded bitmap. */
private class BoxBlur(private val radius: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val w = toTransform.width
        val h = toTransform.height
        val pixels = IntArray(w * h)
        toTransform.getPixels(pixels, 0, w, 0, 0, w, h)
        val tmp = IntArray(w * h)
        blur(pixels, tmp, w, h, 1, w)
        blur(tmp, pixels, h, w, w, 1)
        val out = pool.get(w, h, toTransform.config ?: Bitmap.Config.ARGB_8888)
        out.setPixels(pixels, 0, w, 0, 0, w, h)
        return out
    }

    /** Averages each run of `len` pixels (stride `step`) over a window of 2*radius+1; `lines` runs, `lineStep` apart. */
    private fun blur(src: IntArray, dst: IntArray, len: Int, lines: Int, step: Int, lineStep: Int) {
        for (line in 0 until lines) {
            val base = line * lineStep
            for (i in 0 until len) {
                var a = 0; var r = 0; var g = 0; var b = 0; var n = 0
                for (k in maxOf(0, i - radius)..minOf(len - 1, i + radius)) {
                    val c = src[base + k * step]
                    a += Color.alpha(c); r += Color.red(c); g += Color.green(c); b += Color.blue(c); n++
                }
                dst[base + i * step] = Color.argb(a / n, r / n, g / n, b / n)
            }
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("BoxBlur$radius".toByteArray())
    }

    override fun equals(other: Any?) = other is BoxBlur && other.radius == radius

    override fun hashCode() = radius
}
