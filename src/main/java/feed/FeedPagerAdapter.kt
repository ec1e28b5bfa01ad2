/*
 * Supplies a ViewPager2 with one item fragment per media entry. Each fragment gets the feature id,
 * feed id, optional news item id and the media URL of the entry at its position.
 */
package feed

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import rss.RssMediaGroupItem as MediaItem
import torlevia.TorleViaItemFragment
import com.renvolia.templateapp.core.startup.Startup

class FeedPagerAdapter(
    frag: Fragment,
    val feature: Startup.Station.Feature,
    val feed: Startup.Station.Feed,
    val newsItemId: String?,
    val items: List<MediaItem>,
) : FragmentStateAdapter(frag) {

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment {
        return TorleViaItemFragment.newInstance(
            feature.id,
            feed.id,
            newsItemId,
            items[position].mediaUrl
        )
    }

    fun cleanUp() {}

}
