package youtube

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.youtubedetail.YouTubeDetailFragment
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.youtube.YouTubeItem

/** One detail page per video; each page gets the ids and the video's guid. */
class YouTubeAdapter(
    frag: Fragment,
    val feature: Startup.Station.Feature,
    val feed: Startup.Station.Feed,
    val items: List<YouTubeItem>,
) : FragmentStateAdapter(frag) {

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment =
        YouTubeDetailFragment.newInstance(feature.id, feed.id, items[position].item.guid)

    fun cleanUp() {
    }
}
