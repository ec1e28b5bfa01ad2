/*
 * Defines listener hooks for activity, app foreground and background, and fragment lifecycle
 * events. Every hook has an empty default body, so an implementation overrides only the events it
 * needs. The fragment hooks add pre-attach and pre-create steps to the usual attach-to-detach
 * sequence.
 */
package app.lifecycle

import android.app.Activity
import android.content.Intent

import androidx.fragment.app.Fragment

/**
 * The Lifecycle Callbacks interface.
 */
interface LifecycleCallbacks {

    // region Activity calls

    fun onActivityCreated(activity: Activity){}

    fun onActivityStarted(activity: Activity){}

    fun onActivityResumed(activity: Activity){}

    fun onActivityPaused(activity: Activity){}

    fun onActivityStopped(activity: Activity){}

    fun onActivitySaveInstanceState(activity: Activity){}

    fun onActivityDestroyed(activity: Activity){}

    /**
     * data is nullable, so an override must handle a result that carries no Intent.
     */
    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?){}

    /**
     * permissions and grantResults are parallel arrays: each grant result belongs to the
     * permission at the same index.
     */
    fun onRequestPermissionsResult(activity: Activity, requestCode: Int, permissions: Array<String>, grantResults: IntArray){}

    /**
     * Unlike the activity hooks, this receives no Activity, so an override cannot tell which
     * screen the back press came from.
     */
    fun onBackPressed(){}

    // endregion

    // region app calls

    fun appEnteredForeground(){}

    fun appEnteredBackground(){}

    // endregion

    // region fragment calls

    fun onFragmentPreAttached(fragment: Fragment){}

    fun onFragmentAttached(fragment: Fragment){}

    fun onFragmentPreCreated(fragment: Fragment){}
    
    fun onFragmentCreated(fragment: Fragment){}

    fun onFragmentActivityCreated(fragment: Fragment){}

    fun onFragmentViewCreated(fragment: Fragment){}

    fun onFragmentStarted(fragment: Fragment){}

    fun onFragmentResumed(fragment: Fragment){}

    fun onFragmentPaused(fragment: Fragment){}

    fun onFragmentStopped(fragment: Fragment){}

    fun onFragmentSaveInstanceState(fragment: Fragment){}

    fun onFragmentViewDestroyed(fragment: Fragment){}

    fun onFragmentDestroyed(fragment: Fragment){}

    fun onFragmentDetached(fragment: Fragment){}

    // endregion
}
