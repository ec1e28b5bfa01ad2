/*
 * Lets a VeltaRioCatchupItemVM be shown in the theme-one catch-up row by handing out that row's
 * views as final fields. The view model lives in mViewModel; a subclass stores it through the
 * abstract setViewModel, and getViewModel returns it. Instances come from the inflate overloads,
 * which inflate LayoutIds.home_content_belt_catchup_item_view_theme_one through
 * ViewDataBinding.inflateInternal, or from bind on a view already inflated from that layout.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;

import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.catchup.VeltaRioCatchupItemVM;

/**
 * Holder for the theme-one catch-up item of home_content_belt. It has a play/progress button, art,
 * lock icon and two text views, filled from VeltaRioCatchupItemVM.
 */
public abstract class HomeVeltaRioCatchupItemViewThemeOneBinding extends ViewDataBinding {
    // region Properties

    public final com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton imgBtOdPlay;
    public final ImageView imgVwArt;
    public final com.renvolia.framework.mvvvm.view.AIMImageView imgVwLockIcon;
    public final com.renvolia.framework.mvvvm.view.AimTextView txtVwSubTitle;
    public final com.renvolia.framework.mvvvm.view.AimTextView txtVwTitle;
    /**
     * getViewModel reads this field, so a setViewModel implementation must assign it for the
     * getter to return anything other than null.
     */
    protected VeltaRioCatchupItemVM mViewModel;
    // endregion

    // region Constructors

    protected HomeVeltaRioCatchupItemViewThemeOneBinding(Object _bindingComponent, View _root, int _localFieldCount, com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton img_bt_od_play, ImageView imgVwArt, com.renvolia.framework.mvvvm.view.AIMImageView imgVwLockIcon, com.renvolia.framework.mvvvm.view.AimTextView txtVwSubTitle, com.renvolia.framework.mvvvm.view.AimTextView txtVwTitle) {
        // txtVwSubTitle and txtVwTitle share a type, so swapping them at a call site would compile
        // but put the texts in the wrong views. img_bt_od_play is the only parameter whose name
        // differs from its field.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBtOdPlay = img_bt_od_play;
        this.imgVwArt = imgVwArt;
        this.imgVwLockIcon = imgVwLockIcon;
        this.txtVwSubTitle = txtVwSubTitle;
        this.txtVwTitle = txtVwTitle;
    }

    //endregion

    // region Getter/Setter

    public abstract void setViewModel(VeltaRioCatchupItemVM ViewModel);

    public VeltaRioCatchupItemVM getViewModel() {
        return mViewModel;
    }

    //endregion

    // region Statics

    public static HomeVeltaRioCatchupItemViewThemeOneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeVeltaRioCatchupItemViewThemeOneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the catch-up layout into root, attaching it only when attachToRoot is true. The
        // cast relies on that layout id mapping to this binding type.
        return (HomeVeltaRioCatchupItemViewThemeOneBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.home_content_belt_catchup_item_view_theme_one, root, attachToRoot, component);
    }

    //endregion

    // region Inflaters

    public static HomeVeltaRioCatchupItemViewThemeOneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeVeltaRioCatchupItemViewThemeOneBinding inflate(LayoutInflater inflater, Object component) {
        // A null root with attachToRoot false returns a detached view with no parent layout
        // params, which the caller must add to a container.
        return (HomeVeltaRioCatchupItemViewThemeOneBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.home_content_belt_catchup_item_view_theme_one, null, false, component);
    }

    //endregion

    // region Binders

    public static HomeVeltaRioCatchupItemViewThemeOneBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeVeltaRioCatchupItemViewThemeOneBinding bind(View view, Object component) {
        // Works only on a view inflated from home_content_belt_catchup_item_view_theme_one, since
        // the cast depends on that layout.
        return (HomeVeltaRioCatchupItemViewThemeOneBinding)bind(component, view, LayoutIds.home_content_belt_catchup_item_view_theme_one);
    }

    //endregion
}
