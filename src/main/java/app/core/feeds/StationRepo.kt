/*
 * Acts as the facade the rest of the app queries for stations, features, styles, adverts and
 * settings. Nearly everything is delegated to StartupFeedRepo, and user choices are kept in the
 * SharedPreferences handed to init. The expected order is init(context), then init(config, ...),
 * which starts the languages, styles and startup repos. Once a current station exists,
 * setCoreInitialised sets up the content repos and on-air feeds, and clearContent or clearDown
 * tears them down. The now-playing and current-episode observers feed one LiveData of notification
 * detail that others observe. Before init, preference reads return their defaults and writes are
 * dropped.
 */
package app.core.feeds

import android.content.Context
import android.content.SharedPreferences
import android.location.Location
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.account.AccountManager
import app.account.UserProfile
import app.config.XmlConfigReader
import app.util.color.ColorUtils
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.news.NewsFeedRepo
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.od.ODFeedRepo
import com.renvolia.templateapp.core.od.ValvoTro
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.social.SocialFeedRepo
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.startup.Startup.AdvertType
import com.renvolia.templateapp.core.startup.Startup.FeatureType
import com.renvolia.templateapp.core.startup.Startup.LoginFeatureVisibility
import com.renvolia.templateapp.core.startup.StartupFeedRepo
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.core.styles.StylesFeedRepo
import com.renvolia.templateapp.core.tracks.NowPlaying
import com.renvolia.templateapp.core.tracks.TracksFeedRepo
import com.renvolia.templateapp.core.youtube.YouTubeFeedRepo
import consent3.CmpManager
import ellarex.DefaultEllaRexBehaviour
import ellarex.EllaRexBehaviour
import feed.FeedLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import logging.Logger
import media.playback.MediaStream
import media.playback.NotificationDetail
import metadata.HeroMetaDataRepo
import metadata.HeroMetaDataState
import resources.HeroThemeResource
import resources.ResourceLookup

/**
 * The one place the app reads its stations, features and settings from: the startup, styles and
 * languages feeds, the content feed repos and the user's settings.
 */
object StationRepo {

    /**
     * Keys in the SharedPreferences passed to init; renaming one leaves values stored under the
     * old key unread.
     */
    private const val PREF_USE_HQ_STREAM_ON_MOBILE = "use_hq_stream_on_mobile"
    private const val PREF_AUTOPLAY_ON_STARTUP = "autoplay_on_startup"
    private const val PREF_PRIVACY_POLICY_ACCEPTED = "privacy_policy_accepted"
    private const val PREF_VERSION_CODE = "version_code"
    private const val PREF_AREA_ID = "area_id"
    private const val PREF_AREA_CHOSEN = "area_chosen"

    /**
     * Null until init; every preference access below goes through ?., so it then reads defaults
     * and skips writes.
     */
    private var appSettings: SharedPreferences? = null
    /**
     * Built in init over the same preferences; while it is null, switchStationTo reports failure.
     */
    private var ellaRexBehaviour: EllaRexBehaviour? = null
    private var cmpRepo: CmpManager? = null
    /**
     * Held as a function so the id is read at each call rather than captured once. Both init and
     * setLoggedInUserIdProvider replace it, and whichever ran later wins.
     */
    private var loggedInUserId: () -> String? = { null }

    /**
     * Used by getODIPBearerFor, which returns null while this is unset.
     */
    internal var playerProviderResolver: PlayerProviderFactory? = null

    var bannerAdDisplayed = false

    /**
     * Set by setCoreInitialised and by the currentArea setter, so observers see the area once the
     * core feeds load and after each choice.
     */
    val appAreaObs = ObservableField<Startup.Area>()

    /**
     * Starts with an empty detail, so its value is non-null even before updateServiceMetaData
     * first runs.
     */
    private val serviceMetaData = MutableLiveData(NotificationDetail())
    /**
     * Kept as fields so clearContent can remove the very instances added in initOnAirFeatures; a
     * new lambda there would not match.
     */
    private val nowPlayingObserver = Observer<NowPlaying> { updateServiceMetaData() }
    private val episodeObserver = Observer<Episode?> { updateServiceMetaData() }

    //region lifecycle

    fun init(context: Context) {
        // Only hands the context to AppSettings; preferences and feeds wait for the other init.
        AppSettings.context = context
    }

