/*
 * Context shortcut that hands the Android Auto check to ConnectionMonitor.
 */
package androidauto

import android.content.Context

fun Context.isAndroidAutoConnected(): Boolean = ConnectionMonitor.isAndroidAutoConnected(this)
