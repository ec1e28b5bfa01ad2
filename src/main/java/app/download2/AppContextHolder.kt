/*
 * Holds a weak reference to a Context and passes it to AndroidDownloadProvider.init, which sets
 * the shared DownloadManager.
 */
package app.download2

import android.content.Context
import logging.Logger
import java.lang.ref.WeakReference

object AppContextHolder {
    lateinit var context: WeakReference<Context>

    fun init(context : Context){
        Logger.d(this, "init")
        this.context = WeakReference(context)
        AndroidDownloadProvider.init(context)
    }
}
