/*
 * Runs the app's startup sequence and reports one outcome to each registered StartupCallback. A
 * fresh start runs this chain: core init, then the advertising id lookup and StationRepo setup,
 * then the language, style and startup feeds, then login, then an optional location fix, then
 * station selection, then the content feeds, then a wait for CMP, and finally initCore. Each step
 * is started from the completion callback of the one before, so the order is fixed and nothing
 * proceeds until the earlier async work reports back. Shared state is the callback list, the
 * cmpRepo property and the session's initialised flag.
 */
package app.startup2

import android.webkit.WebView
import app.adverts.AdvertsInitializer
import app.alarm2.AlarmHelper
import app.analytics3.ConsentUpdateHandler
import app.buildinfo.getVersionCode
import app.config.CoreInitialiser
import app.config.XmlConfigReader
import app.config2.CastConfig
import app.config2.CastProvider
import app.zennoren.VeltaRioRepo
import app.core.feeds.StationRepo
import app.core.res.DebugManager
import app.favourites2.FavouritesManager
import app.flow.CmpRepoDelegate
import app.home3.HomeHeroSlides
import app.init.StatusCallback
import app.init.StatusCallback.InitStatus
import app.lifecycle3.ActivityLifecycleTracker
import app.location2.LocationRepo
import app.login.LoginFacade
import app.login.SsoLoginManager
import app.playbar.PlayBarManager
import app.player3.PlayerLanguageStrings
import app.rating2.ContextualRating
import app.resources.AppBootstrap
import app.resources.AppBootstrap.AppSession
import app.resources7.WearableManager
import app.startup2.StartupHelper.StartupCallback.StartupStatus
import app.station3.DefaultStationManager
import com.renvolia.framework.feed.AIMMultiFeedChannelWrapper
import com.renvolia.framework.feed.startFeedsAsync
import com.renvolia.framework.player.Player
import com.renvolia.framework.player.PlayerConfig
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.startup.StartupFeedRepo
import com.renvolia.templateapp.core.styles.StylesFeedRepo
import com.renvolia.templateapp.model.notification.NotificationRepo
import com.renvolia.templateapp.view.activity.home.HomeActivity
import com.renvolia.templateapp.wearable.common.model.WearableRepo
import contact.ContactRepository
import core.CoreConfig
import deeplink.DeepLinkManager
import downloads.DownloadedItemsRepo
import automation.UIAutomationManager
import consent3.CmpManager
import advertising.AdvertisingIdProvider as AdvertisingIdHelper
import feed.FeedLoader
import logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import location.LocationEvent
import location.LocationListener
import media.playback.PlayerService
import metadata.HeroMetaDataRepo
import app.util.status.StatusListener
import app.deviceinfo.BuildInfo
import search.SearchRepo
import app.frequencies.FrequenciesRepo

/**
 * Coordinates startup. Callers register through startup(), and the chain of private steps ends in
 * notifyCallbacks with one StartupStatus.
 */
class StartupHelper {

    /**
     * Registered through startup() and called once with the final result, after which it is
     * dropped from the list.
     */
    interface StartupCallback : StatusListener  {

        /**
         * INITIALISED is reported after a full startup, or after a deep link station switch when
         * startup had already run. ALREADY_INITIALISED means nothing was done. UNEXPECTED_ERROR
         * covers a failed core init, a null config reader or failed core feeds.
         */
        enum class StartupStatus {
            STATUS_INITIALISED,
            ALREADY_INITIALISED,
            STATUS_UNEXPECTED_ERROR
        }

        fun onCompleteWithStatus(status: StartupStatus)
    }

    /**
     * Holds the listeners waiting for the current startup run. It is emptied by notifyCallbacks,
     * so each registration gets at most one notification.
     */
    private val callbacks = ArrayList<StartupCallback>()

    private val cmpRepoDelegate : CmpRepoDelegate = CmpRepoDelegate()

    /**
     * Reads and writes of cmpRepo go through cmpRepoDelegate. finishStartup calls init on it and
     * loadContentFeeds calls waitForCMPToInit on it, and it is also handed to StationRepo.init.
     */
    var cmpRepo: CmpManager by cmpRepoDelegate

