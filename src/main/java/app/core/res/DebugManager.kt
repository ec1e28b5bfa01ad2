/*
 * Singleton that wires up debug tooling: init reads logging flags from BuildConfig, starts the
 * logger, prepares an accelerometer shake detector and registers for activity callbacks. A resumed
 * activity starts shake listening and becomes the weakly held current activity, and a pause stops
 * listening. A shake at or past the configured count opens the debug dialog. sendLog and
 * sendLogWithScreenshot email build info, device details, log files and an optional screenshot.
 * Assigning config after init starts Stetho once, on dev or debug builds, and init must run before
 * anything reads contextOrNull.
 */
package app.core.res

import android.app.Activity
import android.app.Application
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import app.buildinfo.getBuildConfigBooleanValue
import app.buildinfo.getBuildConfigIntValue
import app.buildinfo.getBuildConfigStringValue
import app.buildinfo.getVersionCode
import app.buildinfo.getVersionName
import app.config.ConfigHolder
import app.core.AppGlobals
import app.deviceinfo.BuildInfo
import app.deviceinfo.DeviceInfo
import app.lifecycle4.ActivityLifecycleListener
import logging.Logger
import app.logging.AimLogger
import app.logging.LogConfig
import logapi.LogLevel
import app.screenshot.ScreenshotCapture
import app.shake.ShakeDetector
import app.share.EmailIntent
import app.ui.contract.DebugDialogFragment
import com.facebook.stetho.Stetho
import com.facebook.stetho.dumpapp.DumperPlugin
import britetor.BuildInfoCommand
import britetor.BriteTorAdapter
import app.resources.StringIds as StringRes
import java.lang.ref.WeakReference
import java.util.Locale

