/*
 * Fluent builder that collects recipients, subject, body, attachments and chooser title, then
 * hands them to EmailIntent together with the lifecycle manager's current activity.
 */
package app.email

import android.app.Activity
import android.net.Uri
import app.lifecycle.AppLifecycleManager
import app.share.EmailIntent
import logging.Logger

class EmailBuilder(private val email: Array<String>) {

    /**
     * Title and files stay null unless set, while subject and text default to empty strings.
     */
    private var title: String? = null
    private var files: ArrayList<Uri>? = null
    private var subject: String = ""
    private var text: String = ""

    /**
     * Returns the EmailIntent result when an activity is current; otherwise logs an error and
     * returns false without sending.
     */
    fun send(lifecycleManager: AppLifecycleManager): Boolean {
        val activity: Activity? = lifecycleManager.currentActivity
        if (activity != null) {
            return EmailIntent(email, subject, text, files, title).send(activity)
        }
        Logger.e(this, "Error sending email activity is null")
        return false
    }

    fun setFiles(files: ArrayList<Uri>): EmailBuilder {
        this.files = files
        return this
    }

    fun setSubject(subject: String): EmailBuilder {
        this.subject = subject
        return this
    }

    fun setText(text: String): EmailBuilder {
        this.text = text
        return this
    }

    fun setTitle(title: String): EmailBuilder {
        this.title = title
        return this
    }

}
