/*
 * Binds the already inflated view of a fragment on first read of the delegated property and caches
 * the binding, with the view lifecycle owner as its lifecycle owner. An observer on the view
 * lifecycle removes itself on destroy and clears the cache in a posted main-thread message, so a
 * recreated view gets a fresh binding.
 */
package app.binding

import android.os.Handler
import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentViewBindingProperty<T : ViewDataBinding> :
        ReadOnlyProperty<Fragment, T> {


    private var binding: T? = null
    private val lifecycleObserver = FragmentLifecycleObserver()

    @Suppress("unchecked_cast")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }

        // Throws IllegalStateException when read before onCreateView has returned a view or after
        // it is destroyed.
        val view = thisRef.requireView()

        val lifecycleOwner = thisRef.viewLifecycleOwner
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)

        // If DataBindingUtil.bind finds no generated binding it returns null, the cache stays null
        // and the !! throws.
        return (DataBindingUtil.bind<T>(view)?.also { it.lifecycleOwner = lifecycleOwner }).also { binding = it }!!
    }

    private inner class FragmentLifecycleObserver : DefaultLifecycleObserver {

        private val mainHandler = Handler(Looper.getMainLooper())

        override fun onDestroy(owner: LifecycleOwner) {
            owner.lifecycle.removeObserver(this)
            mainHandler.post { binding = null }
        }
    }

}
