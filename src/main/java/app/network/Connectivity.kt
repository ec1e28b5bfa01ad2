/*
 * Extension helpers on Context that read live system state: the transport of the active network,
 * its IPv4 address, the mobile operator name, the public IP from an HTTP service, and whether
 * wired or Bluetooth audio is connected. Each Context extension forwards to the top-level function
 * of matching purpose, so nothing is cached and every access queries the system again. The
 * transport checks each fetch the active network and its capabilities and return false when either
 * is null. isDeviceConnected and getConnectionType are built from those checks, so their results
 * depend on the order in which they combine them.
 */
package app.network

import android.annotation.SuppressLint
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import java.net.URL
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Functions and getter-only properties behave the same here; each call or read reruns the
 * underlying query.
 */
fun Context.isNetworkCellular() = isCellular(this)
fun Context.isNetworkWifi() = isWifi(this)
fun Context.isNetworkEthernet() = isEthernet(this)
fun Context.isNetworkWifiOrEthernet() = isWifiOrEthernet(this)
val Context.isNetworkBluetooth get() = isBluetoothInternet(this)
val Context.isConnected get() = isDeviceConnected(this)

val Context.deviceIPAddress: String? get() = getIPAddressForDevice(this)
val Context.networkConnectionType: String get() = getConnectionType(this)

fun Context.getNetworkOperatorName(): String = getOperatorName(this)

// Looks up the public IP address through an external service on the IO dispatcher
suspend fun getDevicePublicIPAddress(): Deferred<String?> {
    // coroutineScope returns only after its async child finishes, so the returned Deferred is
    // already complete and awaiting it just hands back the stored value.
    return coroutineScope {
        async(Dispatchers.IO) {
            var publicIp: String? = null
            try {
                val url = URL("https://api.ipify.org")
                val connection = url.openConnection().apply {
                    // Both timeouts are 5 seconds; if the service is unreachable or slow, the
                    // exception is swallowed and the result is null.
                    connectTimeout = 5_000
                    readTimeout = 5_000
                }
                connection.getInputStream().use { reader ->
                    val buffer = ByteArray(1024)
                    // A single read into a 1024-byte buffer; the text is built from the bytes
                    // actually read, using the platform default charset.
                    val bytesRead = reader.read(buffer)
                    publicIp = String(buffer, 0, bytesRead)
                }
            } catch (e: Exception) {
            }
            // Stays null if any step above threw.
            return@async publicIp
        }
    }
}

suspend fun getPublicIPAddress(): String? {
    // Suspends the caller until the lookup finishes and returns the address text, or null on
    // failure.
    return getDevicePublicIPAddress().await()
}

fun getOperatorName(context: Context): String {
    val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    return telephonyManager.networkOperatorName
}

fun getIPAddressForDevice(context: Context): String? {
    // The cast is nullable, so a missing ConnectivityManager makes the function return null
    // instead of throwing.
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    val linkProperties = connectivityManager?.getLinkProperties(connectivityManager.activeNetwork) ?: return null
    val linkAddresses = linkProperties.linkAddresses ?: return null
    // The first address containing a dot is taken as the IPv4 address
    val ipv4Address = linkAddresses.firstOrNull { it.address.hostAddress?.contains('.') == true }
    return ipv4Address?.address?.hostAddress
}

fun getConnectionType(context: Context): String {
    // Checks run in this order, so a network reporting both cellular and Wi-Fi transports yields
    // "Cell". Bluetooth and unconnected networks both yield the empty string.
    return when {
        isCellular(context) -> "Cell"
        isWifi(context) -> "WiFi"
        isEthernet(context) -> "Lan"
        else -> ""
    }
}

@SuppressLint("MissingPermission")
fun isCellular(context: Context): Boolean {
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val network = cm.activeNetwork ?: return false
    val capabilities = cm.getNetworkCapabilities(network) ?: return false
    return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
}

@SuppressLint("MissingPermission")
fun isWifi(context: Context): Boolean {
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val network = cm.activeNetwork ?: return false
    val capabilities = cm.getNetworkCapabilities(network) ?: return false
    return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
}

@SuppressLint("MissingPermission")
fun isEthernet(context: Context): Boolean {
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val network = cm.activeNetwork ?: return false
    val capabilities = cm.getNetworkCapabilities(network) ?: return false
    return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
}

@SuppressLint("MissingPermission")
fun isBluetoothInternet(context: Context): Boolean {
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val network = cm.activeNetwork ?: return false
    val capabilities = cm.getNetworkCapabilities(network) ?: return false
    // Unlike the other checks, Bluetooth also needs the INTERNET capability, so a Bluetooth link
    // without internet counts as not connected.
    return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) && capabilities.hasCapability(
        NetworkCapabilities.NET_CAPABILITY_INTERNET)
}

@SuppressLint("MissingPermission")
fun isWifiOrEthernet(context: Context): Boolean {
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val network = cm.activeNetwork ?: return false
    val capabilities = cm.getNetworkCapabilities(network) ?: return false
    // True when either transport is present on the active network.
    return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
}

fun isDeviceConnected(context: Context): Boolean {
    // Evaluation stops at the first true check; each check queries the active network again.
    return isWifiOrEthernet(context) || isCellular(context) || isBluetoothInternet(context)
}

fun isHeadphonesPluggedIn(context: Context): Boolean {
    val am = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    // GET_DEVICES_ALL lists input and output devices; only the wired headphone and wired headset
    // types count as a match.
    val outputs = am.getDevices(AudioManager.GET_DEVICES_ALL) ?: return false
    return outputs.any { it.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES || it.type == AudioDeviceInfo.TYPE_WIRED_HEADSET }
}

@SuppressLint("MissingPermission")
fun isBluetoothAudioConnected(context: Context): Boolean {
    val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
    try {
        // The adapter reports whether the A2DP or HEADSET profile is connected.
        val adapter = bluetoothManager.adapter ?: return false
        // A2DP is checked first, then HEADSET; a connected state on either one is enough.
        if (adapter.getProfileConnectionState(BluetoothProfile.A2DP) == BluetoothProfile.STATE_CONNECTED) {
            return true
        }
        if (adapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED) {
            return true
        }
    } catch (e: Exception) {
        // Any exception is printed and the function falls through to false, so callers never see
        // it.
        e.printStackTrace()
    }
    return false
}

/**
 * Both properties are recomputed on each read.
 */
val Context.isAudioRoutedThroughHeadphones get() = isHeadphonesPluggedIn(this)
val Context.isAudioRoutedThroughBluetooth get() = isBluetoothAudioConnected(this)
