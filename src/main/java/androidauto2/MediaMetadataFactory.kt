package androidauto2

import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat

/**
 * Builds the metadata and media items the car's media browser shows. A metadata item's media id is
 * "musicId|musicType"; a playable item's media id is its parent (browse category) id, a "/", then
 * that metadata media id.
 */
object MediaMetadataFactory {
    const val MUSIC_TYPE_LIVE = "live"
    const val MUSIC_TYPE_OD = "od"

    fun createMediaMetaData(
        mediaId: String,
        description: String,
        duration: Long,
        imageUrl: String?,
        title: String?
    ): MediaMetadataCompat {
        return MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, mediaId)
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
            .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, title)
            .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, description)
            .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, imageUrl)
            .putString(MediaMetadataCompat.METADATA_KEY_ART_URI, imageUrl)
            .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration)
            .build()
    }

    /**
     * Returns null when the metadata has no media id.
     */
    fun createPlayableItem(metadata: MediaMetadataCompat, parentId: String): MediaBrowserCompat.MediaItem? {
        val description = metadata.description
        val musicId = description.mediaId ?: return null
        return MediaBrowserCompat.MediaItem(
            MediaDescriptionCompat.Builder()
                .setMediaId("$parentId/$musicId")
                .setTitle(description.title)
                .setSubtitle(description.subtitle)
                .setIconUri(description.iconUri)
                .build(),
            MediaBrowserCompat.MediaItem.FLAG_PLAYABLE
        )
    }

    fun createPlayableItemsList(
        metadataMap: Map<String, MediaMetadataCompat>,
        parentId: String
    ): List<MediaBrowserCompat.MediaItem> {
        return metadataMap.values.mapNotNull { createPlayableItem(it, parentId) }
    }
}
