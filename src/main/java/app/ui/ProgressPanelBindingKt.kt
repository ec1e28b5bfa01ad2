package app.ui

import androidx.databinding.BindingAdapter
import com.renvolia.framework.mvvvm.view.AIMVerticalProgressPanel

/**
 * Binder for AIMVerticalProgressPanel progress value.
 *
 * @param newValue
 * The value for the progress.
 */
@BindingAdapter(value = ["panelProgress"], requireAll = false)
fun AIMVerticalProgressPanel.setPanelProgress(newValue : Float?) {
    // A null value resets progress to zero; an unchanged value is skipped entirely.
    val newProgress = newValue ?: .0f
    if (progress != newProgress) {
        progress = newProgress
    }
}
