/*
 * Stand-in for Play services' Cast context. play-services-cast-framework 18.1.0 is in the build, but its CastContext,
 * Session and RemoteMediaClient get their implementation from Google Play services' Cast module (loaded through
 * DynamiteModule), which this host does not have. This one reads the receiver id from the manifest's options provider and keeps the
 * session manager, which starts a CastSession when a Cast route of the androidx MediaRouter is selected. No device is
 * reached. Its classes take the place of the library's (same names) and hold only the members the app calls.
 */
package com.google.android.gms.cast.framework

import android.content.Context
import android.content.pm.PackageManager
import androidx.mediarouter.media.MediaRouteSelector
import com.google.android.gms.cast.CastMediaControlIntent

class CastContext private constructor(context: Context) {

    val castOptions: CastOptions = (Class.forName(context.packageManager
        .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        .getString("com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME")!!)
        .getDeclaredConstructor().newInstance() as OptionsProvider).getCastOptions(context)

    /** The routes that play the options' receiver app (what the cast button offers). */
    val mergedSelector: MediaRouteSelector = MediaRouteSelector.Builder()
        .addControlCategory(CastMediaControlIntent.categoryForCast(castOptions.receiverApplicationId)).build()

    val sessionManager = SessionManager(context)

    companion object {
        private var instance: CastContext? = null

        @JvmStatic
        fun getSharedInstance(context: Context): CastContext =
            instance ?: CastContext(context.applicationContext).also { instance = it }
    }
}
