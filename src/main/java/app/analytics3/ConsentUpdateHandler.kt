/*
 * Sets up the shared Analytics module from the station's analytics entries and adjusts each event
 * it is handed. init builds one provider per recognised analytics type, describes the mapping
 * feed, and registers this object as event interceptor, global value producer and activity and
 * fragment lifecycle callback. Each event gets feature, feed, station and now-playing values from
 * addValuesForEvent, and has podcast types rewritten to track preview or catchup types according
 * to the current player service. Catchup types are turned back into podcast types for the AT
 * Internet provider only. Fragment callbacks emit page navigation events, while onCmpUpdated,
 * setOptIn and the setters change consent and shared state after init.
 */
package app.analytics3

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import app.analytics2.AdobeAnalyticsProvider
import app.analytics2.AdobeConfig
import adobeam.AdobeAmConfig
import adobeam.AdobeAmProvider
import analytics2.AnalyticsEvent2 as AnalyticsEvent
import analytics2.AnalyticsEventListener
import analytics2.AnalyticsProvider
import analytics2.EventValuesContributor
import analytics3.Analytics
import analytics3.AnalyticsConfig
import analytics4.AnalyticsConfig as FirebaseAnalyticsConfig
import analytics4.FirebaseAnalyticsProvider
import atinternet.AtInternetConfig
import atinternet.AtInternetProvider
import app.buildinfo.getBuildConfigIntValue
import com.renvolia.framework.player.Player
import com.renvolia.framework.resource.ResourceManager
import com.renvolia.templateapp.core.od.ValvoTro
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.tracks.NowPlaying
import com.renvolia.templateapp.core.tracks.TracksFeedRepo
import comscore.ComScoreConfig
import comscore.ComScoreProvider
import consent.ConsentProvider
import app.core.feeds.StationRepo
import app.core.R.raw as StyleNames
import app.datetime.toDate
import app.datetime.toDateAsString
import app.core.res.DebugManager
import feed.CachePolicy
import feed.FeedConfig
import gfk.AgentConfig
import gfk.AgentConfigProvider
import gfk.GfkConfig
import gfk.GfkProvider
import gfk.ProgressProvider
import feed.http.HttpFeedProvider
import feed.http.HttpHeaderBuilder
import feed.http.RequestConfig
import app.lifecycle.LifecycleCallbacks
import logging.Logger
import logapi.LogLevel
import piano.PianoConfig
import piano.PianoProvider
import piano.PrivacyOption
import media.playback.PlaybackItem
import app.account.UserProfile
import app.lifecycle3.ActivityLifecycleTracker
import java.util.Locale

// A fully configured Analytics class for the project
object ConsentUpdateHandler : LifecycleCallbacks, EventValuesContributor, AnalyticsEventListener {

    /**
     * Set only through setCurrentFeature and cleared by clearDown; addValuesForEvent reads it
     * together with currentFeed to fill the feature and channel title placeholders.
     */
    private var currentFeature : Startup.Station.Feature? = null
    private var currentFeed : Startup.Station.Feed? = null
    /**
     * The player service seen by the previous event, so a stop event can describe what was playing
     * rather than what the player has moved on to.
     */
    private var lastService : PlaybackItem? = null

    private var pageNames = HashMap<Class<*>, String>()

    /**
     * Supplies the USER_ID value; while null, every event carries an empty user id.
     */
    private var user : UserProfile? = null
    private var consentProvider: ConsentProvider? = null

    /**
     * Each provider field is set only when init meets a matching analytics entry, so the later ?.
     * calls in onCmpUpdated and setOptIn do nothing for types that were never configured.
     */
    private var firebaseProvider : FirebaseAnalyticsProvider? = null
    private var comScoreProvider : ComScoreProvider? = null
    private var adobeProvider : AdobeAnalyticsProvider? = null
    private var atInternetProvider: AtInternetProvider? = null
    private var gfkProvider: GfkProvider? = null
    private var pianoProvider : PianoProvider? = null
    private var adobeAmProvider : AdobeAmProvider? = null

    /**
     * Set by onActivityResult and cleared by the next onFragmentStarted, whatever fragment that
     * is.
     */
    private var awaitingNavigation = false

    /**
     * Created once for the lifetime of the object and given to every GfkConfig that init builds,
     * so setYouTubeProgressProvider can swap the position source without rebuilding providers.
     */
    private val youTubeProgress = YouTubeProgressHolder()

    interface PositionProvider {
        val positionMs: Int
    }

    /**
     * Adapts an optional PositionProvider to the GFK ProgressProvider and reports 0 ms whenever no
     * source is attached.
     */
    class YouTubeProgressHolder : ProgressProvider {
        private var provider: PositionProvider? = null
        override val positionMs: Int
            get() = provider?.positionMs ?: 0

        fun setProgressProvider(provider: PositionProvider?) {
            this.provider = provider
        }
    }

