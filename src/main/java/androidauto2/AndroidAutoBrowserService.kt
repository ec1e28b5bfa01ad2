package androidauto2

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Process
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidauto.ConnectionMonitor
import androidauto.isAndroidAutoConnected
import androidx.media.MediaBrowserServiceCompat
import logging.Logger as FrameworkLogger
import logging.Logger
import playback.AppInitializer
import playback.ConnectionCallback
import speech.SpeechManager
import java.util.Locale

/**
 * Base class for the Service that [MediaBrowserCompat] uses to browse a media source hierarchy
 * in Android Auto.
 * An implementing class provides
 *  - the list of available media items in response to a request to browse those items
 *  - playback of a media id
 *  - the page ids used for page view analytics
 *  - the app initialisation.
 * This class handles the MediaSession callbacks, pending directory and playback requests
 * and the connection with Android Auto.
 */
abstract class AndroidAutoBrowserService : MediaBrowserServiceCompat(), AppInitializer {

  enum class ConnectionMode {
    UNSET,
    SUGGESTION,
    CAR
  }

  enum class StartType {
    WARM,
    COLD
  }

  private lateinit var clientPackageName: String
  private var clientUid: Int = -1

  private var playbackState: Int = PlaybackStateCompat.STATE_STOPPED

  // To detect cold start within service lifetime
  private var coldStartPending = true

  private var pendingResult: MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>>? = null
  private var pendingParentId: String? = null

  private var connected = false
  private var connectionMode = ConnectionMode.UNSET

  // Connect to Player facade to manage connection with Android Auto.
  private val connectionCallback: ConnectionCallback = object : ConnectionCallback {
    override fun onConnected() {
      connected = true
      PlaybackFacade.onAndroidAutoConnected()
      onAndroidAutoConnected()
    }

    override fun onDisconnected() {
      connected = false
      PlaybackFacade.onAndroidAutoDisconnected()
      onAndroidAutoDisconnected()
    }
  }

  /**
   * Returns the locale used for speech, which is the default locale.
   */
  protected fun getLocale(): Locale {
    FrameworkLogger.d("getLocale")
    return Locale.getDefault()
  }

  /**
   * Packages that are allowed to browse the media tree.
   */
  private val allowedPackages = listOf(
    "com.google.android.projection.gearhead",
    "com.android.car.media",
    "com.android.car.carlauncher"
  )

  private fun isCallerAllowed(clientUid: Int, clientPackageName: String): Boolean {
    // Below API 31 this is always false, so only a connected Android Auto can admit a client.
    return Build.VERSION.SDK_INT >= 31 && isTrustedCaller(clientPackageName, clientUid)
  }

  /**
   * Returns true if the caller is neither the system uid nor the system UI and is one of the
   * allowed packages or Google search.
   */
  private fun isTrustedCaller(callingPackage: String?, callingUid: Int): Boolean {
    // The system uid and the system UI are rejected outright. Any other caller must be one of the
    // allowed packages or Google search.
    return callingUid != Process.SYSTEM_UID &&
        callingPackage != "com.android.systemui" &&
        (allowedPackages.contains(callingPackage) ||
            callingPackage == "com.google.android.googlequicksearchbox")
  }

  /**
   * Returns true if Android Auto is connected or the last client is a trusted caller.
   */
  private fun isClientSupported(): Boolean {
    // A connected Android Auto admits any caller. Without one, only callers accepted by
    // isCallerAllowed get a root.
    return isAndroidAutoConnected() || isCallerAllowed(clientUid, clientPackageName)
  }

  /**
   * Load the selected directory and fetch its list of available media items.
   */
  private fun loadDirectory(parentId: String, result: MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>>) {
    Logger.d(this, "loadDirectory($parentId)")
    loadMediaItems(parentId).let {
      // first == true means the items arrive later through sendPendingResult.
      if (it.first) { // Use pending listeners pattern to wait for data load.
        pendingParentId = parentId
        pendingResult = result
        Logger.d(this, "Waiting on data...")
        // A replayed request was already detached in onLoadChildren. Detaching again throws
        // IllegalStateException, which is caught here.
        try {
          result.detach()
        } catch (e: IllegalStateException) {
          e.printStackTrace()
        }
      } else { // straight away.
        sendDirectoryResult(it.second, result, parentId)
      }
    }
  }

