/*
 * Builds the browse tree and media metadata for an automotive media browser: station entries,
 * on-demand features, feeds and items, suggestions and search results. Station, feature and feed
 * data are read from StationRepo, StartupFeedRepo, ODFeedRepo and ScheduleFeedRepo. PlaybackItems
 * are turned into MediaMetadataCompat maps keyed by an argument map's toString, then "|" and a
 * music type, and the maps are wrapped as playable or browsable MediaBrowserCompat.MediaItems. The
 * getODMediaItemsFor builders cache capped item lists and metadata maps per feature or feed ID, so
 * the matching getOnDemand... accessors return null for an ID until its builder has run. init has
 * to run first so StationRepo is set up.
 */
package automotive

import android.content.SharedPreferences
import android.net.Uri
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import androidauto2.PlaybackFacade.getArtUri
import androidauto2.MediaMetadataFactory.MUSIC_TYPE_LIVE
import androidauto2.MediaMetadataFactory.MUSIC_TYPE_OD
import androidauto2.MediaMetadataFactory.createMediaMetaData
import androidauto2.MediaMetadataFactory.createPlayableItem
import androidauto2.MediaMetadataFactory.createPlayableItemsList
import app.elrivia.ElriViaService
import com.renvolia.templateapp.core.od.ODFeedRepo
import com.renvolia.templateapp.core.od.ValvoTro
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.startup.Startup.FeatureType
import com.renvolia.templateapp.core.startup.Startup.Station
import com.renvolia.templateapp.core.startup.Startup.Station.Feature
import com.renvolia.templateapp.core.startup.Startup.Station.Feed
import com.renvolia.templateapp.core.startup.StartupFeedRepo
import app.config.XmlConfigReader
import feed.FeedLoader
import media.playback.PlaybackItem
import media.playback.StreamType
import app.core.feeds.PlayerProviderFactory
import app.core.feeds.StationRepo

/**
 * Library which acts as a central data repository to support automotive
 */
object AutoMediaLibrary {
    /**
     * Prefixes for browsable media IDs; builders join one of them to an argument map's toString
     * with "|", for example MEDIA_ID_ON_DEMAND|{stationId=42}.
     */
    const val MEDIA_ID_STATIONS = "MEDIA_ID_STATIONS"
    const val MEDIA_ID_ON_DEMAND = "MEDIA_ID_ON_DEMAND"
    const val MEDIA_ID_SEARCH = "MEDIA_ID_SEARCH"
    //listing the onDemand audio items
    private val onDemandChannelMediaMetadataItemMap = HashMap<String, HashMap<String, MediaMetadataCompat>>()

    //listing the onDemand audio items
    private val onDemandFeatureMediaMetadataItemMap = HashMap<String, HashMap<String, MediaMetadataCompat>>()
    //listing the stations
    var currentStationsMediaItemMap: HashMap<String, MediaMetadataCompat> = LinkedHashMap<String, MediaMetadataCompat>()

    //listing the search results
    var searchListById = LinkedHashMap<String, MediaMetadataCompat>()

    //listing the suggested items
    var suggestedMediaItemsMap: HashMap<String, MediaMetadataCompat> = LinkedHashMap<String, MediaMetadataCompat>()
    /**
     * Clears down the media library data
     */
    fun clearDown() {
        // Only the two flags are reset; the cached metadata maps, item lists and station maps keep
        // their contents.
        isInitialised = false
        isInitialising = false
    }

    /**
     * Creates a media metadata list based upon an input list of stations
     * @param stations containing the data for the media metadata list
     */
    fun createMediaMetaDataFromStationServices(stations: List<PlaybackItem>): LinkedHashMap<String, MediaMetadataCompat> {
        val mediaMetadataList = LinkedHashMap<String, MediaMetadataCompat>()

        // A station with no id gets "" as its stationId, so it still gets an entry.
        for (contentService in stations) {
            val args = hashMapOf<String, String>().apply {
                this["stationId"] = contentService.id ?: ""
            }
            // With id "42" and an IP source, the key is "{stationId=42}|" followed by
            // MUSIC_TYPE_LIVE; a source type other than IP or IP_OD appends "null". Two stations
            // with the same id and type share one key, so the later one replaces the earlier value
            // while the LinkedHashMap keeps the first insertion position.
            mediaMetadataList[args.toString() + "|" + getMusicType(contentService)] =
                createMediaMetaDataFromService(contentService, args, null)
        }

        return mediaMetadataList
    }
    /**
     * Creates a media metadata list based upon an input list of search results
     * @param items containing the data for the media metadata list
     */
    fun createMediaMetaDataForSearchResults(items: List<PlaybackItem>): LinkedHashMap<String, MediaMetadataCompat> {
        val mediaMetadataList = LinkedHashMap<String, MediaMetadataCompat>()

        for (contentService in items) {
            val id = contentService.id ?: ""
            val args = hashMapOf<String, String>().apply {
                // Search keys use "id" rather than "stationId", so a search entry such as
                // "{id=7}|..." is built differently from a station entry with the same id.
                this["id"] = id
            }
            mediaMetadataList[args.toString() + "|" + getMusicType(contentService)] =
                createMediaMetaDataFromService(contentService, args, null)
        }

        return mediaMetadataList
    }

