package media.playback

/**
 * A playable media source made up of one or more bearers
 */
interface MediaSource {
    /**
     * Whether the current playback item can be paused
     */
    fun canPause(): Boolean
    fun setCanPause(canPause: Boolean)
    /**
     * Whether the current playback item can be seeked
     */
    fun canSeek(): Boolean
    fun setCanSeek(canSeek: Boolean)
    /**
     * The bearers that make up this playable item
     */
    fun getBearers(): List<FailableBearer>
    /**
     * A unique identifier for this media source
     */
    fun getId(): String
    /**
     * The type of stream represented by this source
     */
    val sourceType: StreamType
    /**
     * When true the source was unable to find any playable content on exhausting its attempts
     */
    fun hasFailed(): Boolean
    fun setFailed(failed: Boolean)

    /**
     * Plays this source for [playbackItem] through [player]
     *
     * @param playbackItem the item to play
     * @param player the current centralized [Player] service from which to source control and states from
     * @param notificationDetail optional metadata with which to present the current [playbackItem]
     */
    fun play(playbackItem: PlaybackItem, player: PlayerController2, notificationDetail: NotificationDetail? = null)
}
