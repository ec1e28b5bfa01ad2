/*
 * Runs the station repository against real HTTP. One test serves JSON files from a temporary
 * folder through FeedServer, syncs the startup, styles and languages feeds, chooses the default
 * station, and checks what the repositories then report. The other test starts no server, so
 * StartupFeedRepo has no served feed to read, and it checks the station the repository reports in
 * that case.
 */
package app.core.feeds

import android.os.Looper
import app.base.PlayerProviderResolverImpl
import app.configfeed.ConfigData
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.startup.Startup.FeatureType
import com.renvolia.templateapp.core.startup.StartupFeedRepo
import com.renvolia.templateapp.core.styles.StylesFeedRepo
import feedserver.FeedServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import javax.xml.parsers.DocumentBuilderFactory

@RunWith(RobolectricTestRunner::class)
class StationRepoTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun currentStationFeaturesStyleAndStringsComeFromTheServedFeeds() {
        // One station whose style is DARK and which has one HOME and one TRACK feature, in
        // language en.
        File(folder.root, "startup.json").writeText("""{"languageCode":"en","stations":[{"stationId":"7",
            "name":"Test FM","hqStream":"http://127.0.0.1/live.mp3","style":"DARK","features":[
            {"id":"h","type":"HOME","title":"Home"},{"id":"t","type":"TRACK","title":"Tracks"}]}]}""")
        File(folder.root, "styles.json").writeText(
            """{"light":{"type":"LIGHT","primaryBackgroundColor":"#FFFFFF"},"dark":{"type":"DARK","primaryBackgroundColor":"#101010"}}""")
        File(folder.root, "languages.json").writeText(
            """{"languages":[{"code":"en","strings":{"listen_live":"Listen to Test FM"}}]}""")
        // The base URL is built from server.port after start, not from the 0 passed in.
        val server = FeedServer(folder.root, 0).start()
        try {
            val base = "http://127.0.0.1:${server.port}"
            val xml = """<config><api startup="$base/startup.json" styles="$base/styles.json" languages="$base/languages.json"/></config>"""
            // The config XML only points the startup, styles and languages feeds at the served
            // files.
            val config = ConfigData(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(xml.byteInputStream()))
            val app = RuntimeEnvironment.getApplication()
            StationRepo.init(config, app.packageName, "", "", app.getSharedPreferences("settings", 0), PlayerProviderResolverImpl)
            // Runs what init posted to the main looper before the feeds are fetched with
            // getFeed()!!, which throws if a feed is still null.
            shadowOf(Looper.getMainLooper()).idle()
            // Passing the runBlocking scope means any coroutine a sync launches in it has finished
            // before the block returns.
            runBlocking {
                StartupFeedRepo.getFeed()!!.startFeedSync(this)
                StylesFeedRepo.feed!!.startFeedSync(this)
                LanguagesFeedRepo.feed!!.startFeedSync(this)
            }
            shadowOf(Looper.getMainLooper()).idle()
            // The start-up's station choice: no station saved yet, so the feed's default.
            StartupFeedRepo.setCurrentStationId(StartupFeedRepo.getDefaultStationId(), app.getSharedPreferences("settings", 0))

            // Worked through: the station's style DARK selects the dark entry of styles.json,
            // giving #101010, and the TRACK filter keeps only feature t of h and t.
            assertEquals("Test FM", StationRepo.getCurrentStation()?.name)
            assertEquals(listOf("t"), StationRepo.getCurrentStationFeaturesByType(FeatureType.TRACK).map { it.id })
            assertEquals("#101010", StationRepo.getCurrentStationStyle().primaryBackgroundColor)
            assertEquals("Listen to Test FM", LanguagesFeedRepo.getStrings().listen_live)
        } finally {
            server.stop()
        }
    }

    @Test
    fun unreachableStartupFeedFallsBackToTheBundledOne() {
        // No FeedServer runs in this test, and only a startup URL is configured.
        val config = ConfigData(DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse("""<config><api startup="http://127.0.0.1:9/startup.json"/></config>""".byteInputStream()))
        val app = RuntimeEnvironment.getApplication()
        val settings = app.getSharedPreferences("settings", 0)
        StartupFeedRepo.init(config, app.packageName, "", "", settings)
        shadowOf(Looper.getMainLooper()).idle()
        runBlocking { StartupFeedRepo.getFeed()!!.startFeedSync(this) }
        shadowOf(Looper.getMainLooper()).idle()
        StartupFeedRepo.setCurrentStationId(StartupFeedRepo.getDefaultStationId(), settings)

        val station = StationRepo.getCurrentStation()
        // These are the values the startup feed bundled with the app carries, not anything served
        // here.
        assertEquals("Local Radio", station?.name)
        assertEquals("http://127.0.0.1:8089/stream.mp3", station?.hqStream)
    }
}
