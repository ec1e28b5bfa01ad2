/*
 * Sets up a ViewPager2 of news detail pages and reports a navigation event for each page that
 * becomes current. The adapter is attached at once, while the start page is applied in a posted
 * step. Each event is also posted, and it looks up the page's fragment in the detail fragment's
 * child manager; nothing is sent if no fragment is found. A Releasable handed to the optional
 * callback undoes the setup.
 */
package app.ui.binding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import app.analytics3.ConsentUpdateHandler
import app.news.NewsPagerAdapter
import app.resources6.Releasable
import app.util.color.ViewPagerUtils
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.startup.Startup

private fun ViewPager2.postNavigationEvent(fragmentManager: FragmentManager, position: Int) {
    post { sendNavigationEventForPosition(fragmentManager, position) }
}

private fun ViewPager2.sendNavigationEventForPosition(fragmentManager: FragmentManager, position: Int) {
    ViewPagerUtils.findFragmentAtPosition(this, fragmentManager, position)?.let {
        ConsentUpdateHandler.sendNavigationEventFor(it)
    }
}

/**
 * Order matters here: the callback is registered after the jump, so the jump does not fire
 * onPageSelected and the start page's event is sent once, by the explicit post. A null start index
 * means page 0.
 */
private fun ViewPager2.setInitialNewsPage(
    startIdx: Int?,
    newsDetailPagerFragment: Fragment,
    onPageChangeCallback: ViewPager2.OnPageChangeCallback,
) {
    setCurrentItem(startIdx ?: 0, false)
    postNavigationEvent(newsDetailPagerFragment.childFragmentManager, startIdx ?: 0)
    registerOnPageChangeCallback(onPageChangeCallback)
}

fun ViewPager2.setNewsItems(
    feature: Startup.Station.Feature?, feed: Startup.Station.Feed?,
    newsItems: List<NewsItem>?, startIdx: Int?, newsDetailPagerFragment: Fragment?,
    newsPageChangeCallback: AcquirableCallback?
) {
    // Without a feature, a feed and a host fragment, the pager is left untouched.
    if (feature == null || feed == null || newsDetailPagerFragment == null) return

    val items: List<NewsItem> = newsItems ?: emptyList()
    isUserInputEnabled = items.size > 1 // only allow swiping when there is more than one news item

    val newsPagerAdapter = NewsPagerAdapter(
        newsDetailPagerFragment,
        feature,
        feed,
        items,
    )
    adapter = newsPagerAdapter

    val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(i: Int) {
            super.onPageSelected(i)
            postNavigationEvent(newsDetailPagerFragment.childFragmentManager, i)
        }
    }

    // Deferred to a later turn of the view's message queue, after this binding call has returned.
    post {
        setInitialNewsPage(startIdx, newsDetailPagerFragment, onPageChangeCallback)
    }
    enforceSingleScrollDirection(ViewPagerUtils.getRecyclerView(this))

    // Dispose cleans up the adapter, detaches it from the pager and removes the page callback, so
    // no further navigation events are posted.
    newsPageChangeCallback?.acquire(object : Releasable {
        override fun dispose() {
            newsPagerAdapter.cleanUp()
            this@setNewsItems.adapter = null
            unregisterOnPageChangeCallback(onPageChangeCallback)
        }
    })
}
