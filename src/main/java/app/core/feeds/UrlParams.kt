/*
 * Fills #TOKEN# placeholders in URL strings with platform, device, app, consent, user and location
 * values, and checks whether a service class can be resolved. The String applyDynamicParameters
 * replaces its fixed tokens first, then hands the result to applyCurrentAreaParams for the area
 * tokens. The URL overload and the JvmName-tagged top-level functions all forward to the String
 * version, so every entry point does the same substitutions.
 */
package app.core.feeds

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import app.buildinfo.getVersionName
import app.device.getAndroidID
import app.location2.LocationRepo
import java.net.URL

/**
 * Area tokens are replaced only when AppSettings.currentArea is non-null; otherwise they stay in
 * the URL. A null area field becomes an empty string.
 */
fun String.applyCurrentAreaParams(): String {
    var newUrl: String = this
    AppSettings.currentArea?.let {
        newUrl = newUrl.replace("#AREANAME#", it.name ?: "")
        newUrl = newUrl.replace("#AREAVALUE#", it.value ?: "")
        newUrl = newUrl.replace("#AREAVALUE2#", it.value2 ?: "")
    }

    return newUrl
}

fun String.applyDynamicParameters(): String {
    var newUrl: String =
        this.replace("#PLATFORM#", "android")

    newUrl = newUrl.replace("#DEVICEID#", AppSettings.context?.getAndroidID() ?: "")

    // Whole seconds, so 12345678 ms becomes "12345".
    newUrl = newUrl.replace("#UNIXTIMESTAMP#", (System.currentTimeMillis() / 1000).toString())

    newUrl = newUrl.replace("#APPVERSION#", AppSettings.context?.getVersionName() ?: "")

    newUrl =
        newUrl.replace("#ADVERTISINGID#", AppSettings.googleAdvertisingId ?: "")

    // With no known location, both #LONG# and #LAT# become "0.0".
    newUrl = newUrl.replace("#LONG#", (LocationRepo.location.value?.longitude ?: 0.0).toString())

    newUrl = newUrl.replace("#LAT#", (LocationRepo.location.value?.latitude ?: 0.0).toString())

    newUrl = newUrl.replace("#CONSENTSTRING#", AppSettings.consentString ?: "")

    newUrl = newUrl.replace("#USERID#", AppSettings.loggedInUserId ?: "")

    // #ASID# gets the same logged-in user id as #USERID#.
    newUrl = newUrl.replace("#ASID#", AppSettings.loggedInUserId ?: "")

    // Apply current area params
    newUrl = newUrl.applyCurrentAreaParams()

    return newUrl
}

/**
 * Returns true when at least one service matches an explicit Intent for clazz. Below API 33 the
 * query passes MATCH_DEFAULT_ONLY; from API 33 it uses the ResolveInfoFlags overload with no
 * flags.
 */
fun Context.isServiceAvailable(clazz: Class<*>): Boolean {
    val pm: PackageManager = this.packageManager
    val flags: Int = PackageManager.MATCH_DEFAULT_ONLY
    val i = Intent(this, clazz)
    val cInfo: List<*> = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        pm.queryIntentServices(i, flags)
    } else {
        pm.queryIntentServices(i, PackageManager.ResolveInfoFlags.of(0L))
    }
    return (cInfo.size > 0)
}

fun URL.applyDynamicParameters(): String {
    return toString().applyDynamicParameters()
}

/**
 * Both forwarders share one JVM name and differ only by parameter type.
 */
@JvmName("applyDynamicParametersOf")
fun applyDynamicParameters(url: URL) = url.applyDynamicParameters()
@JvmName("applyDynamicParametersOf")
fun applyDynamicParameters(value: String) = value.applyDynamicParameters()
