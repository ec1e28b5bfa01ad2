/*
 * Gives playback services a generic abstract base: it implements PlaybackController by
 * re-declaring as abstract each member that interface lists, and adds one abstract property,
 * config, typed by the PConfig parameter bounded by PlaybackConfig. It holds no fields or method
 * bodies, so a concrete subclass must supply config and every operation itself. Code that needs
 * only control can hold a PlaybackController, while code that also reads settings can hold this
 * type and get config as the concrete PConfig.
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
import media.playback.PlayerEventListener
import media.playback.PositionPoller
import media.playback.SourceListener
import media.playback.StreamSource

/**
 * Binding PConfig per subclass lets config return that subclass's own PlaybackConfig subtype
 * without casts.
 */
abstract class BasePlaybackService<PConfig: PlaybackConfig> : PlaybackController {

    /**
     * Declared var, so a subclass must allow reassignment, and only values of its exact PConfig
     * type can be assigned.
     */
    abstract var config: PConfig
    
    abstract override fun initialiseApp()

    abstract override fun onAndroidAutoConnected()

    abstract override fun onAndroidAutoDisconnected()

    abstract override fun addMediaRouterButton(button: MediaRouteButton)

    abstract override fun getNotificationDetail(): NotificationDetail?

    abstract override fun addConnectionCallback(connectionCallback: ConnectionCallback)

    /**
     * Counterpart of addConnectionCallback; the declaration says nothing about removing a callback
     * that was never added.
     */
    abstract override fun removeConnectionCallback(connectionCallback: ConnectionCallback)

    abstract override fun clearDown()

    /**
     * Declared separately from setPendingPlayFromMediaId, which also accepts null; how the two
     * differ is left to the subclass.
     */
    abstract override fun clearPendingPlayFromMedia()

    abstract override fun getCurrentSource(): MediaSource?

    abstract override fun getProgress(): Int

    /**
     * Positions and durations here are Long values named in milliseconds, while getProgress and
     * getBufferProgress return Int.
     */
    abstract override fun getPositionMs(): Long

    abstract override fun getDurationMs(): Long

    /**
     * Nullable, so callers must handle having no audio session id.
     */
    abstract override fun getAudioSessionId(): Int?

    abstract override fun getAudioRoute(): String

    abstract override fun getCurrentService(): PlaybackItem?

    abstract override fun getLastKnownService(): PlaybackItem?

    abstract override fun getStartPositionForService(service: PlaybackItem): Long

    abstract override fun getPlaybackSpeed(): Float

    /**
     * Takes a Float speed; setMediaSessionPlaybackState in PlaybackController defaults its speed
     * to 1f.
     */
    abstract override fun setPlaybackSpeed(value: Float)

    abstract override fun pause()

    abstract override fun play()

    abstract override fun stop()

    abstract override fun seekTo(positionMs: Long)

    abstract override fun hasNext(): Boolean

    abstract override fun hasPrevious(): Boolean

    abstract override fun seekForward()

    abstract override fun seekBackward()

    abstract override fun skipForward()

    abstract override fun skipBackward()

    abstract override fun setDefaultNotification(notification: NotificationDetail?)

    abstract override fun init(item: PlaybackItem, source: MediaSource)

    abstract override fun play(item: PlaybackItem, source: MediaSource)

    abstract override fun play(item: PlaybackItem)

    /**
     * List overloads of init and play take startIndex into items; handling of an index outside the
     * list is left to subclasses.
     */
    abstract override fun init(items: List<PlaybackItem>, startIndex: Int)

    abstract override fun play(items: List<PlaybackItem>, startIndex: Int)

    /**
     * Listeners are added and removed by instance, in separate add and remove calls.
     */
    abstract override fun addPlayerEventListener(listener: PlayerEventListener)

    abstract override fun removePlayerEventListener(listener: PlayerEventListener)

    abstract override fun addServiceChangeListener(listener: SourceListener)

    abstract override fun removeServiceChangeListener(listener: SourceListener)

    abstract override fun getServiceList(): List<PlaybackItem>

    abstract override fun getVolume(): Float

    abstract override fun setMute(mute: Boolean)

    abstract override fun updateNotification(foregroundNotification: NotificationDetail)

    abstract override fun getCurrentBearer(): FailableBearer?

    abstract override fun getStartTimeMs(): Long

    abstract override fun getBufferProgress(): Int

    abstract override fun getBufferedPositionMs(): Long

    abstract override fun getBufferedDurationMs(): Long

    abstract override fun getPlaybackState(): AudioEvent.PlaybackState

    abstract override fun getProgressProvider(): PositionPoller?

    abstract override fun persistPlaybackPosition(source: StreamSource, positionMs: Long)

    /**
     * The AppInitializer argument is nullable, so a subclass must cope with receiving none.
     */
    abstract override fun setService(appInitializer: AppInitializer?)

    abstract override fun isRemoteRouteAvailable(): Boolean

    abstract override fun startRemoteRouteDiscovery()

    abstract override fun disconnectRemote()
    
    /**
     * A getter and setter pair, as the implementations declare it; the setter accepts null.
     */
    abstract override fun getPendingPlayFromMediaId(): String?

    abstract override fun setPendingPlayFromMediaId(mediaId: String?)

    abstract override fun persistCurrentPlaybackPosition(durationMs: Long)

    abstract override fun setMediaSessionCallback(mediaSessionCallback: MediaSessionCompat.Callback?)

    abstract override fun startMonitoringConnection()

    abstract override fun stopMonitoringConnection()

    abstract override fun setMediaSessionMetadata(foregroundNotification: NotificationDetail)

   /**
    * An override cannot redeclare default values, so it inherits PlaybackController's: speed 1f,
    * not live and not cast.
    */
   abstract override fun setMediaSessionPlaybackState(state: AudioEvent.PlaybackState, source: MediaSource?, positionMs: Long, playbackSpeed: Float, isLive: Boolean, isChromecast: Boolean)

   abstract override fun setMediaSessionActive()

   /**
    * The queue is nullable, so implementations must accept null.
    */
   abstract override fun getMediaSessionQueue(): List<MediaSessionCompat.QueueItem>?

   abstract override fun setMediaSessionQueue(queue: List<MediaSessionCompat.QueueItem>?)

   /**
    * The getter may return null, while the setter below accepts only a non-null provider.
    */
   abstract override fun getMediaSessionCustomActionProvider(): CustomActionProvider?

   abstract override fun setMediaSessionCustomActionProvider(customActionProvider: CustomActionProvider)

   abstract override fun resetMediaSessionCallback()

   abstract override fun updateControls()

   /**
    * page may be null, so implementations must accept it.
    */
   abstract override fun onPageView(page: String?)
}
