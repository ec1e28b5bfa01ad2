/*
 * Opens an email composer, either from structured content or from a URI that holds a serialized
 * intent. The content constructor fills config and the URI constructor fills uri. send tries
 * config first, then uri, and with neither it logs and returns false. It also returns false
 * whenever starting the activity throws.
 */
package app.share

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.core.R
import logging.Logger

class EmailIntent {

    var config: EmailContent? = null
    var uri: Uri? = null

    constructor()

    constructor(
            recipients: Array<String>,
            subject: String? = null,
            message: String? = null,
            files: ArrayList<Uri>? = null,
            title: String? = null) {
        this.config = EmailContent(recipients, subject, message, files, title)
    }

    constructor(uri: Uri) {
        this.uri = uri
    }

    fun send(context: Context):Boolean {

        var success = true

        config?.apply {
            val emailIntent = Intent(Intent.ACTION_SEND_MULTIPLE)
            // ACTION_SEND_MULTIPLE is used so that EXTRA_STREAM can carry the whole files list as
            // attachments.
            emailIntent.type = "vnd.android.cursor.dir/email"
            emailIntent.putExtra(Intent.EXTRA_EMAIL, this.recipients)

            // Add files
            files?.let { files ->
                emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files)
                // Lets the receiving app read the attached content URIs.
                emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            // Subject line
            subject?.let {
                emailIntent.putExtra(Intent.EXTRA_SUBJECT,subject)
            }

            // Message
            message?.let {
                emailIntent.putExtra(Intent.EXTRA_TEXT, message)
            }

            // Falls back to the send_email string when no title was given.
            val chooserTitle = title ?: context.getString(R.string.send_email)
            val chooser = Intent.createChooser(emailIntent, chooserTitle)
            // Needed because context may not be an Activity, and starting an activity from another
            // kind of Context requires a new task.
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(chooser)
            } catch (e: Exception) {
                success = false
                Logger.e(this, e, "Error sending email")
            }

        } ?: run {

            uri?.let {
                try {
                    // The URI text is turned back into an Intent with flags 0, so it must be in
                    // the intent-URI form that Intent.parseUri accepts.
                    val intent = Intent.parseUri(it.toString(), 0)
                    context.startActivity(intent)
                } catch (e: Exception) {
                    success = false
                    Logger.e(it, e, "Error sending email")
                }
            } ?: run {

                success = false
                Logger.e(this, "Error sending email")
            }
        }

        return success
    }

    class EmailContent(
            val recipients: Array<String>,
            val subject: String? = null,
            val message: String? = null,
            val files: ArrayList<Uri>? = null,
            val title: String? = null)
}
