/*
 * A failable stream described by URL, MIME type and serializable extras; by default it asks for a
 * playlist to be produced.
 */
package media.playback

import java.io.Serializable

interface MediaStream : FailableBearer {
    val extras: HashMap<String, Serializable>?
    val mediaUrl: String?
    val mimeType: String?

    fun shouldProducePlaylist(): Boolean = true

}