    /**
     *
     * Begin the core startup flow.
     *
     * @param callback will be called once all of the required startup processes are complete.
     */
    fun startup(callback: StartupCallback, core: CoreInitialiser<CoreConfig>, player: PlayerService<PlayerConfig>, appInstance : AppBootstrap.AppSession) {
        // The contains check stops a repeated startup() call with the same callback from
        // registering it twice, which would make it receive the result twice.
        if (!callbacks.contains(callback))
            callbacks.add(callback)

        // Runs on every call, on both the already-initialised path and the fresh path.
        NotificationRepo.init(appInstance.context, appInstance.appSettings)

        // When both the session and core are already initialised, the whole feed and login chain
        // is skipped and only a pending deep link station switch is handled.
        if (appInstance.initialised && core.initialised) {
            // Example: the deep link names valid station "b" while "a" is current, so the station
            // is switched and INITIALISED is reported. If the link names "a", or an unknown
            // station, ALREADY_INITIALISED is reported instead.
            if (isEllaRexNeeded()) {
                changeStationFromDeepLink {
                    notifyCallbacks(StartupStatus.STATUS_INITIALISED)
                }
            } else {
                notifyCallbacks(StartupStatus.ALREADY_INITIALISED)
            }
        } else {

            // enable web debugging if this is a non-release build and not running UI automation tests
            enableWebDebugging(DebugManager.getBuildInfo(appInstance.context))

            // Core reports back asynchronously. Both success statuses continue into
            // initWithAdvertisingId, and every other status ends startup with an error.
            core.init(appInstance.coreConfig, object : StatusCallback {
                override fun onCompleteWithStatus(status: InitStatus) {
                    when (status) {
                        InitStatus.ALREADY_INITIALISED -> {
                            Logger.i(this, "Core was already initialised")
                            initWithAdvertisingId(appInstance,core.appConfig)
                        }
                        InitStatus.STATUS_INITIALISED -> {
                            Logger.i(this, "Core initialisation completed successfully")
                            // The player config is only assigned when core has just initialised,
                            // not when core reports it was already initialised.
                            player.config = (appInstance.playerConfig)
                            initWithAdvertisingId(appInstance,core.appConfig)
                        }
                        else -> {
                            Logger.w(this, "There was a problem initialising Core")
                            notifyCallbacks(StartupStatus.STATUS_UNEXPECTED_ERROR)
                        }
                    }
                }
            })
        }
    }

    /**
     * This is the last step of a fresh start, reached only from loadContentFeeds after CMP has
     * finished initialising. Callbacks are notified before the deferred feeds begin, so listeners
     * never wait on those feeds.
     */
    internal fun initCore(appSession : AppSession, stationId: String){

        // init repos (these are always persisted for the lifetime of the app)
        VeltaRioRepo.init(stationId)
        PlayBarManager.init(Player)
        HeroMetaDataRepo.init(Player)
        HomeHeroSlides.init()
        SearchRepo.init(stationId)

        // This must be set before the content feed subscription fires again. That subscription
        // checks appSession.initialised, so it will not call initCore a second time.
        appSession.initialised = true
        notifyCallbacks(StartupStatus.STATUS_INITIALISED)
        // The second element of the pair is the deferred feed list; loadContentFeeds uses the
        // first element.
        loadDeferredFeeds(StationRepo.getContentFeedsForStation(stationId).second)
    }

    /**
     * Perform final startup tasks.
     */
    internal fun finishStartup(appSession : AppSession) {

        // The station id is resolved before it is stored. Location, login state and any deep link
        // must all be settled by this point, which is why finishStartup only runs after
        // onLoginCompleted.
        val stationId = determineCurrentStationId()

        // set the current station ID
        StartupFeedRepo.setCurrentStationId(stationId, appSession.appSettings)

        StationRepo.getCurrentStation()?.let {
            Logger.i(this, "Current station is $it")
        }

        // This is set only after the current station id has been stored, so anything relying on
        // the flag sees the chosen station.
        StationRepo.setCoreInitialised()

        // favourites
        if (StationRepo.getCurrentStationFeaturesByType(Startup.FeatureType.FAVOURITES).firstOrNull() != null)
            // The favourites manager is only started when the current station lists a FAVOURITES
            // feature.
            FavouritesManager.init()

        // contact
        ContactRepository.init(LanguagesFeedRepo.getStrings())

        // frequencies
        FrequenciesRepo.init(StationRepo.getCurrentStationFeaturesByType(Startup.FeatureType.FREQUENCIES).firstOrNull())

        // notifications
        NotificationRepo.initTopics(StationRepo.getCurrentArea(), StationRepo.allAppFeatures)

        // CMP
        cmpRepo.init(StationRepo.getCMP())

        // Wearables
        WearableRepo.init(WearableManager)

        // load the current station's feeds

        loadContentFeeds(stationId, appSession)
    }

