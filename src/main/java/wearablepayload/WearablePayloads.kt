package wearablepayload

import com.renvolia.framework.player.Player
import media.playback.AudioEvent
import media.playback.NotificationDetail
import media.playback.PlaybackItem

/**
 * The kinds of player message sent between phone and watch inside a DataMessage; the id travels
 * as the DataMessage's messageId.
 */
enum class WearableMessageType(val id: Int) {
    PLAY(1), STOP(2), PAUSE(3),
    NOW_PLAYING(4), NOW_PLAYING_REQ(5),
    PLAYBACK_STATE(6), PLAYBACK_STATE_REQ(7),
    PLAYLIST(8), PLAYLIST_REQ(9);

    companion object {
        /** The type with this id, or null for an id no type has. */
        fun typeFor(id: Int): WearableMessageType? = values().firstOrNull { it.id == id }
    }
}

/** What the now-playing notification shows, in a form the watch can read. */
data class NowPlayingPayload(
    val title: String?,
    val text: String?,
    val subText: String?,
    val imageUrl: String?,
    val imageErrorUrl: String?
)

data class PlaybackStatePayload(
    val playbackState: AudioEvent.PlaybackState,
    val positionMs: Long,
    val playbackSpeed: Float,
    val canSkipNext: Boolean,
    val canSkipPrevious: Boolean,
    val canPause: Boolean
)

/** The item to play; the phone plays it from its playlist when it is in there. */
data class PlayPayload(val service: PlaybackItem)

data class PlaylistPayload(
    val playlist: List<PlaybackItem>?,
    val currentServiceIdx: Int,
    val currentService: PlaybackItem?
)

fun NotificationDetail.toNowPlayingWearablePayload() =
    NowPlayingPayload(messageTitle, messageText, subText, largeImageUrl, largeImageErrorUrl)

fun NowPlayingPayload.toPlayerNotificationDetail() = NotificationDetail(
    largeImageUrl = imageUrl,
    largeImageErrorUrl = imageErrorUrl,
    subText = subText,
    messageTitle = title,
    messageText = text
)

/** The player's state as it is now. */
fun createPlaybackStateWearablePayload(player: Player) = PlaybackStatePayload(
    player.getPlaybackState(),
    player.getPositionMs(),
    player.getPlaybackSpeed(),
    player.hasNext(),
    player.hasPrevious(),
    player.getCurrentSource()?.canPause() == true
)
