/*
 * Keeps the app Context in a weak reference; init must run before context is read.
 */
package feed.http

import android.content.Context
import logging.Logger
import java.lang.ref.WeakReference

object AppContextHolder {

    lateinit var context: WeakReference<Context>

    fun init(context: Context) {
        Logger.d(this, "init")

        this.context = WeakReference(context)
    }
}
