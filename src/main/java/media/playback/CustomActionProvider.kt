/*
 * Builds the media-session custom actions to expose for the current playback state, position,
 * speed, queue neighbours and source type; the source type may be null.
 */
package media.playback

import android.content.Context
import android.support.v4.media.session.PlaybackStateCompat

interface CustomActionProvider {
    fun getCustomActions(
            context: Context,
            playbackState: AudioEvent.PlaybackState,
            positionMs: Long,
            playbackSpeed: Float,
            hasNext: Boolean,
            hasPrevious: Boolean,
            sourceType: MediaSource?
    ): List<PlaybackStateCompat.CustomAction>
}
