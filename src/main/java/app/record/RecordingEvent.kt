package app.record

import android.os.Bundle

/** One step of a recording; progress events carry "progress" (percent) in [data]. */
class RecordingEvent(val event: EventType, val request: RecordRequest?, val data: Bundle? = null) {

    enum class EventType {
        PERMISSION_GRANTED, PERMISSION_DENIED, RECORDING_STARTED, RECORDING_PROGRESS, RECORDING_STOPPED, RECORDING_FAILED
    }

    override fun toString() = "RecordingEvent(event=$event, request=$request)"
}
