// Stand-in for the OneTrust publishers headless SDK's profile helper (renamed, not served by any
// registry): profiles are in use once the default user's preferences name an active profile.
package com.lansano.otpublishers.headless.Internal.profile

import android.content.Context

class ProfileUtils(private val context: Context) {
    fun isMultiProfileEnabled(): Boolean =
        !context.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE)
            .getString("OT_ACTIVE_PROFILE_ID", "").isNullOrEmpty()
}
