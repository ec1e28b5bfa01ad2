package ads.playback

// Plays the current ad and logs the playback start.
internal suspend fun AdPlayer.playContinuation() {
    playCurrentAd()
    // getOrNull logs null instead of throwing when index is -1.
    logPlay(items.getOrNull(index))
}
