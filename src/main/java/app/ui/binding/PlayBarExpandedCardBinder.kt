/*
 * Shows the expanded play bar card only when the bound value is true; false and null both hide it.
 */
package app.ui.binding

import androidx.databinding.BindingAdapter
import com.renvolia.templateapp.view.view.PlayBarExpandedCard

@BindingAdapter(value = ["selectionVisible"])
fun PlayBarExpandedCard.show(show: Boolean?) {
    if (show == true) {
        this.show()
    } else {
        hide()
    }
}
