/*
 * Binds an MPU advert cell. The list-item view model's nested advert view model supplies an advert
 * config and a listener, and both are handed to the ad view. Nothing is observed, so the ad view
 * is reconfigured only when a view model is set (bit 0x1) or the whole binding is invalidated (bit
 * 0x2). executeBindings copies and clears those bits under the object lock before applying them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BR;
import app.advert.AdvertConfig;
import app.advert2.AdvertListener;
import app.advert2.AdvertViewHelper;
import com.renvolia.framework.adverts.view.AIMAdView;
import com.renvolia.templateapp.viewmodel.adapter.od.ODListItemVM;
import com.renvolia.templateapp.viewmodel.view.advert.MPUAdvertVM;

public class MpuAdvertBinding extends MpuAdvertBindingBase  {
    
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds = null;
    
    private long dirtyFlags = -1;
    
    private final FrameLayout lytMpuContainer;
    
    private final AIMAdView advertView;

    public MpuAdvertBinding( @Nullable DataBindingComponent bindingComponent,  @NonNull View root) {
        // mapBindings finds two views, the container frame at index 0 and the ad view at index 1;
        // this class keeps both itself rather than passing them to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private MpuAdvertBinding( DataBindingComponent bindingComponent,  View root,  Object[] bindings) {
        // Zero observed fields, which is why onFieldChange can always return false.
        super(bindingComponent, root, 0
            );
        this.lytMpuContainer = (FrameLayout) bindings[0];
        this.lytMpuContainer.setTag(null);
        this.advertView = (AIMAdView) bindings[1];
        this.advertView.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough, because it is part of the 0x3 mask that gates every step of
                // executeBindings.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable id is handled; any other id returns false without a cast.
        if (BR.viewModel == variableId) {
            setViewModel((ODListItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ODListItemVM viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock lets a setViewModel call made during this pass set the bit
            // again and trigger another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MPUAdvertVM viewModelMpuAdVM = null;
        AdvertConfig viewModelMpuAdVMAdvertConfig = null;
        ODListItemVM viewModel = this.viewModel;
        AdvertListener viewModelMpuAdVMAdvertListener = null;

        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {

                    // Each hop is null-checked, so a missing view model or advert view model
                    // leaves both config and listener null instead of throwing; for example, when
                    // getMpuAdVM returns null, setAdvertConfig still runs with null and null.
                    if (viewModel != null) {
                        // read viewModel.mpuAdVM
                        viewModelMpuAdVM = viewModel.getMpuAdVM();
                    }


                    if (viewModelMpuAdVM != null) {
                        // read viewModel.mpuAdVM.advertConfig
                        viewModelMpuAdVMAdvertConfig = viewModelMpuAdVM.getAdvertConfig();
                        // read viewModel.mpuAdVM.advertListener
                        viewModelMpuAdVMAdvertListener = viewModelMpuAdVM.getAdvertListener();
                    }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on every rebind, so setting the same view model again reapplies its config to
            // the ad view.
            AdvertViewHelper.setAdvertConfig(this.advertView, viewModelMpuAdVMAdvertConfig, viewModelMpuAdVMAdvertListener);
        }
    }
}
