/*
 * Collects analytics events from screen resumes, location updates and direct calls, fills them
 * with app, device, network and location values, and sends each one to every configured provider.
 * Events are renamed and given parameters through an AnalyticsMap loaded by a feed. Setting config
 * swaps the lifecycle and location listeners, resets the placeholder template and starts loading
 * the map. While the map loads, events wait in a queue. Each result from the feed turns queueing
 * off, and a successful result replays the waiting events through sendAnalyticEvent.
 */
package analytics3

import android.app.Activity
import android.content.Context
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import androidx.fragment.app.Fragment
import analytics2.AnalyticsEvent2
import analytics2.AnalyticsEvent2.EventName
import analytics2.AnalyticsEvent2.EventType
import analytics2.AnalyticsEvent2.PlaceHolder
import analytics2.AnalyticsEvent2.PlaceHolderName
import analytics2.AnalyticsProvider
import analytics2.BaseTracker
import analytics2.EventValuesContributor
import app.buildinfo.getVersionName
import app.device.getAndroidID
import app.lifecycle.LifecycleCallbacks
import app.network.networkConnectionType
import app.network.getNetworkOperatorName
import com.renvolia.framework.analytics.model.AnalyticsMap
import com.renvolia.framework.analytics.model.AnalyticsMap.Page
import com.renvolia.framework.analytics.model.AnalyticsMap.Provider
import logging.Logger.e
import logging.Logger.i
import java.lang.ref.WeakReference
import java.time.ZoneId
import java.util.Locale
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import location.LocationEvent
import location.LocationEvent.LocationEventType
import location.LocationListener
import location.LocationRequest
import location.LocationRequestType

object Analytics : BaseTracker<AnalyticsConfig>(), LifecycleCallbacks, LocationListener {

    /**
     * lateinit, so getContext throws UninitializedPropertyAccessException if init has not been
     * called first.
     */
    private lateinit var context: WeakReference<Context>
    private var currentConfig: AnalyticsConfig? = null
    private var feedConfig: AnalyticsFeed? = null
    /**
     * Only the config setter's feed coroutine assigns this, and only when a load succeeds; until
     * then sendAnalyticEvent drops events that are not being queued.
     */
    var mapping: AnalyticsMap? = null
        private set
    // Events are held back until the mapping file has been loaded
    private var queueEvents: Boolean = false
    /**
     * Updated only by UPDATED location events; null means LAT and LON are sent as empty strings.
     */
    private var lastLocation: Location? = null
    /**
     * Template of placeholder keys that newEvent copies into every event; the config setter
     * replaces it with the config's placeholder types.
     */
    private var placeholderValues = HashMap<PlaceHolder, String>()
    /**
     * Holds events sent while queueEvents is true; it is drained after a successful map load and
     * cleared after any feed result.
     */
    private val pendingEvents = ConcurrentLinkedQueue<AnalyticsEvent2>()
    /**
     * Filled by init and used only by resolvePlaceholders, so global parameters can use app values
     * without an event.
     */
    private val defaultValues = HashMap<PlaceHolder, String>()

    /**
     * Starts with every PlaceHolderName set to an empty string until a config supplies its own
     * placeholder types.
     */
    init {
        for (ph in PlaceHolderName.values()) {
            placeholderValues[ph] = ""
        }
    }

    /**
     * Coordinates are cut to two decimals, so a latitude of 51.50735 becomes "51.51";
     * String.format uses the default locale, so the decimal separator can be a comma.
     */
    private fun addNetworkAndLocationValues(evt: AnalyticsEvent2) {
        evt.values[PlaceHolderName.NETWORK_CARRIER_NAME] = getContext()?.let { it.getNetworkOperatorName() }.orEmpty()
        evt.values[PlaceHolderName.NETWORK_CONNECTION_TYPE] = getContext()?.let { it.networkConnectionType }.orEmpty()
        lastLocation?.let {
            evt.values[PlaceHolderName.LAT] = String.format("%.2f", it.latitude)
            evt.values[PlaceHolderName.LON] = String.format("%.2f", it.longitude)
        } ?: run {
            evt.values[PlaceHolderName.LAT] = ""
            evt.values[PlaceHolderName.LON] = ""
        }
    }

