package logging

import app.logconfig.LogConfig
import logapi.LogLevel

/**
 * Static logging facade. The tag may be any object: a String is used as is, anything else by its
 * class name. The message parts go on to the back end set in LogConfig, which joins them.
 */
object Logger {

    fun d(tag: Any, vararg message: String) {
        LogConfig.logger?.d(getLogFriendlyName(tag), *message)
    }

    fun e(tag: Any, vararg message: String) {
        LogConfig.logger?.e(getLogFriendlyName(tag), *message)
    }

    fun i(tag: Any, vararg message: String) {
        LogConfig.logger?.i(getLogFriendlyName(tag), *message)
    }

    fun v(tag: Any, vararg message: String) {
        LogConfig.logger?.v(getLogFriendlyName(tag), *message)
    }

    fun w(tag: Any, vararg message: String) {
        LogConfig.logger?.w(getLogFriendlyName(tag), *message)
    }

    fun d(tag: Any, error: Throwable, vararg message: String) {
        LogConfig.logger?.d(getLogFriendlyName(tag), error, *message)
    }

    fun e(tag: Any, error: Throwable, vararg message: String) {
        LogConfig.logger?.e(getLogFriendlyName(tag), error, *message)
    }

    fun i(tag: Any, error: Throwable, vararg message: String) {
        LogConfig.logger?.i(getLogFriendlyName(tag), error, *message)
    }

    fun v(tag: Any, error: Throwable, vararg message: String) {
        LogConfig.logger?.v(getLogFriendlyName(tag), error, *message)
    }

    fun w(tag: Any, error: Throwable, vararg message: String) {
        LogConfig.logger?.w(getLogFriendlyName(tag), error, *message)
    }

    // For calls that name one message (message = "..."): Kotlin passes no single element to a
    // vararg by name.
    fun d(tag: Any, message: String) = d(tag, *arrayOf(message))

    fun e(tag: Any, message: String) = e(tag, *arrayOf(message))

    fun i(tag: Any, message: String) = i(tag, *arrayOf(message))

    fun e(tag: Any, error: Throwable, message: String) = e(tag, error, *arrayOf(message))

    fun w(tag: Any, error: Throwable, message: String) = w(tag, error, *arrayOf(message))

    fun debug(tag: Any, vararg message: String) = d(tag, *message)

    fun info(tag: Any, vararg message: String) = i(tag, *message)

    fun log(level: LogLevel, tag: Any, vararg message: String) = when (level) {
        LogLevel.VERBOSE -> v(tag, *message)
        LogLevel.DEBUG -> d(tag, *message)
        LogLevel.INFO -> i(tag, *message)
        LogLevel.WARNING -> w(tag, *message)
        LogLevel.ERROR -> e(tag, *message)
        LogLevel.NONE -> Unit
    }

    /**
     * The class's simple name ("HomeFragment"), or the full name for an anonymous class.
     */
    fun getLogFriendlyName(obj: Any): String =
        obj as? String ?: obj.javaClass.simpleName.ifEmpty { obj.javaClass.name }
}

// The receiver is the tag.
fun Any.logD(vararg message: String) = Logger.d(this, *message)

fun Any.logW(error: Throwable, vararg message: String) = Logger.w(this, error, *message)

fun Any.loge(msg: String) = Logger.e(this, msg)
