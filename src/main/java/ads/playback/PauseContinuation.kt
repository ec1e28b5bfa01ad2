/*
 * If active with a current ad, marks it Paused, pauses playback and logs the pause.
 */
package ads.playback

internal suspend fun AdPlayer.pauseContinuation() {
    if (active && index != -1) {
        states[index] = AdState.Paused
        checkNow()
        buffer?.startBuffering()
        checkNow()
        pausePlayback()
        logPause(items.getOrNull(index))
    }
}
