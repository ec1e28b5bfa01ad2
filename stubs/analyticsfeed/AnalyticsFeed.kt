// Stand-in for the AdsWizz SDK's analytics feed interfaces (vendor SDK under a renamed package, not
// served by any registry): the feed that the SDK's collector implements and the connectors it feeds.
package analyticsfeed

import com.adswizz.common.analytics.AnalyticsEvent

interface AnalyticsConnector {
    fun onLog(analyticsEvent: AnalyticsEvent)
    fun onSend()
}

interface AnalyticsFeed {
    fun add(connector: AnalyticsConnector)
    fun remove(connector: AnalyticsConnector)
    fun log(analyticsEvent: AnalyticsEvent)
    fun send()
}
