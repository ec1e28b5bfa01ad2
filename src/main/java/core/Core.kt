/*
 * Singleton that runs app start-up. init(context) must run first: it stores the weak context that
 * every later step reads, and touching contextWR before that throws because the property is
 * lateinit. init(coreConfig, callback) may wait behind a connectivity dialog, then installs the
 * logger, exit handler and hosts, and starts the config feed on a main-thread coroutine. Each feed
 * result goes to handleConfigFeedResult, which may show the disabled dialog and always runs the
 * app updaters before the startup callback hears a status. The initialising, initialised and
 * updating flags guard re-entry, and clearDown resets them.
 */
package core

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import app.buildinfo.getBuildConfigStringValue
import app.config.CoreInitialiser
import app.config.ExitHandler
import app.config.XmlConfigReader
import app.configfeed.ConfigData
import app.configfeed.ConfigFeed
import app.dialog.AppDisabledDialog
import feed.FeedHandlerResult
import app.hosts.HostRegistry
import app.init.StatusCallback
import app.logconfig.LogConfig
import logging.Logger
import app.network.ConnectivityDialog
import app.network.isConnected
import app.restriction.AppGate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.UUID

object Core : CoreInitialiser<CoreConfig>, ExitHandler {

    /**
     * Weak, so Core does not keep the context alive; get() can return null later, and each reader
     * handles that case.
     */
    lateinit var contextWR: WeakReference<Context>

    override var initialised = false
    private var initialising = false
    private var updating = false

    /**
     * Until init reaches its own assignment, exits use this default; afterwards the handler from
     * CoreConfig is used.
     */
    private var appCloseBehaviour: ExitHandler = DefaultAppCloseBehaviour()
    private var coreConfig: CoreConfig? = null

    /**
     * Passed to checkForUpdates when nobody is waiting for the update result.
     */
    private object NoOpCallback : () -> Unit {
        override fun invoke() {}
    }

    /**
     * Runs every updater and calls onComplete once, after the last one reports back. A call made
     * while an earlier check is still running returns at once, and its onComplete is not run.
     */
    private fun checkForUpdates(coreConfig: CoreConfig, config: XmlConfigReader?, onComplete: () -> Unit) {

        if (updating) return
        updating = true

        getContext()?.let { context ->

            val buildType = context.getBuildConfigStringValue("BUILD_TYPE")

            Logger.i(context, "BuildType : $buildType")

            if (coreConfig.appUpdater.isEmpty()) {
                onComplete()
                updating = false
            } else {
                // For example, with 3 updaters the first two callbacks only raise the count, and
                // the third reaches 3 >= 3, which fires onComplete and clears updating.
                var updatesChecked = 0
                val totalUpdaters = coreConfig.appUpdater.size

                coreConfig.appUpdater.forEach {
                    it.beginCheckingForUpdates(context = context, buildType = buildType, xmlConfigReader = config) {
                        updatesChecked++
                        if (updatesChecked >= totalUpdaters) {
                            onComplete()
                            updating = false
                        }
                    }
                }
            }

        } ?: run {
            // No context, so no updater can run; completion is still reported, and the flag is
            // cleared so later checks are not blocked.
            onComplete()
            updating = false
        }
    }

    private fun getContext(): Context? {
        return contextWR.get()
    }

    /**
     * Handles one of three cases. The first is a successful result with data before
     * initialisation. The second is a failed or empty result, reported as an error. The third is a
     * successful result that arrives after initialisation, for example a later feed refresh, and
     * it does nothing.
     */
    internal fun handleConfigFeedResult(result: FeedHandlerResult<ConfigData>, callback: StatusCallback?,
                                        coreConfig: CoreConfig) {
        val data = result.data
        val successful = result.successful

        if (successful == true && data != null && !initialised) {

            Logger.i(this@Core, "Config feed loaded")

            val appGate = AppGate(data, contextWR)
            // A disabled app still counts as initialised, so later init calls get
            // ALREADY_INITIALISED. The dialog only appears if the current activity is an
            // AppCompatActivity.
            if (appGate.isAppDisabled) {
                Logger.i(this@Core, "App has been disabled")
                initialised = true
                initialising = false
                coreConfig.lifecycleManager.getCurrentActivity()?.let { a ->
                    if (a is AppCompatActivity) {
                        //Show the app disabled dialog.
                        AppDisabledDialog(appGate.reason?.reason).show(a.supportFragmentManager, "AppDisabledDialog")
                    }
                }
                //Nothing is reported back to the caller.
                checkForUpdates(coreConfig, data, NoOpCallback)
            } else {
                initialised = true
                initialising = false
                checkForUpdates(coreConfig, data) {
                    callback?.onCompleteWithStatus(StatusCallback.InitStatus.STATUS_INITIALISED)
                }
            }

        } else if (successful != true || data == null) {
            initialising = false
            checkForUpdates(coreConfig, data) {
                callback?.onCompleteWithStatus(StatusCallback.InitStatus.STATUS_UNEXPECTED_ERROR)
            }
        }
    }

