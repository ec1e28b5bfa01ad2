package core

import app.config.ExitHandler
import app.config.InitConfig
import feed.FeedConfig
import app.lifecycle.AppLifecycleManager
import app.lifecycle3.ActivityLifecycleTracker
import logapi.Logger
import app.update.AppUpdater

/**
 * With no updaters given, checkForUpdates completes straight away.
 */
class CoreConfig(

        val logger: Logger,
        val configFeedConfig: FeedConfig,
        val appCloseBehaviour: ExitHandler = DefaultAppCloseBehaviour(),
        val requiresInternetConnection: Boolean = false,
        val lifecycleManager: AppLifecycleManager = ActivityLifecycleTracker.INSTANCE,
        vararg val appUpdater: AppUpdater

) : InitConfig
