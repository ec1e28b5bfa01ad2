package rss

/**
 * One RSS item: its text, its media (enclosure or media:content) and images, and its media:group.
 * duration is in seconds.
 */
class RssItem {
    var guid: String? = null
    var link: String? = null
    var title: String? = null
    var author: String? = null
    var description: String? = null
    var pubDate: String? = null
    var pubDateTimeMs = 0L
    var imageUrl: String? = null
    var thumbnailUrl: String? = null
    var duration: Int? = null
    var mediaUrl: String? = null
    var mimeType: String? = null
    var group: RssMediaGroup? = null
}

/**
 * A media:group: its media:content items, and the one marked isDefault.
 */
class RssMediaGroup {
    val items = mutableListOf<RssMediaGroupItem>()
    var default: RssMediaGroupItem? = null
}

/**
 * One media:content of a media:group.
 */
class RssMediaGroupItem {
    var mediaUrl: String? = null
    var mimeType: String? = null
    var medium: String? = null
    var title: String? = null
    var thumbnailUrl: String? = null

    enum class Type { IMAGE, AUDIO, VIDEO, UNKNOWN }

    /**
     * From the media:content medium, else from the top-level type of its MIME type.
     */
    val type: Type
        get() = when (medium ?: mimeType?.substringBefore('/')) {
            "image" -> Type.IMAGE
            "audio" -> Type.AUDIO
            "video" -> Type.VIDEO
            else -> Type.UNKNOWN
        }
}