  private fun sendDirectoryResult(
    list: List<MediaBrowserCompat.MediaItem>,
    result: MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>>,
    parentId: String
  ) {
    // sendResult throws IllegalStateException if this result was already sent. In that case no
    // page view is recorded.
    try {
      Logger.d(
        this,
        "Updating directory ($result) with:\n[${list.joinToString(",\n")}]"
      )
      result.sendResult(list)
      recordPageView(parentId)
    } catch (e: IllegalStateException) {
      e.printStackTrace()
    }
  }

  /**
   * Reports a page view for the given parent id if it maps to a page.
   */
  protected open fun recordPageView(parentId: String) {
    getPageIdForParent(parentId)?.let { PlaybackFacade.onPageView(it) }
  }

  /**
   * Handles the custom actions sent through the media session.
   * @see addCustomActions
   */
  protected open fun handleCustomAction(action: String?, extras: Bundle?) {
    Logger.d(this, "customAction $action, $extras")
    when (action) {
      ".action.AIM_REWIND" -> PlaybackFacade.seekBackward()
      ".action.AIM_FAST_FORWARD" -> PlaybackFacade.seekForward()
    }
  }

  /**
   * Plays the media with the given media id.
   */
  protected abstract fun playFromMediaId(mediaId: String?, extras: Bundle?)

  /**
   * Handles a search request. By default playback stops and a no results message is spoken.
   */
  protected open fun onSearchNoResults(query: String?, extras: Bundle?) {
    // Both search callbacks route here, so by default every search stops playback, even a prepare
    // request.
    PlaybackFacade.stop()
    speak("No results found for $query")
  }

  /**
   * Override this method to add more playback state actions.
   */
  abstract fun addCustomActions(stateBuilder: PlaybackStateCompat.Builder)

  /**
   * Execute the pending directory request, if any.
   */
  protected fun executePendingDirectoryOperations() {
    Logger.d(this, "executePendingDirectoryOperations()")
    // Runs only when both a parent id and a result are stored.
    pendingParentId?.let { parentId ->
      pendingResult?.let { result ->
        Logger.d(this, "executePendingOperations: parentId: $parentId")
        // Cleared first: when the data is still loading, loadDirectory stores the request again for
        // sendPendingResult.
        pendingResult = null
        loadDirectory(parentId, result)
      }
    }
  }

  /**
   * Execute the pending request to start playing content, if any.
   */
  private fun executePendingPlaybackOperations() {
    Logger.d(this, "executePendingPlaybackOperations()")
    // The stored media id is cleared after playing, so it plays once.
    PlaybackFacade.getPendingPlayFromMediaId()?.let { mediaId ->
      Logger.i(mediaId, "Pending play for $mediaId exists, attempting to play media")
      playFromMediaId(mediaId, null)
      PlaybackFacade.clearPendingPlayFromMedia()
    }
  }

  /**
   * Skip to a given music in the queue.
   */
  protected fun skipToItemInQueue(musicId: Long) {
    Logger.d(this, "skipToItemInQueue $musicId")
    // A paused state is reset before playing the chosen item
    if (playbackState == PlaybackStateCompat.STATE_PAUSED) playbackState = PlaybackStateCompat.STATE_STOPPED
    PlaybackFacade.nowPlayingQueue.playingQueue?.let { queue ->
      if (queue.isNotEmpty()) {
        PlaybackFacade.mCurrentIndexOnQueue =
          QueueHelper.getMusicIndexOnQueue(
            queue,
            musicId
          )
        queue[PlaybackFacade.mCurrentIndexOnQueue].description.mediaId?.let {
          // Queue media ids have the form "musicId|musicType"; the pipe is escaped because split
          // takes a regex. For example, "42|song" gives two parts and plays. "42|" gives one part
          // and "a|b|c" gives three, so neither plays.
          val musicIdAndMusicType = it.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
          if (musicIdAndMusicType.size == 2) {
            playMedia(musicIdAndMusicType[0], PlaybackFacade.nowPlayingQueue, musicIdAndMusicType[1])
          }
        }
      }
    }
  }

