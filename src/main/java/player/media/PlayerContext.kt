/*
 * Holds a process-wide weak reference to a Context, set by init, for players that need one.
 */
package player.media

import android.content.Context
import logging.Logger
import java.lang.ref.WeakReference

object PlayerContext {

    lateinit var context: WeakReference<Context>

    fun init(context: Context) {
        Logger.d(this, "init")
        this.context = WeakReference(context)
    }
}
