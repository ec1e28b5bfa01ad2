/*
 * Player is the app's single playback controller. It holds the playlist of PlaybackItems with the
 * current item and source, starts and binds PlayerService, and sends play, pause, seek and stop to
 * whichever route config.playerProviderRouter currently holds, whether local or remote. A request
 * flows from play(list, index) to the item's own play callback, then to playServiceWithAdvert,
 * which may insert an advert item, then to playServiceNow, generatePlaylistAndPlay and
 * startRouting, which finally calls the router. Route events come back through
 * playerEventReceived, which fans them out to listeners and analytics and turns them into
 * notifications, media-session state, wearable updates, progress polling, completion skips and
 * error fallbacks. init(context) must run before playback, because audioFocusHandler, the Wi-Fi
 * lock and preferences are created only there, and serviceBound gates most calls that reach the
 * route.
 */
package com.renvolia.framework.player

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.SharedPreferences
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.widget.Toast

import androidx.mediarouter.app.MediaRouteButton
import app.advert.AdvertConfig
import app.advert.AdvertMedia
import app.analytics.PlaybackAnalyticsReporter
import app.connectivity.PlaybackConnectivityHandler
import app.device3.isWearDevice
import app.download.ForegroundServiceChecks
import app.network.isAudioRoutedThroughBluetooth
import app.network.isAudioRoutedThroughHeadphones
import app.player3.MediaItemData
import app.player3.NullPlayer
import app.player3.ProgressProvider
import app.player3.R
import app.player3.toService
import app.player3.toSettings
import androidauto.isAndroidAutoConnected
import analytics2.Tracker
import com.google.gson.JsonParseException
import logging.Logger
import permissions.BluetoothUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import media.focus.AudioFocusHandler
import media.notification.MediaNotificationManager
import media.notification.merge
import media.playback.PlayerService as AbstractPlayer
import media.playback.PlayerService.Quartile
import media.playback.AudioEvent
import media.playback.AudioEvent.EventType
import media.playback.AudioEvent.PlaybackState
import media.playback.CastManager
import app.config2.CastProvider as ChromecastRoute
import media.playback.FailableBearer
import media.playback.MediaSource
import media.playback.MediaStream
import media.playback.MediaUrlTransformer
import media.playback.NotificationDetail
import media.playback.PlaybackItem
import media.playback.Player2
import media.playback.PlayerError
import media.playback.PlayerEventListener
import media.playback.PlaylistParser
import media.playback.Playlist
import media.playback.PositionPoller
import media.playback.ProgressListener
import media.playback.RouterEventListener
import media.playback.SourceListener
import media.playback.StreamSource
import media.playback.StreamType
import mediasession.MediaSessionHandler
import playlist.PlaylistHelper
import wakelock.WifiLock
import wakelock.WifiLockBuilder
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

