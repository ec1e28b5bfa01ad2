/*
 * Turns a MediaStream into a Playlist by choosing a parser. A null URL gives null. An interceptor
 * that returns a parser takes over using the untransformed URL. Otherwise the URL may be
 * transformed, checked with java.net.URL and matched to a format by its extension. Both paths pass
 * the same quality flag, mime type, persistence flag, extras (an empty map when absent) and scope.
 */
package playlist

import hls.HlsPlaylistParser
import kotlinx.coroutines.CoroutineScope
import logging.Logger
import m3u.M3uPlaylistParser
import media.playback.MediaStream
import media.playback.MediaUrlTransformer
import media.playback.Playlist
import media.playback.PlaylistParser
import pls.PlsPlaylistParser
import util.hasExtension
import java.net.MalformedURLException
import java.net.URL

suspend fun MediaStream.parseForPlaylist(
    isHQ: Boolean,
    interceptor: PlaylistParser? = null,
    mediaURLTransformer: MediaUrlTransformer? = null,
    parentScope: CoroutineScope
): Playlist? {
    val url = mediaUrl

    if (url == null) {
        return null
    } else if (interceptor != null) {
        // When the interceptor returns no parser, control falls through to the extension-based
        // path below.
        interceptor.parseForPlaylist(this)?.let {
            return it.parseFromUrl(
                isHQ,
                url,
                mimeType,
                shouldPersistPlaybackPosition(),
                extras ?: hashMapOf(),
                parentScope
            )
        }
    }

    // If there is no transformer or it returns null, the original URL is used.
    val tempMediaUrl = mediaURLTransformer?.transformMediaURL(url, this) ?: url

    val tempUrl = try {
        URL(tempMediaUrl)
    } catch (e: MalformedURLException) {
        Logger.e(this, e, "Error parsing playlist url $url")
        // A malformed URL ends the parse with null instead of an exception, and the log shows the
        // URL before transformation.
        return null
    }

    // Unknown extensions are treated as HLS.
    val urlParser =
        when {
            tempUrl.hasExtension("m3u8") -> HlsPlaylistParser()
            tempUrl.hasExtension("m3u") -> M3uPlaylistParser()
            tempUrl.hasExtension("pls") -> PlsPlaylistParser()
            else -> HlsPlaylistParser()
        }

    // The parser receives the transformed string, not the URL object built only for validation and
    // extension checks.
    return urlParser.parseFromUrl(
        isHQ,
        tempMediaUrl,
        mimeType,
        shouldPersistPlaybackPosition(),
        extras ?: hashMapOf(),
        parentScope
    )
}
