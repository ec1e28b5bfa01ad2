/*
 * Inflates a data-binding layout as the activity's content view the first time the delegated
 * property is read, caches the binding and makes the activity its lifecycle owner. An inner
 * observer on the activity's lifecycle removes itself on destroy and clears the cache in a later
 * main-thread message, so a read after that would set the content view again.
 */
package app.binding

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ActivityViewBindingProperty<T : ViewDataBinding>(
    private val layoutRes: Int
) : ReadOnlyProperty<AppCompatActivity, T> {


    private var binding: T? = null
    private val lifecycleObserver = ActivityLifecycleObserver()

    private fun bindActivity(activity: Activity): T = DataBindingUtil.setContentView(activity, layoutRes)

    override fun getValue(thisRef: AppCompatActivity, property: KProperty<*>): T {
        // Later reads return the cached binding, so setContentView runs once per cache lifetime.
        binding?.let { return it }

        thisRef.lifecycle.addObserver(lifecycleObserver)
        return bindActivity(thisRef).also { it.lifecycleOwner = thisRef; binding = it }
    }

    private inner class ActivityLifecycleObserver : DefaultLifecycleObserver {

        private val mainHandler = Handler(Looper.getMainLooper())

        override fun onDestroy(owner: LifecycleOwner) {
            owner.lifecycle.removeObserver(this)
            mainHandler.post { binding = null }
        }
    }
}
