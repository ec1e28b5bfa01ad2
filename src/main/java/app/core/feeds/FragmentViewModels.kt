/*
 * Builds a FragmentViewModelLazy for a reified view model type, taking the store from an owner
 * that defaults to the fragment itself. Unless the caller passes a factory or extras, both come
 * from that owner's defaults when it has them. Otherwise the fragment's own factory and empty
 * extras are used.
 */
package app.core.feeds

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.viewmodel.BaseViewModel

inline fun <reified VM : BaseViewModel> Fragment.aimViewModels(
    noinline ownerProducer: () -> ViewModelStoreOwner = { this },
    noinline extrasProducer: (() -> CreationExtras)? = null,
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> {
    // The owner is produced once, on first use, and shared by the store, factory and extras
    // lambdas.
    val lazyOwner: Lazy<ViewModelStoreOwner> = lazy(mode = LazyThreadSafetyMode.NONE, initializer = ownerProducer::invoke)
    return FragmentViewModelLazy(
        fragment = this,
        viewModelClass = VM::class,
        storeProducer = { lazyOwner.value.viewModelStore },
        factoryProducer = factoryProducer ?: {
            lazyOwner.value.let { owner ->
                if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelProviderFactory
                } else {
                    defaultViewModelProviderFactory
                }
            }
        },
        extrasProducer = {
            extrasProducer?.invoke() ?: lazyOwner.value.let { owner ->
                if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    // The extras lambda is always passed, so FragmentViewModelLazy's empty default
                    // never applies here.
                    CreationExtras.Empty
                }
            }
        })
}
