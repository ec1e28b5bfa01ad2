package app.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * Shown when the remote config disables the app (see AppGate). It cannot be dismissed; its only
 * button closes the app.
 */
class AppDisabledDialog() : DialogFragment() {

    // The reason goes in the arguments, so a dialog that the system recreates still shows it.
    constructor(reason: String?) : this() {
        arguments = Bundle().apply { putString("reason", reason) }
    }

    init {
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert)
            .setMessage(arguments?.getString("reason") ?: "")
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ -> activity?.finishAffinity() }
            .create()
}
