/*
 * Lazily resolves a fragment view model from the given store, factory and extras producers, and
 * ties its cache to the fragment's view lifecycle. A read reuses the cache or asks the store, then
 * observes the view lifecycle. When that lifecycle is destroyed while a view is still present, the
 * observer clears the view side, removes itself and drops the cache.
 */
package app.core.feeds

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.viewmodel.BaseViewModel
import kotlin.reflect.KClass

class FragmentViewModelLazy<VM : BaseViewModel>(
    private val fragment: Fragment,
    private val viewModelClass: KClass<VM>,
    private val storeProducer: () -> ViewModelStore,
    private val factoryProducer: () -> ViewModelProvider.Factory,
    private val extrasProducer: () -> CreationExtras = EmptyExtrasProvider
) : Lazy<VM> {

    private var viewModel: VM? = null

    override val value: VM
        get() {
            val cached = viewModel
            val viewModel = cached ?: fragment.createViewModelLazy(
                viewModelClass = viewModelClass,
                storeProducer = storeProducer::invoke,
                extrasProducer = extrasProducer::invoke,
                factoryProducer = factoryProducer::invoke
            ).value
            this@FragmentViewModelLazy.viewModel = viewModel
            // viewLifecycleOwner throws while the fragment has no view, so value may only be read
            // while the view exists.
            fragment.viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver)
            return viewModel
        }

    override fun isInitialized(): Boolean {
        return viewModel != null
    }

    private val lifecycleObserver: DefaultLifecycleObserver = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            // Only cleared while the fragment still holds its view
            if (fragment.view != null) {
                viewModel?.onViewCleared()
                owner.lifecycle.removeObserver(this)
                // If there is no view at destroy time, the observer stays registered and the
                // cached instance is kept.
                viewModel = null
            }
        }
    }

    private object EmptyExtrasProvider : () -> CreationExtras.Empty {
        override fun invoke(): CreationExtras.Empty {
            return CreationExtras.Empty
        }
    }

}