    /**
     * Chooses the station in priority order: a valid deep link that differs from the current
     * station, then the primary-station or login/location rules, then the app default. Whatever is
     * chosen is then checked against the known stations.
     */
    private fun determineCurrentStationId(): String {
        Logger.i(this, "determineCurrentStationId")

        var stationId: String? = DeepLinkManager.deepLinkStationId
        val appDefaultStationId = StartupFeedRepo.getDefaultStationId()

        // The deep link id is used only when isEllaRexNeeded() is true. A link naming the current
        // station, or an unknown station, goes through the normal selection instead.
        if (stationId == null || !isEllaRexNeeded()) {
            if (StationRepo.launchOnPrimaryStation()) {
                Logger.i(this, "App should launch on primary station")
                stationId = DefaultStationManager.usersDefaultStationId

                if (stationId == null) {
                    Logger.i(this, "No default station set by user, using app default $appDefaultStationId")
                    stationId = appDefaultStationId
                }
            } else {
                // A null result here means either that no current station is stored or that no
                // suitable station was found for the login state. Both fall through to location or
                // the default.
                stationId = resolveLoginStationId()

                if (stationId == null) {
                    if (StationRepo.stationSelectionUsesLocation()) {
                        Logger.i(this, "No current station id, select closest station for location")

                        // The location value may come from the last-known location requested in
                        // onLoginCompleted before finishStartup ran.
                        stationId = StationRepo.getClosestStationForLocation(LocationRepo.location.value)

                        if (stationId == null) {
                            Logger.i(this, "Could not determine closest station, using app default $appDefaultStationId")
                            stationId = appDefaultStationId
                        }
                    } else {
                        Logger.i(this, "No current station id, using app default $appDefaultStationId")
                        stationId = appDefaultStationId
                    }
                }
            }
        } else {
            Logger.i(this, "Current stationId will be take from deep link")
        }

        // Every path is validated here, including the deep link id. Example: the user's default
        // station "x" is no longer in the feed, so getStationWithId returns null and the app
        // default is used.
        if (StationRepo.getStationWithId(stationId) == null) {
            Logger.i(this, "Current station id $stationId is invalid, using app default $appDefaultStationId")
            stationId = appDefaultStationId
        }
        // The return type is non-null String, so appDefaultStationId is non-null here and the
        // elvis always yields a usable id.
        return stationId ?: appDefaultStationId
    }

    /**
     * Enables debugging only when no UI automation test is running and the build type is not
     * exactly "release".
     */
    private fun enableWebDebugging(buildInfo: BuildInfo) {
        //check if we're in a UI auto test or we're on release build type. If so, we don't want to enable web debugging.
        if (!UIAutomationManager.isTestRunning().get() && buildInfo.buildType != "release") {
            WebView.setWebContentsDebuggingEnabled(true)
        }
    }

    // adjust current station id depending on login status and the station's login visibility
    private fun resolveLoginStationId(): String? {
        // With no stored current station, null is returned so determineCurrentStationId falls
        // back to the location and default selection.
        val currentStationId = StartupFeedRepo.getCurrentStationId() ?: return null
        // An unknown stored id gives a null station and so a null visibility, which keeps the id.
        // It is then replaced later by the validity check in determineCurrentStationId.
        val currentStation = StationRepo.getStationWithId(currentStationId)

        // Example: the stored station is LOCKED and the user is logged out, so the first station
        // that is neither LOCKED nor WHEN_LOGGED_IN is used. If there is no such station, null
        // falls back to location or the default.
        when (currentStation?.loginStationVisibility) {
            null, Startup.LoginFeatureVisibility.ALWAYS -> {}
            Startup.LoginFeatureVisibility.LOCKED, Startup.LoginFeatureVisibility.WHEN_LOGGED_IN -> {
                if (!LoginFacade.isLoggedIn()) {
                    // not logged in, change to first station that is unlocked
                    return StationRepo.stations.firstOrNull {it.loginStationVisibility != Startup.LoginFeatureVisibility.LOCKED && it.loginStationVisibility != Startup.LoginFeatureVisibility.WHEN_LOGGED_IN }?.stationId
                }
            }
            Startup.LoginFeatureVisibility.WHEN_LOGGED_OUT -> {
                if (LoginFacade.isLoggedIn()) {
                    // logged in, change to first station not restricted to logged-out users
                    return StationRepo.stations.firstOrNull { it.loginStationVisibility != Startup.LoginFeatureVisibility.WHEN_LOGGED_OUT }?.stationId
                }
            }
        }

        return currentStationId
    }

