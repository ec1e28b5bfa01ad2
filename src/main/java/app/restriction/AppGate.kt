/*
 * Decides at construction whether the app is disabled on this device by checking XML config in
 * order: a global flag, a minimum Android API, a minimum version code, and a device model
 * blacklist. Each matching check overwrites reason, so the last match wins. Messages are empty if
 * the weakly held Context is gone.
 */
package app.restriction

import android.content.Context
import android.os.Build
import core.R
import logging.Logger
import app.buildinfo.getPackageInfo
import app.config.XmlConfigReader
import java.lang.ref.WeakReference

class AppGate(
    val config: XmlConfigReader,
    contextWr: WeakReference<Context>
) {
    /**
     * The reason the app is disabled on this device. If this is null the app is enabled
     */
    var reason: DisabledReason? = null
        private set

    val isAppDisabled: Boolean
        get() = reason != null

    init {
        // app is disabled if its value is present and is set to true
        if (config.getValue("app", "disabled")?.toBoolean() == true) {
            reason = DisabledReason(
                DisabledReason.Scope.ALL_DEVICES,
                contextWr.get()?.getString(R.string.app_disabled_dialog_error_text) ?: ""
            )
        }

        // Non-numeric text throws NumberFormatException, which is logged and the check skipped. A
        // minimum of 26 on an API 24 device disables the app.
        if (config.hasValue("app", "minAndroidAPI")) {
            try {
                val minAndroidApi = config.getValue("app", "minAndroidAPI")?.toInt()
                if (minAndroidApi != null) {
                    if (minAndroidApi > Build.VERSION.SDK_INT) {
                        val appDisabledErrorText = contextWr.get()?.getString(R.string.app_disabled_for_device_dialog_error_text) ?: ""
                        reason = DisabledReason(DisabledReason.Scope.API_VERSION, appDisabledErrorText)
                    }
                } else {
                    Logger.w(this, "Minimum Android API is null")
                }
            } catch (e: NumberFormatException) {
                Logger.w(this, e, "Could not establish minimum Android API")
            }
        }

        if (config.hasValue("app", "minAppVersionCode")) {
            try {
                val minAppVersionCode = config.getValue("app", "minAppVersionCode")?.toInt()

                // From API 28 the long version code is used; older releases widen the int
                // versionCode, so both branches yield Long.
                val installedVersionCode = if (Build.VERSION.SDK_INT >= 28) {
                    contextWr.get()?.getPackageInfo()?.longVersionCode
                } else {
                    contextWr.get()?.getPackageInfo()?.versionCode?.toLong()
                }

                // If the Context was collected the installed code is null and the check is only
                // logged. For example, a minimum of 120 against an installed 115 disables the app.
                if (minAppVersionCode != null && installedVersionCode != null) {
                    if (minAppVersionCode > installedVersionCode) {
                        val appDisabledErrorText = contextWr.get()?.getString(R.string.app_disabled_for_app_version_dialog_error_text) ?: ""
                        reason = DisabledReason(DisabledReason.Scope.APP_VERSION_CODE, appDisabledErrorText)
                    }
                } else {
                    Logger.w(this, "Minimum app version code is null or version code could not be determined")
                }
            } catch (e: NumberFormatException) {
                Logger.w(this, e, "Could not establish minimum app version code")
            }
        }

        if (config.hasElement("device_blacklist")) {
            // Needs an exact match of Build.MODEL in the listed devices; a missing list leaves
            // reason unchanged.
            if (config.getArray("device_blacklist", "device")?.contains(Build.MODEL) == true) {
                val appDisabledErrorText = contextWr.get()?.getString(R.string.app_disabled_for_device_dialog_error_text) ?: ""
                reason = DisabledReason(DisabledReason.Scope.DEVICE_MODEL, appDisabledErrorText)
            }
        }
    }
}
