/*
 * Holds the views of a schedule episode row as public final fields, plus the row's view model for
 * a subclass that implements setViewModel. Every static inflate and bind method targets the
 * schedule_episode_item layout. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel;
import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.viewmodel.adapter.schedule.ScheduleEpisodeListItemVM;

import app.resources.LayoutIds;

public abstract class ScheduleEpisodeListItemBinding extends ViewDataBinding {

    public final AIMImageButton imgBtnPlay;

    public final AIMImageView imgVwArt;

    public final FrameLayout listDivider;

    public final RelativeLayout lytImageFrame;

    public final LinearLayout lytScheduleRowWrapper;

    public final AIMHorizontalProgressPanel progPanelShowProgress;

    public final AimTextView txtVwNowPlaying;

    public final AimTextView txtVwSubTitle;

    public final AimTextView txtVwTitle;

    /**
     * The subclass sets this in setViewModel; getViewModel returns null until then.
     */
    protected ScheduleEpisodeListItemVM mViewModel;

    /**
     * Receives the nine views already located by the subclass and stores them unchanged. The local
     * field count goes straight to ViewDataBinding.
     */
    protected ScheduleEpisodeListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AIMImageButton imgBtnPlay, AIMImageView imgVwArt, FrameLayout listDivider,
        RelativeLayout lytImageFrame, LinearLayout lytScheduleRowWrapper,
        AIMHorizontalProgressPanel progPanelShowProgress, AimTextView txtVwNowPlaying,
        AimTextView txtVwSubTitle, AimTextView txtVwTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBtnPlay = imgBtnPlay;
        this.imgVwArt = imgVwArt;
        this.listDivider = listDivider;
        this.lytImageFrame = lytImageFrame;
        this.lytScheduleRowWrapper = lytScheduleRowWrapper;
        this.progPanelShowProgress = progPanelShowProgress;
        this.txtVwNowPlaying = txtVwNowPlaying;
        this.txtVwSubTitle = txtVwSubTitle;
        this.txtVwTitle = txtVwTitle;
    }

    public abstract void setViewModel(ScheduleEpisodeListItemVM viewModel);

    public ScheduleEpisodeListItemVM getViewModel() {
        return mViewModel;
    }

    public static ScheduleEpisodeListItemBinding inflate(LayoutInflater inflater,
                                                         ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the row is added to root. With false, root only supplies layout
        // parameters, as in LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ScheduleEpisodeListItemBinding inflate(LayoutInflater inflater,
                                                         ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.schedule_episode_item, root, attachToRoot, component);
    }

    public static ScheduleEpisodeListItemBinding inflate(LayoutInflater inflater) {
        // Passes no parent and attachToRoot false, so the row comes back detached and without
        // parent layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ScheduleEpisodeListItemBinding inflate(LayoutInflater inflater,
                                                         Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.schedule_episode_item, null, false, component);
    }

    public static ScheduleEpisodeListItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ScheduleEpisodeListItemBinding bind(View view,
                                                      Object component) {
        // For a view already inflated from schedule_episode_item. The cast throws
        // ClassCastException if the binding found for it is of another class.
        return (ScheduleEpisodeListItemBinding) ViewDataBinding.bind(component, view, LayoutIds.schedule_episode_item);
    }
}
