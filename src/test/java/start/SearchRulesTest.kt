package start

import feedserver.FeedServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import search.SearchRepo
import search.SearchRepo.SearchFeature
import java.io.File
import java.time.Duration

/** Search's rules on the app started on stubs/feeds: the station's sections, ranking, trimming, clearing. */
@RunWith(RobolectricTestRunner::class)
class SearchRulesTest {

    @Test
    fun sectionsFollowTheStationsFeaturesAndResultsRankByOccurrences() {
        val server = FeedServer(File("stubs/feeds"), 8089).start()
        try {
            AppStart.run(Duration.ofSeconds(8))
            // Stations always, then a section for each searchable feature the station has: tracks, news, YouTube, and
            // on-demand channels and episodes.
            assertEquals(listOf(SearchFeature.STATIONS, SearchFeature.TRACK, SearchFeature.RSS, SearchFeature.YOUTUBE,
                SearchFeature.ON_DEMAND, SearchFeature.ON_DEMAND_EPISODE),
                SearchRepo.searchFeatures.value)

            runBlocking { SearchRepo.startSearch("the") }
            // Three occurrences in title and description come first; items without the query are left out.
            assertEquals(listOf(3, 1, 1, 1, 1), SearchRepo.odSearchResult.value!!.map { it.first })
            assertEquals("Breakfast with the mayor", SearchRepo.onDemandList.first().theTitle)
            assertEquals(0, SearchRepo.getItemCountForFeature(SearchFeature.STATIONS))

            SearchRepo.setSeeAllFeature(SearchFeature.ON_DEMAND_EPISODE)
            runBlocking { SearchRepo.startSearch("  radio ") }
            assertEquals(listOf("Local Radio", "Country Radio"), SearchRepo.stationSearchResult.value!!.map { it.second.name })
            assertEquals("radio", SearchRepo.query)
            assertNull(SearchRepo.seeAllFeature)

            runBlocking { SearchRepo.startSearch("sport") }
            assertEquals(listOf("Sport Talk"), SearchRepo.onDemandPodcastsList.map { it.title })

            runBlocking { SearchRepo.startSearch("") }
            assertEquals(0, SearchRepo.getItemCountForFeature(SearchFeature.ON_DEMAND))
            assertNull(SearchRepo.query)
        } finally {
            server.stop()
        }
    }
}
