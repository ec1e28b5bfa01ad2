/*
 * Holds the connectivity and playback error messages; init must run before either property is
 * read, or lateinit access throws.
 */
package app.player3

import android.content.Context

open class PlayerLanguageStrings {

    lateinit var connectionError: String

    lateinit var playbackError: String

    fun init(context: Context?) {
        // A null context sets both messages to empty strings.
        connectionError = with(context) { this?.getString(R.string.connectivity_error) ?: "" }
        playbackError = with(context) { this?.getString(R.string.playback_error) ?: "" }
    }

    override fun toString(): String {
        return "PlayerLanguageStrings(connectionError='$connectionError', playbackError='$playbackError')"
    }
}
