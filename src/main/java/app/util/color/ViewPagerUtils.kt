package app.util.color

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Reaches into a ViewPager2: the fragment a FragmentStateAdapter shows at a position (it tags each
 * fragment "f" + item id), and the RecyclerView the pager lays its pages out in.
 */
object ViewPagerUtils {

    fun findFragmentAtPosition(viewPager: ViewPager2, fragmentManager: FragmentManager, position: Int): Fragment? =
        viewPager.adapter?.let { fragmentManager.findFragmentByTag("f" + it.getItemId(position)) }

    fun getRecyclerView(viewPager: ViewPager2): RecyclerView = viewPager.getChildAt(0) as RecyclerView

    fun findCurrentFragment(viewPager: ViewPager2, fragmentManager: FragmentManager) =
        findFragmentAtPosition(viewPager, fragmentManager, viewPager.currentItem)
}

fun findFragmentAtPosition(viewPager: ViewPager2, fragmentManager: FragmentManager, position: Int): Fragment? =
    ViewPagerUtils.findFragmentAtPosition(viewPager, fragmentManager, position)

fun getRecyclerView(viewPager: ViewPager2): RecyclerView = ViewPagerUtils.getRecyclerView(viewPager)
