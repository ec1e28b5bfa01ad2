/*
 * Parses a media stream into a playlist away from the main thread, then hands out its items one at
 * a time. generatePlaylistForStream rewinds the shared cursor, runs the parse through ioTaskAsync
 * and stores the playlist items. It then reports the playlist or an error to the callback on the
 * main dispatcher. getNextItem walks the stored items from that cursor, and reset rewinds it.
 */
package playlist

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import media.playback.MediaStream
import media.playback.MediaUrlTransformer
import media.playback.Playlist
import media.playback.PlaylistParser
import media.playback.StreamSource
import media.playback.TitledStream
import util.IoTasks.ioTaskAsync

class PlaylistHelper {
    private var index = 0
    private var items: List<TitledStream?>? = null
    fun generatePlaylistForStream(
        stream: MediaStream,
        source: StreamSource,
        callback: PlaylistCallback,
        interceptor: PlaylistParser? = null,
        mediaUrlTransformer: MediaUrlTransformer?
    ) {
        // The cursor is rewound at once, before the new items arrive, so until the parse finishes
        // getNextItem reads the previous items from the start.
        index = 0
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val result = ioTaskAsync(this) {
                    // The parse counts as high quality only when this stream equals the source's
                    // hqStream.
                    val isHQ = stream == source.hqStream
                    stream.parseForPlaylist(isHQ, interceptor, mediaUrlTransformer, this)
                }.await()
                items = result?.playlistItems
                callback.onComplete(
                    result,
                    if (result == null) Exception("Playlist for url (" + stream.mediaUrl + ") cannot be null") else null
                )
            } catch (e: Exception) {
                Logger.e(this, e, "Error parsing playlist for $stream")
                callback.onComplete(null, e)
            }
        }
    }

    fun getNextItem(): MediaStream? {
            val ind = index
            // A null list counts as size zero; with three items, successive calls return items 0,
            // 1 and 2, then null.
            if (ind >= if (items == null) 0 else items!!.size) return null
            val stream = items?.get(index)
            // The cursor advances only after a read, so past the end it stays put.
            index++
            return stream
        }

    fun reset() {
        index = 0
    }

    interface PlaylistCallback {
        fun onComplete(stream: Playlist?, error: Throwable?)
    }
}