    /**
     * Creates a media metadata item based upon an input content service object
     * @param item containing the data for the media metadata item
     */
    fun createMediaMetaDataFromService(
        item: PlaybackItem,
        map: HashMap<String, String>,
        title: String? = null
    ): MediaMetadataCompat {
        // The first argument to createMediaMetaData is built the same way the callers build their
        // map keys, so each entry is stored under the string that was passed in with it.
        val musicType =  getMusicType(item)

        // A non-null title overrides the item's own title, and a null description becomes "".
        return createMediaMetaData(
            map.toString() + "|" + musicType,
            item.description ?: "",
            0,
            item.imageUrl,
            title ?: item.title
        )
    }

    /**
     * The keys carry odId, featureId and feedId. Their order in the string follows HashMap
     * iteration, not the order of the put calls, so keys have to be rebuilt with the same map
     * rather than assembled by hand.
     */
    fun createMediaMetaDataFromServices(
        items: List<PlaybackItem>,
        featureId: String,
        feedId: String
    ): LinkedHashMap<String, MediaMetadataCompat> {
        val mediaMetadataList = LinkedHashMap<String, MediaMetadataCompat>()

        for (contentService in items) {
            val args = hashMapOf<String, String>().apply {
                this["odId"] = contentService.id ?: ""
                this["featureId"] = featureId
                this["feedId"] = feedId
            }

            mediaMetadataList[args.toString() + "|" + getMusicType(contentService)] =
                createMediaMetaDataFromService(contentService, args, null)
        }

        return mediaMetadataList
    }

    /**
     * This is the same as the three-argument overload but without feedId. It serves the
     * feature-level getODMediaItemsFor.
     */
    fun createMediaMetaDataFromServices(
        items: List<PlaybackItem>,
        featureId: String
    ): LinkedHashMap<String, MediaMetadataCompat> {
        val mediaMetadataList = LinkedHashMap<String, MediaMetadataCompat>()

        for (contentService in items) {
            val args = hashMapOf<String, String>().apply {
                this["odId"] = contentService.id ?: ""
                this["featureId"] = featureId
            }

            mediaMetadataList[args.toString() + "|" + getMusicType(contentService)] =
                createMediaMetaDataFromService(contentService, args, null)
        }

        return mediaMetadataList
    }

    fun generateBrowsableMediaItem(
        mediaId: String,
        title: String,
    ): MediaBrowserCompat.MediaItem {
        // Browsable items carry no metadata map entry and only open a folder level.
        return MediaBrowserCompat.MediaItem(
            MediaDescriptionCompat.Builder()
                .setMediaId(mediaId)
                .setTitle(title)
                .build(),
            MediaBrowserCompat.MediaItem.FLAG_BROWSABLE
        )
    }

    fun generateBrowsableMediaItem(
        mediaId: String?,
        title: String?,
        imageURI: Uri?
    ): MediaBrowserCompat.MediaItem {
        // Every argument may be null, so a feed or feature without artwork gets an item with no
        // icon.
        return MediaBrowserCompat.MediaItem(
            MediaDescriptionCompat.Builder()
                .setMediaId(mediaId)
                .setTitle(title)
                .setIconUri(imageURI)
                .build(),
            MediaBrowserCompat.MediaItem.FLAG_BROWSABLE
        )
    }


