package com.renvolia.framework.videoplayer

import android.content.Context
import android.content.SharedPreferences
import android.content.res.TypedArray
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.mediarouter.app.MediaRouteButton
import app.network.isAudioRoutedThroughBluetooth
import app.network.isAudioRoutedThroughHeadphones
import app.player4.ProgressProvider
import app.resources6.Releasable
import app.videoplayer.NoOpRemotePlayer
import app.videoplayer.R
import app.videoplayer.VideoPlayerListener
import app.videoplayer.getHQOrLQStream
import androidauto.isAndroidAutoConnected
import logging.Logger
import permissions.hasBluetoothPermission
import media.notification.MediaNotificationManager
import media.playback.AudioEvent
import media.playback.FailableBearer
import media.playback.MediaSource
import media.playback.MediaStream
import media.playback.MediaUrlTransformer
import media.playback.NotificationDetail
import media.playback.PlaybackItem
import media.playback.PlayerError
import media.playback.PlayerEventListener
import media.playback.Playlist
import media.playback.PlaylistParser
import media.playback.PositionPoller
import media.playback.ProgressListener
import media.playback.StreamSource
import media.playback.StreamType
import mediasession.MediaSessionHandler
import analytics2.Tracker
import playlist.PlaylistHelper
import java.util.concurrent.CopyOnWriteArrayList

/**
 * AIMVideoView: A generic video player view that wraps the selected video player implementation.
 * Handles playlist management, media session integration and listener notifications.
 * Supports configuration via [VideoPlayerConfig].
 */
class AIMVideoView : FrameLayout, VideoPlayer, PlayerEventListener, ProgressListener {

    private var adjustForOverscan = false
    private var playerView: video.player.BaseVideoPlayerView? = null
    private var listener: VideoPlayerListener? = null
    private var services: List<PlaybackItem>? = null
    private var serviceIndex = 0
    private var currentService: PlaybackItem? = null
    private var currentSource: MediaSource? = null
    private var playlistGenerator = PlaylistHelper()
    private var config = VideoPlayerConfig.getDefaultConfig()
    /**
     * A copy-on-write list lets a listener add or remove listeners while an event is being
     * dispatched without a ConcurrentModificationException. The dispatch iterates over a snapshot.
     */
    private val playerEventListeners: MutableList<PlayerEventListener> = CopyOnWriteArrayList()
    private val progressPoller = ProgressProvider(this)
    private var lastProgressPercent: Int = 0
    private var lastBufferProgress: Int = 0
    private val notificationBuilder = MediaNotificationManager()

    /**
     * Creates the view from XML attributes with a default style attribute.
     * @param context The view's context.
     * @param attrs Attribute set for view.
     * @param defStyleAttr Default style attribute.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The attribute is read before recycle(), because a recycled TypedArray must not be used.
        context.obtainStyledAttributes(attrs, R.styleable.AIMVideoView, 0, 0).run {
            val adjust = readOverscanAttribute(this, attrs)
            recycle()
            initSettings(adjust)
        }
    }

    /**
     * Creates the view from XML attributes without a style attribute.
     * @param context The view's context.
     * @param attrs Attribute set for view.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        context.obtainStyledAttributes(attrs, R.styleable.AIMVideoView, 0, 0).run {
            val adjust = readOverscanAttribute(this, attrs)
            recycle()
            initSettings(adjust)
        }
    }

    /**
     * Register a player event listener.
     * @param listener The listener to add.
     */
    override fun addPlayerEventListener(listener: PlayerEventListener) {
        // Registering the same listener twice has no effect, so each listener receives every event
        // once.
        if (!playerEventListeners.contains(listener)) {
            playerEventListeners.add(listener)
        }
    }

    /**
     * Ignored: this view does not support media routes.
     * @param mediaRouterButton The button.
     */
    override fun addMediaRouterButton(mediaRouterButton: MediaRouteButton) {}

    /**
     * Clean up resources and listeners.
     */
    override fun clearDown() {
        // The media session is made inactive before the player is cleared. The view then unhooks
        // from the player so that later player events no longer reach it.
        MediaSessionHandler.setInactive(this)
        playerView?.clearDown()
        listener?.setController(null)
        playerView?.removePlayerEventListener(this)
        listener = null
    }

