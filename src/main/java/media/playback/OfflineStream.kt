/*
 * A failable, locally stored stream with a URI, a MIME type and an existence check.
 */
package media.playback

import android.net.Uri

interface OfflineStream : FailableBearer {
    fun exists(): Boolean
    val mediaUri: Uri?
    val mimeType: String?
}
