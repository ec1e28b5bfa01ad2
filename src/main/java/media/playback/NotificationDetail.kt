package media.playback

import android.graphics.Bitmap

/**
 * Holds notification detail for the player
 */
class NotificationDetail constructor(

    /**
     * Notification ID
     */
    val id: Int? = DEFAULT_NOTIFICATION_ID,

    /**
     * Resource for notification icon
     */
    var icon: Int? = null,

    /**
     * URL of large image for url
     */
    var largeImageUrl: String? = null,

    /**
     * URL of a large image for the error state
     */
    var largeImageErrorUrl: String? = null,

    /**
     * A large image for the error state
     */
    var largeImageErrorRes: Int? = null,

    /**
     * A large image we have already loaded
     */
    var largeImage: Bitmap? = null,

    /**
     * This is the text move over the icont in the status bar
     */
    var tickerText: String? = null,

    /**
     * This is the text used for the notificaiton subtext
     */
    var subText: String? = null,

    /**
     * Title to be used in the notification alert
     */
    var messageTitle: String? = null,

    /**
     * Text to be used in the scope of the notification alert
     */
    var messageText: String? = null,

    /**
     * This state of the service visible in the notification area
     */
    var playbackState: AudioEvent.PlaybackState = AudioEvent.PlaybackState.UNKNOWN,

    /**
     * Wether pause is ok
     */
    var canPause: Boolean = false,

    /**
     * Is there a next service
     */
    var hasNext: Boolean = false,

    /**
     * Is there a previous service
     */
    var hasPrevious: Boolean = false,

    /**
     * Is the player currently connected to a remote screen
     */
    var isRemoteConnection: Boolean = false,

    /**
     * Duration of the source
     */
    var duration: Long = -1) {

    companion object {
        /**
         * Used when no id is given, so every detail built without one shares this value. [id] is
         * nullable, so a caller may also pass null explicitly.
         */
        const val DEFAULT_NOTIFICATION_ID = 12345678
    }

    /**
     * Leaves out hasNext, hasPrevious, subText, isRemoteConnection and the error image fields, so
     * log lines never show them. [duration] prints -1 when it was never set.
     */
    override fun toString(): String {
        return "id=$id, icon=$icon, largeImage=$largeImage, largeImageUrl=$largeImageUrl, " +
                "tickerText='$tickerText', " +
                "messageTitle='$messageTitle', " +
                "messageText='$messageText', " +
                "playbackState=$playbackState, " +
                "canPause=$canPause, " +
                "duration=$duration"
    }
}
