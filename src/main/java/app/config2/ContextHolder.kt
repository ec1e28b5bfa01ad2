package app.config2

import android.content.Context
import logging.Logger
import java.lang.ref.WeakReference

// Holds a Context through a weak reference so that it is not kept alive by this object.
object ContextHolder {

    /**
     * Must be set through init before any read, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: WeakReference<Context>

    fun init(context: Context) {
        Logger.d(this, "init")
        ContextHolder.context = WeakReference(context)
    }
}
