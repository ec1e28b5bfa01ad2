package media.playback

import android.os.Bundle

/**
 * The object passed back to the application to allow it to update the UI and publish
 * metadata etc
 */
class AudioEvent constructor(

    /**
     * The Object that produced this event
     */
    val source: Any,

    /**
     * The Event that took place
     */
    val event: EventType = EventType.UNKNOWN,

    /**
     * The state of playback at this time
     */
    val playbackState: PlaybackState = PlaybackState.UNKNOWN,

    /**
     * The stream type of the source. Also the initial value of [type], which can be overridden
     * by its setter
     */
    val sourceType: StreamType = StreamType.UNKNOWN,

    /**
     * Optional data as a bundle
     */
    val data: Bundle? = null) {

    /**
     * Bundle keys for values carried in [data]. Read values through these constants rather than
     * string literals, because a Bundle lookup with any other string finds nothing.
     */
    companion object {
        @Suppress("unused")
        const val KEY_ERROR_CODE = "error_code"
        @Suppress("unused")
        const val KEY_ERROR_MESSAGE = "error_message"
        @Suppress("unused")
        const val KEY_ERROR_DETAILED_MESSAGE = "error_detailed_message"
        @Suppress("unused")
        const val KEY_PROGRESS = "progress"
        @Suppress("unused")
        const val KEY_META_DATA = "metadata"
        @Suppress("unused")
        const val KEY_META_DATA_DESCRIPTION = "metadata_description"
        @Suppress("unused")
        const val KEY_META_DATA_TITLE = "metadata_title"
        @Suppress("unused")
        const val KEY_META_DATA_TEXT = "metadata_text"
        @Suppress("unused")
        const val KEY_META_DATA_URL = "metadata_url"
        @Suppress("unused")
        const val KEY_META_DATA_ID = "metadata_id"
        @Suppress("unused")
        const val KEY_META_DATA_COMMENT_FRAME_ID = "metadata_comment_frame_id"
        @Suppress("unused")
        const val KEY_META_DATA_LANGUAGE = "metadata_language"
        @Suppress("unused")
        const val KEY_META_DATA_VALUE = "metadata_value"
        @Suppress("unused")
        const val KEY_META_DATA_TYPE = "metatdata_type"
        @Suppress("unused")
        const val KEY_BUFFER_PROGRESS = "buffer_progress"
        @Suppress("unused")
        const val KEY_AUDIO_SESSION_ID = "audio_session_id"
    }

    /**
     * Mutable, unlike [sourceType]. toString reports this value, so after reassignment the log
     * shows the new type while sourceType keeps the value given at construction.
     */
    var type: StreamType = sourceType

    /**
     * All possible events that can occur
     */
    enum class EventType constructor(
        @Suppress("unused")
        private val event: Int) {
        /**
         * The private code is never read in this class, so callers compare the constants
         * themselves. UNKNOWN is what [event] holds when no event is given.
         */
        UNKNOWN(-1),
        PLAYBACK(0),
        ERROR(1),
        NEXT(2),
        PROGRESS(3),
        FIRST_QUARTILE(4),
        SECOND_QUARTILE(5),
        THIRD_QUARTILE(6),
        COMPLETE(7),
        PRE_ROLL_LOADING(8),
        PRE_ROLL_STARTED(9),
        PRE_ROLL_PLAYING(10),
        PRE_ROLL_PAUSED(11),
        PRE_ROLL_RESUMED(12),
        PRE_ROLL_STOPPED(13),
        PRE_ROLL_COMPLETE(14),
        PRE_ROLL_NO_FILL(15),
        PREVIOUS(16),
        METADATA(17),
        UNMUTE(18),
        MUTE(19),
        CHROMECAST_HIJACK(20),
        CAST_DEVICES_PRESENT(21),
        NO_CAST_DEVICES_PRESENT(22),
        CAST_DEVICE_CONNECTED(23),
        CAST_DEVICE_DISCONNECTED(24),
        NEW_AUDIO_SESSION_ID(25),
        AD_STARTED(26),
        AD_COMPLETE(27),
        TERMINAL_ERROR(28),
        WEARABLE_NOW_PLAYING_UPDATED(29),
        SEEK(30)
    }

    /**
     * The possible states of playback after the event has completed
     */
    enum class PlaybackState constructor(
        @Suppress("unused")
        val state: Int) {
        /**
         * PLAYING and BUFFERING count as playing in isPlaying, and STOPPED and PAUSED enable the
         * play action. UNKNOWN matches neither, so it shows no action at all.
         */
        UNKNOWN(-1),
        STOPPED(0),
        PAUSED(1),
        BUFFERING(2),
        PLAYING(3)
    }

    /**
     * All valid metdata types that we know about
     */
    enum class MetadataType constructor(
        @Suppress("unused")
        private val type: Int) {
        UNKNOWN(-1),
        PLAIN_TEXT(0),
        ICY(1),
        ID3(2),
        BUNDLE(3)
    }

    /**
     * Prints [type] rather than [sourceType], and prints [data] through Bundle.toString.
     */
    override fun toString(): String {
        return "AudioEvent : ${event.name}, SourceType : ${type.name}, PlaybackState $playbackState, Data : $data"
    }
}
