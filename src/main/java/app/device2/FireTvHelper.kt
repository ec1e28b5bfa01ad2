/*
 * Reports once, through the package manager's system feature check, whether the device is a Fire
 * TV, using the context that init stores.
 */
package app.device2

import android.content.Context
import ui.highlight.HighlightRowAdapter
import java.lang.ref.WeakReference

object FireTvHelper {

    lateinit var context: WeakReference<Context>

    /**
     * Computed on first read and then cached; reading before init throws, and a reference cleared
     * at that moment caches false permanently.
     */
    private val lazyFireTv = lazy { context.get()?.let { hasFireTvFeature(it) } ?: false }

    val isFireTv: Boolean
        get() = lazyFireTv.value

    private fun hasFireTvFeature(context: Context) =
        context.packageManager.hasSystemFeature("amazon.hardware.fire_tv")

    fun init(context: Context) {
        this.context = WeakReference(context)
        HighlightRowAdapter.clearLastHighlightedPosition(context)
    }

}
