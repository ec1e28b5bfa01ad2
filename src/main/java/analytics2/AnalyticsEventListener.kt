/*
 * Receives events to send, either generally or to one named provider, returning a Boolean result.
 */
package analytics2

interface AnalyticsEventListener {
    fun onSendAnalyticEvent(analyticsEvent: AnalyticsEvent2) : Boolean

    fun onSendAnalyticEventToProvider(analyticsEvent: AnalyticsEvent2, provider: AnalyticsProvider) : Boolean
}
