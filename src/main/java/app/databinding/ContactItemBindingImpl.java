/*
 * Binds a contact cell from its ContactVM. setViewModel stores the model and marks bit 0,
 * invalidateAll marks bit 1, and executeBindings turns those bits into text, icon and click
 * updates. The contact is read fresh from the model on every pass, so a pass after setViewModel
 * shows the new model's data. The icon comes from iconFor, which maps the contact type to a
 * drawable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources.BR;
import app.resources.DrawableIds;
import app.resources.ViewIds;
import app.ui.IconBindings;
import com.renvolia.templateapp.viewmodel.adapter.contacts.ContactVM;
import contact.Contact;

/**
 * Binds one contact cell: the contact's title, the button icon for its type, and a tap that selects
 * it. Dirty bits: 0 viewModel, 1 full rebind.
 */
public class ContactItemBindingImpl extends ContactItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the icon and title ids to binding slots 1 and 2. Slot 0, the root cell background, is
     * found by its tag, which is why mapBindings gets three slots.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.imgVwContactIcon, 1);
        sViewsWithIds.put(ViewIds.txtVwTitle, 2);
    }

    /**
     * Reads mViewModel at click time, so attaching the listener once still selects whatever model
     * is bound when the cell is tapped; with no model the tap does nothing.
     */
    private final View.OnClickListener clickListener = v -> { ContactVM vm = mViewModel; if (vm != null) vm.select(); };
    private long mDirtyFlags = -1L;

    public ContactItemBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ContactItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[2]
        );
        this.lytCellBackground.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        if (BR.viewModel == variableId) {
            setViewModel((ContactVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ContactVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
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
        Contact contact = mViewModel != null ? mViewModel.getContact() : null;
        // Mask 0x3 fires on a new model or a full rebind. With a null model or contact, both the
        // title and the icon receive null.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.txtVwTitle, contact != null ? contact.getTitle() : null);
            IconBindings.setImageRes(this.imgVwContactIcon, contact != null ? iconFor(contact.getType()) : null);
        }
        // The listener only needs attaching on a full rebind, because it reads the current model
        // itself.
        if ((dirtyFlags & 0x2L) != 0) {
            this.lytCellBackground.setOnClickListener(clickListener);
        }
    }

    private static int iconFor(Contact.ContactType type) {
        // CALL, WHATSAPP, SMS and EMAIL get their matching button; every other type falls back to
        // the record button.
        switch (type) {
            case CALL: return DrawableIds.aim_button_phone;
            case WHATSAPP: return DrawableIds.aim_button_whatsapp;
            case SMS: return DrawableIds.aim_button_sms;
            case EMAIL: return DrawableIds.aim_button_email;
            default: return DrawableIds.aim_button_record;
        }
    }
}
