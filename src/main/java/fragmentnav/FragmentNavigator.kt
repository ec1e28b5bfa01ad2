package fragmentnav

import android.view.View
import androidx.fragment.app.Fragment

/**
 * Define abstract methods for navigating a stack of Fragments.
 */
interface FragmentNavigator: FragmentHost {

    /**
     * Supplies a stable tag for navigation.
     */
    interface StableTagProvider {
        /**
         * @return A stable string tag.
         */
        val stableTag: String
    }

    /**
     * Exposes a [FragmentNavigator].
     */
    interface NavigatorHolder {
        val navigator: FragmentNavigator
    }

    /**
     * Restated from FragmentHost with identical types, so one implementation satisfies both
     * interfaces.
     */
    override val containerId: Int
    override val current: Fragment?
    override val previous: Fragment?
    override fun find(tag: String): Fragment?

    /**
     * Pushes a [Fragment] under its navigator tag without shared elements.
     * @param fragment The [Fragment] to show.
     * @see FragmentTags.getNavigatorTag
     */
    fun push(fragment: Fragment): Boolean {
        // Delegates to the three-argument push with an empty list, so implementers write only that
        // overload.
        return push(fragment, FragmentTags.getNavigatorTag(fragment), emptyList())
    }

    /**
     * Pushes a [Fragment] under its navigator tag.
     * @param fragment The [Fragment] that will be pushed.
     * @param sharedElements The elements used for shared element transitions.
     * @see FragmentTags.getNavigatorTag
     */
    fun push(
        fragment: Fragment,
        sharedElements: List<Pair<View, String>>
    ): Boolean {
        // Uses the same tag as the single-argument push, so either overload stores a fragment
        // under one tag.
        return push(fragment, FragmentTags.getNavigatorTag(fragment), sharedElements)
    }

    /**
     * @param fragment The [Fragment] that will be pushed.
     * @param tag The tag to push the fragment under.
     * @param sharedElements The elements used for shared element transitions.
     */
    fun push(
        fragment: Fragment,
        tag: String,
        sharedElements: List<Pair<View, String>>
    ): Boolean

    /**
     * Pops the top [Fragment].
     */
    fun pop(): Boolean

    /**
     * Clears fragments from the stack.
     */
    fun clear(tag: String? = null, clearBackStack: Boolean = false)
}
