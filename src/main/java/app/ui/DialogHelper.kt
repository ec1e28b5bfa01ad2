package app.ui

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog

object DialogHelper {

    /**
     * A dialog that shows the message and cannot be dismissed by the user.
     */
    fun dialog(activity: Activity, message: String): Dialog =
        AlertDialog.Builder(activity).setMessage(message).setCancelable(false).create()
}