  /**
   * Skip to next media in the current queue.
   */
  protected fun skipToNext() {
    Logger.d(this, "skipToNext")
    // Skip to next
    PlaybackFacade.mCurrentIndexOnQueue = PlaybackFacade.mCurrentIndexOnQueue + 1

    PlaybackFacade.nowPlayingQueue.playingQueue?.let { queue ->
      if (PlaybackFacade.mCurrentIndexOnQueue >= queue.size) {
        // Skipping past the last item wraps to the first one.
        PlaybackFacade.mCurrentIndexOnQueue = 0
      }
      if (QueueHelper.isIndexPlayable(PlaybackFacade.mCurrentIndexOnQueue, queue)) {
        playbackState = PlaybackStateCompat.STATE_STOPPED
        if (queue.isNotEmpty()) {
          queue[PlaybackFacade.mCurrentIndexOnQueue].description.mediaId?.let {
            val musicIdAndMusicType =
              it.split("\\|".toRegex()).dropLastWhile { part -> part.isEmpty() }
                .toTypedArray()
            if (musicIdAndMusicType.size == 2) {
              playMedia(musicIdAndMusicType[0], PlaybackFacade.nowPlayingQueue, musicIdAndMusicType[1])
            }
          }
        }
      } else {
        Logger.e(
          queue,
          "skipToNext: cannot skip to next. next Index=" +
              PlaybackFacade.mCurrentIndexOnQueue +
              " queue length=" +
              queue.size
        )
        PlaybackFacade.stop()
      }
    }
  }

  /**
   * Skip to previous media in the current queue.
   */
  protected fun skipToPrevious() {
    Logger.d(this, "skipToPrevious")
    // Going before the start clamps rather than wraps: index 0 becomes -1 and then 0, which
    // replays the first item.
    PlaybackFacade.mCurrentIndexOnQueue = PlaybackFacade.mCurrentIndexOnQueue - 1
    PlaybackFacade.nowPlayingQueue.playingQueue?.let { queue ->
      if (PlaybackFacade.mCurrentIndexOnQueue < 0) {
        // Skipping before the first item stays on the first one.
        PlaybackFacade.mCurrentIndexOnQueue = 0
      }
      if (QueueHelper.isIndexPlayable(PlaybackFacade.mCurrentIndexOnQueue, queue)) {
        playbackState = PlaybackStateCompat.STATE_STOPPED
        if (queue.isNotEmpty()) {
          val musicId: String? = queue[PlaybackFacade.mCurrentIndexOnQueue].description.mediaId
          if (musicId != null) {
            val musicIdAndMusicType = musicId.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (musicIdAndMusicType.size == 2) {
              playMedia(musicIdAndMusicType[0], PlaybackFacade.nowPlayingQueue, musicIdAndMusicType[1])
            }
          }
        }
      } else {
        Logger.e(
          queue,
          "skipToPrevious: cannot skip to previous. previous Index=" +
              PlaybackFacade.mCurrentIndexOnQueue +
              " queue length=" +
              queue.size
        )
        PlaybackFacade.stop()
      }
    }
  }

  /**
   * Plays the given music id and music type from the queue.
   */
  protected abstract fun playMedia(musicId: String, queue: QueueHelper.NowPlayingQueue, musicType: String)

