/*
 * Sets ending, then ends the current ad, passing that ad's completed flag.
 */
package ads.playback

internal suspend fun AdPlayer.endAdContinuation() {
    ending = true
    val wasActive = completed[index]
    endCurrentAd(wasActive)
}
