package media.playback

/**
 * A policy defining when it is allowed to skip forward and backward in a playlist.
 *
 * Implement this interface to enforce custom skipping limits.
 *
 * The default implementation allows unlimited skipping.
 */
interface SkipPolicy {

    /**
     * Called when the user (or manual system) initiates a skip-forward (e.g., next button).
     *
     * @param currentService The service currently playing.
     * @param serviceList The complete list of services loaded in the controller.
     * @param complete Whether playback of the current service has completed.
     * @return `true` if the skip is allowed
     */
    fun shouldSkipForward(
        currentService: PlaybackItem?,
        serviceList: List<PlaybackItem>?,
        complete: Boolean
    ): Boolean {
        // Both defaults allow every skip, including skipping forward after completion. An
        // implementation that overrides only one method leaves the other direction unrestricted.
        return true
    }

    /**
     * Called when the user (or manual system) initiates a skip-backward (e.g., previous button).
     *
     * @param currentService The service currently playing.
     * @param serviceList The complete list of services loaded in the controller.
     * @return `true` if the skip is allowed
     */
    fun shouldSkipBackward(
        currentService: PlaybackItem?,
        serviceList: List<PlaybackItem>?
    ): Boolean {
        // Backward skips get no completion flag, so a policy cannot tell whether the current
        // service finished.
        return true
    }

}
