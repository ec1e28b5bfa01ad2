package feed

/**
 * What a [FeedProvider] fetches: the url, its bundled raw resource fallback (res, -1 for none)
 * and the request itself. The version is part of the cache key.
 */
abstract class BaseRequest(
    open var feedName: String,
    open var version: Int,
    open var url: String,
    open var res: Int,
    open var headerBuilder: HeaderBuilder,
    open var method: HttpMethod,
    open var postData: String?
)
