package media.playback

import java.io.Serializable

interface MediaStream : FailableBearer {
    fun getExtras(): HashMap<String, Serializable>
    fun getMediaUrl(): String
    fun getMimeType(): String

    /**
     * Defaults to true; implementations can override it to return false.
     */
    fun shouldProducePlaylist(): Boolean = true

}
