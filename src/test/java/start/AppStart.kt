package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import feedserver.FeedServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The README's start command: serves stubs/feeds on 127.0.0.1:8089 (the config URL's host), starts the app's process
 * from its manifest, launches the launcher activity, lets the start-up flow run (following each activity it starts),
 * then prints the activity it ends on with the texts its screen shows and saves a screenshot to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        val server = FeedServer(File("stubs/feeds"), 8089).start()
        try {
            val activity = run(Duration.ofSeconds(20))
            println("Screen: " + activity.javaClass.name)
            visibleTexts(activity.window.decorView).forEach { println("  " + it) }
            screenshot(activity.window.decorView, File("target/start-screen.png"))
        } finally {
            server.stop()
        }
    }

    companion object {
        /**
         * Runs the app from its launcher for about [time] and returns the activity on top. A permission request is
         * answered as a user who allows it.
         */
        fun run(time: Duration): Activity {
            // As on a device, binding a service creates it and hands its onBind binder to the connection.
            System.setProperty("robolectric.bindRealServices", "true")
            // As on a device, an activity's context is tied to the display it shows on.
            System.setProperty("robolectric.createActivityContexts", "true")
            val app = RuntimeEnvironment.getApplication()
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: error("the manifest names no launcher activity")
            return follow(launchActivity(launch), time)
        }

        /**
         * Lets the app run on from the activity of [start] for about [time] and returns the activity on top: each
         * activity it starts is launched, and a permission request is answered as a user who allows it.
         */
        fun follow(start: ActivityController<Activity>, time: Duration): Activity {
            val app = RuntimeEnvironment.getApplication()
            var controller = start
            val end = System.nanoTime() + time.toNanos()
            var answered: Any? = null
            while (System.nanoTime() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
                val asked = shadowOf(controller.get()).lastRequestedPermission
                if (asked != null && asked !== answered) {
                    answered = asked
                    shadowOf(app).grantPermissions(*asked.requestedPermissions)
                    controller.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                        IntArray(asked.requestedPermissions.size))
                }
                val next = shadowOf(controller.get()).nextStartedActivity ?: shadowOf(app).nextStartedActivity
                if (next != null && next.component != null) controller = launchActivity(next)
            }
            return controller.get()
        }

        fun launchActivity(intent: Intent): ActivityController<Activity> {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            return Robolectric.buildActivity(type, intent).setup()
        }

        fun visibleTexts(view: View): List<String> = when {
            view.visibility != View.VISIBLE -> emptyList()
            view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
            view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
            else -> emptyList()
        }

        fun screenshot(view: View, file: File) {
            val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1),
                Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            file.parentFile?.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: " + file.path)
        }
    }
}
