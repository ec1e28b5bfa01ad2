/*
 * Hosts the contacts page. It binds a ContactsFragmentVM to the layout and passes each contact
 * action the view model raises (text, call, email, record message, WhatsApp) on to a
 * ContactsListener. The listener is found in onAttach. onViewCreated then registers the fragment
 * as the view model's view and starts the view model with the listener's page navigator.
 */
package contacts

import androidx.fragment.app.Fragment
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import app.binding.FragmentViewBindingProperty
import app.core.feeds.FragmentViewModelLazy
import app.databinding.ContactsFragmentBinding as FragmentContactsBinding
import logging.Logger
import app.resources.LayoutIds
import app.share.EmailIntent
import app.share.PhoneIntent
import app.share.WhatsAppChat
import com.renvolia.templateapp.viewmodel.fragment.contacts.ContactsFragmentVM

class ContactsFragment : Hilt_ContactsFragment(LayoutIds.fragment_contacts), ContactsFragmentVM.ContactsView {

    /**
     * Stays null if neither the parent fragment nor the context implements ContactsListener. In
     * that case every forwarding method does nothing and init receives null.
     */
    private var listener: ContactsListener? = null
    private val binding by FragmentViewBindingProperty<FragmentContactsBinding>()

    /**
     * The owner is this fragment itself, so the view model lives in this fragment's own store
     * rather than a parent's or the activity's.
     */
    private val ownerLazy = lazy(LazyThreadSafetyMode.NONE) { this }

    // Store, factory and extras come from the owner, falling back to this fragment's defaults.
    private val viewModel: ContactsFragmentVM by FragmentViewModelLazy(
        this,
        ContactsFragmentVM::class,
        { ownerLazy.value.viewModelStore },
        {
            ownerLazy.value.let { owner ->
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: defaultViewModelProviderFactory
            }
        },
        {
            ownerLazy.value.let { owner ->
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
        }
    )

    override fun textStation(telephone: PhoneIntent, message: String) {
        listener?.textStation(telephone, message)
    }

    override fun callStation(telephone: PhoneIntent) {
        listener?.callStation(telephone)
    }

    override fun emailStation(email: EmailIntent) {
        listener?.emailStation(email)
    }

    override fun recordMessageForStation(emailAddresses: Array<String>) {
        listener?.recordMessageForStation(emailAddresses)
    }

    override fun whatsAppStation(whatsApp: WhatsAppChat) {
        listener?.whatsAppStation(whatsApp)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A parent fragment that implements the listener wins over the hosting context, so a
            // nested instance reports to its parent.
            listener = if (parentFragment is ContactsListener) {
                parentFragment as ContactsListener
            } else {
                context as ContactsListener
            }
        } catch (_: ClassCastException) {
            Logger.e(this, context.javaClass.simpleName + " must implement " + ContactsListener::class.java.simpleName)
        }
    }

    override fun bindData(vm: ContactsFragmentVM) {
        binding.viewModel = vm
        binding.lso = viewLifecycleOwner
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // setView runs before init, so the view is already registered if init calls back into it,
        // for example through bindData.
        viewModel.setView(this)
        viewModel.init(listener?.getPageIndexer())
    }

}
