/*
 * Serves the Android Auto media browser for a station app. It answers browse requests with a tree
 * of station and on-demand items, builds the media session queue for the chosen list and starts
 * playback from it. Below the top level, a browse id is split on '|', and its second part is
 * parsed into stationId, featureId and feedId keys that decide how deep the lookup goes. Most load
 * helpers fill one shared list on an IO coroutine and pass it to sendPendingResult. While Android
 * Auto is connected, a provider that adds a return-to-live action replaces the previous
 * custom-action provider, and that provider is put back on disconnect.
 */
package app.elrivia

import android.content.Context
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import analytics3.Analytics
import androidauto.asResourceContentURI
import androidauto2.AndroidAutoBrowserService
import androidauto2.AndroidAutoConfig
import androidauto2.MediaIdHelper
import androidauto2.PlaybackFacade
import androidauto2.QueueHelper
import app.core.feeds.StationRepo
import app.lifecycle3.ActivityLifecycleTracker
import app.transform.ImageTransformFactory
import automotive.AutoMediaLibrary
import com.renvolia.framework.player.Player
import com.renvolia.framework.androidauto.view.activity.androidautolockscreen.AndroidAutoLockScreenActivity
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.startup.Startup
import core.Core
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import media.playback.AudioEvent.PlaybackState
import media.playback.CustomActionProvider
import media.playback.DefaultCustomActionProvider
import media.playback.MediaSource
import media.playback.NotificationDetail
import media.playback.PlaybackItem
import media.playback.StreamType
import mediasession.MediaSessionHandler
import playback2.play

abstract class ElriViaService : AndroidAutoBrowserService() {

    /**
     * Set to the provider that was active when Android Auto connected, and reinstalled on
     * disconnect. If it is still null at disconnect, a new DefaultCustomActionProvider is
     * installed instead.
     */
    private var previousMediaSessionProvider: CustomActionProvider? = null

    /**
     * A single instance per service, installed by onAndroidAutoConnected.
     */
    private val customActionProvider = ReturnToLiveActionProvider()

    /**
     * Puts a return-to-live action ahead of whatever the default provider returns. An IP_OD source
     * gives [return-to-live, defaults...], while any other stream type or a null source gives only
     * the defaults.
     */
    class ReturnToLiveActionProvider : DefaultCustomActionProvider() {
        override fun getCustomActions(context: Context, playbackState: PlaybackState,
                                      positionMs: Long, playbackSpeed: Float,
                                      hasNext: Boolean, hasPrevious: Boolean, sourceType: MediaSource?): List<android.support.v4.media.session.PlaybackStateCompat.CustomAction> {
            val customActions = ArrayList<android.support.v4.media.session.PlaybackStateCompat.CustomAction>()
            // The safe call means a null source gives no return-to-live action.
            if(sourceType?.sourceType == StreamType.IP_OD) {
                val extras = Bundle()
                customActions.add(android.support.v4.media.session.PlaybackStateCompat.CustomAction.Builder(
                    CUSTOM_ACTION_RETURN_TO_LIVE, context.getString(R.string.media_session_custom_action_return_to_live), R.drawable.return_to_live).setExtras(extras).build())
            }
            customActions.addAll(super.getCustomActions(context, playbackState, positionMs, playbackSpeed, hasNext, hasPrevious, sourceType))
            return customActions
        }
    }

    /**
     * No extra hints are attached to the browse root.
     */
    override fun getRootExtras(): Bundle? = null

    /**
     * Adds nothing to the state builder. The return-to-live action reaches the session through
     * ReturnToLiveActionProvider while Android Auto is connected.
     */
    override fun addCustomActions(stateBuilder: PlaybackStateCompat.Builder) {
    }

    /**
     * A null or empty query only gets a spoken message. Any other query is passed to
     * AutoMediaLibrary.startSearch along with this service.
     */
    override fun onSearchNoResults(query: String?, extras: Bundle?) {
        if(query == null || query.isEmpty()) {
            speak("No results were found")
        } else {
            AutoMediaLibrary.startSearch(query, this)
        }
    }

