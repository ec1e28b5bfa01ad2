/*
 * Keeps the item's advert view in step with its view model. Setting the view model or invalidating
 * marks dirty bits and asks for a rebind. executeBindings later reads and clears those bits under
 * the lock, pulls the MPU advert's config and listener out of the view model, and passes both to
 * AdvertViewHelper. A missing view model or MPU advert does not skip the call: nulls are handed on
 * instead.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.advert.AdvertConfig;
import app.advert2.AdvertListener;
import app.advert2.AdvertViewHelper;
import app.resources.BR;
import com.renvolia.framework.adverts.view.AIMAdView;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.advert.ZennoLioVM;
import com.renvolia.templateapp.viewmodel.view.advert.MPUAdvertVM;

/**
 * Binding for home_content_belt_advert: the view model's MPU advert (mpuAdVM's config and listener)
 * goes into the layout's AIMAdView. Bit 0x1 is viewModel and bit 0x2 a full invalidate.
 */
public class ZennoLioItemBindingImpl extends ZennoLioItemBinding {

    /**
     * Starts at -1 (every bit set), so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long dirtyFlags = -1;
    private final AIMAdView advertView;

    public ZennoLioItemBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private ZennoLioItemBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0);
        ((View) bindings[0]).setTag(null);
        // Of the two slots mapBindings was asked for, slot 0 holds the root and slot 1 holds the
        // advert view.
        this.advertView = (AIMAdView) bindings[1];
        this.advertView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x2 alone already passes executeBindings' 0x3
            // mask and reruns the whole binding.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing in the view model is observed, so no field change triggers a rebind; only
        // setViewModel and invalidateAll do.
        return false;
    }

    @Override
    public void setViewModel(final ZennoLioVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((ZennoLioVM) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared in one locked step, so a change made while binding
            // sets fresh bits that the next pass picks up.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) == 0) return;
        ZennoLioVM viewModel = this.viewModel;
        MPUAdvertVM mpuAdVM = viewModel != null ? viewModel.getMpuAdVM() : null;
        AdvertConfig config = mpuAdVM != null ? mpuAdVM.getAdvertConfig() : null;
        AdvertListener listener = mpuAdVM != null ? mpuAdVM.getAdvertListener() : null;
        AdvertViewHelper.setAdvertConfig(this.advertView, config, listener);
    }
}
