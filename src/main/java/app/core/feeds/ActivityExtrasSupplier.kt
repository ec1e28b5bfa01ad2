/*
 * Supplies the activity's default view model creation extras each time it is invoked, as a
 * function object.
 */
package app.core.feeds

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityExtrasSupplier(private val activity: AppCompatActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return activity.defaultViewModelCreationExtras
    }
}
