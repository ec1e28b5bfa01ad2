/*
 * Feeds a contacts recycler from a ContactsFragmentVM and a lifecycle owner. Both setters mark a
 * dirty bit and request a rebind, and executeBindings hands the recycler the model's contacts and
 * callback, together with the owner, in one call. Because the whole list is rebound on any change,
 * the order in which lso and viewModel are set does not matter; the last pass sees both.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import app.resources.BR;
import app.ui.binding.ContactsBindingsKt;
import com.renvolia.templateapp.view.view.ContactsRecyclerView;
import com.renvolia.templateapp.viewmodel.fragment.contacts.ContactsFragmentVM;

/**
 * Binds the contacts page: the recycler gets the view model's contacts and selection callback,
 * with room left for the play bar. Dirty bits: 0 lso, 1 viewModel, 2 full rebind.
 */
public class ContactsFragmentBindingImpl extends ContactsFragmentBinding {

    private final ContactsRecyclerView mboundView1;
    private long mDirtyFlags = -1L;

    public ContactsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Two slots, the root and the recycler, are both located through binding tags, since no id
        // table is given.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ContactsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (ContactsRecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit 0x4, overwriting earlier bits; the 0x7 mask still
            // covers it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for lso and viewModel only; a value of the wrong type fails the cast with
        // ClassCastException.
        if (BR.lso == variableId) {
            setLso((LifecycleOwner) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((ContactsFragmentVM) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setLso(@Nullable LifecycleOwner lso) {
        this.lso = lso;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.lso);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ContactsFragmentVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContactsFragmentVM vm = this.viewModel;
        // Mask 0x7 covers lso, viewModel and full rebind, so any of them reruns setContacts. A
        // null model sends null contacts and a null callback, while the last argument is always
        // true.
        if ((dirtyFlags & 0x7L) != 0) {
            ContactsBindingsKt.setContacts(this.mboundView1, vm != null ? vm.getContacts() : null, this.lso,
                    vm != null ? vm.getCallback() : null, true);
        }
    }
}
