/*
 * Serves as the playback service for phone-projected car use as a single shared object. Nearly
 * every playback, queue and media-session call is forwarded to the player or media session handler
 * in the current config, and returns a fixed fallback (false, 0, -1, STOPPED, 1.0f, empty) when
 * that part is null. Car connect and disconnect events and activity resumes decide whether the
 * configured lock screen is started over the current activity or finished. init(context) must run
 * before any method that reads the lateinit context field.
 */
package androidauto2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import androidx.mediarouter.app.MediaRouteButton
import analytics2.AnalyticsEvent2
import androidauto.ConnectionMonitor
import androidauto.isAndroidAutoConnected
import androidauto.isAndroidAutomotiveDevice
import app.lifecycle.LifecycleCallbacks
import app.logging.AimLogger
import com.renvolia.framework.androidauto.view.activity.androidautolockscreen.AndroidAutoLockScreenActivity
import java.lang.ref.WeakReference
import media.playback.AudioEvent
import media.playback.CustomActionProvider
import media.playback.FailableBearer
import media.playback.MediaSource
import media.playback.NoOpProgressProvider
import media.playback.NotificationDetail
import media.playback.PlaybackItem
import media.playback.PlayerEventListener
import media.playback.PositionPoller
import media.playback.SourceListener
import media.playback.StreamSource
import playback.AppInitializer
import playback.BasePlaybackService
import playback.ConnectionCallback

object PlaybackFacade : BasePlaybackService<AndroidAutoConfig>(), LifecycleCallbacks {

    /**
     * Reading this before init(context) throws. Once set, get() can return null, and callers then
     * return null, skip their work or treat the car as not connected.
     */
    lateinit var context: WeakReference<Context>

    /**
     * The initializer assigns the backing field without running this setter, so the default
     * config's lifecycle manager never gets this object as a callback. The setter must remove the
     * registration from the old field before reassigning it; otherwise the old manager keeps
     * sending activity callbacks here. Assigning the same config again removes and then re-adds,
     * leaving one registration.
     */
    override var config = AndroidAutoConfig.defaultConfig
        set(value) {
            field.lifecycleManager?.removeActivityLifeCycleCallback(this@PlaybackFacade)
            field = value
            field.lifecycleManager?.addActivityLifeCycleCallback(this@PlaybackFacade)
        }

    var mCurrentList: HashMap<String, MediaMetadataCompat>? = null
    var mCurrentIndexOnQueue: Int = 0
    var nowPlayingQueue: QueueHelper.NowPlayingQueue = QueueHelper.NowPlayingQueue()

    private val connectionMonitor = ConnectionMonitor
    /**
     * Starts empty, so initialiseApp does nothing until setService supplies an initializer. It may
     * also do nothing after the initializer is collected.
     */
    private var service: WeakReference<AppInitializer?> = WeakReference(null)

    override fun addConnectionCallback(callback: ConnectionCallback) {
        connectionMonitor.addConnectionCallback(callback)
    }

    override fun removeConnectionCallback(callback: ConnectionCallback) {
        connectionMonitor.removeConnectionCallback(callback)
    }

    override fun startMonitoringConnection() {
        // The weak reference itself is passed on rather than the Context, so this throws if
        // init(context) has not run yet.
        connectionMonitor.startMonitoringConnection(contextWr = context)
    }

    override fun stopMonitoringConnection() {
        connectionMonitor.stopMonitoringConnection()
    }

    /**
     * A null page name is sent as an empty string. Nothing is sent when analytics is absent or
     * returns no event.
     */
    override fun onPageView(pageName: String?) {
        val event = config.analytics?.newEvent(AnalyticsEvent2.EventName.CAR_DIRECTORY_NAVIGATION)
        event?.values?.put(AnalyticsEvent2.PlaceHolderName.CAR_DIRECTORY_NAME, pageName ?: "")
        if(event != null) {
            config.analytics?.sendAnalyticEvent(
                analyticEvent = event
            )
        }
    }

