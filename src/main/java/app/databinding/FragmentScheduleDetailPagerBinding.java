/*
 * Declares the abstract binding for the schedule detail pager fragment. It exposes no view fields,
 * only a nullable pager view model, so callers reach the layout through the root view. The static
 * inflate and bind overloads all resolve against the fragment_schedule_detail_pager layout id, and
 * the overloads without a binding component use the process default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvolia.templateapp.viewmodel.fragment.schedule.scheduledetail.ScheduleDetailPagerFragmentVM;

import app.resources.LayoutIds;

public abstract class FragmentScheduleDetailPagerBinding extends androidx.databinding.ViewDataBinding {

    // variables
    @androidx.annotation.Nullable
    protected ScheduleDetailPagerFragmentVM viewModel;

    protected FragmentScheduleDetailPagerBinding(final Object bindingComponent, final View root,
                                                 final int localFieldCount) {
        // Nothing beyond the root is kept, since this layout exposes no child views by name.
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * The subclass defines how a new pager model is stored and rebound.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable final ScheduleDetailPagerFragmentVM ViewModel);

    @androidx.annotation.Nullable
    public ScheduleDetailPagerFragmentVM getViewModel() {
        return viewModel;
    }

    public static FragmentScheduleDetailPagerBinding inflate(@NonNull final LayoutInflater inflater,
                                                             @Nullable final ViewGroup root,
                                                             final boolean attachToRoot) {
        // Forwards to the four-argument overload, adding the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentScheduleDetailPagerBinding inflate(@NonNull final LayoutInflater inflater,
                                                             @Nullable final ViewGroup root,
                                                             final boolean attachToRoot,
                                                             @androidx.annotation.Nullable final Object bindingComponent) {
        // Throws ClassCastException if the layout id resolves to some other binding class.
        return (FragmentScheduleDetailPagerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_schedule_detail_pager, root, attachToRoot, bindingComponent);
    }

    public static FragmentScheduleDetailPagerBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentScheduleDetailPagerBinding inflate(@NonNull final LayoutInflater inflater,
                                                             @androidx.annotation.Nullable final Object bindingComponent) {
        // Inflated detached, with a null parent and attachToRoot false, so the caller must add the
        // root itself.
        return (FragmentScheduleDetailPagerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_schedule_detail_pager, null, false, bindingComponent);
    }

    public static FragmentScheduleDetailPagerBinding bind(@NonNull final View view) {
        // Binds an already inflated root using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentScheduleDetailPagerBinding bind(@NonNull final View view,
                                                          @androidx.annotation.Nullable final Object bindingComponent) {
        // The view must come from fragment_schedule_detail_pager for the cast to succeed.
        return (FragmentScheduleDetailPagerBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, LayoutIds.fragment_schedule_detail_pager);
    }

}
