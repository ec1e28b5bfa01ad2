/*
 * Checks three app singletons against JSON written into a temporary directory, which a FeedServer
 * on port 8089 serves. The first check covers favourite tracks being added, read back and removed,
 * the second the current and recently played tracks, and the third the recorded past schedule
 * episodes. A single test calls the three checks in a fixed order. Each writes its feed file,
 * initialises its repo or manager, lets queued work run through PageTaps.settle and then asserts
 * on the getters. The tracks and schedule checks clear their repos at the end, and the favourites
 * check ends with nothing kept.
 */
package start

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import app.favourites2.FavouritesManager
import com.google.gson.Gson
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.tracks.NowPlaying
import com.renvolia.templateapp.core.tracks.TracksFeedRepo
import feedserver.FeedServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File
import java.nio.file.Files
import java.time.Instant
import java.time.temporal.ChronoUnit

/** The rules the tracks, schedule and favourites pages rest on: what is on now, what is catch-up, what is kept. */
@RunWith(RobolectricTestRunner::class)
class TracksScheduleRulesTest {

    /**
     * These initialisers run for each test instance, so every test gets a fresh temporary
     * directory and a server already started; stop() after the test shuts that server down.
     */
    private val feeds: File = Files.createTempDirectory("feeds").toFile()
    private val server = FeedServer(feeds, 8089).start()

    @After
    fun stop() = server.stop()

    /** One test: a second app start in the same JVM meets the media router the first one left behind. */
    @Test
    fun nowPlayingCatchupAndFavourites() {
        // Favourites runs first, then tracks, then schedule, and each check leaves its singleton
        // emptied or cleared before the next one starts.
        aHeartAddsATrackAConfirmedSecondTapRemovesItAndTheAppsFileKeepsThem()
        theTrackOnAtTheServersTimeIsCurrentAndTheEndedOnesAreRecentlyPlayedNewestFirst()
        catchupEpisodesAreThePastOnesWithARecordingGroupedBySeries()
    }

    /**
     * Takes the current instant cut to whole seconds, shifts it by the given minutes and writes it
     * as ISO-8601. For example, at(-2) is two minutes ago and at(60) is one hour ahead.
     */
    private fun at(minutes: Long) = Instant.now().truncatedTo(ChronoUnit.SECONDS).plus(minutes, ChronoUnit.MINUTES).toString()

    /**
     * The feature's URL points at the local server and the named file, which each check writes
     * into feeds just before it initialises the repo.
     */
    private fun feature(type: Startup.FeatureType, file: String) =
        Startup.Station.Feature().apply { this.type = type; url = "http://127.0.0.1:8089/$file" }

    private fun theTrackOnAtTheServersTimeIsCurrentAndTheEndedOnesAreRecentlyPlayedNewestFirst() {
        fun track(title: String, start: Long, duration: String) =
            mapOf("title" to title, "artist" to "A", "time" to at(start), "duration" to duration, "type" to "song")
        // Now started 2 minutes ago and runs 5:00, so it is still on. Before (-6, 3:00) ended 3
        // minutes ago and Earliest (-12, 3:00) ended 9 minutes ago, so both are recently played,
        // newest first. Next starts in 10 minutes and appears in no list. The Advert is of type
        // spot and appears in no list either. The file lists the tracks out of time order, so the
        // asserted order must come from the repo.
        File(feeds, "tracks.json").writeText(Gson().toJson(mapOf("nowplaying" to listOf(
            track("Earliest", -12, "3:00"), track("Now", -2, "5:00"), track("Next", 10, "3:00"),
            track("Before", -6, "3:00"), mapOf("title" to "Advert", "time" to at(-3), "duration" to "0:30", "type" to "spot")))))
        TracksFeedRepo.init(feature(Startup.FeatureType.TRACK, "tracks.json"), Player, false)
        TracksFeedRepo.startFeedImmediate()
        // The getters are read only after settle, once the immediate feed start has had its chance
        // to fetch and parse the file.
        PageTaps.settle()
        assertEquals("Now", TracksFeedRepo.getCurrentNowPlaying()?.title)
        assertEquals(listOf("Before", "Earliest"), TracksFeedRepo.getRecentlyPlayedList().map { it.title })
        // The combined list is the current track followed by the recently played list: Now, then
        // Before, then Earliest.
        assertEquals(listOf("Now", "Before", "Earliest"), TracksFeedRepo.getRecentlyPlayedPlusNowPlayingList().map { it.title })
        TracksFeedRepo.clearDown()
    }

