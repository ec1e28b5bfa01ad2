package app.auth

import android.os.Bundle
import java.util.Date

/**
 * A sign-in token with the user it belongs to, where it came from and when it was last refreshed.
 */
class AccessToken(
    val token: String,
    val userId: String?,
    val permissions: Collection<String>,
    val source: AccessTokenSource,
    val lastRefresh: Date
) {
    interface CreationCallback {
        fun onSuccess(token: AccessToken?)
        fun onError(error: AuthException)
    }

    companion object {
        /**
         * The user id is read from the bundle's "user_id"; null permissions mean none were granted.
         */
        fun createFromBundle(
            permissions: Collection<String>?,
            bundle: Bundle,
            source: AccessTokenSource,
            lastRefresh: Date,
            token: String
        ): AccessToken {
            return AccessToken(token, bundle.getString("user_id"), permissions ?: emptyList(), source, lastRefresh)
        }
    }
}
