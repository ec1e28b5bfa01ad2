/*
 * Ends the current ad through endCurrentAd, always passing false as its flag.
 */
package ads.playback

internal suspend fun AdPlayer.clearCurrentAdContinuation() {
    endCurrentAd(false)
}
