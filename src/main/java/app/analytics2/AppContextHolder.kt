/*
 * Keeps the application Context behind a weak reference so that it is not kept alive; init must
 * run before context is read.
 */
package app.analytics2

import android.content.Context
import logging.Logger
import java.lang.ref.WeakReference

object AppContextHolder {

    lateinit var context : WeakReference<Context>

    fun init(context: Context){
        Logger.d(this,"init")
        this.context = WeakReference(context)
    }
}
