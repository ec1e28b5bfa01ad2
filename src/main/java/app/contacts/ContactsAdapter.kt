/*
 * Shows a fixed list of Contact items in a RecyclerView, one data-bound grid cell per contact.
 * Each bind creates a ContactVM, registers this adapter as its ContactView, initialises it with
 * the contact and hands it to the holder, whose binding exposes it to the layout. Selection events
 * raised through the ContactView interface arrive at onContactSelected and are passed on to the
 * optional ContactSelectionListener. Both the adapter and each holder have a cleanUp that drops
 * references, so the context, lifecycle owner and listener are not kept alive.
 */
package app.contacts

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner

import app.core.feeds.recyclerViewAdapterAIMViewModelLazy
import app.resources.LayoutIds
import app.ui.ViewModelRecyclerView

import com.bumptech.glide.Glide
import app.utils.ActivityUtils
import app.databinding.ContactItemBinding as ContactItemGridCellBinding
import com.renvolia.templateapp.viewmodel.adapter.contacts.ContactVM
import com.renvolia.templateapp.viewmodel.adapter.contacts.ContactVM.ContactView

import contact.Contact

class ContactsAdapter(
    var context: Context?,
    var lifecycleOwner: LifecycleOwner?,
    val contacts: List<Contact>,
    var listener: ContactSelectionListener?
) : ViewModelRecyclerView.ViewModelAdapter<ContactsAdapter.ContactViewHolder>(), ContactView {

    /**
     * Base holder typed to ContactVM, so the adapter can bind any cell subclass through
     * setViewModel.
     */
    abstract class ContactViewHolder(view: View) :
        ViewModelRecyclerView.ViewModelHolder<ContactVM>(view)

        class ContactCellViewHolder(val binding: ContactItemGridCellBinding) :
        ContactViewHolder(binding.root) {

        /**
         * Clears any Glide load on the contact icon, but only while the hosting activity is not
         * destroyed, since Glide refuses requests for a destroyed activity.
         */
        override fun cleanUp() {
            super.cleanUp()
            binding.root.context?.let { mContext ->
                if (!ActivityUtils.isDestroyedActivity(mContext)) Glide.with(mContext)
                    .clear(binding.imgVwContactIcon)
            }
        }

        override fun setViewModel(vm: ContactVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }

    override fun getItemCount(): Int {
        return contacts.size
    }

    /**
     * The contacts list is kept. Holders created after this get a null lifecycle owner, and any
     * selection reported afterwards is dropped.
     */
    override fun cleanUp() {
        this.context = null
        this.lifecycleOwner = null
        this.listener = null
    }

override fun onCreateViewHolder(vG: ViewGroup, i: Int): ContactViewHolder {
    val inflater = LayoutInflater.from(vG.context)
    // The view type is ignored, so every position uses the same grid cell layout, cast to the
    // aliased ContactItemBinding type.
    val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.contact_item_grid_cell, vG, false) as ContactItemGridCellBinding
    binding.lifecycleOwner = lifecycleOwner
    return ContactCellViewHolder(binding)
}

    /**
     * Interface to send contact selection events back to the listener
     */
    interface ContactSelectionListener {

        /**
         * Dispatched when a user selects a contact
         * @param contact [Contact]
         */
        fun onContactSelected(contact: Contact)
    }

    override fun onContactSelected(contact: Contact) {
        listener?.onContactSelected(contact)
    }

    override fun bindData(vm: ContactVM) {
        super<ContactView>.bindData(vm)
    }

    override fun onBindViewHolder(holder: ContactViewHolder, i: Int) {
        val contact = contacts[i]
        // A new view model is obtained on every bind. Registering this adapter as its view routes
        // selections back through onContactSelected to the listener.
        val vm = recyclerViewAdapterAIMViewModelLazy(ContactVM::class)
        vm.setView(this)
        vm.init(contact)
        holder.setViewModel(vm)
    }
}