    /**
     * Returns null for every parent id.
     */
    override fun getPageIdForParent(parentId: String): String? = null

    // The first value tells whether the items are delivered later through sendPendingResult
    override fun loadMediaItems(parentMediaId: String): Pair<Boolean, List<MediaBrowserCompat.MediaItem>> {
        // The same list object is returned to the caller and handed to the load helpers. In async
        // branches the caller gets it empty, and a coroutine fills it later before
        // sendPendingResult.
        val mediaItems = mutableListOf<MediaBrowserCompat.MediaItem>()
        // Only the root, the suggested id and unrecognised ids switch this to false.
        var async = true
        when(parentMediaId) {
            "__ROOT__" -> {
                // The root is built on the calling thread from two browsable tabs whose titles
                // come from the language feed.
                Logger.d(this, "OnLoadChildren.ROOT")
                mediaItems.add(AutoMediaLibrary.generateBrowsableMediaItem(
                    "MEDIA_ID_STATIONS",
                    LanguagesFeedRepo.strings.android_auto_station_tab,
                    R.drawable.android_auto_current_station.asResourceContentURI(this)))
                mediaItems.add(AutoMediaLibrary.generateBrowsableMediaItem(
                    "MEDIA_ID_ON_DEMAND",
                    LanguagesFeedRepo.strings.android_auto_on_demand_tab,
                    R.drawable.android_auto_on_demand.asResourceContentURI(this)))
                async = false
            }
            "__SUGGESTED__" -> {
                Logger.d(this, "OnLoadChildren.SUGGESTED")
                // Suggestions are built straight from StationRepo.stations and returned
                // synchronously.
                mediaItems.addAll(AutoMediaLibrary.getSuggestedMediaItems(StationRepo.stations))
                async = false
            }
            "MEDIA_ID_STATIONS" -> {
                // With more than one station the user first picks a station. With one or none,
                // that level is skipped and the current station's directory is shown; if there is
                // no current station, an empty id is passed on.
                CoroutineScope(Dispatchers.IO).launch {
                    if(StationRepo.getNumberOfStations() > 1) {
                        mediaItems.addAll(AutoMediaLibrary.getStationsMediaItems())
                        sendPendingResult(mediaItems)
                    } else {
                        // loadStationDirectory starts its own IO coroutine, so this coroutine ends
                        // as soon as that one is launched.
                        loadStationDirectory(
                            StationRepo.getCurrentStation()?.stationId ?: "", mediaItems)
                    }
                }
            }
            "MEDIA_ID_ON_DEMAND" -> {
                // Mirrors the stations tab. Several stations give a per-station on-demand list,
                // while a single station goes straight to its on-demand features.
                CoroutineScope(Dispatchers.IO).launch {
                    if(StationRepo.getNumberOfStations() > 1) {
                        mediaItems.addAll(AutoMediaLibrary.getStationsOnDemandBrowsableMediaItems())
                        sendPendingResult(mediaItems)
                    } else {
                        loadStationOnDemandFeatures(
                            StationRepo.getCurrentStation()?.stationId ?: "", mediaItems)
                    }
                }
            }
            else -> {
                // Deeper ids have the form "<tab>|<key map>". The on-demand test runs first, so an
                // id containing both tab names is routed as on-demand.
                if(parentMediaId.contains("MEDIA_ID_ON_DEMAND") ||
                    parentMediaId.contains("MEDIA_ID_STATIONS")) {
                    val browseCategories: Array<String> = parentMediaId.split("|").toTypedArray()
                    // Index 1 is read below, so an id without '|' skips all loading.
                    if(browseCategories.size > 1) {
                        val parsedMap = browseCategories[1].toStringMap()
                        val stationId = parsedMap["stationId"]
                        val featureId = parsedMap["featureId"]
                        val feedId = parsedMap["feedId"]
                        // On-demand routing goes by how many keys are present. With stationId,
                        // featureId and feedId it loads that feed's episodes, with stationId and
                        // featureId it loads the feature, and with only stationId it loads the
                        // station's features.
                        if(parentMediaId.contains("MEDIA_ID_ON_DEMAND")) {
                            if(stationId != null && featureId != null && feedId != null) {
                                loadOnDemandEpisodes(stationId, featureId, feedId, mediaItems)
                            } else if(stationId != null && featureId != null) {
                                loadStationOnDemandFeature(stationId, featureId, mediaItems)
                            } else if(stationId != null) {
                                loadStationOnDemandFeatures(stationId, mediaItems)
                            }
                        } else if(parentMediaId.contains("MEDIA_ID_STATIONS")) {
                            // In the stations tab, stationId plus featureId lists capped episodes
                            // across the feature, and stationId alone shows the station directory.
                            if(stationId != null && featureId != null) {
                                loadStationOnDemandEpisodes(stationId, featureId, mediaItems)
                            } else if(stationId != null) {
                                loadStationDirectory(stationId, mediaItems)
                            }
                        }
                    }
                } else {
                    // An unrecognised id returns an empty list synchronously.
                    async = false
                }
            }
        }
        return Pair(async, mediaItems)
    }

