/*
 * Builds a ViewPager2 with one YouTubeFeedFragment page per feed of the feature, and mirrors those
 * pages as tabs drawn by getNewsTabView. The adapter is handed to the disposable host so that
 * disposal detaches it. The tab mediator is attached only after the adapter is set, because
 * attaching needs one.
 */
@file:JvmName("YouTubeFeeds")

package app.ui.binding

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.resources6.Releasable
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import youtubefeed.YouTubeFeedFragment

/**
 * One page per feed of the YouTube feature, each titled in its tab like the news feeds.
 */
fun ViewPager2.setYouTubeFeeds(
    feature: Startup.Station.Feature?, fragment: Fragment?, disposable: DisposableHost2?,
    style: Styles.Style?, tabLayout: TabLayout?
) {
    // If any of these three is null, the pager is left as it was.
    if (feature == null || fragment == null || style == null) return
    val feeds = feature.feeds ?: emptyList()
    // Swiping is on only with two or more feeds, so a single feed gives a fixed page.
    isUserInputEnabled = feeds.size > 1
    adapter = object : FragmentStateAdapter(fragment) {
        override fun createFragment(position: Int): Fragment =
            YouTubeFeedFragment.newInstance(feature.id, feeds[position].id)

        override fun getItemCount() = feeds.size
    }
    disposable?.acquire(object : Releasable {
        override fun dispose() {
            adapter = null
        }
    })
    // With no tab layout, the pager shows no tabs, and a null feed title gives an empty tab label.
    tabLayout?.let { tabs ->
        TabLayoutMediator(tabs, this) { tab, i ->
            tab.customView = getNewsTabView(context, feeds[i].title ?: "", style)
        }.attach()
    }
}
