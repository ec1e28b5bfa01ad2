/*
 * Event sent to sleep timer listeners: an event type with a fixed Int code, and an optional Bundle
 * payload.
 */
package app.sleeptimer

import android.os.Bundle

class SleepTimerEvent(
    val event: EventType = EventType.UNKNOWN,
    val data: Bundle? = null
) {
    companion object {
        const val KEY_PROGRESS = "progress"
    }

    enum class EventType(val type: Int) {
        UNKNOWN(-1),
        STARTED(0),
        PROGRESS(1),
        STOPPED(2)
    }
}