    /**
     * The return inside run exits the whole function, so the "nothing to load" log is only reached
     * when the list is empty.
     */
    private fun loadDeferredFeeds(deferredFeeds: ArrayList<FeedLoader<*>>) {
        deferredFeeds.run {
            if (!isEmpty()) {
                Logger.i(this@StartupHelper, "Loading deferred content feeds")

                CoroutineScope(Dispatchers.Main).launch {
                    val job = startFeedsAsync(deferredFeeds)
                    // The subscription can fire several times. Work happens only once every feed
                    // has been consumed, and then the job is disposed and the passed-in list is
                    // cleared.
                    job.openSubscription {
                        if (job.hasConsumedAllFeeds()) {
                            job.dispose()
                            clear()

                            if (!job.haveAllFeedsLoadedSuccessfully()) {
                                Logger.i(job, "Not all template app deferred content feeds were able to load")
                            } else {
                                Logger.i(job, "Template app deferred content feeds loaded successfully")
                            }
                        }
                    }
                }
                return
            }
        }
        Logger.i(this@StartupHelper, "No template app deferred content feeds to load")
    }

    /**
     * A cast id of "default" builds a CastConfig with its own defaults, any other id is passed in
     * explicitly, and a null id sets no provider. If AppBootstrap.instance is null, nothing is
     * assigned.
     */
    internal fun initCastProvider(){
        Logger.i(this, "initCastProvider")

        val castAppId: String? = StartupFeedRepo.getCastApplicationId()
        Logger.d(this, "Cast ID = $castAppId")

        if (castAppId != null) {
            AppBootstrap.instance?.castPlayerProvider = CastProvider(
                    if (castAppId == "default")
                        CastConfig()
                    else
                        CastConfig(castApplicationId = castAppId)
            )
        } else {
            Logger.i(this, "No cast ID set")
        }
    }

    /*
    * flags notifyCallbacks that the startup/ launch process is complete
    * calls onCompleteWithStatus on all attached startup
    * Callbacks supplied.
    */

    internal fun notifyCallbacks(status: StartupStatus) {
        // Each listener is called in registration order and the list is then cleared. A caller
        // wanting another result must call startup() again.
        for (i in 0 until callbacks.size) {
            callbacks[i].onCompleteWithStatus(status)
        }
        callbacks.clear()
    }

