/*
 * Holds the Context weakly; call init before reading context, or access throws.
 */
package app.player4

import android.content.Context
import logging.Logger
import java.lang.ref.WeakReference

object ContextHolder {

    lateinit var context : WeakReference<Context>


    fun init(context : Context) {

        Logger.d(this, "init")

        this.context = WeakReference(context)

    }


}
