/*
 * Models the parsed startup feed and looks things up in it. Top-level settings sit on Startup,
 * stations under stations, and features, feeds and adverts under each station. The get helpers
 * walk that tree by id or type and return null when a list along the way is missing. Station
 * doubles as a playable item: its gsonPostProcess copies id, name and logo onto it and, when a
 * player provider resolver is set, adds one stream source built from the HQ and LQ urls. Fields
 * with a non-null type keep their Kotlin default when the feed omits them, because Gson builds
 * each class through its no-argument constructor.
 */
package com.renvolia.templateapp.core.startup

import app.core.feeds.StationRepo
import app.core.feeds.applyDynamicParameters
import app.player3.PlaybackService
import com.renvolia.framework.gson.GsonPostProcessable
import logging.Logger
import java.net.MalformedURLException

/**
 * The startup feed (Gson): the app's stations, their features and feeds, and the app-wide
 * settings. A value the feed leaves out stays null (or false / 0).
 */
class Startup {

    /**
     * Null without a stations array; every station lookup below then returns null.
     */
    var stations: List<Station>? = null

    var languageCode: String? = null
    var live: Boolean? = null
    var androidPackageId: String? = null
    var iosBundleId: String? = null
    var privacyUrl: String? = null
    var termsUrl: String? = null
    /**
     * Non-null flags like this read false when the feed omits them. Boolean? settings such as live
     * stay null, so callers can tell a missing value from false.
     */
    var isPrivacyConsentRequired: Boolean = false
    var isChromecastEnabled: Boolean? = null
    var chromecastAppId: String? = null
    var hqStreamSettings: Boolean? = null
    var autoplayEnabledByDefault: Boolean? = null
    var launchOnPrimaryStation: Boolean = false
    var stationSelectionUsesLocation: Boolean = false
    var menuSettingsIconUrl: String? = null
    var menuAlarmEnabledIconUrl: String? = null
    var menuAlarmDisabledIconUrl: String? = null

    var login: Login? = null
    var nineGroupLoginSSO: NineGroupSSOLogin? = null
    var cmp: CMP? = null
    var pushNotification: PushNotification? = null
    var analytics: List<Analytics>? = null
    var areas: List<Area>? = null
    var areaConfig: AreaConfig? = null
    var rating: Rating? = null
    var dynamicLink: DynamicLink? = null
    var adsWizzSDK: AdsWizzSdk? = null
    var userSelectDefaultStation: UserSelectDefaultStationDefinition? = null

    /**
     * Returns the first station with this exact id; a repeated id shadows later entries.
     */
    fun getStationById(id: String) = stations?.firstOrNull { it.stationId == id }

    fun getFeaturesForStation(stationId: String) = getStationById(stationId)?.features

    fun getAdverts(stationId: String) = getStationById(stationId)?.adverts

    /**
     * Unlike Feature.getAdvertByType, this returns every match as a list. The list is empty if the
     * station has none of the type, and the result is null if the station or its adverts are
     * missing.
     */
    fun getAdvertByType(type: AdvertType, stationId: String) = getAdverts(stationId)?.filter { it.type == type }

    /**
     * True whenever the feed has a nineGroupLoginSSO object, even one whose fields are all null.
     */
    fun hasNineGroupSSOLogin() = nineGroupLoginSSO != null

    /**
     * A live station. Once parsed, its id, name and lock-screen logo become the playable item's
     * id, title and image, and its HQ/LQ streams its one source.
     */
    open class Station : PlaybackService(), GsonPostProcessable {

        var stationId: String? = null
        var name: String? = null
        var hqStream: String? = null
        var lqStream: String? = null
        var hqTritonSDKConfig: TritonSDKConfig? = null
        var switcherSelectedLogoUrl: String? = null
        var lockScreenLogoUrl: String? = null
        var headerLogoUrl: String? = null
        var loginStationVisibility: LoginFeatureVisibility? = null
        var style: StyleType? = null
        var menuLayout: LayoutType? = null
        var maskMenuIcons: Boolean = false
        var primaryColor: String? = null
        var playBarBgColor: String? = null
        var heroIconColor: String? = null
        var latitude: Double? = null
        var longitude: Double? = null

