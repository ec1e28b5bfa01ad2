package app.navigation.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Runs block once, when owner next dispatches event. An owner that is already past an upward event
 * replays it to the new observer, so block then runs at once.
 */
fun doOnLifecycleEvent(owner: LifecycleOwner, event: Lifecycle.Event, block: () -> Unit) {
    owner.lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, e: Lifecycle.Event) {
            if (e == event) {
                source.lifecycle.removeObserver(this)
                block()
            }
        }
    })
}

/**
 * Resumes the continuation unless it was cancelled or has already been resumed.
 */
fun <T> CancellableContinuation<T>.resumeIfActive(value: T) {
    if (isActive) resume(value)
}
