package feed

/**
 * The parsed outcome of a feed load, sent to subscribers. One instance is reused for every load
 * of a feed; successful is null while a load is in progress.
 */
class FeedHandlerResult<DataType> {
    var data: DataType? = null
    var successful: Boolean? = null
    var exception: Throwable? = null
    var responseCode: Int? = null
    var responseHeaders: Map<String, String>? = null
    var httpServerOffset: Long = 0L
    var httpServerTime: Long? = null

    fun clear() {
        data = null
        successful = null
        exception = null
        responseCode = null
        responseHeaders = null
        httpServerOffset = 0L
        httpServerTime = null
    }
}
