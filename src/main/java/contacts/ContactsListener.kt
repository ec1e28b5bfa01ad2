/*
 * Contract the contacts page's host fulfils. It carries out text, call, email, record-message and
 * WhatsApp actions and supplies the page navigator the view model starts with.
 */
package contacts

import app.navigation.PageNavigator2
import app.share.EmailIntent
import app.share.PhoneIntent
import app.share.WhatsAppChat

interface ContactsListener {
    fun textStation(telephone: PhoneIntent, message: String)
    fun callStation(telephone: PhoneIntent)
    fun emailStation(email: EmailIntent)
    fun recordMessageForStation(emailAddresses: Array<String>)
    fun whatsAppStation(whatsApp: WhatsAppChat)
    fun getPageIndexer(): PageNavigator2
}
