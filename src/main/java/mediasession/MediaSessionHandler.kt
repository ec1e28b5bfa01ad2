/*
 * Wraps a single MediaSessionCompat that initMediaSessions creates once, registers this object as
 * its callback, and pairs with a controller built from its token. Commands arriving from the
 * session go to an externally set MediaSessionCompat.Callback when one is present, or else to the
 * active PlayerController2. Outgoing commands such as play or pause are sent through the
 * controller's transport controls, so they come back into the same on* handlers. Playback state is
 * read back from the session's controller and written through the playbackState setter. Methods
 * that touch the session or controller do nothing until initMediaSessions has run.
 */
package mediasession

import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.os.RemoteException
import android.os.SystemClock
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.MediaSessionCompat.QueueItem
import android.support.v4.media.session.PlaybackStateCompat
import androidx.media.VolumeProviderCompat
import app.player4.R
import image.ImageRequestFactory
import logging.Logger
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import media.playback.AudioEvent.PlaybackState
import media.playback.CustomActionProvider
import media.playback.DefaultCustomActionProvider
import media.playback.MediaSource
import media.playback.NotificationDetail
import media.playback.PlaybackSessionCallback
import media.playback.PlaybackStates
import media.playback.PlayerController2

/**
 * Singleton which wraps the MediaSession
 */
object MediaSessionHandler : PlaybackSessionCallback() {

    /**
     * Stateless helper that builds action bitmasks, state codes and metadata for this handler.
     */
    private val helper = MediaSessionHelper()
    private var mediaSession: MediaSessionCompat? = null
    private var mediaSessionCallback: MediaSessionCompat.Callback? = null
    /**
     * Separate controller used only for outgoing transport commands; it stays null if creating it
     * threw RemoteException, and then those commands do nothing.
     */
    private var mediaController: MediaControllerCompat? = null
    /**
     * Fallback target for session commands when no mediaSessionCallback is set; setActive replaces
     * it and setInactive clears it.
     */
    private var activePlayer: PlayerController2? = null
    /**
     * Held weakly so the singleton does not keep the context alive; once it is cleared, custom
     * actions are left out of new playback states.
     */
    private var contextRef: WeakReference<Context?> = WeakReference(null)
    private fun getContext(): Context? = contextRef.get()
    override var mediaSessionCustomActionProvider: CustomActionProvider = DefaultCustomActionProvider()
    /**
     * The session's own controller, which the playbackState and queue getters read through.
     */
    override val controller: MediaControllerCompat?
        get() = mediaSession?.controller
    override fun getSessionToken(): android.support.v4.media.session.MediaSessionCompat.Token? =
        mediaSession?.sessionToken

    /**
     * Backing field for pendingPlayFromMediaId.
     */
    private var pendingMediaId: String? = null

    /**
     * Counts metadata requests so that only the latest one is published.
     */
    private var metadataGeneration = 0

    /**
     * Resets only from STATE_ERROR, writing straight to the session rather than through the
     * playbackState setter, so nothing is logged.
     */
    override fun clearFatalError() {
        if (playbackState.state == PlaybackStateCompat.STATE_ERROR) {
            mediaSession?.setPlaybackState(PlaybackStates.EMPTY_PLAYBACK_STATE)
        }
    }

    override fun clearPendingPlayFromMediaId() {
        Logger.d(this, "clearPendingPlayFromMediaId")
        pendingMediaId = null
    }

    /**
     * Goes through transport controls, so it reaches onFastForward on this object by way of the
     * session.
     */
    override fun fastForward() {
        mediaController?.transportControls?.fastForward()
    }

