/*
 * Turns player-side playback states and NotificationDetail values into MediaSession values: action
 * bitmasks, session state codes and metadata. It holds no state, and MediaSessionHandler calls it
 * each time it publishes.
 */
package mediasession

import android.net.Uri
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import media.playback.AudioEvent.PlaybackState
import media.playback.NotificationDetail

class MediaSessionHelper {

    /**
     * Example: PLAYING with canPause false and hasNext true gives the default actions plus
     * SKIP_TO_NEXT, STOP and PAUSE; with canPause true it would add PAUSE without STOP.
     */
    fun getActionsForState(
        playbackState: PlaybackState,
        canPause: Boolean,
        hasNext: Boolean,
        hasPrevious: Boolean
    ): Long {
        var actions = getDefaultActions()
        if (hasNext) actions = actions or PlaybackStateCompat.ACTION_SKIP_TO_NEXT
        if (hasPrevious) actions = actions or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
        if (!canPause) {
            // PLAYING and BUFFERING both count as running, so they offer pause, while every other
            // state offers play.
            actions = if (playbackState == PlaybackState.PLAYING || playbackState == PlaybackState.BUFFERING) {
                actions or PlaybackStateCompat.ACTION_STOP or PlaybackStateCompat.ACTION_PAUSE
            } else {
                actions or PlaybackStateCompat.ACTION_PLAY
            }
        } else if (playbackState == PlaybackState.PLAYING || playbackState == PlaybackState.BUFFERING) {
            actions = actions or PlaybackStateCompat.ACTION_PAUSE
        } else {
            actions = actions or PlaybackStateCompat.ACTION_PLAY
        }
        return actions
    }

    /**
     * Search actions are always included, so every state built here allows play and prepare from
     * search.
     */
    fun getDefaultActions(): Long {
        return PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH or
            PlaybackStateCompat.ACTION_PREPARE_FROM_SEARCH
    }

    /**
     * Title and text are each stored under two keys, with "-" in place of null; the album art URI
     * is null when there is no image.
     */
    fun getMediaSessionMetaData(detail: NotificationDetail, imageUri: Uri?): MediaMetadataCompat {
        val metadataBuilder = MediaMetadataCompat.Builder()
        metadataBuilder.putString(
            MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE,
            detail.messageTitle ?: "-"
        );
        metadataBuilder.putString(
            MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE,
            detail.messageText ?: "-"
        );
        metadataBuilder.putString(
            MediaMetadataCompat.METADATA_KEY_TITLE,
            detail.messageTitle ?: "-"
        );
        metadataBuilder.putString(
            MediaMetadataCompat.METADATA_KEY_ARTIST,
            detail.messageText ?: "-"
        );
        metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, imageUri?.toString())
        metadataBuilder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, detail.duration)
        return metadataBuilder.build()
    }

    /**
     * Any state other than the three named ones maps to STATE_STOPPED, which the handler's setter
     * will not publish over an error.
     */
    fun getSessionPlaybackState(playbackState: PlaybackState): Int {
        return when (playbackState) {
            PlaybackState.PLAYING -> {
                PlaybackStateCompat.STATE_PLAYING
            }
            PlaybackState.BUFFERING -> {
                PlaybackStateCompat.STATE_BUFFERING
            }
            PlaybackState.PAUSED -> {
                PlaybackStateCompat.STATE_PAUSED
            }
            else -> {
                PlaybackStateCompat.STATE_STOPPED
            }
        }
    }
}
