/*
 * Sends log calls to a list of extra providers and, in debug builds, to Android Log, and can copy
 * this process's logcat output into rotating cache files. Each level method formats the tag and
 * message parts into one string. It passes that string to every extra provider under the tag
 * "AIM". It writes the string to Log only when the configured level allows. init swaps in a new
 * LogConfig, and providers added before that stay in the old config's list.
 */
package app.logging

import android.content.Context
import android.net.Uri
import android.os.Process
import android.util.Log
import androidx.core.content.FileProvider
import app.core.res.DebugManager
import logapi.LogLevel
import logapi.LogProvider
import logapi.Logger
import java.io.File

object AimLogger : Logger {

    /**
     * Until init replaces it, calls read the shared default; its cache log flag is true, but the
     * cache log starts only from init.
     */
    private var config: LogConfig = LogConfig.defaultConfig

    /**
     * Removes the main file and the two rotated copies that startCacheLog's logcat options
     * produce; returns at once when no context is available.
     */
    private fun deleteCacheLogFiles() {
        val context = DebugManager.contextOrNull ?: return
        File(context.cacheDir, "app_log.txt").delete()
        File(context.cacheDir, "app_log.txt.1").delete()
        File(context.cacheDir, "app_log.txt.2").delete()
    }

    /**
     * Puts the tag first and joins the parts with ": ". For example, tag "Net" with "GET" and
     * "200" gives "Net : GET: 200", and no parts gives "Net : ".
     */
    private fun formatMessage(tag: String, vararg message: String) =
        "$tag : " + message.joinToString(": ")

    // writes this process's logcat output to a rotating file in the cache directory
    private fun startCacheLog() {
        // Old files are removed first so that the log holds only this run's output.
        deleteCacheLogFiles()
        val log = File(DebugManager.contextOrNull?.cacheDir, "app_log.txt")
        // -f names the output file, -r rotates it at 1024 KB, -n keeps 2 rotated files
        // (app_log.txt.1 and .2), and --pid limits output to this process.
        val cmd = arrayOf(
            "logcat", "-f", log.absolutePath, "-r", "1024", "-n", "2", "--pid",
            ""+ Process.myPid()
        )
        // exec throws IOException if logcat cannot start, and that propagates out of init; the
        // returned Process is not stored.
        Runtime.getRuntime().exec(cmd)
        i("Log", "Cache log started")
    }

    /**
     * The contains check uses equals, so a provider already in the list is not added again and
     * receives each message once.
     */
    override fun addAditionalProvider(provider: LogProvider) {
        if (config.additionalLogProviders.contains(provider))
            return
        config.additionalLogProviders.add(provider)
    }

    /**
     * Providers get every message whatever the level, so the caller's tag survives only inside the
     * formatted text.
     */
    override fun d(tag: String, vararg message: String) =
        formatMessage(tag, *message).let { msg ->

            config.additionalLogProviders.forEach { provider ->
                provider.d("AIM", msg)
            }

            // A call reaches Log only when the configured level's value is at most this call's
            // level value, and only in debug builds.
            if (config.logLevelDefaultProvider.value <= LogLevel.DEBUG.value) {
                if (BuildConfig.DEBUG)
                    Log.d(tag, msg)
            }
        }

    override fun e(tag: String, vararg message: String) =
        formatMessage(tag, *message).let { msg ->

            config.additionalLogProviders.forEach { provider ->
                provider.e("AIM", msg)
            }

            if (config.logLevelDefaultProvider.value <= LogLevel.ERROR.value) {
                if (BuildConfig.DEBUG)
                    Log.e(tag, msg)
            }
        }

    /**
     * Returns content URIs for the cache log files that exist, in the order app_log.txt, .1, .2,
     * or an empty list when no context is available.
     */
    fun getLogFileUris(): ArrayList<Uri> {
        val uris = arrayListOf<Uri>();
        val context = DebugManager.contextOrNull
        if (context != null) {
            for (i in 0..2) {
                // An i of 0 gives no suffix, 1 gives ".1" and 2 gives ".2", matching the rotated
                // names.
                val postFix = if (i > 0) ".$i" else ""
                val uri = FileProvider.getUriForFile(
                    context,
                    context.packageName + ".debug.InitProvider",
                    File(context.cacheDir, "app_log.txt$postFix")
                )
                if (File(DebugManager.contextOrNull?.cacheDir, "app_log.txt$postFix").exists()) uris.add(uri)
            }
        }

        return uris
    }

