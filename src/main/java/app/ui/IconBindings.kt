@file:JvmName("IconBindings")

package app.ui

import android.graphics.drawable.AnimationDrawable
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import app.util.color.ColorUtils
import app.util.color.setDrawableColor

/** Tints the image's drawable; a null colour leaves it as it is. */
@BindingAdapter("imageIconColor")
fun setImageIconColor(view: ImageView, color: String?) {
    color?.let { view.setDrawableColor(ColorUtils.toColor(it)) }
}

@BindingAdapter("imageIconColor")
fun setImageIconColor(view: ImageView, color: Int?) {
    view.setDrawableColor(color)
}

@BindingAdapter("imageRes")
fun setImageRes(view: ImageView, resId: Int?) {
    resId?.let { view.setImageResource(it) }
}

/**
 * Starts (true) or stops the image's AnimationDrawable; oneShot null plays it in a loop.
 */
@BindingAdapter(value = ["animate", "oneShot"], requireAll = false)
fun setAnimate(view: ImageView, animate: Boolean?, oneShot: Boolean?) {
    (view.drawable as? AnimationDrawable)?.let {
        it.isOneShot = oneShot ?: false
        if (animate == true) it.start() else it.stop()
    }
}
