// Stand-in for the OneTrust publishers headless SDK's profile helper (not served by any
// registry): profiles are in use once the default user's preferences name an active profile.
package com.onetrust.otpublishers.headless.Internal.profile

import android.content.Context

class ProfileUtils(private val context: Context) {
    fun isMultiProfileEnabled(): Boolean =
        !context.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE)
            .getString("OT_ACTIVE_PROFILE_ID", "").isNullOrEmpty()
}
