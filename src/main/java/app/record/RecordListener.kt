package app.record

/** Receives every event of a recording, from permission to stop. */
interface RecordListener {
    fun microphoneRecordingEventReceived(evt: RecordingEvent)
}
