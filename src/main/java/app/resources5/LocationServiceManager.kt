/*
 * Runs one location request at a time. It stores the request, makes sure a LocationService is
 * bound, asks for permissions through an activity, and then hands the request to the current
 * provider in config.locationProviders. Provider results come back through locationEventReceived,
 * go out to the registered listeners, and drive result counting, timeouts and shutdown. A
 * coroutine ticker limits how long single-shot requests may run, and lifecycle callbacks move the
 * bound service into or out of the foreground with a notification. All mutable state lives in this
 * singleton, and init must run before anything reads the context.
 */
package app.resources5

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import androidx.core.app.ServiceCompat
import app.download.ForegroundServiceChecks
import com.renvolia.framework.location.LocationService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch
import logging.Logger
import permissions.LocationPermissions
import permissions.PermissionManager
import location.LocationEvent
import location.LocationListener
import location.LocationManagerBase
import location.LocationProvider
import location.LocationProviderListener
import location.LocationRequest
import location.LocationRequestType
import permission.PermissionRequest
import permission.PermissionResultCallback
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Because this is a singleton, every caller shares one current request, one provider index and one
 * listener list; the same object is the service connection, permission callback, provider listener
 * and location listener.
 */
object LocationServiceManager : LocationManagerBase<LocationConfig>(), ServiceConnection,
    PermissionResultCallback, LocationListener, LocationProviderListener {

    /**
     * The shared default has a null lifecycle manager and null providers, so until it is replaced,
     * permission prompts and provider dispatch are skipped.
     */
    override var config: LocationConfig = LocationConfig.defaultConfig
        set(value) {
            Logger.d(this, "setConfig")
            field = value
        }

    /**
     * Built fresh on each read and null once the context is gone; it is only read from
     * startForeground after the API 26 check that NotificationChannel needs.
     */
    val notification: Notification?
        get() {
            getContext()?.let { context ->
                val channelId = context.getString(R.string.app_name)

                // The app name is both the channel id and the channel name; the channel has no
                // sound and no badge, so the foreground notification stays quiet.
                val notificationChannel = NotificationChannel(
                    channelId,
                    channelId,
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                notificationChannel.description = channelId
                notificationChannel.setShowBadge(false)
                notificationChannel.setSound(null, null)

                notificationManager?.createNotificationChannel(notificationChannel)

                // The text comes from the current request when it supplies one, and falls back to
                // the generic string otherwise.
                return Notification.Builder(context, channelId)
                    .setContentTitle(context.getString(R.string.app_name))
                    .setContentText(
                        currentRequest?.notificationMessageText ?: context.getString(
                            R.string.generic_location_request_notification_text
                        )
                    )
                    .setSmallIcon(R.drawable.location_request_notification_small_icon)
                    .build()
            }

            return null
        }

    /**
     * Holds the last request given to requestLocation; it is kept after completion so the
     * no-argument requestLocation and onResumeRequest can reuse it.
     */
    private var currentRequest: LocationRequest? = null
        set(request) {
            field = request
        }

    /**
     * Copy-on-write, so a listener can add or remove listeners while notifyListeners is iterating
     * without causing a concurrent modification error.
     */
    private val listeners: MutableList<LocationListener> =
        CopyOnWriteArrayList<LocationListener>(mutableListOf())
    /**
     * Set only by init, and reading it before then throws because it is lateinit; the weak
     * reference lets the context be collected, after which getContext returns null.
     */
    private lateinit var contextRef: WeakReference<Context>
    private var locationService: LocationService? = null
    private var notificationManager: NotificationManager? = null
    /**
     * Marks that the service should be, or already is, in the foreground; it can be set before the
     * service instance exists, so onServiceBound knows to promote it.
     */
    private var serviceForeground = false
    private var serviceBound = false
    /**
     * Counts results received for the current request; startRequest resets it and onLocationResult
     * compares it with numberOfRequests.
     */
    private var requestCount = 0
    /**
     * Position in config.locationProviders; it advances when a provider is unsupported and only
     * clearDown resets it.
     */
    private var providerIndex = 0
    private var activityRef: WeakReference<Activity>? = null
    /**
     * Channel of the running timeout, if any; cancelling it stops the pending timeout tick.
     */
    private var timeoutTicker: ReceiveChannel<Unit>? = null

    fun init(context: Context) {
        Logger.d(this, "init")
        notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        contextRef = WeakReference(context)
    }

    override fun requestLocation() {
        Logger.i(this, "requestLocation")
        currentRequest?.let {
            requestLocation(it, activityRef?.get())
        }
    }

    /**
     * There are three paths: with a bound service and an activity it prompts for permissions; with
     * a bound service and no activity it starts the provider directly; with no bound service it
     * binds first. The stored request and activity let the same call be repeated later.
     */
    override fun requestLocation(request: LocationRequest, activity: Activity?) {
        Logger.i(this, "requestLocation $request")
        config.lifecycleManager?.addActivityLifeCycleCallback(this@LocationServiceManager)
        storeRequest(request)
        storeActivity(activity)
        if (serviceBound) {
            if (activity != null) {
                // With no lifecycle manager, no permission request is made and the request does
                // not start.
                config.lifecycleManager?.let {
                    PermissionManager.requestPermission(
                        activity,
                        PermissionRequest(
                            it, if (request.useFineLocationWhereAvailable && LocationPermissions.fineLocationPermissionExistsInManifest(
                                    activity
                                )
                            )
                                listOf(
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION
                                )
                            else
                                listOf(Manifest.permission.ACCESS_COARSE_LOCATION),
                            request.permissionRationalText, this@LocationServiceManager
                        )
                    )
                }
            } else {
                startRequest(request, activity)
            }
        } else {
            // Binding is asynchronous, so the stored request is what the no-argument
            // requestLocation replays once the service is bound.
            bindLocationService("${LocationService::class.java.name}.action.REQUEST_LOCATION")
        }
    }

    override fun addLocationListener(listener: LocationListener) {
        // Duplicates are ignored, so each listener receives each event once.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    override fun removeLocationListener(listener: LocationListener) {
        listeners.remove(listener)
    }

    /**
     * A full reset: unlike cancelRequest, it also rewinds the provider list, zeroes the result
     * count and drops every listener.
     */
    override fun clearDown() {
        providerIndex = 0
        requestCount = 0
        serviceForeground = false
        cancelTimeout()
        stopLocationService()
        listeners.clear()
    }

    override fun cancelRequest() {
        Logger.i(this, "cancelRequest")
        cancelTimeout()
        stopLocationService()
    }

    /**
     * The binder is not used; the service instance arrives separately through onServiceBound.
     */
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        Logger.d(this, "onServiceConnected")
        serviceBound = true
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        Logger.d(this, "onServiceDisconnected")
        serviceBound = false
    }

    /**
     * Called with the running service instance. For example, if bindLocationService ran while the
     * app was in the background on API 26 or later, startForeground had no service yet but set
     * serviceForeground, so this call retries the promotion now that the instance exists.
     */
    fun onServiceBound(service: LocationService) {
        Logger.d(this, "onServiceBound")
        locationService = service
        if (config.lifecycleManager?.isAppInBackground == true || serviceForeground) {
            startForeground()
        }
        serviceBound = true
    }

    override fun locationEventReceived(evt: LocationEvent) {
        fireLocationEvent(evt)
    }

    /**
     * Unlike notifyListeners, this also acts on the event after listeners have seen it: UPDATED
     * counts a result and REQUEST_FAILED tears the request down.
     */
    private fun fireLocationEvent(evt: LocationEvent) {
        Logger.i(this, "fireLocationEvent $evt")
        notifyListeners(evt)
        when (evt.event) {
            LocationEvent.LocationEventType.UPDATED ->
                onLocationResult()
            LocationEvent.LocationEventType.REQUEST_FAILED ->
                onRequestFailed()
            else -> {}
        }
    }

    private fun getCurrentProvider(): LocationProvider? {
        // Returns null when the list is missing, empty or used up. For example, with two
        // providers, index 2 returns null and ends the fallback chain.
        return if (config.locationProviders.isNullOrEmpty()) null else if (providerIndex < config.locationProviders!!.size) config.locationProviders!![providerIndex] else null
    }

    private fun getContext(): Context? = contextRef.get()

    /**
     * Tracking requests run until cancelled, so only other types are counted. For example, with
     * numberOfRequests 3, results 1 and 2 restart the timeout and result 3 stops the service; a
     * value of 0 stops on the first result.
     */
    private fun onLocationResult() {
        currentRequest?.let { request ->
            if (request.type != LocationRequestType.TRACK_LOCATION) {
                Logger.d(request, "locationRequestResultsReceived ${++requestCount}")
                if (requestCount >= (currentRequest?.numberOfRequests ?: 0)) {
                    Logger.i(request, "All requests have been processed")
                    cancelTimeout()
                    stopLocationService()
                } else {
                    restartTimeout(request.type, request.timeoutSeconds)
                }
            }
        }
    }

    override fun onPauseRequest() {
        cancelTimeout()
    }

    /**
     * Starts a new ticker with the full timeout, not the time that was left before the pause.
     */
    override fun onResumeRequest() {
        currentRequest?.let { request ->
            startTimeoutTicker(request.type, request.timeoutSeconds)
        }
    }

    /**
     * A denial is reported twice: first PERMISSION_DENIED, then REQUEST_FAILED carrying the reason
     * under the gs_exception key.
     */
    override fun onPermissionRequestComplete(permissionGranted: Boolean) {
        Logger.i(this, "onPermissionRequestComplete granted : $permissionGranted")
        if (permissionGranted) {
            fireLocationEvent(
                LocationEvent(
                    this,
                    LocationEvent.LocationEventType.PERMISSION_GRANTED
                )
            )
            // The activity may have been collected since it was stored; in that case the provider
            // gets null.
            currentRequest?.let { request ->
                startRequest(request, activityRef?.get())
            }
        } else {
            fireLocationEvent(
                LocationEvent(
                    this,
                    LocationEvent.LocationEventType.PERMISSION_DENIED
                )
            )
            val bundle = Bundle()
            bundle.putString("gs_exception", "Do not have permission to request location")
            fireLocationEvent(
                LocationEvent(
                    this,
                    LocationEvent.LocationEventType.REQUEST_FAILED,
                    null,
                    bundle
                )
            )
            // The REQUEST_FAILED event has already run onRequestFailed, so this call normally
            // finds the service unbound and only logs.
            stopLocationService()
        }
    }

    override fun onProviderNotSupported(provider: LocationProvider) {
        Logger.d(this, "Provider not supported fallback to next provider")
        requestWithNextProvider()
    }

    private fun notifyListeners(evt: LocationEvent) {
        for (listener in listeners) {
            listener.locationEventReceived(evt)
        }
    }

    /**
     * Re-enters requestLocation with the lifecycle manager's current activity, so the permission
     * flow runs again for the new provider. When the list is used up, listeners get a plain
     * REQUEST_FAILED through notifyListeners, so onRequestFailed's teardown does not run.
     */
    private fun requestWithNextProvider() {
        cancelTimeout()
        advanceProvider()
        if (getCurrentProvider() != null) {
            currentRequest?.let {
                requestLocation(
                    it,
                    config.lifecycleManager?.currentActivity
                )
            }
        } else {
            Logger.d(this, "No supported providers can be found to complete the request")
            notifyListeners(
                LocationEvent(
                    this,
                    LocationEvent.LocationEventType.REQUEST_FAILED
                )
            )
        }
    }

    private fun advanceProvider() {
        providerIndex++
    }

    private fun onRequestFailed() {
        cancelTimeout()
        stopLocationService()
    }

    private fun restartTimeout(type: LocationRequestType, timeoutSeconds: Int) {
        // Cancelling first means a replaced ticker can no longer fire its timeout.
        cancelTimeout()
        startTimeoutTicker(type, timeoutSeconds)
    }

    private fun hasBackgroundPermission(context: Context?): Boolean {
        // Below API 29 no extra permission is needed; API 29 to 33 need background location; API
        // 34 and later also need the foreground-service location permission. A null context counts
        // as not permitted.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) true else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) context?.let {
            LocationPermissions.hasBackgroundLocationPermission(context)
        }
            ?: false else context?.let {
            LocationPermissions.hasBackgroundLocationPermission(context) && LocationPermissions.hasForegroundServiceLocationPermission(
                context
            )
        } ?: false
    }

    /**
     * The timeout starts before the provider is called, so for timed types a request with no
     * provider still fails by timeout. Registering this object on the provider routes its results
     * and unsupported notices back here.
     */
    private fun startRequest(request: LocationRequest, activity: Activity?) {
        restartTimeout(request.type, request.timeoutSeconds)
        requestCount = 0
        getCurrentProvider()?.let {
            it.addLocationListener(this@LocationServiceManager)
            it.setLocationProviderListener(this@LocationServiceManager)
            it.requestLocation(request, activity)
        }
    }

    private fun storeRequest(request: LocationRequest) {
        currentRequest = request
    }

    private fun storeActivity(activity: Activity?) {
        activityRef = WeakReference(activity)
    }

    @SuppressLint("InlinedApi")
    private fun startForeground() {
        Logger.d(this, "pushServiceToForeground")
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (hasBackgroundPermission(getContext())) {
                    // If the notification is null nothing changes. If only the service instance is
                    // missing, serviceForeground is still set so that onServiceBound can promote
                    // the service later.
                    notification?.let { notification ->
                        locationService?.let {
                            // 111 is the notification id, and the location type declares the
                            // foreground service as using location.
                            ServiceCompat.startForeground(
                                it,
                                111,
                                notification,
                                ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
                            )
                        }
                        serviceForeground = true
                    }
                } else {
                    // Without the needed permissions the service is not promoted, and listeners
                    // receive PERMISSION_DENIED.
                    Logger.e(
                        this,
                        "ACCESS_BACKGROUND_LOCATION and FOREGROUND_SERVICE_LOCATION are required to access location when the app is in background"
                    )
                    notifyListeners(
                        LocationEvent(
                            this,
                            LocationEvent.LocationEventType.PERMISSION_DENIED
                        )
                    )
                }
            }
        } catch (e: Exception) {
            // On API 31 and later, a start refused because the app is in the background is logged
            // as a warning instead of an error; in either case listeners get REQUEST_FAILED.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                ForegroundServiceChecks.isForegroundServiceStartNotAllowed(e)
            ) {
                Logger.w(
                    this,
                    "Cannot start foreground service whilst app is in the background API 31+"
                )
            } else {
                Logger.e(this, e)
            }
            notifyListeners(
                LocationEvent(
                    this,
                    LocationEvent.LocationEventType.REQUEST_FAILED
                )
            )
        }
    }

    override fun appEnteredBackground() {
        // Only a bound service can be promoted.
        if (serviceBound) {
            startForeground()
        }
    }

    override fun appEnteredForeground() {
        stopForeground()
    }

    private fun stopForeground() {
        Logger.d(this, "removeServiceFromForeground")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            locationService?.let {
                // STOP_FOREGROUND_REMOVE also removes the notification; stopping the foreground
                // state does not stop the service itself.
                ServiceCompat.stopForeground(
                    it, ServiceCompat.STOP_FOREGROUND_REMOVE
                )
            }
        }
    }

    private fun cancelTimeout() {
        timeoutTicker?.cancel()
    }

    private fun startTimeoutTicker(type: LocationRequestType, timeoutSeconds: Int) {
        // Only the last-known and current-location types get a timeout. For example,
        // timeoutSeconds 30 gives a 30000 ms period with no initial delay.
        if (type == LocationRequestType.LAST_KNOWN_LOCATION ||
            type == LocationRequestType.CURRENT_LOCATION
        ) {
            val tickerChannel = ticker(timeoutSeconds * 1000L, 0L)
            timeoutTicker = tickerChannel
            CoroutineScope(Dispatchers.Main).launch {
                    // The first tick arrives immediately, so it is consumed before waiting for the timeout
                    tickerChannel.receive()
                    // The tick after one full period fires the timeout, and cancelling the channel
                    // then ends the loop so the timeout fires only once.
                    for (event in tickerChannel) {
                        handleTimeout()
                        tickerChannel.cancel()
                    }
            }
        }
    }

    /**
     * Stops the service, then sends REQUEST_FAILED with the reason under gs_exception; that event
     * also triggers onRequestFailed.
     */
    private fun handleTimeout() {
        Logger.i(this, "onRequestTimeout")
        stopLocationService()
        val bundle = Bundle()
        bundle.putString("gs_exception", "Location request timed out")
        fireLocationEvent(
            LocationEvent(
                this,
                LocationEvent.LocationEventType.REQUEST_FAILED,
                null,
                bundle
            )
        )
    }

    /**
     * Starts the service directly below API 26, or when the app is not known to be in the
     * background (a null lifecycle manager counts as foreground). Otherwise it only flags the
     * service for foreground promotion through startForeground. Binding with BIND_AUTO_CREATE
     * follows in both cases.
     */
    private fun bindLocationService(action: String) {
        Logger.d(this, "startService")
        getContext()?.let { context ->
            try {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O ||
                    config.lifecycleManager?.isAppInBackground?.not() != false
                ) {
                    context.startService(
                        Intent(
                            context,
                            LocationService::class.java
                        )
                    )
                } else {
                    startForeground()
                }
                val bindIntent = Intent(context, LocationService::class.java)
                bindIntent.action = action
                context.bindService(bindIntent, this, Context.BIND_AUTO_CREATE)
            } catch (e: Exception) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                    ForegroundServiceChecks.isForegroundServiceStartNotAllowed(e)
                ) {
                    Logger.w(
                        context,
                        "Cannot start foreground service whilst app is in the background API 31+"
                    )
                } else {
                    Logger.e(context, e)
                }
                notifyListeners(
                    LocationEvent(
                        context,
                        LocationEvent.LocationEventType.REQUEST_FAILED
                    )
                )
            }
        }
    }

    /**
     * Can run several times in a row: the bound check avoids a second unbind, and the service
     * reference is cleared after stopSelf. Every provider is cleaned up, not just the current one.
     */
    private fun stopLocationService() {
        Logger.d(this, "stopService")
        if (serviceBound) {
            getContext()?.unbindService(this@LocationServiceManager)
            serviceBound = false
        } else {
            Logger.d(this, "Service not bound")
        }
        locationService?.stopSelf()
        locationService = null
        serviceForeground = false
        config.locationProviders?.forEach {
            it.cleanUp()
        }
    }

}