    fun init(config: XmlConfigReader, packageName: String, username: String, password: String, appSettings: SharedPreferences,
             playerProviderResolver: PlayerProviderFactory, googleAdvertisingId: String? = null,
             cmpRepo: CmpManager? = null, loginRepo: AccountManager? = null) {
        Logger.d(this, "init")
        this.appSettings = appSettings
        this.playerProviderResolver = playerProviderResolver
        this.cmpRepo = cmpRepo
        // A null loginRepo makes the id null until setLoggedInUserIdProvider supplies a provider.
        loggedInUserId = { loginRepo?.userID }
        AppSettings.googleAdvertisingId = googleAdvertisingId
        ellaRexBehaviour = DefaultEllaRexBehaviour(appSettings)

        // The fields above are set before the feed repos start, and clearDown stops these three in
        // reverse order.
        LanguagesFeedRepo.init(config, username, password)
        StylesFeedRepo.init(config, username, password)
        StartupFeedRepo.init(config, packageName, username, password, appSettings)
    }

    /**
     * The core feeds have loaded and the current station is set: the content repos and the
     * on-air features are set up for it.
     */
    fun setCoreInitialised() {
        // Without startup data the four content repos are skipped. The on-air features and the
        // area below are still set from whatever the startup repo reports.
        StartupFeedRepo.getStartup()?.let {
            ODFeedRepo.init(it)
            NewsFeedRepo.init(it)
            YouTubeFeedRepo.init(it)
            SocialFeedRepo.init(it)
        }
        initOnAirFeatures(currentStationFeatures)
        appAreaObs.set(currentArea)
    }

    /**
     * Drops the current station's content.
     */
    fun clearContent() {
        // Removes both observers before dropping content; serviceMetaData keeps its last value,
        // since nothing here resets it.
        TracksFeedRepo.stopObservingCurrentNowPlaying(nowPlayingObserver)
        ScheduleFeedRepo.stopObservingCurrentEpisode(episodeObserver)
        ODFeedRepo.clearDown()
        NewsFeedRepo.clearDown()
        YouTubeFeedRepo.clearDown()
        SocialFeedRepo.clearDown()
        TracksFeedRepo.clearDown()
        ScheduleFeedRepo.cleanUp()
    }

    /**
     * Content goes first, then the core feeds that init started.
     */
    fun clearDown() {
        clearContent()
        StartupFeedRepo.cleanUp()
        StylesFeedRepo.cleanUp()
        LanguagesFeedRepo.cleanUp()
    }

    /**
     * Starts the schedule and now-playing feeds of the given features. They make up the current
     * service's metadata.
     */
    fun initOnAirFeatures(features: List<Startup.Station.Feature>) {
        // Only the first schedule feature and the first track feature are used; a station with
        // neither leaves both repos uninitialised.
        features.firstOrNull { it.type == FeatureType.SCHEDULE }?.let {
            ScheduleFeedRepo.init(it)
            ScheduleFeedRepo.startObservingCurrentEpisode(episodeObserver)
        }
        features.firstOrNull { it.type == FeatureType.TRACK }?.let {
            // The flag is true when the current station has any server-side AdsWizz advert.
            TracksFeedRepo.init(it, Player, getCurrentStationAdvertByType(AdvertType.ADSWIZZ_SERVER_SIDE).isNotEmpty())
            TracksFeedRepo.startObservingCurrentNowPlaying(nowPlayingObserver)
            TracksFeedRepo.startFeedImmediate()
        }
        // Recomputes once now, so the metadata matches the new features even before either feed
        // emits.
        updateServiceMetaData()
    }

    fun saveCurrentVersionCode(versionCode: Long) {
        appSettings?.edit()?.putLong(PREF_VERSION_CODE, versionCode)?.apply()
    }

    /**
     * Zero when nothing was saved or before init, so a first run reads 0.
     */
    fun getSavedVersionCode() = appSettings?.getLong(PREF_VERSION_CODE, 0L) ?: 0L

    //endregion

    //region stations

    val currentStation: Startup.Station? @JvmName("currentStation") get() = StartupFeedRepo.getCurrentStation()
    fun getCurrentStation() = currentStation

    val stations: List<Startup.Station> @JvmName("stations") get() = StartupFeedRepo.getStations()
    fun getStations() = stations

    fun getStationWithId(stationId: String?) = stationId?.let { StartupFeedRepo.getStationWithId(it) }

    fun getNumberOfStations() = stations.size

    /**
     * Minus one when the station is not in the list.
     */
    fun getStationIdx(station: Startup.Station) = stations.indexOf(station)

    fun isCurrentStation(stationId: String) = StartupFeedRepo.isCurrentStation(stationId)