    /**
     * The first list holds the station's on-demand feeds, when ODFeedRepo returns any, and then
     * the schedule feed, when one exists. The second list is created empty and nothing here adds
     * to it.
     */
    fun getContentFeedsForStation(stationId: String): Pair<ArrayList<FeedLoader<out Any>>, ArrayList<FeedLoader<out Any>>> {
        val contentServices =  ArrayList<FeedLoader<out Any>>()
        val fallbacks = ArrayList<FeedLoader<out Any>>()
        ODFeedRepo.getFeedsForStation(stationId)?.let{contentServices.addAll(it)}
        ScheduleFeedRepo.getFeed()?.let{contentServices.add(it)}
        return Pair(contentServices, fallbacks)
    }

    fun getCurrentStation(): Station? {
        return StationRepo.currentStation
    }

    fun getFeatureById(
        stationId: String,
        id: String
    ): Feature? {
        return StartupFeedRepo.getFeatureById(stationId, id)
    }
    /**
     * Feeds without an id are skipped. Each remaining feed becomes a browsable item such as
     * MEDIA_ID_ON_DEMAND|{stationId=..., featureId=..., feedId=...}.
     */
    fun getODChannelsMediaItemsFor(
        feeds: List<Feed>,
        stationId: String,
        featureId: String
    ): List<MediaBrowserCompat.MediaItem> {
        val mediaItems = ArrayList<MediaBrowserCompat.MediaItem>()
        for (feed in feeds) {

            feed.id?.let { feedId ->
                val args =  hashMapOf<String, String>().let {
                        it
                        .apply {
                            this["stationId"] = stationId
                            this["featureId"] = featureId
                            this["feedId"] = feedId
                        }
                }.toString()
                mediaItems.add(
                    generateBrowsableMediaItem(
                        MEDIA_ID_ON_DEMAND + "|" + args,
                        feed.title,
                        feed.thumbnailImageUrl?.let { getArtUri(it) }
                    )
                )
            }
        }
        return mediaItems

    }

    /**
     * A null feature list yields an empty result, and features without an id are skipped. The ID
     * carries stationId and featureId under MEDIA_ID_ON_DEMAND.
     */
    fun getODFeatureMediaItems(stationId: String): List<MediaBrowserCompat.MediaItem> {
        val mediaItems = ArrayList<MediaBrowserCompat.MediaItem>()
        val features = ODFeedRepo.getFeaturesForStation(stationId)

        features?.let{features->

            for(feature in features){
                feature.id?.let{id->
                    mediaItems.add(
                        generateBrowsableMediaItem(
                            MEDIA_ID_ON_DEMAND + "|" + hashMapOf<String, String>().apply {
                                this["stationId"] = stationId
                                this["featureId"] = id
                            }.toString(),
                            feature.title,
                            feature.menuImageUrl?.let { getArtUri(it) }
                        )
                    )
                }

            }
        }
        return mediaItems
    }

    fun getODFeaturesForStation(stationId: String): List<Feature>? {
        return ODFeedRepo.getFeaturesForStation(stationId)
    }

    /**
     * Null or empty repository results return a new empty list and leave the channel caches
     * unchanged. Otherwise the three-argument overload builds the items and refreshes the caches
     * for feedId.
     */
    fun getODMediaItemsFor(
        featureId:String,
        feedId: String
    ): List<MediaBrowserCompat.MediaItem> {
        val odItems = ODFeedRepo.getODItemsForId(featureId, feedId)

        if (odItems == null || odItems.isEmpty()) {
            return ArrayList()
        }
        return getODMediaItemsFor(featureId, feedId, odItems)
    }

    /**
     * This stays null for a feedId until getODMediaItemsFor(featureId, feedId, ...) has run for
     * it.
     */
    fun getOnDemandChannelItemsFor(feedId: String): List<ValvoTro>? {
        return onDemandChannelItems[feedId]
    }

    fun getOnDemandChannelMediaMetadataItemMapFor(feedId: String): HashMap<String, MediaMetadataCompat>? {
        return onDemandChannelMediaMetadataItemMap[feedId]
    }
    //listing the onDemand audio items
    private var onDemandChannelItems = HashMap<String, List<ValvoTro>>()

    //listing the onDemand audio items
    private var onDemandFeatureItems = HashMap<String, List<ValvoTro>>()

    /**
     * This stays null for a featureId until getODMediaItemsFor(featureId, ...) has run for it.
     */
    fun getOnDemandFeatureItemsFor(featureId: String): List<ValvoTro>? {
        return onDemandFeatureItems[featureId]
    }

