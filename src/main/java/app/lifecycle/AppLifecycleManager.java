/*
 * Declares the app's single access point to the lifecycle: it reports the current activity,
 * fragment and lifecycle state and whether the app is in the foreground. It registers activity and
 * fragment lifecycle callbacks and receives the activity's result, back-press and permission
 * calls, with switches for suppressing back presses and app exit and an ExitHandler for closing.
 */
package app.lifecycle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.config.ExitHandler;

public interface AppLifecycleManager {

	Activity getCurrentActivity();

	Activity getCurrentAIMActivity();

	Fragment getCurrentFragment();

	boolean isAppInBackground();

	boolean isAppInForeground();

	Context getContext();

	LifecycleState getCurrentActivityLifecycleState();

	/**
	 * If true, the back press will be suppressed
	 */
	void setSuppressBackPress(boolean suppress);

	void setSuppressAppExit(boolean suppress);

	void setAppCloseBehaviour(ExitHandler exitHandler);

	void clearDown();

	// region Callback binding

	void addActivityLifeCycleCallback(LifecycleCallbacks callback);

	void removeActivityLifeCycleCallback(LifecycleCallbacks callback);

	void addFragmentLifeCycleCallback(LifecycleCallbacks callback);

	void removeFragmentLifeCycleCallback(LifecycleCallbacks callback);

	// endregion

	// region Activity calls

	void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

	void onBackPressed();

	/**
	 * Takes the same arguments as the activity's permission result, plus the activity that
	 * received it.
	 */
	void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

	// endregion
}
