/*
 * Holds one shared empty playback state: STATE_NONE at position 0 with speed 0.
 */
package media.playback

import android.support.v4.media.session.PlaybackStateCompat

object PlaybackStates {
    val EMPTY_PLAYBACK_STATE: PlaybackStateCompat = PlaybackStateCompat.Builder()
        .setState(PlaybackStateCompat.STATE_NONE, 0, 0f)
        .build()
}