    /**
     * Get the current audio route as a string.
     * @return The audio route (Android Auto, Bluetooth, Headphones, Speaker).
     */
    override fun getAudioRoute(): String {
            return when {
                // The checks are ordered by priority. Bluetooth routing is only queried when the
                // Bluetooth permission is held; otherwise the route falls through to headphones or
                // speaker.
                context?.isAndroidAutoConnected() == true -> "Android Auto"
                context?.hasBluetoothPermission() == true && context?.isAudioRoutedThroughBluetooth == true -> "Bluetooth"
                context?.isAudioRoutedThroughHeadphones == true -> "Headphones"
                else -> "Speaker"
            }
        }

    /**
     * Get the audio session ID.
     * @return The audio session ID, or null if unavailable.
     */
    override fun getAudioSessionId(): Int? = playerView?.audioSessionId

    /**
     * Get the current buffer progress percentage.
     * @return Buffer progress percentage.
     */
    override fun getBufferProgress(): Int = playerView?.bufferProgress ?: 0

    /**
     * Get the duration of the buffered content in milliseconds.
     * @return Buffered duration in ms, or -1L if unavailable.
     */
    override fun getBufferedDurationMs(): Long = playerView?.bufferedDurationMs ?: -1L

    /**
     * Get the position of the buffered content in milliseconds.
     * @return Buffered position in ms, or -1L if unavailable.
     */
    override fun getBufferedPositionMs(): Long = playerView?.bufferedPositionMs ?: -1L

    /**
     * Get the current media bearer stream, resolved from the current service and its source.
     * Returns null if either is missing or the bearer cannot be resolved.
     */
    override fun getCurrentBearer(): FailableBearer? = currentService?.let { item ->
            item.sourceForService?.let { src ->
                resolveBearer(item, src)
            }
        }

    /**
     * Get the current playback service.
     * @return The current [PlaybackItem], or null if none.
     */
    override fun getCurrentService(): PlaybackItem? {
        return currentService
    }

    /**
     * Get the current media source.
     * @return The current [MediaSource], or null if none.
     */
    override fun getCurrentSource(): MediaSource? {
        return currentSource
    }

    /**
     * Get the total duration of the media in milliseconds.
     * @return Duration in ms, or -1L if unavailable.
     */
    override fun getDurationMs(): Long = playerView?.durationMs ?: -1L

    /**
     * Get the current playback speed.
     * @return Playback speed multiplier.
     */
    override fun getPlaybackSpeed(): Float = playerView?.playbackSpeed ?: 1.0f

    /**
     * Get the current playback state.
     * @return The current [AudioEvent.PlaybackState].
     */
    override fun getPlaybackState(): AudioEvent.PlaybackState = playerView?.playbackState ?: AudioEvent.PlaybackState.UNKNOWN

    /**
     * Get the current playback position in milliseconds.
     * @return Position in ms, or -1L if unavailable.
     */
    override fun getPositionMs(): Long = playerView?.positionMs ?: -1L

    /**
     * Get the current playback progress percentage.
     * @return Progress percentage.
     */
    override fun getProgress(): Int = progressPoller.getProgressPercent(getPositionMs(), getDurationMs())

    /**
     * Get the progress provider for this view.
     * @return The [PositionPoller] instance.
     */
    override fun getProgressProvider(): PositionPoller = progressPoller

    /**
     * Get the list of available playback services.
     * @return List of [PlaybackItem], or null if not set.
     */
    override fun getServiceList(): List<PlaybackItem>? = services

    /**
     * Get the start position for a given playback service, using persisted position if enabled.
     * @param service The playback service.
     * @return Start position in milliseconds, or -1L if unavailable.
     */
    override fun getStartPositionForService(service: PlaybackItem): Long {
        // -1L means no start position is requested. A stored value is used only when the bearer
        // persists positions and the source is a StreamSource.
        return service.sourceForService?.let { src ->
            resolveBearer(service, src)?.let { bearer ->
                // use the persisted position when the bearer asks for it and the source is a stream source
                if (bearer.shouldPersistPlaybackPosition() && src is StreamSource) {
                    restorePlaybackPosition(src)
                } else {
                    -1L
                }
            }
        } ?: -1L
    }