    /**
     * Event types defined by this app on top of the library's EventName values; getEventName gives
     * the name each type is sent under.
     */
    enum class AnalyticsEvent2 : AnalyticsEvent.EventType {
        PAGE_NAVIGATION{override fun getEventName() = "page_navigation"},
        STATION_SHARED{override fun getEventName() = "share_station"},
        TRACK_SHARED{override fun getEventName() = "track_shared"},
        SOCIAL_ITEM_SHARED{override fun getEventName() = "social_item_shared"},
        WEB_PAGE_SHARED{override fun getEventName() = "social_item_shared"},

        TRACK_FAVOURITE_REMOVED {override fun getEventName() = "track_favourite_removed"},
        TRACK_FAVOURITE_ADDED {override fun getEventName() = "track_favourite_added"},

        CONTACT_CALL_SENT{override fun getEventName() = "contact_call_sent"},
        CONTACT_WHATS_APP_SENT {override fun getEventName() = "contact_whats_app_sent"},
        CONTACT_SEND_SMS_SENT {override fun getEventName() = "contact_sms_sent"},
        CONTACT_EMAIL_SENT {override fun getEventName() = "contact_email_sent"},
        CONTACT_RECORDED_MESSAGE_SENT{override fun getEventName() = "contact_send_recording"},
        EXTERNAL_NAVIGATION { override fun getEventName() = "external_navigation"},
        
        ARTICLE_ITEM_SHARE {override fun getEventName() = "share_article"},

        TRACK_PREVIEW_START {override fun getEventName() = "track_preview_start"},
        TRACK_PREVIEW_PAUSE {override fun getEventName() = "track_preview_pause"},
        TRACK_PREVIEW_RESUME {override fun getEventName() = "track_preview_resume"},
        TRACK_PREVIEW_STOP {override fun getEventName() = "track_preview_stop"},
        TRACK_PREVIEW_ERROR {override fun getEventName() = "track_preview_error"},

        CATCHUP_START {override fun getEventName() = "catchup_start"},
        CATCHUP_PAUSE {override fun getEventName() = "catchup_pause"},
        CATCHUP_RESUME {override fun getEventName() = "catchup_resume"},
        CATCHUP_STOP {override fun getEventName() = "catchup_stop"},
        CATCHUP_ERROR {override fun getEventName() = "catchup_error"},

        PODCAST_ITEM_SHARED {override fun getEventName() = "share_podcast"},
        AREA_SET {override fun getEventName() = "area_set"},

        LOGIN_SKIP {override fun getEventName() = "login_skip"}
    }

    /**
     * Placeholder keys for event values; the string, not the constant name, is what has to match,
     * and ARTICLE_CHANNEL_TITLE and USER_ID use strings that differ from their constant names.
     */
    enum class PlaceHolder: AnalyticsEvent.PlaceHolder {
        FEATURE_TITLE{override fun getPlaceHolderName() = "#FEATURE_TITLE#"},
        PODCAST_CHANNEL_TITLE{override fun getPlaceHolderName() = "#PODCAST_CHANNEL_TITLE#"},
        ARTICLE_CHANNEL_TITLE{override fun getPlaceHolderName() = "#RSS_FEED_TITLE#"},
        YOUTUBE_VIDEO_CHANNEL_TITLE{override fun getPlaceHolderName() = "#YOUTUBE_VIDEO_CHANNEL_TITLE#"},
        NOW_PLAYING_STATION_ANALYTICS_ID{override fun getPlaceHolderName() = "#NOW_PLAYING_STATION_ANALYTICS_ID#"},
        SELECTED_STATION_ANALYTICS_ID{override fun getPlaceHolderName() = "#SELECTED_STATION_ANALYTICS_ID#"},

        SCHEDULE_DETAIL_TITLE {override fun getPlaceHolderName() = "#SCHEDULE_DETAIL_TITLE#"},
        ARTICLE_TITLE {override fun getPlaceHolderName() = "#ARTICLE_TITLE#"},
        SELECTED_STATION_NAME{override fun getPlaceHolderName() = "#SELECTED_STATION_NAME#"},
        NOW_PLAYING_STATION_NAME{override fun getPlaceHolderName() = "#NOW_PLAYING_STATION_NAME#"},
        NOW_PLAYING_PODCAST_CHANNEL_TITLE{override fun getPlaceHolderName() = "#NOW_PLAYING_PODCAST_CHANNEL_TITLE#"},
        NOW_PLAYING_PODCAST_PUBLISH_DATE{override fun getPlaceHolderName() = "#NOW_PLAYING_PODCAST_PUBLISH_DATE#"},
        NOW_PLAYING_PODCAST_PUBLISH_DATE_ISO8061{override fun getPlaceHolderName() = "#NOW_PLAYING_PODCAST_PUBLISH_DATE_ISO8061#"},
        NOW_PLAYING_CATCHUP_START_TIME{override fun getPlaceHolderName() = "#NOW_PLAYING_CATCHUP_START_TIME#"},
        NOW_PLAYING_CATCHUP_PROGRAMME_DATE{override fun getPlaceHolderName() = "#NOW_PLAYING_CATCHUP_PROGRAMME_DATE#"},
        NOW_PLAYING_TRACK_TITLE{override fun getPlaceHolderName() = "#NOW_PLAYING_TRACK_TITLE#"},
        NOW_PLAYING_TRACK_ARTIST{override fun getPlaceHolderName() = "#NOW_PLAYING_TRACK_ARTIST#"},
        NOW_PLAYING_PROGRAM_NAME{override fun getPlaceHolderName() = "#NOW_PLAYING_PROGRAM_NAME#"},
        NOW_PLAYING_PROGRAM_START_TIME{override fun getPlaceHolderName() = "#NOW_PLAYING_PROGRAM_START_TIME#"},
        NOW_PLAYING_PROGRAMME_DATE{override fun getPlaceHolderName() = "#NOW_PLAYING_PROGRAMME_DATE#"},
        CAR_PLATFORM{override fun getPlaceHolderName() = "#CAR_PLATFORM#"},

