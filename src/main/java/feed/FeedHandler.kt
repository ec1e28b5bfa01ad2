package feed

/**
 * Parses what a provider fetched, and keeps the Last-Modified and ETag values of each cached
 * feed (keyed by the md5 of its url and version) for conditional requests.
 */
interface FeedHandler<DataType> {

    fun getModifiedDateFor(md5Url: String): String?

    fun setLastModifiedFor(md5Url: String, httpLastModified: String)

    fun getEtagFor(md5Url: String): String?

    fun setEtagFor(md5Url: String, eTag: String)

    fun onParseData(
        feedProviderResult: FeedProviderResult,
        handlerResult: FeedHandlerResult<DataType>
    ): FeedHandlerResult<DataType>?
}
