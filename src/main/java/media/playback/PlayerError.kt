/*
 * Maps numeric player error codes to enum constants; fromInt returns the match, e.g. 502 gives
 * PLAYLIST_PARSE_ERROR, and null for unlisted codes.
 */
package media.playback

/**
 * Player error codes
 */
enum class PlayerError constructor(val value: Int) {
    UNKNOWN_ERROR(500),
    CONNECTION_ERROR(501),
    PLAYLIST_PARSE_ERROR(502),
    PLAYBACK_ERROR(503);

    companion object {
        private val map: Map<Int, PlayerError?> =
            values().associateBy { it.value }

        fun fromInt(type: Int): PlayerError? {
            return map[type]
        }
    }
}