    /**
     * Get the start time in milliseconds.
     * @return Start time in ms, or -1L if unavailable.
     */
    override fun getStartTimeMs(): Long = playerView?.startTimeMs ?: -1L

    /**
     * Get the current volume.
     * @return Volume, or 0 if unavailable.
     */
    override fun getVolume(): Float = playerView?.volume ?: 0f

    /**
     * Check if there is a next service available.
     * @return True if a next service exists, false otherwise.
     */
    override fun hasNext(): Boolean = (serviceIndex + 1) < (services?.size ?: 0)

    /**
     * Check if there is a previous service available.
     * @return True if a previous service exists, false otherwise.
     */
    override fun hasPrevious(): Boolean = serviceIndex > 0 && (serviceIndex - 1) < (services?.size ?: 0)

    /**
     * Hide the player controller UI.
     */
    override fun hideController() {
        playerView?.hideController()
    }

    /**
     * Initialize the player with a list of services and an index.
     * @param services List of playable items.
     * @param index Index of the starting service.
     */
    override fun init(services: List<PlaybackItem>, index: Int) {
        // An index at or past the end of the list leaves the current list, index and playback
        // unchanged.
        if (index < services.size) {
            this.services = services
            serviceIndex = index
            services[serviceIndex].run {
                // If the chosen service has no source, the list and index are still replaced but
                // nothing is loaded.
                sourceForService?.let { source -> init(this, source) }
            }
        }
    }

    /**
     * Remote routes are not supported, so this is always false.
     */
    override fun isRemoteRouteAvailable(): Boolean = false

    /**
     * Callback for progress updates.
     * @param bufferedPositionMs Buffered position in ms.
     * @param positionMs Current playback position in ms.
     * @param durationMs Total duration in ms.
     * @param bufferProgress Buffer progress percentage.
     */
    override fun onProgressUpdated(
        bufferedPositionMs: Long,
        positionMs: Long,
        durationMs: Long,
        bufferProgress: Int
    ) {
        val newProgress = progressPoller.getProgressPercent(positionMs, durationMs)
        // Listeners are only told when the whole-number progress or the buffer percent changes.
        // Several ticks within the same percent produce a single PROGRESS event.
        if (newProgress != lastProgressPercent || bufferProgress != lastBufferProgress) {
            lastProgressPercent = newProgress
            lastBufferProgress = bufferProgress
            dispatchProgress(newProgress, bufferProgress)
        }
        // This runs on every tick, even when the dispatched percentages did not change. The stored
        // position therefore follows the latest position, not the last dispatched one.
        persistCurrentPlaybackPosition(positionMs)
    }

    /**
     * Pause playback.
     */
    override fun pause() {
        playerView?.pause()
    }

    /**
     * Persist the current playback position if the bearer supports it and the current source is a stream source.
     * @param playbackPositionMs Position in ms to persist.
     */
    override fun persistCurrentPlaybackPosition(playbackPositionMs: Long) {
        // The persist decision uses the bearer the player is playing, while start positions are
        // decided from a freshly resolved bearer.
        if (playerView?.bearer?.shouldPersistPlaybackPosition() == true) {
            (currentSource as? StreamSource)?.let { persistPlaybackPosition(it, playbackPositionMs) }
        }
    }

    /**
     * Start playback.
     */
    override fun play() {
        playerView?.play()
    }

    /**
     * Handle a player event.
     * @param evt The [AudioEvent] received.
     */
    override fun playerEventReceived(evt: AudioEvent) {
        dispatchPlayerEvent(evt)
        when (evt.event) {
            AudioEvent.EventType.PLAYBACK -> {
                updateProgressPolling(evt.playbackState)
                updateMediaSessionState(evt.playbackState)
            }

            AudioEvent.EventType.COMPLETE -> {
                onPlaybackComplete(currentService)
            }

            AudioEvent.EventType.ERROR -> {
                // On a player error, the next playlist item for the same source is tried first. It
                // is initialised with shouldPlay false, not played. The error only reaches the
                // media session once the playlist has no items left, and then the playlist is
                // reset.
                val nextItem = playlistGenerator.getNextItem()
                val source = currentSource

                if (nextItem != null) {
                    if (source != null) {
                        startBearer(nextItem, source, false)
                    }
                } else {
                    // These keys match the ones written when a playlist parse fails. A missing
                    // bundle gives UNKNOWN_ERROR and an empty message.
                    val code = evt.data?.getInt("error_code") ?: PlayerError.UNKNOWN_ERROR.value
                    val msg = evt.data?.getString("error_message") ?: ""
                    handleError(code, msg)
                    playlistGenerator.reset()
                }
            }

            else -> {}
        }
    }

