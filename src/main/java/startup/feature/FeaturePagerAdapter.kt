/*
 * Supplies a ViewPager2 with one page per startup feature, choosing the fragment class from the
 * feature's type. Page order and count follow the features list. Features that carry feeds get
 * their feature id and, where relevant, a feed id.
 */
package startup.feature

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.favourites.FavouriteTracksFragment
import app.home2.Home2Fragment
import app.newsfeed.NewsFeedFragment
import app.ondemand.OnDemandFragment
import otherapps.OtherAppsFragment
import ondemandchannels.OnDemandChannelListFragment as FeedListFragment
import app.recordmessage.RecordMessageFragment
import sleeptimer.SleepTimerFragment
import app.social.ui.SocialFragment
import stations.StationsFragment
import youtube.YouTubeFragment
import com.renvolia.templateapp.core.startup.Startup
import contacts.ContactsFragment
import tracks.TracksFragment

class FeaturePagerAdapter(frag: Fragment, val features: List<Startup.Station.Feature>) : FragmentStateAdapter(frag) {

    override fun createFragment(position: Int): Fragment {
        val feature = features[position]
        return when (feature.type) {
            Startup.FeatureType.HOME2 -> Home2Fragment()
            Startup.FeatureType.TRACK -> TracksFragment()
            Startup.FeatureType.SOCIAL -> SocialFragment()
            // firstOrNull gives a null feed id when the feature has no feeds or a null list.
            Startup.FeatureType.RSS -> NewsFeedFragment.newInstance(feature.id, feature.feeds?.firstOrNull()?.id)
            Startup.FeatureType.ON_DEMAND -> {
                // Null feeds become -1 and fall to the else branch, as do zero feeds. For example,
                // one feed gives an OnDemandFragment for that feed, while three feeds give the
                // feed list screen.
                when (feature.feeds?.size ?: -1) {
                    in 2..Int.MAX_VALUE -> FeedListFragment.newInstance(feature.id)
                    1 -> OnDemandFragment.newInstance(feature.id, feature.feeds?.first()?.id)
                    else -> OnDemandFragment()
                }
            }
            Startup.FeatureType.YOUTUBE -> YouTubeFragment.newInstance(feature.id)
            Startup.FeatureType.OTHER_APPS -> OtherAppsFragment()
            Startup.FeatureType.RECORD_AUDIO -> RecordMessageFragment()
            Startup.FeatureType.SLEEP_TIMER -> SleepTimerFragment()
            Startup.FeatureType.STATIONS -> StationsFragment()
            Startup.FeatureType.CONTACT -> ContactsFragment()
            Startup.FeatureType.FAVOURITES -> FavouriteTracksFragment()
            else -> Home2Fragment()
        }
    }

    override fun getItemCount(): Int = features.size

    fun cleanUp() {

    }

}