    /**
     * Runs on every sent event and overwrites any same-named values a caller set; values that need
     * a context become empty strings once the weak context is cleared.
     */
    private fun addAppAndDeviceValues(evt: AnalyticsEvent2) {
        evt.values[PlaceHolderName.APP_NAME] = getContext()?.getString(R.string.app_name).orEmpty()
        evt.values[PlaceHolderName.APP_PACKAGE_NAME] = getContext()?.packageName.orEmpty()
        evt.values[PlaceHolderName.PLATFORM] = "android"
        evt.values[PlaceHolderName.VERSION_NUMBER] = getContext()?.let { it.getVersionName() }.orEmpty()
        evt.values[PlaceHolderName.DEVICE_ID] = getContext()?.let { it.getAndroidID() }.orEmpty()
        evt.values[PlaceHolderName.DEVICE_MANUFACTURER] = Build.MANUFACTURER
        evt.values[PlaceHolderName.DEVICE_MODEL] = Build.MODEL
        evt.values[PlaceHolderName.DEVICE_OS_VERSION] = Build.VERSION.SDK_INT.toString()
        evt.values[PlaceHolderName.DEVICE_TIMEZONE] = ZoneId.systemDefault().toString()
        evt.values[PlaceHolderName.LOCALE_LANG] = Locale.getDefault().language
        evt.values[PlaceHolderName.LOCALE_COUNTRY] = Locale.getDefault().country
        val tm = getContext()?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        if (tm != null) {
            evt.values[PlaceHolderName.NETWORK_CARRIER_COUNTRY_CODE] = tm.simCountryIso
        }
    }

    /**
     * The screen name is the mapped page name with each placeholder name swapped for the event's
     * value, e.g. a page name holding the LOCALE_LANG placeholder becomes "…en…" for English. It
     * is empty when there is no class or no mapped page.
     */
    private fun setScreenName(pageClass: Class<*>?, values: HashMap<PlaceHolder, String>?) {
        if (values == null) return
        var pageName: String = ""
        if (pageClass != null) {
            val page = getPageFor(pageClass)
            if (page != null && page.name != null) {
                pageName = page.name!!
                for (item in values.entries) {
                    pageName = pageName.replace(item.key.getPlaceHolderName(), item.value)
                }
            }
        }
        values[PlaceHolderName.SCREEN_NAME] = pageName
    }

    /**
     * The mapping's own parameters override same-named keys from additionalParameters. Every value
     * then has each placeholder substituted. The result is a new map, and a null mapping gives an
     * empty map.
     */
    private fun buildParameters(event: Provider.Event?, additionalParameters: Map<String, String>?, values: HashMap<PlaceHolder, String>): HashMap<String, String> {
        if (event == null) return HashMap()
        val r = if (additionalParameters != null) HashMap(additionalParameters) else HashMap<String, String>()
        event.parameters?.let {
            r.putAll(it)
        }
        val f = HashMap<String, String>()
        for (i in r.entries) {
            for (item in values.entries) {
                i.setValue(i.value.replace(
                        item.key.getPlaceHolderName(),
                        item.value))
            }
            f[i.key] = i.value
        }
        return f
    }

    private fun getContext(): Context? {
        return context.get()
    }

    /**
     * Event mappings are keyed by the event type's event name within the provider's section of the
     * map.
     */
    private fun findEventMapping(provider: AnalyticsProvider, eventType: EventType, mapping: AnalyticsMap): Provider.Event? {
        val p = findProvider(provider, mapping)
        return p?.eventMappings?.get(eventType.getEventName())
    }

    private fun findPage(pageNameKey: String?, mapping: AnalyticsMap): Page? {
        if (pageNameKey == null) return null
        return mapping.screenNames?.get(pageNameKey)
    }