    /**
     * Builds the directory of one station: the live station item first, then its on-demand
     * features.
     */
    private fun loadStationDirectory(stationId: String,
                                     mediaItems: MutableList<MediaBrowserCompat.MediaItem>) {
        CoroutineScope(Dispatchers.IO).launch {
            // Features are fetched before the live item because their count decides its title. Any
            // features give it the listen-live title, and none gives a null title.
            val onDemandFeatures = AutoMediaLibrary.getStationsODFeatureMediaItems(
                stationId, LanguagesFeedRepo.strings.podcasts_latest_episode ?: ""
            )
            val listenLiveFeatureTitle = if(onDemandFeatures.isNotEmpty()) {
                LanguagesFeedRepo.strings.listen_live
            } else {
                null
            }
            val station = StationRepo.getStationWithId(stationId)
            // If the station is unknown, or no item is made for it, only the features are sent.
            station?.let {
                AutoMediaLibrary.getStationDirectoryStationMediaItem(it, listenLiveFeatureTitle)?.let {
                    mediaItems.add(it)
                }
            }
            mediaItems.addAll(onDemandFeatures)
            sendPendingResult(mediaItems)
        }
    }

    /**
     * Runs on the caller's thread and collapses one level when it can. No ON_DEMAND features sends
     * the list unchanged. Exactly one goes straight to that feature, using "" if its id is null.
     * Two or more list the features. For example, 1 feature skips the feature list, while 3
     * features show all three.
     */
    private fun loadStationOnDemandFeatures(stationId: String,
                                            mediaItems: MutableList<MediaBrowserCompat.MediaItem>) {
        val feeds = StationRepo.getStationWithId(stationId)?.
        getFeatureByType(Startup.FeatureType.ON_DEMAND)
        if(feeds != null && feeds.isNotEmpty()) {
            if(feeds.size == 1) {
                loadStationOnDemandFeature(stationId, feeds.first().id ?: "", mediaItems)
            } else {
                loadOdFeatures(stationId, mediaItems)
            }
        } else {
            sendPendingResult(mediaItems)
        }
    }

    /**
     * Lists the station's on-demand features on an IO coroutine, then sends the filled list.
     */
    private fun loadOdFeatures(stationId: String,
                               mediaItems: MutableList<MediaBrowserCompat.MediaItem>) {
        CoroutineScope(Dispatchers.IO).launch {
            AutoMediaLibrary.getODFeatureMediaItems(stationId).also {
                mediaItems.addAll(it)
            }
            sendPendingResult(mediaItems)
        }
    }