    /**
     * Remove a player event listener.
     * @param listener The listener to remove.
     */
    override fun removePlayerEventListener(listener: PlayerEventListener) {
        playerEventListeners.remove(listener)
    }

    /**
     * Seek backward by the configured interval.
     */
    override fun seekBackward() {
        Logger.i(this, "seekBackward")
        playerView?.let { player ->
            currentSource?.let { source ->
                if (source.canSeek()) {
                    val currentPosition = player.positionMs

                    // A backward seek that would go before 0 moves to the previous service
                    // instead. For example, at 5000 ms with a 10000 ms interval, the target is
                    // -5000, so the view skips back. With no previous service, nothing happens.
                    if ((currentPosition - config.seekBackwardIntervalMs) < 0L) {
                        skipBackward()
                    } else {
                        player.seekTo(currentPosition - config.seekBackwardIntervalMs)
                    }
                }
            }
        }
    }

    /**
     * Seek forward by the configured interval.
     */
    override fun seekForward() {
        Logger.i(this, "seekForward")
        playerView?.let { player ->
            currentSource?.let { source ->
                if (source.canSeek()) {
                    val currentPosition = player.positionMs
                    val durationMs = player.durationMs

                    // A forward seek past the player's duration moves to the next service instead.
                    // For example, at 55000 ms with a 10000 ms interval and a 60000 ms duration,
                    // the target is 65000 > 60000, so the view skips forward.
                    if ((currentPosition + config.seekForwardIntervalMs) > durationMs) {
                        skipForward()
                    } else {
                        player.seekTo(currentPosition + config.seekForwardIntervalMs)
                    }
                }
            }
        }
    }

    /**
     * Seek to a specific position in milliseconds.
     * @param playbackPositionMs The position to seek to.
     */
    override fun seekTo(playbackPositionMs: Long) {
        Logger.i(this, "seekTo $playbackPositionMs")
        playerView?.let { player ->
            currentSource?.let { source ->
                if (source.canSeek()) {
                    player.seekTo(playbackPositionMs)
                }
            }
        }
    }

    /**
     * Set the player config.
     * @param config The [VideoPlayerConfig] to use.
     */
    fun setConfig(config: VideoPlayerConfig) {
        this.config = config

        // The overscan flag can only be switched on here, never off. Once it is true, from XML or
        // from an earlier config, a config with false leaves it true.
        if (config.adjustForOverscan) {
            adjustForOverscan = true
        }

        // The old player is cleared and its view removed before the new one is added, so this
        // layout holds at most one player view.
        playerView?.clearDown()
        removeAllViews()

        // The provider may return no view. In that case every playback call becomes a no-op, and
        // the getters return their defaults (-1L, 0, 1.0f, UNKNOWN).
        playerView = config.videoPlayerViewProvider.getVideoViewFor(context, config)?.also { view ->
            addView(view)
        } ?: run {
            Logger.i(this, "No video view found for $config")
            null
        }

        playerView?.addPlayerEventListener(this)

        // setController is only called here. A listener set after setConfig is not given this view
        // as its controller until setConfig runs again.
        listener?.setController(this)

        if (adjustForOverscan) {
            playerView?.adjustForOverscan()
        }
    }

    /**
     * Set the listener for this view; the view is cleared down when the listener disposes it.
     * @param listener The [VideoPlayerListener] to use.
     */
    fun setListener(listener: VideoPlayerListener) {
        this.listener = listener
        this.listener?.run {
            // Disposing through the listener runs clearDown on this view. This ties the view's
            // teardown to the listener's lifetime.
            acquire(object : Releasable {
                override fun dispose() {
                    this@AIMVideoView.clearDown()
                }
            })
        }
    }

