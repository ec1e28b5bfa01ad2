/*
 * Gives typed access to the fragment_schedule_detail layout. The constructor fixes twelve public
 * view references taken from the mapped tree, while a lifecycle owner and a schedule-detail view
 * model sit in protected fields that concrete subclasses fill through the abstract setters.
 * Construction comes through inflate, which creates the tree, or bind, which wraps one already
 * created; overloads without a component argument delegate using DataBindingUtil's default
 * component. Because the view fields are final, callers can reach them directly but the references
 * cannot be replaced once built.
 */
package app.databinding;

import android.view.View;

public abstract class ScheduleDetailFragmentBinding extends androidx.databinding.ViewDataBinding {

    /**
     * getLso only reads this field, so it reflects the last value a subclass stored, or null
     * before that.
     */
    protected androidx.lifecycle.LifecycleOwner mLso;
    protected com.renvolia.templateapp.viewmodel.fragment.schedule.scheduledetail.ScheduleDetailFragmentVM mViewModel;
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fabPlayPause;
    public final android.widget.ImageView imgVwSchedule;
    public final com.google.android.material.appbar.AppBarLayout lytAppBar;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout lytBackground;
    public final android.widget.LinearLayout lytDescriptionWrapper;
    public final android.widget.RelativeLayout lytFragBackground;
    public final com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout lytHeader;
    public final com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel progPanelHero;
    public final com.renvolia.framework.mvvvm.view.AimTextView txtVwDate;
    public final com.renvolia.framework.mvvvm.view.AimTextView txtVwDescription;
    public final com.renvolia.framework.mvvvm.view.AimTextView txtVwLatestEpisodes;
    public final com.renvolia.framework.mvvvm.view.AimTextView txtVwTitle;

    @SuppressWarnings("deprecation")
    protected ScheduleDetailFragmentBinding(Object bindingComponent, View root, int localFieldCount
        , com.google.android.material.floatingactionbutton.FloatingActionButton fabPlayPause
        , android.widget.ImageView imgVwSchedule
        , com.google.android.material.appbar.AppBarLayout lytAppBar
        , androidx.coordinatorlayout.widget.CoordinatorLayout lytBackground
        , android.widget.LinearLayout lytDescriptionWrapper
        , android.widget.RelativeLayout lytFragBackground
        , com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout lytHeader
        , com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel progPanelHero
        , com.renvolia.framework.mvvvm.view.AimTextView txtVwDate
        , com.renvolia.framework.mvvvm.view.AimTextView txtVwDescription
        , com.renvolia.framework.mvvvm.view.AimTextView txtVwLatestEpisodes
        , com.renvolia.framework.mvvvm.view.AimTextView txtVwTitle
    ) {
        // The arguments are positional, so their order must match the subclass call; swapping two
        // views of the same type, such as two of the four text views, would still compile but wire
        // the wrong widgets.
        super(bindingComponent, root, localFieldCount);
        this.fabPlayPause = fabPlayPause;
        this.imgVwSchedule = imgVwSchedule;
        this.lytAppBar = lytAppBar;
        this.lytBackground = lytBackground;
        this.lytDescriptionWrapper = lytDescriptionWrapper;
        this.lytFragBackground = lytFragBackground;
        this.lytHeader = lytHeader;
        this.progPanelHero = progPanelHero;
        this.txtVwDate = txtVwDate;
        this.txtVwDescription = txtVwDescription;
        this.txtVwLatestEpisodes = txtVwLatestEpisodes;
        this.txtVwTitle = txtVwTitle;
    }
    public abstract void setLso(androidx.lifecycle.LifecycleOwner Lso);

    public androidx.lifecycle.LifecycleOwner getLso() {
        return mLso;
    }
    /**
     * Abstract, so the concrete subclass implements how a new view model is stored and when the
     * views refresh.
     */
    public abstract void setViewModel(com.renvolia.templateapp.viewmodel.fragment.schedule.scheduledetail.ScheduleDetailFragmentVM ViewModel);

    public com.renvolia.templateapp.viewmodel.fragment.schedule.scheduledetail.ScheduleDetailFragmentVM getViewModel() {
        return mViewModel;
    }

    /**
     * Convenience entry using the default binding component; with attachToRoot false the container
     * only supplies layout parameters.
     */
    public static ScheduleDetailFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ScheduleDetailFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The layout id is fixed to fragment_schedule_detail, so every inflate and bind overload
        // for this type resolves the same layout.
        return (ScheduleDetailFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, app.resources.LayoutIds.fragment_schedule_detail, root, attachToRoot, bindingComponent);
    }
    public static ScheduleDetailFragmentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ScheduleDetailFragmentBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (ScheduleDetailFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, app.resources.LayoutIds.fragment_schedule_detail, null, false, bindingComponent);
    }
    /**
     * Wraps a view tree that already exists rather than creating one, looking up the binding for
     * fragment_schedule_detail.
     */
    public static ScheduleDetailFragmentBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ScheduleDetailFragmentBinding bind(View view, Object bindingComponent) {
        return (ScheduleDetailFragmentBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, app.resources.LayoutIds.fragment_schedule_detail);
    }
}