    fun clearCurrentStation() = StartupFeedRepo.clearCurrentStation()

    /**
     * With no current station the id is null, so every station that has an id passes.
     */
    fun getOtherStations() = stations.filter { it.stationId != StartupFeedRepo.getCurrentStationId() }

    fun getOtherStationsFilteredByState(loggedIn: Boolean) = getOtherStations().filter { it.isVisibleForLoginState(loggedIn) }

    fun getStationsFilteredByState(loggedIn: Boolean) = stations.filter { it.isVisibleForLoginState(loggedIn) }

    /**
     * Any other visibility, null included, shows the station in both login states.
     */
    private fun Startup.Station.isVisibleForLoginState(loggedIn: Boolean) = when (loginStationVisibility) {
        LoginFeatureVisibility.WHEN_LOGGED_IN -> loggedIn
        LoginFeatureVisibility.WHEN_LOGGED_OUT -> !loggedIn
        else -> true
    }

    /**
     * The id of the station nearest to the location, among the stations that have one.
     */
    fun getClosestStationForLocation(location: Location?): String? {
        // A null location gives null.
        location ?: return null
        // Stations missing either coordinate are left out; with none left, the result is null.
        return stations.filter { it.latitude != null && it.longitude != null }.minByOrNull {
            // distanceBetween writes metres into the one-element array. minByOrNull keeps the
            // first of equal distances, so list order breaks ties.
            FloatArray(1).apply { Location.distanceBetween(location.latitude, location.longitude, it.latitude!!, it.longitude!!, this) }[0]
        }?.stationId
    }

    fun switchStationTo(stationId: String, callback: ((Boolean) -> Unit)? = null) {
        // Before init there is no behaviour, so the callback gets false at once.
        ellaRexBehaviour?.switchStationTo(stationId, callback) ?: callback?.invoke(false)
    }

    /**
     * Both this flag and the next are false when the startup data is missing.
     */
    fun launchOnPrimaryStation() = StartupFeedRepo.getStartup()?.launchOnPrimaryStation == true

    fun stationSelectionUsesLocation() = StartupFeedRepo.getStartup()?.stationSelectionUsesLocation == true

    /**
     * True when any station's HQ or LQ stream url holds a #LAT# or #LONG# placeholder; null urls
     * count as holding neither.
     */
    fun stationStreamsRequireLatLonParameters() = stations.any { station ->
        listOf(station.hqStream, station.lqStream).any { it?.contains("#LAT#") == true || it?.contains("#LONG#") == true }
    }

    fun userCanSelectDefaultStation() = StartupFeedRepo.userCanSelectDefaultStation()

    fun getUserSelectDefaultStationDefinition() = StartupFeedRepo.getUserSelectDefaultStationDefinition()

    //endregion

    //region features

    val currentStationFeatures: List<Startup.Station.Feature> @JvmName("currentStationFeatures") get() = StartupFeedRepo.getCurrentStationFeatures()
    fun getCurrentStationFeatures() = currentStationFeatures

    /**
     * Keeps list order; the list is empty when the station has no feature of the type.
     */
    fun getCurrentStationFeaturesByType(type: FeatureType) = currentStationFeatures.filter { it.type == type }

    fun getCurrentStationFeatureById(id: String) = StartupFeedRepo.getFeatureById(id)

    /**
     * The last home feature, the one the home hero slides come from.
     */
    val currentStationHomeFeature: Startup.Station.Feature? @JvmName("currentStationHomeFeature")
        get() = currentStationFeatures.lastOrNull { it.type == FeatureType.HOME || it.type == FeatureType.HOME2 }
    /**
     * With several HOME or HOME2 features, the one last in the list wins, whichever of the two
     * types it is.
     */
    fun getCurrentStationHomeFeature() = currentStationHomeFeature

    val currentStationHomeHeroSlides get() = StartupFeedRepo.getCurrentStationHomeHeroSlides()

    val currentStationHomeLayout: Startup.LayoutType? @JvmName("currentStationHomeLayout") get() = currentStationHomeFeature?.layout
    fun getCurrentStationHomeLayout() = currentStationHomeLayout

    /**
     * LIST_NO_IMAGES when there is no station or the station names no menu layout.
     */
    val currentStationMenuLayout: Startup.LayoutType @JvmName("currentStationMenuLayout")
        get() = currentStation?.menuLayout ?: Startup.LayoutType.LIST_NO_IMAGES
    fun getCurrentStationMenuLayout() = currentStationMenuLayout

