/*
 * Builds every module configuration once at application start and publishes the result as an
 * AppSession in instance. init first hands the context to analytics, then assigns a config object
 * to each framework singleton, and calls init on the wearable, location and recorder managers
 * after their configs are set. It creates the session last. One ImageTransformFactory, one
 * HQStreamSelector and AppLifecycleManager are shared by several of these configs, so replacing
 * one changes every module that holds it. StartupInitialiser, handed to the wearable
 * configuration, runs the session's StartupHelper on demand, and the two URL transformers rewrite
 * media and download URLs for ValvoTro and Startup.Station content.
 */
package app.resources

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.renvolia.framework.adverts.aim.AdProviderAIM
import com.renvolia.framework.adverts.google.admanager.GAMProvider
import com.renvolia.framework.adverts.google.admanager.GamProviderConfig
import com.renvolia.framework.adverts.google.admob.AdMobProvider
import com.renvolia.framework.adverts.google.admob.AdMobProviderConfig
import com.renvolia.framework.adverts.triton.TritonProvider
import com.renvolia.framework.adverts.triton.TritonProviderConfig
import com.renvolia.framework.player.Player
import analytics3.Analytics
import com.renvolia.framework.player.PlayerConfig
import com.renvolia.framework.player.wearable.WearableController
import com.renvolia.framework.resource.ResourceManager
import com.renvolia.templateapp.core.od.ValvoTro
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.view.activity.intro.IntroActivity
import app.advert.AdvertConfig
import app.advert.delegate.DelegateProvider
import app.advert.delegate.DelegateProviderConfig
import app.config2.CastProvider
import app.core.feeds.LoginRepoProvider
import app.core.feeds.OnAirNotificationDetail
import app.core.feeds.PlayerProviderFactory
import app.core.feeds.StationRepo
import app.core.feeds.applyDynamicParameters
import app.core.res.DebugConfig
import app.core.res.DebugManager
import app.download.DownloadConfig
import app.download.DownloadManager2
import app.download2.DownloadConfig as AndroidDownloadConfig
import app.download2.AndroidDownloadProvider
import downloads.DownloadRequest
import downloads.DownloadSettings
import downloads.DownloadUrlTransformer as DownloadTransformer
import app.geo.GeoProvider
import app.geo.GeoProviderConfig
import com.renvolia.framework.wearable.AppInitHandler as Initialiser
import app.lifecycle3.ActivityLifecycleTracker as AppLifecycleManager
import app.resources5.LocationConfig
import app.resources5.LocationServiceManager
import app.location.googleplay.GooglePlayLocationPermissionHandler
import app.location.googleplay.GooglePlayLocationPermissionManager
import app.location.permission.LocationPermissionHandler
import app.location.permission.LocationPermissionManager
import logging.Logger as LogHelper
import app.logging.AimLogger as AppLogger
import app.logging.provider.ExtraLogProvider
import app.config.CoreInitialiser as ConfiguredModule
import app.cast3.MultiRoutePlayer
import app.recorder.MicrophoneRecorder
import app.recorder.RecorderConfig
import app.core.feeds.AppSettings
import app.lifecycle2.AppShutdown
import player.sleeptimer2.SleepTimer
import player.sleeptimer2.SleepTimerConfig
import app.startup2.StartupHelper
import app.rensavia.HQStreamSelector
import app.transform.ImageTransformFactory
import updatecheck.AppConfig
import updatecheck.NoOpUpdateChecker
import app.player5.PlayerConfig as VideoPlayerConfig
import app.player5.VideoViewProvider
import app.resources7.WearableConfig
import app.resources7.WearableManager
import app.wearable.data.WearableProviderConfig
import app.wearable.data.WearableProviderHolder
import core.Core
import core.CoreConfig
import debug.StreamTestCommand
import debug.StreamTestConfig
import britetor.DumpCommand
import feed.FeedConfig
import feed.http.HttpFeedProvider
import feed.http.HttpHeaderBuilder
import feed.http.RequestConfig
import image.ImageRequestFactory
import media.playback.FailableBearer as Bearer
import media.playback.MediaUrlTransformer as MediaTransformer
import media.playback.PlayerService as PlayerModule
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import serialization.bearerIPAdapterFactory
import serialization.serviceAdapterFactory
import java.net.MalformedURLException
import java.net.URL
import java.util.regex.Pattern