    /**
     * Returns true only if the dialog was shown. It returns false when there is no current
     * activity, when the activity is not an AppCompatActivity, or when its fragment state is
     * already saved, because a fragment cannot be shown then.
     */
    private fun showConnectionDialog(coreConfig: CoreConfig, connectionDialogCallback: ConnectivityDialog.ConnectionCallback): Boolean {
        coreConfig.lifecycleManager.getCurrentActivity()?.let { a ->
            if (a is AppCompatActivity) {
                return if (!a.supportFragmentManager.isStateSaved) {
                    ConnectivityDialog(connectionDialogCallback).show(a.supportFragmentManager, "ConnectivityDialog")
                    true
                } else {
                    false
                }
            }
        }
        return false
    }

    /**
     * Stops the feed and resets every flag, so a later init runs from scratch.
     */
    fun clearDown() {
        configFeedLoader?.stopFeed()
        initialised = false
        initialising = false
        updating = false
    }

    //_______________________________________________________________________________________________
    //Public functions
    //_______________________________________________________________________________________________

    private var configFeedLoader: ConfigFeed? = null

    /**
     * Null until init has created the feed loader.
     */
    override val appConfig: XmlConfigReader?
        get() = configFeedLoader?.config

    override fun handleExitFromBackPress(activity: Activity): Boolean {
        return appCloseBehaviour.handleExitFromBackPress(activity)
    }

    override fun handleExitFromTaskRemove() {
        return appCloseBehaviour.handleExitFromTaskRemove()
    }

    /**
     * Repeated calls are dropped while a run is in progress. Once initialised, a new call only
     * reports ALREADY_INITIALISED, after any connectivity check.
     */
    override fun init(coreConfig: CoreConfig, startupCallback: StatusCallback?) {
        if (initialising) {
            return
        }
        initialising = true

        Core.coreConfig = coreConfig

        LogConfig.setLogger(coreConfig.logger)

        Logger.i(this@Core, "Initialising core...")

        if (coreConfig.requiresInternetConnection) {
            val context = getContext()
            // Without a context the connectivity check is skipped, and start-up carries on.
            if (context != null) {
                if (!context.isConnected) {
                    Logger.i(this@Core, "Device is not connected and connection is required, showing connection dialog")
                    // If the dialog could not be shown, start-up continues without a connection
                    // instead of waiting.
                    if (showConnectionDialog(coreConfig, object : ConnectivityDialog.ConnectionCallback {
                                override fun connectionEstablished() {
                                    init(coreConfig, startupCallback)
                                }
                            })) {
                        // Allow the retry from the dialog to run the initialisation
                        initialising = false
                        return
                    }
                }
            }
        }

        // Checked after the connectivity step, so a retry from the dialog also ends here when the
        // app is already initialised.
        if (initialised) {
            Logger.i(this@Core, "Initialisation canceled, already initialised")
            startupCallback?.onCompleteWithStatus(StatusCallback.InitStatus.ALREADY_INITIALISED)
            return
        }

        appCloseBehaviour = coreConfig.appCloseBehaviour

        Logger.i(this@Core, "Start monitoring for app closures...")
        // Core itself is registered, not the handler, so exits pass through Core, which forwards
        // them to the current appCloseBehaviour.
        coreConfig.lifecycleManager.setAppCloseBehaviour(this)

        val context = getContext()
        if (context != null) {
            HostRegistry.initHosts(context, R.raw.dynamic_hosts)
        }
        // Each full init creates a new loader; clearDown stops the previous one.
        configFeedLoader = ConfigFeed(coreConfig.configFeedConfig)

        // A local copy, cleared after the first result, so the caller is told once.
        var callback: StatusCallback? = startupCallback

        //Launch as coroutine
        CoroutineScope(Dispatchers.Main).launch {

            Logger.i(this, "Loading config feed...")

            configFeedLoader?.let {
                // A null result means nothing is loaded and the caller is never told.
                val t = it.startFeedAsync(this)
                t?.let {
                    val c = t.openSubscription()
                    try {
                        c.iterator().let {
                            // hasNext suspends until the next result arrives, so the loop lasts
                            // for the life of the feed.
                            while (it.hasNext()) {
                                val result = it.next()
                                handleConfigFeedResult(result, callback = callback, coreConfig)
                                // Only the first result is reported to the startup callback
                                callback = null
                            }
                        }
                    } finally {
                        // Releases the subscription whether the loop ends normally or the
                        // coroutine is cancelled.
                        c.cancel()
                    }
                }
            }
        }
    }

    /**
     * Creates a random UUID installation id in the default shared preferences the first time only.
     * apply() writes it in the background.
     */
    fun init(context: Context) {
        Logger.d(this@Core, "init")
        contextWR = WeakReference(context)
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)

        val installationId = prefs.getString("installation_id", null)

        if (installationId == null) {
            val editor = prefs.edit()
            editor.putString("installation_id", UUID.randomUUID().toString())
            editor.apply()
        }
    }
}
