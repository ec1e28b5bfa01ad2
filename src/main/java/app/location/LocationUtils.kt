/*
 * Context extensions and helpers that ask the platform LocationManager whether a provider exists
 * or is enabled, and ask TelephonyManager for a two-letter country code. The extensions only
 * forward to the top-level functions, each with a fixed provider name.
 */
package app.location

import android.content.Context
import android.location.LocationManager
import android.telephony.TelephonyManager
import java.util.Locale

fun Context.isGPSLocationProviderEnabled(): Boolean = isLocationProviderEnabled(this, LocationManager.GPS_PROVIDER)

fun Context.isNetworkLocationProviderEnabled(): Boolean =
    isLocationProviderEnabled(this, LocationManager.NETWORK_PROVIDER)

fun Context.countryCode() = getCountryCode(this)

fun Context.deviceHasGPSLocationProvider(): Boolean =
    deviceHasLocationProvider(this, LocationManager.GPS_PROVIDER)

fun Context.deviceHasNetworkLocationProvider(): Boolean =
    deviceHasLocationProvider(this, LocationManager.NETWORK_PROVIDER)

/**
 * A provider counts as present when the manager returns a provider object for its name; with no
 * location service the result is false.
 */
fun deviceHasLocationProvider(context: Context, provider: String): Boolean {
    val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
    return manager?.getProvider(provider) != null
}

/**
 * With no location service the provider reads as disabled rather than throwing.
 */
fun isLocationProviderEnabled(context: Context, provider: String): Boolean {
    val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
    return manager?.isProviderEnabled(provider) ?: false
}

// Prefers the SIM country, then the network country, then the default locale
fun getCountryCode(context: Context): String {
    var countryCode = Locale.getDefault().country
    val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    val simCountryIso = tm.simCountryIso
    // A value that is not exactly two characters long is ignored, so the next source is tried.
    if (simCountryIso != null && simCountryIso.length == 2) {
        countryCode = simCountryIso
    } else {
        val netCountryIso = tm.networkCountryIso
        if (netCountryIso != null && netCountryIso.length == 2) {
            countryCode = netCountryIso
        }
    }
    return countryCode
}
