/*
 * Turns a user-data lookup result into an AccessToken. On success it reads the user id, stores it
 * in the bundle and builds the token. On failure it passes the AuthException to the creation
 * callback.
 */
package app.auth

import android.os.Bundle

import app.util.UserDataFetcher

import java.util.Date

import org.json.JSONObject

/**
 * Callbacks for fetching facebook token.
 */
internal class TokenResultCallback(
    private val bundle: Bundle,
    private val callback: AccessToken.CreationCallback,
    private val token: String
) : UserDataFetcher.Callback {

    /**
     * Callback on success of getting user data
     */
    override fun onSuccess(userData: JSONObject?) {
        try {
            // getString throws if "id" is absent, and checkNotNull throws on a null result; both
            // land in the catch below.
            val userId = checkNotNull(userData?.getString("id"))
            bundle.putString("user_id", userId)
            val accessToken = AccessToken.createFromBundle(
                null,
                bundle,
                AccessTokenSource.FACEBOOK_APPLICATION_WEB,
                Date(),
                token
            )
            callback.onSuccess(accessToken)
        } catch (e: Exception) {
            // Any exception from the try block is reported through onError with this
            // AuthException.
            callback.onError(AuthException("Unable to generate access token due to missing user id"))
        }
    }

    /**
     * Callback on failure of user data
     */
    override fun onFailure(error: AuthException) {
        callback.onError(error)
    }
}
