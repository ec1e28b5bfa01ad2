/*
 * When active, starts buffering if i targets the current ad while it is Started, then marks the ad
 * at i, or index when null, Playing and emits an event.
 */
package ads.playback

internal suspend fun AdPlayer.startBufferingContinuation(i: Int?) {
    if (active) {
        val idx = i ?: index
        if (index != -1 && index == idx && states[index] == AdState.Started) {
            buffer?.startBuffering()
        }
        if (idx >= 0 && idx < items.size) {
            states[idx] = AdState.Playing
            notifyEvent(
                AdEvent(
                    adState = states[idx],
                    ad = items[idx]))
        }
    }
}
