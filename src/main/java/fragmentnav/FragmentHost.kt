/*
 * Describes read access to the fragments shown in one container, including lookup by tag.
 */
package fragmentnav

import androidx.fragment.app.Fragment

interface FragmentHost {
    val containerId: Int
    val current: Fragment?
    val previous: Fragment?
    fun find(tag: String): Fragment?
}