    fun init(context: Context) {
        AimLogger.d("init")
        this.context = WeakReference(context)
    }

    fun getMediaSessionToken(): MediaSessionCompat.Token? {
        return config.mediaSessionHandler?.getSessionToken()
    }

    override fun initialiseApp() {
        service.get()?.initialiseApp()
    }

    /**
     * Passing null clears the initializer, so later initialiseApp calls do nothing.
     */
    override fun setService(service: AppInitializer?) {
        this.service = WeakReference(service)
    }

    /**
     * Finishes only when the foreground activity is the lock screen, so other activities are never
     * closed. Nothing happens when locking is disabled or no current activity is known.
     */
    private fun finishLockScreen() {
        if (config.lockAppWhenRunning) {
            config.lifecycleManager?.getCurrentActivity()?.let { activity ->
                if (activity is AndroidAutoLockScreenActivity) {
                    activity.finish()
                }
            }
        }
    }

    /**
     * The type check keeps a lock screen from being started over an existing lock screen on each
     * resume. The intent is built from the current activity, so nothing starts while no activity
     * is known.
     */
    private fun showLockScreen() {
        if (config.lockAppWhenRunning) {
            config.lifecycleManager?.getCurrentActivity()?.let { activity ->
                if (activity !is AndroidAutoLockScreenActivity) {
                    val lockScreenIntent = Intent(activity, config.lockscreenActivityClass)
                    activity.startActivity(lockScreenIntent)
                }
            }
        }
    }

    /**
     * A projected connection on a phone shows the lock screen. A built-in automotive device, no
     * connection, or a collected context all fall to the else branch, which finishes it. With a
     * null context, null == true is false, so the result is finish and not show.
     */
    override fun onActivityResumed(activity: Activity) {
       if (context.get()?.isAndroidAutoConnected() == true && context.get()?.isAndroidAutomotiveDevice() == false) {
           showLockScreen()
       } else {
           finishLockScreen()
       }
    }

    /**
     * Only acts while the app is in the foreground. If it is in the background, the next
     * onActivityResumed makes the same check. A null context makes the automotive test null ==
     * false, which is false, so no lock screen is shown.
     */
    override fun onAndroidAutoConnected() {
        if (config.lifecycleManager?.isAppInForeground() == true && context.get()?.isAndroidAutomotiveDevice() == false) {
            showLockScreen()
        }
    }

    /**
     * Only closes the lock screen when the app is in the foreground. A backgrounded app is handled
     * by the else branch of onActivityResumed when it returns.
     */
    override fun onAndroidAutoDisconnected() {
        if  (config.lifecycleManager?.isAppInForeground() == true) {
            finishLockScreen()
        }
    }

    override fun isRemoteRouteAvailable(): Boolean = config.player?.isRemoteRouteAvailable() ?: false

    override fun getAudioSessionId(): Int? = config.player?.getAudioSessionId()

    override fun disconnectRemote() { config.player?.disconnectRemote() }

    override fun addMediaRouterButton(mediaRouterButton: MediaRouteButton) {
        // Intentionally left empty.
    }

    override fun startRemoteRouteDiscovery() { config.player?.startRemoteRouteDiscovery() }

    override fun play() { config.player?.play() }

    override fun clearPendingPlayFromMedia() {
        config.mediaSessionHandler?.clearPendingPlayFromMediaId()
    }

    override fun getMediaSessionCustomActionProvider(): CustomActionProvider? =
            config.mediaSessionHandler?.mediaSessionCustomActionProvider

    override fun getMediaSessionQueue(): List<MediaSessionCompat.QueueItem>? =
            config.mediaSessionHandler?.queue

    override fun updateControls() { config.player?.updateControls() }

    override fun seekBackward() { config.player?.seekBackward() }

    override fun updateNotification(detail: NotificationDetail) {
        config.player?.updateNotification(detail)
    }

