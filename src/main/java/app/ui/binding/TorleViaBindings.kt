/*
 * Binds a gallery of news media items to a ViewPager2 backed by a FeedPagerAdapter. After a post,
 * it jumps to the start page, reports a navigation event for that page's fragment, and only then
 * starts listening for page changes. Each later page change reports its own event one post later.
 * Pages fade in as they scroll, and the Releasable clears the adapter and removes the page
 * callback.
 */
package app.ui.binding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import android.view.View
import app.analytics3.ConsentUpdateHandler
import app.resources6.Releasable
import app.util.color.findFragmentAtPosition
import app.util.color.getRecyclerView
import com.renvolia.templateapp.core.startup.Startup
import feed.FeedPagerAdapter
import rss.RssMediaGroupItem as NewsGalleryItem

/**
 * Posting the lookup gives the fragment for the page a chance to be attached before it is searched
 * for.
 */
private fun schedulePageNavigation(
    pager: ViewPager2, fragmentManager: FragmentManager, index: Int
) {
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
    // No event is sent when no fragment is found at that index.
    findFragmentAtPosition(viewPager, fragmentManager, index)?.let { fragment ->
        ConsentUpdateHandler.sendNavigationEventFor(fragment)
    }
}

private fun initGalleryPager(
    pager: ViewPager2,
    startIdx: Int?,
    torleViaFragment: Fragment,
    pageChangeCallback: ViewPager2.OnPageChangeCallback
) {
    // The pager jumps without animation before the callback is registered, so the first page is
    // reported once by the explicit call below and not by onPageSelected. A null start index means
    // page 0.
    pager.setCurrentItem(startIdx ?: 0, false)
    schedulePageNavigation(
        pager, torleViaFragment.childFragmentManager, startIdx ?: 0
    )
    pager.registerOnPageChangeCallback(pageChangeCallback)
}

fun ViewPager2.setCurrentIdx(currentIdx: Int?) {
    // A null index leaves the page unchanged; any other index moves to that page with animation.
    currentIdx ?: return
    this.setCurrentItem(currentIdx, true)
}

/**
 * A page that is fully off screen is reset to transparent and faded to opaque over 500 ms.
 */
private fun fadeInPage(page: View, position: Float) {
    // A page between the outer positions keeps its current alpha and only animates toward opaque.
    // For example, a page at position 0.5 is not reset to transparent.
    if (position <= -1f || position >= 1f) page.alpha = 0f
    page.visibility = View.VISIBLE
    page.animate()
        .alpha(1f)
        .setDuration(
            500L
        )

}

fun ViewPager2.setTorleViaItems(
    feature: Startup.Station.Feature?,
    feed: Startup.Station.Feed?,
    newsItemId: String?,
    galleryItems: List<NewsGalleryItem>?,
    currentIdx: Int?,
    torleViaFragment: Fragment?,
    callback: ViewDisposable?
) {
    feature ?: return
    feed ?: return
    torleViaFragment ?: return
    val galleryList = galleryItems ?: emptyList()
    // Swiping is enabled only with two or more items, so a gallery with one item or none stays
    // fixed.
    this.isUserInputEnabled = galleryList.size > 1
    val adapter = FeedPagerAdapter(
        torleViaFragment, feature, feed, newsItemId, galleryList
    )
    this.adapter = adapter
    val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            schedulePageNavigation(
                this@setTorleViaItems, torleViaFragment.childFragmentManager,
                position
            )
        }
    }
    // Initialisation is posted so that setCurrentItem runs after the new adapter has been applied
    // to the pager.
    this.post { initGalleryPager(this, currentIdx, torleViaFragment, pageChangeCallback) }
    enforceSingleScrollDirection(getRecyclerView(this))
    this.setPageTransformer { page, position ->
        fadeInPage(page, position)
    }
    // dispose destroys the adapter, detaches it and unregisters the page callback, so the pager no
    // longer holds the adapter, the fragment or the callback.
    callback?.acquire(object : Releasable {
        override fun dispose() {
            adapter.cleanUp()
            this@setTorleViaItems.adapter = null
            this@setTorleViaItems.unregisterOnPageChangeCallback(pageChangeCallback)
        }
    })
}
