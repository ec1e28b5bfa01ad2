package wakelock

import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.WifiManager
import android.os.PowerManager
import java.lang.ref.WeakReference

/**
 * Keeps Wi-Fi and the CPU awake while a stream plays: lock(true) acquires both, lock(false)
 * releases what is held.
 */
class WifiLock(
    private val wifiLock: WifiManager.WifiLock?,
    private val wakeLock: PowerManager.WakeLock?
) {
    @SuppressLint("WakelockTimeout")
    fun lock(lock: Boolean) {
        if (lock) {
            if (wifiLock?.isHeld == false) wifiLock.acquire()
            if (wakeLock?.isHeld == false) wakeLock.acquire()
        } else {
            if (wifiLock?.isHeld == true) wifiLock.release()
            if (wakeLock?.isHeld == true) wakeLock.release()
        }
    }
}

/**
 * Builds a [WifiLock] with the given tags. Without a context (collected), the lock holds nothing.
 */
class WifiLockBuilder(
    private val context: WeakReference<Context?>,
    private val wifiLockTag: String,
    private val wakeLockTag: String
) {
    fun create(): WifiLock {
        val appContext = context.get()?.applicationContext
        val wifi = (appContext?.getSystemService(Context.WIFI_SERVICE) as? WifiManager)
            ?.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, wifiLockTag)
            ?.apply { setReferenceCounted(false) }
        val wake = (appContext?.getSystemService(Context.POWER_SERVICE) as? PowerManager)
            ?.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, wakeLockTag)
            ?.apply { setReferenceCounted(false) }
        return WifiLock(wifi, wake)
    }
}
