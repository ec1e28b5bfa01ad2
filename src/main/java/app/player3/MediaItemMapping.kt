/*
 * Builds a MediaItemData from an AdvertMedia and attaches one offline source that cannot seek,
 * built from two streams that both use the advert's media URI and MIME type.
 */
package app.player3

import app.advert.AdvertMedia

fun AdvertMedia.toService(
    id: String?,
    imageUrl: String?,
    title: String?,
    description: String?
): MediaItemData {
    // Only four arguments are passed, so the duration keeps its default of -1.
    val mediaItemData = MediaItemData(
        id,
        imageUrl,
        title,
        description
    )
    val autoStream1 = PlaybackService.OfflineSource.OnDemandStream(
        this.mediaUri?.toString(),
        this.mimeType
    )
    val autoStream2 = PlaybackService.OfflineSource.OnDemandStream(
        this.mediaUri?.toString(),
        this.mimeType
    )
    val auto = PlaybackService.OfflineSource(autoStream1, autoStream2)
        .apply {
            setCanSeek(false)
        }
    mediaItemData.addSource(auto)

    return mediaItemData
}
