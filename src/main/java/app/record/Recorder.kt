/*
 * Sets the contract for recording. A recorder takes RecordRequests, reports to the RecordListeners
 * added to it, and can delete a request's file. RecorderBase ties a recorder to a config type
 * derived from RecorderConfigBase.
 */
package app.record

/** A recorder that reports to its listeners through [RecordingEvent]s. */
interface Recorder {
    fun addRecordListener(listener: RecordListener)
    fun removeRecordListener(listener: RecordListener)
    fun startRecording(request: RecordRequest)
    fun stopRecording()
    fun deleteRecording(request: RecordRequest): Boolean
    fun clearDown()
}

abstract class RecorderBase<C : RecorderConfigBase> : Recorder {
    abstract var config: C
}

abstract class RecorderConfigBase
