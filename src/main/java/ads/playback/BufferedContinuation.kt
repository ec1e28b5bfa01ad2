/*
 * If active with a current ad, marks it Buffering, emits an event, then starts buffering.
 */
package ads.playback

internal suspend fun AdPlayer.bufferedContinuation() {
    if (active && index != -1) {
        states[index] = AdState.Buffering
        checkNow()
        notifyEvent(
            AdEvent(
                adState = states[index],
                ad = items[index]))
        buffer?.startBuffering()
    }
}
