/*
 * Looks up auth error messages from string resources once at construction; a null context leaves
 * each message empty.
 */
package app.auth3

import android.content.Context

class LanguageStrings(context: Context?) {
    var firebaseAccountAlreadyExistsWithDifferentCredentials = context?.getString(R.string.firebase_account_already_exists_with_different_credentials) ?: ""
    var networkError = context?.getString(R.string.auth_network_error) ?: ""
}
