package media.playback

import android.content.Context
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.media.VolumeProviderCompat
import image.ImageRequestFactory

/**
 * Extends MediaSessionCompat.Callback, so an implementation can be registered as a session's
 * callback while also exposing the session's state, queue and controls to the player.
 */
abstract class PlaybackSessionCallback : MediaSessionCompat.Callback() {
    abstract var mediaSessionCustomActionProvider: CustomActionProvider

    /*
     * Calls to expose class parameters
     */

    /**
     * The current [PlaybackStateCompat] of the session
     */
    abstract var playbackState: PlaybackStateCompat

    /**
     * The queue of [MediaSessionCompat.QueueItem]s of the session
     */
    abstract val queue: List<MediaSessionCompat.QueueItem>?

    abstract fun setQueue(queue: MutableList<MediaSessionCompat.QueueItem>?)

    /**
     * Returns the token that represents the active session
     */
    abstract fun getSessionToken(): MediaSessionCompat.Token?

    /**
     * Returns the [MediaControllerCompat] for the active session
     */
    abstract val controller: MediaControllerCompat?

    /**
     * An ID set immediately before playing that will be used as a reference to start playback when `onPlay` is called
     */
    abstract var pendingPlayFromMediaId: String?

    abstract fun clearPendingPlayFromMediaId()

    /*
     * Called from outside to set control state
     */

    abstract fun setPlaybackToLocal()

    /**
     * The volumeProvider handles volume changes while playback is remote. setPlaybackToLocal takes
     * no provider.
     */
    abstract fun setPlaybackToRemote(volumeProvider: VolumeProviderCompat)

    /**
     * Called when a [Player] implementation becomes active so intents from a [MediaController] are
     * delegated to it
     */
    abstract fun setActive(receiver: PlayerController2?)

    /**
     * Called when a [Player] implementation becomes inactive so intents from a [MediaController] are
     * no longer delegated to it.
     */
    abstract fun setInactive(receiver: PlayerController2?)

    /**
     * Called to initialise the [MediaSessionCompat] used by the client for remote control and
     * MediaStyle notifications
     */
    abstract fun initMediaSessions(context: Context)

    abstract fun setMediaSessionCallback(callback: MediaSessionCompat.Callback?)

    /**
     * Sets current metadata for emission by [MediaSessionCompat]
     *
     * @param metadata the desired [MediaMetadataCompat] for the current item
     */
    abstract fun setMetadata(metadata: MediaMetadataCompat)

    /**
     * Sets the session metadata from [notificationDetail]
     */
    abstract fun setMediaSessionMetaData(
        context: Context,
        imageRequestFactory: ImageRequestFactory?,
        notificationDetail: NotificationDetail
    )

    /**
     * playbackSpeed defaults to PlayerService.DEFAULT_PLAYBACK_SPEED (1f, normal speed). With a
     * null sourceType, DefaultCustomActionProvider returns no rewind or fast-forward actions.
     */
    abstract fun setMediaSessionPlaybackState(
        playbackState: AudioEvent.PlaybackState,
        positionMs: Long,
        playbackSpeed: Float = PlayerService.DEFAULT_PLAYBACK_SPEED,
        hasNext: Boolean = false,
        hasPrevious: Boolean = false,
        sourceType: MediaSource? = null
    )

    /**
     * Sets [PlaybackStateCompat] to an error state
     */
    abstract fun setFatalError(
        errorCode: Int, errorMessage: String, positionMs: Long, playbackSpeed: Float
    )

    /**
     * Sets an error message to be used when `setPlaybackState` is next called
     */
    abstract fun setNonFatalError(
        errorCode: Int, errorMessage: String, positionMs: Long, playbackSpeed: Float
    )

    abstract fun clearFatalError()

    /*
     * Implement media control handling
     */

    abstract fun play()

    abstract fun pause()

    abstract fun stop()

    abstract fun fastForward()

    abstract fun rewind()

    abstract fun skipToNext()

    abstract fun skipToPrevious()

    companion object {
        // These are the action strings of the rewind and fast-forward custom actions that
        // DefaultCustomActionProvider builds. A controller triggering one of those actions sends
        // the same string back through onCustomAction.
        const val AIM_ACTION_REWIND = ".action.AIM_REWIND"
        const val AIM_ACTION_FAST_FORWARD = ".action.AIM_FAST_FORWARD"
    }
}
