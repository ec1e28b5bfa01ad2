package feed

/**
 * The order in which a [FeedLoader] asks its provider for the network copy and the disk copy
 * (download cache, then bundled raw resource) of a feed.
 */
enum class CachePolicy {
    NETWORK_FALLBACK_TO_DISK,
    DISK_THEN_NETWORK,
    NETWORK_ONLY,
    DISK_ONLY
}
