/*
 * Mutable holder for one feed entry, filled in field by field by YouTubeFeedParser.
 */
package app.youtube

class YouTubeItem2 {
    var title: String? = null
    var description: String? = null
    var content: String? = null
    var pubDate: String? = null
    var pubDateTimeMs = 0L
    var link: String? = null
    var guid: String? = null
    var duration: Long? = null
    var imageUrl: String? = null
    var thumbnailUrl: String? = null
    var contentUrl: String? = null

    /**
     * Starts at -1 so that the first image's area, even 0, counts as larger.
     */
    var imageSize: Long = -1
    var thumbnailSize: Long = -1
}
