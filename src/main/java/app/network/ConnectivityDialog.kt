/*
 * The dialog registers with NetworkMonitor when its Dialog is built and unregisters when it is
 * dismissed, so it receives onConnected only while it is showing. A connection is noticed in two
 * ways: the monitor's onConnected callback, or the isConnected check run on every resume, for
 * example after the user returns from the settings screen. Both paths go through dismissAndNotify.
 * The positive button opens the wireless settings screen, and the negative button closes the app's
 * activities.
 */
package app.network

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.core.R
import connectivity.ConnectionType
import connectivity.ConnectivityCallback

/**
 * Modal prompt shown while offline. It closes itself and calls the callback once a connection is
 * seen. One that the system recreates (rotation, process restore) has no callback, and only closes.
 */
class ConnectivityDialog(val callback: ConnectionCallback? = null) : DialogFragment(), ConnectivityCallback {

    lateinit var title: String
    lateinit var message: String
    lateinit var settingsBtnText: String
    lateinit var exitBtnText: String

    init {
        // With this off, back presses and outside taps leave the dialog open, so only a connection
        // or the exit button removes it.
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This registration is paired with the removal in onDismiss.
        NetworkMonitor.addConnectivityCallback(this)
        // The lateinit fields get their values here, so reading them before onCreateDialog throws.
        // Without a context, each falls back to an empty string.
        title = context?.getString(R.string.connectivity_dialog_title_text) ?: ""
        message = context?.getString(R.string.connectivity_dialog_error_text) ?: ""
        settingsBtnText = context?.getString(R.string.connectivity_dialog_settings_button_text) ?: ""
        exitBtnText = context?.getString(R.string.connectivity_dialog_exit_button_text) ?: ""
        val dialog = AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(settingsBtnText, DialogInterface.OnClickListener { dialog, id ->
                openWirelessSettings(dialog, id)
            })
            .setNegativeButton(exitBtnText, DialogInterface.OnClickListener { dialog, id ->
                finishApp(dialog, id)
            })
            .create()

        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        NetworkMonitor.removeConnectivityCallback(this)
    }

    override fun onResume() {
        super.onResume()
        activity?.let { ctx: FragmentActivity ->
            if (ctx.isConnected) {
                dismissAndNotify()
            }
        }
    }

    private fun dismissAndNotify() {
        if (activity != null) {
            // dismiss() after state is saved would throw, so it is skipped then. The callback
            // below still runs.
            if (isStateSaved == false) { dismiss() }
        }
        callback?.connectionEstablished()
    }

    private fun openWirelessSettings(dialogInterface: DialogInterface, i: Int) {
        startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
    }

    private fun finishApp(dialogInterface: DialogInterface, i: Int) {
        // Finishes this activity and those below it in the task that share its affinity.
        activity?.finishAffinity()
    }

    override fun onConnected(connectionType: ConnectionType) {
        dismissAndNotify()
    }

    /**
     * A disconnect while the dialog is showing changes nothing.
     */
    override fun onDisconnected() { }

    interface ConnectionCallback {
        fun connectionEstablished()
    }

}