    fun getCurrentStationWebLinksForFeature(featureId: String) = getCurrentStationFeatureById(featureId)?.links

    /**
     * Flattens every station's features. Stations with none add nothing, and the same feature
     * listed by two stations appears twice.
     */
    val allAppFeatures get() = stations.flatMap { it.features.orEmpty() }

    /**
     * An unknown station id gives an empty list.
     */
    fun getStationFeatures(stationId: String) = getStationWithId(stationId)?.features.orEmpty()

    fun getStationFeaturesByType(stationId: String, type: FeatureType) = getStationFeatures(stationId).filter { it.type == type }

    fun getStationFeatureById(stationId: String, featureId: String) = StartupFeedRepo.getFeatureById(stationId, featureId)

    //endregion

    //region look and images

    val currentStationStyle: Styles.Style @JvmName("currentStationStyle")
        get() = StylesFeedRepo.getStyle(currentStation?.style ?: Startup.StyleType.LIGHT)
    /**
     * No station, or a station without a style, falls back to the LIGHT style.
     */
    fun getCurrentStationStyle() = currentStationStyle

    val primaryColor: String? @JvmName("primaryColor") get() = currentStation?.primaryColor
    fun getPrimaryColor() = primaryColor

    val playBarBgColor get() = currentStation?.playBarBgColor

    /**
     * Hero icons take the primary colour unless the station gives its own.
     */
    val heroIconColor get() = ColorUtils.toColor(currentStation?.heroIconColor ?: primaryColor)

    /**
     * False when the flag is null or there is no station.
     */
    fun maskMenuIcons() = currentStation?.maskMenuIcons == true

    val currentStationHeaderLogo: String? @JvmName("currentStationHeaderLogo") get() = currentStation?.headerLogoUrl
    fun getCurrentStationHeaderLogo() = currentStationHeaderLogo

    val currentStationSwitcherLogo get() = StartupFeedRepo.currentStationSwitcherLogo

    val currentStationSwitcherLogoRes get() = StartupFeedRepo.getCurrentStationSwitcherLogoRes()

    val menuSettingsIconUrl get() = StartupFeedRepo.getMenuSettingsIconUrl()
    val menuAlarmEnabledIconUrl get() = StartupFeedRepo.getMenuAlarmEnabledIconUrl()
    val menuAlarmDisabledIconUrl get() = StartupFeedRepo.getMenuAlarmDisabledIconUrl()

    /**
     * The url of the first feature of the type; null when there is no such feature or it has no
     * default image.
     */
    fun getDefaultFeatureImage(type: FeatureType) = getCurrentStationFeaturesByType(type).firstOrNull()?.defaultImageUrl

    /**
     * The bundled image for the current station's first feature of the type.
     */
    fun getDefaultFeatureImageRes(type: FeatureType): Int? {
        // Null without a current station id or a feature of the type; otherwise the lookup is
        // keyed by station id and feature id.
        val stationId = StartupFeedRepo.getCurrentStationId() ?: return null
        val featureId = getCurrentStationFeaturesByType(type).firstOrNull()?.id ?: return null
        return ResourceLookup(stationId, featureId).resourceId
    }

    /**
     * The url of the first hero slide of the type, or null.
     */
    fun getDefaultHeroImage(type: Startup.HeroType) = currentStationHomeHeroSlides.firstOrNull { it.type == type }?.url

    /**
     * Keyed by the current station id and the hero type; null without a station.
     */
    fun getDefaultHeroImageRes(type: Startup.HeroType) = StartupFeedRepo.getCurrentStationId()?.let { HeroThemeResource(it, type).resourceId }

    /**
     * A selected podcast describes itself; otherwise the show on air does.
     */
    fun getHeroSlideDescription(state: HeroMetaDataState): String? = when {
        // The podcast check comes first, so when both states hold, the podcast description wins.
        HeroMetaDataRepo.isPodcastSelected(state) -> Player.getCurrentService()?.description
        HeroMetaDataRepo.isShowOn(state) -> ScheduleFeedRepo.getCurrentShow()?.episodeDescription
        else -> null
    }

    //endregion

    //region contact

    val currentStationEmail: String? @JvmName("currentStationEmail") get() = currentStation?.email
    fun getCurrentStationEmail() = currentStationEmail

    val currentStationTelephone: String? @JvmName("currentStationTelephone") get() = currentStation?.telephone
    fun getCurrentStationTelephone() = currentStationTelephone

