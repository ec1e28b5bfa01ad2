/*
 * Binds a ViewPager2 to a DayPagerAdapter, then hands the adapter's clean-up to the callback. When
 * a TabLayout is given, each tab is titled from the same first day the adapter uses. Feed strings
 * are preferred, then locale day names.
 */
@file:JvmName("ScheduleDays")

package app.ui.binding

import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.calendar.DayPagerAdapter
import app.calendar.DayRange
import app.resources6.Releasable
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.styles.Styles
import java.util.Calendar
import java.util.Locale

/**
 * One schedule page a day: the coming week, or with the fourteen-day schedule the past week and
 * the coming one, opened on today. Tabs show the day names from the strings feed.
 */
@BindingAdapter(value = ["isFourteenDaySchedule", "callback", "fragment", "style", "strings", "tabLayout"], requireAll = false)
fun ViewPager2.setScheduleDays(
    isFourteenDaySchedule: Boolean?, callback: SimpleDisposableHost?, fragment: Fragment?,
    style: Styles.Style?, strings: Languages.Language.Strings?, tabLayout: TabLayout?
) {
    // DayPagerAdapter needs the fragment as its host. Without one the pager is left as it is.
    fragment ?: return
    // A null flag counts as false and gives the seven-day range.
    val range = if (isFourteenDaySchedule == true) DayRange.FOURTEEN_DAY else DayRange.SEVEN_DAY
    val daysAdapter = DayPagerAdapter(fragment, range)
    adapter = daysAdapter
    callback?.acquire(object : Releasable {
        override fun dispose() {
            daysAdapter.cleanUp()
            adapter = null
        }
    })
    // Same first day as the adapter's pages.
    val firstDay = Calendar.getInstance().apply { if (range == DayRange.FOURTEEN_DAY) add(Calendar.DAY_OF_YEAR, -7) }
    tabLayout?.let { tabs ->
        TabLayoutMediator(tabs, this) { tab, position ->
            val day = (firstDay.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, position) }
            val title = dayName(day, strings)
            if (style != null) tab.customView = getNewsTabView(context, title, style) else tab.text = title
        }.attach()
    }
    // Position 7 is today because the range starts seven days back. The seven-day pager stays at
    // 0, which is today.
    if (range == DayRange.FOURTEEN_DAY) setCurrentItem(7, false)
}

private fun dayName(day: Calendar, strings: Languages.Language.Strings?): String {
    // Sunday is the else branch, so it takes any value not matched above.
    val name = when (day.get(Calendar.DAY_OF_WEEK)) {
        Calendar.MONDAY -> strings?.day_mon
        Calendar.TUESDAY -> strings?.day_tue
        Calendar.WEDNESDAY -> strings?.day_wed
        Calendar.THURSDAY -> strings?.day_thu
        Calendar.FRIDAY -> strings?.day_fri
        Calendar.SATURDAY -> strings?.day_sat
        else -> strings?.day_sun
    }
    // A missing feed string falls back to the default locale's short day name.
    return name ?: day.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()) ?: ""
}
