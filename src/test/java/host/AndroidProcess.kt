package host

import android.content.ContentProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import androidx.mediarouter.media.MediaRouteDescriptor
import androidx.mediarouter.media.MediaRouteDiscoveryRequest
import androidx.mediarouter.media.MediaRouteProvider
import androidx.mediarouter.media.MediaRouteProviderDescriptor
import androidx.mediarouter.media.MediaRouter
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor

/**
 * Android starts the manifest's content providers in the app's process after the Application is attached and
 * before its onCreate (androidx.startup's InitializationProvider and its Initializers among them); Robolectric
 * creates none. This creates each one, as the device would.
 */
object AndroidProcess {
    fun start(app: Context) {
        // The device has an accelerometer (the debug tools listen to it for a shake).
        shadowOf(app.getSystemService(SensorManager::class.java)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        // Its GPS is on.
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // A messaging app that takes plain-text shares is installed.
        val messages = ComponentName("com.example.messages", "com.example.messages.ShareActivity")
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = messages.packageName
            applicationInfo = ApplicationInfo().apply { packageName = messages.packageName; nonLocalizedLabel = "Messages" }
        })
        shadowOf(app.packageManager).addActivityIfNotPresent(messages)
        shadowOf(app.packageManager).addIntentFilterForActivity(messages,
            IntentFilter(Intent.ACTION_SEND).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("text/plain") })
        // A Cast device is on its network.
        MediaRouter.getInstance(app).addProvider(CastDevice(app))
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
        for (provider in info.providers.orEmpty()) {
            (Class.forName(provider.name).getDeclaredConstructor().also { it.isAccessible = true }
                .newInstance() as ContentProvider).attachInfo(app, provider)
        }
    }
}

/** Where the device stands (Parramatta): its location provider gives this fix. */
val devicePosition = -33.81 to 151.0

/**
 * The device's location provider: once the user has allowed location, each request the app has made of a provider
 * through [context]'s LocationManager (Robolectric keeps one a context) gets a fix at [devicePosition], as Android
 * delivers one.
 */
fun giveLocationFix(context: Context) {
    val locations = shadowOf(context.getSystemService(LocationManager::class.java))
    if (context.checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) return
    for (provider in context.getSystemService(LocationManager::class.java).allProviders) {
        if (locations.getLocationRequests(provider).isEmpty()) continue
        locations.simulateLocation(Location(provider).apply {
            latitude = devicePosition.first
            longitude = devicePosition.second
            accuracy = 10f
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
    }
}

/**
 * A Cast device on the device's network ("Living Room TV"), as Play services' route provider publishes one: a remote
 * route to each Cast receiver app that the app's route discovery asks for (none unless it asks for one).
 */
class CastDevice(context: Context) : MediaRouteProvider(context) {
    private var receivers = emptyList<String>()
    private var connected = false

    override fun onDiscoveryRequestChanged(request: MediaRouteDiscoveryRequest?) {
        receivers = request?.selector?.controlCategories.orEmpty().filter { it.startsWith("com.google.android.gms.cast.CATEGORY_CAST") }
        publish()
    }

    /** The route, connected while it is selected. */
    private fun publish() {
        descriptor = MediaRouteProviderDescriptor.Builder().apply {
            if (receivers.isNotEmpty()) addRoute(MediaRouteDescriptor.Builder("living-room", "Living Room TV")
                .addControlFilters(receivers.map { IntentFilter().apply { addCategory(it) } })
                .setPlaybackType(MediaRouter.RouteInfo.PLAYBACK_TYPE_REMOTE)
                .setVolumeHandling(MediaRouter.RouteInfo.PLAYBACK_VOLUME_VARIABLE).setVolumeMax(20).setVolume(10)
                .setConnectionState(if (connected) MediaRouter.RouteInfo.CONNECTION_STATE_CONNECTED else MediaRouter.RouteInfo.CONNECTION_STATE_DISCONNECTED)
                .build())
        }.build()
    }

    override fun onCreateRouteController(routeId: String): RouteController = object : RouteController() {
        override fun onSelect() { connected = true; publish() }
        override fun onUnselect(reason: Int) { connected = false; publish() }
    }
}

/** The app's Application in Android's order: the providers first, then onCreate (robolectric.properties names it). */
class ProcessApplication : au.com.rentelio.Application() {
    override fun onCreate() {
        AndroidProcess.start(this)
        super.onCreate()
    }
}