    val currentStationSMSNumber: String? @JvmName("currentStationSMSNumber") get() = currentStation?.smsNumber
    fun getCurrentStationSMSNumber() = currentStationSMSNumber

    val currentStationSMSPrefix: String? @JvmName("currentStationSMSPrefix") get() = currentStation?.smsPrefix
    fun getCurrentStationSMSPrefix() = currentStationSMSPrefix

    val currentStationWhatsApp: String? @JvmName("currentStationWhatsApp") get() = currentStation?.whatsApp
    fun getCurrentStationWhatsApp() = currentStationWhatsApp

    val currentStationTwitterHandle: String? @JvmName("currentStationTwitterHandle") get() = currentStation?.twitterHandle
    fun getCurrentStationTwitterHandle() = currentStationTwitterHandle

    val currentStationRecordAudioEmails: Array<String> @JvmName("currentStationRecordAudioEmails")
        get() = currentStation?.recordAudioEmails.orEmpty().toTypedArray()
    fun getCurrentStationRecordAudioEmails() = currentStationRecordAudioEmails

    val currentStationWhatsAppId get() = currentStation?.whatsAppId
    val currentStationFacebookPageUserName get() = currentStation?.facebookPageUserName
    val currentStationInstagramId get() = currentStation?.instagramId
    val currentStationTiktokId get() = currentStation?.tiktokId
    val currentStationYoutubeId get() = currentStation?.youtubeId

    fun getCurrentStationAnalyticId() = currentStation?.getStationAnalyticsId()

    //endregion

    //region adverts

    fun getCurrentStationAdvertByType(type: AdvertType) = StartupFeedRepo.getCurrentStationAdvertByType(type)

    /**
     * True when the station lists at least one splash-screen advert.
     */
    fun currentStationHasSplashAdvert() = getCurrentStationAdvertByType(AdvertType.SPLASH_SCREEN).isNotEmpty()

    fun getAppAdvertsBySource(source: Startup.AdvertSource) = StartupFeedRepo.getAppAdvertsBySource(source)

    fun appHasAdvertsWithSourceType(source: Startup.AdvertSource) = StartupFeedRepo.appHasAdvertsWithSourceType(source)

    fun getAdsSwizzSDK() = StartupFeedRepo.getAdsWizzSDK()

    //endregion

    //region playback

    /**
     * An on-demand bearer for the url, or null without a url or before init.
     */
    fun getODIPBearerFor(mediaUrl: String?, mimeType: String?, persistPlaybackPosition: Boolean, imaAdvert: Startup.Advert? = null): MediaStream? =
        mediaUrl?.let { playerProviderResolver?.getODIPBearerFor(it, mimeType ?: "", persistPlaybackPosition, imaAdvert) }

    /**
     * What is on air now: the track, else the show, else the station itself.
     */
    val currentServiceMetaData: NotificationDetail get() = serviceMetaData.value ?: NotificationDetail()

    /**
     * observeForever is tied to no lifecycle: each observer stays registered until the matching
     * stop call with the same instance.
     */
    fun startObservingCurrentServiceMetaData(observer: Observer<in NotificationDetail>) = serviceMetaData.observeForever(observer)

    fun stopObservingCurrentServiceMetaData(observer: Observer<in NotificationDetail>) = serviceMetaData.removeObserver(observer)

    private fun updateServiceMetaData() {
        // Each source is read once, so the branch below works from one snapshot.
        val station = currentStation
        val track = TracksFeedRepo.getCurrentNowPlaying()
        val show = ScheduleFeedRepo.getCurrentShow()
        // A now-playing track wins over the current show, and the show wins over the station. For
        // example, with both a track and a show on air, the title and artist come from the track,
        // and a failed image falls back to the track feature's default url or resource.
        serviceMetaData.value = when {
            track != null -> NotificationDetail(messageTitle = track.title, messageText = track.artist, largeImageUrl = track.imageUrl,
                largeImageErrorUrl = getDefaultFeatureImage(FeatureType.TRACK), largeImageErrorRes = getDefaultFeatureImageRes(FeatureType.TRACK))
            // The show's text line is the station name, which is null without a station.
            show != null -> NotificationDetail(messageTitle = show.episodeTitle, messageText = station?.name, largeImageUrl = show.squareImage,
                largeImageErrorUrl = getDefaultFeatureImage(FeatureType.SCHEDULE), largeImageErrorRes = getDefaultFeatureImageRes(FeatureType.SCHEDULE))
            else -> NotificationDetail(messageTitle = station?.name, largeImageUrl = station?.lockScreenLogoUrl)
        }
    }

