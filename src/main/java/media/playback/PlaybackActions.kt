package media.playback

/**
 * Returns true if the player state is considered "playing" for controller/UI actions.
 */
fun AudioEvent.PlaybackState.isPlaying(): Boolean {
    // BUFFERING counts as playing, so pause or stop stays visible while the stream stalls.
    return this == AudioEvent.PlaybackState.PLAYING || this == AudioEvent.PlaybackState.BUFFERING
}

/**
 * Returns true if pause action should be visible.
 */
@Suppress("unused")
fun AudioEvent.PlaybackState.shouldShowPauseAction(canPause: Boolean): Boolean {
    return isPlaying() && canPause
}

/**
 * Returns true if play action should be visible.
 */
@Suppress("unused")
fun AudioEvent.PlaybackState.shouldShowPlayAction(): Boolean {
    return this == AudioEvent.PlaybackState.STOPPED || this == AudioEvent.PlaybackState.PAUSED
}

/**
 * Returns true if stop action should be visible.
 * Stop appears only when playback is active but cannot be paused.
 */
@Suppress("unused")
fun AudioEvent.PlaybackState.shouldShowStopAction(canPause: Boolean): Boolean {
    // While playing, exactly one of pause and stop is shown, chosen by canPause.
    return isPlaying() && !canPause
}
