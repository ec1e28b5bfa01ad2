/*
 * Carries one advert lifecycle event type and an optional Bundle of extra data, delivered to
 * AdvertListener callbacks.
 */
package app.advert

import android.os.Bundle

class AdvertEvent(val event: EventType, val data: Bundle? = null) {

    enum class EventType(private val state: Int) {
        LOADED(0), FAILED(1), OPENED(2), CLOSED(3), IMPRESSION(4), CLICKED(5)
    }

    override fun toString(): String {
        return "AIMAdEvent(event=$event, data=$data)"
    }
}
