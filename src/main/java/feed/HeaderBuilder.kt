package feed

/**
 * Builds the request headers of a feed: fixed User-Agent, Basic authorization and Content-Type,
 * plus any headers added by name.
 */
abstract class HeaderBuilder(
    open var userAgent: String?,
    open var basicAuthUsername: String?,
    open var basicAuthPassword: String?,
    open var contentType: String?
) {
    abstract fun addHeader(key: String, value: String, strip: Boolean = false)

    abstract fun removeHeader(key: String, strip: Boolean = false)

    abstract fun build(): HashMap<String, String>
}
