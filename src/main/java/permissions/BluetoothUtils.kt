/*
 * Picks the Bluetooth permission for the running Android version and checks it either against the
 * grants or against the manifest's declared permissions.
 */
package permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

/**
 * The permission that lets the app see Bluetooth audio devices: BLUETOOTH_CONNECT from Android 12,
 * BLUETOOTH before.
 */
object BluetoothUtils {
    /**
     * A getter, so the version check runs on each use.
     */
    private val permission: String
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) Manifest.permission.BLUETOOTH_CONNECT
        else Manifest.permission.BLUETOOTH

    fun hasBluetoothPermission(context: Context): Boolean =
        context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

    /**
     * requestedPermissions is null when the manifest declares none, which yields false.
     */
    fun bluetoothPermissionExistsInManifest(context: Context): Boolean =
        context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
            .requestedPermissions?.contains(permission) == true
}

fun Context.hasBluetoothPermission(): Boolean = BluetoothUtils.hasBluetoothPermission(this)
