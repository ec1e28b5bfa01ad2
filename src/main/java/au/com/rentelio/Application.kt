package au.com.rentelio

import app.base.BaseApplication
import app.base.LoginResolverImpl
import app.base.PlayerProviderResolverImpl
import app.resources.AppBootstrap
import app.core.feeds.LoginRepoProvider
import app.core.feeds.PlayerProviderFactory

class Application : BaseApplication() {
    override val loginResolver: LoginRepoProvider?
        get() = LoginResolverImpl
    override val playerProviderResolver: PlayerProviderFactory
        get() = PlayerProviderResolverImpl

    override val startupPackageName: String?
        get() {
            // A StartupPackageId in app settings wins. A missing bootstrap, missing settings or
            // missing key falls back to the base value.
            val id = AppBootstrap.instance?.appSettings?.getString("StartupPackageId", null)
            return id ?: super.startupPackageName
        }
}
