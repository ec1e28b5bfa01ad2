/*
 * Singleton that takes every Activity lifecycle event, plus ON_START and ON_STOP from whatever
 * Lifecycle it observes, records the current activity and its state, and forwards each event to
 * the registered LifecycleCallbacks. For each AppCompatActivity created it builds a
 * FragmentLifecycleTracker from a copy of the fragment callbacks and keys it by that activity in
 * fragmentHosts until the activity is destroyed. On each destroy, counts kept in AppStateTracker
 * decide whether the app exited by back press or otherwise, and the ExitHandler is told unless
 * exit is suppressed. One shared OnBackPressedCallback is added on every resume and removed on
 * every pause.
 */
package app.lifecycle3

import app.startup3.NoInitCheckActivity
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.config.ExitHandler
import app.lifecycle.AppLifecycleManager
import app.lifecycle.LifecycleCallbacks
import app.lifecycle.LifecycleState
import logging.Logger
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

object ActivityLifecycleTracker : AppLifecycleManager, LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Holds created/started counts and the foreground and back-press flags; destroy handling asks
     * it whether the app has exited.
     */
    private var appState = AppStateTracker()

    /**
     * Copy-on-write lists iterate over a snapshot, so a callback may add or remove callbacks while
     * forEach is dispatching.
     */
    private val activityCallbacks: MutableList<LifecycleCallbacks> = CopyOnWriteArrayList()

    private val fragmentCallbacks: MutableList<LifecycleCallbacks> = CopyOnWriteArrayList()

    /**
     * Holds activities strongly until onActivityDestroyed removes their entry; entries are only
     * ever stored under non-null activities, so a lookup with a null current activity yields null.
     */
    private var fragmentHosts = HashMap<Activity?, FragmentLifecycleTracker>()

    private var currentActivityRef: WeakReference<Activity>? = null

    /**
     * Updated only for NoInitCheckActivity instances, so it keeps the last such activity even
     * after another activity becomes current.
     */
    private var currentAimActivityRef: WeakReference<Activity>? = null

    /**
     * Created, started, resumed and paused from any activity overwrite this, but stopped and
     * destroyed only do so for the current activity, so an older activity stopping after a newer
     * one resumed leaves ON_RESUME.
     */
    private var currentActivityState: LifecycleState = LifecycleState.UNKNOWN

    private var suppressBackPress: Boolean = false

    private var suppressAppExit: Boolean = false

    /**
     * Returns the last attached fragment seen by the current activity's tracker.
     */
    override fun getCurrentFragment(): Fragment? = fragmentHosts[getCurrentActivity()]?.getCurrentFragment()

    private var closeBehaviour: ExitHandler? = null

    /**
     * Starts disabled; while enabled, the dispatcher routes back presses here and they are
     * swallowed. This single instance is shared by every activity.
     */
    private val backPressCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            // consumes the back press without further action
        }
    }

    /**
     * Only callbacks, hosts and the exit handler are dropped; counts, current references and
     * suppression flags stay. Removed trackers are not cleared, so any still registered with a
     * fragment manager keep their own lists.
     */
    override fun clearDown() {
        closeBehaviour = null
        activityCallbacks.clear()
        fragmentCallbacks.clear()
        fragmentHosts.clear()
    }

    override fun addActivityLifeCycleCallback(callback: LifecycleCallbacks) {
        // Ignores duplicates so a callback is never invoked twice per event.
        if (activityCallbacks.contains(callback)) return
        activityCallbacks.add(callback)
    }

    override fun addFragmentLifeCycleCallback(callback: LifecycleCallbacks) {
        if (fragmentCallbacks.contains(callback)) return
        fragmentCallbacks.add(callback)
        // Only the current activity's tracker gets the new callback; trackers created later get it
        // through the copy in onActivityCreated.
        fragmentHosts[getCurrentActivity()]?.addFragmentLifeCycleCallback(callback)
    }

    override fun getCurrentAIMActivity(): Activity? {
        return currentAimActivityRef?.get()
    }

    override fun getCurrentActivity(): Activity? {
        return currentActivityRef?.get()
    }

    override fun getCurrentActivityLifecycleState() = currentActivityState

    override fun getContext(): Context? {
        return AppContextHolder.context.get()
    }

    override fun isAppInBackground(): Boolean = appState.isAppInBackground()

    override fun isAppInForeground(): Boolean = appState.isAppInForeground()

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        Logger.info(this, "onActivityCreated : " + Logger.getLogFriendlyName(activity))
        currentActivityState = LifecycleState.ON_CREATE
        if (activity is AppCompatActivity) {
            // Each tracker gets its own copy, so later changes reach only the current activity's
            // tracker; passing true also reports events from child fragments.
            val host = FragmentLifecycleTracker(CopyOnWriteArrayList(fragmentCallbacks))
            fragmentHosts[activity] = host
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(host, true)
        }
        appState.activityCreated()

        // The activity becomes current at creation, before it starts or resumes.
        currentActivityRef = WeakReference(activity)
        if (activity is NoInitCheckActivity) {
            currentAimActivityRef = WeakReference(activity)
        }
        activityCallbacks.forEach { it.onActivityCreated(activity) }
    }

    /**
     * Counts are decremented before the exit checks, so they see the state after this activity.
     * Example: one activity, back pressed, destroyed: created count 1 to 0 with backPressed true
     * gives handleExitFromBackPress; without a back press, count 0 and no Android Auto connection
     * gives handleExitFromTaskRemove.
     */
    override fun onActivityDestroyed(activity: Activity) {
        Logger.info(this, "onActivityDestroyed : " + Logger.getLogFriendlyName(activity))
        if (activity === getCurrentActivity()) currentActivityState = LifecycleState.ON_DESTROY
        appState.activityDestroyed()
        activityCallbacks.forEach { it.onActivityDestroyed(activity) }
        if (!suppressAppExit) {
            if (appState.appDidExitFromBackPress()) {
                closeBehaviour?.handleExitFromBackPress(activity)
            }
            else if (appState.appDidExit(activity)) {
                // App is closing but back button not pressed, i.e. the task was removed
                closeBehaviour?.handleExitFromTaskRemove()
            }
        }
        // Clears and drops the tracker only after the exit checks and callbacks have run.
        fragmentHosts[activity]?.clearDown()
        fragmentHosts.remove(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        Logger.info(this, "onActivityPaused : " + Logger.getLogFriendlyName(activity))
        currentActivityState = LifecycleState.ON_PAUSE
        activityCallbacks.forEach { it.onActivityPaused(activity) }
        // Detaches the shared callback from the paused activity's dispatcher; the next resume
        // re-adds it.
        backPressCallback.remove()
    }

    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        Logger.info(this, "onActivityResult :- activity: ${Logger.getLogFriendlyName(activity)} requestCode: $requestCode resultCode: $resultCode data: $data")
        activityCallbacks.forEach { it.onActivityResult(activity, requestCode, resultCode, data) }
    }

    override fun onActivityResumed(activity: Activity) {
        Logger.info(this, "onActivityResumed : " + Logger.getLogFriendlyName(activity))
        currentActivityState = LifecycleState.ON_RESUME
        currentActivityRef = WeakReference(activity)
        if (activity is NoInitCheckActivity) {
            currentAimActivityRef = WeakReference(activity)
        }
        activityCallbacks.forEach { it.onActivityResumed(activity) }
        if (activity is AppCompatActivity) {
            // Recomputed from suppressBackPress on each resume, replacing any value set by
            // setSuppressAppExit.
            backPressCallback.isEnabled = suppressBackPress
            // Binds the callback to this activity's lifecycle, so the dispatcher drops it when the
            // activity is destroyed.
            activity.onBackPressedDispatcher.addCallback(activity, backPressCallback)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        Logger.info(this, "onActivitySaveInstanceState : " + Logger.getLogFriendlyName(activity))
        activityCallbacks.forEach { it.onActivitySaveInstanceState(activity) }
    }

    override fun onActivityStarted(activity: Activity) {
        Logger.info(this, "onActivityStarted : " + Logger.getLogFriendlyName(activity))
        currentActivityState = LifecycleState.ON_START
        appState.activityStarted()
        activityCallbacks.forEach { it.onActivityStarted(activity) }
    }

    override fun onActivityStopped(activity: Activity) {
        Logger.info(this, "onActivityStopped : " + Logger.getLogFriendlyName(activity))
        if (activity === getCurrentActivity()) currentActivityState = LifecycleState.ON_STOP
        appState.activityStopped()
        activityCallbacks.forEach { it.onActivityStopped(activity) }
    }

    override fun onBackPressed() {
        Logger.info(this, "onBackPressed")
        // Marks the press so that a later destroy bringing the created count to zero counts as a
        // back-press exit; the next activity creation resets it.
        appState.onBackPressed()
        activityCallbacks.forEach { it.onBackPressed() }
    }

    /**
     * The foreground flag changes only here and in onMoveToForeground, so it reads background
     * until the first ON_START.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() {
        Logger.info(this, "onMoveToBackground()")
        appState.setForeground(false)
        activityCallbacks.forEach { it.appEnteredBackground() }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        Logger.info(this, "onMoveToForeground()")
        appState.setForeground(true)
        activityCallbacks.forEach { it.appEnteredForeground() }
    }

    override fun onRequestPermissionsResult(activity: Activity, requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        Logger.info(this, "onRequestPermissionsResult:- activity: ${Logger.getLogFriendlyName(activity)} requestCode: $requestCode permissions: ${permissions.joinToString(",")} grantResults: ${grantResults.joinToString(",")}")
        activityCallbacks.forEach { it.onRequestPermissionsResult(activity, requestCode, permissions, grantResults) }
    }

    override fun removeActivityLifeCycleCallback(callback: LifecycleCallbacks) {
        activityCallbacks.remove(callback)
    }

    override fun removeFragmentLifeCycleCallback(callback: LifecycleCallbacks) {
        fragmentCallbacks.remove(callback)
        // Removes it from the current activity's tracker only; other live trackers keep their
        // copy.
        fragmentHosts[getCurrentActivity()]?.removeFragmentLifeCycleCallback(callback)
    }

    override fun setAppCloseBehaviour(appCloseBehaviour: ExitHandler) {
        this.closeBehaviour = appCloseBehaviour
    }

    override fun setSuppressAppExit(suppressAppExit: Boolean) {
        this.suppressAppExit = suppressAppExit
        // Enables swallowing at once, until the next resume resets the enabled state from
        // suppressBackPress.
        backPressCallback.isEnabled = suppressAppExit
    }

    override fun setSuppressBackPress(suppressBackPress: Boolean) {
        // Takes effect only when an AppCompatActivity next resumes.
        this.suppressBackPress = suppressBackPress
    }
}
