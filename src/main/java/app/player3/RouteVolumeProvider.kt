/*
 * Controls a media route's volume as a ten-step absolute volume, scaling each step to the route's
 * maximum.
 */
package app.player3

import androidx.media.VolumeProviderCompat
import androidx.mediarouter.media.MediaRouter

class RouteVolumeProvider(private val routeInfo: MediaRouter.RouteInfo) :
    VolumeProviderCompat(VOLUME_CONTROL_ABSOLUTE, STEPS, 0) {
    /**
     * Integer division: a volumeMax of 25 gives 2 per step, so step 10 requests 20.
     */
    private val stepSize = routeInfo.volumeMax / STEPS

    override fun onAdjustVolume(direction: Int) {
        // The direction is added as steps and clamped to 0..STEPS.
        val newVolume = (currentVolume + direction).coerceIn(0, STEPS)
        routeInfo.requestSetVolume(stepSize * newVolume)
        currentVolume = newVolume
    }

    override fun onSetVolumeTo(volume: Int) {
        routeInfo.requestSetVolume(stepSize * volume)
        currentVolume = volume
    }

    companion object {
        const val STEPS = 10
    }
}