        NOW_PLAYING_TRACK_PREVIEW_TITLE{override fun getPlaceHolderName() = "#NOW_PLAYING_TRACK_PREVIEW_TITLE#"},
        NOW_PLAYING_TRACK_PREVIEW_ARTIST{override fun getPlaceHolderName() = "#NOW_PLAYING_TRACK_PREVIEW_ARTIST#"},

        STATION_NAME {override fun getPlaceHolderName() = "#STATION_NAME#"},

        SOCIAL_TITLE {override fun getPlaceHolderName() = "#SOCIAL_TITLE#"},
        WEBSITE_TITLE {override fun getPlaceHolderName() = "#WEBSITE_TITLE#"},
        TRACK_TITLE {override fun getPlaceHolderName() = "#TRACK_TITLE#"},
        TRACK_ARTIST {override fun getPlaceHolderName() = "#TRACK_ARTIST#"},
        EXTERNAL_URL {override fun getPlaceHolderName() = "#EXTERNAL_URL#"},

        GFK_CONTENT_ID{override fun getPlaceHolderName() = "#GFK_CONTENT_ID#"},
        USER_ID{ override fun getPlaceHolderName() = "#UID#"},
        PODCAST_TITLE{ override fun getPlaceHolderName() = "#PODCAST_TITLE#"},
        AREA_NAME{override fun getPlaceHolderName() = "#AREA_NAME#"}
    }

    // Supplies the title of the current feature.
    private fun addFeatureTitle(feature : Startup.Station.Feature?, map: HashMap<AnalyticsEvent.PlaceHolder, String>){
        // A null feature or title still writes the key, with an empty string.
        val t = feature?.title ?: ""
        map[PlaceHolder.FEATURE_TITLE] = t
    }

    // Supplies the title of the current feed under the place holder matching the feature type.
    private fun addChannelTitle(feed: Startup.Station.Feed?, feature: Startup.Station.Feature?, map: HashMap<AnalyticsEvent.PlaceHolder, String>){
        val t = feed?.title ?: ""
        // Only on-demand, RSS and YouTube features write a channel title; any other type, or a
        // null feature, leaves all three keys out of this event's values.
        when(feature?.type){
            Startup.FeatureType.ON_DEMAND ->{
                map[PlaceHolder.PODCAST_CHANNEL_TITLE] = t
            }
            Startup.FeatureType.RSS ->{
                map[PlaceHolder.ARTICLE_CHANNEL_TITLE] = t
            }
            Startup.FeatureType.YOUTUBE ->{
                map[PlaceHolder.YOUTUBE_VIDEO_CHANNEL_TITLE] = t
            }
            else -> {

            }
        }
    }

