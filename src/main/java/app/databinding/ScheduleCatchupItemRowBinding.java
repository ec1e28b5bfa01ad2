/*
 * Holds typed references to the views of the schedule_catchup_item_row layout, among them a
 * play-and-progress button and a horizontal progress panel. Static inflate and bind methods create
 * the binding from an inflater or an existing view, and each three-argument-or-fewer overload
 * fills in DataBindingUtil's default component. setViewModel is left to subclasses, and
 * getViewModel returns the ScheduleCatchupListItemVM kept in mViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;

import com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel;
import com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.viewmodel.adapter.schedule.ScheduleCatchupListItemVM;

public abstract class ScheduleCatchupItemRowBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgVwArt;

    @NonNull
    public final FrameLayout listDivider;

    @NonNull
    public final RelativeLayout lytImageFrame;

    @NonNull
    public final LinearLayout lytScheduleRowWrapper;

    @NonNull
    public final AIMPlayAndProgressButton playAndProgressBtn;

    @NonNull
    public final AIMHorizontalProgressPanel progPanelShowProgress;

    @NonNull
    public final AimTextView txtVwSubTitle;

    @NonNull
    public final AimTextView txtVwTitle;

    /**
     * Null until a subclass's setViewModel stores a value; this is the field getViewModel reads.
     */
    protected ScheduleCatchupListItemVM mViewModel;

    protected ScheduleCatchupItemRowBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView imgVwArt, FrameLayout listDivider,
            RelativeLayout lytImageFrame, LinearLayout lytScheduleRowWrapper,
            AIMPlayAndProgressButton playAndProgressBtn,
            AIMHorizontalProgressPanel progPanelShowProgress, AimTextView txtVwSubTitle,
            AimTextView txtVwTitle) {
        // Passes the component, root and observed-field count up to ViewDataBinding, then stores
        // the eight views in final fields that never change afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgVwArt = imgVwArt;
        this.listDivider = listDivider;
        this.lytImageFrame = lytImageFrame;
        this.lytScheduleRowWrapper = lytScheduleRowWrapper;
        this.playAndProgressBtn = playAndProgressBtn;
        this.progPanelShowProgress = progPanelShowProgress;
        this.txtVwSubTitle = txtVwSubTitle;
        this.txtVwTitle = txtVwTitle;
    }

    public abstract void setViewModel(@Nullable ScheduleCatchupListItemVM viewModel);

    @Nullable
    public ScheduleCatchupListItemVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ScheduleCatchupItemRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; the inflated row is added to root only when
        // attachToRoot is true, otherwise root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ScheduleCatchupItemRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, as when passing null and false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ScheduleCatchupItemRowBinding bind(@NonNull View view) {
        // Binds an already inflated row view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ScheduleCatchupItemRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate paths end here, passing the schedule_catchup_item_row layout id so the
        // result is cast to this binding type.
        return ViewDataBinding.<ScheduleCatchupItemRowBinding>inflateInternal(inflater, LayoutIds.schedule_catchup_item_row, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ScheduleCatchupItemRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ScheduleCatchupItemRowBinding>inflateInternal(inflater, LayoutIds.schedule_catchup_item_row, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ScheduleCatchupItemRowBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from schedule_catchup_item_row.
        return (ScheduleCatchupItemRowBinding)bind(component, view, LayoutIds.schedule_catchup_item_row);
    }
}