    override fun i(tag: String, vararg message: String)=
        formatMessage(tag, *message).let { msg ->

            config.additionalLogProviders.forEach { provider ->
                provider.i("AIM", msg)
            }

            if (config.logLevelDefaultProvider.value <= LogLevel.INFO.value) {
                if (BuildConfig.DEBUG)
                    Log.i(tag, msg)
            }
        }

    /**
     * Replaces the whole config, including its level and provider list, and starts the cache log
     * only when enableCacheLog is set.
     */
    fun init(logConfig: LogConfig) {
        logConfig.also { configuration ->
            config = configuration
            if (config.enableCacheLog) {
                startCacheLog()
            }
        }
    }

    /**
     * Removing a provider that is not in the list has no effect.
     */
    override fun removeAdditionalProvider(provider: LogProvider) {
        config.additionalLogProviders.remove(provider)
    }

    override fun v(tag: String, vararg message: String)=
        formatMessage(tag, *message).let { msg ->

            config.additionalLogProviders.forEach { provider ->
                provider.v("AIM", msg)
            }

            if (config.logLevelDefaultProvider.value <= LogLevel.VERBOSE.value) {
                if (BuildConfig.DEBUG)
                    Log.v(tag, msg)
            }
        }

    override fun w(tag: String, vararg message: String)=
        formatMessage(tag, *message).let { msg ->

            config.additionalLogProviders.forEach { provider ->
                provider.w("AIM", msg)
            }

            if (config.logLevelDefaultProvider.value <= LogLevel.WARNING.value) {
                if (BuildConfig.DEBUG)
                    Log.w(tag, msg)
            }
        }

    /**
     * The Throwable overloads follow the same rules and pass t to each provider and to Log along
     * with the message.
     */
    override fun d(tag: String, t: Throwable, vararg message: String)=
        formatMessage(tag, *message).let { msg ->

            config.additionalLogProviders.forEach { provider ->
                provider.d("AIM", t, msg)
            }

            if (config.logLevelDefaultProvider.value <= LogLevel.DEBUG.value) {
                if (BuildConfig.DEBUG)
                    Log.d(tag, msg, t)
            }
        }

    override fun e(tag: String, t: Throwable, vararg message: String) =
        formatMessage(tag, *message).let { msg ->

            config.additionalLogProviders.forEach { provider ->
                provider.e("AIM", t, msg)
            }

            if (config.logLevelDefaultProvider.value <= LogLevel.ERROR.value) {
                if (BuildConfig.DEBUG)
                    Log.e(tag, msg, t)
            }
        }

    override fun i(tag: String, t: Throwable, vararg message: String) =
        formatMessage(tag, *message).let { msg ->

            config.additionalLogProviders.forEach { provider ->
                provider.i("AIM", t, msg)
            }

            if (config.logLevelDefaultProvider.value <= LogLevel.INFO.value) {
                if (BuildConfig.DEBUG)
                    Log.i(tag, msg, t)
            }
        }

    override fun v(tag: String, t: Throwable, vararg message: String)=
        formatMessage(tag, *message).let { msg ->

            config.additionalLogProviders.forEach { provider ->
                provider.v("AIM", t, msg)
            }

            if (config.logLevelDefaultProvider.value <= LogLevel.VERBOSE.value) {
                if (BuildConfig.DEBUG)
                    Log.v(tag, msg, t)
            }
        }

    override fun w(tag: String, t: Throwable, vararg message: String)=
        formatMessage(tag, *message).let { msg ->

            config.additionalLogProviders.forEach { provider ->
                provider.w("AIM", t, msg)
            }

            if (config.logLevelDefaultProvider.value <= LogLevel.WARNING.value) {
                if (BuildConfig.DEBUG)
                    Log.w(tag, msg, t)
            }
        }

}