    // Provide key values pairs for the place holders found in the mapping file.
    private fun addStationAndPlayingValues(event: AnalyticsEvent){
        val values = event.values

        // Written as the same constant on every event, whatever the current platform.
        values[PlaceHolder.CAR_PLATFORM] = "Android Auto"

        values[PlaceHolder.SELECTED_STATION_ANALYTICS_ID] = StationRepo.getCurrentStationAnalyticId()?:""
        values[PlaceHolder.SELECTED_STATION_NAME] = StationRepo.getCurrentStation()?.name?:""
        values[PlaceHolder.USER_ID] = user?.userID ?: ""

        // use the previous service for stop events
        val currentService = if(event.eventType.isStop)
                                // Example: a start event while an Episode plays stores that
                                // Episode in lastService; if the player then switches to a
                                // station, the stop event still reports the Episode's title and
                                // times.
                                lastService
                            else {
                                Player.getCurrentService()
                            }

        // save the current active service
        lastService = Player.getCurrentService()

        // Every local starts empty and is written to the map after the when, so each event carries
        // all of these keys, with empty values for those the current service type does not
        // provide.
        var podcastTitle = ""
        var publishDate = ""
        var publishDateISO8061 = ""
        var trackArtist = ""
        var trackTitle  = ""
        var channelTitle = ""
        var stationName = ""
        var startTime = ""
        var programmeDate = ""
        var channelAnalyticId = ""
        var gfkContentId = ""

        // The when has no else branch, so a null service or any other type leaves every
        // service-derived value empty.
        when(currentService){
            is ValvoTro -> {
                podcastTitle = currentService.title ?: ""
                publishDate = currentService.publishDate ?: ""
                // The publish date is parsed and reformatted as yyyy-MM-dd using the station's
                // language tag; when parsing yields null the ISO value is empty while the raw
                // publishDate is still sent.
                publishDateISO8061 = currentService.publishDate?.toDate()?.toDateAsString(
                    Locale.forLanguageTag(StationRepo.getLanguageCode()), "yyyy-MM-dd") ?: ""
                channelTitle = currentService.feed.title  ?: ""
            }
            is Episode ->{
                podcastTitle = currentService.title ?: ""
                startTime = currentService.startTime ?: ""
                programmeDate = currentService.programmeDate ?: ""
            }
            is NowPlaying ->{
                trackArtist = currentService.trackArtist ?: ""
                trackTitle = currentService.trackTitle ?: ""
            }
            is Startup.Station ->{
                stationName = currentService.title ?: ""
                channelAnalyticId = currentService.getStationAnalyticsId() ?: ""
                // The station's custom value under content_id becomes GFK_CONTENT_ID; stations
                // without it send an empty string.
                gfkContentId = currentService.getStationAnalyticsCustomValue("content_id") ?: ""
            }
        }

        // This key comes from the library's PlaceHolderName rather than this file's enum, and it
        // also carries the title of a catchup Episode.
        values[AnalyticsEvent.PlaceHolderName.NOW_PLAYING_PODCAST_TITLE] = podcastTitle
        values[PlaceHolder.NOW_PLAYING_PODCAST_PUBLISH_DATE] = publishDate
        values[PlaceHolder.NOW_PLAYING_PODCAST_PUBLISH_DATE_ISO8061] = publishDateISO8061
        values[PlaceHolder.NOW_PLAYING_PODCAST_CHANNEL_TITLE] = channelTitle
        values[PlaceHolder.NOW_PLAYING_STATION_ANALYTICS_ID] = channelAnalyticId
        values[PlaceHolder.NOW_PLAYING_STATION_NAME] = stationName
        // Track title and artist come from the tracks feed whatever the player is doing, whereas
        // the preview values further down come only from a NowPlaying service; during a station
        // stream the first pair can be filled while the preview pair is empty.
        values[PlaceHolder.NOW_PLAYING_TRACK_TITLE] = TracksFeedRepo.getCurrentNowPlaying()?.trackTitle?:""
        values[PlaceHolder.NOW_PLAYING_TRACK_ARTIST] = TracksFeedRepo.getCurrentNowPlaying()?.trackArtist?:""
        // The current show is looked up once for each of the three values.
        values[PlaceHolder.NOW_PLAYING_PROGRAM_NAME] = ScheduleFeedRepo.getCurrentShow()?.episodeTitle?:""
        values[PlaceHolder.NOW_PLAYING_PROGRAM_START_TIME] = ScheduleFeedRepo.getCurrentShow()?.startTime?:""
        values[PlaceHolder.NOW_PLAYING_PROGRAMME_DATE] = ScheduleFeedRepo.getCurrentShow()?.programmeDate?:""
        values[PlaceHolder.NOW_PLAYING_TRACK_PREVIEW_TITLE] = trackTitle
        values[PlaceHolder.NOW_PLAYING_TRACK_PREVIEW_ARTIST] = trackArtist
        values[PlaceHolder.NOW_PLAYING_CATCHUP_START_TIME] = startTime
        values[PlaceHolder.NOW_PLAYING_CATCHUP_PROGRAMME_DATE] = programmeDate
        values[PlaceHolder.GFK_CONTENT_ID] = gfkContentId
    }

    // Refactors Catchup events to be Podcast events
    private fun mapCatchupToPodcast(event: AnalyticsEvent){
        // Inverse of mapPodcastToCatchup; types outside the five catchup values pass through
        // unchanged.
        val eventType = event.eventType

        if(eventType == AnalyticsEvent2.CATCHUP_START){
            event.eventType = AnalyticsEvent.EventName.PODCAST_START
        }
        else if(eventType == AnalyticsEvent2.CATCHUP_STOP){
            event.eventType = AnalyticsEvent.EventName.PODCAST_STOP
        }
        else if(eventType == AnalyticsEvent2.CATCHUP_PAUSE){
            event.eventType = AnalyticsEvent.EventName.PODCAST_PAUSE
        }
        else if(eventType == AnalyticsEvent2.CATCHUP_RESUME){
            event.eventType = AnalyticsEvent.EventName.PODCAST_RESUME
        }
        else if(eventType == AnalyticsEvent2.CATCHUP_ERROR){
            event.eventType = AnalyticsEvent.EventName.PODCAST_ERROR
        }
    }