        var email: String? = null
        var telephone: String? = null
        var smsNumber: String? = null
        var smsPrefix: String? = null
        var whatsApp: String? = null
        var whatsAppId: String? = null
        var twitterHandle: String? = null
        var facebookPageUserName: String? = null
        var instagramId: String? = null
        var tiktokId: String? = null
        var youtubeId: String? = null
        var recordAudioEmails: List<String>? = null

        var analyticsId: String? = null
        var analyticsCustomValues: List<KeyValue>? = null

        /**
         * Read by getFeaturesForStation and the feature lookups below; null when the feed leaves
         * out the list.
         */
        var features: List<Feature>? = null
        var adverts: List<Advert>? = null

        fun getFeatureById(id: String) = features?.firstOrNull { it.id == id }

        /**
         * Returns a list of every feature of the type, possibly empty, whereas getFeatureById
         * returns at most one.
         */
        fun getFeatureByType(type: FeatureType) = features?.filter { it.type == type }

        fun getStationAnalyticsId() = analyticsId

        /**
         * Null when no entry has the key, or when the first entry with it has no value; later
         * entries with the same key are never read.
         */
        fun getStationAnalyticsCustomValue(key: String) = analyticsCustomValues?.firstOrNull { it.key == key }?.value

        /**
         * Only an IMA audio preroll goes with the streams, as for on-demand items.
         */
        override fun gsonPostProcess() {
            theId = stationId
            theTitle = name
            theImageUrl = lockScreenLogoUrl

            // Only the first advert that is both an audio preroll and from IMA counts; if the
            // audio preroll comes from another source, null is passed instead.
            val preroll = adverts?.firstOrNull { it.type == AdvertType.AUDIO_PREROLL && it.source == AdvertSource.IMA }
            try {
                // With no resolver set, nothing is added and the station has no source. A missing
                // hqStream or lqStream passes null for that quality only.
                StationRepo.playerProviderResolver?.let { resolver ->
                    addSource(StreamSource(
                        hqStream?.let { resolver.getHQIPBearerForStation(this, preroll) },
                        lqStream?.let { resolver.getLQIPBearerForStation(this, preroll) }))
                }
            } catch (e: MalformedURLException) {
                // Reached when either resolver call throws before addSource has run, so the
                // station keeps no source and parsing of the feed carries on.
                Logger.w(this, e, "Station $stationId has a malformed stream url")
            }
        }

        /**
         * A station stream bearer. Dynamic parameters (#LAT#, #LONG#, ...) are applied each time
         * the url is read.
         */
        class StationStream(theMediaUrl: String? = null,
                            theMimeType: String? = null) : StreamSource.MediaStream(theMediaUrl, theMimeType) {
            /**
             * A null url stays null; a non-null one is rebuilt on every read rather than stored,
             * so two reads can differ.
             */
            override val mediaUrl: String? get() = theMediaUrl?.applyDynamicParameters()
        }

        class TritonSDKConfig {
            var bannerSize: BannerSize? = null
        }

        class BannerSize {
            var width: Int = 0
            var height: Int = 0
        }

        class Feature {
            var id: String? = null
            var title: String? = null
            var type: FeatureType? = null
            var url: String? = null
            var searchUrl: String? = null
            var layout: LayoutType? = null
            /**
             * One row unless the feed says otherwise; the other Int fields default to 0.
             */
            var rows: Int = 1
            var loginFeatureVisibility: LoginFeatureVisibility? = null
            var showOnMenu: Boolean = false
            var showOnHome: Boolean = false
            var showOnHomePage: Boolean = false
            var swipeableOnHomePage: Boolean = false
            var displaySeriesOnHomepage: Boolean = false
            var excludeNowPlayingOnHomeScreen: Boolean = false
            var numFeedsToLoadAtStartup: Int = 0
            var enableMetadataSync: Boolean = false
            var openLinksInExternalBrowser: Boolean = false
            var videoOrientationAndroid: Orientation? = null
            var defaultImageUrl: String? = null
            var menuImageUrl: String? = null
            var failed: Boolean = false

            var feeds: List<Feed>? = null
            var links: List<Link>? = null
            var heroSlides: List<HeroSlide>? = null
            var adverts: List<Advert>? = null
            var description: String? = null

            /**
             * Returns the first feed with this id, or null if feeds is missing or none matches.
             */
            fun getFeedById(id: String) = feeds?.firstOrNull { it.id == id }