    /**
     * Set mute state.
     * @param muted True to mute, false to unmute.
     */
    override fun setMute(muted: Boolean) {
        playerView?.setMute(muted)
    }

    /**
     * Set the playback speed.
     * @param speed The playback speed multiplier.
     */
    override fun setPlaybackSpeed(speed: Float) {
        playerView?.setPlaybackSpeed(speed)
    }

    /**
     * Show the player controller UI.
     */
    override fun showController() {
        playerView?.showController()
    }

    /**
     * Skip backward to the previous service.
     */
    override fun skipBackward() {
        Logger.i(this, "skipBackward")
        getPreviousService()?.let { play(it) }
    }

    /**
     * Skip forward to the next service.
     */
    override fun skipForward() {
        Logger.i(this, "skipForward")
        getNextService()?.let { play(it) }
    }

    /**
     * Remote route discovery is not supported; does nothing.
     */
    override fun startRemoteRouteDiscovery() {}

    /**
     * Stop playback.
     */
    override fun stop() {
        playerView?.stop()
    }

    /**
     * Refresh the media session playback state.
     */
    override fun updateControls() {
        updateMediaSessionState(getPlaybackState())
    }

    /**
     * Dispatches a progress update event to listeners.
     */
    private fun dispatchProgress(progress: Int, bufferProgress: Int) {
        // "progress" and "buffer_progress" are the keys listeners read from PROGRESS events.
        val bundle = Bundle().apply {
            putInt("progress", progress)
            putInt("buffer_progress", bufferProgress)
        }

        val eventType = AudioEvent.EventType.PROGRESS

        // Events sent before any source is set are tagged UNKNOWN.
        val sourceType = currentSource?.sourceType ?: StreamType.UNKNOWN

        dispatchPlayerEvent(
            AudioEvent(
                this,
                event = eventType,
                sourceType = sourceType,
                data = bundle
            )
        )
    }

    /**
     * Start playback with a list of services and an index.
     * @param services List of playable items.
     * @param index Index of the starting service.
     */
    override fun play(services: List<PlaybackItem>, index: Int) {
        Logger.i(this, "play idx $index of $services")

        if (index < services.size) {
            this.services = services
            serviceIndex = index
            play(services[serviceIndex])
        }
    }

    /**
     * Initialize playback for a specific service and source.
     * @param service The playable item.
     * @param source The media source.
     */
    override fun init(service: PlaybackItem, source: MediaSource) {
        setCurrentService(service)
        setCurrentSource(source)

        resolveBearer(service, source)?.let { bearer ->
            generatePlaylistThenStart(
                playlistGenerator,
                bearer,
                source,
                config.playlistInterceptor,
                config.mediaURLTransformer,
                false
            )
        }
    }

    /**
     * Start playback for a specific service and source.
     * @param service The playable item.
     * @param source The media source.
     */
    override fun play(service: PlaybackItem, source: MediaSource) {
        Logger.i(this, "play : $service")

        // Playing a single service drops any service list. hasNext and hasPrevious become false,
        // and skip or seek-past-bounds does nothing.
        this.services = null
        serviceIndex = 0
        loadService(service, source)
    }

    /**
     * Start playback for a specific service, letting the service pick its source.
     * @param service The playable item.
     */
    override fun play(service: PlaybackItem) {
        // The service chooses its own source and calls back into loadService. Unlike play(service,
        // source), this path keeps the current service list and index, which is what skipping
        // relies on.
        service.play(object : NoOpRemotePlayer() {
            override fun play(service: PlaybackItem, source: MediaSource) {
                loadService(service, source)
            }
        })
    }

    /**
     * Analytics hook for player events; currently sends nothing.
     * @param evt The [AudioEvent].
     * @param tracker The [Tracker] instance.
     */
    private fun sendAnalytics(evt: AudioEvent, tracker: Tracker) {
    }

    /**
     * Notify all registered player event listeners of an event.
     * @param evt The [AudioEvent] to dispatch.
     */
    private fun notifyListeners(evt: AudioEvent) {
        playerEventListeners.forEach { it.playerEventReceived(evt) }
    }

