/*
 * Downloads a PLS playlist on the IO dispatcher and collects its numbered File, Title and Length
 * keys into maps keyed by N. It then builds one playlist item per File entry, in ascending N,
 * taking the title and length from the keys with the same N.
 */
package pls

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
 * Reads a PLS playlist: `FileN=`, `TitleN=` and `LengthN=` (seconds, -1 for a live stream) keys
 * under `[playlist]`, in the order of N.
 */
class PlsPlaylistParser : UrlParser {

    override suspend fun parseFromUrl(
        isHQ: Boolean,
        input: String,
        defaultMimeType: String?,
        shouldPersistPlaybackPosition: Boolean,
        extras: HashMap<String, Serializable>,
        parentScope: CoroutineScope
    ): Playlist? = withContext(Dispatchers.IO) {
        val download = PlaylistDownload.fetch(input)
        // A download without text fails the whole parse with an IOException instead of giving an
        // empty playlist.
        val text = download.text ?: throw IOException("$input is a stream, not a PLS playlist")
        val files = sortedMapOf<Int, String>()
        val titles = mutableMapOf<Int, String>()
        val lengths = mutableMapOf<Int, Long>()
        // Lines without a letters-then-digits key are skipped. [playlist] has no '=', and
        // NumberOfEntries=3 or Version=2 leave no digits after the letters. A repeated key keeps
        // its last value.
        text.lineSequence().map { it.trim() }.forEach { line ->
            val key = line.substringBefore('=', "").trim().lowercase()
            val value = line.substringAfter('=', "").trim()
            val index = key.dropWhile { it.isLetter() }.toIntOrNull() ?: return@forEach
            when (key.takeWhile { it.isLetter() }) {
                "file" -> files[index] = download.resolve(value)
                "title" -> titles[index] = value
                "length" -> lengths[index] = value.toLongOrNull() ?: -1L
            }
        }
        // Only File keys make items, so a Title3 or Length3 without File3 is dropped. Length1=225
        // becomes 225000 ms, while a missing, negative or non-numeric length becomes -1. An empty
        // or missing title falls back to the URL.
        val items = files.map { (index, url) ->
            val seconds = lengths[index] ?: -1L
            PlaylistItem.DefaultPlaylistItem(
                url, PlaylistDownload.entryMimeType(defaultMimeType), titles[index]?.ifEmpty { null } ?: url,
                if (seconds >= 0) seconds * 1000 else -1L, shouldPersistPlaybackPosition, extras
            ) as TitledStream
        }.toMutableList()
        PlaylistItem.DefaultPlaylist(items)
    }
}
