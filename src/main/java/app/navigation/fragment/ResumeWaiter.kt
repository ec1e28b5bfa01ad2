/*
 * Resumes a coroutine once an entry reaches ON_RESUME. It hands back the fragment the entry's
 * navigator currently shows. If that navigator has no current fragment yet, it waits for the next
 * fragment resumed in its FragmentManager.
 */
package app.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CancellableContinuation

object ResumeWaiter {
    fun resumeWhenVisible(entry: NavigatorEntry, cont: CancellableContinuation<Fragment?>) {
        doOnLifecycleEvent(entry, Lifecycle.Event.ON_RESUME) {
            val current = entry.navigator.current
            if (current == null) {
                val fragmentManager = entry.navigator.fragmentManager
                // Passing false limits the callback to this manager's own fragments, not fragments
                // in child managers.
                fragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                        cont.resumeIfActive(f)
                        // Unregistering inside the first callback means only one resumed fragment
                        // is ever delivered.
                        fragmentManager.unregisterFragmentLifecycleCallbacks(this)
                    }
                }, false)
            } else cont.resumeIfActive(current)
        }
    }
}
