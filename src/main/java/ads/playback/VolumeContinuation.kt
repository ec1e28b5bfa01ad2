/*
 * Forwards the given volume to setVolume.
 */
package ads.playback

internal suspend fun AdPlayer.volumeContinuation(volume: Float) {
    setVolume(volume)
}
