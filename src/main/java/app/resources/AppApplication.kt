/*
 * Base application that runs AppBootstrap.init right after the parent's onCreate; subclasses
 * supply the player-provider and login resolvers, and startupPackageName defaults to the app's own
 * package name.
 */
package app.resources

import app.core.feeds.LoginRepoProvider
import app.core.feeds.PlayerProviderFactory
import app.root.AppApplication as RootAppApplication

abstract class AppApplication : RootAppApplication() {
    override fun onCreate() {
        super.onCreate()
        AppBootstrap.init(this)
    }

    abstract val playerProviderResolver: PlayerProviderFactory

    open val startupPackageName: String
        get() = packageName

    abstract val loginResolver: LoginRepoProvider
}
