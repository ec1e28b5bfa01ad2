/*
 * Supplies one news detail page per item to a ViewPager2. Each page is built from the feature id,
 * the feed id and the id of the item at that position.
 */
package app.news

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.newsdetail.NewsDetailFragment
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.startup.Startup

class NewsPagerAdapter(
    frag: Fragment,
    val feature: Startup.Station.Feature,
    val feed: Startup.Station.Feed,
    val items: List<NewsItem>
) : FragmentStateAdapter(frag) {

    fun cleanUp() {
    }

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment =
        NewsDetailFragment.newInstance(feature.id, feed.id, items[position].id)
}
