/*
 * Opens a WhatsApp chat for a phone number through the public api.whatsapp.com send link and
 * returns whether the activity started.
 */
package app.share

import android.content.Context
import android.content.Intent
import android.net.Uri
import logging.Logger

class WhatsAppChat(val number: String) {

    fun startChat(context: Context): Boolean {
        var success = false

        val intent = Intent(Intent.ACTION_VIEW).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // The number replaces #TEL# as given, e.g. "4912345" yields send?phone=4912345.
            data = Uri.parse("https://api.whatsapp.com/send?phone=#TEL#".replace("#TEL#", number))
        }

        try {
            context.startActivity(intent)
            success = true
        } catch (e: Exception) {
            Logger.e(this, e, "Error invoking WhatsApp")
        }

        return success
    }

    companion object {
    }
}
