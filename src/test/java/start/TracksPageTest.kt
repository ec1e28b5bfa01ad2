/*
 * Launches the app with no intent, waits up to eight seconds for start-up, and then drives it
 * through drawer labels, reading the fragment on top of the home activity's navigator after each
 * tap. The favourites page is checked while still empty. The Recently Played page must show texts
 * from the served tracks feed. A tap on a heart must raise a toast and put that track, and not
 * Morning Road, on the favourites page. The feed server runs for the whole test and is stopped in
 * the finally block even when an assertion fails.
 */
package start

import android.view.View
import app.favourites.FavouriteTracksFragment
import app.resources.ViewIds
import com.renvolia.templateapp.view.activity.home.HomeActivity
import com.renvolia.templateapp.view.view.EmptyStateFavouriteTrackItemsRecyclerView
import com.renvolia.templateapp.view.view.TrackItemsRecyclerView
import feedserver.FeedServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import tracks.TracksFragment
import java.io.File
import java.time.Duration

/** The tracks page opened from the drawer lists the served tracks feed; a track's heart puts it on the favourites page. */
@RunWith(RobolectricTestRunner::class)
class TracksPageTest {

    @Test
    fun theTracksPageListsTheServedTracksAndAHeartPutsOneOnTheFavouritesPage() {
        val server = FeedServer(File("stubs/feeds"), 8089).start()
        try {
            val user = AppStart.User(AppStart.launch(null)).also { it.follow(Duration.ofSeconds(8)) }
            val home = user.top as HomeActivity
            user.perform("Menu")
            user.perform("Favourites")
            // Favourites is opened before anything is liked, so its no-data layout must be VISIBLE
            // here; the last assertion expects the same layout to be GONE once a track is kept.
            val empty = home.multiStackNavigator.current as FavouriteTracksFragment
            assertEquals(View.VISIBLE, empty.requireView().findViewById<View>(ViewIds.lytNoData).visibility)

            user.perform("Menu")
            user.perform("Recently Played")
            val page = home.multiStackNavigator.current as TracksFragment
            val list = PageTaps.find(page.requireView()) { it is TrackItemsRecyclerView }!!
            val shown = AppStart.visibleTexts(list)
            // containsAll ignores order and any extra texts on screen, so other rows or labels do
            // not fail the check; the message prints everything that was visible.
            assertTrue(shown.toString(), shown.containsAll(listOf("Harbour Lights", "The Wanderers", "Morning Road",
                "Ada Lane", "Paper Moon", "Kit Ferris")))

            // The like button is searched only inside the tracks list. The later checks expect the
            // row it belongs to, with Harbour Lights and The Wanderers, to reach favourites, while
            // Morning Road from another row does not.
            PageTaps.find(list) { it.id == ViewIds.imgBtLike }!!.performClick()
            assertEquals("Added to your favourites", ShadowToast.getTextOfLatestToast())
            user.perform("Menu")
            user.perform("Favourites")
            val favourites = home.multiStackNavigator.current as FavouriteTracksFragment
            // The favourites list is found by its own type,
            // EmptyStateFavouriteTrackItemsRecyclerView, not by TrackItemsRecyclerView as on the
            // tracks page.
            val kept = AppStart.visibleTexts(PageTaps.find(favourites.requireView()) { it is EmptyStateFavouriteTrackItemsRecyclerView }!!)
            assertTrue(kept.toString(), "Harbour Lights" in kept && "The Wanderers" in kept && "Morning Road" !in kept)
            assertEquals(View.GONE, favourites.requireView().findViewById<View>(ViewIds.lytNoData).visibility)
        } finally {
            server.stop()
        }
    }
}