  /**
   * MediaSession Callback: where incoming media requests are handled and result in
   * playback state (play, pause, etc) being set on the session.
   */
  private inner class MediaSessionCallback : MediaSessionCompat.Callback() {
    override fun onCustomAction(action: String?, extras: Bundle?) {
      handleCustomAction(action, extras)
    }

    override fun onPlay() {
      PlaybackFacade.play()
    }

    override fun onPause() {
      PlaybackFacade.pause()
    }

    override fun onStop() {
      PlaybackFacade.stop()
    }

    override fun onSkipToNext() {
      skipToNext()
    }

    override fun onSkipToPrevious() {
      skipToPrevious()
    }

    override fun onSkipToQueueItem(queueId: Long) {
      skipToItemInQueue(queueId)
    }

    override fun onPlayFromMediaId(mediaId: String?, extras: Bundle?) {
      Logger.d(this, "playFromMediaId mediaId: $mediaId  extras= $extras")
      // Before initialisation the id is parked in PlaybackFacade and played by onAppInitialised. A
      // page view is recorded only for immediate playback.
      if (isAppInitialised()) {
        if (playbackState == PlaybackStateCompat.STATE_PAUSED) {
          playbackState = PlaybackStateCompat.STATE_STOPPED
        }
        playFromMediaId(mediaId, extras)
        recordPageView("__NOW_PLAYING__")
      } else {
        PlaybackFacade.setPendingPlayFromMediaId(mediaId)
      }
    }

    override fun onPlayFromSearch(query: String?, extras: Bundle?) {
      onSearchNoResults(query, extras)
    }

    // Prepare a request to play based on a search query or filter.
    override fun onPrepareFromSearch(query: String?, extras: Bundle?) {
      onSearchNoResults(query, extras)
    }
  }

  open fun onAppStart(startType: StartType, firstRun: Boolean) {
    Logger.d(this, "onAppStart($startType,$firstRun)")
    // Cleared first, so later warm starts in this instance only log.
    coldStartPending = false
    when (startType) {
      StartType.COLD -> {
        Logger.i(this, "Cold start")
        initialiseApp()
      }
      StartType.WARM -> {
        Logger.i(this, "Warm start")
        // A warm first run skips initialiseApp, so onAppInitialised must be called here to replay
        // the pending requests.
        if (firstRun) {
          Logger.i(this, "First run")
          PlaybackFacade.stop()
          onAppInitialised()
        } else {
          // Possibly coming from configuration change i.e daynight change
          Logger.i(this, "Possibly coming from configuration change i.e daynight change")
        }
      }
    }
  }

  override fun onBind(intent: Intent): IBinder? {
    Logger.d(this, "onBind")
    return super.onBind(intent)
  }

  override fun onCreate() {
    super.onCreate()
    // Set in onCreate so that the token is in place before any onGetRoot call.
    setSessionToken(PlaybackFacade.getMediaSessionToken())
    Logger.d(this, "Media session token set $sessionToken")
  }

  abstract fun getRootExtras():Bundle?

  abstract override fun initialiseApp()

  abstract override fun isAppInitialised(): Boolean

  abstract override fun isAppInitialising(): Boolean

