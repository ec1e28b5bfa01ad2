package app.root

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import app.lifecycle3.ActivityLifecycleTracker

/**
 * Application root, registers the activity lifecycle tracker with the process lifecycle and the activity callbacks
 */
open class AppApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        val lifecycle = ProcessLifecycleOwner.get().lifecycle
        // The same tracker is both a process lifecycle observer and an activity callback, so it
        // needs both registrations.
        lifecycle.addObserver(ActivityLifecycleTracker)
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker)
    }

}
