package app.lifecycle3

import android.content.Context
import logging.Logger
import java.lang.ref.WeakReference

/**
 * Holds a weak reference to a Context given at start up.
 */
object AppContextHolder {

    /**
     * A weak reference to the stored context.
     */
    lateinit var context: WeakReference<Context>

    /**
     * Stores a weak reference to the given context.
     */
    fun init(context: Context) {
        Logger.debug(this, "init")
        // Reading context before init throws UninitializedPropertyAccessException. get() returns
        // null once the Context is collected.
        this.context = WeakReference(context)
    }

}