    // Refactors Podcast events to be Catchup events
    private fun mapPodcastToCatchup(event: AnalyticsEvent){
        // Used when the player is on an Episode; non-podcast types are left as they are.
        val eventType = event.eventType

        if(eventType == AnalyticsEvent.EventName.PODCAST_START){
            event.eventType = AnalyticsEvent2.CATCHUP_START
        }
        else if(eventType == AnalyticsEvent.EventName.PODCAST_STOP){
            event.eventType = AnalyticsEvent2.CATCHUP_STOP
        }
        else if(eventType == AnalyticsEvent.EventName.PODCAST_PAUSE){
            event.eventType = AnalyticsEvent2.CATCHUP_PAUSE
        }
        else if(eventType == AnalyticsEvent.EventName.PODCAST_RESUME){
            event.eventType = AnalyticsEvent2.CATCHUP_RESUME
        }
        else if(eventType == AnalyticsEvent.EventName.PODCAST_ERROR){
            event.eventType = AnalyticsEvent2.CATCHUP_ERROR
        }
    }

    // Refactors Podcast events to be Track Previews
    private fun mapPodcastToTrackPreview(event: AnalyticsEvent){
        // Used when the player is on a NowPlaying item, so a podcast start on a track preview is
        // sent as TRACK_PREVIEW_START.
        val eventType = event.eventType

        if(eventType == AnalyticsEvent.EventName.PODCAST_START){
            event.eventType = AnalyticsEvent2.TRACK_PREVIEW_START
        }
        else if(eventType == AnalyticsEvent.EventName.PODCAST_STOP){
            event.eventType = AnalyticsEvent2.TRACK_PREVIEW_STOP
        }
        else if(eventType == AnalyticsEvent.EventName.PODCAST_PAUSE){
            event.eventType = AnalyticsEvent2.TRACK_PREVIEW_PAUSE
        }
        else if(eventType == AnalyticsEvent.EventName.PODCAST_RESUME){
            event.eventType = AnalyticsEvent2.TRACK_PREVIEW_RESUME
        }
        else if(eventType == AnalyticsEvent.EventName.PODCAST_ERROR){
            event.eventType = AnalyticsEvent2.TRACK_PREVIEW_ERROR
        }
    }

    /**
     * The three helpers write disjoint keys into the same map, so their order does not change the
     * values; addStationAndPlayingValues also updates lastService as a side effect on every call.
     */
    override fun addValuesForEvent(event: AnalyticsEvent) {
        addFeatureTitle(currentFeature, event.values)
        addChannelTitle(currentFeed, currentFeature, event.values)
        addStationAndPlayingValues(event)
    }

    /**
     * Unregisters the lifecycle callbacks and resets the feature, feed, pending navigation and
     * user; provider fields, page names and lastService keep their values until the next init.
     */
    fun clearDown(){
        ActivityLifecycleTracker.removeFragmentLifeCycleCallback(this)
        ActivityLifecycleTracker.removeActivityLifeCycleCallback(this)
        currentFeature = null
        currentFeed = null
        awaitingNavigation = false
        user = null
    }

