/*
 * Each test writes a playlist into a temporary folder, serves it on a free port, parses it from
 * its URL and compares the entries with the server's base stripped, so relative entries read as
 * paths.
 */
package playlist

import feedserver.FeedServer
import hls.HlsPlaylistParser
import kotlinx.coroutines.runBlocking
import m3u.M3uPlaylistParser
import media.playback.UrlParser
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import pls.PlsPlaylistParser

/** The stream URL's playlist (pls, m3u, m3u8) read into the entries the player tries in turn. */
class PlaylistParsersTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Each entry becomes a triple of (media URL, title, length); a title that equals a resolved
     * URL also loses the base.
     */
    private fun parse(parser: UrlParser, name: String, text: String): List<Triple<String?, String, Long>> {
        folder.newFile(name).writeText(text)
        val server = FeedServer(folder.root, 0).start()
        try {
            val url = "http://127.0.0.1:${server.port}/$name"
            val playlist = runBlocking { parser.parseFromUrl(true, url, null, false, hashMapOf(), this) }!!
            val base = "http://127.0.0.1:${server.port}"
            return playlist.playlistItems!!.map { Triple(it.mediaUrl?.removePrefix(base), it.title.removePrefix(base), it.length) }
        } finally {
            server.stop()
        }
    }

    @Test
    fun plsEntriesComeInTheirNumberOrderResolvedAgainstThePlaylist() {
        // File2 is listed before File1, and File1 has no title.
        val items = parse(PlsPlaylistParser(), "radio.pls",
            "[playlist]\nFile2=http://other.example/b.mp3\nTitle2=Backup\nFile1=live/a.aac\nLength1=-1\nLength2=30\nNumberOfEntries=2\n")
        // Entries follow their numbers, and an untitled entry takes its URL as its title; lengths
        // in seconds become ms (30 to 30_000), while -1 stays -1.
        assertEquals(listOf(Triple("/live/a.aac", "/live/a.aac", -1L), Triple("http://other.example/b.mp3", "Backup", 30_000L)), items)
    }

    @Test
    fun m3uLinesAreTitledByTheExtinfBeforeThem() {
        // The blank line is skipped, and last.mp3 has no EXTINF before it.
        val items = parse(M3uPlaylistParser(), "radio.m3u", "#EXTM3U\n#EXTINF:-1,Live\nhigh.mp3\n\n#EXTINF:120,Show\n/shows/one.mp3\nlast.mp3\n")
        assertEquals(listOf(Triple("/high.mp3", "Live", -1L), Triple("/shows/one.mp3", "Show", 120_000L)), items.take(2))
        assertEquals(-1L, items[2].third)
    }

    @Test
    fun anHlsMasterPlaylistIsPlayedWholeFirstThenEachVariant() {
        val items = parse(HlsPlaylistParser(), "live.m3u8",
            "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=64000\nlow/index.m3u8\n#EXT-X-STREAM-INF:BANDWIDTH=128000,NAME=\"High\"\nhigh/index.m3u8\n")
        assertEquals(listOf("/live.m3u8", "/low/index.m3u8", "/high/index.m3u8"), items.map { it.first })
        // A variant without NAME is titled by its bandwidth.
        assertEquals(listOf("64000 bps", "High"), items.drop(1).map { it.second })
    }
}
