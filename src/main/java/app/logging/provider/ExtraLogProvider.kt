/*
 * Maps each LogProvider level straight onto the android.util.Log call of the same name, keeping
 * the tag. The Throwable overloads pass the throwable as Log's third argument, so its stack trace
 * is printed.
 */
package app.logging.provider

import android.util.Log
import logapi.LogProvider

/**
 * An additional log provider: every message AimLogger passes on goes to logcat, whatever the build
 * type and log level.
 */
class ExtraLogProvider : LogProvider {
    override fun d(tag: String, message: String) { Log.d(tag, message) }
    override fun e(tag: String, message: String) { Log.e(tag, message) }
    override fun i(tag: String, message: String) { Log.i(tag, message) }
    override fun v(tag: String, message: String) { Log.v(tag, message) }
    override fun w(tag: String, message: String) { Log.w(tag, message) }
    /**
     * Log takes the throwable after the message, the reverse of this interface's order.
     */
    override fun d(tag: String, t: Throwable, message: String) { Log.d(tag, message, t) }
    override fun e(tag: String, t: Throwable, message: String) { Log.e(tag, message, t) }
    override fun i(tag: String, t: Throwable, message: String) { Log.i(tag, message, t) }
    override fun v(tag: String, t: Throwable, message: String) { Log.v(tag, message, t) }
    override fun w(tag: String, t: Throwable, message: String) { Log.w(tag, message, t) }
}
