package media.playback

/**
 * Reoprt unique service playback events
 */
interface RouterEventListener {

    /**
     * Report general ooboarding events
     */
    fun playerEventReceived(eventType: media.playback.AudioEvent)

    /**
     * The route we are playing has asked us to pause (Wearable play / mobile Pause).
     */
    fun routeShouldPause(route: media.playback.Player2<*>)

    /**
     * The route we are playing has asked us to stop.
     */
    fun routeShouldStop(route: media.playback.Player2<*>)

    /**
     * Called when a new route has been discovered by Android. We need to make a dicision about non local routes
     */
    fun onRouteChange(newRoute: media.playback.Player2<*>, oldRoute: media.playback.Player2<*>?, bearCast: Boolean)
}
