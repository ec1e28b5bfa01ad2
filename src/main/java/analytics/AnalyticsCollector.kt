/*
 * Fans each logged analytics event out to every registered connector and, for thirty seconds after
 * construction, also keeps the events so that a connector added during that window has them
 * replayed. A main-looper callback ends the window by setting the flag and emptying the buffer,
 * and after that log only forwards.
 */
package analytics

import android.os.Handler
import com.adswizz.common.analytics.AnalyticsEvent
import analyticsfeed.AnalyticsConnector
import analyticsfeed.AnalyticsFeed
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import logging.Logger as AnalyticsLogger
import logapi.LogLevel

class AnalyticsCollector : AnalyticsFeed {
    internal val connectorList = CopyOnWriteArrayList<AnalyticsConnector>()
    internal val eventList = CopyOnWriteArrayList<AnalyticsEvent>()
    internal val initialCollectDone = AtomicBoolean(false)

    init {
        // The 30000 ms delay runs on the main thread and starts when the collector is built.
        Handler(android.os.Looper.getMainLooper()).postDelayed({
            finishInitialCollect()
        }, 30000)
    }

    private fun finishInitialCollect() {
        initialCollectDone.set(true)
        eventList.clear()
    }

    //region AnalyticsFeed

    override fun add(connector: AnalyticsConnector) {
        connectorList.forEach { c ->
            if (c == connector) {
                return
            }
        }

        connectorList.add(connector)

        // Replays to the newly added connector only, so existing connectors never receive a
        // buffered event twice.
        eventList.forEach { event ->
            connector.onLog(event)
        }
    }

    override fun remove(connector: AnalyticsConnector) {
        connectorList.forEach { c ->
            if (c == connector) {
                // The copy-on-write list iterates over a snapshot, so removing inside forEach does
                // not throw.
                connectorList.remove(c)
            }
        }
    }

    override fun log(analyticsEvent: AnalyticsEvent) {
        AnalyticsLogger.log(LogLevel.DEBUG, "Analytics-core", "log $analyticsEvent")

        // if inital collection over no need to store
        if (initialCollectDone.get() == false) {
            eventList.add(analyticsEvent)
        }

        connectorList.forEach { connector ->
            connector.onLog(analyticsEvent)
        }
    }

    override fun send() {
        connectorList.forEach { connector ->
            connector.onSend()
        }
    }

    //endregion
}