    fun isHqStreamSettingsEnabled() = StartupFeedRepo.isHqStreamSettingsEnabled()

    /**
     * False by default and before init.
     */
    fun shouldUseHQStreamOnMobile() = appSettings?.getBoolean(PREF_USE_HQ_STREAM_ON_MOBILE, false) == true

    fun setUseHQStreamOnMobile(useHQStream: Boolean) {
        appSettings?.edit()?.putBoolean(PREF_USE_HQ_STREAM_ON_MOBILE, useHQStream)?.apply()
    }

    /**
     * The stored choice, else the startup default. Before init there are no preferences, so the
     * startup default alone decides; a user who never toggled the setting also gets that default.
     */
    fun shouldAutoPlayOnStartup() =
        appSettings?.getBoolean(PREF_AUTOPLAY_ON_STARTUP, StartupFeedRepo.shouldAutoPlayOnStartupByDefault())
            ?: StartupFeedRepo.shouldAutoPlayOnStartupByDefault()

    fun setAutoPlayOnStartup(isOn: Boolean) {
        appSettings?.edit()?.putBoolean(PREF_AUTOPLAY_ON_STARTUP, isOn)?.apply()
    }

    //endregion

    //region content feeds

    /**
     * The station's content feeds: those to load at startup, and those deferred until after it.
     */
    fun getContentFeedsForStation(stationId: String?): Pair<ArrayList<FeedLoader<*>>, ArrayList<FeedLoader<*>>> {
        // For a null station id both lists stay empty, apart from the schedule case below.
        val startupFeeds = arrayListOf<FeedLoader<*>>()
        val deferredFeeds = arrayListOf<FeedLoader<*>>()
        stationId?.let {
            NewsFeedRepo.getStartupFeedsForStation(it)?.let(startupFeeds::addAll)
            ODFeedRepo.getStartupFeedsForStation(it)?.let(startupFeeds::addAll)
            YouTubeFeedRepo.getStartupFeedsForStation(it)?.let(startupFeeds::addAll)
            // Social feeds have no deferred split and may contain nulls, which are dropped.
            SocialFeedRepo.getFeedsForStation(it)?.filterNotNull()?.let(startupFeeds::addAll)
            NewsFeedRepo.getStartupDeferredFeedsForStation(it)?.let(deferredFeeds::addAll)
            ODFeedRepo.getStartupDeferredFeedsForStation(it)?.let(deferredFeeds::addAll)
            YouTubeFeedRepo.getStartupDeferredFeedsForStation(it)?.let(deferredFeeds::addAll)
        }
        // The schedule feed joins only the current station's startup list; it also joins when both
        // ids are null.
        if (stationId == StartupFeedRepo.getCurrentStationId()) ScheduleFeedRepo.getFeed()?.let { startupFeeds.add(it) }
        return Pair(startupFeeds, deferredFeeds)
    }

    /**
     * Loads the feed afresh; the callback runs on each result.
     */
    fun startNewsFeed(stationId: String, featureId: String, feedId: String, callback: () -> Unit) {
        val station = getStationWithId(stationId)
        val feature = station?.getFeatureById(featureId)
        // If the station, feature or feed cannot be resolved, the callback runs once, immediately,
        // on the caller's thread.
        val feed = feature?.getFeedById(feedId)?.let { NewsFeedRepo.createFeed(station, feature, it) } ?: return callback()
        // Runs on the main thread and calls the callback once for each value received, until the
        // channel closes.
        CoroutineScope(Dispatchers.Main).launch { feed.startFeedAsync(this).openSubscription().consumeEach { callback() } }
    }

    fun startNewsSearch(stationId: String, featureId: String, query: String, callback: (List<NewsItem>?) -> Unit) =
        NewsFeedRepo.startNewsSearch(stationId, featureId, query, callback)

    fun startSocialFeed(stationId: String, featureId: String, callback: () -> Unit) {
        val station = getStationWithId(stationId)
        // Social feeds are chosen by feature alone; a missing station or feature calls back at
        // once.
        val feed = station?.getFeatureById(featureId)?.let { SocialFeedRepo.createFeed(station, it) } ?: return callback()
        CoroutineScope(Dispatchers.Main).launch { collectSocialFeed(feed) { callback() } }
    }