            /**
             * Returns only the first advert of the type, unlike Startup.getAdvertByType.
             */
            fun getAdvertByType(type: AdvertType) = adverts?.firstOrNull { it.type == type }

            /**
             * LOCKED features are shown to everyone; the others only in their login state.
             */
            fun shouldShowForLoginState(loggedIn: Boolean) = when (loginFeatureVisibility) {
                // Worked cases: WHEN_LOGGED_IN with loggedIn false hides the feature, and
                // WHEN_LOGGED_OUT with loggedIn true hides it; ALWAYS and a missing visibility
                // show it in both states.
                LoginFeatureVisibility.WHEN_LOGGED_IN -> loggedIn
                LoginFeatureVisibility.WHEN_LOGGED_OUT -> !loggedIn
                else -> true
            }

            /**
             * True only for a LOCKED feature while logged out, so such a feature is listed but
             * locked; once the user is logged in, it is neither hidden nor locked.
             */
            fun shouldLockForLoginState(loggedIn: Boolean) = loginFeatureVisibility == LoginFeatureVisibility.LOCKED && !loggedIn

            class HeroSlide {
                var type: HeroType? = null
                var title: String? = null
                var url: String? = null
                var linkUrl: String? = null
                var videoUrl: String? = null
            }
        }

        class Feed {
            var id: String? = null
            var title: String? = null
            var url: String? = null
            var thumbnailImageUrl: String? = null
            var failed: Boolean = false
            // "a=1&b=2": query parameters added to the play and download URLs of the feed's items.
            var playParameters: String? = null
            var downloadParameters: String? = null
        }

        class Link {
            var title: String? = null
            var url: String? = null
            var thumbnailImageUrl: String? = null
        }

        /**
         * Declared after the nested classes but still a Station field; null when the station lists
         * no other apps.
         */
        var apps: List<App>? = null

        /**
         * One of the station's other apps: its name and the Android package its store page opens.
         */
        class App {
            var name: String? = null
            var androidPackageId: String? = null
        }
    }

    class KeyValue {
        var key: String? = null
        var value: String? = null
    }

    class Advert {
        var id: String? = null
        var type: AdvertType? = null
        var source: AdvertSource? = null
        var publisherId: String? = null
        var customParameters: List<KeyValue>? = null
        /**
         * placementInterval and insertAtIndex read 0 when the feed omits them.
         */
        var placementInterval: Int = 0
        var insertAtIndex: Int = 0
        var serverHost: String? = null
        var displayZone: String? = null
    }

    class Area {
        var id: String? = null
        var name: String? = null
        var value: String? = null
        var value2: String? = null
        var firebaseTopicId: String? = null
    }

    class AreaConfig {
        var title: String? = null
        var description: String? = null
    }

    class Login {
        var loginApp: LoginType? = null
        var profileUrl: String? = null
        var customPrivacyPreferences: Boolean? = null
    }

    class NineGroupSSOLogin {
        var baseUrl: String? = null
        var clientId: String? = null
        var callbackUri: String? = null
    }

    class CMP {
        var type: CMPType? = null
        var storageLocation: String? = null
        var domainIdentifier: String? = null
        var languageCode: String? = null
        var didomiAPIKey: String? = null
        var siteId: String? = null
        var privacyId: String? = null
        var sourcepointAndroid: Sourcepoint? = null

        class Sourcepoint {
            var accountId: Int = 0
            var siteName: String? = null
            var privacyManagerId: String? = null
        }
    }

    class PushNotification {
        var displayPushTopicsScreen: Boolean? = null
        var pushTopicsScreenTitle: String? = null
        var pushTopicsScreenDescription: String? = null
    }

    class Analytics {
        var type: AnalyticsType? = null
        var publisherId: String? = null
        var accountId: String? = null
        var appId: String? = null
        var vendorId: String? = null
        var initURL: String? = null
        var collectDomain: String? = null
        var customParameters: List<KeyValue>? = null
        var configParameters: List<ConfigParameter>? = null

        /**
         * A config value is a JSON string, boolean or number.
         */
        class ConfigParameter {
            var key: String? = null
            /**
             * Holds whatever Gson makes of the JSON value: a Boolean, a String, or a Double for a
             * number.
             */
            var value: Any? = null

