/*
 * Feeds a ViewPager2 one schedule-day page per position, counted in days of the year from the day
 * the adapter was created; the DayRange sets the page count and the start day.
 */
package app.calendar

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import java.util.Calendar
import scheduleday.ScheduleDayFragment

class DayPagerAdapter(frag: Fragment, val format: DayRange) : FragmentStateAdapter(frag) {
    /**
     * Read once at construction, so every page stays anchored to that day.
     */
    private var startDayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
    override fun getItemCount(): Int {
        return when (format) {
            DayRange.SEVEN_DAY -> 7
            DayRange.FOURTEEN_DAY -> 14
        }
    }

    override fun createFragment(position: Int): Fragment {
        return when (format) {
            DayRange.SEVEN_DAY -> ScheduleDayFragment.newInstance(startDayOfYear + position)
            // Fourteen-day ranges start a week back: if today is day 100, position 0 shows day 93
            // and position 7 shows day 100.
            DayRange.FOURTEEN_DAY -> ScheduleDayFragment.newInstance(startDayOfYear - 7 + position)
        }
    }

    fun cleanUp() {
    }
}
