package app.util.color

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Finds the pages of a ViewPager2 whose adapter is a FragmentStateAdapter, which adds each page's
 * fragment under the tag "f" + its item id.
 */
object ViewPagerUtils {

    /**
     * The pager's only child is the RecyclerView that holds its pages.
     */
    fun getRecyclerView(pager: ViewPager2) = pager.getChildAt(0) as RecyclerView

    fun findFragmentAtPosition(pager: ViewPager2, fragmentManager: FragmentManager, position: Int): Fragment? {
        val itemId = pager.adapter?.getItemId(position) ?: return null
        return fragmentManager.findFragmentByTag("f$itemId")
    }

    fun findCurrentFragment(pager: ViewPager2, fragmentManager: FragmentManager) =
        findFragmentAtPosition(pager, fragmentManager, pager.currentItem)
}
