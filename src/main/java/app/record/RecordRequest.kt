package app.record

import android.net.Uri
import media.playback.PlaybackItem
import permission.PermissionRationalText

/** The recorded file as a playable item; its URI is set once recording starts. */
interface RecordedContent : PlaybackItem {
    var recordedFileUri: Uri?
}

/** What to record (MediaRecorder's format, encoder and audio settings), for how long, and into which cache file. */
class RecordRequest(
    val content: RecordedContent,
    val outPutFileName: String,
    val outputFormat: Int,
    val audioEncoder: Int,
    val numberOfChannels: Int,
    val encodingBitRate: Int,
    val sampleRate: Int,
    val durationMs: Long,
    val progressUpdateInterval: Long,
    val permissionRationalText: PermissionRationalText?,
    val startRecordingFollowingPermission: Boolean
)
