package com.renvolia.templateapp.core.startup

import android.content.SharedPreferences

import com.renvolia.framework.resource.ResourceManager

import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.startup.Startup.AdvertType
import com.renvolia.templateapp.core.startup.Startup.FeatureType
import com.renvolia.templateapp.core.startup.Startup.LoginType
import com.renvolia.templateapp.core.startup.Startup.Station

import app.config.XmlConfigReader
import feed.CachePolicy
import feed.FeedConfig
import feed.http.HttpFeedProvider
import feed.http.HttpHeaderBuilder
import feed.http.RequestConfig
import images.StationImageResolver
import app.lifecycle3.ActivityLifecycleTracker
import logging.Logger
import app.core.R.raw as StyleNames

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

/**
 * A repository of data and helper methods associated with the app's startup feed
 */
object StartupFeedRepo {

    private var feed: StartupFeed? = null
    private var startup: Startup? = null

    private var url: String? = null
    private var stationId: String? = null
    private var foregroundStationId: String? = null
    private var username: String? = null
    private var password: String? = null

    private var appSettings: SharedPreferences? = null

    fun getStartup() = startup
    fun getFeed() = feed
    fun getStations() = startup?.stations?.toList() ?: listOf()
    fun getStationWithId(stationId: String) = startup?.getStationById(stationId)
    fun getPrivacyPolicyUrl() = startup?.privacyUrl

    fun getAppPackageName() = startup?.androidPackageId ?: ""

    fun getIOSBundleId() = startup?.iosBundleId

    /**
     * Null when no station is selected or the selected id is not in the feed.
     */
    fun getCurrentStation() = getCurrentStationId()?.run { getStationWithId(this) }

    /**
     * The id is returned only when the chromecast flag is exactly true. Null or false both disable
     * it.
     */
    fun getCastApplicationId() = if (startup?.isChromecastEnabled == true) startup?.chromecastAppId else null

    fun clearCurrentStation() {
        stationId = null

        // Changes nothing in settings if init has not supplied them yet.
        appSettings?.edit()?.apply {
            remove("current_station_id")
            commit()
        }
    }

    fun getCurrentStationIdOrDefault(): String {
        return stationId ?: getDefaultStationId()
    }

    /**
     * Returns the first station's id. It returns "" when there are no stations or the first
     * station has no id.
     */
    fun getDefaultStationId(): String {
        return getStations()
            .takeIf { it.isNotEmpty() }
            ?.get(0)
            ?.run { stationId } ?: ""
    }

    fun getCurrentStationId(): String? {
        return stationId
    }

    val currentStationSwitcherLogo
        get() = getCurrentStation()?.switcherSelectedLogoUrl

    fun getCurrentStationSwitcherLogoRes(): Int? {
        return getCurrentStationId()?.run { StationImageResolver(this).resourceId }
    }

    /**
     * Returns a collection of Features for the current station
     */
    fun getCurrentStationFeatures(): List<Station.Feature>
            = stationId?.let { startup?.getFeaturesForStation(it)?.toList() }
        ?: arrayListOf()

    // The hero slides of the last home feature of the current station
    fun getCurrentStationHomeHeroSlides(): List<Station.Feature.HeroSlide>
            = getCurrentStationFeatures()
        .lastOrNull { it.type == FeatureType.HOME || it.type == FeatureType.HOME2 }
        ?.heroSlides
        ?.toList()
        .orEmpty()

    fun getCurrentStationAdvertByType(type: AdvertType) = getCurrentStationId()?.run { startup?.getAdvertByType(type, this) }
        ?: listOf()

    /**
     * Adverts are added in station-list order. Stations without an id are skipped.
     */
    fun getAppAdvertsBySource(source: Startup.AdvertSource): List<Startup.Advert> {
        return mutableListOf<Startup.Advert>().apply {
            getStations().forEach { station ->
                station.stationId?.let { stationId ->
                    startup?.getAdverts(stationId)?.filter { it.source == source }?.let { addAll(it) }
                }
            }
        }
    }

    /**
     * Stops at the first station with a matching advert.
     */
    fun appHasAdvertsWithSourceType(source: Startup.AdvertSource): Boolean {
        return getStations().any { station ->
            station.stationId?.let { stationId ->
                startup?.getAdverts(stationId)?.any { it.source == source }
            } == true
        }
    }

    fun isCurrentStation(stationId: String) = getCurrentStationId() == stationId

    fun setCurrentStationId(stationId: String, appSettings: SharedPreferences) {

        Logger.d(this, "setStationId $stationId")

        // Background changes leave foregroundStationId alone, so getForegroundStationId keeps the
        // last station chosen while the app was in the foreground.
        if (ActivityLifecycleTracker.isAppInBackground()) {
            if (getCurrentStationId() != stationId) {
                Logger.i(this, "Current station id change is being performed outside of the app")
            }
        }
        else {
            foregroundStationId = stationId
        }

        this.stationId = stationId

        with(appSettings.edit()) {
            putString("current_station_id", stationId)
            // commit() writes synchronously, so the id is saved before this method returns.
            commit()
        }
    }

    fun setDefaultStation(appSettings: SharedPreferences) {
        Logger.d(this, "setDefaultStation")
        // With no stations, this stores "" as the current station id.
        setCurrentStationId(getDefaultStationId(), appSettings) }

    fun getTermsUrl() = startup?.termsUrl
    fun hasTermsUrl() = startup?.termsUrl?.isNotEmpty() == true