    override fun setDefaultNotification(notificationDetail: NotificationDetail?) {
        config.player?.setDefaultNotification(notificationDetail)
    }

    override fun setMediaSessionCustomActionProvider(customActionProvider: CustomActionProvider) {
        config.mediaSessionHandler?.mediaSessionCustomActionProvider = customActionProvider
    }

    /**
     * 0 here means no player, and it cannot be told apart from a real 0% buffer.
     */
    override fun getBufferProgress(): Int = config.player?.getBufferProgress() ?: 0

    override fun persistPlaybackPosition(source: StreamSource, position: Long) {
        config.player?.persistPlaybackPosition(source, position)
    }

    /**
     * -1 marks an unknown position when there is no player. Callers must handle the negative value
     * before doing arithmetic with it.
     */
    override fun getPositionMs(): Long = config.player?.getPositionMs() ?: -1

    override fun setMute(mute: Boolean) { config.player?.setMute(mute) }

    override fun removePlayerEventListener(listener: PlayerEventListener) {
        config.player?.removePlayerEventListener(listener)
    }

    /**
     * Always -1, whatever player is configured.
     */
    override fun getBufferedDurationMs(): Long = -1

    override fun getNotificationDetail(): NotificationDetail? = config.player?.getNotificationDetail()

    override fun addPlayerEventListener(listener: PlayerEventListener) {
        config.player?.addPlayerEventListener(listener)
    }

    override fun seekForward() { config.player?.seekForward() }

    override fun hasNext(): Boolean = config.player?.hasNext() ?: false

    override fun getCurrentService(): PlaybackItem? = config.player?.getCurrentService()

    override fun play(service: PlaybackItem, source: MediaSource) {
        config.player?.play(service, source)
    }

    override fun hasPrevious(): Boolean = config.player?.hasPrevious() ?: false

    override fun play(service: PlaybackItem) { config.player?.play(service) }

    override fun setPendingPlayFromMediaId(mediaId: String?) {
        config.mediaSessionHandler?.pendingPlayFromMediaId = mediaId
    }

    /**
     * Always -1, whatever player is configured.
     */
    override fun getBufferedPositionMs(): Long = -1

    override fun setMediaSessionCallback(mediaSessionCallback: MediaSessionCompat.Callback?) {
        config.mediaSessionHandler?.setMediaSessionCallback(mediaSessionCallback)
    }

    override fun setPlaybackSpeed(speed: Float) { config.player?.setPlaybackSpeed(speed) }

    /**
     * Falls back to 1.0f, normal speed, so callers that scale time by speed still get a usable
     * value.
     */
    override fun getPlaybackSpeed(): Float = config.player?.getPlaybackSpeed() ?: 1.0f

    override fun setMediaSessionQueue(queue: List<MediaSessionCompat.QueueItem>?) {
        // The list is copied into a mutable one before it is handed over. A null queue stays null.
        config.mediaSessionHandler?.setQueue(queue?.toMutableList())
    }

    override fun getCurrentBearer(): FailableBearer? = config.player?.getCurrentBearer()

    override fun getProgress(): Int = config.player?.getProgress() ?: 0

    override fun skipBackward() { config.player?.skipBackward() }

    override fun getProgressProvider(): PositionPoller {
        // Never returns null. Without a player, callers get a NoOpProgressProvider they can still
        // poll.
        return config.player?.getProgressProvider() ?: NoOpProgressProvider()
    }

    override fun skipForward() { config.player?.skipForward() }

    override fun getCurrentSource(): MediaSource? = config.player?.getCurrentSource()

    override fun getStartPositionForService(service: PlaybackItem): Long {
        return config.player?.getStartPositionForService(service) ?: -1
    }

    override fun clearDown() { config.player?.clearDown() }

    override fun getPendingPlayFromMediaId(): String? {
        return config.mediaSessionHandler?.pendingPlayFromMediaId
    }

