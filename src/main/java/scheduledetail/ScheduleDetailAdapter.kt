/*
 * Pages a day's episodes in a ViewPager2. Each position creates a detail fragment from the day of
 * the year and that position, and the episode list sets only the page count.
 */
package scheduledetail

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.schedule.detail.ScheduleDetailFragment
import com.renvolia.templateapp.core.schedule.Episode

/** One detail page per episode of the day. */
class ScheduleDetailAdapter(frag: Fragment, val dayOfTheYear: Int, val episodes: List<Episode>) : FragmentStateAdapter(frag) {

    override fun getItemCount(): Int = episodes.size

    override fun createFragment(position: Int): Fragment = ScheduleDetailFragment.newInstance(dayOfTheYear, position)

    fun cleanUp() {
    }
}
