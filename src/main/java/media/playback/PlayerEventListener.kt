package media.playback

/**
 * This is the listener for the Player, it will receive pretty much everything that happens
 */
interface PlayerEventListener {

    /**
     * A new event has occured, pass it on to the client for action
     */
    fun playerEventReceived(event: AudioEvent)
}