    // INITIALISATION
    fun init(
        application: Application?,
        analytics: List<Startup.Analytics>,
        analytics_mapping_file_url: String,
        pageMap: HashMap<Class<*>, String>,
        userProfile: UserProfile? = null,
        consentProvider: ConsentProvider? = null
    ){

        // Can be called again with new entries: pageNames, user and consentProvider are replaced,
        // and a provider field is overwritten only when its type appears in the new list.
        Logger.d(this, "init")

        pageNames = pageMap

        user = userProfile
        this.consentProvider = consentProvider

        // create provider instances
        val providers = ArrayList<AnalyticsProvider>()


        // Only Adobe entries add to this map, keyed by their provider instance.
        val additionalGlobalParameters = HashMap<AnalyticsProvider, HashMap<String, String>>()

        // Two entries of the same type each add a provider to the list, but the field keeps only
        // the later instance.
        for(analytic in analytics) {

            // no longer using Google analytics
            when(analytic.type){
                Startup.AnalyticsType.FIREBASE -> {
                    Logger.i(this, "App configured for Firebase analytics")
                    firebaseProvider = FirebaseAnalyticsProvider()
                    firebaseProvider?.config = FirebaseAnalyticsConfig()
                    // The !! cannot fail here because the field was assigned two lines above.
                    providers.add(firebaseProvider!!)
                }
                Startup.AnalyticsType.COMSCORE -> {
                    Logger.i(this, "App configured for ComScore analytics")
                    comScoreProvider = ComScoreProvider()

                    // A missing publisher id is passed as an empty account id; the track preview
                    // start and stop types are given to ComScoreConfig as its two event lists.
                    val accountId = analytic.publisherId ?: ""

                    comScoreProvider?.config =
                        ComScoreConfig(
                            accountId,
                            listOf(AnalyticsEvent2.TRACK_PREVIEW_START),
                            listOf(AnalyticsEvent2.TRACK_PREVIEW_STOP))
                    providers.add(comScoreProvider!!)
                }
                Startup.AnalyticsType.ADOBE -> {
                    Logger.i(this, "App configured for Adobe analytics")
                    adobeProvider = AdobeAnalyticsProvider()
                    adobeProvider?.config = AdobeConfig()
                    providers.add(adobeProvider!!)

                    // extract the custom parameters
                    val params = HashMap<String, String>()
                    // Null keys and values become empty strings, so several null keys collapse
                    // into one "" entry, and a repeated key keeps its last value.
                    if (analytic.customParameters != null) {
                        for (cp in analytic.customParameters!!) {
                            val key = cp.key ?: ""
                            val value = cp.value ?: ""
                            params[key] = value
                        }
                    }
                    additionalGlobalParameters[adobeProvider!!] = params
                }
                Startup.AnalyticsType.ATINTERNET -> {
                    Logger.i(this, "App configured for ATInternet analytics")
                    atInternetProvider = AtInternetProvider()

                    // The site value is seeded first, so a config parameter also named site
                    // overrides it.
                    val globalParams = hashMapOf<String, Any>("site" to (analytic.accountId ?: ""))
                    if(analytic.configParameters != null){
                        for(ak in analytic.configParameters!!){
                            val key = ak.key
                            val value = ak.value

                            if(key == null || value == null)
                                continue

                            // Entries flagged as boolean strings are stored as Boolean: "true" in
                            // any letter case gives true and every other string gives false;
                            // entries with a null key or value are skipped.
                            if(ak.isValueStringBoolean())
                                globalParams.put(key, (value as String).toBoolean())
                            else
                                globalParams.put(key, value)
                        }
                    }


                    atInternetProvider!!.config = AtInternetConfig(globalParams)
                    providers.add(atInternetProvider!!)

                }
                Startup.AnalyticsType.GOOGLE -> {
                    // No provider is created for this type, so it adds nothing to the list.
                    Logger.w(this, "App configured for the now deprecated Google analytics. No events will be recorded for Google analytics.")
                }
                Startup.AnalyticsType.GFK -> {

                    // The GFK provider is handed a Handler bound to the main looper.
                    gfkProvider = GfkProvider(Handler(Looper.getMainLooper()))

                    // The agent config is built inside the callback rather than here, so the
                    // station and URL are read each time newAgentConfigInstance is invoked, not
                    // once at init.
                    gfkProvider?.config = GfkConfig(Player, object: AgentConfigProvider {
                        override fun newAgentConfigInstance(): AgentConfig {

                            // append the opt-in flag to the init URL
                            val geoIpUrl = analytic.initURL?.let {
                                // appendQueryParameter keeps any existing query: a URL with no
                                // query gains ?optIn=true and one with a query gains &optIn=true;
                                // a null init URL gives an empty string.
                                Uri.parse(it)?.buildUpon()?.appendQueryParameter("optIn", "true")
                                ?.toString() } ?: ""

                            // The id comes from the station current when the callback runs, or is
                            // empty if there is none.
                            val id = StationRepo.getCurrentStation()?.getStationAnalyticsCustomValue("media_id_android") ?: ""


                            return AgentConfig(geoIpUrl, id)

                        }
                    }, youTubeProgress)
                    providers.add(gfkProvider!!)
                }

                Startup.AnalyticsType.ADOBE_AM ->{
                    Logger.i(this, "App configured for Adobe Exp AM analytics")

                    var identity = false
                    var lifecycle = false
                    var userProfile = false
                    var signal = false

                    if(analytic.configParameters != null){
                        for(ak in analytic.configParameters!!){
                            // Unknown keys are ignored and a repeated key keeps its last value;
                            // each flag stays false unless a matching entry sets it.
                            when(ak.key){
                                "identity" ->{
                                    identity = ak.valueAsBoolean
                                }
                                "lifecycle" ->{
                                    lifecycle = ak.valueAsBoolean
                                }
                                "signal" ->{
                                    signal = ak.valueAsBoolean
                                }
                                "userProfile" ->{
                                    userProfile = ak.valueAsBoolean
                                }
                            }
                        }
                    }

                    // Provider logs are enabled when the build's LOG_LEVEL maps to any level other
                    // than NONE.
                    val enableLogs = (LogLevel.getLevel(DebugManager.contextOrNull.getBuildConfigIntValue("LOG_LEVEL")) !=LogLevel.NONE)

                    // The application is wrapped in a lambda, so the config reads it on demand; it
                    // may be null when init was given none.
                    val provider = AdobeAmProvider().apply {
                        config = AdobeAmConfig(
                            { application },
                            analytic.appId ?: "",
                            signal = signal,
                            lifecycle = lifecycle,
                            identity = identity,
                            userProfile = userProfile,
                            enableLogs = enableLogs)
                    }

                    adobeAmProvider = provider

                    providers.add(adobeAmProvider!!)
                }

                Startup.AnalyticsType.PIANO ->{
                    Logger.i(this, "App configured for Piano")

                    // if there is a consent provider, find out if the user has consented to this vendor
                    val hasConsent: Boolean
                    // This is the init parameter, which holds the same instance that was just
                    // stored in the field.
                    if(consentProvider != null) {
                        hasConsent = consentProvider.vendorHasConsent(analytic.vendorId?:"")
                    }
                    else{
                        hasConsent = false
                    }

                    pianoProvider = PianoProvider()
                    // A missing collect domain becomes an empty string and a missing app id
                    // becomes 0; without consent, or without a consent provider, the privacy mode
                    // is OPT_OUT.
                    pianoProvider?.config = PianoConfig(
                        analytic.collectDomain ?: "",
                        (analytic.appId?.toInt() ?: 0),
                        if(hasConsent)
                            PrivacyOption.OPT_IN
                        else
                            PrivacyOption.OPT_OUT,
                    )
                    providers.add(pianoProvider!!)
                }

                else -> {

                }
            }
        }

        // create an instance of HttpFeedProvider to provide the mapping file from the URL
        val basicHeader = HttpHeaderBuilder(
                basicAuthUsername = "YOUR_USERNAME",
                basicAuthPassword = "YOUR_PASSWORD")

        // the feed request
        val request = RequestConfig(
            feedName = "AnalyticsMappingFeed",
            url = analytics_mapping_file_url,
            res = StyleNames.analytics_mappings,
            headerBuilder = basicHeader
        )


        // bundled resource file
        val analyticsBundledResource = ResourceManager.resourceMap?.get("analytics_mappings.json")

        // the feed config
        val httpFeedProvider = HttpFeedProvider(request)
        // The bundled descriptor may be null when the resource map has no analytics_mappings.json
        // entry.
        val feedConfig = FeedConfig(
            cachePolicy = CachePolicy.DISK_THEN_NETWORK,
            feedProvider = httpFeedProvider,
            bundledDescriptor = analyticsBundledResource)

        // Set the global info for the Analytics module, its app and device values first
        application?.let { Analytics.init(it) }
        // Analytics.init runs only when an application was passed; the config then registers this
        // object both as eventInterceptor and as globalEventValueProducer, the roles matching
        // onSendAnalyticEvent, onSendAnalyticEventToProvider and addValuesForEvent.
        Analytics.config =
            AnalyticsConfig(
                analyticsFeedConfig = feedConfig,
                analyticsProviders = providers,
                additionalGlobalParameters = additionalGlobalParameters,
                lifecycleManager = ActivityLifecycleTracker,
                pages = pageMap,
                eventInterceptor = this,
                globalEventValueProducer = this)

        // Callbacks are registered only after Analytics.config is set, because they call
        // Analytics.getPageFor and Analytics.sendAnalyticEvent.
        ActivityLifecycleTracker.addActivityLifeCycleCallback(this)

        ActivityLifecycleTracker.addFragmentLifeCycleCallback(this)
    }

