/*
 * Collects request headers in a map, optionally removing non-ASCII characters from keys and
 * values. build adds User-Agent, Basic Authorization and Content-Type from the properties when
 * they are set.
 */
package feed.http

import feed.HeaderBuilder
import okhttp3.Credentials

class HttpHeaderBuilder
    constructor(
        override var userAgent: String? = System.getProperty("http.agent"),
        override var basicAuthUsername: String? = null,
        override var basicAuthPassword: String? = null,
        override var contentType: String? = null) : HeaderBuilder(userAgent, basicAuthUsername, basicAuthPassword, contentType) {

    private val headers = HashMap<String, String>()
    override fun addHeader(key: String, value: String, strip: Boolean) {
        if (strip) {
            headers[key.replace("[^\\x00-\\x7F]".toRegex(), "")] = value.replace(
                    "[^\\x00-\\x7F]".toRegex(), "")
        } else {
            headers[key] = value
        }
    }

    override fun removeHeader(key: String, strip: Boolean) {
        if (strip) {
            headers.remove(key.replace("[^\\x00-\\x7F]".toRegex(), ""))
        } else {
            headers.remove(key)
        }
    }

    // Returns the same mutable map on every call, so callers' changes persist. The fixed headers
    // overwrite same-named entries from addHeader, and Authorization is added only when both
    // username and password are set.
    override fun build(): HashMap<String, String> {
        if (userAgent != null) {
            headers["User-Agent"] = userAgent!!
        }
        if (basicAuthPassword != null && basicAuthUsername != null) {
            headers["Authorization"] = Credentials.basic(basicAuthUsername!!, basicAuthPassword!!)
        }
        if (contentType != null) {
            headers["Content-Type"] = contentType!!
        }
        return headers
    }
}
