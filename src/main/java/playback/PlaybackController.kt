/*
 * Defines the whole control surface a playback service exposes through one interface: transport
 * and queue control, positions and buffering, listeners, notifications, remote routes, media
 * session state, connection monitoring and app setup hooks. Restating a PlayerController2 member
 * without a body makes it abstract here even if PlayerController2 gives it a body, so concrete
 * implementers, including subclasses of BasePlaybackService, must supply each one. Media session
 * state is set through getter and setter pairs plus setMediaSessionPlaybackState, whose trailing
 * parameters have defaults.
 */
package playback

import android.support.v4.media.session.MediaSessionCompat
import androidx.mediarouter.app.MediaRouteButton
import media.playback.AudioEvent
import media.playback.CustomActionProvider
import media.playback.FailableBearer
import media.playback.MediaSource
import media.playback.NotificationDetail
import media.playback.PlaybackItem
import media.playback.PlayerController2
import media.playback.PlayerEventListener
import media.playback.PositionPoller
import media.playback.SourceListener
import media.playback.StreamSource

/**
 * Extends PlayerController2. Members marked override restate its members; the others add media session,
 * connection monitoring, Android Auto and page-view handling.
 */
interface PlaybackController : PlayerController2 {
    /**
     * Nullable; clearPendingPlayFromMedia, declared below, is a separate member from this pair.
     */
    fun getPendingPlayFromMediaId(): String?
    fun setPendingPlayFromMediaId(mediaId: String?)
    /**
     * Has the same signature as AppInitializer.initialiseApp but is declared here directly; this
     * interface does not extend AppInitializer.
     */
    fun initialiseApp()
    fun onAndroidAutoConnected()
    fun onAndroidAutoDisconnected()
    override fun updateControls()
    /**
     * Takes a nullable page name, so implementations must handle null.
     */
    fun onPageView(page: String?)
    /**
     * Takes only a duration, while persistPlaybackPosition takes an explicit source and position.
     * Both are restated from PlayerController2.
     */
    override fun persistCurrentPlaybackPosition(durationMs: Long)
    override fun persistPlaybackPosition(source: StreamSource, positionMs: Long)
    fun setService(appInitializer: AppInitializer?)
    /**
     * Registering callbacks and starting or stopping monitoring are separate calls; the
     * declarations impose no order between them.
     */
    fun addConnectionCallback(connectionCallback: ConnectionCallback)
    fun removeConnectionCallback(connectionCallback: ConnectionCallback)
    fun startMonitoringConnection()
    fun stopMonitoringConnection()
    fun resetMediaSessionCallback()
    fun clearPendingPlayFromMedia()
    fun setMediaSessionMetadata(foregroundNotification: NotificationDetail)
    /**
     * Defaults let a call pass only state, source and position:
     * setMediaSessionPlaybackState(state, source, 5000L) sends speed 1f, isLive false and isCast
     * false.
     */
    fun setMediaSessionPlaybackState(state: AudioEvent.PlaybackState, source: MediaSource?, positionMs: Long, playbackSpeed: Float = 1f, isLive: Boolean = false, isCast: Boolean = false)
    fun setMediaSessionActive()

    /**
     * The media session queue.
     */
    fun getMediaSessionQueue(): List<MediaSessionCompat.QueueItem>?
    fun setMediaSessionQueue(queue: List<MediaSessionCompat.QueueItem>?)

    /**
     * The [CustomActionProvider] for custom media session actions.
     */
    fun getMediaSessionCustomActionProvider(): CustomActionProvider?
    fun setMediaSessionCustomActionProvider(customActionProvider: CustomActionProvider)

    /**
     * Accepts null for the media session callback.
     */
    fun setMediaSessionCallback(mediaSessionCallback: MediaSessionCompat.Callback?)

    override fun addMediaRouterButton(button: MediaRouteButton)
    override fun addPlayerEventListener(listener: PlayerEventListener)
    override fun addServiceChangeListener(listener: SourceListener)
    override fun clearDown()
    override fun disconnectRemote()
    override fun getAudioRoute(): String
    /**
     * The only numeric getter here that returns a nullable value.
     */
    override fun getAudioSessionId(): Int?
    override fun getBufferProgress(): Int
    override fun getBufferedDurationMs(): Long
    override fun getBufferedPositionMs(): Long
    override fun getCurrentBearer(): FailableBearer?
    override fun getCurrentService(): PlaybackItem?
    override fun getCurrentSource(): MediaSource?
    override fun getDurationMs(): Long
    override fun getLastKnownService(): PlaybackItem?
    override fun getNotificationDetail(): NotificationDetail?
    override fun getPlaybackSpeed(): Float
    override fun getPlaybackState(): AudioEvent.PlaybackState
    override fun getPositionMs(): Long
    override fun getProgress(): Int
    override fun getProgressProvider(): PositionPoller?
    override fun getServiceList(): List<PlaybackItem>
    override fun getStartPositionForService(service: PlaybackItem): Long
    override fun getStartTimeMs(): Long
    override fun getVolume(): Float
    override fun hasNext(): Boolean
    override fun hasPrevious(): Boolean
    /**
     * Overloads are chosen by argument types; list forms take a startIndex into items.
     */
    override fun init(items: List<PlaybackItem>, startIndex: Int)
    override fun init(item: PlaybackItem, source: MediaSource)
    override fun isRemoteRouteAvailable(): Boolean
    override fun pause()
    override fun play()
    override fun play(items: List<PlaybackItem>, startIndex: Int)
    override fun play(item: PlaybackItem)
    override fun play(item: PlaybackItem, source: MediaSource)
    override fun removePlayerEventListener(listener: PlayerEventListener)
    override fun removeServiceChangeListener(listener: SourceListener)
    override fun seekBackward()
    override fun seekForward()
    override fun seekTo(positionMs: Long)
    /**
     * Accepts null, unlike updateNotification, which requires a NotificationDetail.
     */
    override fun setDefaultNotification(notification: NotificationDetail?)
    override fun setMute(mute: Boolean)
    override fun setPlaybackSpeed(value: Float)
    override fun skipBackward()
    override fun skipForward()
    override fun startRemoteRouteDiscovery()
    override fun stop()
    override fun updateNotification(foregroundNotification: NotificationDetail)
}
