/*
 * Opens the dialer or a messaging app for a phone number, or launches an intent parsed from a URI.
 * In both call and message a given URI takes precedence. Otherwise the number is turned into a
 * tel: or smsto: URI. Both methods return true only after startActivity has returned, and they log
 * and return false on any exception.
 */
package app.share

import android.content.Context
import android.content.Intent
import android.net.Uri
import logging.Logger

class PhoneIntent {

    private var number: String? = null
    private var uri: Uri? = null

    constructor()

    constructor(number: String) {
        this.number = number
    }

    constructor(uri: Uri) {
        this.uri = uri
    }

    fun call(context: Context): Boolean {
        
        var success = false

        try {
            uri?.let {

                val intent = Intent.parseUri(it.toString(), 0)
                context.startActivity(intent)
                success = true
            } ?: run {

                val callIntent = Intent(Intent.ACTION_DIAL).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    // uri is null on this branch, so the data is tel: plus the number, e.g.
                    // "tel:5551234".
                    data = uri ?: Uri.parse("tel:$number")
                }
                context.startActivity(callIntent)
                success = true
            }

        } catch (e: Exception) {
            Logger.e(this, e, "Error invoking dialer")
        }

        return success
    }

    fun message(context: Context, message: String? = null): Boolean {

        var success = false

        try {
            uri?.let {

                val intent = Intent.parseUri(it.toString(), 0)
                context.startActivity(intent)
                success = true
            } ?: run {

                val intent = Intent(
                        Intent.ACTION_SENDTO,
                        Uri.parse("smsto:" + number)
                ).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    message?.let {
                        // Pre-fills the text under the sms_body extra, and is skipped when message
                        // is null.
                        putExtra("sms_body", message)
                    }
                }

                context.startActivity(intent)
                success = true
            }

        } catch (e: Exception) {
            Logger.e(this, e, "Error invoking messaging app")
        }

        return success
    }

}
