package app.record

import android.net.Uri
import app.player3.PlaybackService

/** A recording as an on-demand item: setting its file URI makes that file the item's only source. */
class RecordedMessage : PlaybackService(), RecordedContent {
    override var recordedFileUri: Uri? = null
        set(uri) {
            field = uri
            sources.clear()
            uri?.let { addSource(OfflineSource(OfflineSource.OnDemandStream(it.toString(), "audio/mp4", false))) }
        }
}
