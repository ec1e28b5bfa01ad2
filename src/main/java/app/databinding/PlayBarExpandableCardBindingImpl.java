/*
 * Connects the expand button of the play-bar card to a PhoneAndTabletPlayBarVM, so that a tap
 * calls expandPlayBar. setViewModel and invalidateAll set bits in dirtyFlags and request a rebind.
 * executeBindings clears those bits and replaces the button's listener. The binding has no
 * observed fields, so only those two calls lead to new bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BR;
import app.resources.ViewIds;
import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM;

/**
 * Binds the expandable card's button: a tap expands the play bar of the bound view model.
 */
public class PlayBarExpandableCardBindingImpl extends PlayBarExpandableCardBinding {

    /**
     * The root takes slot 0 and the button slot 1, hence two slots in the mapBindings call.
     */
    private static final SparseIntArray bindingViewsIds = new SparseIntArray();

    static {
        bindingViewsIds.put(ViewIds.imgBtExpand, 1);
    }

    // bit 0: viewModel changed, bit 1: full rebind
    private long dirtyFlags = -1L;

    public PlayBarExpandableCardBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, bindingViewsIds));
    }

    private PlayBarExpandableCardBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0, (AIMImageButton) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(view);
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
            // 2 is bit 1, the full-rebind bit.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed value ever reports a change here.
        return false;
    }

    @Override
    public void setViewModel(final PhoneAndTabletPlayBarVM viewModel) {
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
            setViewModel((PhoneAndTabletPlayBarVM) variable);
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
        final PhoneAndTabletPlayBarVM viewModel = this.mViewModel;
        if ((dirtyFlags & 0x3L) != 0L) {
            // The lambda captures the model present at bind time, so a later setViewModel must
            // rebind to retarget it. A null model removes the listener.
            this.imgBtExpand.setOnClickListener(viewModel == null ? null : v -> viewModel.expandPlayBar());
        }
    }
}
