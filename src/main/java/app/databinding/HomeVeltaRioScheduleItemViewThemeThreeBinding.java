/*
 * Exposes the views of the theme-three schedule row so that a subclass can fill them from a
 * VeltaRioScheduleEpisodeVM. The view model is kept in mViewModel and read back through
 * getViewModel, while storing it is left to the abstract setViewModel. The inflate overloads
 * inflate LayoutIds.home_content_belt_schedule_item_view_theme_three through
 * ViewDataBinding.inflateInternal, bind wraps a view already inflated from that layout, and
 * overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;

import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.schedule.VeltaRioScheduleEpisodeVM;

/**
 * Holder for the theme-three schedule item of home_content_belt. It has art, a title wrapper and
 * two text views, filled from VeltaRioScheduleEpisodeVM.
 */
public abstract class HomeVeltaRioScheduleItemViewThemeThreeBinding extends ViewDataBinding {
    public final com.renvolia.framework.mvvvm.view.AIMImageView imgVwArt;
    public final LinearLayout lytTitleWrapper;
    public final com.renvolia.framework.mvvvm.view.AimTextView txtVwSubTitle;
    public final com.renvolia.framework.mvvvm.view.AimTextView txtVwTitle;
    /**
     * Returned unchanged by getViewModel, so it is null until a setViewModel implementation
     * assigns it.
     */
    protected VeltaRioScheduleEpisodeVM mViewModel;

    protected HomeVeltaRioScheduleItemViewThemeThreeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.renvolia.framework.mvvvm.view.AIMImageView imgVwArt
        , LinearLayout lytTitleWrapper
        , com.renvolia.framework.mvvvm.view.AimTextView txtVwSubTitle
        , com.renvolia.framework.mvvvm.view.AimTextView txtVwTitle
    ) {
        // The two AimTextView parameters share a type, so swapping txtVwSubTitle and txtVwTitle
        // would compile but put each text in the other view.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgVwArt = imgVwArt;
        this.lytTitleWrapper = lytTitleWrapper;
        this.txtVwSubTitle = txtVwSubTitle;
        this.txtVwTitle = txtVwTitle;
    }

    //getters
    public VeltaRioScheduleEpisodeVM getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(VeltaRioScheduleEpisodeVM ViewModel);

    public static HomeVeltaRioScheduleItemViewThemeThreeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeVeltaRioScheduleItemViewThemeThreeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Attaches the inflated row to root only when attachToRoot is true. The cast holds because
        // this layout id belongs to this binding type.
        return (HomeVeltaRioScheduleItemViewThemeThreeBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.home_content_belt_schedule_item_view_theme_three, root, attachToRoot, component);
    }

    public static HomeVeltaRioScheduleItemViewThemeThreeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeVeltaRioScheduleItemViewThemeThreeBinding inflate(LayoutInflater inflater, Object component) {
        // Without a parent, the view gets no parent layout params and stays detached; the caller
        // adds getRoot() to a container.
        return (HomeVeltaRioScheduleItemViewThemeThreeBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.home_content_belt_schedule_item_view_theme_three, null, false, component);
    }

    public static HomeVeltaRioScheduleItemViewThemeThreeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeVeltaRioScheduleItemViewThemeThreeBinding bind(View view, Object component) {
        // The view must have been inflated from home_content_belt_schedule_item_view_theme_three
        // for the cast to succeed.
        return (HomeVeltaRioScheduleItemViewThemeThreeBinding)bind(component, view, LayoutIds.home_content_belt_schedule_item_view_theme_three);
    }
}
