package model

import android.graphics.Bitmap

/**
 * What one download notification shows. [largeImage] is filled in once the image has loaded.
 */
class DownloadNotificationDetail(
    val id: Int,
    val startTimeMs: Long,
    val largeImageUrl: String?,
    var largeImage: Bitmap?,
    val messageTitle: String?,
    val messageText: String?,
    val tickerText: String?,
    val progress: Int
)
