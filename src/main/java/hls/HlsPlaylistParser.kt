package hls

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import m3u.M3uPlaylistParser
import media.playback.Playlist
import media.playback.TitledStream
import media.playback.UrlParser
import playlist.PlaylistDownload
import playlist.PlaylistItem
import java.io.Serializable

/**
 * Reads what a URL with an .m3u8 (or no known) extension serves. An HLS playlist is played by the
 * engine itself: a media playlist is one entry, a master playlist is its own URL (adaptive) followed
 * by each variant, as fallbacks. A plain M3U list is read as M3U, and a URL that answers with audio
 * is a single stream.
 */
class HlsPlaylistParser : UrlParser {

    override suspend fun parseFromUrl(
        isHQ: Boolean,
        input: String,
        defaultMimeType: String?,
        shouldPersistPlaybackPosition: Boolean,
        extras: HashMap<String, Serializable>,
        parentScope: CoroutineScope
    ): Playlist? = withContext(Dispatchers.IO) {
        val download = PlaylistDownload.fetch(input)
        val text = download.text
        val items = mutableListOf<TitledStream>()
        fun add(url: String, title: String, mimeType: String?) {
            items += PlaylistItem.DefaultPlaylistItem(url, mimeType, title, -1L, shouldPersistPlaybackPosition, extras)
        }
        when {
            text == null -> add(download.url, download.url, PlaylistDownload.entryMimeType(defaultMimeType) ?: download.contentType)
            text.trimStart().startsWith("#EXTM3U") && text.contains("#EXT-X-") -> {
                add(download.url, download.url, HLS_MIME_TYPE)
                val lines = text.lines().map { it.trim() }
                lines.forEachIndexed { i, line ->
                    if (!line.startsWith("#EXT-X-STREAM-INF:")) return@forEachIndexed
                    val uri = lines.drop(i + 1).firstOrNull { it.isNotEmpty() && !it.startsWith("#") } ?: return@forEachIndexed
                    val name = Regex("""NAME="([^"]*)"""").find(line)?.groupValues?.get(1)
                        ?: Regex("""BANDWIDTH=(\d+)""").find(line)?.groupValues?.get(1)?.let { "$it bps" }
                    add(download.resolve(uri), name ?: uri, HLS_MIME_TYPE)
                }
            }
            else -> items += M3uPlaylistParser.parse(download, text, defaultMimeType, shouldPersistPlaybackPosition, extras)
        }
        PlaylistItem.DefaultPlaylist(items)
    }

    companion object {
        const val HLS_MIME_TYPE = "application/x-mpegURL"
    }
}
