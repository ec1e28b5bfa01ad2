/*
 * Lazily resolves a child view model kept in a parent view model's store, built with the tracked
 * current activity's default factory and extras. Each read registers a listener on the parent.
 * When the parent is cleared, the listener drops the cache, clears the parent's store and removes
 * itself on a later main-looper turn. A parent view-cleared event is forwarded to the child.
 */
package app.core.feeds

import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelLazy
import app.lifecycle3.ActivityLifecycleTracker
import app.viewmodel.BaseViewModel
import app.viewmodel.LifecycleListener
import kotlin.reflect.KClass

class ParentViewModelLazy<VM : BaseViewModel>(private val parentViewModel: BaseViewModel, private val viewModelClass: KClass<VM>) :
    Lazy<VM> {

    private val handler = Handler(Looper.getMainLooper())
    private var viewModel: VM? = null

    override val value: VM
        get() {
            var cached = viewModel
            if (cached == null) {
                // Requires the tracked current activity to be an AppCompatActivity; otherwise this
                // cast throws.
                val currentActivity = ActivityLifecycleTracker.currentAIMActivity as AppCompatActivity
                // Drop any saved-state provider registered under the view model's class name
                currentActivity.savedStateRegistry.unregisterSavedStateProvider(
                    viewModelClass.java.canonicalName ?: ""
                )
                cached = ViewModelLazy(
                    viewModelClass = viewModelClass,
                    storeProducer = { parentViewModel.viewModelStore },
                    factoryProducer = ActivityFactoryProvider(currentActivity),
                    extrasProducer = ActivityExtrasSupplier(currentActivity)
                ).value
            }
            parentViewModel.addLifeCycleListener(clearListener)
            viewModel = cached
            // Non-null here: the instance was either cached before or just fetched from the store.
            return cached!!
        }

    override fun isInitialized(): Boolean {
        return viewModel != null
    }

    private val clearListener = object : LifecycleListener {


        override fun onCleared() {
            viewModel = null
            // Clearing the store calls clear on every view model it holds, this child included.
            parentViewModel.viewModelStore.clear()
            // The listener is removed later on the main looper
            handler.post { removeListenerOnMain(this@ParentViewModelLazy, this) }
        }

        private fun removeListenerOnMain(pc: ParentViewModelLazy<*>, listener: LifecycleListener) {
            pc.parentViewModel.removeLifeCycleListener(listener)
        }

        override fun onViewCleared() {
            viewModel?.onViewCleared()
        }
    }
}
