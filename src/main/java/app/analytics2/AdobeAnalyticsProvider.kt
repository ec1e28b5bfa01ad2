/*
 * Sends analytics events to the Adobe Mobile SDK. Assigning a config sets up the SDK, and
 * sendEvent turns each event into either an Adobe state or an Adobe action. The SDK setup reads
 * the application context, so AppContextHolder.init must run before any config is assigned.
 */
package app.analytics2

import analytics2.AnalyticsEvent2.EventType
import analytics2.AnalyticsEvent2.EventName as EventTypeName
import analytics2.AnalyticsEvent2.PlaceHolder
import analytics2.AnalyticsEvent2.PlaceHolderName
import analytics2.BaseProvider
import com.adobe.mobile.Analytics
import com.adobe.mobile.Config
import logging.Logger

class AdobeAnalyticsProvider : BaseProvider<AdobeConfig>() {

    /**
     * The initial default is assigned without running the setter, so the SDK is configured only
     * when a config is assigned later, and it is configured again on each later assignment.
     */
    override var config: AdobeConfig = AdobeConfig.defaultConfig
        set(value) {
            field = value
            configureAdobe(value)
        }


    override fun getName(): String  = "adobe"

    override fun clearDown() {

    }

    private fun configureAdobe(adobeConfig: AdobeConfig) {

        // AppContextHolder.context is lateinit, so this throws if init has not run; if the context
        // has been collected, get() returns null.
        Config.setContext(AppContextHolder.context.get())
        Config.setDebugLogging(true)
        Config.registerAdobeDataCallback { mobileEventType, data ->
            when (mobileEventType) {
                Config.MobileDataEvent.MOBILE_EVENT_LIFECYCLE -> {
                }
                Config.MobileDataEvent.MOBILE_EVENT_ACQUISITION_INSTALL -> {
                }
                Config.MobileDataEvent.MOBILE_EVENT_ACQUISITION_LAUNCH -> {
                }
                else -> {
                }
            }
        }
    }

    override fun sendEvent(
        eventName: String,
        eventType: EventType,
        values: HashMap<PlaceHolder, String>,
        mappedParams: HashMap<String, String>
    ) {

        if (eventType == EventTypeName.PAGE_VIEW) {
            // page views are tracked as Adobe states, named by the screen name
            values.get(PlaceHolderName.SCREEN_NAME)?.let {
                // Reached only when values holds a SCREEN_NAME, so a page view without one is
                // neither logged nor tracked.
                Logger.d(this, "trackState pageName : $it mappedParams: $mappedParams")

                Analytics.trackState(it, mappedParams as Map<String, Any>)
            }

        } else {
            // every other event is tracked as an Adobe action under its event name
            Logger.d(this, "trackAction eventName : $eventName mappedParams: $mappedParams")
            Analytics.trackAction(eventName, mappedParams as Map<String, Any>)
        }
    }
}
