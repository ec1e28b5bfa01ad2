/*
 * If active with a current ad, marks it Resumed, stops buffering and logs the resume.
 */
package ads.playback

internal suspend fun AdPlayer.resumeContinuation() {
    if (active && index != -1) {
        states[index] = AdState.Resumed
        buffer?.stopBuffering()
        pausePlayback()
        logResume(items.getOrNull(index))
        checkNow()
    }
}
