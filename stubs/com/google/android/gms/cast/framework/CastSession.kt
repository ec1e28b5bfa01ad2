/*
 * Stand-in for Play services' CastSession (see CastContext.kt): the session on a selected Cast route; its volume is the
 * route's, its media client takes the app's load and playback commands.
 */
package com.google.android.gms.cast.framework

import androidx.mediarouter.media.MediaRouter
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import kotlin.math.roundToInt

class CastSession internal constructor(internal val route: MediaRouter.RouteInfo) : Session() {

    val remoteMediaClient = RemoteMediaClient()

    var volume: Double
        get() = if (route.volumeMax > 0) route.volume.toDouble() / route.volumeMax else 0.0
        set(value) = route.requestSetVolume((value * route.volumeMax).roundToInt())

    var isMute = false
}