object AppBootstrap {

    // TODO - Remove strong references / memory leak by injection
    @SuppressLint("StaticFieldLeak")
    var instance: AppSession? = null
    var context: AppApplication? = null
        set(value) {
            field = value
        }

    /**
     * Holds the objects built in init plus the app's resolvers and is the handle later code uses
     * to reach them; it is constructed only at the end of init.
     */
    class AppSession (
        val context: AppApplication,
        val coreConfig: CoreConfig,
        val playerConfig: PlayerConfig,
        val imageRequestFactory: ImageTransformFactory,
        val playerProviderResolver: PlayerProviderFactory,
        val loginResolver: LoginRepoProvider
    ) {

        /**
         * Starts false; StartupInitialiser.isInitialised reports this flag.
         */
        var initialised: Boolean = false

        var castPlayerProvider: CastProvider? = null
            set(value) {
                // A null assignment throws IllegalArgumentException before anything is stored, so
                // once a provider is set the property cannot go back to null.
                requireNotNull(value)
                field = value

                // Each assignment replaces the router's cast streaming providers with a
                // one-element list holding the new provider.
                playerConfig.playerProviderRouter.setCastStreamingPlayerProviders(listOf(value))
            }

        /**
         * The preferences file is named after the app_name string resource, is private to the app,
         * and is opened when the session is constructed.
         */
        val appSettings: SharedPreferences = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE)

        fun getStartUpPackageName(): String {
            return context.startupPackageName
        }

        private val startupHelper = StartupHelper()