    /**
     * Collapses one level, like loadStationOnDemandFeatures but for feeds. A missing feature or no
     * feeds sends the list unchanged. One feed goes to its episodes, but only if its id is
     * non-null. Several feeds are shown as channels.
     */
    private fun loadStationOnDemandFeature(stationId: String,
                                           featureId: String,
                                           mediaItems: MutableList<MediaBrowserCompat.MediaItem>) {
        val feeds = AutoMediaLibrary.getFeatureById(stationId, featureId)?.feeds
        if(feeds == null || feeds.isEmpty()) {
            sendPendingResult(mediaItems)
        } else if(feeds.size == 1) {
            val id = feeds.first().id
            if(id != null) {
                loadOnDemandEpisodes(stationId, featureId, id, mediaItems)
            } else {
                sendPendingResult(mediaItems)
            }
        } else {
            loadOdChannels(feeds, stationId, featureId, mediaItems)
        }
    }

    /**
     * Turns the given feeds into channel items on an IO coroutine, then sends them.
     */
    private fun loadOdChannels(feeds: List<Startup.Station.Feed>,
                               stationId: String,
                               featureId: String,
                               mediaItems: MutableList<MediaBrowserCompat.MediaItem>) {
        CoroutineScope(Dispatchers.IO).launch {
            AutoMediaLibrary.getODChannelsMediaItemsFor(feeds, stationId, featureId).also {
                mediaItems.addAll(it)
            }
            sendPendingResult(mediaItems)
        }
    }

    /**
     * Uses items already held by AutoMediaLibrary for this feature and feed when there are any.
     * Otherwise it starts the feed through StationRepo and builds the items in the callback.
     */
    private fun loadOnDemandEpisodes(stationId: String,
                                     featureId: String,
                                     feedId: String,
                                     mediaItems: MutableList<MediaBrowserCompat.MediaItem>) {
        if(AutoMediaLibrary.hasODMediaItemsFor(featureId, feedId)) {
            CoroutineScope(Dispatchers.IO).launch {
                AutoMediaLibrary.getODMediaItemsFor(featureId, feedId).also {
                    mediaItems.addAll(it)
                }
                sendPendingResult(mediaItems)
            }
        } else {
            StationRepo.startODFeed(stationId, featureId, feedId) { odItems ->
                CoroutineScope(Dispatchers.IO).launch {
                    // A null result from the feed still sends the list, so the pending request
                    // gets an answer without episodes.
                    odItems?.let {
                        mediaItems.addAll(AutoMediaLibrary.getODMediaItemsFor(featureId, feedId, it))
                    }
                    sendPendingResult(mediaItems)
                }
            }
        }
    }

    /**
     * Lists episodes across all of a feature's feeds, capped at STATION_ON_DEMAND_MAX_LIST_SIZE.
     * With 25 items, subList(0, min(25, 10)) keeps the first 10, and with 4 items all 4 are kept.
     * The cached path caps the built media items, while the fetch path caps the raw items before
     * they are converted.
     */
    private fun loadStationOnDemandEpisodes(stationId: String,
                                            featureId: String,
                                            mediaItems: MutableList<MediaBrowserCompat.MediaItem>) {
        val feature = StationRepo.getStationFeatureById(stationId, featureId)
        val feeds = feature?.feeds
        // An unknown feature, or one with no feeds, sends the list unchanged.
        if(feature != null && feeds != null && feeds.isNotEmpty()) {
            if(AutoMediaLibrary.hasODMediaItemsFor(featureId)) {
                CoroutineScope(Dispatchers.IO).launch {
                    AutoMediaLibrary.getODMediaItemsFor(featureId).also { list ->
                        mediaItems.addAll(list.subList(0, min(list.size, STATION_ON_DEMAND_MAX_LIST_SIZE)))
                    }
                    sendPendingResult(mediaItems)
                }
            } else {
                StationRepo.startODFeeds(stationId, featureId) { odItems ->
                    CoroutineScope(Dispatchers.IO).launch {
                        odItems?.let {
                            mediaItems.addAll(AutoMediaLibrary.getODMediaItemsFor(featureId, it.subList(0, min(it.size, STATION_ON_DEMAND_MAX_LIST_SIZE))))
                        }
                        sendPendingResult(mediaItems)
                    }
                }
            }
        } else {
            sendPendingResult(mediaItems)
        }
    }

