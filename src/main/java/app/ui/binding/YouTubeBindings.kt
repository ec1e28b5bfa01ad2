/*
 * Binds a list of YouTube items to a ViewPager2 through a YouTubeAdapter. After a post, it jumps
 * to the start page, reports a navigation event for that page's fragment, and only then registers
 * the page change listener. Each later selected page reports its own event one post later. The
 * Releasable clears the adapter and removes the listener.
 */
package app.ui.binding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import app.analytics3.ConsentUpdateHandler
import app.resources6.Releasable
import app.util.color.findFragmentAtPosition
import app.util.color.getRecyclerView
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.youtube.YouTubeItem
import youtube.YouTubeAdapter

private fun schedulePageNavigation(
    pager: ViewPager2, fragmentManager: FragmentManager, index: Int
) {
    // Posting the lookup gives the page's fragment a chance to be attached before it is searched
    // for.
    pager.post { sendFragmentNavigationEvent(pager, fragmentManager, index) }
}

private fun sendFragmentNavigationEvent(
    /* The view pager with fragments to search through for a fragment at the current position */
    viewPager: ViewPager2,
    /* The fragment manager to search for the visible fragment */
    fragmentManager: FragmentManager,
    /* The position of the target fragment */
    index: Int
) {
    // No event is sent when no fragment exists at that index.
    findFragmentAtPosition(viewPager, fragmentManager, index)?.let { fragment ->
        ConsentUpdateHandler.sendNavigationEventFor(fragment)
    }
}

private fun initYouTubePager(
    pager: ViewPager2,
    startIdx: Int?,
    youTubeDetailPagerFragment: Fragment,
    pageChangeCallback: ViewPager2.OnPageChangeCallback
) {
    // A null start index means page 0. The jump has no animation and comes before the callback is
    // registered, so the start page is reported only by the explicit call below.
    pager.setCurrentItem(startIdx ?: 0, false)
    schedulePageNavigation(
        pager, youTubeDetailPagerFragment.childFragmentManager, startIdx ?: 0
    )
    pager.registerOnPageChangeCallback(pageChangeCallback)
}

fun ViewPager2.setYouTubeItems(
    feature: Startup.Station.Feature?,
    feed: Startup.Station.Feed?,
    youTubeItems: List<YouTubeItem>?,
    currentIdx: Int?,
    youTubeDetailPagerFragment: Fragment?,
    callback: ScheduleDisposable?
) {
    // Feature, feed and fragment are all required; if any is missing, the pager is left unchanged.
    feature ?: return
    feed ?: return
    youTubeDetailPagerFragment ?: return
    val galleryList = youTubeItems ?: emptyList()
    // Swiping works only with at least two videos.
    this.isUserInputEnabled = galleryList.size > 1
    val adapter = YouTubeAdapter(
        youTubeDetailPagerFragment, feature, feed, galleryList
    )
    this.adapter = adapter
    val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            schedulePageNavigation(
                this@setYouTubeItems, youTubeDetailPagerFragment.childFragmentManager,
                position
            )
        }
    }
    // Posted so the start page is set after the new adapter is in place.
    this.post { initYouTubePager(this, currentIdx, youTubeDetailPagerFragment, pageChangeCallback) }
    enforceSingleScrollDirection(getRecyclerView(this))
    // dispose destroys the adapter, detaches it from the pager and unregisters the page callback,
    // so the pager no longer holds the fragment or the callback.
    callback?.acquire(object : Releasable {
        override fun dispose() {
            adapter.cleanUp()
            this@setYouTubeItems.adapter = null
            this@setYouTubeItems.unregisterOnPageChangeCallback(pageChangeCallback)
        }
    })
}
