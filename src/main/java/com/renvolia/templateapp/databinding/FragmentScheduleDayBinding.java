/*
 * Declares the typed binding for the schedule day layout. It exposes the episode list view that is
 * found when the layout is inflated, and it holds the two bound variables, the lifecycle owner and
 * the view model. The setters are abstract so that the subclass can mark a variable changed and
 * schedule the list update.
 */
package com.renvolia.templateapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.renvolia.templateapp.view.view.ScheduleEpisodesRecyclerView;
import com.renvolia.templateapp.viewmodel.fragment.schedule.scheduleday.ScheduleDayFragmentVM;

/**
 * Base for the schedule day layout: the day's episodes in one list.
 */
public abstract class FragmentScheduleDayBinding extends ViewDataBinding {
    public final ScheduleEpisodesRecyclerView recyclerView;
    /**
     * Written only by the subclass setters. It stays null until setLso is called, and getLso
     * returns whatever was last set.
     */
    protected LifecycleOwner mLso;
    protected ScheduleDayFragmentVM mViewModel;

    protected FragmentScheduleDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ScheduleEpisodesRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * The implementation stores the owner, sets its dirty bit and requests a rebind, so the list
     * refreshes on the next binding pass.
     */
    public abstract void setLso(LifecycleOwner lso);

    public LifecycleOwner getLso() {
        return mLso;
    }

    public abstract void setViewModel(ScheduleDayFragmentVM viewModel);

    public ScheduleDayFragmentVM getViewModel() {
        return mViewModel;
    }
}