    /**
     * Player and PlaybackFacade are initialised and configured before super.onCreate runs, so the
     * config is already set when the base service starts.
     */
    override fun onCreate() {
        Player.init(this)
        PlaybackFacade.init(applicationContext)
        PlaybackFacade.config = AndroidAutoConfig(
            Player,
            MediaSessionHandler,
            ImageTransformFactory(),
            Analytics,
            ActivityLifecycleTracker,
            lockscreenActivityClass = AndroidAutoLockScreenActivity::class.java
        )
        super.onCreate()
    }

    /**
     * The base class handles every action first. Only the return-to-live action is handled here
     * afterwards.
     */
    override fun handleCustomAction(action: String?, extras: Bundle?) {
        Logger.d(this, "customAction $action, $extras")
        super.handleCustomAction(action, extras)
        if(action == CUSTOM_ACTION_RETURN_TO_LIVE) {
            // Rebuilds the station queue and facade source on coroutines, so that work may not be
            // done yet when the queue size is checked below.
            preLoadCurrentStation()
            AutoMediaLibrary.getCurrentStation()?.let {
                // With more than one queued item, playback starts from the full station list at
                // this station's index. For example, with 5 queued items and the station at index
                // 2, getStations().play(2) runs, and an index of -1 plays nothing. With zero or
                // one item, only the station itself is played.
                if(PlaybackFacade.nowPlayingQueue.playingQueue != null && PlaybackFacade.nowPlayingQueue.playingQueue!!.size > 1) {
                    val idx = AutoMediaLibrary.getStationIdx(it)
                    if(idx >= 0) {
                        AutoMediaLibrary.getStations().play(idx)
                    }
                } else {
                    it.play()
                }
            }
        }
    }

    /**
     * Subclasses report and drive app start-up through these three members.
     */
    abstract override fun isAppInitialising(): Boolean

    abstract override fun isAppInitialised(): Boolean

    abstract override fun initialiseApp()

    /**
     * The current provider must be saved before the new one is set. If the order were swapped, the
     * saved value would be this service's own provider.
     */
    override fun onAndroidAutoConnected() {
        super.onAndroidAutoConnected()
        previousMediaSessionProvider = PlaybackFacade.getMediaSessionCustomActionProvider()
        PlaybackFacade.setMediaSessionCustomActionProvider(customActionProvider)
    }

    /**
     * The provider is put back after Core.handleExitFromTaskRemove runs, with a default one if
     * nothing was saved.
     */
    override fun onAndroidAutoDisconnected() {
        super.onAndroidAutoDisconnected()
        core.Core.handleExitFromTaskRemove()
        PlaybackFacade.setMediaSessionCustomActionProvider(previousMediaSessionProvider ?: DefaultCustomActionProvider())
    }

    /**
     * The list to play from is chosen by the queue's mediaId, not by the item id. The item id only
     * supplies stationId, featureId or feedId through toStringMap.
     */
    override fun playMedia(uniqueMusicID: String, nowPlayingQueue: QueueHelper.NowPlayingQueue, musicType: String) {
        val parsedMap = uniqueMusicID.toStringMap()
        if("MEDIA_ID_STATIONS" == nowPlayingQueue.mediaId
            || "__SUGGESTED__" == nowPlayingQueue.mediaId) {
            // Switches station only when the id differs from the current one. Playback then
            // follows the same rule as return-to-live.
            val stationId = parsedMap["stationId"]
            stationId?.let {
                if(!AutoMediaLibrary.isCurrentStation(it)) {
                    AutoMediaLibrary.switchStationTo(it)
                }
            }
            AutoMediaLibrary.getCurrentStation()?.let {
                if(PlaybackFacade.nowPlayingQueue.playingQueue != null && PlaybackFacade.nowPlayingQueue.playingQueue!!.size > 1) {
                    val idx = AutoMediaLibrary.getStationIdx(it)
                    if(idx >= 0) {
                        AutoMediaLibrary.getStations().play(idx)
                    }
                } else {
                    it.play()
                }
            }
        } else if(nowPlayingQueue.mediaId?.contains("MEDIA_ID_ON_DEMAND") == true){
            // A present feedId selects the channel's items, and featureId alone selects the
            // feature's items. Both start at PlaybackFacade.mCurrentIndexOnQueue. If neither is
            // present, nothing plays.
            val featureId = parsedMap["featureId"]
            val feedId = parsedMap["feedId"]
            if(featureId != null && feedId != null) {
                AutoMediaLibrary.getOnDemandChannelItemsFor(feedId)?.let { services ->
                    services.play(PlaybackFacade.mCurrentIndexOnQueue)
                }
            } else if(featureId != null) {
                AutoMediaLibrary.getOnDemandFeatureItemsFor(featureId)?.let { services ->
                    services.play(PlaybackFacade.mCurrentIndexOnQueue)
                }
            }
        } else if(nowPlayingQueue.mediaId?.contains("MEDIA_ID_SEARCH") == true) {
            val services = AutoMediaLibrary.getSearchResults()
            val index = PlaybackFacade.mCurrentIndexOnQueue
            // The index must fall inside the results. With 3 results, index 3 plays nothing, and
            // index 1 plays the second result.
            if(services != null && services.isNotEmpty() && index < services.size) {
                services[index].let {
                    // A station result becomes the current station before the list is played,
                    // unless it already is.
                    if(it is Startup.Station) {
                        val id = it.id
                        if(id != null && !AutoMediaLibrary.isCurrentStation(id)) {
                            AutoMediaLibrary.switchStationTo(id)
                        }
                    }
                }
                services.play(index)
            }
        }
    }

