/*
 * Shows schedule-detail episodes in a pager hosted by the tracker's current fragment, then moves
 * to a start page in a posted step. The callback's Releasable cleans up and clears the adapter.
 */
@file:JvmName("ScheduleDetailBindingsKt")

package app.ui.binding

import androidx.viewpager2.widget.ViewPager2
import app.lifecycle3.ActivityLifecycleTracker
import app.resources6.Releasable
import app.util.color.getRecyclerView
import com.renvolia.templateapp.core.schedule.Episode
import scheduledetail.ScheduleDetailAdapter

fun ViewPager2.setScheduleDetailItems(
    scheduleDetailItems: List<Episode>?, startIdx: Int?, dayOfTheYear: Int?, callback: ScheduleDetailDisposable?
) {
    // With no current fragment nothing is bound.
    ActivityLifecycleTracker.currentFragment?.apply {
        // A null day becomes 0 and a null list becomes empty.
        val scheduleDetailAdapter = ScheduleDetailAdapter(this, dayOfTheYear ?: 0, scheduleDetailItems ?: listOf())
        adapter = scheduleDetailAdapter

        callback?.acquire(object : Releasable {
            override fun dispose() {
                scheduleDetailAdapter.cleanUp()
                adapter = null
            }
        })

        post { scrollToStartIndex(this@setScheduleDetailItems, startIdx) }

        // Lock the pager's inner RecyclerView to a single scroll direction.
        enforceSingleScrollDirection(getRecyclerView(this@setScheduleDetailItems))
    }
}

/**
 * A null index starts at page 0, without smooth scrolling.
 */
private fun scrollToStartIndex(pager: ViewPager2, index: Int?) {
    pager.setCurrentItem((index ?: 0), false) // Start index
}
