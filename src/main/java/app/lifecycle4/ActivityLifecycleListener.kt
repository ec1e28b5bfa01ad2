/*
 * Gives every activity lifecycle callback an empty default body, so implementers override only the
 * events they need.
 */
package app.lifecycle4

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * As an interface, it can be added to a class that already extends another type.
 */
interface ActivityLifecycleListener : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
