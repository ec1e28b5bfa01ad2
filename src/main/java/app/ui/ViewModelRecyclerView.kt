/*
 * A RecyclerView base whose holders carry a LifecycleListener view model, and whose adapter clears
 * that view model when a holder is recycled. Every constructor calls the open init hook. That hook
 * runs before a subclass's own property initializers, so an override cannot rely on them.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.RecyclerView
import app.viewmodel.LifecycleListener

open class ViewModelRecyclerView : RecyclerView {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init()
    }

    open fun init() {

    }

    abstract class ViewModelHolder<T : LifecycleListener>(item: View) : ViewHolder(item) {
        var vm: T? = null

        open fun setViewModel(vm: T) {
            this.vm = vm
        }

        /**
         * Calls onViewCleared and then onCleared. vm itself is kept afterwards.
         */
        open fun cleanUp() {
            vm?.onViewCleared()
            vm?.onCleared()
        }
    }

    abstract class ViewModelAdapter<VH : ViewModelHolder<*>> : Adapter<VH>() {
        /**
         * Unless overridden, each read returns a new, empty ViewModelStore.
         */
        open val viewModelStore: ViewModelStore
            get() {
                return ViewModelStore()
            }

        /**
         * Runs the holder's cleanup after the superclass recycling hook.
         */
        override fun onViewRecycled(holder: VH) {
            super.onViewRecycled(holder)
            holder.cleanUp()
        }

        abstract fun cleanUp()
    }
}
