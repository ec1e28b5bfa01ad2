package host

import android.content.ContentProvider
import android.content.Context
import android.content.pm.PackageManager

/**
 * Android starts the manifest's content providers in the app's process after the Application is attached and
 * before its onCreate (androidx.startup's InitializationProvider and its Initializers among them); Robolectric
 * creates none. This creates each one, as the device would.
 */
object AndroidProcess {
    fun start(app: Context) {
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
        for (provider in info.providers.orEmpty()) {
            (Class.forName(provider.name).getDeclaredConstructor().also { it.isAccessible = true }
                .newInstance() as ContentProvider).attachInfo(app, provider)
        }
    }
}

/** The app's Application in Android's order: the providers first, then onCreate (robolectric.properties names it). */
class ProcessApplication : au.com.rentelio.Application() {
    override fun onCreate() {
        AndroidProcess.start(this)
        super.onCreate()
    }
}
