package advertising

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import logging.Logger
import kotlin.concurrent.thread

/**
 * Reads the Google advertising id off the main thread and hands the result back on the main thread.
 * Without Google Play services the id is null and tracking counts as limited.
 */
object AdvertisingIdProvider {

    private fun readInfo(context: Context, callback: (AdvertisingIdClient.Info?) -> Unit) {
        val appContext = context.applicationContext
        thread {
            val info = try {
                AdvertisingIdClient.getAdvertisingIdInfo(appContext)
            } catch (e: Exception) {
                Logger.w(this, "No advertising id: $e")
                null
            }
            Handler(Looper.getMainLooper()).post { callback(info) }
        }
    }

    fun getGoogleAdvertisingId(context: Context, callback: (String?) -> Unit) =
        readInfo(context) { callback(it?.id) }

    fun isGoogleAdTackingLimited(context: Context, callback: (Boolean) -> Unit) =
        readInfo(context) { callback(it?.isLimitAdTrackingEnabled ?: true) }
}
