package playlist

import media.playback.Playlist
import media.playback.TitledStream
import java.io.Serializable

/**
 * One entry of a parsed playlist: a stream that the player tries in turn with the others.
 */
interface PlaylistItem : TitledStream {

    /**
     * [length] is in milliseconds, -1 when the playlist gives none.
     */
    open class DefaultPlaylistItem(
        override val mediaUrl: String?,
        override val mimeType: String?,
        override val title: String,
        override val length: Long,
        private val persistPlaybackPosition: Boolean,
        override val extras: HashMap<String, Serializable>?
    ) : PlaylistItem {
        override var errorCode: Int? = null
        override var errorMessage: String? = null
        private var failed = false

        override fun setFailed(failed: Boolean, errorCode: Int?, errorMessage: String?) {
            this.failed = failed
            this.errorCode = errorCode
            this.errorMessage = errorMessage
        }

        override fun hasFailed() = failed

        override fun shouldPersistPlaybackPosition() = persistPlaybackPosition

        // An entry is a stream itself, not another playlist.
        override fun shouldProducePlaylist() = false

        override fun toString() = "PlaylistItem(title=$title, mediaUrl=$mediaUrl, mimeType=$mimeType)"
    }

    class DefaultPlaylist(override val playlistItems: MutableList<TitledStream>) : Playlist
}
