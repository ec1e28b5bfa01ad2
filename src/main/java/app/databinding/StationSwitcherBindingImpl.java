/*
 * Binds a station-switcher view model's title and style values onto a wrapper layout and a header
 * text view. A recycler view is found by id but receives no values in this class. It uses the same
 * dirty-bit scheme as other bindings: setViewModel sets 0x1 and invalidateAll sets 0x2.
 * executeBindings takes and clears the bits under the lock, reads the model, and applies the
 * background colour, text, text colour and text size.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewExtensionsKt;
import app.resources.BR;
import app.ui.TextViewBindingKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class StationSwitcherBindingImpl extends StationSwitcherBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The recycler view is located by its view id rather than a binding tag, so this table
        // tells mapBindings to place it at index 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.resources.ViewIds.recyclerStationSwitcher, 2);
    }

    public StationSwitcherBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has three slots: 0 the root wrapper layout, 1 the header text, 2 the
        // recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private StationSwitcherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.renvolia.templateapp.view.view.StationSwitcherRecyclerView) bindings[2]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[1]
            );
        // Only the tag-matched views have their tags cleared; the recycler view was found by id
        // and carries no binding tag.
        this.lytStationSwitcherWrapper.setTag(null);
        this.txtVwStationSwitcher.setTag(null);
        setRootTag(root);
        // Queues a first pass so the text and colours are applied even if no view model is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, but the 0x3 mask in executeBindings still covers it, so every
                // model-derived value is reapplied.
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
        // Only the viewModel id is accepted; any other id returns false and changes nothing.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.view.StationSwitcherVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.renvolia.templateapp.viewmodel.view.StationSwitcherVM viewModel) {
        // The model is stored before the dirty bit is set, so the rebind this triggers sees the
        // new value.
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
        long dirtyFlags = 0;
        // Copy-and-clear under one lock means a setViewModel during this pass sets a new bit and
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renvolia.templateapp.viewmodel.view.StationSwitcherVM viewModel = mViewModel;
        java.lang.String viewModelStyleSectionHeaderTextColor = null;
        java.lang.String viewModelStyleMenuOtherStationsBackgroundColor = null;
        java.lang.Float viewModelStyleSectionHeaderFontSize = null;
        java.lang.String viewModelOtherStationsTitle = null;
        com.renvolia.templateapp.core.styles.Styles.Style viewModelStyle = null;

        // The style getters run only when both the view model and its style are non-null.
        // Otherwise all four values stay null and are still applied; for example, a null model
        // gives null header text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    viewModelStyle = viewModel.getStyle();
                    viewModelOtherStationsTitle = viewModel.getOtherStationsTitle();
                }
                if (viewModelStyle != null) {
                    viewModelStyleSectionHeaderFontSize = viewModelStyle.getSectionHeaderFontSize();
                    viewModelStyleMenuOtherStationsBackgroundColor = viewModelStyle.getMenuOtherStationsBackgroundColor();
                    viewModelStyleSectionHeaderTextColor = viewModelStyle.getSectionHeaderTextColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                ViewExtensionsKt.setBackgroundColor(this.lytStationSwitcherWrapper, viewModelStyleMenuOtherStationsBackgroundColor);
                TextViewBindingAdapter.setText(this.txtVwStationSwitcher, viewModelOtherStationsTitle);
                ViewExtensionsKt.setTextColor(this.txtVwStationSwitcher, viewModelStyleSectionHeaderTextColor);
                // The font size is a boxed Float, so a missing style passes null rather than 0 to
                // the size setter.
                TextViewBindingKt.setTextSizeSP(this.txtVwStationSwitcher, viewModelStyleSectionHeaderFontSize);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