        /**
         * Delegates to the one StartupHelper owned by this session, passing the session itself
         * along with the core and player modules.
         */
        fun startup(callback: StartupHelper.StartupCallback, core: ConfiguredModule<CoreConfig>, player: PlayerModule<PlayerConfig>) {
            startupHelper.startup(callback, core, player, this)
        }
    }

    val imageRequestFactory: ImageRequestFactory? get() = instance?.imageRequestFactory

    val castProvider get() = instance?.castPlayerProvider

    /**
     * Every config below is set before instance is assigned. Until then, imageRequestFactory
     * and castProvider return null and StartupInitialiser reports not initialised.
     */
    fun init(context: AppApplication){
        AppBootstrap.context = context

        // The analytics module and the Adobe and Firebase providers read the application context.
        Analytics.init(context)
        app.analytics2.AppContextHolder.init(context)
        analytics4.AppContextHolder.init(context)

        val appShutdown = AppShutdown()

        // This one factory instance goes to the wearable config, the player config, the download
        // config and the session.
        val transformerFactory = ImageTransformFactory()

        // The config feed request has a name, the remote URL from string resources, a raw resource
        // id and a header builder carrying basic-auth credentials.
        val feedRequestConfig = RequestConfig(
            "ConfigFeed",
            context.getString(R.string.config_url),
            R.raw.android_config,
            HttpHeaderBuilder(basicAuthUsername = "YOUR_USERNAME", basicAuthPassword = "YOUR_PASSWORD")
        )

        // DebugManager is configured in place and kept as coreConfigUpdater, so the same object
        // can be handed to the update checker below. Its only plugin is a stream test command, fed
        // by the live and on-demand providers defined at the bottom of this object.
        val coreConfigUpdater = DebugManager.also {
            it.config = DebugConfig(
                appUpdater = NoOpUpdateChecker,
                plugins = listOf(
                    StreamTestCommand(Player, LiveStreamTestProvider.instance, OnDemandStreamTestProvider.instance)
                )
            )
        }

        AppLogger.addAditionalProvider(ExtraLogProvider())

        // This must come after the DebugManager setup, because its AppConfig takes the already
        // configured manager.
        NoOpUpdateChecker.config = AppConfig(
            AppLifecycleManager,
            coreConfigUpdater
        )

        // Fetches the feed described by feedRequestConfig and becomes the core's remote config
        // source.
        val analyticsFeed = HttpFeedProvider(feedRequestConfig)

        // bundledDescriptor is null when ResourceManager has no resource map yet or no
        // android_config.xml entry, since the lookup uses safe calls. The AppShutdown created
        // above becomes the close behaviour.
        val coreConfig = CoreConfig(
            logger = AppLogger,
            configFeedConfig = FeedConfig(
                feedProvider = analyticsFeed,
                // Bundled copy of the config
                bundledDescriptor = ResourceManager.resourceMap?.get("android_config.xml")
            ),
            appCloseBehaviour = appShutdown,
            appUpdater = arrayOf(NoOpUpdateChecker)
        )

        // The provider holder is configured before WearableManager, whose config lists it, and
        // WearableManager.init runs only after that config is assigned.
        WearableProviderHolder.config = WearableProviderConfig()
        WearableManager.config = WearableConfig(
            listOf(WearableProviderHolder),
            StartupInitialiser(),
            transformerFactory,
            AppLifecycleManager
        )
        WearableManager.init(context)

        // Both player providers come from the concrete application; MultiRoutePlayer receives them
        // together with the stream selector.
        val playerProviderResolver = context.playerProviderResolver
        val ipPlayerProvider = playerProviderResolver.ipPlayerProvider
        val localPlayerProvider = playerProviderResolver.localPlayerProvider
        // The same selector instance goes both to MultiRoutePlayer and to PlayerConfig as
        // ipRensaViaBehaviour.
        val streamSelector = HQStreamSelector()
        val multiRoutePlayer = MultiRoutePlayer(
            ipPlayerProvider,
            localPlayerProvider,
            streamSelector
        )

        // Reuses the shared image factory and router and opens IntroActivity from the
        // notification. The wearable controller gets an exclusion strategy that drops ad tags and
        // extras from what it serialises.
        val playerConfig = PlayerConfig(
            imageRequestFactory = transformerFactory,
            ipRensaViaBehaviour = streamSelector,
            playerProviderRouter = multiRoutePlayer,
            analytics = Analytics,
            notifPendingIntentClass = IntroActivity::class.java,
            notifColorStr = "#3B3B3B",
            wearableController = WearableController(WearableManager, Player, PlaybackExclusionStrategy()),
            advertConfig = AdvertConfig(AdProviderAIM, AdProviderAIM.AdType.LIVE_AUDIO_PRE_ROLL),
            bearerMediaURLTransformer = MediaUrlTransformer(),
            lifecycleManager = AppLifecycleManager,
            defaultPlayerNotificationDetailProvider = OnAirNotificationDetail
        )

        Player.config = playerConfig
        // The observer callback is OnAirNotificationDetail.onAirChanged, on the same object passed
        // just above as the default notification detail provider.
        StationRepo.startObservingCurrentServiceMetaData(OnAirNotificationDetail.onAirChanged)

        // Lists two permission managers, the platform one and the Google Play one, each with a
        // handler bound to the lifecycle tracker.
        LocationServiceManager.config = LocationConfig(AppLifecycleManager, listOf(
            LocationPermissionManager(LocationPermissionHandler(AppLifecycleManager)),
            GooglePlayLocationPermissionManager(GooglePlayLocationPermissionHandler(AppLifecycleManager))))
        LocationServiceManager.init(context)
        // Downloads go to private storage and run in parallel, and their URLs are rewritten by the
        // DownloadUrlTransformer defined below.
        DownloadManager2.config = DownloadConfig(
            DownloadSettings.StorageType.PRIVATE,
            DownloadSettings.ExecutionMode.PARALLEL,
            AppLifecycleManager,
            AndroidDownloadProvider(AndroidDownloadConfig()),
            transformerFactory,
            urlTransformer = DownloadUrlTransformer()
        )
        MicrophoneRecorder.config = RecorderConfig( AppLifecycleManager)
        MicrophoneRecorder.init(context)
        // The sleep timer, Triton and geo configs all take the Player object rather than the
        // lifecycle tracker.
        SleepTimer.config = SleepTimerConfig(Player)

        GAMProvider.config = GamProviderConfig(AppLifecycleManager)
        AdMobProvider.config = AdMobProviderConfig(AppLifecycleManager)
        TritonProvider.config = TritonProviderConfig(Player)
        GeoProvider.config = GeoProviderConfig( Player)
        // Runs after the five provider configs above are assigned, and lists GAMProvider,
        // AdMobProvider, AdProviderAIM, TritonProvider and GeoProvider in that order.
        DelegateProvider.config = DelegateProviderConfig(listOf(GAMProvider, AdMobProvider, AdProviderAIM, TritonProvider, GeoProvider))

        VideoViewProvider.config = VideoPlayerConfig(
            lifecycleManager =  AppLifecycleManager)

        // Registers each class under a type label: Startup.Station and ValvoTro with the service
        // factory, and their stream classes with the bearer factory.
        serviceAdapterFactory.registerSubtype(Startup.Station::class.java, "Station")
        serviceAdapterFactory.registerSubtype(ValvoTro::class.java, "ValvoTro")
        bearerIPAdapterFactory.registerSubtype(Startup.Station.StationStream::class.java, "StationStream")
        bearerIPAdapterFactory.registerSubtype(ValvoTro.ODStream::class.java, "ODStream")

        instance = AppSession(
                context,
                coreConfig,
                playerConfig,
                transformerFactory,
                playerProviderResolver,
                context.loginResolver
        )
    }

    // Fields left out when serialising for the wearable
    private class PlaybackExclusionStrategy : ExclusionStrategy {

        /**
         * No class is skipped outright; filtering is by field name alone.
         */
        override fun shouldSkipClass(clazz : Class<*>?): Boolean {
            return false
        }

        override fun shouldSkipField(f: FieldAttributes?): Boolean {

            // Matches on the bare field name, so a field called liveAdTag, onDemandAdTag or
            // theExtras is skipped in any class. A null attribute is never skipped.
            return (f?.name == "liveAdTag"
                    || f?.name == "onDemandAdTag"
                    || f?.name == "theExtras")
        }
    }

    /**
     * Adapts the wearable init interface to the session: the callback gets true or false depending
     * on the startup outcome.
     */
    private class StartupInitialiser : Initialiser {

        private class StartupCallback(private val initialisationComplete: (Boolean) -> Unit) : StartupHelper.StartupCallback {
            /**
             * The status is reported back as whether initialisation succeeded.
             */
            override fun onCompleteWithStatus(status: StartupHelper.StartupCallback.StartupStatus) {
                // Initialised states report true, an unexpected error reports false
                when(status) {
                    // A fresh startup and one that had already completed both count as success.
                    StartupHelper.StartupCallback.StartupStatus.STATUS_INITIALISED -> initialisationComplete.invoke(true)
                    StartupHelper.StartupCallback.StartupStatus.ALREADY_INITIALISED -> initialisationComplete.invoke(true)
                    StartupHelper.StartupCallback.StartupStatus.STATUS_UNEXPECTED_ERROR -> initialisationComplete.invoke(false)
                }
            }
        }

        override fun initialise(initialisationComplete: (Boolean) -> Unit) {
            // When there is no session yet, the callback is invoked with false at once instead of
            // waiting for startup.
            instance?.startup(StartupCallback(initialisationComplete), Core, Player) ?: initialisationComplete.invoke(false)
        }

        /**
         * False both when there is no session and when the session's flag has not been set.
         */
        override fun isInitialised(): Boolean = instance?.initialised ?: false
    }

    /**
     * The private constructor leaves the companion's instance as the only object, and the stream
     * test command in DebugConfig calls it for its live config.
     */
    private class LiveStreamTestProvider private constructor(): () -> StreamTestConfig {
        companion object {
            val instance = LiveStreamTestProvider()
        }

        /**
         * Stations are read from StationRepo on each invocation, not when the provider is created,
         * so every test run sees the current list.
         */
        override fun invoke() : StreamTestConfig = StreamTestConfig("live_stream_test", StationRepo.getStations())
    }

    private class OnDemandStreamTestProvider private constructor(): () -> StreamTestConfig {
        companion object {
            val instance = OnDemandStreamTestProvider()
        }

        /**
         * The on-demand test is always configured with no streams.
         */
        override fun invoke(): StreamTestConfig {
            return StreamTestConfig("od_stream_test", emptyList())
        }
    }

    /**
     * Chooses the rewrite by Player's current service.
     */
    private class MediaUrlTransformer : MediaTransformer {

        override fun transformMediaURL(inputMediaURL: String, bearer: Bearer): String {
            return with(inputMediaURL) {
                // For ValvoTro, dynamic parameters are applied to the whole URL, and the
                // unmodified input is used if it is not a valid URL; the feed's playParameters are
                // then appended. Startup.Station only gets the dynamic parameters, and any other
                // service gets the input back as is.
                when(val currentService = Player.getCurrentService()) {
                    is ValvoTro -> try { applyDynamicParameters(URL(this)) } catch (e: MalformedURLException) {
                        LogHelper.w(this@MediaUrlTransformer, e, "Could not apply dynamic url parameters"); this }.run { val playParameters = currentService.feed.playParameters ?:
                    return@with this@with
                        // builder is null when OkHttp cannot parse the URL; then no parameters are
                        // added and the URL from the previous step is returned.
                        val builder = toHttpUrlOrNull()?.newBuilder()
                        // Splits the parameters into key=value pairs separated by &. For example,
                        // a=1&b=&c yields a with 1 and b with an empty value, while c has no = and
                        // is skipped.
                        val pattern = Pattern.compile("([^&=]+)=([^&]*)")
                        val matcher = pattern.matcher(playParameters)

                        while (matcher.find()) {
                            val k = matcher.group(1)
                            var v = matcher.group(2)

                            if (k != null && v != null) {
                                // Dynamic parameters are applied to each value on its own; if that
                                // throws, the raw value is still added.
                                try { v = applyDynamicParameters(v) } catch (e: MalformedURLException) { LogHelper.w(playParameters, e, "Could not apply dynamic url parameters") }
                                builder?.addQueryParameter(k, v)
                            }
                        }

                        // addQueryParameter appends and percent-encodes each pair, so an existing
                        // parameter with the same key stays alongside the new one.
                        builder?.build()?.toUrl()?.toString() ?: this
                    }
                    is Startup.Station -> try { applyDynamicParameters(URL(this)) } catch (e: MalformedURLException) { LogHelper.w(this@MediaUrlTransformer, e, "Could not apply dynamic url parameters"); this }
                    else -> this
                }
            }
        }
    }

    /**
     * Same rewrite as for media URLs, but keyed on the download request's content and using the
     * feed's downloadParameters.
     */
    private class DownloadUrlTransformer : DownloadTransformer {
        override fun transformDownloadURL(inputDownloadURL: String, request: DownloadRequest): String {
            return with(inputDownloadURL) {
                val content = request.content

                when(content) {
                    is ValvoTro -> try { applyDynamicParameters(URL(this)) } catch (e: MalformedURLException) {
                        LogHelper.w(this@DownloadUrlTransformer, e, "Could not apply dynamic url parameters"); this}.run {
                        val dynamicUrl = this

                        content.feed.downloadParameters?.run {
                            val builder = dynamicUrl.toHttpUrlOrNull()?.newBuilder()
                            val pattern = Pattern.compile("([^&=]+)=([^&]*)")
                            val matcher = pattern.matcher(this)

                            while (matcher.find()) {
                                val k = matcher.group(1)
                                var v = matcher.group(2)

                                if (k != null && v != null) {
                                    try { v = applyDynamicParameters(v) } catch (e: MalformedURLException) { LogHelper.w(this, e, "Could not apply dynamic url parameters") }
                                    builder?.addQueryParameter(k, v)
                                }
                            }

                            // Falls back to the dynamic URL when OkHttp cannot parse it, as the
                            // media path does.
                            builder?.build()?.toUrl()?.toString() ?: dynamicUrl
                        } ?: this@with
                    }
                    else -> this
                }
            }
        }
    }
}