    /**
     * Gives the key that findPage looks up in the map's screenNames; null when the config has no
     * entry for the class.
     */
    private fun getPageName(pageClass: Class<*>): String? {
        return currentConfig?.pages?.get(pageClass)
    }

    private fun findProvider(provider: AnalyticsProvider, mapping: AnalyticsMap): Provider? {
        return mapping.providers?.get(provider.getName())
    }

    /**
     * App-supplied globals are laid over the map's own, so the app wins on a shared key. Providers
     * that are not in the map are skipped. The merged globals then have app-level placeholders
     * resolved in place.
     */
    internal fun applyGlobalParameters(map: AnalyticsMap, global: HashMap<AnalyticsProvider, HashMap<String, String>>?) {
        if (global != null) {
            for (i in global.entries) {
                val k = i.key.getName()
                val p = map.providers?.get(k)
                if (p != null) {
                    val f = HashMap<String, String>()
                    val l = (p.globalParameters ?: HashMap())
                    f.putAll(l)
                    f.putAll(i.value ?: HashMap())
                    p.globalParameters = f
                    resolvePlaceholders(p.globalParameters)
                }
            }
        }
    }

    /**
     * Static config values override defaults for the same placeholder. Placeholders with no value
     * here stay as text, so buildParameters can fill them per event later.
     */
    private fun resolvePlaceholders(map: HashMap<String, String>?) {
        if (map == null) return
        val placeholders = HashMap<PlaceHolder, String>()
        placeholders.putAll(defaultValues)
        val staticValues = currentConfig?.globalStaticValues
        if (staticValues != null) {
            placeholders.putAll(staticValues)
        }
        for (i in map.entries) {
            var v = i.value
            for (k in placeholders) {
                v = v.replace(k.key.getPlaceHolderName(), k.value)
            }
            i.setValue(v)
        }
    }

    /**
     * Lowest to highest precedence: provider globals, page parameters (page views only), the
     * event's additional parameters, then the event mapping's parameters. Nothing is sent if the
     * provider or the event type is not in the map.
     */
    private fun sendToProvider(map: AnalyticsMap, event: AnalyticsEvent2, provider: AnalyticsProvider, ph: HashMap<PlaceHolder, String>) {
        val eventMapping = findEventMapping(provider, event.eventType, map)
        val providerMapping = findProvider(provider, map)
        if (eventMapping != null && providerMapping != null) {
            // A mapping with no name sends an empty event name.
            val eventName = eventMapping.name ?: ""
            val finalParameters: HashMap<String, String>
            if (event.eventType == EventName.PAGE_VIEW) {
                val page = event.page?.let { getPageFor(it) }
                // A copy is taken so page and event parameters do not end up in the provider's
                // shared globals. A provider with no globals starts from an empty map.
                val p = providerMapping.globalParameters?.toMutableMap() ?: mutableMapOf()
                if (page != null && page.parameters != null) {
                    p.putAll(page.parameters!!)
                }
                p.putAll(event.additionalParameters)
                finalParameters = buildParameters(eventMapping, p, ph)
                i(this, "Sending ${event.eventType} event :-\nName : $eventName\nScreen : ${ph[PlaceHolderName.SCREEN_NAME]}\nProvider : ${provider.getName()}\nParameters : $finalParameters")
            } else {
                // A copy, as for a page view, so one event's parameters do not stay in the shared globals.
                val p = providerMapping.globalParameters?.toMutableMap() ?: mutableMapOf()
                p.putAll(event.additionalParameters)
                finalParameters = buildParameters(eventMapping, p, ph)
                i(this, "Sending ${event.eventType} event :-\nName : $eventName\nProvider : ${provider.getName()}\nParameters : $finalParameters")
            }
            // Blocked only when an interceptor exists and returns false for this provider.
            val isBlockedByApp = currentConfig?.eventInterceptor?.let { interceptor -> !interceptor.onSendAnalyticEventToProvider(event, provider) } == true
            if (!isBlockedByApp) {
                // The parameters sent go through buildParameters a second time, so the mapping's
                // own parameters are laid over finalParameters again and placeholders are
                // substituted once more.
                provider.sendEvent(eventName, event.eventType, ph, buildParameters(eventMapping, finalParameters, ph))
            } else {
                i(this, "Event (${event.eventType}) to provider ${provider.getName()} blocked at app level")
            }
        }
    }

