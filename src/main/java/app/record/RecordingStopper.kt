/*
 * Declares a single callback for ending a recording.
 */
package app.record

interface RecordingStopper {
    fun stopRecording()
}
