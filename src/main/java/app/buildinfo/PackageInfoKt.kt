package app.buildinfo

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

/**
 * The package info of this application
 */
fun Context.getPackageInfo(): PackageInfo? {
	try {
		// Flags of 0 request only the basic PackageInfo, which already holds the version name and
		// codes.
		return packageManager.getPackageInfo(packageName, 0)
	} catch (e: PackageManager.NameNotFoundException) {
		e.printStackTrace()
	}

	// Reached only when the lookup threw, so callers fall back to 0 or an empty string.
	return null
}

/**
 * The version code of this application
 */
fun Context.getVersionCode(): Long =
	getPackageInfo()?.run { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) longVersionCode else versionCode.toLong() } ?: 0L

/**
 * The version name of this application
 */
fun Context.getVersionName(): String =
	getPackageInfo()?.versionName ?: ""
