/*
 * Sets the playlist, playback state and metadata, registers event listeners and initialises;
 * setPlaybackState takes the same state arguments as getCustomActions, minus the Context.
 */
package media.playback

interface PlayerController {
    fun setPlaylist(items: List<PlaybackItem>,  startIndex: Int, mediaSource: PlaybackItem?)

    fun setPlaybackState(playbackState: AudioEvent.PlaybackState, positionMs: Long,
                         playbackSpeed: Float, hasNext: Boolean, hasPrevious: Boolean, sourceType: MediaSource?)

    fun setMetaData(notificationDetailProvider: NotificationDetail)

    fun addPlayerEventListener(listener: PlayerEventListener)

    fun removePlayerEventListener(listener: PlayerEventListener)

    fun init()
}