    fun startYouTubeFeed(stationId: String, featureId: String, feedId: String, callback: () -> Unit) {
        val station = getStationWithId(stationId)
        val feature = station?.getFeatureById(featureId)
        // Resolved the same way as in startNewsFeed; collecting happens on the main thread.
        val feed = feature?.getFeedById(feedId)?.let { YouTubeFeedRepo.createFeed(station, feature, it) } ?: return callback()
        CoroutineScope(Dispatchers.Main).launch { collectYouTubeFeed(feed) { callback() } }
    }

    fun startODFeed(stationId: String, featureId: String, feedId: String, callback: (MutableList<ValvoTro>?) -> Unit) {
        val station = getStationWithId(stationId)
        val feature = station?.getFeatureById(featureId)
        // An unresolved feed calls back with null rather than an empty list.
        val feed = feature?.getFeedById(feedId)?.let { ODFeedRepo.createFeed(station, feature, it) } ?: return callback(null)
        CoroutineScope(Dispatchers.Main).launch {
            // When loading ends, the callback gets a mutable copy of the items held for this
            // feature and feed, or null if none are held.
            loadODFeeds(arrayListOf(feed), { callback(ODFeedRepo.getODItemsForId(featureId, feedId)?.toMutableList()) }, featureId)
        }
    }

    fun startODFeeds(stationId: String, featureId: String, callback: (List<ValvoTro>) -> Unit) {
        val station = getStationWithId(stationId)
        val feature = station?.getFeatureById(featureId)
        // The !! run only inside the mapping lambda. That lambda runs only when the feature, and
        // so the station, are non-null, so a missing feature yields an empty list. Feeds that
        // createFeed cannot build are skipped.
        val feeds = feature?.feeds.orEmpty().mapNotNullTo(arrayListOf<FeedLoader<out Any>>()) { ODFeedRepo.createFeed(station!!, feature!!, it) }
        CoroutineScope(Dispatchers.Main).launch { loadODFeeds(feeds, callback, featureId) }
    }

    /**
     * Loaded episodes and stations whose title or name holds the query, scored by how often it
     * occurs, best first.
     */
    fun startSearch(query: String): Pair<List<Pair<Int, ValvoTro>>, List<Pair<Int, Startup.Station>>> {
        // Counts case-insensitive, overlapping matches by sliding a window of the query's length
        // over each text. For example, query "aa" in "Aaa" scores 2, and null or shorter texts
        // score 0. The empty check matters because windowed rejects a size of 0; it also makes an
        // empty query return nothing.
        fun score(vararg texts: String?) = if (query.isEmpty()) 0 else texts.sumOf { it?.windowed(query.length)?.count { w -> w.equals(query, true) } ?: 0 }
        val episodes = ODFeedRepo.getODItems().map { score(it.theTitle, it.theDescription) to it }
        val stations = stations.map { score(it.name) to it }
        // Zero scores are dropped; the sort is stable, so equal scores keep load order.
        return Pair(episodes.filter { it.first > 0 }.sortedByDescending { it.first },
            stations.filter { it.first > 0 }.sortedByDescending { it.first })
    }

    fun shouldShowDownloadOptions() = getCurrentStationFeaturesByType(FeatureType.ON_DEMAND).isNotEmpty()

    /**
     * Locked when any on-demand feature would lock for a logged-out user.
     */
    fun dowloadOptionsLocked() = getCurrentStationFeaturesByType(FeatureType.ON_DEMAND).any { it.shouldLockForLoginState(false) }

    //endregion

    //region login, privacy and app config

    fun hasLogin() = StartupFeedRepo.hasLogin()

    fun isLoginRequired() = StartupFeedRepo.isLoginRequired()

    fun getLoginConfig() = StartupFeedRepo.getLoginConfig()

    val profileUrl get() = getLoginConfig()?.profileUrl

    /**
     * False for a null or empty profile url.
     */
    fun loginHasProfileUrl() = !profileUrl.isNullOrEmpty()

    fun hasNineGroupSSOLogin() = StartupFeedRepo.hasNineGroupSSOLogin()

    fun getNineGroupSSOLogin() = StartupFeedRepo.getNineGroupSSOLogin()

    /**
     * Replaces the provider set in init; userID is read afresh on each call.
     */
    fun setLoggedInUserIdProvider(provider: UserProfile) {
        loggedInUserId = { provider.userID }
    }

    /**
     * The user id that feed and advert urls carry.
     */
    internal fun getLoggedInUserId() = loggedInUserId()

    /**
     * Null when init got no consent manager.
     */
    internal fun getConsentString() = cmpRepo?.getConsentString()