    /**
     * startSearch replaces this list on each search.
     */
    private var searchResults = ArrayList<PlaybackItem>()

    fun getOnDemandFeatureMediaMetadataItemMapFor(featureId: String): HashMap<String, MediaMetadataCompat>? {
        return onDemandFeatureMediaMetadataItemMap[featureId]
    }



    fun getSearchResults() : List<PlaybackItem>? {
    return null
    }




        /**
         * The shared currentStationsMediaItemMap is replaced with a one-entry map for this station
         * before the item is built, which drops any entries for other stations.
         */
        fun getStationDirectoryStationMediaItem(
            station: Station,
            title: String? = null
        ): MediaBrowserCompat.MediaItem? {
            currentStationsMediaItemMap = createMediaMetaDataFromStationServices(listOf(station))
            return getStationMediaItem(station, title)
        }
    /**
     * This is backed by the private initialising field; clearDown sets it to false.
     */
    var isInitialising: Boolean
        get() = initialising
        set(value) {
            initialising = value
        }
    fun getStationIdx(station: Station): Int{
        return StationRepo.getStationIdx(station)
    }

    /**
     * The item is registered under MEDIA_ID_STATIONS. When createPlayableItem returns null, so
     * does this method.
     */
    fun getStationMediaItem(station: Station, title: String? = null): MediaBrowserCompat.MediaItem?{
        val args = hashMapOf<String, String>().apply {
            this["stationId"] = station.id ?: ""
        }
        val mediaItem = createPlayableItem(
            createMediaMetaDataFromService(station, args, title), MEDIA_ID_STATIONS)
        mediaItem?.let{return it}
        return null
    }
    fun getStations(): List<Station> {
        return StationRepo.getStations()
    }

    fun getStationsMediaItems(): List<MediaBrowserCompat.MediaItem> {

        val mediaItems = ArrayList<MediaBrowserCompat.MediaItem>()
        val stations = StartupFeedRepo.getStations()

        // The whole station map is rebuilt before the loop, so it always matches the list being
        // returned.
        currentStationsMediaItemMap = createMediaMetaDataFromStationServices(stations)
        //Include on demand features
        for (mediaItem in stations) {
            // Stations without on-demand features become playable items. Stations with at least
            // one such feature become browsable folders, so the user can open their features.
            if (StationRepo.getStationFeaturesByType(mediaItem.stationId?:"", FeatureType.ON_DEMAND).isEmpty()) {

            val args = hashMapOf<String, String>().apply {

                this["stationId"] = mediaItem.id ?: ""
            }

                createPlayableItem(
                    createMediaMetaDataFromService(mediaItem, args, null), MEDIA_ID_STATIONS)?.let {
                    mediaItems.add(
                            it)
                }
            }
            else {//if there are ondemand features attached then browsable instead of playable
                // The folder ID is MEDIA_ID_STATIONS|{stationId=...}; a null stationId appears as
                // "null" in that string.
                mediaItems.add(generateBrowsableMediaItem(
                    MEDIA_ID_STATIONS +
                            "|" +
                            hashMapOf<String, String?>().apply {
                                this["stationId"] = mediaItem.stationId
                            }.toString(),
                    mediaItem.name,
                    mediaItem.lockScreenLogoUrl?.let { getArtUri(it) }
                ))
            }
        }
        return mediaItems
    }

    /**
     * Provides the available stations on demand
     * @return a list of media items
     */
    fun getStationsOnDemandBrowsableMediaItems(): List<MediaBrowserCompat.MediaItem> {

        val mediaItems = ArrayList<MediaBrowserCompat.MediaItem>()

        //Include on demand features
        for (mediaItem in StartupFeedRepo.getStations()) {

            // Stations whose feature lookup returns null or an empty list are left out.
            mediaItem.getFeatureByType(FeatureType.ON_DEMAND)
                ?.let { featureList ->

                    if (featureList.isEmpty()) {
                    // This leaves only the let block for this station, so the loop moves on
                    // without adding an item.
                    return@let
                }

            // The ID uses MEDIA_ID_ON_DEMAND, unlike the station list, which uses
            // MEDIA_ID_STATIONS.
            mediaItems.add(generateBrowsableMediaItem(
                MEDIA_ID_ON_DEMAND + "|" + hashMapOf<String, String?>().apply {
                    this["stationId"] = mediaItem.stationId
                }.toString(),
                mediaItem.name,
                mediaItem.lockScreenLogoUrl?.let { getArtUri(it) }
            ))
            }
        }
        return mediaItems
    }


