/*
 * Defines an extension property that is true when an event type equals any of four stop event
 * constants.
 */
package app.analytics3

import analytics2.AnalyticsEvent2

val AnalyticsEvent2.EventType.isStop
	get() = this == AnalyticsEvent2.EventName.PODCAST_STOP ||
		this == AnalyticsEvent2.EventName.STREAM_STOP ||
		this == ConsentUpdateHandler.AnalyticsEvent2.CATCHUP_STOP ||
		this == ConsentUpdateHandler.AnalyticsEvent2.TRACK_PREVIEW_STOP
