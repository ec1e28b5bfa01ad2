package media.playback

/**
 * The player contract in property form, as a cast route implements it ([BasePlayer]). [Player]
 * adds the remote connection on top.
 */
interface PlayerBase<BearerType : FailableBearer> {
    fun play()
    fun play(bearer: BearerType, source: MediaSource, item: PlaybackItem, playFrom: Long)
    fun isHandlingAudioFocus(): Boolean
    fun isHandlingRetries(): Boolean
    fun pause()
    fun seekTo(durationMs: Long)
    var playbackSpeed: Float
    fun stop()
    fun cleanUp()
    fun addPlayerEventListener(playerEventListener: PlayerEventListener)
    fun removePlayerEventListener(listener: PlayerEventListener?)
    var volume: Float
    val bearer: BearerType?
    val durationMs: Long
    val positionMs: Long
    val startTimeMs: Long
    val bufferedDurationMs: Long
    val bufferedPositionMs: Long
    val bufferProgress: Int
    val audioSessionId: Int?
    val playbackState: AudioEvent.PlaybackState?
    fun setMute(mute: Boolean)
}