    /**
     * Both arguments are ignored. The station queue is rebuilt only when the facade has no queue
     * yet or no queue id.
     */
    override fun preLoadQueue(queueItems: ArrayList<MediaSessionCompat.QueueItem>?, currentQueueId: String?) {
        if(PlaybackFacade.nowPlayingQueue.playingQueue == null || PlaybackFacade.nowPlayingQueue.mediaId == null) {
            preLoadCurrentStation()
        }
    }

    /**
     * Makes the current station's list the session queue, with PlaybackFacade pointed at that
     * station. Does nothing if there is no current station.
     */
    private fun preLoadCurrentStation() {
        AutoMediaLibrary.getCurrentStation()?.let { station ->
            CoroutineScope(Dispatchers.IO).launch {
                PlaybackFacade.mCurrentList = AutoMediaLibrary.currentStationsMediaItemMap
                val metadataItems = ArrayList(AutoMediaLibrary.currentStationsMediaItemMap.values)
                station.sourceForService?.let { source ->
                    CoroutineScope(Dispatchers.Main).launch {
                        PlaybackFacade.init(station, source)
                        PlaybackFacade.getCurrentSource()?.let { currentSource ->
                            PlaybackFacade.updateNotification(NotificationDetail())
                            // Marks the session STOPPED at position 0, so the station is shown
                            // without starting playback.
                            PlaybackFacade.setMediaSessionPlaybackState(
                                PlaybackState.STOPPED,
                                currentSource,
                                0L)
                        }
                    }
                }
                setMediaSessionQueue(QueueHelper.convertToQueue(metadataItems), "MEDIA_ID_STATIONS")
                // The queue index is updated only when the station is found in the list, and
                // otherwise keeps its old value.
                val index = AutoMediaLibrary.getStationIdx(station)
                if(index >= 0) {
                    PlaybackFacade.mCurrentIndexOnQueue = index
                }
            }
        }
    }

