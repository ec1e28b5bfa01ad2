/*
 * Takes a snapshot of a track's title, artist, image, preview and duration so it can be kept as a
 * favourite and serialised to disk; every other TrackType member returns a fixed blank, zero or
 * null value.
 */
package app.favourites2

import app.player3.PlaybackService
import com.renvolia.templateapp.core.tracks.TrackStatus
import com.renvolia.templateapp.core.tracks.TrackType
import java.io.Serializable

class FavouriteTrack(nowPlayingTrack: TrackType) : PlaybackService(), TrackType, Serializable {

    override val title: String? = nowPlayingTrack.title
    override val artist: String? = nowPlayingTrack.artist
    override val imageUrl: String? = nowPlayingTrack.imageUrl
    override val previewUrl: String? = nowPlayingTrack.previewUrl
    override val durationMs: Long = nowPlayingTrack.durationMs

    override val endTimeMs: Long
        get() = 0

    override val iTunesTrackUrl: String
        get() = ""

    override val links: MutableList<TrackType.Link>?
        get() = null

    override val startTimeMs: Long
        get() = 0

    override val startTimeStr: String
        get() = ""

    /**
     * Always HISTORY, whatever the source track's status was.
     */
    override val status: TrackStatus
        get() = TrackStatus.HISTORY

    override val time: String
        get() = ""

    override val type: String
        get() = ""
}
