/*
 * Binds one cell of the other-apps grid to an OtherAppVM: the title shows the app's name, and a
 * tap on the root layout calls select on the current view model. setViewModel and invalidateAll
 * set bits in a dirty mask under the object's lock and request a rebind. executeBindings then
 * takes and clears the mask and writes only the views those bits cover. The click listener is
 * created once and reads the viewModel field at tap time, so it only needs setting on a full
 * rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BR;
import app.resources.ViewIds;
import com.renvolia.templateapp.viewmodel.adapter.otherapps.OtherAppVM;

/**
 * Binds one other-app cell: the app's name, and a tap that selects the app. Dirty bits: 0
 * viewModel, 1 full rebind.
 */
public class OtherAppsGridCellBindingImpl extends OtherAppsGridCellBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots of the array that mapBindings fills; the root takes slot 0, so three
     * slots in all.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.imgVwArt, 1);
        sViewsWithIds.put(ViewIds.txtVwTitle, 2);
    }

    private final android.widget.LinearLayout mboundView0;
    private final View.OnClickListener clickListener = v -> { OtherAppVM vm = viewModel; if (vm != null) vm.select(); };
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll narrows the mask to 0x2.
     */
    private long mDirtyFlags = -1L;

    public OtherAppsGridCellBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private OtherAppsGridCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[1]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending viewModel bit is replaced by the full-rebind
            // bit, which executeBindings also treats as covering the title.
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
            setViewModel((OtherAppVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable OtherAppVM viewModel) {
        this.viewModel = viewModel;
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
        com.renvolia.templateapp.core.startup.Startup.Station.App app = viewModel != null ? viewModel.getApp() : null;
        // 0x3 matches either a new view model (0x1) or a full rebind (0x2). Example: after only
        // setViewModel the mask is 0x1, so the title is rewritten but the listener is left alone.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitle, app != null ? app.getName() : null);
        }
        // The listener looks up viewModel on each tap, so a view model change does not need to
        // replace it.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(clickListener);
        }
    }
}