    /**
     * Provides the available on demand features of a station
     * @return a list of media items
     */
   fun getStationsODFeatureMediaItems(stationId:String, prefix:String): List<MediaBrowserCompat.MediaItem> {

        val mediaItems = ArrayList<MediaBrowserCompat.MediaItem>()

       // Features come from ODFeedRepo; a null list gives an empty result, and features without an
       // id are skipped.
       val features =  getODFeaturesForStation(stationId)

       features?.let{

           for(feature in it){

               // These IDs use MEDIA_ID_STATIONS with stationId and featureId. The title puts the
               // prefix first, so a prefix of "Listen" and a title of "News" give "Listen News".
               feature.id?.let{id->
                   mediaItems.add(generateBrowsableMediaItem(
                       MEDIA_ID_STATIONS + "|" + hashMapOf<String, String>().apply {
                           this["stationId"] = stationId
                           this["featureId"] = id
                       }.toString(),
                       "$prefix ${feature.title}",
                       feature.menuImageUrl?.let { getArtUri(it) }
                   ))
               }

           }
       }
        return mediaItems
    }
    /**
     * suggestedMediaItemsMap is replaced before the items are built. Stations for which
     * createPlayableItem returns null are left out of the list but stay in the map.
     */
    fun getSuggestedMediaItems(stations: List<Station>, title: String? = null): List<MediaBrowserCompat.MediaItem> {
        suggestedMediaItemsMap = createMediaMetaDataFromStationServices(stations)
        val mediaItems = ArrayList<MediaBrowserCompat.MediaItem>()
        for (mediaItem in stations) {
            getSuggestionMediaItem(mediaItem, title)?.let {
                mediaItems.add(
                    it
                )
            }
        }
        return mediaItems
    }

    fun getSuggestionMediaItem(station: Station, title: String? = null): MediaBrowserCompat.MediaItem? {
        val args = hashMapOf<String, String>().apply {
            this["stationId"] = station.id ?: ""
        }
        // Suggestions are registered under "__SUGGESTED__" instead of MEDIA_ID_STATIONS, with the
        // same stationId keys as the station list.
        val mediaItem = createPlayableItem(createMediaMetaDataFromService(station, args, title), "__SUGGESTED__")
        mediaItem?.let { return it }
        return null
    }

    /**
     * This makes the same repository call as getODMediaItemsFor(featureId, feedId) but builds
     * nothing and caches nothing.
     */
    fun hasODMediaItemsFor( featureId: String, feedId:String
    ): Boolean {
        val odItems = ODFeedRepo.getODItemsForId(featureId, feedId)

        return !( odItems == null || odItems.isEmpty())
    }

    fun init(
        config: XmlConfigReader,
        appPackageName: String,
        apps1Username: String,
        apps1Password: String,
        appSettings: SharedPreferences,
        studentModeEnabled: Boolean = false,
        playerProviderResolver: PlayerProviderFactory,
        playerConfig: String? = null
    ) {
        // Only the config, credentials, settings and player provider are passed on;
        // studentModeEnabled and playerConfig are not used here.
        StationRepo.init(
            config, appPackageName, apps1Username, apps1Password, appSettings, playerProviderResolver = playerProviderResolver
        )
    }

    fun isCurrentStation(stationId:String):Boolean  {
        return StationRepo.isCurrentStation(stationId)
    }

    var isInitialised: Boolean
        get() = initialised
        set(value) {
            initialised = value
        }

    fun setPrivacyPolicyAccepted() {
        StationRepo.setPrivacyPolicyAccepted()
    }

    /**
     * Each search result is a pair, and only its second element, the PlaybackItem, is kept.
     * On-demand matches come before station matches in the combined list.
     */
    fun startSearch(query: String, elriViaService: ElriViaService) {
        val searchResult = StationRepo.startSearch(query)


        val searchODItems = searchResult.first
        val searchStations = searchResult.second

        val playbackItems = ArrayList<PlaybackItem>()

        if (searchODItems.isNotEmpty()) {

            for (onDemandItem in searchODItems) {
                playbackItems.add(onDemandItem.second)
            }
        }
        if (searchStations.isNotEmpty()){
            for (station in searchStations) {
                playbackItems.add(station.second)
            }
        }
        // The list is stored before the service is notified, so searchResults already holds this
        // query's items when handleSearchResults runs.
        searchResults = playbackItems
        elriViaService.handleSearchResults(query, playbackItems)
    }