    fun getPrivacyUrl() = startup?.privacyUrl
    fun hasPrivacyUrl() = startup?.privacyUrl?.isNotEmpty() == true

    fun getFeatureById(stationId: String, id: String) = getStationWithId(stationId)?.getFeatureById(id)
    fun getFeatureById(id: String) = getCurrentStation()?.getFeatureById(id)

    fun getLoginConfig() = startup?.login
    fun isLoginRequired() = startup?.run { login?.loginApp == LoginType.REQUIRED }?:false
    /**
     * Any login type other than NONE counts as having login, including optional ones.
     */
    fun hasLogin() = startup?.run { login?.loginApp != null && login?.loginApp != LoginType.NONE }?:false

    fun getCMP() = startup?.cmp


    /**
     * Falls back to "en" when there is no startup yet or its language code is null.
     */
    fun getLanguageCode() = startup?.run { languageCode} ?: "en"

    fun getPushNotificationConfig() = startup?.pushNotification

    /**
     * Only the feed and parsed data are dropped. The URL, credentials and station ids are kept.
     */
    fun cleanUp() {
        stopFeed()
        feed = null
        startup = null
    }

    fun stopFeed() {
        feed?.run { stopFeed() }
    }

    fun init(config: XmlConfigReader, appPackageName: String, username: String, password: String, appSettings: SharedPreferences) {

        Logger.d(this, "init")

        this.appSettings = appSettings
        val url = assembleUrl(config, appPackageName)
        this.url = url

        this.username = username
        this.password = password

        feed = StartupFeed(
            FeedConfig(
                bundledDescriptor = ResourceManager.getResourceMap()?.get("startup.json"),
                cachePolicy = CachePolicy.NETWORK_FALLBACK_TO_DISK,
                feedProvider = HttpFeedProvider(
                    RequestConfig(
                        "StartupFeed",
                        res = StyleNames.startup,
                        url = url,
                        headerBuilder = HttpHeaderBuilder(
                            basicAuthUsername = username,
                            basicAuthPassword = password,
                            contentType =  "application/json"
                        )
                    )
                )
            )
        )

        // Collects feed results on the main thread. The cached startup stays null until the first
        // successful result, and a failed refresh keeps the previous startup.
        CoroutineScope(Dispatchers.Main).launch {

            feed?.openSubscription()?.consumeEach {
                if (it.successful == true) {
                    Logger.i(this, "Startup feed refreshed successfully")

                    // The language code is forwarded only on success and only when it is non-null.
                    startup = it.data as Startup?
                    (it.data as Startup?)?.languageCode?.apply { LanguagesFeedRepo.setLanguageCode(this) }
                }
                else {
                    it.exception?.also { Logger.e(it, it, "Problem loading startup feed") }
                        ?: Logger.e(this, "Problem loading startup feed")
                }
            }
        }

        // The saved station id is restored even if the loaded feed no longer has that station. The
        // foreground id is set only when the app is in the foreground.
        appSettings.getString("current_station_id", null)?.also {
            stationId = it
            if (ActivityLifecycleTracker.isAppInForeground()) {
                foregroundStationId = it
            }
        }
    }

    /**
     * Before the feed loads, the app is treated as live.
     */
    fun isAppLive() = startup?.live ?: true

    /**
     * Defaults to enabled until the feed says otherwise.
     */
    fun isHqStreamSettingsEnabled() = startup?.hqStreamSettings ?: true

    fun getMenuSettingsIconUrl() = startup?.menuSettingsIconUrl
    fun getMenuAlarmEnabledIconUrl() = startup?.menuAlarmEnabledIconUrl
    fun getMenuAlarmDisabledIconUrl() = startup?.menuAlarmDisabledIconUrl

    fun getAnalytics() = startup?.analytics ?: listOf()

    fun getAreas() = startup?.areas ?: listOf()

    fun getAreaConfig() = startup?.areaConfig

    fun getContextualRatingConfig() = startup?.rating

    fun getAdsWizzSDK() = startup?.adsWizzSDK
    fun getDynamicLink() = startup?.dynamicLink

    /**
     * Any non-null definition enables selection, whatever its contents.
     */
    fun userCanSelectDefaultStation() = startup?.userSelectDefaultStation != null
    fun getUserSelectDefaultStationDefinition() = startup?.userSelectDefaultStation

    fun getUrl() = url

    fun getPassword() = password

    fun getUsername() = username


    private fun assembleUrl(config: XmlConfigReader, appPackageName: String): String {

        val url = config.getValue("api", "startup").toString()

        // Only the bundle-id placeholder is substituted. If the placeholder is missing, the URL is
        // used as configured.
        return url.replace("#StaticBind:bundleId#", appPackageName)
    }


    fun isPrivacyConsentRequired() = startup?.run { isPrivacyConsentRequired }?:false


    fun hasNineGroupSSOLogin() = startup?.hasNineGroupSSOLogin() ?:false

    fun getNineGroupSSOLogin() = startup?.nineGroupLoginSSO

    fun getCustomPrivacyPrefs() = startup?.run { login?.customPrivacyPreferences}

    fun getForegroundStationId() = foregroundStationId

    /**
     * Autoplay defaults to on when the feed is missing or does not set it.
     */
    fun shouldAutoPlayOnStartupByDefault(): Boolean
        = startup?.autoplayEnabledByDefault ?: true
}
