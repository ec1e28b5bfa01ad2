/*
 * Builds the media-session custom actions for the current playback state: a rewind action then a
 * fast-forward action when the source can seek, and an empty list otherwise.
 */
package media.playback

import android.content.Context
import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import app.resources.DrawableIds
import app.resources.StringIds

open class DefaultCustomActionProvider : CustomActionProvider {
    override fun getCustomActions(
        context: Context,
        playbackState: AudioEvent.PlaybackState,
        positionMs: Long,
        playbackSpeed: Float,
        hasNext: Boolean,
        hasPrevious: Boolean,
        sourceType: MediaSource?
    ): List<PlaybackStateCompat.CustomAction> {
        // Rewind and fast-forward actions are only offered for seekable sources
        val customActions: MutableList<PlaybackStateCompat.CustomAction> = ArrayList()
        // A null source makes the safe call yield null, which is not equal to true, so a missing
        // source gets no actions, just like one whose canSeek() returns false.
        if (sourceType?.canSeek() == true) {
            // One empty Bundle is shared as the extras of both actions.
            val extras = Bundle()
            customActions.add(
                PlaybackStateCompat.CustomAction.Builder(
                    PlaybackSessionCallback.AIM_ACTION_REWIND, context.getString(StringIds.media_session_custom_action_name_rewind), DrawableIds.rewind
                ).setExtras(extras).build()
            )
            customActions.add(
                PlaybackStateCompat.CustomAction.Builder(
                    PlaybackSessionCallback.AIM_ACTION_FAST_FORWARD, context.getString(StringIds.media_session_custom_action_name_fast_forward), DrawableIds.fast_forward
                ).setExtras(extras).build()
            )
        }
        // Always returns a list, which may be empty.
        return customActions
    }
}
