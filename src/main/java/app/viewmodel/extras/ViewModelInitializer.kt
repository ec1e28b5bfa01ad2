package app.viewmodel.extras

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Holds the type of ViewModel to construct, [clazz], and an [initializer] that defines
 * how to create the ViewModel from [CreationExtras], for use by [InitializerViewModelFactory].
 */
internal class ViewModelInitializer<T : ViewModel> (
    internal val clazz: Class<T>,
    internal val initializer: (CreationExtras) -> T
)
