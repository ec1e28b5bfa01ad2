/*
 * Device-type checks: a TV flag read from a boolean resource and a watch system-feature query.
 */
package app.device3

import android.content.Context
import android.content.pm.PackageManager
import app.core.R

fun Context.isTVDevice() = resources.getBoolean(R.bool.isTV)

fun Context.isWearDevice() = packageManager.hasSystemFeature(PackageManager.FEATURE_WATCH)
