/*
 * Skips to the ad with the given id, but only while active.
 */
package ads.playback

internal suspend fun AdPlayer.skipToAdContinuation(adId: String) {
    if (active) {
        skipToAd(adId, null)
    }
}
