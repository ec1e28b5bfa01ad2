/*
 * Binds the web item layout LayoutIds.home_content_belt_web_item_view_theme_three and exposes its
 * art image, lock icon, info wrapper RelativeLayout and title text as final fields. It keeps a
 * WebItemVM for the subclass's setViewModel. Instances come only from the static factories:
 * inflate creates the view tree from that layout, bind wraps an existing tree, and each short
 * overload adds the default binding component before delegating.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.web.WebItemVM;

public abstract class VeltaRioWebItemViewThemeThreeBinding extends ViewDataBinding {
    public final ImageView imgVwArt;
    public final AIMImageView imgVwLockIcon;
    public final RelativeLayout lytWebInfoWrapper;
    public final AimTextView txtVwTitle;
    /**
     * Holds whatever WebItemVM a subclass's setViewModel stored. getViewModel returns it as is,
     * null until it is set.
     */
    protected WebItemVM mViewModel;

    /**
     * Each child view is passed in already located and kept in its final field, so the layout does
     * not have to be searched again later.
     */
    protected VeltaRioWebItemViewThemeThreeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgVwArt
        , AIMImageView imgVwLockIcon
        , RelativeLayout lytWebInfoWrapper
        , AimTextView txtVwTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgVwArt = imgVwArt;
        this.imgVwLockIcon = imgVwLockIcon;
        this.lytWebInfoWrapper = lytWebInfoWrapper;
        this.txtVwTitle = txtVwTitle;
    }
    public abstract void setViewModel(WebItemVM viewModel);
    public WebItemVM getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters, and the caller attaches the
     * returned view itself.
     */
    public static VeltaRioWebItemViewThemeThreeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static VeltaRioWebItemViewThemeThreeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static VeltaRioWebItemViewThemeThreeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VeltaRioWebItemViewThemeThreeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<VeltaRioWebItemViewThemeThreeBinding>inflateInternal(inflater, LayoutIds.home_content_belt_web_item_view_theme_three, root, attachToRoot, component);
    }
    @Deprecated
    public static VeltaRioWebItemViewThemeThreeBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<VeltaRioWebItemViewThemeThreeBinding>inflateInternal(inflater, LayoutIds.home_content_belt_web_item_view_theme_three, null, false, component);
    }
    @Deprecated
    public static VeltaRioWebItemViewThemeThreeBinding bind(View view, Object component) {
        return (VeltaRioWebItemViewThemeThreeBinding)bind(component, view, LayoutIds.home_content_belt_web_item_view_theme_three);
    }
}
