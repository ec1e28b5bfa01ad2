/*
 * Turns the bound variables into a single list update. Each setter stores its value, sets a dirty
 * bit under the instance lock and requests a rebind. When the pass runs, executeBindings takes and
 * clears the flags. If any flag was set, it passes the view model's episodes and callback,
 * together with the lifecycle owner, to ScheduleBindingsKt.setEpisodes.
 */
package com.renvolia.templateapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.renvolia.templateapp.core.schedule.Episode;
import com.renvolia.templateapp.view.view.ScheduleEpisodesRecyclerView;
import com.renvolia.templateapp.viewmodel.fragment.schedule.scheduleday.ScheduleDayFragmentVM;

import java.util.List;

import app.resources.BR;
import app.ui.binding.EpisodeSelectionListener;
import app.ui.binding.ScheduleBindingsKt;

/**
 * Binds the day's episodes, the lifecycle owner and the selection callback to the list.
 */
public class FragmentScheduleDayBindingImpl extends FragmentScheduleDayBinding {

    /**
     * The layout has no included layouts and no views that are found only by id, so mapBindings
     * locates both views by their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // bit 0: lso, bit 1: viewModel, bit 2: full rebind
    private long mDirtyFlags = -1L;
    private final android.widget.FrameLayout mboundView0;

    public FragmentScheduleDayBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of views to map: the root FrameLayout at index 0 and the episode
        // list at index 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentScheduleDayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0, (ScheduleEpisodesRecyclerView) bindings[1]);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The tags that mapBindings used to find the views are cleared once the views are held in
        // fields.
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Starts with the full-rebind bit set, so the first pass runs setEpisodes even if neither
        // variable has been set. In that case the list gets null episodes and a null callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. The per-variable bits it wipes are covered anyway, because
            // bit 2 alone passes the 0x7 test in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An unknown id returns false, telling the caller that this layout has no such variable.
        if (BR.lso == variableId) {
            setLso((LifecycleOwner) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((ScheduleDayFragmentVM) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setLso(LifecycleOwner Lso) {
        this.mLso = Lso;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.lso);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ScheduleDayFragmentVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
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
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A setter that runs during the
            // pass sets a fresh bit and requests another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScheduleDayFragmentVM viewModel = mViewModel;
        List<Episode> viewModelEpisodes = null;
        EpisodeSelectionListener viewModelCallback = null;
        // Any of the three bits leads to the same single call. For example, setLso alone gives 0x1
        // & 0x7 = 1, which refreshes the list with the view model's current episodes and callback.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelEpisodes = viewModel.getEpisodes();
                viewModelCallback = viewModel.getCallback();
            }
            // If the view model is null, the episodes and the callback are both passed as null.
            ScheduleBindingsKt.setEpisodes(this.recyclerView, viewModelEpisodes, mLso, viewModelCallback);
        }
    }
}