    /**
     * Needs at least two browse categories from the id. The first one picks which list becomes
     * mCurrentList and the session queue. The queue ids set here are the same strings playMedia
     * tests for. startPlayingQueue runs for any non-null id, even if no queue was set.
     */
    override fun playFromMediaId(mediaId: String?, extras: Bundle?) {
        if(mediaId == null) return
        val values = MediaIdHelper.extractBrowseCategoryFromMediaID(mediaId)
        if(values.size >= 2) {
            val val0 = values[0]
            val val1Map = val0.split("|")
            when {
                val0 == "__SUGGESTED__" -> {
                    // The suggested map is rebuilt from the current stations on every play
                    // request, replacing the earlier one.
                    AutoMediaLibrary.suggestedMediaItemsMap = AutoMediaLibrary.createMediaMetaDataFromStationServices(
                        StationRepo.stations)
                    PlaybackFacade.mCurrentList = AutoMediaLibrary.suggestedMediaItemsMap
                    setMediaSessionQueue(QueueHelper.convertToQueue(
                        ArrayList(AutoMediaLibrary.suggestedMediaItemsMap.values)), "__SUGGESTED__")
                }
                val0 == "MEDIA_ID_STATIONS" -> {
                    PlaybackFacade.mCurrentList = AutoMediaLibrary.currentStationsMediaItemMap
                    setMediaSessionQueue(QueueHelper.convertToQueue(
                        ArrayList(AutoMediaLibrary.currentStationsMediaItemMap.values)), "MEDIA_ID_STATIONS")
                }
                val0.contains("MEDIA_ID_ON_DEMAND") -> {
                    if(val1Map.size > 1) {
                        val parsedMap = val1Map[1].toStringMap()
                        val feedId = parsedMap["feedId"]
                        val featureId = parsedMap["featureId"]
                        // A feedId takes precedence, and featureId is used only when feedId is
                        // absent. The matching id is appended to the queue id after '|'.
                        if(feedId != null) {
                            PlaybackFacade.mCurrentList = AutoMediaLibrary.getOnDemandChannelMediaMetadataItemMapFor(feedId)
                            PlaybackFacade.mCurrentList?.let {
                                setMediaSessionQueue(
                                    QueueHelper.convertToQueue(ArrayList(it.values)),
                                    "MEDIA_ID_ON_DEMAND|$feedId"
                                )
                            }
                        } else if(featureId != null) {
                            PlaybackFacade.mCurrentList = AutoMediaLibrary.getOnDemandFeatureMediaMetadataItemMapFor(featureId)
                            PlaybackFacade.mCurrentList?.let {
                                setMediaSessionQueue(
                                    QueueHelper.convertToQueue(ArrayList(it.values)),
                                    "MEDIA_ID_ON_DEMAND|$featureId")
                            }
                        }
                    }
                }
            }
        }
        startPlayingQueue(mediaId)
    }

    /**
     * An empty result list only gets a spoken message. Otherwise the results become the session
     * queue, and playback starts with the first result.
     */
    fun handleSearchResults(query: String, services: List<PlaybackItem>) {
        if(services.isEmpty()) {
            speak("No results found for $query")
        } else {
            CoroutineScope(Dispatchers.IO).launch {
                // The search map, queue and index are prepared on an IO coroutine before playback
                // is started on the main dispatcher.
                AutoMediaLibrary.searchListById =
                    AutoMediaLibrary.createMediaMetaDataForSearchResults(services)
                val queueItems = ArrayList(QueueHelper.convertToQueue(
                    AutoMediaLibrary.searchListById.values))
                PlaybackFacade.mCurrentList = AutoMediaLibrary.searchListById
                setMediaSessionQueue(queueItems, "MEDIA_ID_SEARCH")
                // Resets the queue position so the queue matches services.play(0) below.
                PlaybackFacade.mCurrentIndexOnQueue = 0
                CoroutineScope(Dispatchers.Main).launch {
                    val playable = services[0]
                    // If the first result is a station, it becomes the current station before
                    // playback starts.
                    if(playable is Startup.Station) {
                        playable.id?.let { stationId ->
                            if(!AutoMediaLibrary.isCurrentStation(stationId)) {
                                AutoMediaLibrary.switchStationTo(stationId)
                            }
                        }
                    }
                    services.play(0)
                }
            }
        }
    }

    companion object {
        /**
         * Sent as the custom action id by ReturnToLiveActionProvider and matched in
         * handleCustomAction.
         */
        const val CUSTOM_ACTION_RETURN_TO_LIVE = ".action.RETURN_TO_LIVE"
        /**
         * Upper bound on episodes per feature in loadStationOnDemandEpisodes.
         */
        const val STATION_ON_DEMAND_MAX_LIST_SIZE = 10
    }
}
