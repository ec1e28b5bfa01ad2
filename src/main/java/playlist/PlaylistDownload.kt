package playlist

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

private val client = OkHttpClient()

/**
 * What a playlist URL answered: its final URL (after redirects), content type, and the start of
 * the body as text, or null text when the body is audio or video rather than a playlist.
 */
class PlaylistDownload(val url: String, val contentType: String?, val text: String?) {

    /**
     * [ref] as an absolute URL, relative ones resolved against this download's URL.
     */
    fun resolve(ref: String): String = url.toHttpUrl().resolve(ref)?.toString() ?: ref

    companion object {
        private const val MAX_PLAYLIST_BYTES = 256 * 1024L

        /**
         * Blocking: call on an IO thread.
         */
        @Throws(IOException::class)
        fun fetch(url: String): PlaylistDownload =
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP ${response.code} for playlist $url")
                val contentType = response.header("Content-Type")?.substringBefore(';')?.trim()?.lowercase()
                // A live stream never ends, so only a playlist's text is read, and at most a bounded start.
                val media = contentType != null && (contentType.startsWith("audio/") || contentType.startsWith("video/")) &&
                        !contentType.contains("mpegurl") && !contentType.contains("scpls")
                val text = if (media) null else response.peekBody(MAX_PLAYLIST_BYTES).string()
                PlaylistDownload(response.request.url.toString(), contentType, text)
            }

        /**
         * The MIME type for the entries of a playlist whose stream named [mimeType]: a playlist's
         * own type (m3u, pls) says nothing about the streams it lists.
         */
        fun entryMimeType(mimeType: String?): String? =
            mimeType?.takeUnless { it.lowercase().let { m -> m.contains("mpegurl") || m.contains("scpls") } }
    }
}
