package com.renvolia.templateapp.viewmodel.adapter.contacts

import androidx.lifecycle.ViewModel

import app.viewmodel.BindableViewModel

import com.renvolia.templateapp.core.languages.Languages.Language.Strings
import com.renvolia.templateapp.core.styles.Styles.Style

import contact.Contact

/**
 * Row view model holding one contact. Selection is passed on to the view.
 */
class ContactVM
    : BindableViewModel<ContactVM.ContactView>() {

    /**
     * Defines the View functions that can be called
     * by the ViewModel
     */
    interface ContactView: BindableViewModel.Binder2<ContactVM> {
        override fun bindData(vm: ContactVM) {}
        fun onContactSelected(contact: Contact)
    }

    /*

        Properties

     */
    var contact: Contact? = null

    lateinit var strings: Strings
    lateinit var style: Style

    /*

        Initialisation

     */
    fun init(contact: Contact) {
        this.contact = contact
    }

    /*

        Clear Observables when the viewModel is cleared

     */
    override fun onCleared() {
        super.onCleared()

    }

    /*

        Actions

     */
    fun select() {
        // Before init, contact is null and selecting does nothing.
        val contact = contact ?: return
        view?.onContactSelected(contact)
    }
}
