package app.util

import app.auth.AuthException
import org.json.JSONObject

/**
 * Fetches the signed-in user's profile data; the answer comes back through a Callback.
 */
object UserDataFetcher {
    interface Callback {
        fun onSuccess(userData: JSONObject?)
        fun onFailure(error: AuthException)
    }
}
