/*
 * Takes its dirty bits only from the two setters and invalidateAll, because with zero local fields
 * nothing is observed. A colour changed inside the view model therefore reaches the views only
 * when viewModel is set again or invalidateAll runs. executeBindings clears the flags and, when
 * viewModel or a full rebind is pending, reads both colours and writes them in one pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.binding.ViewExtensionsKt;
import app.resources.BR;
import app.resources.ViewIds;
import app.ui.TabLayoutBindingKt;
import com.renvolia.templateapp.viewmodel.fragment.home2pager.Home2PagerFragmentVM;

/**
 * Binds the HOME2 pager: the page background from the style and the tab indicator in the primary
 * colour. The fragment sets the pager adapter and the tabs itself.
 * Dirty bits: 0 fragment, 1 viewModel, 2 full rebind.
 */
public class FragmentHome2PagerBindingImpl extends FragmentHome2PagerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 1 is the tab layout and slot 2 the pager. Slot 0 is the root, so mapBindings gets 3
     * slots.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.tabLayout, 1);
        sViewsWithIds.put(ViewIds.pgrHomeTwo, 2);
    }

    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentHome2PagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentHome2PagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            , (com.renvolia.framework.mvvvm.view.AIMTabLayout) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root is bound as well, because executeBindings sets its background.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit, replacing the -1 start value.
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
        if (BR.fragment == variableId) {
            setFragment((Fragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((Home2PagerFragmentVM) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setFragment(@Nullable Fragment fragment) {
        this.mFragment = fragment;
        synchronized (this) {
            // No mask in executeBindings tests bit 0, so a new fragment alone changes no view; it
            // only requests the rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable Home2PagerFragmentVM viewModel) {
        this.mViewModel = viewModel;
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
        Home2PagerFragmentVM viewModel = mViewModel;
        // 0x6 means viewModel changed or a full rebind is pending.
        if ((dirtyFlags & 0x6L) != 0) {
            String background = null;
            String primaryColor = null;
            // With no view model both colours stay null and are still passed to both setters.
            if (viewModel != null) {
                background = viewModel.getStyle().getPrimaryBackgroundColor();
                primaryColor = viewModel.getPrimaryColor().getColor();
            }
            ViewExtensionsKt.setBackgroundColor(this.mboundView0, background);
            TabLayoutBindingKt.setSelectedTabIndicatorColor(this.tabLayout, primaryColor);
        }
    }
}