    /**
     * Update the MediaSession metadata for the current service.
     * @param notificationDetail The [NotificationDetail] for the current item.
     */
    private fun updateMediaSessionMetadata(notificationDetail: NotificationDetail?) {
        notificationDetail ?: return

        context?.let { context ->
            MediaSessionHandler.setMediaSessionMetaData(
                context,
                config.imageRequestFactory,
                notificationDetail
            )
        }
    }

    /**
     * Build a [NotificationDetail] object for the current service and source.
     * @return [NotificationDetail] or null if the context is unavailable.
     */
    private fun buildNotificationDetail(): NotificationDetail? {
        return if (context != null) {
            notificationBuilder.generateDefaultNotificationDetail(
                currentService,
                getPlaybackState(),
                currentSource?.canPause() ?: false,
                this.hasNext(),
                this.hasPrevious(),
                false,
                ""
            )
        } else null
    }

    /**
     * Update the MediaSession playback state.
     * @param state The [AudioEvent.PlaybackState] to set.
     */
    private fun updateMediaSessionState(state: AudioEvent.PlaybackState) {
        // The media session state is only updated while a source is set.
        currentSource?.let { source ->
            MediaSessionHandler.setMediaSessionPlaybackState(
                state,
                position = getPositionMs(),
                speed = getPlaybackSpeed(),
                hasNext = hasNext(),
                hasPrevious = hasPrevious(),
                source
            )
        }
    }

    /**
     * Update progress polling based on playback state.
     * @param state The [AudioEvent.PlaybackState] to handle.
     */
    private fun updateProgressPolling(state: AudioEvent.PlaybackState) {
        // PLAYING starts polling and STOPPED or PAUSED stop it. Other states, such as buffering,
        // leave polling as it is.
        when (state) {
            AudioEvent.PlaybackState.PLAYING -> {
                progressPoller.addProgressCallback(this)
                progressPoller.pollForPosition()
            }

            AudioEvent.PlaybackState.STOPPED, AudioEvent.PlaybackState.PAUSED -> {
                progressPoller.removeProgressCallback(this)
                progressPoller.stopPollingForPosition()
                // Resetting both values means the first tick after playback resumes dispatches
                // again, unless that tick still reports 0 for both.
                lastProgressPercent = 0
                lastBufferProgress = 0
            }

            else -> {}
        }
    }

    /**
     * Report an error to the media session as fatal or non-fatal, depending on its [PlayerError].
     * @param error Error code.
     * @param message Error message.
     */
    private fun handleError(error: Int, message: String) {
        // Only a connection error is reported as fatal. Codes other than the three listed here are
        // not passed to the media session at all.
        when (PlayerError.fromInt(error)) {
            PlayerError.CONNECTION_ERROR -> MediaSessionHandler.setFatalError(
                error,
                message,
                getPositionMs(),
                getPlaybackSpeed()
            )

            PlayerError.PLAYLIST_PARSE_ERROR -> MediaSessionHandler.setNonFatalError(
                error,
                message,
                getPositionMs(),
                getPlaybackSpeed()
            )

            PlayerError.PLAYBACK_ERROR -> MediaSessionHandler.setNonFatalError(
                error,
                message,
                getPositionMs(),
                getPlaybackSpeed()
            )

            else -> {}
        }
    }

    /**
     * Get the next service from the playlist.
     * @return The next [PlaybackItem], or null if none.
     */
    private fun getNextService(): PlaybackItem? {
        if (!hasNext()) {
            return null
        }

        // The index moves before the service is returned, so hasNext and hasPrevious already
        // reflect the new position while it loads.
        serviceIndex++

        return services?.get(serviceIndex)
    }

    /**
     * Get the previous service from the playlist.
     * @return The previous [PlaybackItem], or null if none.
     */
    private fun getPreviousService(): PlaybackItem? {
        if (!hasPrevious()) {
            return null
        }

        serviceIndex--

        return services?.get(serviceIndex)
    }

