package start

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.AdapterView
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager2.widget.ViewPager2
import com.renvolia.templateapp.view.activity.intro.IntroActivity
import feedserver.FeedServer
import oidcserver.OidcServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * The README's start command: serves stubs/feeds (or the folder `-Dstart.feeds` names) on 127.0.0.1:8089 (the
 * config URL's host), starts the app's process from its manifest, launches the launcher activity (with the link
 * `-Dstart.link` names as its VIEW data, as Android sends a link), lets the start-up flow run (following each
 * activity it starts) until it rests, then prints the activity it rests on with the texts its screen shows and saves a screenshot to
 * target/start-screen.png. Then it performs the steps of `-Dstart.taps` ("Menu|Contact Us|Back|Wait") as a user
 * would, printing the screen and saving target/start-<n>.png after each.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [DeviceMediaRecorder::class])
class AppStart {

    @Test
    fun start() {
        val server = FeedServer(File(System.getProperty("start.feeds") ?: "stubs/feeds"), 8089).start()
        // The sign-in service of the feed's web SSO login (stubs/feeds-sso), and the browser for its login page.
        val oidc = OidcServer(8090).start()
        try {
            val user = User(launch(System.getProperty("start.link")?.let(Uri::parse)), browser = true)
            user.rest()
            user.show(File("target/start-screen.png"))
            System.getProperty("start.taps").orEmpty().split("|").filter { it.isNotBlank() }.forEachIndexed { i, step ->
                println("Step ${i + 1}: $step")
                user.perform(step.trim())
                user.show(File("target/start-${i + 1}.png"))
            }
        } finally {
            oidc.stop()
            server.stop()
        }
    }

    /**
     * A user's finger and eyes on the app's activities, the top one last: taps, the drawer, back; each activity the
     * app starts is launched on top (a new task clears the ones below), a finished one leaves the stack, a permission
     * request is answered as a user who allows it, and an intent for another app is printed, as its result here.
     */
    class User(start: ActivityController<Activity>, private val browser: Boolean = false) {
        private val app = RuntimeEnvironment.getApplication()
        private val stack = mutableListOf(start)
        private var answered: Any? = null
        private var toast: Any? = null
        private var frame: Bitmap? = null
        val top: Activity get() = stack.last().get()

        fun follow(time: Duration) {
            val end = System.nanoTime() + time.toNanos()
            // On a loaded machine it runs on until the app has had [time] of its own clock too.
            var ran = 0L
            while (System.nanoTime() < end || ran < time.toMillis()) {
                ran += 120
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
                draw()
                if (browser) Browser.browse(top)
                SystemDownloads.perform()
                val asked = shadowOf(top).lastRequestedPermission
                if (asked != null && asked !== answered) {
                    answered = asked
                    shadowOf(app).grantPermissions(*asked.requestedPermissions)
                    top.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                        IntArray(asked.requestedPermissions.size))
                }
                listOf(app, top).forEach { host.giveLocationFix(it) }
                ShadowToast.getLatestToast()?.takeIf { it !== toast }?.let {
                    toast = it
                    println("Toast: " + ShadowToast.getTextOfLatestToast())
                }
                val next = shadowOf(top).nextStartedActivity ?: shadowOf(app).nextStartedActivity
                val type = next?.component?.let { app.packageManager.resolveActivity(next, 0) }
                if (next != null && type == null && next.action != "android.content.pm.action.REQUEST_PERMISSIONS") println("Intent to another app: " + next.toUri(0))
                if (type != null) {
                    if (next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) stack.forEach { it.get().finish() }
                    // As on a device, an activity that finishes pauses before the next one resumes.
                    val leaving = stack.filter { it.get().isFinishing }.onEach { it.pause() }
                    stack.add(launchActivity(next))
                    leaving.forEach { stack.remove(it); it.stop().destroy() }
                }
                while (stack.size > 1 && stack.any { it.get().isFinishing }) {
                    stack.first { it.get().isFinishing }.also { stack.remove(it) }.pause().stop().destroy()
                }
            }
        }

        /** Runs on, for at most a minute, while the start-up is still on its launcher screen with no dialog (a loaded machine is slower). */
        fun settle() {
            val end = System.nanoTime() + Duration.ofSeconds(60).toNanos()
            while (top is IntroActivity && (ShadowDialog.getLatestDialog() as Dialog?)?.isShowing != true && System.nanoTime() < end) follow(Duration.ofSeconds(1))
        }

        /** Runs the start-up flow on until it rests: off its launcher screen (or on a dialog there), on one activity for [time]. */
        fun rest(time: Duration = Duration.ofSeconds(3)) {
            settle()
            do { val shown = top; follow(time) } while (top !== shown)
        }

