/*
 * Forwards analytics events to Firebase Analytics. The property initializer does not run the
 * config setter, so the Firebase instance is fetched only once config is assigned; until then, or
 * if the context has been cleared, sendEvent drops events. Each mapped parameter becomes a string
 * entry in a Bundle, and valueDouble and valueLong are also parsed into the numeric value
 * parameter.
 */
package analytics4

import android.os.Bundle
import analytics2.AnalyticsEvent2
import analytics2.AnalyticsEvent2.PlaceHolder
import analytics2.BaseProvider
import com.google.firebase.analytics.FirebaseAnalytics
import logging.logD
import logging.logW

internal class FirebaseAnalyticsProvider : BaseProvider<AnalyticsConfig>() {
    override var config: AnalyticsConfig = AnalyticsConfig.defaultConfig
        set(value) {
            field = value
            initAnalytics(value)
        }

    private var firebaseAnalytics: FirebaseAnalytics? = null

    private fun initAnalytics(config: AnalyticsConfig) {
        // This is skipped when the weak reference is cleared, which leaves any earlier instance in
        // place. AppContextHolder.init must run first, or reading the lateinit property throws.
        AppContextHolder.context.get()?.let { context ->
            firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        }
    }

    override fun clearDown() {

    }

    override fun getName() = "firebase"

    override fun sendEvent(eventName: String, eventType: AnalyticsEvent2.EventType, values: HashMap<PlaceHolder, String>, mappedParams: HashMap<String, String>) {
        logD("eventName : $eventName, eventType : $eventType, values : $values, mappedParams: $mappedParams")
        val bundle = Bundle()
        mappedParams.forEach {
            bundle.putString(it.key, it.value)
        }
        // If parsing fails, only a warning is logged, and the string copy added above still goes
        // out.
        mappedParams["valueDouble"]?.let { value ->
            try {
                bundle.putDouble(FirebaseAnalytics.Param.VALUE, value.toDouble())
            } catch (e: Exception) {
                logW(e, "Could not parse value $value to double, value not added to event $eventName")
            }
        }
        // When both keys parse, this long replaces the double under the same Bundle key:
        // valueDouble "1.5" with valueLong "2" sends 2.
        mappedParams["valueLong"]?.let { value ->
            try {
                bundle.putLong(FirebaseAnalytics.Param.VALUE, value.toLong())
            } catch (e: Exception) {
                logW(e, "Could not parse value $value to long, value not added to event $eventName")
            }
        }
        firebaseAnalytics?.logEvent(eventName, bundle)
    }
}
