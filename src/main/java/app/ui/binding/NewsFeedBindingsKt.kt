/*
 * Sets up a pager of news feeds for a feature and can link it to a tab layout whose tabs carry
 * custom title views. A Releasable given to the host later removes the tab listener, detaches the
 * mediator, cleans up the pager adapter and clears it. After layout, the tabs switch to fixed,
 * filling mode if their measured width fits the pager's parent.
 */
@file:JvmName("NewsFeedBindingsKt")

package app.ui.binding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.binding.setTextColor
import app.feature.pager.FeaturePagerAdapter
import app.resources.LayoutIds
import app.resources.ViewIds
import app.resources6.Releasable
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.renvolia.framework.mvvvm.view.AimTextView
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles

fun ViewPager2.setNewsFeeds(
    feature: Startup.Station.Feature?, disposable: DisposableHost?, fragment: Fragment?,
    style: Styles.Style, tabLayout: TabLayout?
) {
    // Without a feature or fragment nothing is bound; a null feed list becomes empty.
    if (feature != null && fragment != null) {
        val feeds = feature.feeds ?: emptyList()
        // Swiping works only with two or more feeds; with one or none the user cannot swipe
        // between pages.
        isUserInputEnabled = feeds.size > 1
        val feedsAdapter = FeaturePagerAdapter(fragment, feature, feeds)
        adapter = feedsAdapter
        // The host keeps one Releasable (NewsFragmentVM), so the tabs' clean-up runs in this one.
        var releaseTabs: (() -> Unit)? = null
        disposable?.acquire(object : Releasable {
            override fun dispose() {
                releaseTabs?.invoke()
                feedsAdapter.cleanUp()
                adapter = null
            }
        })

        tabLayout?.let { tabs ->
            val mediator = TabLayoutMediator(tabs, this) { _, _ ->
                // Tabs get their custom views below
            }
            // Attaching the mediator creates tabs from the pager adapter, so the loop below can
            // reach them.
            mediator.attach()

            val lastIndex = tabs.tabCount
            for (i in 0..lastIndex) {
                tabs.getTabAt(i)?.customView = getNewsTabView(context, feeds[i].title ?: "", style)
            }

            val tabSelectedListener: TabLayout.OnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {
                    // ignored
                }

                // Jumps to the tab's page without smooth scrolling.
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let { setCurrentItem(it.position, false) }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    // ignored
                }
            }
            tabs.addOnTabSelectedListener(tabSelectedListener)
            releaseTabs = {
                tabs.removeOnTabSelectedListener(tabSelectedListener)
                mediator.detach()
            }


            tabs.tabMode = TabLayout.MODE_SCROLLABLE
            // Posted so the check runs after layout, when measured widths are set.
            tabs.post { fitTabsToWidth(this, tabs) }
        }
    }
}

/**
 * Set tabLayout to MODE_FIXED if all tabs fit within it.
 */
private fun fitTabsToWidth(viewPager: ViewPager2, tabLayout: TabLayout) {
    val parentView = viewPager.parent
    if (parentView is ViewGroup) {
        var totalMeasuredWidth = 0
        // Sums the direct children's measured widths, e.g. 300 + 400 = 700, which fits a parent
        // 1080 wide.
        tabLayout.children.forEach { id ->
            totalMeasuredWidth += id.measuredWidth
        }
        if (parentView.measuredWidth >= totalMeasuredWidth) {
            tabLayout.apply {
                val layoutParams = this.layoutParams
                // Full width with GRAVITY_FILL spreads the tabs across the parent.
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                this.layoutParams = layoutParams
                tabMode = TabLayout.MODE_FIXED
                tabGravity = TabLayout.GRAVITY_FILL
            }
        } else {
            // If it doesn't fit leave it MODE_SCROLLABLE
            tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        }
    }
}

fun getNewsTabView(context: Context, title: String, style: Styles.Style): View {
    // Inflated with no parent; the title view must be an AimTextView or the cast throws.
    val tabView = LayoutInflater.from(context).inflate(LayoutIds.news_tab_view, null)
    (tabView.findViewById<View>(ViewIds.txtVwTitle) as AimTextView).apply {
        setTextColor(style.scheduleDayOfWeekTextColor)
        text = title
    }
    return tabView
}
