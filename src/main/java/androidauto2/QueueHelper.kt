package androidauto2

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat

/**
 * The car's now-playing queue. A queue item's media id is its metadata's "musicId|musicType" and
 * its queue id is its position.
 */
object QueueHelper {

    /**
     * The queue the session shows and the browse id it was built from.
     */
    class NowPlayingQueue {
        var playingQueue: ArrayList<MediaSessionCompat.QueueItem>? = null
        var mediaId: String? = null
    }

    fun convertToQueue(metadataItems: Collection<MediaMetadataCompat>): ArrayList<MediaSessionCompat.QueueItem> {
        val queue = ArrayList<MediaSessionCompat.QueueItem>()
        metadataItems.forEachIndexed { index, metadata ->
            queue.add(MediaSessionCompat.QueueItem(metadata.description, index.toLong()))
        }
        return queue
    }

    /**
     * Index of the item with this queue id; the first item when none has it.
     */
    fun getMusicIndexOnQueue(queue: List<MediaSessionCompat.QueueItem>, queueId: Long): Int =
        queue.indexOfFirst { it.queueId == queueId }.coerceAtLeast(0)

    /**
     * Index of the item with this "musicId|musicType" media id; the first item when none has it.
     */
    fun getMusicIndexOnQueue(queue: List<MediaSessionCompat.QueueItem>, mediaId: String): Int =
        queue.indexOfFirst { it.description.mediaId == mediaId }.coerceAtLeast(0)

    fun isIndexPlayable(index: Int, queue: List<MediaSessionCompat.QueueItem>): Boolean =
        index >= 0 && index < queue.size
}