  override fun onGetRoot(
    clientPackageName: String,
    clientUid: Int,
    rootHints: Bundle?
  ): MediaBrowserServiceCompat.BrowserRoot? {
    Logger.i(
      this,
      "onGetRoot: clientPackageName " + clientPackageName +
          ", clientUid " + clientUid + ", rootHints " +
          rootHints
    )
    // Only the presence of the key is checked, not its value. Null hints give "__ROOT__".
    val rootId = when {
      rootHints?.containsKey("android.service.media.extra.SUGGESTED") ?: false -> "__SUGGESTED__"
      else -> "__ROOT__"
    }
    Logger.i(this, "rootId $rootId")
    // These must be stored before isClientSupported runs, because it reads them. clientPackageName
    // is lateinit and would throw if read first.
    this.clientUid = clientUid
    this.clientPackageName = clientPackageName

    Logger.i(this, "isSupportedConnected : ${isClientSupported()}")

    if (isClientSupported()) {
      // Only car mode registers for connection changes. onUnbind removes the callback only in that
      // mode, so the two must stay paired.
      if (rootId == "__ROOT__") {
        Logger.i(this, "Starting in car mode")
        connectionMode = ConnectionMode.CAR
        PlaybackFacade.addConnectionCallback(connectionCallback)
        PlaybackFacade.startMonitoringConnection()
      } else if (rootId == "__SUGGESTED__") {
        Logger.i(this, "Starting in suggestion mode")
        connectionMode = ConnectionMode.SUGGESTION
      } else {
        connectionMode = ConnectionMode.UNSET
      }
      // Nothing is started while initialisation is in progress. coldStartPending is true only
      // until the first onAppStart of this service instance.
      if (!isAppInitialising()) {
        if (!isAppInitialised()) {
          onAppStart(StartType.COLD, coldStartPending)
          coldStartPending = false
        } else {
          // If the app is already initialised when this instance first binds, firstRun is true.
          // onAppInitialised then runs so that pending requests are flushed.
          onAppStart(StartType.WARM, coldStartPending)
        }
      }
      return MediaBrowserServiceCompat.BrowserRoot(rootId, getRootExtras())
    } else {
      // A null root refuses the browser connection.
      return null
    }
  }

  /**
   * Returns the page id used for page view analytics, or null if there is none.
   */
  protected abstract fun getPageIdForParent(parentId: String): String?
  /**
   * Retrieve all media items on the directory specified by the supplied parent ID.
   *
   * @return a [Pair] whose first value is true when the items are delivered later through
   * [sendPendingResult], and whose second value holds the items to send right away otherwise.
   */
  protected abstract fun loadMediaItems(parentMediaId: String): Pair<Boolean, List<MediaBrowserCompat.MediaItem>>

  override fun onLoadChildren(parentId: String, result: MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>>) {
    // Register to handle the contents of the parent item asynchronously. we use the pending
    // listeners pattern
    Logger.d(this, "onLoadChildren($parentId)")
    // Stored before the initialisation check so that executePendingDirectoryOperations can replay
    // this request later. There is one slot, so a newer request replaces an older one.
    pendingParentId = parentId
    pendingResult = result

    if (isAppInitialised()) { // If already initialised fetch media items
      loadDirectory(parentId, result)
    } else { // Otherwise wait until the app is initialised and flush the pending request
      // The result must be detached or sent before onLoadChildren returns.
      result.detach()
    }
  }

  /**
   * Called once the app is initialised: runs the pending directory and playback requests
   * and preloads an empty queue.
   */
  protected open fun onAppInitialised() {
    Logger.d(this, "appInitialised")
    executePendingDirectoryOperations()
    executePendingPlaybackOperations()
    playbackState = PlaybackStateCompat.STATE_STOPPED
    // Null arguments clear both the now-playing queue and the session queue.
    preLoadQueue(null,null)
  }

  /**
   * Sets the queue of the media session.
   */
  protected open fun preLoadQueue(playingQueue: ArrayList<MediaSessionCompat.QueueItem>?, mediaId: String?) {
    Logger.d(this, "preLoadQueue $mediaId")
    setMediaSessionQueue(playingQueue, mediaId)
  }

  /**
   * Sends the given items to the directory request that was waiting on data.
   */
  fun sendPendingResult(mediaItems: List<MediaBrowserCompat.MediaItem>) {
    // Does nothing unless both pending fields are set. Clearing them makes a second call a no-op.
    pendingResult?.let { result ->
      pendingParentId?.let {
        sendDirectoryResult(mediaItems, result, it)
        pendingResult = null
        pendingParentId = null
      }
    }
  }

  override fun onUnbind(intent: Intent): Boolean {
    Logger.d(this, "unBind")
    if (connectionMode == ConnectionMode.CAR) {
      ConnectionMonitor.checkForConnectionChange(this)
      PlaybackFacade.removeConnectionCallback(connectionCallback)
    }
    // Reset on every unbind so that the next onGetRoot decides the mode again.
    connectionMode = ConnectionMode.UNSET
    return super.onUnbind(intent)
  }

