/*
 * Settings for a stream track feed: a delay and whether to sync on stream metadata.
 */
package app.tracks2

interface StreamTrackSettings {

    val streamTrackFeedDelay: Long

    fun syncOnStreamMetaData(): Boolean

}
