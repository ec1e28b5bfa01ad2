package app.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * Shown when the remote config disables the app (see AppGate). It cannot be dismissed; its only
 * button closes the app.
 */
class AppDisabledDialog(private val reason: String?) : DialogFragment() {

    init {
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert)
            .setMessage(reason ?: "")
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ -> activity?.finishAffinity() }
            .create()
}
