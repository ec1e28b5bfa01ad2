package feed

import java.io.InputStream

/**
 * Fetches a feed as a stream. start() makes the request (blocking); inputStreamFromDisk gives the
 * local copy used by the disk side of a [CachePolicy].
 */
abstract class FeedProvider<ConfigType : BaseRequest>(open var feedConfig: ConfigType) {

    abstract val feedName: String

    abstract var config: ConfigType

    abstract val inputStreamFromDisk: InputStream?

    abstract fun start(feedHandler: FeedHandler<*>): FeedProviderResult

    abstract fun release()

    abstract fun newInstance(providerConfig: ConfigType): FeedProvider<ConfigType>
}
