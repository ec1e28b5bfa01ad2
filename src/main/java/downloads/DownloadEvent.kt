package downloads

import android.os.Bundle
import java.util.EventObject

/**
 * A change in a download. [data] carries "progress" (Float) for IN_PROGRESS and "uri_for_content"
 * (String) for COMPLETE_SUCCESS; [metadata] is set for META_DATA_UPDATED.
 */
class DownloadEvent(
    source: Any,
    val request: DownloadRequest,
    val event: DownloadEventType,
    val metadata: ContentMetadata? = null,
    val data: Bundle? = null
) : EventObject(source) {

    enum class DownloadEventType {
        PENDING,
        PAUSED,
        IN_PROGRESS,
        COMPLETE_SUCCESS,
        COMPLETE_FAILED,
        CANCELED,
        META_DATA_UPDATED,
        ALL_REQUESTS_PROCESSED
    }

    override fun toString() = "DownloadEvent(event=$event, request=$request)"
}