    /**
     * Stops queueing and drops waiting events, then detaches listeners and clears each provider;
     * the loaded mapping is kept.
     */
    override fun clearDown() {
        queueEvents = false
        pendingEvents.clear()
        currentConfig?.locationManager?.removeLocationListener(this)
        currentConfig?.lifecycleManager?.removeActivityLifeCycleCallback(this)
        currentConfig?.lifecycleManager?.removeFragmentLifeCycleCallback(this)
        currentConfig?.analyticsProviders?.forEach { it.clearDown() }
    }

    /**
     * Null when the class has no page key in the config, when no mapping is loaded yet, or when
     * the key is missing from the mapping's screenNames.
     */
    fun getPageFor(pageClass: Class<*>): Page? {
        val pageNameKey = getPageName(pageClass) ?: return null
        return mapping?.run { findPage(pageNameKey, this@run) }
    }

    /**
     * Must be called before the first event; the default values set here feed global-parameter
     * resolution after each map load.
     */
    fun init(context: Context) {
        i(this, "init")
        this.context = WeakReference(context)
        defaultValues[PlaceHolderName.APP_NAME] = context.getString(R.string.app_name)
        defaultValues[PlaceHolderName.APP_PACKAGE_NAME] = context.packageName
        defaultValues[PlaceHolderName.PLATFORM] = "android"
        defaultValues[PlaceHolderName.VERSION_NUMBER] = context.getVersionName()
    }

    override fun locationEventReceived(evt: LocationEvent) {
        if (evt.event == LocationEventType.UPDATED) {
            lastLocation = evt.location
        }
    }

    /**
     * The template is copied so that values one event adds do not leak into the template or into
     * other events.
     */
    override fun newEvent(eventType: EventType, page: Class<*>?): AnalyticsEvent2 {
        val e = AnalyticsEvent2(eventType, page)
        e.values = HashMap(placeholderValues)
        return e
    }

    /**
     * Uses the lifecycle manager's current activity rather than the argument; only classes with a
     * mapped page produce a page view.
     */
    override fun onActivityResumed(activity: Activity) {
        val currentActivity = currentConfig?.lifecycleManager?.currentActivity
        currentActivity?.let { act ->
            if (getPageFor(act::class.java) != null) {
                val evt = newEvent(EventName.PAGE_VIEW, act::class.java)
                if (act is EventValuesContributor) {
                    act.addValuesForEvent(evt)
                }
                sendAnalyticEvent(evt)
            }
        }
    }

    /**
     * Only fragments of the current activity count. The 500 ms wait on the main thread and the
     * isVisible check skip fragments that were hidden again in that time.
     */
    override fun onFragmentResumed(fragment: Fragment) {
        val currentActivity = currentConfig?.lifecycleManager?.currentActivity
        currentActivity?.let {
            if (fragment.activity == it) {
                CoroutineScope(Dispatchers.Main).launch {
                    delay(500)
                    if (fragment.isVisible) {
                        if (getPageFor(fragment::class.java) != null) {
                            val evt = newEvent(EventName.PAGE_VIEW, fragment::class.java)
                            if (fragment is EventValuesContributor) {
                                fragment.addValuesForEvent(evt)
                            }
                            sendAnalyticEvent(evt)
                        }
                    }
                }
            }
        }
    }

