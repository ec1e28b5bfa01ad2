package app.lifecycle

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import app.config.ExitHandler

/**
 * Exposes the current activity, fragment and app visibility, and registers LifecycleCallbacks for
 * activity and fragment events.
 */
interface AppLifecycleManager {

	val currentActivity: Activity?

	val currentAIMActivity: Activity?

	val currentFragment: Fragment?

	val isAppInBackground: Boolean

	val isAppInForeground: Boolean

	val context: Context?

	val currentActivityLifecycleState: LifecycleState

	/**
	 * If true, the back press will be suppressed
	 */
	fun setSuppressBackPress(suppress: Boolean)

	fun setSuppressAppExit(suppress: Boolean)

	fun setAppCloseBehaviour(exitHandler: ExitHandler?)

	fun clearDown()

	// region Callback binding

	fun addActivityLifeCycleCallback(callback: LifecycleCallbacks)

	fun removeActivityLifeCycleCallback(callback: LifecycleCallbacks)

	fun addFragmentLifeCycleCallback(callback: LifecycleCallbacks)

	fun removeFragmentLifeCycleCallback(callback: LifecycleCallbacks)

	// endregion

	// region Activity calls

	fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?)

	fun onBackPressed()

	/**
	 * Here permissions and grantResults are nullable, while
	 * LifecycleCallbacks.onRequestPermissionsResult takes non-null arrays.
	 */
	fun onRequestPermissionsResult(activity: Activity, requestCode: Int, permissions: Array<out String>, grantResults: IntArray)

	// endregion
}