    /**
     * A null config reader ends startup with an error straight away. Otherwise the work continues
     * inside the advertising id callback, so StationRepo.init sees the id that was looked up.
     */
    private fun initWithAdvertisingId(appSession: AppSession, xmlConfigReader: XmlConfigReader?){

        if (xmlConfigReader != null) {

            AdvertisingIdHelper.getGoogleAdvertisingId(appSession.context) { googleAdvertisingId ->

                val startUpPackageName  = appSession.getStartUpPackageName()

                Logger.d(this, "googleAdvertisingId :- $googleAdvertisingId")

                StationRepo.init(xmlConfigReader, startUpPackageName, "<CLIENT_ID>", "<API_KEY>", appSession.appSettings, playerProviderResolver = appSession.playerProviderResolver,googleAdvertisingId = googleAdvertisingId, cmpRepo = cmpRepo, loginRepo = appSession.loginResolver.loginRepo)

                DownloadedItemsRepo.init()

                // 'remember' version code so that we can reset the rating metrics on update
                val versionCode = appSession.context.getVersionCode()
                // Example: the installed version code is 42 and the saved one is 41, so
                // versionChanged is true and the rating metrics are cleared once the core feeds
                // finish.
                val versionChanged = versionCode > StationRepo.getSavedVersionCode()

                Logger.i(this, "Loading template app core feeds...")
                CoroutineScope(Dispatchers.Main).launch {

                    // load the initial core feeds
                    val feedLoaders = arrayListOf(
                            LanguagesFeedRepo.feed,
                            StylesFeedRepo.feed,
                            StartupFeedRepo.getFeed()
                    )
                    val job = startFeedsAsync(feedLoaders)

                    job.openSubscription {
                        if (job.hasConsumedAllFeeds()) {
                            // If the app instance is already initialised when the feeds finish,
                            // the rest of this pipeline is skipped, so rating, login and location
                            // setup do not run again.
                            if (AppBootstrap.instance?.initialised == true) {
                                return@openSubscription
                            }

                            Logger.i(job, "Template app core Feeds finished loading")

                            job.dispose()

                            AlarmHelper.init(LanguagesFeedRepo.getStrings(), appSession.context)
                            ContextualRating.init(appSession.context, StationRepo.getContextualRatingConfig(), StationRepo.getPlayStoreUrl())
                            if (versionChanged) {
                                ContextualRating.clearStoredMetrics()
                            }
                            // The clear happens before the new version is saved and before
                            // updateLaunchStats, so the launch recorded on an update is counted
                            // against the fresh metrics. The code is saved whether or not the
                            // feeds loaded.
                            StationRepo.saveCurrentVersionCode(versionCode)

                            ContextualRating.updateLaunchStats()


                            // Unlike the content feeds, a partial failure here stops startup.
                            // Cast, location, adverts and login are never initialised and
                            // listeners receive UNEXPECTED_ERROR.
                            if (!job.haveAllFeedsLoadedSuccessfully()) {
                                Logger.i(job, "Not all template app core feeds were able to load")
                                notifyCallbacks(StartupStatus.STATUS_UNEXPECTED_ERROR)
                            } else {
                                Logger.i(job, "All template app core feeds loaded successfully")

                                // must run after the core feeds have loaded so the localised strings are available
                                appSession.playerConfig.languageStrings = PlayerLanguageStrings().apply {
                                    // Missing localised strings become empty strings rather than
                                    // null.
                                    connectionError = LanguagesFeedRepo.getStrings().misc_no_connection ?: ""
                                    playbackError = LanguagesFeedRepo.getStrings().error ?: ""
                                }

                                // init CastProvider
                                initCastProvider()


                                LocationRepo.init(LanguagesFeedRepo.getStrings())

                                DefaultStationManager.init(appSession)

                                // point out where the IP player providers are
                                StationRepo.getAdsSwizzSDK()?.let { appSession.playerProviderResolver.setIPPlayerProviderConfig(it) }

                                AdvertsInitializer.init(xmlConfigReader, "<CLIENT_ID>", "<API_KEY>", appSession.context)

                                // initialise login
                                val loginCompleteLaunchHome: () -> Unit = {
                                    ActivityLifecycleTracker.getCurrentActivity()?.let {
                                        // Navigates onward from whichever activity is current. If
                                        // there is none, nothing happens.
                                        StartupNavigator.proceedToNextPage(it)
                                    }
                                }

                                // The trailing lambda receives a Boolean from LoginFacade and
                                // continues the chain in onLoginCompleted. finishStartup is
                                // therefore not reached until login setup reports back.
                                LoginFacade.init(login = StationRepo.getLoginConfig(),homeActivityClassProvider = { HomeActivity::class.java },launchHomeBehaviourProvider = loginCompleteLaunchHome,loginResolver = appSession.loginResolver){
                                   onLoginCompleted(appSession,loginCompleteLaunchHome,job, it)
                                }
                            }
                        }
                    }
                }
            }
        } else {
            notifyCallbacks(StartupStatus.STATUS_UNEXPECTED_ERROR)
        }
    }

