/*
 * Wraps a FragmentNavigator in suspend functions. push and pop attach a one-shot ON_RESUME
 * observer to the fragment that will end up on top, and resume the caller from it, so the caller
 * continues only after that fragment has resumed. clear, find and the getters answer straight from
 * the wrapped navigator.
 */
package app.navigation.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import fragmentnav.FragmentNavigator
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * [Navigator] over a [FragmentNavigator]: push and pop suspend until the fragment then on top has
 * resumed.
 */
class FragmentDelegate(private val navigator: FragmentNavigator) : Navigator {

    /**
     * If the fragment never reaches ON_RESUME, this stays suspended until the coroutine is
     * cancelled.
     */
    override suspend fun <T : Fragment> push(fragment: T, tag: String, sharedElements: List<Pair<View, String>>): T =
        suspendCancellableCoroutine { cont ->
            doOnLifecycleEvent(fragment, Lifecycle.Event.ON_RESUME) { cont.resumeIfActive(fragment) }
            navigator.push(fragment, tag, sharedElements)
        }

    /**
     * Returns the fragment uncovered, or null when nothing was popped.
     */
    override suspend fun pop(): Fragment? = suspendCancellableCoroutine { cont ->
        val previous = navigator.previous
        // previous is read before popping, so the observer goes on the fragment being uncovered. A
        // false pop or a missing previous resumes with null at once.
        if (previous != null && navigator.pop()) {
            doOnLifecycleEvent(previous, Lifecycle.Event.ON_RESUME) { cont.resumeIfActive(previous) }
        } else {
            cont.resumeIfActive(null)
        }
    }

    override suspend fun clear(upToTag: String?, includeMatch: Boolean): Fragment? {
        navigator.clear(upToTag, includeMatch)
        return navigator.current
    }

    override suspend fun find(tag: String): Fragment? = navigator.find(tag)

    override fun getCurrent(): Fragment? = navigator.current

    override fun getPrevious(): Fragment? = navigator.previous

    override fun getContainerId(): Int = navigator.containerId
}
