/*
 * Covers the home screen's hero pager, found as the ViewPager2 whose adapter is a HeroAdapter, and
 * shares one recursive view finder between two tests. VideoHeroTest jumps to slide 1, taps its
 * visible video button and waits for the VideoActivity's player to report PLAYING. It then expects
 * PiP to put the activity in picture-in-picture mode. OnAirHeroesTest waits until the adapter
 * holds the three on-air slide types, visits each of them and compares the texts they show.
 */
package start

import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import app.resources.ViewIds
import app.ui.hero.HeroAdapter
import com.renvolia.templateapp.core.startup.Startup.HeroType
import com.renvolia.framework.videoplayer.AIMVideoView
import com.renvolia.templateapp.view.activity.video.VideoActivity
import feedserver.FeedServer
import media.playback.AudioEvent.PlaybackState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.time.Duration

/**
 * Pre-order, depth-first search: a view counts only if it is an instance of type and passes match.
 * The first such view in child order wins, else null.
 */
private fun <T : View> find(view: View, type: Class<T>, match: (T) -> Boolean = { true }): T? =
    view.takeIf { type.isInstance(it) && match(type.cast(it)) }?.let { type.cast(it) }
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type, match) } }

/** Home's hero pager. */
private fun hero(user: AppStart.User) = find(user.top.window.decorView, ViewPager2::class.java) { it.adapter is HeroAdapter }!!

/** The home hero's second slide (stubs/feeds: VIDEO, the served HLS video) opens the video page, which plays it. */
@RunWith(RobolectricTestRunner::class)
class VideoHeroTest {
    @Test
    fun theVideoHeroPlaysTheServedVideoAndGoesPictureInPicture() {
        val server = FeedServer(File("stubs/feeds"), 8089).start()
        try {
            val user = AppStart.User(AppStart.launch(null)).reachHome()
            // The user swipes the hero on to the video slide and taps its play button.
            val hero = hero(user)
            // Jumps without smooth scrolling, so there is no animation to wait out before follow
            // settles the page.
            hero.setCurrentItem(1, false)
            user.follow(Duration.ofSeconds(1))
            // isShown skips the buttons of slides the pager keeps laid out but off screen.
            find(hero, View::class.java) { it.id == ViewIds.btnVideoLink && it.isShown }!!.performClick()
            user.follow(Duration.ofSeconds(3))
            val video = user.top as VideoActivity
            val player = find(video.window.decorView, AIMVideoView::class.java)!!
            // Each check first gives the app another 500 ms, so the video has time to load between
            // looks.
            Drive.waitFor(Duration.ofSeconds(60), "the video to play") { user.follow(Duration.ofMillis(500)); player.getPlaybackState() == PlaybackState.PLAYING }
            user.perform("PiP")
            assertTrue(video.isInPictureInPictureMode)
        } finally {
            server.stop()
        }
    }
}

/** With a track playing and a show on air (PageTaps' dated feeds), the hero's on-air slides show them. */
@RunWith(RobolectricTestRunner::class)
class OnAirHeroesTest {
    @Test
    fun theNowPlayingTracksAndScheduleHeroesShowWhatIsOnAir() {
        val server = FeedServer(PageTaps.feedsWithTodaysSchedule(), 8089).start()
        try {
            val user = AppStart.User(AppStart.launch(null)).reachHome()
            val hero = hero(user)
            val onAir = listOf(HeroType.NOW_PLAYING_THEME_1, HeroType.TRACKS_THEME_1, HeroType.SCHEDULE_THEME_1)
            // The slides arrive only once their feeds answer. Waiting here also keeps the
            // indexOfFirst below from returning -1.
            Drive.waitFor(Duration.ofSeconds(30), "the on-air slides") {
                user.follow(Duration.ofMillis(500))
                (hero.adapter as HeroAdapter).heroSlides.map { it.type }.containsAll(onAir)
            }
            // One list of shown texts per on-air type, in the order of onAir, so shown[0] is now
            // playing, shown[1] tracks and shown[2] schedule.
            val shown = onAir.map { type ->
                hero.setCurrentItem((hero.adapter as HeroAdapter).heroSlides.indexOfFirst { it.type == type }, false)
                user.follow(Duration.ofSeconds(1))
                AppStart.visibleTexts(hero)
            }
            assertEquals(listOf("On air", "Early Show"), shown[0].take(2))
            assertEquals(listOf("Now playing", "Harbour Lights", "The Wanderers"), shown[1])
            assertEquals("Early Show", shown[2].first())
        } finally {
            server.stop()
        }
    }
}
