/*
 * Implements clear over a TagNavigator and takes the other Navigator calls from a
 * FragmentDelegate.
 */
package app.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Navigator over a tag-based navigator; clearing waits for the fragment left on top to resume.
 */
class TagBasedNavigator(
    private val navigator: TagNavigator
) : Navigator by FragmentDelegate(navigator) {

    override suspend fun clear(upToTag: String?, includeMatch: Boolean): Fragment? {
        return suspendCancellableCoroutine<Fragment?> { cont ->
            val boundaryTag = upToTag ?: navigator.fragmentTags.firstOrNull() ?: ""
            val index = navigator.fragmentTags.indexOf(boundaryTag)
            // Example: with tags [a, b, c] and upToTag b, index is 1. With includeMatch true the
            // target is 0 (a), and with false it is 1 (b).
            val targetIndex = if (includeMatch) index - 1 else index

            val nextTargetFragment =
                if (targetIndex < 0)
                    // An unknown boundary (index -1), or index 0 with includeMatch, gives no
                    // target, so the caller resumes with null.
                    null
                else
                    navigator.find(navigator.fragmentTags[targetIndex] ?: "")
            // The target is looked up before clear runs, while its tag is still in fragmentTags.
            navigator.clear(upToTag, includeMatch)
            if (nextTargetFragment != null) {
                doOnLifecycleEvent(nextTargetFragment, Lifecycle.Event.ON_RESUME) {
                    cont.resumeIfActive(nextTargetFragment)
                }
            } else {
                cont.resumeIfActive(null)
            }
        }
    }
}
