/*
 * Binds a view model's station logo, background colour and primary colour onto a layout made of a
 * root linear layout, a station image and a progress bar. Pending work is kept as bits in
 * mDirtyFlags, guarded by the object's lock. setViewModel and invalidateAll set bits and request a
 * rebind. executeBindings later reads and clears those bits in one synchronized step, then pushes
 * the values to the views. Bit 0x1 marks a new view model. Bit 0x2 marks a full invalidation,
 * which also reapplies the constant rounded-corner setting on the image.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewExtensionsKt;
import app.resources.BR;
import app.ui.ProgressBinder;
import app.image.ImageBindingAdapter;

public class EllaRexActivityBindingImpl extends EllaRexActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AIMProgressBar mboundView2;

    public EllaRexActivityBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 3 views. Both lookup tables are null,
        // so views are matched by their binding tags: index 0 is the root layout, 1 the station
        // image and 2 the progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private EllaRexActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to watch, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[1]
            );
        // Tags are cleared once mapping has used them, so the binding tag values do not stay on
        // the views.
        this.imgVwStation.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.renvolia.framework.mvvvm.view.AIMProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Queues a first bind, so the views receive values even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set here, but executeBindings tests with mask 0x3, so a full
                // invalidation still refreshes every value taken from the view model.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.activity.ellarex.EllaRexActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.renvolia.templateapp.viewmodel.activity.ellarex.EllaRexActivityVM viewModel) {
        // The field is written before the dirty bit is set, so a pass triggered by that bit reads
        // the new model.
        mViewModel = viewModel;
        synchronized(this) {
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
        // Copying and zeroing the flags under one lock means a setViewModel call made during this
        // pass sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renvolia.templateapp.viewmodel.activity.ellarex.EllaRexActivityVM viewModel = mViewModel;
        java.lang.String viewModelStylePrimaryBackgroundColor = null;
        java.lang.String viewModelStationSwitcherSelectedLogoUrl = null;
        com.renvolia.templateapp.core.styles.Styles.Style viewModelStyle = null;
        com.renvolia.templateapp.core.startup.Startup.Station viewModelStation = null;
        java.lang.String viewModelPrimaryColorColor = null;
        app.di.PrimaryColor viewModelPrimaryColor = null;

        // Each getter result is null-checked in turn, so a null view model, style, station or
        // colour holder leaves the matching value null. That null is still passed to the view
        // setters; for example, no station means a null image URL.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    viewModelStyle = viewModel.getStyle();
                    viewModelStation = viewModel.getStation();
                    viewModelPrimaryColor = viewModel.getPrimaryColor();
                }
                if (viewModelStyle != null) {
                    viewModelStylePrimaryBackgroundColor = viewModelStyle.getPrimaryBackgroundColor();
                }
                if (viewModelStation != null) {
                    viewModelStationSwitcherSelectedLogoUrl = viewModelStation.getSwitcherSelectedLogoUrl();
                }
                if (viewModelPrimaryColor != null) {
                    viewModelPrimaryColorColor = viewModelPrimaryColor.getColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                ImageBindingAdapter.setImageUrl(this.imgVwStation, viewModelStationSwitcherSelectedLogoUrl, null, null, null, null, null, null, null, null, null);
                ViewExtensionsKt.setBackgroundColor(this.mboundView0, viewModelStylePrimaryBackgroundColor);
                ProgressBinder.setColor(this.mboundView2, viewModelPrimaryColorColor);
        }
        // constant bindings, applied only on a full invalidation
        if ((dirtyFlags & 0x2L) != 0) {
                app.ui.style.ViewExtensionsKt.setRoundedCorners(this.imgVwStation, java.lang.Boolean.TRUE, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
