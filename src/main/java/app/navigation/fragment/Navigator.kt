/*
 * Declares a fragment back stack whose changes (push, pop, clear) and lookups suspend, while
 * current, previous and container id are read without suspending.
 */
package app.navigation.fragment

import android.view.View
import androidx.fragment.app.Fragment
import fragmentnav.navigatorTag

interface Navigator {
    suspend fun <T : Fragment> push(fragment: T, tag: String, sharedElements: List<Pair<View, String>>): T
    /**
     * Uses the fragment's navigatorTag as its stack tag and passes no shared elements.
     */
    suspend fun <T : Fragment> push(fragment: T): T =
        push(fragment, fragment.navigatorTag, emptyList())
    suspend fun <T : Fragment> push(fragment: T, sharedElements: List<Pair<View, String>>): T =
        push(fragment, fragment.navigatorTag, sharedElements)
    suspend fun pop(): Fragment?
    suspend fun clear(upToTag: String? = null, includeMatch: Boolean = false): Fragment?

    suspend fun find(tag: String): Fragment?

    fun getCurrent(): Fragment?

    fun getPrevious(): Fragment?

    fun getContainerId(): Int
}
