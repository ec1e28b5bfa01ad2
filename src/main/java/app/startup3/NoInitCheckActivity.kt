package app.startup3

import androidx.appcompat.app.AppCompatActivity

/**
 * Root of the app's own screens. It runs without the core being set up, so the launcher screen,
 * which sets the core up, derives from it directly. ActivityLifecycleTracker tracks screens of this
 * type as the current app activity.
 */
open class NoInitCheckActivity : AppCompatActivity()