    val privacyUrl: String? @JvmName("privacyUrl") get() = StartupFeedRepo.getPrivacyUrl()
    fun getPrivacyUrl() = privacyUrl

    fun hasPrivacyUrl() = StartupFeedRepo.hasPrivacyUrl()

    fun getTermsUrl() = StartupFeedRepo.getTermsUrl()

    fun hasTermsUrl() = StartupFeedRepo.hasTermsUrl()

    /**
     * Required only when the startup feed asks for consent and no acceptance is stored. Before
     * init nothing is stored, so the feed's flag decides.
     */
    fun privacyPolicyAcceptanceRequired() = StartupFeedRepo.isPrivacyConsentRequired() && !haveAcceptedPrivacyPolicy()

    fun haveAcceptedPrivacyPolicy() = appSettings?.getBoolean(PREF_PRIVACY_POLICY_ACCEPTED, false) == true

    fun setPrivacyPolicyAccepted() {
        // Nothing in this object clears the flag once it is set.
        appSettings?.edit()?.putBoolean(PREF_PRIVACY_POLICY_ACCEPTED, true)?.apply()
    }

    fun getCMP() = StartupFeedRepo.getCMP()

    val pushNotificationConfig: Startup.PushNotification? @JvmName("pushNotificationConfig") get() = StartupFeedRepo.getPushNotificationConfig()
    fun getPushNotificationConfig() = pushNotificationConfig

    val analytics: List<Startup.Analytics> @JvmName("analytics") get() = StartupFeedRepo.getAnalytics()
    fun getAnalytics() = analytics

    fun getContextualRatingConfig() = StartupFeedRepo.getContextualRatingConfig()

    val dynamicLink get() = StartupFeedRepo.getDynamicLink()

    val languageCode: String @JvmName("languageCode") get() = StartupFeedRepo.getLanguageCode()
    fun getLanguageCode() = languageCode

    fun isAppLive() = StartupFeedRepo.isAppLive()

    val appPackageName get() = StartupFeedRepo.getAppPackageName()

    val iosBundleId get() = StartupFeedRepo.getIOSBundleId()

    /**
     * Null when the package name is empty; otherwise the Play Store details url for that package.
     */
    val playStoreUrl: String? @JvmName("playStoreUrl")
        get() = appPackageName.takeIf { it.isNotEmpty() }?.let { "https://play.google.com/store/apps/details?id=$it" }
    fun getPlayStoreUrl() = playStoreUrl

    //endregion

    //region areas

    val areas: List<Startup.Area> @JvmName("areas") get() = StartupFeedRepo.getAreas()
    fun getAreas() = areas

    fun hasAreas() = areas.isNotEmpty()

    val areaConfig: Startup.AreaConfig? @JvmName("areaConfig") get() = StartupFeedRepo.getAreaConfig()
    fun getAreaConfig() = areaConfig

    /**
     * Setting an area also marks it as chosen by the user.
     */
    var currentArea: Startup.Area?
        @JvmName("currentArea") get() = appSettings?.getString(PREF_AREA_ID, null)?.let { id -> areas.firstOrNull { it.id == id } }
        set(area) {
            // The id and the chosen flag are written in one apply. A null area stores a null id,
            // which SharedPreferences treats as removal, and marks no area as chosen. The getter
            // returns null when the stored id matches no current area.
            appSettings?.edit()?.putString(PREF_AREA_ID, area?.id)?.putBoolean(PREF_AREA_CHOSEN, area != null)?.apply()
            // Observers learn of the change at once, null included.
            appAreaObs.set(area)
        }
    fun getCurrentArea() = currentArea

    /**
     * False before init and until an area is set.
     */
    fun hasAreaBeenChosen() = appSettings?.getBoolean(PREF_AREA_CHOSEN, false) == true

    /**
     * With restoreLastCompletedJobParams the last area stays in urls until another is chosen;
     * only the choice is undone.
     */
    fun clearCurrentArea(restoreLastCompletedJobParams: Boolean = false) {
        // Keeps the stored id, so currentArea still returns the old area and appAreaObs is not
        // told; only hasAreaBeenChosen turns false.
        if (restoreLastCompletedJobParams) {
            appSettings?.edit()?.putBoolean(PREF_AREA_CHOSEN, false)?.apply()
        } else {
            // Goes through the setter, which clears the id and the flag and notifies appAreaObs
            // with null.
            currentArea = null
        }
    }

    //endregion
}
