/*
 * Declares a single callback for beginning a recording.
 */
package app.record

interface RecordingStarter {
    fun startRecording()
}