    fun switchStationTo(stationId: String) {
        StationRepo.switchStationTo(stationId)
    }
    /**
     * These back isInitialised and isInitialising and start as false.
     */
    private var initialised = false
    private var initialising = false


    /**
     * IP maps to the live type and IP_OD to the on-demand type. Any other source type, or a
     * missing source, gives null, which becomes "null" once it is joined into a key.
     */
    private fun getMusicType(playbackItem: PlaybackItem) =
        playbackItem.sourceForService?.sourceType?.let {
            when(it){
            StreamType.IP ->  MUSIC_TYPE_LIVE
            StreamType.IP_OD -> MUSIC_TYPE_OD
            else ->null
        }
    }

    /**
     * Checks to see if on demand items are available for a feature ID
     * @param featureId,
     * @return whether there are on demand items
     */
    fun hasODMediaItemsFor( featureId: String
    ): Boolean {
        // This uses the feed lookup by featureId and checks that lookup's value, unlike the
        // two-argument overload, which uses getODItemsForId.
        val odItemsList = ODFeedRepo.getODItemsForFeed(featureId)

        return !( odItemsList?.value == null || odItemsList.value?.isEmpty()==true)
    }

    /**
     * Provides the available on demand items for a feature ID
     * @param featureId,
     * @return a list of media items
     */

    fun getODMediaItemsFor( featureId: String
    ): List<MediaBrowserCompat.MediaItem> {
        // A null lookup, a null value or an empty list returns a new empty list without touching
        // the feature caches.
        val odItemsList = ODFeedRepo.getODItemsForFeed(featureId)
        val odItems = odItemsList?.value

        return if (odItems == null || odItems.isEmpty()){ ArrayList() }
        else getODMediaItemsFor(featureId, odItems)
    }

    fun getODMediaItemsFor(
        featureId: String,
        odItems: List<ValvoTro>
    ): List<MediaBrowserCompat.MediaItem> {


        // At most the first 100 items are kept: 250 items give 100 and 30 give 30. subList returns
        // a view backed by odItems, not a copy.
        val cappedODItemsList = odItems.subList(0, odItems.size.coerceAtMost(100))// cap at 100 items
        //Create the itemMap using the cappedList
        val onDemandItemsMap = createMediaMetaDataFromServices(cappedODItemsList, featureId)
        // Both caches are overwritten for this featureId on every call, so the accessors return
        // the result of the latest build.
        onDemandFeatureMediaMetadataItemMap[featureId] = onDemandItemsMap
        onDemandFeatureItems[featureId] = cappedODItemsList
        val args = hashMapOf<String, String>().apply {
            this["featureId"] = featureId
        }
        // Every item of the feature shares the factory ID MEDIA_ID_ON_DEMAND|{featureId=...}.
        val factoryId = MEDIA_ID_ON_DEMAND + "|" + args.toString()
        return createPlayableItemsList(
            onDemandItemsMap,
            factoryId
        )

    }


    fun getODMediaItemsFor(
        featureId: String,
        feedId: String,
        odItems: List<ValvoTro>
    ): List<MediaBrowserCompat.MediaItem> {


        // The same 100-item cap applies here. The caches are keyed by feedId, so two features that
        // share a feedId overwrite each other's entries.
        val cappedODItemsList = odItems.subList(0, odItems.size.coerceAtMost(100))// cap at 100 items
        //Create the itemMap using the cappedList
        val onDemandItemsMap = createMediaMetaDataFromServices(cappedODItemsList, featureId, feedId)
        onDemandChannelMediaMetadataItemMap[feedId] = onDemandItemsMap
        onDemandChannelItems[feedId] = cappedODItemsList
        val args = hashMapOf<String, String>().apply {
            this["featureId"] = featureId
            this["feedId"] = feedId
        }
        // The factory ID carries both featureId and feedId, in HashMap iteration order.
        val factoryId = MEDIA_ID_ON_DEMAND + "|" + args.toString()
        return createPlayableItemsList(
            onDemandItemsMap,
            factoryId
        )

    }

}
