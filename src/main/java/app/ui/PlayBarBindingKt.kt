/*
 * Binding adapters attach listeners and state to an AIMExpandablePlayBar, and a helper fades any
 * view's visibility change.
 */
@file:JvmName("PlayBarBindingKt")

package app.ui

import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import app.resources6.Releasable
import com.renvolia.framework.mvvvm.view.AIMExpandablePlayBar

/**
 * The parent must be a ViewGroup, because the cast is unchecked; duration is in milliseconds.
 */
fun View.fadeVisibility(visibility: Int, duration: Long = 400L) {
    val transition: Transition = Fade()
    transition.duration = duration
    transition.addTarget(this)

    val parent: ViewParent? = this.parent
    // Starting the transition before setVisibility lets the framework record the old state and
    // animate to the new one.
    TransitionManager.beginDelayedTransition(parent as ViewGroup, transition)

    setVisibility(visibility)
}

@BindingAdapter(value = ["playBarListener"], requireAll = false)
fun AIMExpandablePlayBar.setPlayBarListener(playBarListener: PlayBarListener?) {
    // The listener receives a Releasable whose dispose() runs the bar's cleanUp().
    playBarListener?.also {
        addListener(it)
        it.acquire(object : Releasable {
            override fun dispose() {
                cleanUp()
            }
        })
    }
}

@BindingAdapter(value = ["playBarState"], requireAll = false)
fun AIMExpandablePlayBar.setPlayBarState(state: PlayBarState?) {
    setState(state ?: PlayBarState.UNKNOWN)
}

@BindingAdapter(value = ["stateChangeListener"], requireAll = false)
fun AIMExpandablePlayBar.setStateListener(listener: InverseBindingListener?) {
    // Each state change notifies data binding so it reads the new state back; acquire does nothing
    // here.
    listener?.also {
        addListener(object : PlayBarListener {
            override fun onStateChange(state: PlayBarState) {
                super.onStateChange(state)
                it.onChange()
            }
            override fun acquire(disposer: Releasable) {}
        })
    }
}
