@file:JvmName("LiveIndicatorBindingKt")

package app.ui.binding

import androidx.databinding.BindingAdapter
import app.util.color.ColorUtils
import com.renvolia.templateapp.view.view.LiveIndicator

/** True runs the indicator's animation, false stops it. */
@BindingAdapter("indicatorAnimate")
fun LiveIndicator.setIndicatorAnimationColor(animate: Boolean?) {
    if (animate == true) startAnimation() else stopAnimation()
}

/** A null colour leaves the indicator as it is. */
@BindingAdapter("indicatorAnimationColor")
fun LiveIndicator.setIndicatorAnimationColor(color: String?) {
    color?.let { setAnimationColor(ColorUtils.toColor(it)) }
}
