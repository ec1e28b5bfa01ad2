package host

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ResolveInfo
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowApplicationPackageManager

/**
 * The device's package manager: as Android's, queryIntentActivityOptions lists the activities that take the intent
 * (Robolectric's own answers null); the rest is Robolectric's.
 */
@Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
class DevicePackageManager : ShadowApplicationPackageManager() {
    @Implementation
    override fun queryIntentActivityOptions(caller: ComponentName?, specifics: Array<Intent>?, intent: Intent, flags: Int): List<ResolveInfo> =
        queryIntentActivities(intent, flags)
}
