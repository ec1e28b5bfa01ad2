/*
 * Receives one activity's fragment lifecycle events, logs each and forwards it to every
 * LifecycleCallbacks in its list, keeping a weak reference to the most recently attached fragment.
 * The list comes from the constructor and changes in place through add and remove; clearDown
 * empties it, so later events reach no callbacks. ActivityLifecycleTracker builds one per
 * AppCompatActivity, passing a copy-on-write copy of its fragment callbacks.
 */
package app.lifecycle3

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.lifecycle.FragmentCallbackRegistry
import app.lifecycle.LifecycleCallbacks
import logging.Logger
import java.lang.ref.WeakReference

/**
 * The given list is used and mutated directly, not copied; a copy-on-write list lets a callback
 * change it during dispatch.
 */
internal class FragmentLifecycleTracker(private val callbacks: MutableList<LifecycleCallbacks>) : FragmentManager.FragmentLifecycleCallbacks(), FragmentCallbackRegistry {

    /**
     * Weak so that this tracker does not keep a fragment alive; reads return null once the
     * fragment is collected.
     */
    private var currentFragmentRef: WeakReference<Fragment>? = null

    fun getCurrentFragment(): Fragment? = currentFragmentRef?.get()

    override fun addFragmentLifeCycleCallback(callback: LifecycleCallbacks) {
        // Ignores duplicates so each callback gets every event once.
        if (callbacks.contains(callback)) return
        callbacks.add(callback)
    }

    /**
     * Only empties the list; the tracker stays registered with its FragmentManager and keeps the
     * current fragment reference.
     */
    override fun clearDown() {
        callbacks.clear()
    }

    override fun onFragmentActivityCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
        Logger.info(this, "onFragmentActivityCreated : " + Logger.getLogFriendlyName(f))
        callbacks.forEach { it.onFragmentActivityCreated(f) }
    }

    override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
        Logger.info(this, "onFragmentAttached : " + Logger.getLogFriendlyName(f))
        // Current means last attached, not last resumed: a child fragment attached after its
        // parent replaces it, and detach or destroy never clears it.
        currentFragmentRef = WeakReference(f)
        callbacks.forEach { it.onFragmentAttached(f) }
    }

    override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
        Logger.info(this, "onFragmentCreated : " + Logger.getLogFriendlyName(f))
        callbacks.forEach { it.onFragmentCreated(f) }
    }

    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
        Logger.info(this, "onFragmentDestroyed : " + Logger.getLogFriendlyName(f))
        callbacks.forEach { it.onFragmentDestroyed(f) }
    }

    override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
        Logger.info(this, "onFragmentDetached : " + Logger.getLogFriendlyName(f))
        callbacks.forEach { it.onFragmentDetached(f) }
    }

    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
        Logger.info(this, "onFragmentPaused : " + Logger.getLogFriendlyName(f))
        callbacks.forEach { it.onFragmentPaused(f) }
    }

    /**
     * Runs before attach, so getCurrentFragment still returns the previously attached fragment
     * here.
     */
    override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
        Logger.info(this, "onFragmentPreAttached : " + Logger.getLogFriendlyName(f))
        callbacks.forEach { it.onFragmentPreAttached(f) }
    }

    override fun onFragmentPreCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
        Logger.info(this, "onFragmentPreCreated : " + Logger.getLogFriendlyName(f))
        callbacks.forEach { it.onFragmentPreCreated(f) }
    }

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        Logger.info(this, "onFragmentResumed : " + Logger.getLogFriendlyName(f))
        callbacks.forEach { it.onFragmentResumed(f) }
    }

    /**
     * Callbacks get only the fragment; the outState bundle is not passed on.
     */
    override fun onFragmentSaveInstanceState(fm: FragmentManager, f: Fragment, outState: Bundle) {
        Logger.info(this, "onFragmentSaveInstanceState : " + Logger.getLogFriendlyName(f))
        callbacks.forEach { it.onFragmentSaveInstanceState(f) }
    }

    override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
        Logger.info(this, "onFragmentStarted : " + Logger.getLogFriendlyName(f))
        callbacks.forEach { it.onFragmentStarted(f) }
    }

    override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
        Logger.info(this, "onFragmentStopped : " + Logger.getLogFriendlyName(f))
        callbacks.forEach { it.onFragmentStopped(f) }
    }

    /**
     * The created view is not forwarded; callbacks receive only the fragment.
     */
    override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
        Logger.info(this, "onFragmentViewCreated : " + Logger.getLogFriendlyName(f))
        callbacks.forEach { it.onFragmentViewCreated(f) }
    }

    override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
        Logger.info(this, "onFragmentViewDestroyed : " + Logger.getLogFriendlyName(f))
        callbacks.forEach { it.onFragmentViewDestroyed(f) }
    }

    /**
     * Removing an absent callback leaves the list unchanged.
     */
    override fun removeFragmentLifeCycleCallback(callback: LifecycleCallbacks) {
        callbacks.remove(callback)
    }
}