object DebugManager : ConfigHolder<DebugConfig>(),
                      ShakeDetector.OnShakeListener,
                      DebugDialogFragment.DebugDialogListener,
                      ActivityLifecycleListener {

    /**
     * Set once Stetho has started; after that, later config assignments skip initStetho.
     */
    private var stethoInitialized = false
    private var sensorManager: SensorManager? = null
    private var accelerometer: Sensor? = null
    private var shakeDetector: ShakeDetector? = null
    /**
     * Read from BuildConfig SEND_DEBUG_ON_SHAKE in init; while false, shakes never open the debug
     * menu.
     */
    private var sendDebugOnShake = false
    lateinit var context: WeakReference<Context>
    private var currentActivity: WeakReference<Activity>? = null
    /**
     * Set by showDebugMenu and cleared on cancel or dismiss, so a later shake can open another
     * dialog.
     */
    private var debugDialog:DebugDialogFragment? = null

    override var config: DebugConfig = DebugConfig.defaultConfig
        set(value) {
            field = value
            // Stetho starts only if init already stored a context that is still alive, so init
            // must run before config is assigned.
            if (::context.isInitialized) contextOrNull?.let { initStetho(it, value) }
        }

    val contextOrNull: Context?
        get() = context.get()

    /**
     * Collects the device and display details for a debug report.
     */
    private fun createDeviceInfo(context: Context): DeviceInfo {
        val manufacturer = Build.MANUFACTURER
        val brand = Build.BRAND
        val model = Build.MODEL
        val version = Build.VERSION.SDK_INT.toString()

        val displayMetrics = context.resources.displayMetrics
        val screenHeight = displayMetrics.heightPixels
        val screenWidth = displayMetrics.widthPixels

        // Diagonal screen size in inches.
        var screenSize = 0.0
        try {
            // Inches are pixels divided by dpi; 1080 by 2160 px at 400 dpi gives 2.7 and 5.4, and
            // sqrt(7.29 + 29.16) rounds to 6.04.
            val x = Math.pow((screenWidth / displayMetrics.xdpi).toDouble(), 2.0)
            val y = Math.pow((screenHeight / displayMetrics.ydpi).toDouble(), 2.0)
            screenSize = String.format(Locale.US, "%.2f", Math.sqrt(x + y)).toDouble()
        } catch (e: NumberFormatException) {
            Logger.w(this, e)
        }

        var screenDensity = 0
        try {
            // Density times DENSITY_DEFAULT (160) gives dpi; a density of 2.625 yields 420.
            screenDensity = (displayMetrics.density * DisplayMetrics.DENSITY_DEFAULT).toInt()
        } catch (e: NumberFormatException) {
            Logger.w(this, e)
        }

        // Reported in decimal megabytes by integer division, so 268435456 bytes shows as 268 MB.
        val maxMemory = Runtime.getRuntime().maxMemory()

        return DeviceInfo(
            manufacturer,
            brand,
            model,
            version,
            "$screenHeight * $screenWidth pixels",
            "$screenSize inches",
            "$screenDensity dpi",
            "${maxMemory / 1000000} MB"
        )
    }

    /**
     * Uses the configured subject when set, otherwise the log_file string followed by the package
     * name.
     */
    private fun buildEmailSubject(context: Context) =
        config.debugEmailSubject ?: "${context.getString(StringRes.log_file)} ${context.packageName}"

    private fun initStetho(context: Context, config: DebugConfig) {
        if (stethoInitialized) {
            // Already initialized this object.
            return
        }

        // Only enable Stetho for 'dev' or 'debug' build types.
        if (getBuildInfo(context).buildType == "dev" || getBuildInfo(context).buildType == "debug") {
            // The provider uses the config passed in here, so later reassignments of config do not
            // change the dump plugins.
            val builder = Stetho.newInitializerBuilder(context)
                .enableDumpapp {
                    createDumperPlugins(context, config)
                }
            Stetho.initialize(builder.build())
            // Set only on dev or debug builds, so other build types repeat the check on every
            // config assignment.
            stethoInitialized = true
        }
    }

    private fun createDumperPlugins(context: Context, config: DebugConfig): Iterable<DumperPlugin> =
        Stetho.DefaultDumperPluginsBuilder(context).apply {
            // The build info command always comes first, then one adapter per configured
            // DumpCommand.
            provide(BriteTorAdapter(BuildInfoCommand()))
            config.plugins.forEach {
                provide(BriteTorAdapter(it))
            }
        }.finish()

    /**
     * Prompts an intent for use to email themselves a copy of the logs.
     */
    private fun sendDebugEmail(context: Context, debugEmailRecipients: Array<String>, subject: String, screenshotUri: Uri? = null) {
        // The body is the build info, a blank line, then the device details; a screenshot, if
        // given, is attached after the log files.
        var message = "${getBuildInfo(context)}\n"
        createDeviceInfo(context)?.let {
            message += "\n$it"
        }
        val logFileUris = AimLogger.getLogFileUris()
        screenshotUri?.let {
            logFileUris.add(it)
        }
        EmailIntent(debugEmailRecipients, subject, message, logFileUris).send(context)
    }

    fun getBuildInfo(context: Context): BuildInfo {
        val versionName = context.getVersionName()
        val versionCode = context.getVersionCode()
        // A missing BUILD_TYPE becomes unknown, which initStetho treats as neither dev nor debug.
        val buildType = context.getBuildConfigStringValue("BUILD_TYPE") ?: "unknown"
        return BuildInfo(versionName, versionCode, buildType)
    }

    fun init(context: Context) {
        this.context = WeakReference(context)

        // The two flags read below default to false when BuildConfig does not provide them.
        val logLevel = LogLevel.getLevel(contextOrNull.getBuildConfigIntValue("LOG_LEVEL"))

        // Check if the BuildConfig has CACHE_LOGS set. Otherwise, assume false.
        val cacheLogs: Boolean = contextOrNull.getBuildConfigBooleanValue("CACHE_LOGS") ?: false

        sendDebugOnShake = contextOrNull.getBuildConfigBooleanValue("SEND_DEBUG_ON_SHAKE")
            ?: false

        AimLogger.init(
            LogConfig(
                logLevel,
                cacheLogs
            )
        )

        AppGlobals.logger = AimLogger

        sensorManager = (context.getSystemService(Context.SENSOR_SERVICE) as SensorManager).apply {
            accelerometer = getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        }
        
        // The detector reports to onShake, but gets sensor data only between an activity's resume
        // and pause.
        shakeDetector = ShakeDetector().apply {
            addOnShakeListener(this@DebugManager)
        }

        // Activity callbacks need an Application context; any other context fails the cast, the
        // trace is printed, and neither shake listening nor currentActivity tracking ever starts.
        try {
            (contextOrNull!! as Application).registerActivityLifecycleCallbacks(this)
        } catch (e:ClassCastException) {
            e.printStackTrace()
        }

        Logger.d(this, createDeviceInfo(context).toString())
    }

    /**
     * True only if is_aim_tester was stored as true; false when no context is available.
     */
    val isAimTester: Boolean get() {
        contextOrNull?.let { context ->
            return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("is_aim_tester", false)
        }
        return false
    }

    /****
     * ActivityLifecycleListener
     ****/

    override fun onActivityPaused(activity: Activity) {
        // Stops sensor updates when an activity pauses, so shakes are not counted while the app is
        // in the background.
        sensorManager?.unregisterListener(shakeDetector)
    }

    override fun onActivityResumed(activity: Activity) {
        sensorManager?.registerListener(
            shakeDetector,
            accelerometer,
            SensorManager.SENSOR_DELAY_UI
        )
        currentActivity = null
        // The last resumed activity hosts the debug dialog and is the screenshot source.
        currentActivity = WeakReference(activity)
    }

    /****
     * DebugDialogFragment.DebugDialogListener
     ****/
    override fun onDebugDialogCancel() {
        // Drops the listener and the reference so the next shake can open a fresh dialog.
        debugDialog?.setListener(null)
        debugDialog = null
    }

    override fun onDebugDialogDismissed() {
        // Same cleanup as cancel, so a dismissed dialog does not block the next shake.
        debugDialog?.setListener(null)
        debugDialog = null
    }

    /****
     * ShakeDetector.OnShakeListener
     ****/

    override fun onShake(count: Int) {
        // With the default trigger count of 2, a callback with count 1 is ignored.
        if (count < config.shakeTriggerCount || !sendDebugOnShake) {
            return
        }

        currentActivity?.get()?.let {
            // Only AppCompatActivity is handled because showDebugMenu needs its
            // supportFragmentManager.
            if (it is AppCompatActivity) {
                var isShowing = false
                debugDialog?.dialog?.let { dialog ->
                    isShowing = dialog.isShowing
                }
                // Skips opening while the tracked dialog is visible, so repeated shakes do not
                // stack menus.
                if (!isShowing) {
                    showDebugMenu(it)
                }
            }
        }
    }

    fun sendLog() {
        contextOrNull?.let {
            sendDebugEmail(it, config.debugEmailRecipients, buildEmailSubject(it))
        }
    }

    fun sendLogWithScreenshot() {
        currentActivity?.get()?.let {
            // Captures the whole window through the decor view's root; does nothing if no activity
            // has resumed or it was collected.
            sendLogWithScreenshot(it.window.decorView.rootView)
        }
    }

    fun setIsAimTester(value: Boolean) {
        // commit writes synchronously, so the value is stored before this returns.
        contextOrNull?.let { context ->
            PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putBoolean("is_aim_tester", value)
                .commit()
        }
    }

    fun showDebugMenu(activity: AppCompatActivity) {
        val ft = activity.supportFragmentManager.beginTransaction()
        // An earlier dialog under the same tag is removed in the same transaction before the new
        // one is shown.
        val existingDebugDialog = activity.supportFragmentManager.findFragmentByTag(
            "debug_dialog")
        if (existingDebugDialog != null) {
            ft.remove(existingDebugDialog)
        }
        ft.addToBackStack(null)
        debugDialog = DebugDialogFragment().apply {
            setListener(this@DebugManager)
        }
        debugDialog?.show(ft, "debug_dialog")
    }

    fun startCheckingForAppUpdates() {
        contextOrNull?.let {
            val buildType = it.getBuildConfigStringValue("BUILD_TYPE")
            // BUILD_TYPE may be null here; without an appUpdater nothing happens, and the
            // completion callback is empty.
            config.appUpdater?.beginCheckingForUpdates(it, buildType, null) {}
        }
    }

    /**
     * Captures a screenshot of the provided view and then launches the user's mail client with the
     * screenshot and any log files (if applicable) attached.
     *
     * @param view The view to take a screenshot of.
     */
    fun sendLogWithScreenshot(view: View) {
        contextOrNull?.let { context ->
            val bitmap = ScreenshotCapture.takeScreenshotOfRootView(view)
            // If the capture fails, uri stays null and the email carries logs only.
            val uri = bitmap?.let {
                ScreenshotCapture.storeScreenshot(context, it, "screenshot.png")
            }
            sendDebugEmail(context, config.debugEmailRecipients, buildEmailSubject(context), uri)
        }
    }
}
