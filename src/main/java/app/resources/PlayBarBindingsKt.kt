/*
 * Binding adapter that sets an expandable play bar's background either to a fixed colour or to a
 * colour taken from a loaded image. Each call records a fresh token for the bar in
 * latestBackgroundRequest. The asynchronous image load and Palette pass apply their result only if
 * that token is still the bar's latest.
 */
@file:JvmName("PlayBarBindingsKt")

package app.resources

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.TransitionDrawable
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.palette.graphics.Palette
import com.renvolia.framework.mvvvm.view.AIMExpandablePlayBar
import app.transform.ImageTransformFactory
import app.util.color.toColor
import image.ImageLoadListener
import image.load.loadImage
import java.util.WeakHashMap

/** Each bar's latest request; a load or palette pass that ends after a newer one leaves the background alone. */
private val latestBackgroundRequest = WeakHashMap<AIMExpandablePlayBar, Any>()

@BindingAdapter(
    "ibg_imageUrl",
    "ibg_errorImageUrl",
    "ibg_errorImageRes",
    "ibg_fixedBgColor",
    requireAll = false)
fun AIMExpandablePlayBar.setBackgroundColor(imageUrl: String?,
                                            errorImageUrl: String?,
                                            errorImageRes: Int?,
                                            fixedBgColor: String?
) {
    // The token is recorded before either early return, so a fixed colour or a null URL also
    // supersedes any load still in flight for this bar.
    val request = Any().also { latestBackgroundRequest[this] = it }
    if (fixedBgColor != null) {
        background = ColorDrawable(fixedBgColor.toColor())
        return
    } else if (imageUrl == null) {
        return
    }

    // With requireAll = false, any unbound attribute arrives as null, and the error URL and
    // resource are passed through as given.
    imageUrl
        .loadImage(ImageTransformFactory())
        .setErrorImageUrl(errorImageUrl)
        .apply { setErrorImageRes(errorImageRes) }
        .load(context, object : ImageLoadListener {
            // A failed load leaves the current background untouched.
            override fun onException(e: Exception): Boolean {
                return true
            }

            override fun onResourceReady(drawable: Drawable): Boolean {

                // Only bitmap results can be fed to Palette; any other drawable type leaves the
                // background as it is.
                if (drawable is BitmapDrawable) {
                    val b = drawable.bitmap
                    // Fade the bar's background into the image's dominant colour under the overlay
                    Palette.from(b).generate { p ->
                        if (p != null && latestBackgroundRequest[this@setBackgroundColor] === request) {
                            p.dominantSwatch?.let {
                                val layers = arrayOf(
                                    ColorDrawable(it.rgb),
                                    ColorDrawable(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.playbar_overlay
                                        )
                                    )
                                )

                                if (background != null) {
                                    // Fades over 500 ms from the background's current frame into
                                    // the swatch colour, with the overlay colour layered on top.
                                    background = TransitionDrawable(arrayOf(background.current, LayerDrawable(layers)))
                                    (background as TransitionDrawable?)?.startTransition(500)
                                }
                            }
                        }
                    }
                }

                return true
            }
        })
}