    override fun persistCurrentPlaybackPosition(position: Long) {
        config.player?.persistCurrentPlaybackPosition(position)
    }

    override fun getDurationMs(): Long = config.player?.getDurationMs() ?: -1

    override fun addServiceChangeListener(listener: SourceListener) {
        config.player?.addServiceChangeListener(listener)
    }

    override fun seekTo(position: Long) {
        config.player?.seekTo(position)
    }

    override fun removeServiceChangeListener(listener: SourceListener) {
        config.player?.removeServiceChangeListener(listener)
    }

    override fun setMediaSessionMetadata(detail: NotificationDetail) {
        // When the context has been collected, the metadata update is skipped without notice.
        context.get()?.let{ context ->
            config.mediaSessionHandler?.setMediaSessionMetaData(context, config.imageRequestFactory, detail)
        }
    }

    /**
     * Default edge length in pixels for the square art bounds used by getArtUri.
     */
    const val DEFAULT_ART_SIZE = 144

    /**
     * Returns null when the context is gone or no image request factory is configured. Otherwise
     * width and height are applied as maximum bounds; with the defaults, art is capped at 144 by
     * 144.
     */
    fun getArtUri(imageUrl: String, width: Int = DEFAULT_ART_SIZE, height: Int = DEFAULT_ART_SIZE, errorRes: Int? = null, ): Uri? {
        val context = context.get() ?: return null
        return config.imageRequestFactory?.newInstance()?.setMaxHeight(height)?.setMaxWidth(width)?.loadBlocking(context, imageUrl)
    }

    override fun getPlaybackState(): AudioEvent.PlaybackState {
        // With no player, STOPPED is reported so the session never shows a playing state without a
        // player behind it.
        return config.player?.getPlaybackState() ?: AudioEvent.PlaybackState.STOPPED
    }

    override fun getVolume(): Float {
        return config.player?.getVolume() ?: 0.0f
    }

    override fun init(services: List<PlaybackItem>, startIndex: Int) {
        config.player?.init(services, startIndex)
    }

    override fun play(services: List<PlaybackItem>, startIndex: Int) {
        config.player?.play(services, startIndex)
    }

    override fun setMediaSessionActive() {
        // The player is passed even when it is null, so the handler receives that case directly.
        config.mediaSessionHandler?.setActive(config.player)
    }

    override fun setMediaSessionPlaybackState(
        playbackState: AudioEvent.PlaybackState,
        currentSource: MediaSource?,
        position: Long,
        playbackSpeed: Float,
        radio: Boolean,
        buffering: Boolean
    ) {
        // hasNext and hasPrevious are read from the player at call time, so both are false without
        // one. currentSource is passed as the source type.
        config.mediaSessionHandler?.setMediaSessionPlaybackState(
            playbackState = playbackState,
            positionMs = position,
            playbackSpeed = playbackSpeed,
            hasNext = hasNext(),
            hasPrevious = hasPrevious(),
            sourceType = currentSource
        )
    }

    override fun getServiceList(): List<PlaybackItem> = config.player?.getServiceList() ?: emptyList()

    override fun getStartTimeMs(): Long = config.player?.getStartTimeMs() ?: -1

    override fun pause() { config.player?.pause() }

    override fun stop() { config.player?.stop() }

    override fun init(service: PlaybackItem, source: MediaSource) { config.player?.init(service, source) }

    /**
     * An empty string stands for no known route when there is no player.
     */
    override fun getAudioRoute(): String = config.player?.getAudioRoute() ?: ""

    override fun getLastKnownService(): PlaybackItem? = config.player?.getLastKnownService()

    /**
     * Setting the callback to null undoes setMediaSessionCallback, so the session stops delivering
     * transport commands to the old callback.
     */
    override fun resetMediaSessionCallback() { config.mediaSessionHandler?.setMediaSessionCallback(null) }
}
