package feed

import com.renvolia.framework.base.resource.AIMBundledResourceDescriptor

/**
 * How a [FeedLoader] loads: its provider, the cache policy, the bundled copy's descriptor (its
 * Last-Modified/ETag seed the conditional request), the reload interval (-1 loads once) and how
 * many retries a failed network load gets.
 */
class FeedConfig(
    feedProvider: FeedProvider<*>,
    cachePolicy: CachePolicy = CachePolicy.NETWORK_FALLBACK_TO_DISK,
    bundledDescriptor: AIMBundledResourceDescriptor? = null
) {
    var provider: FeedProvider<*> = feedProvider
    var loadingStrategy: CachePolicy = cachePolicy
    var bundledResourceDescriptor: AIMBundledResourceDescriptor? = bundledDescriptor
    var updateIntervalMs: Long = -1L
    var maxLoadErrors: Int = 2
}
