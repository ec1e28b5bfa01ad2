/*
 * If active with a current ad, marks it Buffered, stops buffering, emits an event, then runs
 * checkNow.
 */
package ads.playback

internal suspend fun AdPlayer.stopBufferingContinuation() {
    if (active && index != -1) {
        states[index] = AdState.Buffered
        buffer?.stopBuffering()
        notifyEvent(
            AdEvent(
                adState = states[index],
                ad = items[index]))
        checkNow()
    }
}
