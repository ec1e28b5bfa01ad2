package logapi

/**
 * An additional log output: it receives every message whatever the configured level.
 */
interface LogProvider {

    fun d(tag: String, message: String)

    fun e(tag: String, message: String)

    fun i(tag: String, message: String)

    fun v(tag: String, message: String)

    fun w(tag: String, message: String)

    fun d(tag: String, t: Throwable, message: String)

    fun e(tag: String, t: Throwable, message: String)

    fun i(tag: String, t: Throwable, message: String)

    fun v(tag: String, t: Throwable, message: String)

    fun w(tag: String, t: Throwable, message: String)
}
