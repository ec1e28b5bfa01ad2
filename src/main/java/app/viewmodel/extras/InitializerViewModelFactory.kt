package app.viewmodel.extras

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * A [ViewModelProvider.Factory] that creates a [ViewModel] by invoking the [ViewModelInitializer]
 * instances set on the particular instance. The requested model class is used to determine
 * which [ViewModelInitializer]'s [ViewModelInitializer.initializer] to run.
 *
 */
internal class InitializerViewModelFactory constructor(
    private vararg val initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        var viewModel: ViewModel? = null
        // Scans all initializers without stopping, so if two share a class, the last one listed
        // wins.
        initializers.forEach {
            // Matching is exact class equality, so a subclass or superclass of modelClass never
            // matches.
            if (it.clazz == modelClass) {
                viewModel = it.initializer.invoke(extras) as? ViewModel
            }
        }
        // Throws IllegalArgumentException when no initializer matched modelClass.
        requireNotNull(viewModel) {
            "No initializer set for given class ${modelClass.name}"
        }
        return viewModel as T
    }
}
