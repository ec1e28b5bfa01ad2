/*
 * Builds events via newEvent, sends them, sends page views from a page class and values, and
 * clears down.
 */
package analytics2

import java.util.HashMap

interface Tracker {
    fun sendAnalyticEvent(analyticEvent: AnalyticsEvent2)

    fun newEvent(eventType: AnalyticsEvent2.EventType,
                 page: Class<*>? = null): AnalyticsEvent2

    fun sendPageView(page: Class<*>, values: HashMap<AnalyticsEvent2.PlaceHolder, String>)

    fun clearDown()
}
