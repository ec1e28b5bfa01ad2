/*
 * Supplies the activity's default view model factory each time it is invoked, as a function
 * object.
 */
package app.core.feeds

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

internal class ActivityFactoryProvider(private val activity: AppCompatActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
