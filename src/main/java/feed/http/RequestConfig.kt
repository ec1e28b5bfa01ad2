/*
 * Describes one feed request: the name, URL, headers, method, version and body are passed up to
 * BaseRequest, and the transport settings are added here. These settings are four millisecond
 * timeouts (10,000 each by default), optional interceptors, caching, If-Modified-Since use,
 * redirect following and host type.
 */
package feed.http

import okhttp3.Interceptor
import feed.BaseRequest
import feed.HeaderBuilder
import feed.HttpMethod

class RequestConfig(
    override var feedName: String = "Unknown Feed",
    override var url: String = "",
    override var res: Int = -1,
    override var headerBuilder: HeaderBuilder = HttpHeaderBuilder(),
    override var method: HttpMethod = HttpMethod.GET,
    var timeoutConnectMs: Long = 10_000L,
    var timeoutWriteMs: Long = 10_000L,
    var timeoutReadMs: Long = 10_000L,
    var timeoutLoadMs: Long = 10_000L,
    var interceptors: List<Interceptor>? = null,
    override var version: Int = 0,
    var useIfModifiedSinceHeader: Boolean = true,
    var cache: Boolean = true,
    override var postData: String? = null,
    var hostType: String? = null,
    var followRedirects: Boolean = true,
    var includeAppMetaDataInHeader: Boolean = false
) : BaseRequest(
    feedName, version, url, res, headerBuilder, method, postData
) {
    companion object {
        /**
         * One mutable instance built from all the defaults and shared by every caller, so
         * reassigning or mutating it affects all readers.
         */
        var defaultConfig =
            RequestConfig()
    }
}
