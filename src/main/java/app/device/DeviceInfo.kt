/*
 * Context extension that reads the device's ANDROID_ID from Settings.Secure, or null if it is
 * absent.
 */
package app.device

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

@SuppressLint("HardwareIds")
fun Context.getAndroidID(): String? = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
