/*
 * Keeps the context passed to init in a weak reference; reading context before init throws, and
 * get() may return null.
 */
package analytics4

import android.annotation.SuppressLint
import android.content.Context
import logging.logD
import java.lang.ref.WeakReference

@SuppressLint("StaticFieldLeak")
internal object AppContextHolder {
    lateinit var context: WeakReference<Context>

    fun init(context: Context) {
        logD("init")
        this.context = WeakReference(context)
    }
}
