/*
 * Fetches view models for a RecyclerView adapter from the adapter's own view model store, built
 * with the tracked current activity's default factory and extras. Both extension forms only pass
 * the class through to the plain function.
 */
package app.core.feeds

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.lifecycle3.ActivityLifecycleTracker
import app.viewmodel.BaseViewModel
import app.ui.ViewModelRecyclerView
import kotlin.reflect.KClass

inline fun <reified VM : BaseViewModel> ViewModelRecyclerView.ViewModelAdapter<*>.aimViewModels(): VM {
    return recyclerViewAdapterAIMViewModelLazy(this, VM::class) as VM
}

fun <VM : BaseViewModel> recyclerViewAdapterAIMViewModelLazy(
    adapter: ViewModelRecyclerView.ViewModelAdapter<*>,
    viewModelClass: KClass<VM>
): VM {
    // Requires the tracked current activity to be an AppCompatActivity; any other value makes this
    // cast throw.
    val activity = ActivityLifecycleTracker.currentAIMActivity as AppCompatActivity
    // Drop any saved-state provider registered under the view model's class name
    activity.savedStateRegistry.unregisterSavedStateProvider(viewModelClass.java.canonicalName ?: "")
    // The adapter's store keys instances by class, so repeat calls return the same view model
    // until that store is cleared.
    return ViewModelProvider(
        store = adapter.viewModelStore,
        factory = activity.defaultViewModelProviderFactory,
        defaultCreationExtras = activity.defaultViewModelCreationExtras
    )[viewModelClass.java]
}

/**
 * The same lookup, called from inside the adapter.
 */
@JvmName("recyclerViewAdapterAIMViewModelLazyFor")
fun <VM : BaseViewModel> ViewModelRecyclerView.ViewModelAdapter<*>.recyclerViewAdapterAIMViewModelLazy(
    viewModelClass: KClass<VM>
): VM = recyclerViewAdapterAIMViewModelLazy(this, viewModelClass)