    /**
     * Initialize view settings.
     * @param overscan Whether to adjust for overscan.
     */
    private fun initSettings(overscan: Boolean) {
        // Only the first view to be constructed creates the preferences store. Later views reuse
        // it, so this branch runs at most once per process unless the field is reset.
        if (preferences == null) {
            preferences = context.getSharedPreferences(
                KEY_SHARED_PREFS,
                Context.MODE_PRIVATE
            )
        }
        adjustForOverscan = overscan
    }

    /**
     * Persist playback position for a media stream item.
     * @param source The [StreamSource].
     * @param playbackPositionMs Position in ms.
     */
    override fun persistPlaybackPosition(source: StreamSource, playbackPositionMs: Long) {
        preferences?.run {
            with(edit()) {
                Logger.d(this, "persistPlaybackPosition save :- positionMs : $playbackPositionMs")
                // The key is the prefix, a colon and the source id. For example, a source with id
                // "abc" is stored under "playback_position_ms:abc", so each source keeps its own
                // position.
                putLong(
                    "$KEY_PLAYBACK_POSITION_MS_PREFIX:${source.getId()}",
                    playbackPositionMs
                )
                // apply() writes in the background. This method runs on every progress tick while
                // the bearer persists positions, so a blocking commit would stall each tick.
                apply()
            }
        }
    }

