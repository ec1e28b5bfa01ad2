/*
 * Builds the contact cells for the current station. init supplies the titles and clearDown removes
 * them, so titles are null before init and after clearDown.
 */
package contact

import app.core.feeds.StationRepo
import com.renvolia.templateapp.core.languages.Languages

/**
 * The contact options of the current station: each one the station has details for.
 */
object ContactRepository {

    private var strings: Languages.Language.Strings? = null

    fun init(strings: Languages.Language.Strings) {
        this.strings = strings
    }

    /**
     * The order is fixed: call, WhatsApp, SMS, email, record. A missing detail drops its cell, so
     * a station with only a phone and an email gives CALL then EMAIL.
     */
    fun getContacts(): List<Contact> = with(StationRepo) {
        listOfNotNull(
            getCurrentStationTelephone()?.let { Contact(Contact.ContactType.CALL, strings?.options_menu_call_studio) },
            getCurrentStationWhatsApp()?.let { Contact(Contact.ContactType.WHATSAPP, strings?.options_menu_whatsapp) },
            getCurrentStationSMSNumber()?.let { Contact(Contact.ContactType.SMS, strings?.options_menu_sms) },
            getCurrentStationEmail()?.let { Contact(Contact.ContactType.EMAIL, strings?.options_menu_email) },
            getCurrentStationRecordAudioEmails().takeIf { it.isNotEmpty() }
                ?.let { Contact(Contact.ContactType.RECORD, strings?.options_menu_record_message) }
        )
    }

    /**
     * Contacts are still built after this, only with null titles.
     */
    fun clearDown() {
        strings = null
    }
}
