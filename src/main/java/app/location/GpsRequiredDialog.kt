/*
 * Shows a non-cancelable alert asking the user to turn on GPS, then watches for it to come on. The
 * positive button opens the system location settings. When the user comes back, onResume checks
 * the GPS provider and, if it is enabled, dismisses the dialog and tells the callback. The
 * negative button only reports the cancel to the callback and leaves dismissal to it. The texts
 * are loaded in onCreateDialog, so the lateinit fields are unset before the dialog is built.
 */
package app.location

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import androidx.fragment.app.DialogFragment
import app.resources.StringIds as Strings

/**
 * Blocks the user until GPS is turned on or they choose to exit. One that the system recreates
 * (rotation, process restore) has no callback.
 */
class GpsRequiredDialog(val callback: GpsRequiredListener? = null) : DialogFragment() {

    lateinit var title: String
    lateinit var message: String
    lateinit var settingsBtnText: String
    lateinit var exitBtnText: String

    interface GpsRequiredListener {
        fun onGPSRequiredDialogCancel()
        fun onGPSEnabled()
    }

    init {
        // Keeps back presses and outside touches from closing the fragment; setCancelable(false)
        // on the builder does the same for the dialog itself.
        isCancelable = false
    }
    
    /**
     * This runs each time the user returns from the settings screen, so turning GPS on there
     * closes the dialog.
     */
    override fun onResume() {
        super.onResume()
        (activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager?)?.let {
            if (it.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                dismissAndNotify()
            }
        }
    }

    private fun dismissAndNotify() {
        activity?.let {
            // dismiss() throws once the fragment's state is saved, so in that case the dialog
            // stays up while the callback still fires.
            if (!isStateSaved) {
                dismiss()
            }
        }
        callback?.onGPSEnabled()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // If the fragment has no context, each text falls back to empty.
        title = context?.getString(Strings.gps_required_dialog_title_text) ?: ""
        message = context?.getString(Strings.gps_required_dialog_error_text) ?: ""
        settingsBtnText = context?.getString(Strings.gps_required_dialog_settings_button_text) ?: ""
        exitBtnText = context?.getString(Strings.gps_required_dialog_exit_button_text) ?: ""
        return AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(settingsBtnText) { _, _ ->
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            .setNegativeButton(exitBtnText) { _, _ ->
                callback?.onGPSRequiredDialogCancel()
            }
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) = Unit
}