            /**
             * A number always gives false here, and a string is read case-insensitively: "TRUE"
             * gives true, while "yes" or 1.0 give false.
             */
            val valueAsBoolean: Boolean
                get() = when (val v = value) {
                    is Boolean -> v
                    is String -> v.toBoolean()
                    else -> false
                }

            /**
             * True only for a String spelling true or false in any case; a real JSON boolean gives
             * false, so this tells the two encodings apart.
             */
            fun isValueStringBoolean() = (value as? String)?.let { it.equals("true", true) || it.equals("false", true) } == true
        }
    }

    class Rating {
        var alertTitle: String? = null
        var alertMessage: String? = null
        var rateButtonText: String? = null
        var rateLaterText: String? = null
        var cancelButtonText: String? = null
        var daysUntilPrompt: Int = 0
        var usesUntilPrompt: Int = 0
        var daysBeforeReminding: Int = 0
    }

    class DynamicLink {
        var domainPrefix: String? = null
        var fallbackUrl: String? = null
    }

    /**
     * Has no fields, so Gson drops the object's contents; only whether adsWizzSDK is null carries
     * information.
     */
    class AdsWizzSdk

    /**
     * Likewise empty: userSelectDefaultStation tells, only by being non-null, that the feed has
     * the object.
     */
    class UserSelectDefaultStationDefinition

    /**
     * Gson matches enum values by constant name; a name not listed here parses to null, as if the
     * field were missing.
     */
    enum class FeatureType {
        HOME, HOME2, TRACK, SCHEDULE, CATCHUP, SOCIAL, SOCIAL_BELT, RSS, WEB, ON_DEMAND, YOUTUBE, STATIONS,
        ADVERT_INTERNAL, ALARM, CONTACT, FAVOURITES, FREQUENCIES, MGS, OTHER_APPS, PRIVACY, TERMS,
        RECORD_AUDIO, SEARCH, SETTINGS, SLEEP_TIMER
    }

    enum class LayoutType {
        THEME_ONE, THEME_TWO, THEME_THREE, THEME_FOUR, THEME_ONE_NOIMAGES, LIST_NO_IMAGES, LIST_NO_ICONS, GRID
    }

    enum class HeroType {
        DEFAULT_THEME_1, DEFAULT_THEME_2, IMAGE_THEME_1, VIDEO, WEBLINK_THEME_1, SCHEDULE_THEME_1,
        NOW_PLAYING_THEME_1, NOW_PLAYING_THEME_2, NOW_PLAYING_THEME_3, HOME_TWO_NOW_PLAYING, HOME_TWO_VIDEO,
        LATEST_NEWS_THEME_1, LATEST_PODCAST_THEME_1, PODCASTS_THEME_1, TRACKS_THEME_1
    }

    enum class AdvertType { BANNER, MPU, AUDIO_PREROLL, SPLASH_SCREEN, ADSWIZZ_SERVER_SIDE }

    enum class AdvertSource { DFP, ADMOB, AIM_AD_SERVER, TRITON, ADSWIZZ_SDK, IMA }

    enum class LoginType { NONE, OPTIONAL, REQUIRED }

    /**
     * A feature with no visibility behaves like ALWAYS in both Feature checks.
     */
    enum class LoginFeatureVisibility { ALWAYS, LOCKED, WHEN_LOGGED_IN, WHEN_LOGGED_OUT }

    enum class CMPType { DIDOMI, SOURCEPOINT, ONE_TRUST, COMMANDERS_ACT, GOOGLE_UMP }

    enum class AnalyticsType { ADOBE, ADOBE_AM, ATINTERNET, COMSCORE, FIREBASE, GFK, GOOGLE, PIANO }

    enum class Orientation { PORTRAIT, LANDSCAPE }

    enum class StyleType { LIGHT, DARK }

    /**
     * Both values are single shared instances; downloadsFeature's fields are public vars, so a
     * change made through one user is seen by all.
     */
    companion object {
        /** The on-demand feature that downloaded items (rebuilt from their metadata) belong to. */
        val downloadsFeature = Station.Feature().apply { type = FeatureType.ON_DEMAND }

        /** The hero slides that show the station's now-playing metadata. */
        val stationMetadataHeroTypes = setOf(HeroType.NOW_PLAYING_THEME_1, HeroType.NOW_PLAYING_THEME_2,
            HeroType.NOW_PLAYING_THEME_3, HeroType.HOME_TWO_NOW_PLAYING)
    }
}
