/*
 * Fetches a playlist URL off the main thread, rejects a response whose body is a stream rather
 * than text, and turns the text into playlist items. parse keeps the pending title and length of
 * the last #EXTINF line and hands them to the next URL line, then resets them.
 */
package m3u

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import media.playback.Playlist
import media.playback.TitledStream
import media.playback.UrlParser
import playlist.PlaylistDownload
import playlist.PlaylistItem
import java.io.IOException
import java.io.Serializable

/**
 * Reads an M3U playlist: every line that is not a comment is a stream URL, titled by the
 * `#EXTINF:<seconds>,<title>` line before it.
 */
class M3uPlaylistParser : UrlParser {

    override suspend fun parseFromUrl(
        isHQ: Boolean,
        input: String,
        defaultMimeType: String?,
        shouldPersistPlaybackPosition: Boolean,
        extras: HashMap<String, Serializable>,
        parentScope: CoroutineScope
    ): Playlist? = withContext(Dispatchers.IO) {
        // fetch blocks, which is why the body runs on the IO dispatcher.
        val download = PlaylistDownload.fetch(input)
        val text = download.text ?: throw IOException("$input is a stream, not an M3U playlist")
        PlaylistItem.DefaultPlaylist(parse(download, text, defaultMimeType, shouldPersistPlaybackPosition, extras))
    }

    companion object {
        fun parse(
            download: PlaylistDownload,
            text: String,
            defaultMimeType: String?,
            shouldPersistPlaybackPosition: Boolean,
            extras: HashMap<String, Serializable>
        ): MutableList<TitledStream> {
            val items = mutableListOf<TitledStream>()
            var title: String? = null
            var length = -1L
            text.lineSequence().map { it.trim() }.filter { it.isNotEmpty() }.forEach { line ->
                if (line.startsWith("#EXTINF:", ignoreCase = true)) {
                    val info = line.substring("#EXTINF:".length)
                    // Only the leading number counts: "#EXTINF:123 tvg-id=x,News" gives 123, so
                    // the length is 123000 ms; "-1,Live" or a non-number gives -1.
                    val seconds = info.substringBefore(',').trim().substringBefore(' ').toLongOrNull() ?: -1L
                    length = if (seconds >= 0) seconds * 1000 else -1L
                    // With no comma the title is null, and the URL itself becomes the entry's
                    // title.
                    title = info.substringAfter(',', "").trim().ifEmpty { null }
                } else if (!line.startsWith("#")) {
                    // Relative entries resolve against the final URL after redirects.
                    val url = download.resolve(line)
                    items += PlaylistItem.DefaultPlaylistItem(
                        url, PlaylistDownload.entryMimeType(defaultMimeType), title ?: url, length,
                        shouldPersistPlaybackPosition, extras
                    )
                    // Reset so a URL without its own #EXTINF gets no title or length from an
                    // earlier one.
                    title = null
                    length = -1L
                }
            }
            return items
        }
    }
}
