/*
 * Pages through one feature's feeds, creating one NewsFeedFragment per feed. Each fragment is
 * identified by the feature id and the id of the feed at that position.
 */
package app.feature.pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.newsfeed.NewsFeedFragment
import com.renvolia.templateapp.core.startup.Startup

class FeaturePagerAdapter(frag: Fragment, val feature: Startup.Station.Feature, val feeds: List<Startup.Station.Feed>) : FragmentStateAdapter(frag) {

    override fun createFragment(position: Int): Fragment {
        return NewsFeedFragment.newInstance(feature.id, feeds[position].id)
    }

    override fun getItemCount(): Int {
        // This count bounds the positions passed to createFragment, so feeds[position] stays in
        // range.
        return feeds.size
    }

    fun cleanUp() {
        // nothing to do at present
    }
}
