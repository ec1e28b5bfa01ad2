/*
 * Binds a schedule detail pager layout, a root LinearLayout holding a ViewPager2, to a
 * ScheduleDetailPagerFragmentVM. setViewModel marks bit 0 and invalidateAll marks bit 1. On either
 * bit, executeBindings reads the episodes, start index, day of the year and callback from the view
 * model, using null for each when the view model is absent. It then hands them all to one adapter
 * that fills the pager. No observed fields are registered, so the pager is refilled only after a
 * new view model or a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.templateapp.core.schedule.Episode;
import com.renvolia.templateapp.viewmodel.fragment.schedule.scheduledetail.ScheduleDetailPagerFragmentVM;

import java.util.List;

import app.ui.binding.ScheduleDetailBindingsKt;
import app.ui.binding.ScheduleDetailDisposable;
import app.resources.BR;

public class ScheduleDetailPagerBindingImpl extends FragmentScheduleDetailPagerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // bit 0: viewModel, bit 1: full rebind
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final androidx.viewpager2.widget.ViewPager2 mboundView1;

    public ScheduleDetailPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the root LinearLayout, 1 the ViewPager2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ScheduleDetailPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields and no base-class view fields, so both views are held in this
        // class.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.viewpager2.widget.ViewPager2) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the full rebind and bit 0 the view model. The 0x3 mask in executeBindings() covers
                // both.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ScheduleDetailPagerFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ScheduleDetailPagerFragmentVM ViewModel) {
        // Written before bit 0 is set under the lock, so a pass that sees the bit also reads this
        // view model.
        this.viewModel = ViewModel;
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
        synchronized(this) {
            // Snapshot and clear under the lock, so a setViewModel during this pass marks a new
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScheduleDetailPagerFragmentVM viewModel = this.viewModel;
        long dirtyAll = dirtyFlags & 0x3L;
        // viewModel.callback
        ScheduleDetailDisposable viewModelCallback;
        // viewModel.episodes
        List<Episode> viewModelEpisodes;
        // viewModel.dayOfTheYear
        Integer viewModelDayOfTheYear;
        // viewModel.startIdx
        Integer viewModelStartIdx;

        // With no view model, all four inputs are null and are still passed to the adapter.
        if (dirtyAll != 0 && viewModel != null) {
            viewModelCallback = viewModel.getCallback();
            viewModelEpisodes = viewModel.getEpisodes();
            viewModelDayOfTheYear = viewModel.getDayOfTheYear();
            viewModelStartIdx = viewModel.getStartIdx();
        } else {
            viewModelCallback = null;
            viewModelEpisodes = null;
            viewModelDayOfTheYear = null;
            viewModelStartIdx = null;
        }
        if (dirtyAll != 0) {
            // A single adapter call fills the pager from the episodes, start index, day of the
            // year and callback together.
            ScheduleDetailBindingsKt.setScheduleDetailItems(this.mboundView1, viewModelEpisodes, viewModelStartIdx, viewModelDayOfTheYear, viewModelCallback);
        }
    }
}
