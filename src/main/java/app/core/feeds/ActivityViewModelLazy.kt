/*
 * Lazily resolves a view model from the activity's view model store and ties its cache to the
 * activity lifecycle. A read reuses the cached instance or asks the store through ViewModelLazy,
 * then registers the destroy observer. On destroy, the observer unregisters itself and drops the
 * cache, so the next read goes back to the store.
 */
package app.core.feeds

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.viewmodel.BaseViewModel
import kotlin.reflect.KClass

class ActivityViewModelLazy<VM : BaseViewModel>(
    private val activity: AppCompatActivity,
    private val viewModelClass: KClass<VM>,
    private val extrasProducer: (() -> CreationExtras)?,
    private val factoryProducer: () -> ViewModelProvider.Factory
) : Lazy<VM> {

    private var viewModel: VM? = null

    override val value: VM
        get() {
            val cached = viewModel
            // A null extras producer falls back to the activity's own default creation extras.
            val viewModel = cached ?: ViewModelLazy(
                viewModelClass = viewModelClass,
                storeProducer = activity::viewModelStore,
                factoryProducer = factoryProducer::invoke,
                extrasProducer = { extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras }
            ).value
            this.viewModel = viewModel
            // Runs on every read, but the activity's lifecycle registry ignores an observer it
            // already holds, so the observer is added once per cached instance.
            activity.lifecycle.addObserver(lifecycleObserver)
            return viewModel
        }

    override fun isInitialized(): Boolean {
        return viewModel != null
    }

    private val lifecycleObserver: DefaultLifecycleObserver = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            // The view side is only cleared when the activity is recreated for a configuration change
            if (activity.isChangingConfigurations) viewModel?.onViewCleared()
            owner.lifecycle.removeObserver(this)
            viewModel = null
        }
    }
}
