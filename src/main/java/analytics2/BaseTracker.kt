/*
 * Abstract tracker that ties each subclass to a TrackerConfig subtype through PConfig, leaving
 * every Tracker method abstract; newEvent keeps the interface's null page default.
 */
package analytics2

import java.util.HashMap

abstract class BaseTracker<PConfig : TrackerConfig> : Tracker {

    abstract var config: PConfig

    abstract override fun sendAnalyticEvent(analyticEvent: AnalyticsEvent2)
    abstract override fun newEvent(eventType: AnalyticsEvent2.EventType, page: Class<*>?) : AnalyticsEvent2
    abstract override fun sendPageView(page: Class<*>, values: HashMap<AnalyticsEvent2.PlaceHolder, String>)
    abstract override fun clearDown()
}
