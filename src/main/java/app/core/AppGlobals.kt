/*
 * Holds app-wide references: an optional logger and a lateinit weak context reference, which init
 * creates and passes to network monitoring.
 */
package app.core

import android.content.Context
import app.network.NetworkMonitor
import logapi.Logger
import java.lang.ref.WeakReference

object AppGlobals {
    var logger: Logger? = null
    lateinit var context: WeakReference<Context>

    fun init(context: Context) {
        logging.Logger.d(this, "init")
        this.context = WeakReference(context)

        // Setup network monitoring
        NetworkMonitor.init(this.context)
    }
}
