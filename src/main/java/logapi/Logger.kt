package logapi

/**
 * A logger back end (AimLogger): the message parts are joined into one line under the tag.
 */
interface Logger {

    fun addAditionalProvider(provider: LogProvider)

    fun removeAdditionalProvider(provider: LogProvider)

    fun d(tag: String, vararg message: String)

    fun e(tag: String, vararg message: String)

    fun i(tag: String, vararg message: String)

    fun v(tag: String, vararg message: String)

    fun w(tag: String, vararg message: String)

    fun d(tag: String, t: Throwable, vararg message: String)

    fun e(tag: String, t: Throwable, vararg message: String)

    fun i(tag: String, t: Throwable, vararg message: String)

    fun v(tag: String, t: Throwable, vararg message: String)

    fun w(tag: String, t: Throwable, vararg message: String)
}
