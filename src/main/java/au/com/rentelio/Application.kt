/*
 * The Application subclass that acts as the Hilt component holder. It supplies the base
 * application with its login and player-provider resolvers and a startup package name.
 */
package au.com.rentelio

import app.resources.AppApplication as BaseApplication
import app.base.LoginResolverImpl
import app.base.PlayerProviderResolverImpl
import app.resources.AppBootstrap
import app.core.feeds.LoginRepoProvider
import app.core.feeds.PlayerProviderFactory
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

open class Application : BaseApplication(), GeneratedComponentManagerHolder {
    // The singleton Hilt component, made on first use.
    private val componentManager = ApplicationComponentManager { Application_HiltComponents.SingletonC() }

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Both resolvers return the same object on every read.
     */
    override val loginResolver: LoginRepoProvider
        get() = LoginResolverImpl
    override val playerProviderResolver: PlayerProviderFactory
        get() = PlayerProviderResolverImpl

    /**
     * Read on every access, so a changed StartupPackageId setting takes effect on the next read.
     * If there is no bootstrap instance, no settings or no such key, the inherited name is used.
     */
    override val startupPackageName: String
        get() {
            val id = AppBootstrap.instance?.appSettings?.getString("StartupPackageId", null)
            return id ?: super.startupPackageName
        }
}
