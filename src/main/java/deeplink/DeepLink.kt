/*
 * Reads content and action types from the URI path once at construction, and looks up query
 * parameters from the same URI.
 */
package deeplink

import android.net.Uri
import logging.Logger

class DeepLink(private val uri: Uri) {
	var contentType: ContentType? = null
	var actionType: ActionType? = null
	var internal = false

	init {
		val path = uri.encodedPath
		if (path != null) {
			// A leading slash makes index 0 empty, so "/STATION/PLAY" yields STATION at index 1
			// and PLAY at index 2.
			val segments = path.split("/")
			if (segments.size > 1) {
				Logger.d(this, "path 1: ${segments[1]}")
				try {
					// Matches by constant name, not numeric code; an unknown name is logged and
					// leaves the field null.
					contentType = ContentType.valueOf(segments[1])
				}
				catch (ex: IllegalArgumentException) {
					Logger.w(this, ex, "Problem parsing deep link uri")
				}
			}

			if (segments.size > 2) {
				Logger.d(this, "path 2: ${segments[2]}")
				try {
					actionType = ActionType.valueOf(segments[2])
				}
				catch (ex: IllegalArgumentException) {
					Logger.w(this, ex, "Problem parsing deep link uri")
				}
			}
		}
	}

	fun getQueryValueFor(key: String?): String? {
		return if (key != null) {
			uri.getQueryParameter(key)
		}
		else {
			null
		}
	}
}