        /** Draws the top activity's window, as the display does each frame (views that animate, such as the drawer, move on as they draw). */
        private fun draw() {
            val decor = top.window.decorView
            if (decor.width == 0 || decor.height == 0) return
            val bitmap = frame?.takeIf { it.width == decor.width && it.height == decor.height }
                ?: Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888).also { frame = it }
            decor.draw(Canvas(bitmap))
        }

        /**
         * One step: a text taps the view on screen that shows it; `@name` the first view on screen whose id (or, with
         * none, class) is named so, as [find] looks (a list's last row first), `@name#2` the third; Menu opens the
         * drawer; Back; Wait (5 s); Swipe pages the horizontal pager on screen on by one.
         */
        fun perform(step: String) {
            // As on a device, what the app queued before the user's input runs first.
            shadowOf(Looper.getMainLooper()).idle()
            when (step) {
                "Menu" -> find(top.window.decorView) { it is DrawerLayout }.let { it as DrawerLayout }
                    .openDrawer(GravityCompat.START)
                "Back" -> top.onBackPressed()
                "Wait" -> follow(Duration.ofSeconds(5))
                "Swipe" -> (find(top.window.decorView) { onScreen(it) && (it as? ViewPager2)?.orientation == ViewPager2.ORIENTATION_HORIZONTAL }
                    as ViewPager2? ?: error("no pager on screen")).let { it.setCurrentItem(it.currentItem + 1, true) }
                else -> {
                    var view = (if (step.startsWith("@")) named(step.drop(1)) else roots().firstNotNullOfOrNull { root ->
                        find(root) { onScreen(it) && (it.contentDescription?.toString() == step ||
                            (it as? TextView)?.text?.toString() == step) }
                    }) ?: error("nothing on screen shows \"$step\"")
                    while (!view.isClickable && view.parent is View && view.parent !is AdapterView<*>) view = view.parent as View
                    // A list's row takes the click through its list.
                    val list = view.parent as? AdapterView<*>
                    if (!view.isClickable && list != null) list.getPositionForView(view).let { list.performItemClick(view, it, list.getItemIdAtPosition(it)) }
                    else view.performClick()
                }
            }
            follow(Duration.ofSeconds(3))
        }

        /** The view on screen whose id (or, with none, class) is named [step] ("name#2": the third such). */
        private fun named(step: String): View? = roots().flatMap { all(it) }.filter { onScreen(it) && step.substringBefore("#") ==
            (if (it.id == View.NO_ID) it.javaClass.simpleName else runCatching { it.resources.getResourceEntryName(it.id) }.getOrNull())
        }.getOrNull(step.substringAfter("#", "0").toInt())

        /** Prints the activity on top and the texts on screen (a dialog's first), and saves a screenshot. */
        fun show(file: File) {
            println("Screen: " + top.javaClass.name)
            roots().reversed().flatMap { visibleTexts(it) }.forEach { println("  $it") }
            roots().flatMap { all(it) }.filterIsInstance<WebView>().filter { it.isShown }.forEach { web ->
                shadowOf(web).run { println("Web page: " + (lastLoadedUrl ?: lastLoadDataWithBaseURL?.let { it.baseUrl ?: "data:${it.mimeType}," +
                    it.data.replace(Regex("\\s+"), " ").take(80) })) }
            }
            val decor = top.window.decorView
            val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1),
                Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            roots().forEach { root ->
                canvas.save()
                canvas.translate((decor.width - root.width) / 2f, (decor.height - root.height) / 2f)
                root.draw(canvas)
                canvas.restore()
            }
            save(bitmap, file)
        }

        /** The window roots on screen, the activity's first, then a showing dialog's. */
        private fun roots(): List<View> = listOfNotNull(top.window.decorView,
            (ShadowDialog.getLatestDialog() as Dialog?)?.takeIf { it.isShowing }?.window?.decorView)
    }

    companion object {
        /**
         * Runs the app from its launcher for about [time] and returns the activity on top. A permission request is
         * answered as a user who allows it.
         */
        fun run(time: Duration): Activity = User(launch(null)).also { it.follow(time); it.settle() }.top

        /** Lets the app run on from the activity of [start] for about [time] and returns the activity on top. */
        fun follow(start: ActivityController<Activity>, time: Duration): Activity =
            User(start).also { it.follow(time) }.top

        /** Starts the app's process as Android does and launches its launcher activity, with [link] as its data. */
        fun launch(link: Uri?): ActivityController<Activity> {
            // As on a device, binding a service creates it and hands its onBind binder to the connection.
            System.setProperty("robolectric.bindRealServices", "true")
            // As on a device, an activity's context is tied to the display it shows on.
            System.setProperty("robolectric.createActivityContexts", "true")
            val app = RuntimeEnvironment.getApplication()
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: error("the manifest names no launcher activity")
            if (link != null) launch.setAction(Intent.ACTION_VIEW).setData(link).categories?.clear()
            return launchActivity(launch)
        }

        fun launchActivity(intent: Intent): ActivityController<Activity> {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            return Robolectric.buildActivity(type, intent).setup()
        }

        private fun onScreen(view: View): Boolean = view.isShown && view.getGlobalVisibleRect(Rect())

        private fun find(view: View, match: (View) -> Boolean): View? = when {
            view.visibility != View.VISIBLE -> null
            match(view) -> view
            view is ViewGroup -> (view.childCount - 1 downTo 0).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
            else -> null
        }

        /** The view and the visible views under it, in the order [find] looks (a group's last-drawn child first). */
        private fun all(view: View): List<View> = if (view.visibility != View.VISIBLE) emptyList()
            else listOf(view) + ((view as? ViewGroup)?.let { g -> (g.childCount - 1 downTo 0).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

        /** The texts of the views that show on screen. */
        fun visibleTexts(view: View): List<String> = when {
            view.visibility != View.VISIBLE || !view.getGlobalVisibleRect(Rect()) -> emptyList()
            view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
            view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
            else -> emptyList()
        }

        private fun save(bitmap: Bitmap, file: File) {
            file.parentFile?.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: " + file.path)
        }
    }
}
