package feed

import java.io.InputStream

/**
 * What one provider run gave: the stream to parse (network body, cache file or raw resource)
 * and the response details. successful stays null until the provider decides.
 */
class FeedProviderResult(
    var successful: Boolean? = null,
    var exception: Throwable? = null
) {
    var inputStream: InputStream? = null
    var responseCode: Int? = null
    var responseHeaders: Map<String, String>? = null

    // Device clock minus server clock in ms, 0 when unknown
    var httpServerOffset: Long = 0L
    var httpServerTime: Long? = null
}