    /**
     * Any returning activity result, whatever its codes, arms one extra navigation event.
     */
    override fun onActivityResult(
        activity: Activity,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // a navigation event is sent when the next fragment starts
        awaitingNavigation = true
    }

    /**
     * Re-reads Piano consent after the consent manager changes; a null consent provider, or a
     * vendor without consent, yields null or false here, so the else branch opts out.
     */
    fun onCmpUpdated(){

        if(consentProvider?.vendorHasConsent(getVendorId(Startup.AnalyticsType.PIANO)) == true){
            pianoProvider?.privacyOptIn()
        }
        else{
            pianoProvider?.privacyOptOut()
        }
    }

    /**
     * Player fragments never produce navigation events from the fragment callbacks.
     */
    private fun isPlayerFragment(fragment: Fragment): Boolean {
        return fragment is PlayerFragment
    }

    /**
     * Navigation events normally come from onFragmentViewCreated; this path sends another one when
     * a fragment starts after an activity result, for example when returning to a screen whose
     * view already exists.
     */
    override fun onFragmentStarted(fragment: Fragment) {
        if(awaitingNavigation && !isPlayerFragment(fragment)) {
            sendNavigationEventFor(fragment)
        }

        // Cleared even for player fragments, so a pending navigation is dropped if a player
        // fragment starts first.
        awaitingNavigation = false
    }

