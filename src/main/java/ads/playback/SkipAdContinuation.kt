/*
 * Calls skipAd with the optional error passed as its cause.
 */
package ads.playback

internal suspend fun AdPlayer.skipAdContinuation(error: Error?) {
    skipAd(cause = error)
}