  fun setMediaSessionQueue(playingQueue: ArrayList<MediaSessionCompat.QueueItem>?, mediaId: String?) {
    FrameworkLogger.d("Android Auto : setMediaSessionQueue")
    // The now-playing queue and the session queue are set together so that both stay in step.
    PlaybackFacade.nowPlayingQueue.playingQueue = playingQueue
    PlaybackFacade.nowPlayingQueue.mediaId = mediaId
    PlaybackFacade.setMediaSessionQueue(playingQueue)
  }

  protected fun startPlayingQueue(mediaId: String) {
    FrameworkLogger.d("Android Auto : startPlayingQueue")
    PlaybackFacade.nowPlayingQueue.playingQueue?.let { playingQueue ->
      if (playingQueue.isNotEmpty()) { // play the music
        val queueToSet: ArrayList<MediaSessionCompat.QueueItem>? =
          if (playingQueue.size < 2) null else playingQueue
        PlaybackFacade.setMediaSessionQueue(queueToSet)
        val musicId = MediaIdHelper.extractMusicIDFromMediaID(mediaId)
        val musicType = MediaIdHelper.extractMusicTypeFromMediaID(mediaId)
        PlaybackFacade.mCurrentIndexOnQueue =
          QueueHelper.getMusicIndexOnQueue(
            playingQueue,
            "$musicId|$musicType"
          )
        // Plays only when both parts could be extracted from mediaId.
        musicId?.let {
          musicType?.let {
            playMedia(musicId, PlaybackFacade.nowPlayingQueue, musicType)
          }
        }
      }
    }
  }

  /**
   * Mutes playback while the message is spoken.
   */
  protected open fun speak(message: String) {
    Logger.d(this, "speak $message")
    // Playback is unmuted on completion or on error. Both paths must restore sound.
    PlaybackFacade.setMute(true)
    SpeechManager.speak(this, message, object : SpeechManager.UtteranceListener {
      override fun onDone(utteranceId: String) {
        PlaybackFacade.setMute(false)
      }
      override fun onStart(utteranceId: String) { }
      override fun onError(utteranceId: String) { PlaybackFacade.setMute(false) }
    }, getLocale())
  }

  open fun onAndroidAutoConnected() {
    Logger.i(this, "onAndroidAutoConnected")
    // Session callbacks are installed only while Android Auto is connected.
    PlaybackFacade.setMediaSessionCallback(MediaSessionCallback())
    PlaybackFacade.setService(this)
  }

  open fun onAndroidAutoDisconnected() {
    Logger.i(this, "onAndroidAutoDisconnected")
    // Disconnect stops playback and undoes everything onAndroidAutoConnected and car-mode
    // onGetRoot set up.
    PlaybackFacade.stop()
    PlaybackFacade.resetMediaSessionCallback()
    PlaybackFacade.setService(null)
    PlaybackFacade.removeConnectionCallback(connectionCallback)
    PlaybackFacade.stopMonitoringConnection()
  }

  companion object {
    /*
     * CONTENT_STYLE_SUPPORTED is name of the extra.
     */
    const val CONTENT_STYLE_SUPPORTED = "android.media.browse.CONTENT_STYLE_SUPPORTED"
    const val CONTENT_STYLE_BROWSABLE_HINT = "android.media.browse.CONTENT_STYLE_BROWSABLE_HINT"
    const val CONTENT_STYLE_PLAYABLE_HINT = "android.media.browse.CONTENT_STYLE_PLAYABLE_HINT"

    /**
     * Values for the browsable and playable hint keys: 1 shows items as a list, 2 as a grid.
     */
    const val CONTENT_STYLE_LIST_ITEM_HINT_VALUE = 1
    const val CONTENT_STYLE_GRID_ITEM_HINT_VALUE = 2
  }
}