    /**
     * Sends nothing when Analytics has no page for the fragment's class; otherwise the event
     * starts with an empty value map.
     */
    fun sendNavigationEventFor(fragment: Fragment){
        val fragmentClass = fragment.javaClass

        val values = HashMap<AnalyticsEvent.PlaceHolder, String>()

        Analytics.getPageFor(fragment.javaClass)?.let { page ->

            val e = Analytics.newEvent(AnalyticsEvent2.PAGE_NAVIGATION, fragmentClass)

            e.values = values

            // A fragment that is itself a contributor adds its own values before the page's fixed
            // parameters are attached.
            if(fragment is EventValuesContributor){
                (fragment as EventValuesContributor).addValuesForEvent(e)
            }

            // The page's parameters are copied into additionalParameters, where a repeated key
            // takes the page's value.
            page.parameters?.let {
                e.additionalParameters.putAll(it)
            }

            Analytics.sendAnalyticEvent(e)
        }
    }

    /**
     * Fires for each view creation of a non-player fragment, so recreating a view sends the page
     * again.
     */
    override fun onFragmentViewCreated(fragment: Fragment) {

        if(!isPlayerFragment(fragment)) {
            sendNavigationEventFor(fragment)
        }
    }


    /**
     * True only for the five library podcast types; the catchup and preview types defined here
     * return false.
     */
    private fun isPodcastEvent(eventType: AnalyticsEvent.EventType): Boolean{
        return eventType == AnalyticsEvent.EventName.PODCAST_START ||
                eventType == AnalyticsEvent.EventName.PODCAST_STOP ||
                eventType == AnalyticsEvent.EventName.PODCAST_PAUSE ||
                eventType == AnalyticsEvent.EventName.PODCAST_ERROR ||
                eventType == AnalyticsEvent.EventName.PODCAST_RESUME
    }

    /**
     * True only for the five catchup types defined in this file.
     */
    private fun isCatchupEvent(eventType: AnalyticsEvent.EventType): Boolean{
        return eventType == AnalyticsEvent2.CATCHUP_START ||
                eventType == AnalyticsEvent2.CATCHUP_STOP ||
                eventType == AnalyticsEvent2.CATCHUP_PAUSE ||
                eventType == AnalyticsEvent2.CATCHUP_ERROR ||
                eventType == AnalyticsEvent2.CATCHUP_RESUME
    }

    /**
     * Example: PODCAST_STOP while an Episode plays becomes CATCHUP_STOP here; if the player holds
     * a NowPlaying it becomes TRACK_PREVIEW_STOP; any other service leaves it as PODCAST_STOP.
     */
    override fun onSendAnalyticEvent(event: AnalyticsEvent): Boolean {

        // podcast events become track preview or catchup events depending on the current service
        if(isPodcastEvent(event.eventType)){

            when(Player.getCurrentService()){
                is NowPlaying ->{
                    mapPodcastToTrackPreview(event)
                }
                is Episode ->{
                    mapPodcastToCatchup(event)
                }
                else -> {
                    // otherwise keep the podcast event
                }
            }
        }

        // ensures page is set
        if(event.page == null){
            // A missing page falls back to the class of the fragment currently tracked, or stays
            // null if there is none.
            val f = ActivityLifecycleTracker.getCurrentFragment()
            event.page = f?.javaClass
        }

        // Always returns true, after rewriting the type and page.
        return true
    }

    override fun onSendAnalyticEventToProvider(event: AnalyticsEvent, provider: AnalyticsProvider): Boolean {

        // Only the AT Internet instance sees catchup types turned back into podcast types; a
        // CATCHUP_PAUSE from the previous step reaches it as PODCAST_PAUSE.
        if(provider == atInternetProvider) {
            if(isCatchupEvent(event.eventType)){
                mapCatchupToPodcast(event)
            }
        }

        // Always returns true.
        return true
    }

    /**
     * Returns the vendor id of the first StationRepo entry of the given type, an empty string if
     * that entry has none, and an empty string when no entry matches.
     */
    private fun getVendorId(analyticsType: Startup.AnalyticsType) : String {
        for(analytic in StationRepo.getAnalytics()){
            if(analytic.type == analyticsType){
                return analytic.vendorId ?: ""
            }
        }
        return ""
    }

    /**
     * Forwards to Analytics, so the event still passes through addValuesForEvent and the
     * interceptor methods above.
     */
    fun sendAnalyticEvent(event: AnalyticsEvent){
        Analytics.sendAnalyticEvent(event)
    }

    fun setCurrentFeature(currentFeature: Startup.Station.Feature?) {
        this.currentFeature = currentFeature
    }

    fun setCurrentFeed(currentFeed: Startup.Station.Feed?) {
        this.currentFeed = currentFeed
    }

    /**
     * Only ComScore and Adobe AM are opted in here; Piano consent changes go through onCmpUpdated.
     */
    fun setOptIn(){
        comScoreProvider?.setUserHasOptedIn()
        adobeAmProvider?.setOptOut(false)
    }

    /**
     * Passing null detaches the source, after which GFK reads a position of 0.
     */
    fun setYouTubeProgressProvider(provider: PositionProvider?) {
        youTubeProgress.setProgressProvider(provider)
    }
}
