/*
 * Serves a languages file from a temporary folder and loads the feed three times with the
 * network-then-disk policy, checking which source answered each time: the server, then the disk
 * copy, then the bundled raw resource.
 */
package feed

import app.core.R
import com.renvolia.templateapp.core.languages.LanguagesFeed
import feed.http.HttpFeedProvider
import feed.http.RequestConfig
import feedserver.FeedServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CachePolicyTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Each call builds a fresh provider and feed, and returns null if the feed has no data or no
     * English listen_live string.
     */
    private fun load(url: String) = runBlocking {
        val provider = HttpFeedProvider(RequestConfig(feedName = "Languages", url = url, res = R.raw.languages,
                timeoutLoadMs = 2_000L))
        LanguagesFeed(FeedConfig(provider, CachePolicy.NETWORK_FALLBACK_TO_DISK)).startFeedSync(this)
                .data?.getLanguage("en")?.strings?.listen_live
    }

    @Test
    fun networkThenDiskCacheThenBundledFile() {
        File(folder.root, "languages.json").writeText(
                """{"languages":[{"code":"en","strings":{"listen_live":"Live from the server"}}]}""")
        // Port 0 lets the server pick a free port, which is read back from server.port.
        val server = FeedServer(folder.root, 0).start()
        val url = "http://127.0.0.1:${server.port}/languages.json"
        assertEquals("Live from the server", load(url))
        // Stopping the server makes the next load's request fail.
        server.stop()
        // The network fails: the copy cached on disk is used.
        assertEquals("Live from the server", load(url))
        // Never loaded, network down: the bundled raw file is used.
        assertEquals("Listen live", load("http://127.0.0.1:${server.port}/other/languages.json"))
    }
}
