/*
 * Wraps a StackNavigator and forwards most Navigator calls to a FragmentDelegate. clearAll runs on
 * the main looper and then waits for the first stack entry to resume. clear goes through a
 * TagBasedNavigator over whichever navigator is active. show waits for the active entry to resume
 * before switching.
 */
package app.navigation.fragment

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.suspendCancellableCoroutine

class NavigatorFacade(
    private val navigator: StackNavigator
) : Navigator by FragmentDelegate(navigator) {

    suspend fun clearAll() {
        suspendCancellableCoroutine<Fragment?> { cont ->
            Handler(Looper.getMainLooper()).post {
                navigator.clearAll()
                // Assumes slot 0 is a NavigatorEntry. The caller stays suspended until the
                // fragment that entry shows has resumed.
                ResumeWaiter.resumeWhenVisible(navigator.stackFragments[0] as NavigatorEntry, cont)
            }
        }
    }

    /**
     * A new TagBasedNavigator is built on each call, so clear acts on whichever navigator is
     * active at that moment.
     */
    override suspend fun clear(upToTag: String?, includeMatch: Boolean): Fragment? {
        // Delegate to the tag-based implementation of the active navigator.
        return TagBasedNavigator(navigator.activeNavigator).clear(upToTag, includeMatch)
    }

    suspend fun show(index: Int): Fragment? {
        return suspendCancellableCoroutine { cont ->
            doOnLifecycleEvent(
                navigator.stackFragments[navigator.activeIndex] as Fragment,
                Lifecycle.Event.ON_RESUME
            ) {
                (navigator.stackFragments.getOrNull(index) as NavigatorEntry?)
                    ?.let { ResumeWaiter.resumeWhenVisible(it, cont) }
                    ?: cont.resumeIfActive(null)

                // The waiter is attached before show runs. If the index is outside the stack, the
                // caller resumes with null, but show(index) is still called.
                navigator.show(index)
            }
        }
    }
}
