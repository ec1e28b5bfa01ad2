package app.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object ActivityUtils {
    /**
     * True when the context belongs to an activity that is finishing or destroyed, so image loads
     * must not be started or cleared with it.
     */
    @JvmStatic
    fun isDestroyedActivity(context: Context?): Boolean {
        var ctx = context
        while (ctx !is Activity && ctx is ContextWrapper) ctx = ctx.baseContext
        return ctx is Activity && (ctx.isFinishing || ctx.isDestroyed)
    }
}

val Context?.isDestroyedActivity: Boolean
    get() = ActivityUtils.isDestroyedActivity(this)

@JvmName("isDestroyedActivityContext")
fun isDestroyedActivity(context: Context?) = ActivityUtils.isDestroyedActivity(context)
