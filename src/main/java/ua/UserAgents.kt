package ua

import android.os.Build
import android.webkit.WebSettings
import appcontext.AppContextProvider
import deviceinfo.ClientInfo
import deviceinfo.DeviceUserAgent
import deviceinfo.PackageHelper

class UserAgents() {

    fun fromString(string: String): UserAgent? {
        UserAgent.values().forEach { ua ->
            if (ua.label.compareTo(string, ignoreCase = true) == 0) {
                return ua
            }
        }

        return null
    }

    /**
     * Client name and version followed by the host app's package name and version
     */
    internal fun getClientUA(c: ClientInfo?): String {
        // A null client gives "unknown"; without an app context, the package name and version each
        // become "unknown".
        c ?: return "unknown"

        return "${c.name}/${c.version} ${AppContextProvider.applicationContext?.packageName ?: "unknown"}/${
            AppContextProvider.applicationContext?.let {
                PackageHelper.getPackageVersionName(it)
            } ?: "unknown"
        }"
    }

    /**
     * The stored device user agent, else the WebView default, else manufacturer, model and OS release
     */
    internal fun getDeviceUA(): String = DeviceUserAgent.getUserAgent() ?: (Build.MANUFACTURER + " " + Build.MODEL + "/" + Build.VERSION.RELEASE).let { ua ->
        AppContextProvider.applicationContext?.let {
            // With no app context, the manufacturer, model and release string is used instead.
            WebSettings.getDefaultUserAgent(it)
        } ?: ua
    }
}
