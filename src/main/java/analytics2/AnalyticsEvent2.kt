/*
 * Models one analytics event as an event type, an optional page class, a map of values keyed by
 * placeholder, and a separate map of free-form string parameters. Callers build an event, fill it
 * through putValue or by writing to the maps directly, and then hand it on:
 * Tracker.sendAnalyticEvent takes the whole object, and AnalyticsProvider.sendEvent takes its type
 * and both maps. Event types and placeholder keys are small interfaces, so other code can add its
 * own kinds. The nested enums supply the built-in kinds, each constant returning the string that
 * identifies it.
 */
package analytics2

/**
 * Both constructor properties are var, so the type and page can still be changed after the event
 * is built; page defaults to null when no screen class is given.
 */
class AnalyticsEvent2(var eventType: EventType,
                      var page: Class<*>? = null) {

    /**
     * Holds at most one string per key, so putting the same placeholder twice keeps only the last
     * value. Enum keys compare by identity; other PlaceHolder implementations rely on their own
     * equals and hashCode.
     */
    var values = hashMapOf<PlaceHolder, String>()
    /**
     * Kept apart from values and passed to AnalyticsProvider.sendEvent as its own map; no method
     * here fills it, so callers write to it directly.
     */
    var additionalParameters = hashMapOf<String, String>()

    /**
     * Returns the same instance so calls can be chained, e.g. putValue(SCREEN_NAME,
     * "Home").putValue(APP_NAME, "Radio") leaves two entries on one event. The backing HashMap is
     * not synchronized, so filling one event from several threads at once is not supported.
     */
    fun putValue(key: PlaceHolder, value: String): AnalyticsEvent2 {
        values.put(key, value)
        return this
    }

    /**
     * Anything that can return an event name can serve as an event's type, which lets code outside
     * EventName define further events.
     */
    interface EventType {
        fun getEventName(): String
    }

    /**
     * A key for values; callers use the returned string to identify the value, independently of
     * the Kotlin object used as the map key.
     */
    interface PlaceHolder {
        fun getPlaceHolderName(): String
    }

    /**
     * Same one-method shape as EventType and PlaceHolder, but for parameter names; none of the
     * enums in this class implements it.
     */
    interface ParameterName {
        fun getParameterName(): String
    }

    /**
     * The string each constant returns is what identifies the event, and it need not match the
     * constant name: OPEN_APPLICATION returns "session_start" and PAGE_VIEW returns "screen_view".
     * Renaming a constant leaves that string unchanged, whereas editing a returned string changes
     * the name that identifies the event.
     */
    enum class EventName : EventType {
        OPEN_APPLICATION {
            override fun getEventName() = "session_start"
        },

        CLOSE_APPLICATION {
            override fun getEventName() = "session_stop"
        },

        LOCATION_ENABLED {
            override fun getEventName() = "location_enabled"
        },

        STREAM_START {
            override fun getEventName() = "stream_start"
        },
        STREAM_PAUSE {
            override fun getEventName() = "stream_pause"
        },
        STREAM_RESUME {
            override fun getEventName() = "stream_resume"
        },
        STREAM_STOP {
            override fun getEventName() = "stream_stop"
        },
        STREAM_ERROR {
            override fun getEventName() = "stream_error"
        },

        PODCAST_START {
            override fun getEventName() = "podcast_start"
        },
        PODCAST_PAUSE {
            override fun getEventName() = "podcast_pause"
        },
        PODCAST_RESUME {
            override fun getEventName() = "podcast_resume"
        },
        PODCAST_STOP {
            override fun getEventName() = "podcast_stop"
        },
        PODCAST_ERROR {
            override fun getEventName() = "podcast_error"
        },

        YOUTUBE_VIDEO_START {
            override fun getEventName() = "youtube_video_start"
        },
        YOUTUBE_VIDEO_PAUSE {
            override fun getEventName() = "youtube_video_pause"
        },
        YOUTUBE_VIDEO_RESUME {
            override fun getEventName() = "youtube_video_resume"
        },
        YOUTUBE_VIDEO_STOP {
            override fun getEventName() = "youtube_video_stop"
        },
        YOUTUBE_VIDEO_ERROR {
            override fun getEventName() = "youtube_video_error"
        },

        /**
         * Named for pages in code but reported as "screen_view".
         */
        PAGE_VIEW {
            override fun getEventName() = "screen_view"
        },

        /**
         * The returned string drops "item": "podcast_download_started", and likewise
         * "podcast_download_complete" below.
         */
        PODCAST_ITEM_DOWNLOAD_STARTED {
            override fun getEventName() = "podcast_download_started"
        },

        PODCAST_ITEM_DOWNLOAD_COMPLETE {
            override fun getEventName() = "podcast_download_complete"
        },

        NETWORK_CONNECTION_CHANGE {
            override fun getEventName() = "network_connection_changed"
        },

        CAR_DIRECTORY_NAVIGATION {
            override fun getEventName() = "car_directory_navigation"
        },

        CAR_DIRECTORY_ITEM_SELECTED {
            override fun getEventName() = "car_directory_item_selected"
        },

        CHROMECAST_SESSION_START {
            override fun getEventName() = "chromecast_session_start"
        },

        CHROMECAST_SESSION_END {
            override fun getEventName() = "chromecast_session_end"
        },

        ALARM_SET {
            override fun getEventName() = "alarm_set"
        },

        /**
         * The pre-roll strings are written "preroll_ad_..." with no underscore inside "preroll".
         */
        PRE_ROLL_START {
            override fun getEventName() = "preroll_ad_start"
        },

        PRE_ROLL_COMPLETE {
            override fun getEventName() = "preroll_ad_complete"
        },

        PRE_ROLL_NO_FILL {
            override fun getEventName() = "preroll_ad_no_fill"
        },

        LOGIN {
            override fun getEventName() = "login"
        },

        SIGN_UP {
            override fun getEventName() = "sign_up"
        };

        /**
         * Being abstract, every constant must supply its own body; a new constant without one will
         * not compile.
         */
        abstract override fun getEventName(): String
    }

    /**
     * Each constant returns its own name wrapped in '#' marks, e.g. SCREEN_NAME gives
     * "#SCREEN_NAME#". The one exception is LOCALE_LANG, noted below.
     */
    enum class PlaceHolderName : PlaceHolder {
        APP_PACKAGE_NAME {
            override fun getPlaceHolderName() = "#APP_PACKAGE_NAME#"
        },
        SCREEN_NAME {
            override fun getPlaceHolderName() = "#SCREEN_NAME#"
        },
        APP_NAME {
            override fun getPlaceHolderName() = "#APP_NAME#"
        },
        VERSION_NUMBER {
            override fun getPlaceHolderName() = "#VERSION_NUMBER#"
        },

        NOW_PLAYING_STATION_ID {
            override fun getPlaceHolderName() = "#NOW_PLAYING_STATION_ID#"
        },

        NOW_PLAYING_STATION_NAME {
            override fun getPlaceHolderName() = "#NOW_PLAYING_STATION_NAME#"
        },

        AUDIO_ROUTE {
            override fun getPlaceHolderName() = "#AUDIO_ROUTE#"
        },

        STREAM_LISTENING_DURATION {
            override fun getPlaceHolderName() = "#STREAM_LISTENING_DURATION#"
        },

        STREAM_TOTAL_LISTENING_DURATION {
            override fun getPlaceHolderName() = "#STREAM_TOTAL_LISTENING_DURATION#"
        },

        NOW_PLAYING_PODCAST_ID {
            override fun getPlaceHolderName() = "#NOW_PLAYING_PODCAST_ID#"
        },

        NOW_PLAYING_PODCAST_TITLE {
            override fun getPlaceHolderName() = "#NOW_PLAYING_PODCAST_TITLE#"
        },

        PODCAST_LISTENING_DURATION {
            override fun getPlaceHolderName() = "#PODCAST_LISTENING_DURATION#"
        },

        PODCAST_TOTAL_LISTENING_DURATION {
            override fun getPlaceHolderName() = "#PODCAST_TOTAL_LISTENING_DURATION#"
        },

        PODCAST_POSITION {
            override fun getPlaceHolderName() = "#PODCAST_POSITION#"
        },

        PODCAST_DURATION {
            override fun getPlaceHolderName() = "#PODCAST_DURATION#"
        },

        /**
         * Shares its name with EventName.LOCATION_ENABLED, but the two constants are unrelated:
         * this one is a value key, that one an event type.
         */
        LOCATION_ENABLED {
            override fun getPlaceHolderName() = "#LOCATION_ENABLED#"
        },

        NETWORK_CONNECTION_TYPE {
            override fun getPlaceHolderName() = "#NETWORK_CONNECTION_TYPE#"
        },

        NETWORK_CARRIER_NAME {
            override fun getPlaceHolderName() = "#NETWORK_CARRIER_NAME#"
        },

        PLATFORM {
            override fun getPlaceHolderName() = "#PLATFORM#"
        },

        ERROR_DESCRIPTION {
            override fun getPlaceHolderName() = "#ERROR_DESCRIPTION#"
        },

        CHROMECAST_CONNECTION_NAME {
            override fun getPlaceHolderName() = "#CHROMECAST_CONNECTION_NAME#"
        },

        CAR_DIRECTORY_NAME {
            override fun getPlaceHolderName() = "#CAR_DIRECTORY_NAME#"
        },

        CAR_PLATFORM{
            override fun getPlaceHolderName() = "#CAR_PLATFORM#"
        },

        CAR_ITEM_NAME {
            override fun getPlaceHolderName() = "#CAR_ITEM_NAME#"
        },

        YOUTUBE_TOTAL_VIDEO_LISTENING_DURATION {
            override fun getPlaceHolderName() = "#YOUTUBE_TOTAL_VIDEO_LISTENING_DURATION#"
        },

        YOUTUBE_VIDEO_LISTENING_DURATION {
            override fun getPlaceHolderName() = "#YOUTUBE_VIDEO_LISTENING_DURATION#"
        },

        YOUTUBE_VIDEO_TITLE {
            override fun getPlaceHolderName() = "#YOUTUBE_VIDEO_TITLE#"
        },

        ALARM_STATE {
            override fun getPlaceHolderName() = "#ALARM_STATE#"
        },

        AD_ID {
            override fun getPlaceHolderName() = "#AD_ID#"
        },

        AD_TITLE {
            override fun getPlaceHolderName() = "#AD_TITLE#"
        },

        AD_DURATION {
            override fun getPlaceHolderName() = "#AD_DURATION#"
        },

        DEVICE_ID {
            override fun getPlaceHolderName() = "#DEVICE_ID#"
        },

        DEVICE_MANUFACTURER {
            override fun getPlaceHolderName() = "#DEVICE_MANUFACTURER#"
        },

        DEVICE_MODEL {
            override fun getPlaceHolderName() = "#DEVICE_MODEL#"
        },

        DEVICE_OS_VERSION {
            override fun getPlaceHolderName() = "#DEVICE_OS_VERSION#"
        },

        DEVICE_TIMEZONE {
            override fun getPlaceHolderName() = "#DEVICE_TIMEZONE#"
        },

        TIMESTAMP {
            override fun getPlaceHolderName() = "#TIMESTAMP#"
        },

        LAT {
            override fun getPlaceHolderName() = "#LAT#"
        },

        LON {
            override fun getPlaceHolderName() = "#LON#"
        },

        /**
         * Breaks the naming pattern: the constant is LOCALE_LANG but the returned string is
         * "#LOCALE_LANGUAGE#".
         */
        LOCALE_LANG {
            override fun getPlaceHolderName() = "#LOCALE_LANGUAGE#"
        },

        LOCALE_COUNTRY {
            override fun getPlaceHolderName() = "#LOCALE_COUNTRY#"
        },

        NETWORK_CARRIER_COUNTRY_CODE {
            override fun getPlaceHolderName() = "#NETWORK_CARRIER_COUNTRY_CODE#"
        };

        /**
         * Forces each constant to declare its string, as in EventName.
         */
        abstract override fun getPlaceHolderName(): String
    }
}
