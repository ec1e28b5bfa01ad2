package media.playback

import android.content.Context
import androidx.mediarouter.app.MediaRouteButton

/**
 * Interface for Chromecast Management
 */
interface CastManager {

    /**
     * Initialise the cast manager with a context
     */
    fun init(context: Context)

    /**
     * Setup the media button for this player
     */
    fun addMediaRouterButton(mediaRouterButton: MediaRouteButton)

    /**
     * Add a callback to the local playback system
     */
    fun addPlayerEventCallback(list: media.playback.PlayerEventListener)

    /**
     * Remove an audio callback from cast presenter
     */
    fun removeAudioEvenCallback(removeAudioEvenListener: media.playback.PlayerEventListener)

    /**
     * Add a router callback for this player. This will receive all router events
     */
    fun addRouterEventCallback(list: media.playback.RouterEventListener)

    /**
     * Remove a router callback from cast presenter
     */
    fun removeRouterCallback(removeRouterEventListener: media.playback.RouterEventListener)

    /**
     * Play to new source to current route
     */
    fun play(
        stream: media.playback.FailableBearer,
        source: media.playback.MediaSource,
        service: media.playback.PlaybackItem,
        startPosition: Long
    )

    /**
     * Pause current stream (if supported, otherwise stop)
     */
    fun pause()

    /**
     * Stop current stream
     */
    fun stop()

    /**
     * Clean up all streams in prep for service removal
     */
    fun cleanUp()

    /**
     * Get the current source for this type of stream
     */
    fun getBearerForSource(
        context: Context,
        service: media.playback.PlaybackItem,
        source: media.playback.MediaSource
    ): media.playback.FailableBearer?

    /**
     * Get the current route for this player
     */
    fun getCurrentRoute(): media.playback.Player2<*>

    /**
     * Get the current route for this player
     */
    fun getRouteForStream(stream: media.playback.FailableBearer?): media.playback.Player2<*>

    /**
     * Disconnect the remote player from output and move to local output
     */
    fun disconnectRemote()

    /**
     * Returns the name of the currently active remote connection
     */
    fun getRemoteConnectionName(): String?

    /**
     * Is the current provider a remote connection
     */
    fun isCurrentProviderRemoteConnection(): Boolean

    /**
     * Set the players used for cast streaming
     */
    fun setCastStreamingPlayerProviders(presenters: List<media.playback.BasePlayer<*, media.playback.MediaStream>>)

    /**
     * Set the player used for local streaming
     */
    fun setLocalStreamingPlayerProvider(provider: media.playback.BasePlayer2<*, media.playback.OfflineStream>)

    /**
     * Set the player used for IP streaming
     */
    fun setIpStreamingPlayerProvider(provider: media.playback.BasePlayer2<*, media.playback.MediaStream>)

    /**
     * Look up the control categories for this Chromecast
     */
    fun getRouteControlCategories(): List<String>

    /**
     * Sets a route to be used for cast service connection
     */
    fun setPlaybackRouteForWearable(playbackRoute: wearable.PlaybackRoute)

    /**
     * This method can be used by remote override to tell wearable what route is selected as prefered.
     */
    fun setPreferedPlaybackRouteForWearable(playbackRoute: wearable.PlaybackRoute)

    /**
     * Returns the session availability
     */
    fun isRemoteRouteAvailable() : Boolean

    /**
     * Returns whether a remote provider is connected
     */
    fun isRemoteProviderConnected() : Boolean

    /**
     * returns true if remote provider is wearable.
     */
    fun isWearableProviderConnected() : Boolean

    /**
     * Start casting discovery.
     */
    fun startCastDiscovery()

    /**
     * Returns notification subtext for the current provider.
     */
    fun getNotificationSubTextForCurrentProvider(context: Context): String

    /**
     * Returns remote route info.
     */
    fun getRemoteRouteInfo(): androidx.mediarouter.media.MediaRouter.RouteInfo?

    /**
     * Set playback speed
     */
    fun setPlaybackSpeed(speed: Float)

    /**
     * Get playback speed
     */
    fun getPlaybackSpeed(): Float
}
