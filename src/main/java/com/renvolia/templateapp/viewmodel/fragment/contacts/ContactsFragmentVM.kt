/*
 * Backs a contacts screen. init loads the contact list from ContactRepository, reports the
 * CONTACTS page to an optional navigator, and binds the view. When a contact is picked, the
 * callback maps the contact's type to a detail of the current station held in StationRepo. It
 * wraps that detail in a share intent and forwards it to the matching ContactsView method. As in
 * the other screen models, the Releasable handed to acquire is kept until onViewCleared disposes
 * of it.
 */
package com.renvolia.templateapp.viewmodel.fragment.contacts

import app.navigation.PageNavigator2
import androidx.lifecycle.ViewModel
import app.core.feeds.StationRepo
import app.navigation.PageNavigator
import app.resources6.Releasable
import app.share.EmailIntent
import app.share.PhoneIntent
import app.share.WhatsAppChat
import app.ui.binding.ContactSelectionListener
import app.viewmodel.BindableViewModel
import com.renvolia.templateapp.core.startup.Startup
import contact.Contact
import contact.ContactRepository

class ContactsFragmentVM : BindableViewModel<ContactsFragmentVM.ContactsView>() {

    private var disposable: Releasable? = null

    var contacts: List<Contact>? = null

    /**
     * These are the callbacks through which the view model hands a finished contact action to the
     * screen, and onContactSelected is the only caller of each one.
     */
    interface ContactsView : BindableViewModel.Binder2<ContactsFragmentVM> {

        fun callStation(intent: PhoneIntent)
        fun textStation(intent: PhoneIntent, defaultMessage: String)
        fun whatsAppStation(intent: WhatsAppChat)
        fun emailStation(intent: EmailIntent)
        fun recordMessageForStation(emailAddresses: Array<String>)
    }

    var callback =
        object :
            ContactSelectionListener {
            override fun acquire(disposer: Releasable) {
                disposable = disposer
            }

            // The method dispatches on the contact type. For CALL, WHATSAPP, SMS and EMAIL, the
            // station detail is looked up first, and a null result means the view is not called at
            // all. RECORD passes the audio email list straight through without a null check, and
            // every other type is ignored.
            override fun onContactSelected(item: Contact) {
                when (item.type) {
                    Contact.ContactType.CALL -> {
                        StationRepo.getCurrentStationTelephone()
                            ?.let { phone ->
                                val phoneIntent =
                                    PhoneIntent(
                                        phone
                                    )
                                view?.callStation(phoneIntent)
                            }
                    }

                    Contact.ContactType.WHATSAPP -> {
                        StationRepo.getCurrentStationWhatsApp()
                            ?.let { whatsApp ->
                                view?.whatsAppStation(
                                    WhatsAppChat(whatsApp)
                                )
                            }
                    }

                    Contact.ContactType.SMS -> {
                        StationRepo.getCurrentStationSMSNumber()
                            ?.let { number ->
                                val phoneIntent =
                                    PhoneIntent(
                                        number
                                    )
                                // A missing SMS prefix becomes an empty default message, so
                                // textStation always receives a non-null string.
                                val defaultMessage =
                                    StationRepo.getCurrentStationSMSPrefix()
                                view?.textStation(phoneIntent, defaultMessage ?: "")
                            }
                    }

                    Contact.ContactType.EMAIL -> {
                        StationRepo.getCurrentStationEmail()
                            ?.let { emailAddress ->
                                val emailIntent =
                                    EmailIntent(
                                        arrayOf(emailAddress)
                                    )
                                view?.emailStation(emailIntent)
                            }
                    }

                    Contact.ContactType.RECORD -> {
                        view?.recordMessageForStation(
                            StationRepo.getCurrentStationRecordAudioEmails()
                        )
                    }
                    else -> {
                        // do nothing
                    }
                }
            }

        }

    /**
     * The contacts are loaded before bindData runs, so the view sees them when it binds.
     */
    fun init(pageNavigator: PageNavigator2?) {
        contacts =
            ContactRepository.getContacts()

        // With a null navigator, the feature lookup is skipped entirely. Otherwise the current
        // station must have at least one CONTACT feature, because first() throws on an empty
        // result.
        pageNavigator?.let {
            it.setPageAndNotifyListeners(
                PageNavigator2.Page.CONTACTS,
                StationRepo.getCurrentStationFeaturesByType(
                    Startup.FeatureType.CONTACT
                )
                    .first()
            )
        }

        view?.bindData(this)
    }

    /**
     * Releases the disposer acquired by the selection callback and clears the field, so it is not
     * disposed of twice.
     */
    override fun onViewCleared() {
        super.onViewCleared()

        disposable?.dispose()
        disposable = null
    }

}
