// Stand-in for the OneTrust publishers headless SDK's per-profile preferences (not served by
// any registry): the preferences file of the given profile.
package com.onetrust.otpublishers.headless.Internal.Preferences

import android.content.Context
import android.content.SharedPreferences

class ProfilePreferences(context: Context, defaultPreferences: SharedPreferences, profileId: String?) :
    SharedPreferences by context.getSharedPreferences("com.onetrust.otpublishers.headless.preference$profileId", Context.MODE_PRIVATE)
