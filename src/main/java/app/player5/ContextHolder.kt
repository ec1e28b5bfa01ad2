/*
 * Holds a weak reference to a Context; init must run before context is read.
 */
package app.player5

import android.content.Context
import logging.Logger
import java.lang.ref.WeakReference

internal object ContextHolder {

    lateinit var context : WeakReference<Context>

    fun init(context: Context) {
        Logger.d(this, "init")
        this.context = WeakReference(context)
    }
}