    /**
     * While the map loads, events wait in the queue; after that, with no mapping, the event is
     * dropped without a log. Screen name is set last, so page-name placeholders can use every
     * value added before it. The event's values map is changed in place.
     */
    override fun sendAnalyticEvent(event: AnalyticsEvent2) {
        if (queueEvents) {
            pendingEvents.add(event)
        } else {
            mapping?.let {
                val isBlockedByApp = currentConfig?.eventInterceptor?.let { interceptor -> !interceptor.onSendAnalyticEvent(event) } == true
                if (!isBlockedByApp) {
                    addAppAndDeviceValues(event)
                    addNetworkAndLocationValues(event)
                    currentConfig?.globalEventValueProducer?.addValuesForEvent(event)
                    setScreenName(event.page, event.values)
                    currentConfig?.let { c ->
                        val providers = c.analyticsProviders
                        if (providers != null) {
                            for (provider in providers) {
                                sendToProvider(it, event, provider, event.values)
                            }
                        }
                    }
                } else {
                    i(it, "Event (${event.eventType}) blocked at app level")
                }
            }
        }
    }

    /**
     * The caller's map replaces the template entirely, and sendAnalyticEvent then adds app,
     * device, network and screen values to that same map.
     */
    override fun sendPageView(clazz: Class<*>, values: HashMap<PlaceHolder, String>) {
        /*
         Note : the screen name and the pageName passed to the map file
         are NOT necessarily the same thing ....
         It is the classname, rather than the page name, which is used to look up screens
         This information is passed forward in the event so that the mapping file processing can pick it up
         and interpret the correct screen names.
       */
        if (getPageFor(clazz) != null) {
            val evt = newEvent(EventName.PAGE_VIEW, clazz)
            evt.values = values
            sendAnalyticEvent(evt)
        }
    }

    /**
     * Reading before the first assignment throws a NullPointerException. Assigning detaches
     * listeners from the previous config before attaching to the new one, so callbacks are not
     * registered twice.
     */
    override var config: AnalyticsConfig
        get() = currentConfig!!
        set(config) {
        currentConfig?.locationManager?.removeLocationListener(this)
        currentConfig?.lifecycleManager?.removeActivityLifeCycleCallback(this)
        currentConfig?.lifecycleManager?.removeFragmentLifeCycleCallback(this)
        currentConfig = config
        config.locationManager?.addLocationListener(this)
        config.lifecycleManager.addActivityLifeCycleCallback(this)
        config.lifecycleManager.addFragmentLifeCycleCallback(this)
        // Asks for the last known location so LAT and LON can be filled before the first live
        // update.
        config.locationManager?.requestLocation(LocationRequest(LocationRequestType.LAST_KNOWN_LOCATION, Bundle(), "", null, false, 0, 0), null)
        feedConfig = AnalyticsFeed(config.analyticsFeedConfig)
        placeholderValues = HashMap()
        for (ph in config.placeholderTypes) {
            placeholderValues[ph] = ""
        }
        // Queueing starts before the feed coroutine launches, so events sent during loading are
        // kept instead of dropped.
        queueEvents = true
        pendingEvents.clear()
        // Each feed result ends queueing. On failure the waiting events are cleared and any
        // earlier mapping stays in use. On success the new mapping gets its globals merged, and
        // then the waiting events are sent.
        CoroutineScope(Dispatchers.Main).launch {
            feedConfig?.startFeedAsync(this)?.openSubscription()?.consumeEach {
                queueEvents = false
                if (it.successful != true) {
                    it.exception?.let {
                        e(this@Analytics, it, "Problem loading mapping file")
                    } ?: run {
                        e(this@Analytics, "Problem loading mapping file")
                    }
                } else {
                    i(this@Analytics, "Mapping file loaded successfully")
                    mapping = it.data
                    mapping?.let {
                        applyGlobalParameters(it, config.additionalGlobalParameters)
                    }
                    // queueEvents is already false here, so each replayed event is sent at once
                    // instead of being added back to the queue.
                    while (pendingEvents.peek() != null) {
                        pendingEvents.poll()?.let { e ->
                            sendAnalyticEvent(e)
                        }
                    }
                }
                // Clears events that were never replayed when a load fails.
                pendingEvents.clear()
            }
        }
    }
}
