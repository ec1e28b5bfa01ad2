/*
 * Applies one VeltaRioAldeTiaVM to the root view, the layout's only bound view, and observes no
 * LiveData. setViewModel records its bit and requests a rebind. executeBindings reads and clears
 * the bits under the lock. It then refreshes the content description on either bit and installs
 * the click listener only on a full rebind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.aldetia.SocialProfile;
import app.resources.BR;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.aldetia.VeltaRioAldeTiaVM;

/**
 * Binds one social profile tile: the root carries the profile's content description, and a tap on
 * it selects the profile.
 */
public class VeltaRioAldeTiaBindingImpl extends VeltaRioAldeTiaBinding {

    // bit 0: viewModel changed, bit 1: full rebind
    private long dirtyFlags = -1L;

    public VeltaRioAldeTiaBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        // One binding slot: the root at index 0.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null));
    }

    private VeltaRioAldeTiaBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // Zero observed fields, which is why onFieldChange returns false for every id.
        super(bindingComponent, view, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(view);
        // Sets the full-rebind bit so the first pass installs the click listener and the
        // description.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(final VeltaRioAldeTiaVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((VeltaRioAldeTiaVM) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final View root = getRoot();
        // Mask 0x3 matches either bit, so a new model alone (0x1) updates the description; a null
        // model or profile sets it to null.
        if ((dirtyFlags & 0x3L) != 0L) {
            final SocialProfile profile = mViewModel != null ? mViewModel.getSocialProfile() : null;
            root.setContentDescription(profile != null ? profile.getContentDescription() : null);
        }
        if ((dirtyFlags & 0x2L) != 0L) {
            // Set only on a full rebind, the listener reads this.mViewModel at tap time, so a
            // later setViewModel takes effect without re-registering. A tap with no model does
            // nothing.
            root.setOnClickListener(v -> {
                final VeltaRioAldeTiaVM vm = this.mViewModel;
                if (vm != null) {
                    vm.onSocialProfileSelected();
                }
            });
        }
    }
}
