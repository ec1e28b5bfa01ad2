// Stand-in for the OneTrust publishers headless SDK's per-profile preferences (renamed, not served by
// any registry): the preferences file of the given profile.
package com.lansano.otpublishers.headless.Internal.Preferences

import android.content.Context
import android.content.SharedPreferences

class ProfilePreferences(context: Context, defaultPreferences: SharedPreferences, profileId: String?) :
    SharedPreferences by context.getSharedPreferences("com.lansano.otpublishers.headless.preference$profileId", Context.MODE_PRIVATE)