    /**
     * Sets up SSO, then either waits for one location event or goes straight to finishStartup.
     * Either way, finishStartup runs once for this call.
     */
    private fun onLoginCompleted(appSession : AppSession, loginCompleteLaunchHome : () -> Unit, job : AIMMultiFeedChannelWrapper, loggedIn: Boolean){

        // initialise SSO login
        SsoLoginManager.init(StationRepo.getNineGroupSSOLogin(), appSession.appSettings, loginCompleteLaunchHome)

        // If the app uses group SSO login, take the user id from the SSO user record
        if (StationRepo.hasNineGroupSSOLogin()){
            Logger.i(job, "App uses Acme's SSO login, configure core so that user id is taken from acme user record")
            StationRepo.setLoggedInUserIdProvider(SsoLoginManager)
        }

        val stationStreamsRequireLatLonParameters = StationRepo.stationStreamsRequireLatLonParameters()
        val stationSelectionUsesLocation = StationRepo.stationSelectionUsesLocation()
        // Location is needed when streams need lat/lon parameters, or when
        // determineCurrentStationId may pick the closest station.
        if (stationStreamsRequireLatLonParameters || stationSelectionUsesLocation) {

            Logger.i(job, "Location is required at startup (stationStreamsRequireLatLonParameters = $stationStreamsRequireLatLonParameters, stationSelectionUsesLocation = $stationSelectionUsesLocation)")

            // get the last known location
            LocationRepo.addLocationListener(object : LocationListener {
                override fun locationEventReceived(evt: LocationEvent) {
                    when (evt.event) {

                        // Success and failure both continue startup, so a denied or failed
                        // location request does not stall it. Removing the listener first stops a
                        // later event from running finishStartup again.
                        LocationEvent.LocationEventType.UPDATED,
                        LocationEvent.LocationEventType.REQUEST_FAILED -> {
                            LocationRepo.removeLocationListener(this)
                            finishStartup(appSession)
                        }
                        else -> {}
                    }
                }
            })
            // The current activity may be null and is passed along unchanged.
            LocationRepo.requestLastKnownLocation(ActivityLifecycleTracker.getCurrentActivity())
        } else {
            finishStartup(appSession)
        }
    }

    /**
     * Switch to the station given by the deep link, if any.
     *
     * @param onComplete will be called once the station change has finished.
     */
    private fun changeStationFromDeepLink(onComplete: () -> Unit) {
        // onComplete is called in every case: with no deep link, with a failed switch and with a
        // successful one.
        val stationId = DeepLinkManager.deepLinkStationId
        if (stationId == null) {
            Logger.w(this, "Could not change station from deep link stationId == null")
            onComplete()
        } else {
            Logger.i(this, "Changing station as a result of a deep link...")

            StationRepo.switchStationTo(stationId, callback = { success ->
                if (!success) {
                    Logger.w(this, "Failed to change station using deeplink")
                }
                onComplete()
            })
        }
    }

    /**
     * True only when the deep link id is non-null, names a known station and differs from the
     * current station. Example: a link to "b" while "a" is current gives true, and a link to "a"
     * gives false.
     */
    private fun isEllaRexNeeded(): Boolean {
        var ellaRexNeeded = false
        val stationId = DeepLinkManager.deepLinkStationId
        if (stationId != null) {
            if (StationRepo.getStationWithId(stationId) == null) {
                Logger.w(stationId, "Deep Link stationId $stationId is invalid")
            } else if (stationId != StationRepo.getCurrentStation()?.stationId) {
                ellaRexNeeded = true
            }
        }
        return ellaRexNeeded
    }

    private fun loadContentFeeds(stationId: String, appSession: AppSession){
        Logger.i(this@StartupHelper, "Template app core feeds loaded successfully")

        // The first element of the pair holds the feeds needed before startup completes; the
        // second holds the deferred ones that initCore loads later.
        val feeds = StationRepo.getContentFeedsForStation(stationId).first

        // With nothing to load, the code still waits for CMP before initCore, so callbacks are
        // never notified before CMP is ready.
        if (feeds.isEmpty()) {
            Logger.i(this@StartupHelper, "No template app content feeds to load, initialisation complete")

            cmpRepo.waitForCMPToInit {
                initCore(appSession,stationId)
            }
            return
        }

        Logger.i(this@StartupHelper, "Loading template app content feeds...")

        CoroutineScope(Dispatchers.Main).launch {
            val job = startFeedsAsync(feeds)
            job.openSubscription {
                // The initialised check stops later emissions from calling initCore again once it
                // has set the flag.
                if (job.hasConsumedAllFeeds() && !appSession.initialised) {
                    job.dispose()

                    Logger.i(job, "Template app content Feeds finished loading")

                    // A partial failure is only logged, and startup still completes through
                    // initCore.
                    if (!job.haveAllFeedsLoadedSuccessfully()) {
                        Logger.i(job, "Not all template app content feeds were able to load")
                    } else {
                        Logger.i(job, "Template app content feeds loaded successfully")
                    }

                    cmpRepo.waitForCMPToInit {
                        initCore(appSession, stationId)
                    }
                }
            }
        }
    }
}