object Player :
    AbstractPlayer<PlayerConfig>(),
    ProgressListener,
    PlayerEventListener,
    RouterEventListener,
    ServiceConnection
{

    // Setting a config does more than store it: it rebuilds the connectivity handler from the new
    // behaviour, initialises the router only if init(context) has already supplied a context, and
    // registers this object with the new config's wearable controller. If the config is assigned
    // before init(context), the router is not initialised by either path unless the config is
    // assigned again later.
    override var config: PlayerConfig = PlayerConfig.defaultConfig
        set(value) {
            Logger.d(this, "setConfig")
            // Removing this object first and adding it back below leaves the incoming controller
            // with a single registration, even when the same controller was already attached
            // through an earlier config.
            value.wearableController?.removePlayerEventListener(this)
            field = value
            ipStreamSelector = PlaybackConnectivityHandler(value.ipRensaViaBehaviour)

            context?.apply {
                value.playerProviderRouter.init(this)
            }

            value.wearableController?.apply {
                addPlayerEventListener(this@Player)
                init()
                // On a watch, the player service is started as soon as a wearable controller
                // arrives, using an empty action, with no item queued.
                if (context?.isWearDevice() == true) this@Player.startService("")
            }
            value.languageStrings.init(context)
        }

    // Copy-on-write lists let listeners be added or removed while a notify loop on the main thread
    // is iterating, with no ConcurrentModificationException.
    private val playerEventListeners = CopyOnWriteArrayList<PlayerEventListener>()
    private val serviceChangeListeners = CopyOnWriteArrayList<SourceListener>()

    private var initialized = false
    // A weak reference keeps this singleton from holding the app context alive. Every use goes
    // through the context getter, so any step that needs a context is skipped silently once it has
    // been collected or before init(context) has run.
    private var contextRef :WeakReference<Context?> = WeakReference<Context?>(null)
    val context: Context?
        get() = contextRef.get()
    // Set to true right after bindService returns and again in onServiceBound and
    // onServiceConnected. Only stopService clears it, after a successful unbind. While it is
    // false, the position getters return -1 and the controls do nothing.
    private var serviceBound = false
    private var serviceList: List<PlaybackItem>? = null
    private var currentService: PlaybackItem? = null
    private var currentSource: MediaSource? = null
    override fun getServiceList() = serviceList
    override fun getCurrentService() = currentService
    override fun getCurrentSource() = currentSource
    // The detail is chosen in this order: the notification manager's current detail, then the
    // default stored by setDefaultNotification, then a freshly generated one, which is null when
    // there is no context.
    override fun getNotificationDetail(): NotificationDetail? {
            var detail: NotificationDetail? = null
            if (notificationManager.currentNotificationDetail != null) detail = notificationManager.currentNotificationDetail
            else if (defaultNotificationDetail != null) detail = defaultNotificationDetail
            else detail =  createDefaultNotificationDetail()
            return detail
        }

    // Unlike the timing getters below, the state is read from the current route even when the
    // service is not bound.
    override fun getPlaybackState(): PlaybackState = config.playerProviderRouter.getCurrentRoute().getPlaybackState()

    // Returns -1 to mean "start from the default position" in four cases: the item has no source,
    // there is no context to resolve a bearer, the bearer does not persist positions, or the
    // source is not a StreamSource. Otherwise it returns the stored value, which is itself -1 if
    // nothing was saved.
    override fun getStartPositionForService(service: PlaybackItem): Long {
        val source = service.sourceForService
        if (source == null) return -1L

        val bearer = source.getBearerForSource(config.playerProviderRouter, service, context) ?: return -1L

        return if (bearer.shouldPersistPlaybackPosition() && source is StreamSource) {
            restorePlaybackPosition(source)
        } else {
            -1L
        }
    }

    // Every timing getter returns -1 while unbound, and getBufferProgress returns 0, so callers
    // must treat -1 as "unknown" rather than as a position.
    override fun getStartTimeMs(): Long {
        return if (serviceBound) config.playerProviderRouter.getCurrentRoute().getStartTimeMs()
        else -1L
    }

    override fun getPositionMs(): Long {
        return if (serviceBound) config.playerProviderRouter.getCurrentRoute().getPositionMs()
        else -1L
    }

    override fun getBufferedPositionMs(): Long {
        return if (serviceBound) config.playerProviderRouter.getCurrentRoute().getBufferedPositionMs()
        else -1L
    }

    override fun getBufferedDurationMs(): Long {
        return if (serviceBound) config.playerProviderRouter.getCurrentRoute().getBufferedDurationMs()
        else -1L
    }

    override fun getBufferProgress(): Int {
        return if (serviceBound) config.playerProviderRouter.getCurrentRoute().getBufferProgress()
        else 0
    }

    override fun getDurationMs(): Long {
        return if (serviceBound) config.playerProviderRouter.getCurrentRoute().getDurationMs()
        else -1L
    }

    // While unbound, both position and duration are -1, so the percentage is whatever the provider
    // computes for those values.
    override fun getProgress(): Int { return progressPoller.getProgressPercent(getPositionMs(), getDurationMs()) }

    override fun getProgressProvider(): PositionPoller { return progressPoller }

    // Resolves the bearer the router would choose for the current item's source. This differs from
    // currentBearer(), which asks the route for the bearer it is actually playing. Returns null
    // when there is no item, no source or no context.
    override fun getCurrentBearer(): FailableBearer? {
        currentService?.apply {
            return sourceForService?.getBearerForSource(
                config.playerProviderRouter,
                this,
                context)
        }
        return null
    }

    override fun getPlaybackSpeed(): Float {
            // A neutral speed of 1.0 is reported while unbound, so media-session and wearable
            // state never show a zero speed.
            return if (serviceBound) config.playerProviderRouter.getPlaybackSpeed() else 1.0f
        }

    override fun getAudioSessionId(): Int? {
            return config.playerProviderRouter.getCurrentRoute().getAudioSessionId()
        }

    private var analyticsTracker: PlaybackAnalyticsReporter = PlaybackAnalyticsReporter()

    // Registered once in init(context). It reacts only to the audio-becoming-noisy broadcast, and
    // only while playing or buffering. A remote connection is ignored because the sound is not
    // coming from this device. Sources that can pause are paused; the rest are stopped.
    private val audioNoisyReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent?.action == AudioManager.ACTION_AUDIO_BECOMING_NOISY) {
                if (isRemoteConnected()) return
                val playbackState = getPlaybackState()
                if (playbackState == PlaybackState.PLAYING || playbackState == PlaybackState.BUFFERING) {
                    if (currentSource?.canPause() == true) {
                        Logger.i(this, "Audio becoming noisy, headset may have disconnected, pausing playback...")
                        pause()
                    } else {
                        Logger.i(this, "Audio becoming noisy, headset may have disconnected, stopping playback...")
                        stop()
                    }
                }
            }
        }
    }

    // The last progress values are compared on each poll so that an unchanged tick fires no event.
    // Both are reset to 0 when polling stops, so the first tick after a resume always reports.
    private var lastProgress = 0
    private var lastBufferProgress = 0
    // Tracks the last quartile reached so that each quartile event fires once as progress crosses
    // it. It is reset on completion.
    private var lastQuartile: Quartile = Quartile.NO_QUARTILE

    // Assigned in onServiceBound and cleared in stopService after stopSelf.
    private var playerService: PlayerService? = null
    private var notificationManager: MediaNotificationManager = MediaNotificationManager()
    private var progressPoller: ProgressProvider = ProgressProvider(this)
    private var playlistGenerator: PlaylistHelper = PlaylistHelper()
    // Built first from the default config, then replaced each time a config is assigned.
    // startRouting initialises it and stopPlayback clears it down.
    private var ipStreamSelector = PlaybackConnectivityHandler(config.ipRensaViaBehaviour)

    // Position of currentService within serviceList. nextService and previousService move it
    // before returning, and play and init overwrite it.
    private var currentServiceIndex: Int = 0
    private var defaultNotificationDetail: NotificationDetail? = null

    // Assigned only in init(context). play, startRouting, pauseInternal and stopPlayback use it
    // whenever the service is bound, so init(context) must come before any playback.
    private lateinit var audioFocusHandler: AudioFocusHandler
    private var wifiLock: WifiLock? = null
    private var preferences : SharedPreferences? = null

    // The initialized flag makes only the first call count: the first context is kept, and later
    // calls just log. The Bluetooth permission check here only logs; getAudioRoute checks the
    // permission again before probing Bluetooth.
    fun init(context: Context) {
        Logger.d(this, "init")
        if (!initialized) {
            initialized = true
            contextRef = WeakReference<Context?>(context)
            initMediaSession()
            audioFocusHandler = AudioFocusHandler(contextRef, this)
            wifiLock = WifiLockBuilder(contextRef, "ExamplePlayerWifiWakeLock", "ExamplePlayerWakeLock").create()
            preferences = context.getSharedPreferences("player_settings", Context.MODE_PRIVATE)
            context.registerReceiver(audioNoisyReceiver, IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
            config.languageStrings.init(context)

            if (!BluetoothUtils.hasBluetoothPermission(context)) {
                Logger.w(this, "Bluetooth permission has not been given to the app")
                if (!BluetoothUtils.bluetoothPermissionExistsInManifest(context)) {
                    Logger.w(this, "Nor is it present in the manifest")
                }
                Logger.w(
                    this,
                    "It will not be possible to detect if the device audio root is a bluetooth device"
                )
            }
        }
    }

    // isAuto is true when a completion triggers the skip and false for a user skip, so the skip
    // behaviour can treat them differently. nextService moves currentServiceIndex, then play
    // resets it to the first index whose item equals the next one.
    private fun tryForwardSkip(isAuto: Boolean) {
        Logger.i(this, "skipForward")
        if (config.skipBehaviour.shouldSkipForward(currentService, serviceList, isAuto)) {
            val next = nextService()
            if (null != next) {
                play(serviceList ?: emptyList(), serviceList?.indexOf(next) ?: 0)
            }
        } else {
            Logger.i(this, "skipping forward not possible based on defined skip behaviour")
        }
    }

    // From API 26 a foreground start is required. The service is then bound with the given action.
    // serviceBound becomes true as soon as bindService returns, before the connection callback
    // arrives.
    private fun startService(action: String) {
        Logger.d(this, "startService")
        context?.apply {
            try {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(Intent(this, PlayerService::class.java))
                } else {
                    startService(Intent(this, PlayerService::class.java))
                }

                val intent = Intent(this, PlayerService::class.java)
                intent.action = action
                bindService(intent, this@Player, Context.BIND_AUTO_CREATE)
                serviceBound = true

            } catch (e: Exception) {
                // From API 31, starting a foreground service from the background throws. That case
                // is logged as a warning and nothing is retried, so playback simply does not
                // start.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ForegroundServiceChecks.isForegroundServiceStartNotAllowed(e)) {
                    Logger.w(this, "Cannot start foreground service whilst app is in the background API 31+")
                } else {
                    Logger.e(this, e)
                }
            }
        }
    }

    // When the flag is false, as with dismissible notifications on a route change or stop, the
    // notification and the service stay alive. The Wi-Fi lock is released and the connectivity
    // handler is cleared in every case.
    private fun stopPlayback(allowExpensiveCancelOperations: Boolean) {
        if(serviceBound) {
            audioFocusHandler.stop()
            config.playerProviderRouter.getCurrentRoute().stop()
        }
        if (allowExpensiveCancelOperations) {
            notificationManager.cancel()
            notificationManager.cleanUp()
            if (serviceBound) stopService()
        }
        wifiLock?.lock(false)
        ipStreamSelector.clearDown()
    }

    // If unbinding throws IllegalArgumentException, the error is logged and serviceBound stays
    // true. The service is still told to stopSelf and the reference is dropped either way.
    private fun stopService() {
        Logger.d(this, "stopService")
        if (serviceBound) {
            context?.apply {
                try {
                    unbindService(this@Player)
                    serviceBound = false

                } catch (e: IllegalArgumentException) {
                    Logger.w(this, e, "Cannot unbind")
                }
            }
        }
        playerService?.stopSelf()
        playerService = null
    }

    fun reportAnalytics(event: AudioEvent, tracker: Tracker) {
        analyticsTracker.updateAnalytics(event, tracker, this, getAudioRoute())
    }

    // Runs on the caller's thread. fireAudioEvent calls it from a main-thread coroutine, so
    // listeners normally run on the main thread.
    fun notifyPlayerEventListeners(event: AudioEvent) {
        for (playerEventListener in playerEventListeners) {
            playerEventListener?.playerEventReceived(event)
        }
    }

    // Each call launches a new main-thread coroutine, so source listeners are called after the
    // setter has returned, not inside it.
    private fun notifyServiceChanged(service: PlaybackItem?) {
        Logger.i(this, "updateListenersForServiceChange $service")
        CoroutineScope(Dispatchers.Main).launch {
            for (sourceListener in serviceChangeListeners) {
                sourceListener.onServiceChanged(service)
            }
        }
    }

    private fun notifySourceChanged(source: MediaSource?) {
        Logger.i(this, "updateListenersForSourceChange $source")
        CoroutineScope(Dispatchers.Main).launch {
            for (sourceListener in serviceChangeListeners) {
                sourceListener.onSourceChanged(source)
            }
        }
    }

    // Only three codes reach the media session: a connection error is reported as fatal, while
    // parse and playback errors are non-fatal. Any other code, including one fromInt cannot map,
    // is dropped. Position and speed are captured at the moment of the error.
    private fun reportError(code: Int, message: String) {
        val errorType: PlayerError? = PlayerError.fromInt(code)
        when(errorType) {
            PlayerError.CONNECTION_ERROR -> MediaSessionHandler.setFatalError(code, message, getPositionMs(), getPlaybackSpeed())
            PlayerError.PLAYLIST_PARSE_ERROR -> MediaSessionHandler.setNonFatalError(code, message, getPositionMs(), getPlaybackSpeed())
            PlayerError.PLAYBACK_ERROR -> MediaSessionHandler.setNonFatalError(code, message, getPositionMs(), getPlaybackSpeed())
            else -> {}
        }
    }

    private fun updateMediaSessionMetadata(detail: NotificationDetail?) {
        if (detail == null) return
        context?.apply {
            MediaSessionHandler.setMediaSessionMetaData(this, config.imageRequestFactory, detail)
        }
    }

    // Skipped when there is no current source, because the session state needs the source's
    // capabilities.
    private fun updateMediaSessionPlaybackState(state: PlaybackState) {
        currentSource?.apply {
            MediaSessionHandler.setMediaSessionPlaybackState(state, getPositionMs(), getPlaybackSpeed(), hasNext(), hasPrevious(), this)
        }
    }

    private fun postPlayerNotification(state: PlaybackState, canSkipForward:Boolean, canSkipBack:Boolean, remoteConnected: Boolean, duration: Long) {
        context?.apply {
            notificationManager.postPlayerStateNotification(
                this,
                state,
                config.imageRequestFactory,
                currentService,
                currentSource,
                canSkipForward,
                canSkipBack,
                remoteConnected,
                config.playerProviderRouter.getNotificationSubTextForCurrentProvider(this),
                duration
            ) }
    }

    // Polling starts on PLAYING and stops on STOPPED or PAUSED. BUFFERING and every other state
    // leave polling as it was.
    private fun manageProgressPolling(state: PlaybackState) {
        if (state == PlaybackState.PLAYING) {
            progressPoller.addProgressCallback(this)
            progressPoller.pollForPosition()
        } else if (state == PlaybackState.STOPPED || state == PlaybackState.PAUSED) {
            progressPoller.removeProgressCallback(this)
            progressPoller.stopPollingForPosition()
            lastProgress = 0
            lastBufferProgress = 0
        }
    }

    // Each wearable update returns early when the app itself is running on a watch, and does
    // nothing when the config has no wearable controller.
    private fun updateWearablePlaybackState(state: PlaybackState) {
        context?.apply {
            if (isWearDevice()) return
        }
        currentSource?.apply {
            config.wearableController?.setPlaybackState(state, getPositionMs(), getPlaybackSpeed(), hasNext(), hasPrevious(), this)
        }
    }

    private fun updateWearableMetadata(detail: NotificationDetail?) {
        context?.apply {
            if (isWearDevice()) return
        }
        detail?.apply {
            config.wearableController?.setMetaData(this)
        }
    }

    private fun updateWearablePlaylist(items: List<PlaybackItem>, idx: Int, playbackItem: PlaybackItem?) {
        context?.apply {
            if (isWearDevice()) return
        }
        config.wearableController?.setPlaylist(items, idx, playbackItem)
    }

    // Listener fan-out and analytics both run later, in a main-thread coroutine, so events reach
    // listeners after this call returns. Analytics are reported only when config.analytics is set.
    fun fireAudioEvent(event: AudioEvent) {
        Logger.i(this, "fireAudioEvent $event")
        CoroutineScope(Dispatchers.Main).launch {
            notifyPlayerEventListeners(event)
            config.analytics?.apply {
                reportAnalytics(event, this)
            }
        }
    }

    private fun createDefaultNotificationDetail(): NotificationDetail? =
        context?.let {
            notificationManager.generateDefaultNotificationDetail(
                currentService,
                getPlaybackState(),
                currentSource?.canPause() ?: false,
                hasNext(),
                hasPrevious(),
                config.playerProviderRouter.isCurrentProviderRemoteConnection(),
                config.playerProviderRouter.getNotificationSubTextForCurrentProvider(it)
            )
        }

    // Wraps the router lookup so that a missing context yields a null bearer instead of a call
    // without one.
    private fun MediaSource.getBearerForSource(routerProvider: CastManager,
                                               service: PlaybackItem,
                                               context: Context?) :
            FailableBearer? = context?.let { routerProvider.getBearerForSource(it, service, this) }

    // Pre-increment: the index moves before the lookup. For example, index 0 in a two-item list
    // becomes 1 and returns item 1. When there is no next item, the index does not change.
    private fun nextService() : PlaybackItem? = if(hasNext()) serviceList?.get(++currentServiceIndex) else null

    // The key prefix must match persistPlaybackPosition. Returns -1 when no value is stored or
    // preferences are still null before init(context).
    private fun restorePlaybackPosition(source: StreamSource): Long {
        val positionMs = preferences?.getLong("playback_position_ms:" + source.getId(), -1) ?: -1
        Logger.d(this, "persistedPlaybackPosition restore :- positionMs : $positionMs")
        return positionMs
    }

    // The item's own advert config takes precedence over the player's. The callback receives a
    // pair of the advert and a flag saying whether an advert request was actually made. The flag
    // is false when there is no config or provider, or when the provider declines. When the
    // provider accepts, the callback may run later, and a PRE_ROLL_LOADING event is first sent
    // through playerEventReceived so the controls show buffering meanwhile.
    private fun loadAdvertForService(playbackItem: PlaybackItem, advertConfig: ((Pair<AdvertMedia?, Boolean>) -> Unit)) {
        val config: AdvertConfig? = playbackItem.advertConfig ?: config.advertConfig
        val provider = config?.advertProvider

        if(config == null || provider == null) {
            advertConfig(Pair(null, false))
            return
        }

        val handled = provider.getAudioAdvertFor(config, playbackItem) {
            advertConfig.invoke(Pair(it, true))
        }
        if (handled) playerEventReceived(AudioEvent(this, EventType.PRE_ROLL_LOADING, playbackState = PlaybackState.BUFFERING))
        else advertConfig(Pair(null, false))
    }

    // Pre-decrement, mirroring nextService: the index moves before the lookup.
    private fun previousService(): PlaybackItem? {
        return if(hasPrevious()) serviceList?.get(--currentServiceIndex)
        else null
    }

    // Returns the bearer the active route is playing, which is null before anything has been
    // routed. play() uses it to choose between resuming and starting over.
    private fun currentBearer(): FailableBearer? {
        return config.playerProviderRouter.getCurrentRoute().getBearer()
    }

    // Each band includes its lower bound and excludes its upper bound, except the third, which
    // runs up to 100. For example, if SECOND.percent were 50 and THIRD.percent 75, progress 60
    // would give SECOND. Values below FIRST.percent or above 100 give NO_QUARTILE.
    private fun quartileForProgress(progress: Int): Quartile {
        var quartile:Quartile
        quartile = if (progress >= Quartile.FIRST.percent && progress < Quartile.SECOND.percent) Quartile.FIRST
        else if (progress >= Quartile.SECOND.percent && progress < Quartile.THIRD.percent) Quartile.SECOND
        else if (progress >= Quartile.THIRD.percent && progress <= 100) Quartile.THIRD
        else Quartile.NO_QUARTILE
        return quartile
    }

    // Recovery runs in stages. First, the next playlist entry generated for the same source is
    // routed. When the playlist is exhausted, the bearer is marked failed with the event's code
    // and message, the source is marked failed, and sourceForService is read again so the item can
    // offer another source. If nothing is left, the terminal error path runs. If there is a next
    // entry but no current source, nothing happens.
    private fun handlePlaybackError(event: AudioEvent) {
        getNotificationDetail()?.apply { updateNotification(this) }
        val nextItem = playlistGenerator.getNextItem()
        // Local copies of the mutable fields allow smart casts and keep one snapshot while
        // playServiceNow changes the fields.
        val currentSource = currentSource
        val currentService = currentService
        if (nextItem != null) {
            if (currentSource != null) startRouting(nextItem, currentSource)
        } else {
            Logger.i(this, "Playlist for source $currentSource exhausted (Source has failed) looking for another source...")
            currentService?.let { service ->
                currentSource?.apply {
                    getBearerForSource(config.playerProviderRouter, service, context)?.setFailed(true, event.data?.getInt("error_code"), event.data?.getString("error_detailed_message"))
                }
            }
            currentSource?.setFailed(true)

            val newSource = currentService?.sourceForService
            if (currentService != null && newSource != null) {
                playServiceNow(currentService, newSource)
            } else {
                handleErrorEvent(event)
            }
        }
    }

    // Pre-roll events are derived only for MediaItemData items. The notification, progress
    // polling, media-session state and wearable state are then all updated from the event's state.
    private fun handlePlaybackEvent(event: AudioEvent) {
        if (currentService is MediaItemData) handlePreRollEvent(event)
        val state      = event.playbackState
        val next       = hasNext()
        val prev       = hasPrevious()
        val connected  = isRemoteConnected()
        val duration   = currentService?.duration ?: -1L

        postPlayerNotification(state, next, prev, connected, duration)
        manageProgressPolling(event.playbackState)
        updateMediaSessionPlaybackState(event.playbackState)
        context?.apply {
            if (!isWearDevice()) updateWearablePlaybackState(event.playbackState)
        }
    }

    // PLAYING first fires STARTED when the route reports 0 progress, or RESUMED otherwise, then
    // fires PRE_ROLL_PLAYING. STOPPED and PAUSED map directly. BUFFERING and other states fire no
    // pre-roll event.
    private fun handlePreRollEvent(event: AudioEvent) {
        val advertEventType: EventType? = when(event.playbackState) {
            PlaybackState.STOPPED -> EventType.PRE_ROLL_STOPPED
            PlaybackState.PAUSED -> EventType.PRE_ROLL_PAUSED
            PlaybackState.PLAYING -> {
                if (getProgress() == 0) fireAudioEvent(AudioEvent(this, EventType.PRE_ROLL_STARTED))
                else fireAudioEvent(AudioEvent(this, EventType.PRE_ROLL_RESUMED))
                EventType.PRE_ROLL_PLAYING
            }
            else -> null
        }

        advertEventType?.let { fireAudioEvent(AudioEvent(this, it)) }
    }

    // The saved position is set to 0 so the finished item starts from the beginning next time. A
    // completed MediaItemData moves straight to the next item through the item's own source
    // choice, with no skip-behaviour check, and is then removed from the list.
    private fun handleCompletion(completedService: PlaybackItem?) {
        lastQuartile = Quartile.NO_QUARTILE
        persistCurrentPlaybackPosition(0)
        if ((completedService is MediaItemData)) {
            fireAudioEvent(AudioEvent(this, EventType.PRE_ROLL_COMPLETE))
            nextService()?.apply {
                setAllSourcesFailedSate(false)
                play( // Play next player item
                    object : NullPlayer() {
                        override fun play(service: PlaybackItem, source: MediaSource) {
                            playServiceNow(service, source)
                        }
                    }
                )
            }
            val completedIdx = serviceList?.indexOf(completedService) ?: -1
            serviceList = serviceList?.toMutableList()?.apply { remove(completedService) }
            // Keeps the index pointing at the item now playing. For example, with [advert, show]
            // at index 0, nextService moves to 1. The advert's index 0 is below 1, so the index
            // drops back to 0 in the new list [show], and hasPrevious becomes false.
            if (completedIdx in 0 until currentServiceIndex) currentServiceIndex--
        } else {
            tryForwardSkip(true)
        }
    }

    // A missing data bundle falls back to UNKNOWN_ERROR, which reportError ignores. The playlist
    // helper is reset so the next play generates a fresh playlist. Connection errors use their own
    // toast text; every other error uses the playback error text. The final event is always
    // TERMINAL_ERROR, preceded by PRE_ROLL_NO_FILL when the failing item is MediaItemData.
    private fun handleErrorEvent(event: AudioEvent) {
        val errorCode: Int? = event.data?.getInt("error_code")
        val errorCodeEnum: PlayerError = errorCode?.let { PlayerError.fromInt(it) } ?: PlayerError.UNKNOWN_ERROR
        val errorMessage: String = event.data?.getString("error_message") ?: ""
        reportError(errorCodeEnum.value, errorMessage)
        playlistGenerator.reset()
        context?.apply {
            when (errorCodeEnum) {
                PlayerError.CONNECTION_ERROR -> {
                    Toast.makeText(this, config.languageStrings.connectionError, Toast.LENGTH_SHORT).show()
                }
                PlayerError.PLAYLIST_PARSE_ERROR -> {
                    Toast.makeText(this, config.languageStrings.playbackError, Toast.LENGTH_SHORT).show()
                }
                else -> {
                    Toast.makeText(this, config.languageStrings.playbackError, Toast.LENGTH_SHORT).show()
                }
            }
        }
        if (currentService is MediaItemData) fireAudioEvent(AudioEvent(this, EventType.PRE_ROLL_NO_FILL))
        fireAudioEvent(AudioEvent(this, EventType.TERMINAL_ERROR))
    }

    private fun initMediaSession() {
        Logger.d(this, "initMediaSession")
        val ctx = context ?: return
        MediaSessionHandler.initMediaSessions(context = ctx)
    }

    // No advert is loaded for MediaItemData items, nor while unbound; in the unbound case
    // playServiceNow only starts the service. When an advert arrives, it is inserted just before
    // the service. For example, [A, B] playing B becomes [A, advert, B], and playback starts at
    // index 1 through play(list, index). A service missing from the list gets index 0 through the
    // coerce.
    private fun playServiceWithAdvert(service: PlaybackItem, source: MediaSource) {
        if(service is MediaItemData || !serviceBound) playServiceNow(service, source)
        else loadAdvertForService(service) {
            val advert = it.first
            if (advert == null) {
                playServiceNow(service, source)
                // The no-fill event is sent only when an advert request was really made, never
                // when no provider was configured.
                if(it.second) fireAudioEvent(AudioEvent(this, EventType.PRE_ROLL_NO_FILL))
            } else {
                Logger.d(this, "Advert found creating a playlist for advert")
                advert.setAdvertLoaded()
                val advertItem = advert.toService(advert.ID, service.imageUrl,service.title, service.description)
                val currentServices: List<PlaybackItem> = serviceList?.let { list ->
                    val currentIdx = (list.indexOf(service)).coerceAtLeast(0)
                    list.toMutableList().apply { add(currentIdx, advertItem) }
                } ?: listOf(advertItem, service)
                val startIdx = (currentServices.indexOf(advertItem)).coerceAtLeast(0)

                updateWearablePlaylist(currentServices, startIdx, advertItem)
                play(currentServices, startIdx)
            }
        }
    }

    private fun isRemoteConnected() : Boolean { return config.playerProviderRouter.isRemoteProviderConnected()}

    // Used when the router itself asks for a pause, so it pauses audio focus and the route
    // directly. pause() instead goes through the router.
    private fun pauseInternal() {
        if(serviceBound) {
            audioFocusHandler.pause()
            config.playerProviderRouter.getCurrentRoute().pause()
        }
    }

    // Clears the source's failed flag, sets the current item and source (which notifies
    // listeners), and stores a provider-built default notification, which may be null. When the
    // service is not bound, only the PLAY action is sent to start it; this call does not route any
    // audio.
    private fun playServiceNow(service: PlaybackItem, source: MediaSource) {
        source.setFailed(false)

        setCurrentService(service)
        setCurrentSource(source)
        setDefaultNotification(config.defaultPlayerNotificationDetailProvider?.getDefaultNotificationDetailFor(service, createDefaultNotificationDetail()))

        if (serviceBound) {
            // addPlayerEventListener ignores duplicates, so this registration on every play keeps
            // the equalizer listed only once.
            config.equalizerManager?.let {
                addPlayerEventListener(it)
            }
            postDefaultNotification(false)
            updateMediaSessionMetadata(notificationManager.currentNotificationDetail)
            updateWearableMetadata(notificationManager.currentNotificationDetail)

            source.getBearerForSource(config.playerProviderRouter, service, context)?.apply {
                generatePlaylistAndPlay(
                    playlistGenerator,
                    this,
                    source,
                    config.playlistInterceptor,
                    config.bearerMediaURLTransformer
                )
            }
        } else {
            startService(PlayerService::class.java.name + ".action.PLAY")
        }
    }

    private fun startRouting(bearer: FailableBearer, source: MediaSource) {
        // Audio focus is requested only when the target route does not manage focus itself. If
        // focus is refused, routing stops before the Wi-Fi lock is taken.
        if (!config.playerProviderRouter.getRouteForStream(bearer).isHandlingAudioFocus() && !audioFocusHandler.play()) return

        wifiLock?.lock(true)
        currentService?.apply {
            MediaSessionHandler.setActive(this@Player)
            config.playerProviderRouter.addRouterEventCallback(this@Player)
            ipStreamSelector.init()
            // The start position comes from the saved position, so a persisted stream resumes
            // where it stopped, while -1 leaves the choice to the route.
            config.playerProviderRouter.play(bearer, source, this, getStartPositionForService(this))
        }
    }

    // A playlist is generated only for a MediaStream bearer that asks for one, playing a
    // StreamSource. Every other bearer is routed directly. In the callback, a parse error is
    // turned into an ERROR event carrying PLAYLIST_PARSE_ERROR, and an empty result leads to
    // stop().
    private fun generatePlaylistAndPlay(playlistHelper: PlaylistHelper, bearer: FailableBearer, source: MediaSource, playlistInterceptor: PlaylistParser?, mediaUrlTransformer: MediaUrlTransformer?) {
        if (!(bearer is MediaStream &&  bearer.shouldProducePlaylist() && source is StreamSource)) startRouting(bearer, source)
        else playlistHelper.generatePlaylistForStream(bearer, source, object: PlaylistHelper.PlaylistCallback {
            override fun onComplete(list: Playlist?, e: Throwable?) {
                if (e != null) {
                    val data = Bundle().apply {
                        putInt("error_code", PlayerError.PLAYLIST_PARSE_ERROR.value)
                        putString("error_message", context?.getString(R.string.playlist_parse_error))
                    }
                    playerEventReceived(AudioEvent(this@Player, AudioEvent.EventType.ERROR, data = data))
                }

                playlistHelper.getNextItem()?.also { startRouting(it, source) }
                    ?: stop()
            }
        }, playlistInterceptor, mediaUrlTransformer)
    }

    // newNotification is true only from onServiceBound, on the first post after binding, and false
    // when playServiceNow refreshes an existing notification. With a stored default detail its
    // fields are used; otherwise the notification is built from the current item.
    private fun postDefaultNotification(newNotification: Boolean) {
        context?.apply {
            val detail = defaultNotificationDetail
            if (detail != null) {
                notificationManager.postDefaultNotification(
                    this,
                    detail.messageTitle,
                    detail.messageText,
                    detail.largeImageUrl,
                    detail.largeImageErrorUrl,
                    detail.largeImageErrorRes,
                    getPlaybackState(),
                    config.imageRequestFactory,
                    hasNext(),
                    hasPrevious(),
                    config.playerProviderRouter.isCurrentProviderRemoteConnection(),
                    config.playerProviderRouter.getNotificationSubTextForCurrentProvider(this),
                    newNotification,
                    duration = currentService?.duration ?: -1L
                )
            } else {
                notificationManager.postDefaultNotification(
                    this,
                    currentService,
                    getPlaybackState(),
                    config.imageRequestFactory,
                    hasNext(), hasPrevious(),
                    config.playerProviderRouter.isCurrentProviderRemoteConnection(),
                    config.playerProviderRouter.getNotificationSubTextForCurrentProvider(this),
                    newNotification
                )
            }
        }
    }

    // Both values travel in the event's bundle, tagged with the current source's type, or UNKNOWN
    // when there is no source.
    private fun notifyProgress(progress: Int, bufferProgress: Int) {
        Bundle().apply {
            putInt("progress", progress)
            putInt("buffer_progress", bufferProgress)
        }.also {
            fireAudioEvent(AudioEvent(this, EventType.PROGRESS, sourceType = currentSource?.sourceType ?: StreamType.UNKNOWN, data = it))
        }
    }

    private fun notifyQuartile(quartile: Quartile) {
        val event: EventType? = when (quartile) {
            Quartile.FIRST           -> EventType.FIRST_QUARTILE
            Quartile.SECOND          -> EventType.SECOND_QUARTILE
            Quartile.THIRD           -> EventType.THIRD_QUARTILE
            else                     -> null
        }
        event?.let { fireAudioEvent(AudioEvent(this, it, sourceType = currentSource?.sourceType ?: StreamType.UNKNOWN)) }
    }

    // The equality check skips persistence and listener calls when the same item is set again. The
    // last item is written to preferences on an IO coroutine; null clears it, and
    // JsonParseException from an unregistered subtype is only logged.
    private fun setCurrentService(service: PlaybackItem?) {
        if (currentService == service) return
        currentService = service

        CoroutineScope(Dispatchers.IO).launch {
            preferences?.apply {
                if (service == null) LastKnownService.clear(this)
                else try {
                    LastKnownService(service).toSettings(this)
                } catch (e: JsonParseException) {
                    Logger.w(this, "Could not persist last played service, did you forget to register a subtype?")
                }
            }
        }

        notifyServiceChanged(service)
    }

    private fun setCurrentSource(source: MediaSource?) {
        if (currentSource == source) return
        currentSource = source
        notifySourceChanged(source)
    }

    ////////////////////////
    /// Playable Methods
    ///////////////////////
    override fun init(service: PlaybackItem, source: MediaSource) {
        // Prepares an item without playing it. The failed flags are cleared, the current item and
        // source are set, and a default notification is built, falling back to a generated one
        // when the provider gives none. The info notification is then posted.
        service.setAllSourcesFailedSate(false)

        setCurrentService(service)
        setCurrentSource(source)

        var detail = config.defaultPlayerNotificationDetailProvider?.getDefaultNotificationDetailFor(service, createDefaultNotificationDetail())
            ?: createDefaultNotificationDetail()

        setDefaultNotification(detail)
        detail?.apply { updateNotification(this) }
    }

    override fun init(services: List<PlaybackItem>, index: Int) {
        // Only the upper bound is checked. An index at or past the end leaves the list, index and
        // current item unchanged.
        if(index < services.size) {
            serviceList = services
            currentServiceIndex = index
            val service = services.get(index)
            service.setAllSourcesFailedSate(false)

            service.sourceForService?.apply {
                init(service, this)
            }

            updateWearablePlaylist(services, index, service)
        }
    }

    override fun play(service: PlaybackItem) {
        // Routing a single item through the list path lets the item choose its own source.
        play(listOf(service),0)
    }

    override fun play(service: PlaybackItem, source: MediaSource) {
        Logger.i(this, "play : $service")

        service.setAllSourcesFailedSate(false)
        // An explicit source replaces the whole list with this one item, so hasNext and
        // hasPrevious both become false.
        serviceList = listOf(service)
        currentServiceIndex = 0
        playServiceWithAdvert(service, source)
    }

    override fun play(services: List<PlaybackItem>, index: Int) {
        Logger.i(this, "play idx $index of $services")
        // As with init, an index at or past the end makes the call a no-op. The item picks a
        // source and calls back into the advert path.
        if(index < services.size) {
            serviceList = services
            currentServiceIndex = index
            val service = services.get(index)
            service.setAllSourcesFailedSate(false)

            updateWearablePlaylist(services, index, service)

            service.play(object : NullPlayer() {
                override fun play(service: PlaybackItem, source: MediaSource) {
                    playServiceWithAdvert(service, source)
                }
            })
        }
    }
    ////////////////////////
    /// End Playable Methods
    ///////////////////////

    ////////////////////////
    /// Controls Methods
    ///////////////////////
    override fun play() {
        Logger.i(this, "play")
        // Resume path. When the route already holds a bearer, the route resumes after audio focus
        // is granted. Otherwise the current item is replayed from the start through play(item),
        // which can insert an advert. While unbound, the service is started only if there is an
        // item to play.
        if(serviceBound) {
            if (currentBearer() != null) {
                if (!config.playerProviderRouter.getCurrentRoute().isHandlingAudioFocus() && !audioFocusHandler.play()) return
                wifiLock?.lock(true)
                return config.playerProviderRouter.getCurrentRoute().play()
            } else {
                currentService?.let { play(it) }
            }
        } else if (currentService != null) startService(PlayerService::class.java.name + ".action.PLAY")
    }

    override fun pause() {
        Logger.i(this, "pause")
        if(serviceBound) {
            config.playerProviderRouter.pause()
        }
    }

    override fun stop() {
        Logger.i(this, "stop")
        if(serviceBound) config.playerProviderRouter.stop()
    }

    override fun clearDown() {
        // The order matters: disconnect any remote, fully stop with notification and service
        // teardown, mark the session inactive, then drop every listener, including the equalizer
        // and wearable controller, before cleaning up the router. Anyone who still needs events
        // must register again afterwards.
        disconnectRemote()
        stopPlayback(true)
        MediaSessionHandler.setInactive(this)

        playerEventListeners.clear()
        serviceChangeListeners.clear()
        config.playerProviderRouter.cleanUp()
    }

    override fun skipForward() {
        tryForwardSkip(false)
    }

    override fun skipBackward() {
        Logger.i(this, "skipBackward")
        // Mirrors tryForwardSkip, but the skip behaviour receives no isAuto flag, so every
        // backward skip is treated the same way.
        if (config.skipBehaviour.shouldSkipBackward(currentService, serviceList)) {
            val previous = previousService()
            if (null != previous) {
                play(serviceList ?: emptyList(), serviceList?.indexOf(previous) ?: 0)
            }
        } else {
            Logger.i(this, "skipping backward not possible based on defined skip behaviour")
        }
    }

    override fun seekTo(positionMs: Long) {
        Logger.i(this, "seekTo $positionMs")
        // A seek needs both a bound service and a seekable source. The SEEK event fires right
        // after the request, not after the route confirms it.
        if(serviceBound) {
            if (currentSource?.canSeek() == true) {
                config.playerProviderRouter.getCurrentRoute().seekTo(positionMs)
                fireAudioEvent(AudioEvent(this@Player, EventType.SEEK))
            }
        }
    }

    override fun seekForward() {
        Logger.i(this, "seekForward")
        if(serviceBound) {
            if (currentSource?.canSeek() == true) {
                    val positionMs = config.playerProviderRouter.getCurrentRoute().getPositionMs()
                    val durationMs = config.playerProviderRouter.getCurrentRoute().getDurationMs()
                    // Example: at position 50000 with duration 60000, an interval of 15000 reaches
                    // 65000, which is past the end, so the player skips forward instead. An
                    // interval of 5000 would seek to 55000.
                    if (positionMs + config.seekForwardIntervalMs > durationMs) skipForward()
                    else {
                        config.playerProviderRouter.getCurrentRoute().seekTo(positionMs + config.seekForwardIntervalMs)
                        fireAudioEvent(AudioEvent(this@Player, EventType.SEEK))
                    }}
        }
    }

    override fun seekBackward() {
        Logger.i(this, "seekBackward")
        if(serviceBound) {
            if (currentSource?.canSeek() == true) {
                    val positionMs = config.playerProviderRouter.getCurrentRoute().getPositionMs()
                    // Example: at position 10000, an interval of 15000 would land at -5000, so the
                    // player skips to the previous item instead. At 20000 it would seek to 5000.
                    if (positionMs - config.seekBackwardIntervalMs < 0) skipBackward()
                    else {
                        config.playerProviderRouter.getCurrentRoute().seekTo(positionMs - config.seekBackwardIntervalMs)
                        fireAudioEvent(AudioEvent(this@Player, EventType.SEEK))
                    }}
        }
    }

    override fun setMute(mute: Boolean) {
        Logger.i(this, "setMute $mute")
        // Unlike the other controls, mute is not gated on the service being bound.
        config.playerProviderRouter.getCurrentRoute().setMute(mute)
    }

    override fun setPlaybackSpeed(playbackSpeed: Float) {
        if(serviceBound) config.playerProviderRouter.setPlaybackSpeed(playbackSpeed)
    }
    ////////////////////////
    /// End Control Methods
    ///////////////////////


    ////////////////////////
    /// Player State Methods
    ///////////////////////
    override fun startRemoteRouteDiscovery() {
        config.playerProviderRouter.startCastDiscovery()
    }

    override fun isRemoteRouteAvailable(): Boolean {
        return config.playerProviderRouter.isRemoteRouteAvailable()
    }

    override fun getVolume(): Float {
        return config.playerProviderRouter.getCurrentRoute().getVolume()
    }

    override fun hasNext(): Boolean {
        // Example: with three items and index 2, 3 < 3 is false, so there is no next item. A null
        // list counts as size 0.
        return currentServiceIndex + 1 < (serviceList?.size ?: 0)
    }

    override fun hasPrevious(): Boolean {
        // The upper check keeps the answer false when the list has shrunk under the index. For
        // example, index 3 with two items gives 2 < 2, which is false.
        return currentServiceIndex > 0 && currentServiceIndex - 1 < (serviceList?.size ?: 0)
    }

    // The old route is stopped, and if it was playing, the current service replays from the start
    // through the advert path on the new route; else the controls are refreshed for the new route.
    override fun onRouteChange(newRouter: Player2<*>, previousRouter: Player2<*>?, isPlaying: Boolean) {
        // With dismissible notifications, the notification and service are kept while the old
        // route stops; otherwise both are torn down.
        stopPlayback(!config.dismissibleNotifications)
        if (isPlaying) currentService?.let { play(it) }
        // The router takes the new route once its listeners return; a notification that stays then shows that route.
        else if (config.dismissibleNotifications) CoroutineScope(Dispatchers.Main).launch { updateControls() }
    }

    override fun routeShouldPause(router: Player2<*>) {
        pauseInternal()
    }

    override fun routeShouldStop(router: Player2<*>) {
        stopPlayback(!config.dismissibleNotifications)
    }

    override fun disconnectRemote() {
        Logger.i(this, "disconnect()")
        config.playerProviderRouter.disconnectRemote()
    }

    override fun getAudioRoute() : String {
        // Checked in a fixed order: a cast route first, then Android Auto, then Bluetooth (only
        // when permission is held), then headphones, with the speaker as the fallback. The label
        // is passed to analytics for every event.
        return if (config.playerProviderRouter.getCurrentRoute() is ChromecastRoute)
            "Chromecast"
        else if (context?.isAndroidAutoConnected() == true)
            "Android Auto"
        else if (context?.let { BluetoothUtils.hasBluetoothPermission(it) } == true && context?.isAudioRoutedThroughBluetooth == true)
            return "Bluetooth"
        else if (context?.isAudioRoutedThroughHeadphones == true)
            "Headphones"
        else "Speaker"
    }
    ////////////////////////
    /// End Player State Methods
    ///////////////////////


    ////////////////////////
    // Notification Methods
    ///////////////////////
    override fun addMediaRouterButton(mediaRouterButton: MediaRouteButton) {
        config.playerProviderRouter.addMediaRouterButton(mediaRouterButton)
    }

    override fun setDefaultNotification(detail: NotificationDetail?) {
        this.defaultNotificationDetail = detail
    }

    // Rebuilds the notification, media-session state and wearable state from the live route state.
    // Unlike handlePlaybackEvent, it does not change polling and emits no pre-roll events.
    override fun updateControls() {
        val state      = getPlaybackState()
        val next       = hasNext()
        val prev       = hasPrevious()
        val connected  = isRemoteConnected()
        val duration   = currentService?.duration ?: -1L
        postPlayerNotification(state, next, prev, connected, duration)

        updateMediaSessionPlaybackState(state)
        context?.apply {
            if (!isWearDevice()) updateWearablePlaybackState(state)
        }
    }

    // After posting the info notification, metadata comes from the manager's current detail when
    // there is one. Otherwise the given detail is merged into the stored default, or used alone
    // when there is no default. Without a context, none of this runs.
    override fun updateNotification(detail: NotificationDetail) {
        context?.apply {
            notificationManager.postServiceInfoNotification(
                this,
                detail.messageTitle,
                detail.messageText,
                detail.largeImage,
                detail.largeImageUrl,
                detail.largeImageErrorUrl,
                detail.largeImageErrorRes,
                config.imageRequestFactory
            )

            notificationManager.currentNotificationDetail?.also {
                updateMediaSessionMetadata(it)
                updateWearableMetadata(it)
            } ?: let {
                val mergedDetail = defaultNotificationDetail?.let { default -> default.merge(detail) } ?: detail
                updateMediaSessionMetadata(mergedDetail)
                updateWearableMetadata(mergedDetail)
            }
        }
    }
    ////////////////////////
    /// End Notification Methods
    ///////////////////////


    ////////////////////////
    // Event listener Methods
    ///////////////////////
    override fun addPlayerEventListener(playerEventListener: PlayerEventListener) {

        // Duplicates are ignored so that repeated registration, such as the equalizer on every
        // play, delivers each event once.
        if (playerEventListeners.contains(playerEventListener)) return

        playerEventListeners.add(playerEventListener)
    }

    override fun removePlayerEventListener(playerEventListener: PlayerEventListener) {
        playerEventListeners.remove(playerEventListener)
    }

    override fun addServiceChangeListener(serviceChangeListener: SourceListener) {
        if (serviceChangeListeners.contains(serviceChangeListener)) return
        serviceChangeListeners.add(serviceChangeListener)
    }

    override fun removeServiceChangeListener(serviceChangeListener: SourceListener) {
        serviceChangeListeners.remove(serviceChangeListener)
    }
    ////////////////////////
    /// End Event listener Methods
    ///////////////////////

    ////////////////////////
    /// Preferences methods
    ////////////////////////
    override fun persistCurrentPlaybackPosition(positionMs: Long) {
        // Persists only when the route's active bearer wants saved positions and the source is a
        // StreamSource. It is called on every progress tick and with 0 on completion.
        currentBearer()?.apply {
            if (!shouldPersistPlaybackPosition()) return
            currentSource?.apply {
                if (this is StreamSource) persistPlaybackPosition(this, positionMs)
            }
        }
    }

    override fun persistPlaybackPosition(streamSource: StreamSource, positionMs: Long) {
        preferences?.apply {
            // The inner apply is Kotlin's scope function around the editor; the trailing apply()
            // is the SharedPreferences commit, which writes asynchronously.
            edit().apply {
                Logger.d(this, "persistPlaybackPosition save :- positionMs : $positionMs")
                putLong("playback_position_ms:" + streamSource.getId(), positionMs)
            }.apply()
        }
    }

    override fun getLastKnownService(): PlaybackItem? {
            // While an item is current it is wrapped directly, with no read from preferences.
            // Otherwise the saved item is read back, giving null when preferences are missing or
            // parsing fails.
            currentService?.apply {
                return LastKnownService(this)
            }

            return preferences?.let {
                try {
                    return LastKnownService.fromSettings(it)
                } catch (e: JsonParseException) {
                    Logger.w(it, "Could load last played service, did you forget to register a subtype?")
                    return null
                }
            }
        }
    ////////////////////////
    /// End Preferences methods
    ////////////////////////

    ////////////////////////
    /// Event listeners
    ///////////////////////
    override fun playerEventReceived(event: AudioEvent) {
        // Every event is first queued to listeners and analytics, then handled here on the
        // caller's thread. PRE_ROLL_LOADING and PLAYBACK both refresh the controls, COMPLETE
        // advances the list, and ERROR runs the fallback chain.
        fireAudioEvent(event)
        when(event.event) {
            EventType.PRE_ROLL_LOADING -> {
                handlePlaybackEvent(event)
            }
            EventType.PLAYBACK -> {
                handlePlaybackEvent(event)
            }
            EventType.COMPLETE -> {
                handleCompletion(currentService)
            }
            EventType.ERROR -> {
                handlePlaybackError(event)
            }
            else               -> { }
        }
    }

    // Called by PlayerService with itself once it is running. The notification manager is
    // initialised with the service before the first notification is posted with newNotification
    // set to true. Router and player callbacks are registered here so that route events start
    // flowing.
    fun onServiceBound(service: PlayerService) {
        Logger.d(this, "onServiceBound")
        playerService = service
        notificationManager.init(service, config)
        postDefaultNotification(true)
        updateMediaSessionMetadata(notificationManager.currentNotificationDetail)
        updateWearableMetadata(notificationManager.currentNotificationDetail)
        config.playerProviderRouter.addRouterEventCallback(this)
        config.playerProviderRouter.addPlayerEventCallback(this)
        serviceBound = true
    }

    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        Logger.d(this, "onServiceConnected")
        // Only marks the service as bound; the binder itself is not used.
        serviceBound = true
    }

    override fun onServiceDisconnected(name: ComponentName) {
        Logger.d(this, "onServiceDisconnected")
        // When the binding drops, the current route is cleaned up; the stored state, such as the
        // item and the list, is kept.
        config.playerProviderRouter.getCurrentRoute().cleanUp()
    }

    override fun onProgressUpdated(time: Long, position: Long, duration: Long, bufferProgress: Int) {
        // Example: if the provider returns the same percentage on two ticks and the buffer value
        // is unchanged, the second tick fires no progress or quartile event. The position is still
        // saved on every tick.
        val progress = progressPoller.getProgressPercent(position, duration)
        if (progress != lastProgress || bufferProgress != lastBufferProgress) {
            lastProgress = progress
            lastBufferProgress = bufferProgress
            val currentQuartile: Quartile = quartileForProgress(progress)
            if (currentQuartile != Quartile.NO_QUARTILE && currentQuartile != lastQuartile) notifyQuartile(currentQuartile)
            lastQuartile = currentQuartile
            notifyProgress(progress, bufferProgress)
        }
        persistCurrentPlaybackPosition(position)
    }
}