    private fun catchupEpisodesAreThePastOnesWithARecordingGroupedBySeries() {
        fun episode(id: String, series: String, start: Long, end: Long, catchup: Boolean) = mapOf("episodeId" to id,
            "seriesId" to series, "episodeTitle" to id, "startTime" to at(start), "endTime" to at(end),
            "catchupUrl" to (if (catchup) "http://127.0.0.1:8089/$id.wav" else null))
        // a1, a2 and c1 have ended and have a catchupUrl, so they are the recent catch-up. b1 has
        // ended but has no recording. a3 is running now (-60 to +60) and a4 lies ahead, so neither
        // is recent. All the same, getCatchupForSeries("a") returns all four a episodes in start
        // order. Series b's only episode has no recording, which gives an empty list.
        File(feeds, "schedule.json").writeText(Gson().toJson(mapOf("episodes" to listOf(
            episode("a1", "a", -300, -240, true), episode("b1", "b", -240, -180, false), episode("a2", "a", -180, -120, true),
            episode("c1", "c", -120, -60, true), episode("a3", "a", -60, 60, true), episode("a4", "a", 60, 120, true)))))
        ScheduleFeedRepo.init(feature(Startup.FeatureType.SCHEDULE, "schedule.json"))
        // startFeedAsync needs a coroutine scope, so it is called from a coroutine on the Main
        // dispatcher; settle then lets that coroutine run.
        CoroutineScope(Dispatchers.Main).launch { ScheduleFeedRepo.getFeed()!!.startFeedAsync(this) }
        PageTaps.settle()
        assertEquals(listOf("a1", "a2", "c1"), ScheduleFeedRepo.getRecentCatchupEpisodes().map { it.episodeId })
        assertEquals(listOf("a1", "a2", "a3", "a4"), ScheduleFeedRepo.getCatchupForSeries("a").map { it.episodeId })
        assertEquals(emptyList<String>(), ScheduleFeedRepo.getCatchupForSeries("b").map { it.episodeId })
        ScheduleFeedRepo.cleanUp()
    }

    private fun aHeartAddsATrackAConfirmedSecondTapRemovesItAndTheAppsFileKeepsThem() {
        Languages.DEFAULT_STRINGS.apply {
            track_added_to_favourites = "Added"; remove_favourite = "Remove?"; ok = "OK"; cancel = "Cancel"
            track_removed_from_favourites = "Removed"
        }
        // The built and set-up activity is the context that toggleFavouriteTrack gets for its
        // toast and confirmation dialog.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        FavouritesManager.init()
        PageTaps.settle()
        val track = NowPlaying().apply { trackTitle = "Kept"; trackArtist = "A"; trackTime = at(0); gsonPostProcess() }
        FavouritesManager.toggleFavouriteTrack(activity, track)
        assertTrue(FavouritesManager.isTrackFavourited(track))
        PageTaps.settle()

        // A restart reads the favourites back from the app's file.
        FavouritesManager.cleanUp()
        // After cleanUp the observable is emptied, so the Kept title read next can only come from
        // init loading the stored favourites.
        FavouritesManager.favouriteTracksObs.value = emptyList()
        FavouritesManager.init()
        PageTaps.settle()
        assertEquals(listOf("Kept"), FavouritesManager.favouriteTracksObs.value?.map { it.title })

        // A second toggle on a kept track does not remove it at once: it stays favourited until
        // the confirmation dialog's positive button is clicked.
        FavouritesManager.toggleFavouriteTrack(activity, track)
        assertTrue(FavouritesManager.isTrackFavourited(track))
        ShadowAlertDialog.getLatestAlertDialog().let { it as AlertDialog }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        PageTaps.settle()
        assertFalse(FavouritesManager.isTrackFavourited(track))
        // After removal the observable holds an empty list rather than null; a null value would
        // make the mapped result null and fail this check.
        assertEquals(emptyList<String>(), FavouritesManager.favouriteTracksObs.value?.map { it.title })
    }
}
