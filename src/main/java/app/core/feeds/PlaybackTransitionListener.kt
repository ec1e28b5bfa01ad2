/*
 * Combines the framework and androidx transition listener interfaces so one object can be
 * registered with either transition library.
 */
package app.core.feeds

import android.transition.Transition
import androidx.transition.Transition as SearchListCallback

// No-op defaults so implementers only override the callbacks they need.
interface PlaybackTransitionListener : SearchListCallback.TransitionListener, Transition.TransitionListener {
    /**
     * Framework overloads declare a nullable Transition parameter, whereas the SearchListCallback
     * overloads below take non-null values.
     */
    override fun onTransitionStart(transition: Transition?) {}
    override fun onTransitionEnd(transition: Transition?) {}
    override fun onTransitionCancel(transition: Transition?) {}
    override fun onTransitionPause(transition: Transition?) {}
    override fun onTransitionResume(transition: Transition?) {}
    /**
     * Kotlin picks the overload by parameter type, so overriding one library's callback leaves the
     * other library's version empty.
     */
    override fun onTransitionStart(transition: SearchListCallback) {}
    override fun onTransitionEnd(transition: SearchListCallback) {}
    override fun onTransitionCancel(transition: SearchListCallback) {}
    override fun onTransitionPause(transition: SearchListCallback) {}
    override fun onTransitionResume(transition: SearchListCallback) {}
}
