/*
 * Contract for one analytics backend: sendEvent receives an event's name string, its type and both
 * of its maps, beside clearDown and getName.
 */
package analytics2

import java.util.HashMap

interface AnalyticsProvider {

    fun clearDown()

    fun getName(): String

    fun sendEvent(eventName: String,
                  eventType: AnalyticsEvent2.EventType,
                  values: HashMap<AnalyticsEvent2.PlaceHolder, String>,
                  additionalParameters: HashMap<String, String>)
}