    override fun initMediaSessions(context: Context) {
        // Runs once; a later call with another context keeps the first session and context.
        if (this.mediaSession == null) {
            val mediaSession = MediaSessionCompat(context, "${context.getString(R.string.app_name)} Media Session")
            // Keep the skip and queue slots reserved in car and system media UIs
            val extras = Bundle()
            extras.putBoolean("com.google.android.gms.car.media.ALWAYS_RESERVE_SPACE_FOR.ACTION_SKIP_TO_NEXT", true);
            extras.putBoolean("com.google.android.gms.car.media.ALWAYS_RESERVE_SPACE_FOR.ACTION_SKIP_TO_PREVIOUS", true);
            extras.putBoolean("com.google.android.gms.car.media.ALWAYS_RESERVE_SPACE_FOR.ACTION_QUEUE", true);
            extras.putBoolean("android.media.playback.ALWAYS_RESERVE_SPACE_FOR.ACTION_SKIP_TO_NEXT", true);
            extras.putBoolean("android.media.playback.ALWAYS_RESERVE_SPACE_FOR.ACTION_SKIP_TO_PREVIOUS", true);
            mediaSession.setExtras(extras)
            val mediaSessionToken = mediaSession.sessionToken
            // If building the controller fails, mediaController stays null while the session still
            // works.
            mediaSessionToken?.let {
                try {
                    this.mediaController = MediaControllerCompat(context, mediaSessionToken)
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
            }

            // Session commands now arrive at the on* overrides below.
            mediaSession.setCallback(this)
            this.mediaSession = mediaSession
            // The session is assigned first so this setter can publish the initial STATE_NONE at
            // position 0, speed 1, with only the default search actions.
            this.playbackState = PlaybackStateCompat.Builder().setState(
                PlaybackStateCompat.STATE_NONE,
                0,
                1f,
                SystemClock.elapsedRealtime()
            ).setActions(helper.getDefaultActions()).build()
            contextRef = WeakReference(context)
        }
    }

    /**
     * A set delegate receives every action; without one, only the two listed action strings do
     * anything and all others are ignored.
     */
    override fun onCustomAction(action: String, extras: Bundle?) {
        super.onCustomAction(action, extras)
        mediaSessionCallback?.let {
            it.onCustomAction(action, extras)
        } ?: let {
            if (action == ".action.AIM_REWIND") {
                onRewind()
            } else if (action == ".action.AIM_FAST_FORWARD") {
                onFastForward()
            }
        }
    }

    /**
     * Like the other on* handlers, it calls super first and then either the delegate or the active
     * player; if both are null, nothing happens.
     */
    override fun onFastForward() {
        super.onFastForward()
        mediaSessionCallback?.let {
            it.onFastForward()
        } ?: let {
            activePlayer?.seekForward()
        }
    }

    override fun onPause() {
        super.onPause()
        Logger.d(this, "onPause")
        mediaSessionCallback?.let {
            it.onPause()
        } ?: let {
            activePlayer?.pause()
        }
    }

    override fun onPlay() {
        super.onPlay()
        Logger.d(this, "onPlay")
        mediaSessionCallback?.let {
            it.onPlay()
        } ?: let {
            activePlayer?.play()
        }
    }

    /**
     * Without a delegate, the id is stored as pending rather than played, until something reads it
     * or calls clearPendingPlayFromMediaId.
     */
    override fun onPlayFromMediaId(mediaId: String?, extras: Bundle?) {
        mediaSessionCallback?.let {
            it.onPlayFromMediaId(mediaId, extras)
        } ?: let {
            Logger.d(this, "playFromMediaId mediaId: " + mediaId + "  extras= " + extras)
            pendingPlayFromMediaId = mediaId
        }
    }

    /**
     * Without a delegate, search requests, like queue-item skips below, are only logged.
     */
    override fun onPlayFromSearch(query: String?, extras: Bundle?) {
        mediaSessionCallback?.let {
            it.onPlayFromSearch(query, extras)
        } ?: let {
            Logger.d(this, "onPlayFromSearch query: " + query + "  extras= " + extras)
        }
    }

    override fun onPrepareFromSearch(query: String?, extras: Bundle?) {
        mediaSessionCallback?.let {
            it.onPrepareFromSearch(query, extras)
        } ?: let {
            Logger.d(this, "onPrepareFromSearch query: " + query + "  extras= " + extras)
        }
    }

    override fun onRewind() {
        super.onRewind()
        mediaSessionCallback?.let {
            it.onRewind()
        } ?: let {
            activePlayer?.seekBackward()
        }
    }

    override fun onSkipToNext() {
        super.onSkipToNext()
        mediaSessionCallback?.let {
            it.onSkipToNext()
        } ?: let {
            activePlayer?.skipForward()
        }
    }

    override fun onSkipToPrevious() {
        super.onSkipToPrevious()
        mediaSessionCallback?.let {
            it.onSkipToPrevious()
        } ?: let {
            activePlayer?.skipBackward()
        }
    }

    override fun onSkipToQueueItem(id: Long) {
        mediaSessionCallback?.let {
            it.onSkipToQueueItem(id)
        } ?: let {
            Logger.d(this, "skipToQueueItem queueId: $id")
        }
    }

    override fun onStop() {
        super.onStop()
        mediaSessionCallback?.let {
            it.onStop()
        } ?: let {
            activePlayer?.stop()
        }
    }

    /**
     * Loops through the session back to onPause.
     */
    override fun pause() {
        mediaController?.transportControls?.pause()
    }

    override fun play() {
        mediaController?.transportControls?.play()
    }

    override fun rewind() {
        mediaController?.transportControls?.rewind()
    }

    /**
     * Replaces the active player unconditionally, and activates the session only if it is not
     * active yet.
     */
    override fun setActive(player: PlayerController2?) {
        this.activePlayer = player
        mediaSession?.let {
            if (!it.isActive) {
                it.setActive(true)
            }
        }
    }

    override fun setFatalError(
        errorCode: Int,
        errorMessage: String,
        position: Long,
        speed: Float
    ) {
        Logger.d(
            this,
            "setFatalError :- errorCode : $errorCode errorMessage : $errorMessage"
        )
        // A fresh state carries no actions; because it goes through the setter, STATE_ERROR
        // replaces any current state, and a later stop cannot overwrite it.
        this.playbackState = PlaybackStateCompat.Builder().setErrorMessage(
            errorCode,
            errorMessage
        )
            .setState(PlaybackStateCompat.STATE_ERROR, position, speed, SystemClock.elapsedRealtime()).build()
    }

    override fun setInactive(player: PlayerController2?) {
        // Only the current player can deactivate the session, so a call from a player that
        // setActive has already replaced is ignored.
        if (player == this.activePlayer) {
            this.activePlayer = null
            mediaSession?.let {
                it.setActive(false)
            }
        }
    }

    override fun setMediaSessionCallback(callback: MediaSessionCompat.Callback?) {
        this.mediaSessionCallback = callback
    }

    override fun setMediaSessionMetaData(
        context: Context,
        imageRequestFactory: ImageRequestFactory?,
        detail: NotificationDetail
    ) {
        // Runs on IO because loadBlocking blocks. Each call starts its own coroutine, and when
        // calls overlap, only the metadata of the latest call is shown.
        val generation = synchronized(this) { ++metadataGeneration }
        CoroutineScope(Dispatchers.IO).launch {
            val url = detail.largeImageUrl
            // With no URL or no factory, imageUri is null and the metadata carries no album art.
            val imageUri = url?.let {
                imageRequestFactory
                    ?.newInstance()
                    ?.setErrorImageUrl(detail.largeImageErrorUrl ?: "")
                    ?.setErrorImageRes(detail.largeImageErrorRes ?: -1)
                    ?.loadBlocking(context, url)
            }
            val data = helper.getMediaSessionMetaData(detail, imageUri)
            // Same lock as the increment, so no newer call can slip in between the check and the
            // publish.
            synchronized(this@MediaSessionHandler) {
                if (generation == metadataGeneration) {
                    setMetadata(data)
                }
            }
        }
    }

    override fun setMediaSessionPlaybackState(
        playbackState: PlaybackState,
        position: Long,
        speed: Float,
        hasNext: Boolean,
        hasPrevious: Boolean,
        mediaSource: MediaSource?
    ) {
        // A null mediaSource counts as unable to pause.
        val actions = helper.getActionsForState(
            playbackState,
            mediaSource?.canPause() ?: false,
            hasNext,
            hasPrevious
        )
        val sessionPlaybackState = helper.getSessionPlaybackState(playbackState)
        val playbackStateCompat = PlaybackStateCompat.Builder().setState(
            sessionPlaybackState,
            position,
            speed,
            SystemClock.elapsedRealtime()
        ).setActions(actions)
        // Custom actions are added only while the weakly held context is still alive.
        getContext()?.let { context ->
            val customActions = mediaSessionCustomActionProvider.getCustomActions(
                context, playbackState, position, speed, hasNext, hasPrevious, mediaSource
            )
            customActions.forEach {
                playbackStateCompat.addCustomAction(it)
            }
        }
        // Published through the setter, so a mapped STATE_STOPPED does not replace an error.
        this.playbackState = playbackStateCompat.build()
    }

    override fun setMetadata(metaData: MediaMetadataCompat) {
        mediaSession?.let {
            it.setMetadata(metaData)
        }
    }

    override fun setNonFatalError(
        errorCode: Int,
        errorMessage: String,
        position: Long,
        speed: Float
    ) {
        // Copies the current state, keeping its actions, custom actions and state code, and only
        // adds the error and updates position and speed.
        this.playbackState = PlaybackStateCompat.Builder(playbackState).setErrorMessage(
            errorCode,
            errorMessage
        )
            .setState(playbackState.state, position, speed, SystemClock.elapsedRealtime()).build()
    }

    override fun setPlaybackToLocal() {
        mediaSession?.let {
            // Local playback uses the music stream's volume.
            it.setPlaybackToLocal(AudioManager.STREAM_MUSIC)
        }
    }

    override fun setPlaybackToRemote(volumeProvider: VolumeProviderCompat) {
        // Volume changes are then handled by the given provider.
        mediaSession?.let {
            it.setPlaybackToRemote(volumeProvider)
        }
    }

    override fun setQueue(queue: MutableList<QueueItem>?) {
        mediaSession?.let {
            mediaSession?.setQueue(queue)
        }
    }

    override fun skipToNext() {
        mediaController?.transportControls?.skipToNext()
    }

    override fun skipToPrevious() {
        mediaController?.transportControls?.skipToPrevious()
    }

    override fun stop() {
        mediaController?.transportControls?.stop()
    }

    override var pendingPlayFromMediaId: String?
        get() = pendingMediaId
        set(value) {
            Logger.d(this, "setPendingPlayFromMediaId $value")
            pendingMediaId = value
        }

    /**
     * Before init there is no controller, so this returns EMPTY_PLAYBACK_STATE.
     */
    override var playbackState: PlaybackStateCompat
        get() = controller?.playbackState ?: PlaybackStates.EMPTY_PLAYBACK_STATE
        set(value) {
            Logger.d(this, "setPlaybackState : $value")

            // A stop must not overwrite an error state
            val currentState = playbackState.state
            val pendingState = value.state
            if (pendingState == PlaybackStateCompat.STATE_STOPPED
                && currentState == PlaybackStateCompat.STATE_ERROR
            ) {
                return
            }

            // A failed publish is logged rather than thrown to the caller.
            try {
                mediaSession?.let {
                    it.setPlaybackState(value)
                }
            } catch (e: IllegalStateException) {
                Logger.w(this, e)
            }
        }

    /**
     * Read back from the session, so it is null before init.
     */
    override val queue: MutableList<QueueItem>?
        get() = mediaSession?.controller?.queue
}
