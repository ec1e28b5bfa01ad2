@file:JvmName("ProgressBinder")

package app.ui

import android.content.res.ColorStateList
import android.widget.ProgressBar
import androidx.databinding.BindingAdapter
import app.util.color.ColorUtils
import com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel

/** Progress in percent of the panel's width; null counts as 0. */
@BindingAdapter("progress")
fun setProgress(view: AIMHorizontalProgressPanel, progress: Int?) {
    view.progress = progress ?: 0
}

/** Tints the bar (determinate and indeterminate); a null colour leaves it as it is. */
@BindingAdapter("color")
fun setColor(view: ProgressBar, color: String?) {
    color?.let {
        val tint = ColorStateList.valueOf(ColorUtils.toColor(it))
        view.progressTintList = tint
        view.indeterminateTintList = tint
    }
}