    /**
     * Start playback for a bearer and source.
     * @param bearer The [FailableBearer].
     * @param source The [MediaSource].
     * @param shouldPlay Whether to start playback immediately.
     */
    private fun startBearer(bearer: FailableBearer, source: MediaSource, shouldPlay: Boolean) {
        // Nothing starts without a current service. The media session is made active before the
        // bearer type is checked, and non-MediaStream bearers are then ignored.
        currentService?.let { service ->
            MediaSessionHandler.setActive(this)

            when (bearer) {
                is MediaStream -> {
                    if (shouldPlay) {
                        playerView?.play(bearer, source, service, getStartPositionForService(service))
                    } else {
                        playerView?.init(bearer, source, service, getStartPositionForService(service))
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Set the current playback service.
     * @param service The [PlaybackItem].
     */
    private fun setCurrentService(service: PlaybackItem?) {
        if (currentService == service) {
            return
        }

        currentService = service
    }

    /**
     * Set the current media source.
     * @param source The [MediaSource].
     */
    private fun setCurrentSource(source: MediaSource?) {
        if (currentSource == source) {
            return
        }

        currentSource = source
    }

    /**
     * Handle playback completion and move to the next service.
     * @param service The [PlaybackItem].
     */
    private fun onPlaybackComplete(service: PlaybackItem?) {
        // Storing 0 means that when a finished source is started again, it begins at 0 and not at
        // its last position near the end.
        persistCurrentPlaybackPosition(0L)

        // With no next service, playback simply ends on the completed item.
        skipForward()
    }

    /**
     * Read overscan adjustment attribute from configuration.
     * @param configuration The [TypedArray] configuration.
     * @param sa The [AttributeSet] reference.
     * @return Whether to adjust for overscan.
     */
    private fun readOverscanAttribute(
        configuration: TypedArray,
        sa: AttributeSet,
    ): Boolean {
        // An attribute that is absent from the XML means no overscan adjustment.
        return configuration.getBoolean(R.styleable.AIMVideoView_vv_overscan_adjust, false)
    }

    /**
     * Restore persisted playback position for a media stream item.
     * @param source The [StreamSource].
     * @return Persisted position in ms or -1L if unavailable.
     */
    private fun restorePlaybackPosition(source: StreamSource): Long {
        // Gives -1L when nothing was stored for this source or the preferences were never created.
        val persistedPlaybackPosition = preferences?.getLong(
            "$KEY_PLAYBACK_POSITION_MS_PREFIX:${source.getId()}",
            -1L
        ) ?: -1L

        Logger.d(
            this,
            "persistedPlaybackPosition restore :- positionMs : $persistedPlaybackPosition"
        )

        return persistedPlaybackPosition
    }

    /**
     * Log a player event, notify listeners and pass it to analytics if configured.
     * @param event The [AudioEvent] to handle.
     */
    private fun dispatchPlayerEvent(event: AudioEvent) {
        Logger.i(this, "fireAudioEvent $event")
        notifyListeners(event)
        // Analytics only run when a tracker is configured.
        config.analytics?.let { sendAnalytics(event, it) }
    }

    /**
     * Load a service and source, update the media session metadata, resolve the bearer and start playlist generation.
     * @param service The [PlaybackItem].
     * @param source The [MediaSource].
     */
    private fun loadService(service: PlaybackItem, source: MediaSource) {
        setCurrentService(service)
        setCurrentSource(source)
        // The metadata is built from the new service and source before the bearer is resolved. It
        // uses hasNext and hasPrevious at this moment. init() does not update metadata.
        updateMediaSessionMetadata(buildNotificationDetail())

        resolveBearer(service, source)?.let { bearer ->
            generatePlaylistThenStart(
                playlistGenerator,
                bearer,
                source,
                config.playlistInterceptor,
                config.mediaURLTransformer,
                true,
            )
        }
    }

    /**
     * Resolve the media bearer for a given service and source.
     * @param service The [PlaybackItem].
     * @param source The [MediaSource].
     * @return A [FailableBearer] or null if unavailable.
     */
    private fun resolveBearer(
        service: PlaybackItem,
        source: MediaSource,
    ) : FailableBearer? {
        // Only a StreamSource yields a bearer. For any other source, the current service and
        // source are still set, but nothing is started.
        return if (context != null && source is StreamSource) {
            source.getHQOrLQStream(
                config.ipRensaViaBehaviour.shouldSelectHQStream(context, service, source, this)
            )
        } else {
            null
        }
    }

    /**
     * Starts the bearer directly, or first builds a playlist for it when the bearer asks for one
     * and the source is a stream source; then starts the playlist's next item, or stops if there is none.
     */
    private fun generatePlaylistThenStart(
        playlistGenerator: PlaylistHelper,
        bearer: FailableBearer,
        source: MediaSource,
        playlistInterceptor: PlaylistParser?,
        mediaURLTransformer: MediaUrlTransformer?,
        shouldPlay: Boolean,
    ) {
        // Building a playlist is asynchronous. The bearer starts from the callback, so
        // currentService may have changed by the time it runs.
        if (bearer is MediaStream) {
            if (bearer.shouldProducePlaylist() && source is StreamSource) {
                val requestedService = currentService
                playlistGenerator.generatePlaylistForStream(
                    bearer,
                    source,
                    object : PlaylistHelper.PlaylistCallback {
                        override fun onComplete(playlist: Playlist?, e: Throwable?) {
                            if (currentService != requestedService || currentSource != source) {
                                return
                            }
                            if (e != null) {
                                val params = Bundle().apply {
                                    putInt("error_code", PlayerError.PLAYLIST_PARSE_ERROR.value)
                                    putString("error_message", context?.getString(R.string.playlist_parse_error))
                                }

                                // A playlist parse failure goes through the same ERROR path as
                                // player errors. Listeners see it, and it is reported as non-fatal
                                // once no playlist item remains. The code below then still asks
                                // for the next item.
                                playerEventReceived(
                                    AudioEvent(
                                        this@AIMVideoView,
                                        event = AudioEvent.EventType.ERROR,
                                        data = params
                                    )
                                )
                            }

                            // After the playlist is built, its first item is started. An empty or
                            // failed playlist stops the view.
                            playlistGenerator.getNextItem()?.let {
                                startBearer(it, source, shouldPlay)
                            } ?: this@AIMVideoView.stop()
                        }
                    }, playlistInterceptor, mediaURLTransformer)
            } else {
                startBearer(bearer, source, shouldPlay)
            }
        } else {
            startBearer(bearer, source, shouldPlay)
        }
    }

    /**
     * Companion object containing constants and static variables for persistence.
     */
    companion object {
        private const val KEY_SHARED_PREFS = "video_player_settings"
        private const val KEY_PLAYBACK_POSITION_MS_PREFIX = "playback_position_ms"
        /**
         * Shared by every instance in the process and created once, by the first view whose
         * constructor runs, from that view's context. Positions saved by one view can therefore be
         * restored by another view that plays a source with the same id.
         */
        private var preferences: SharedPreferences? = null
    }
}
