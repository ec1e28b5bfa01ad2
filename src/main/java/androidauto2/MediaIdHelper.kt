package androidauto2

/**
 * Reads the media ids MediaMetadataFactory gives playable items: the browse category id, a "/",
 * then "musicId|musicType".
 */
object MediaIdHelper {

    /**
     * The browse category and the music part; one part only for a browsable id.
     */
    fun extractBrowseCategoryFromMediaID(mediaId: String): List<String> = mediaId.split("/", limit = 2)

    fun extractMusicIDFromMediaID(mediaId: String): String? =
        extractBrowseCategoryFromMediaID(mediaId).getOrNull(1)?.substringBeforeLast("|")

    fun extractMusicTypeFromMediaID(mediaId: String): String? =
        extractBrowseCategoryFromMediaID(mediaId).getOrNull(1)?.let {
            if (it.contains("|")) it.substringAfterLast("|") else null
        }
}
