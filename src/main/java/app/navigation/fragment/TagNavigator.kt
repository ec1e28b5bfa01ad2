package app.navigation.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import fragmentnav.FragmentNavigator

/**
 * One stack of fragments in a container: each push replaces the fragment shown and adds a back
 * stack entry named after the fragment's tag. The root stays: pop stops at it.
 */
open class TagNavigator(
    val fragmentManager: FragmentManager,
    override val containerId: Int
) : FragmentNavigator {

    /**
     * The tags of the stacked fragments, the root first.
     */
    val fragmentTags: List<String?>
        get() = (0 until fragmentManager.backStackEntryCount).map { fragmentManager.getBackStackEntryAt(it).name }

    override val current: Fragment?
        get() = fragmentManager.findFragmentById(containerId)

    override val previous: Fragment?
        get() = fragmentTags.getOrNull(fragmentTags.size - 2)?.let { find(it) }

    override fun find(tag: String): Fragment? = fragmentManager.findFragmentByTag(tag)

    override fun push(fragment: Fragment, tag: String, sharedElements: List<Pair<View, String>>): Boolean {
        fragmentManager.beginTransaction().apply {
            setReorderingAllowed(true)
            sharedElements.forEach { (view, name) -> addSharedElement(view, name) }
            replace(containerId, fragment, tag)
            addToBackStack(tag)
        }.commit()
        return true
    }

    /**
     * Returns false, popping nothing, when only the root is left.
     */
    override fun pop(): Boolean {
        if (fragmentManager.backStackEntryCount <= 1) return false
        fragmentManager.popBackStack()
        return true
    }

    /**
     * Pops back to the latest entry tagged tag (the root when null), and that entry too when
     * clearBackStack is true.
     */
    override fun clear(tag: String?, clearBackStack: Boolean) {
        val flags = if (clearBackStack) FragmentManager.POP_BACK_STACK_INCLUSIVE else 0
        if (tag != null) {
            fragmentManager.popBackStack(tag, flags)
        } else if (fragmentManager.backStackEntryCount > 0) {
            // By id: a tag shared with a later entry would stop at that entry instead.
            fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(0).id, flags)
        }
    }
}
