/*
 * Exposes the views of the social item layout LayoutIds.home_content_belt_social_item_view: an art
 * image, a wrapper RelativeLayout, a title LinearLayout and three text views. It also keeps a
 * VeltaRioSocialItemVM that the subclass's setViewModel fills. The static inflate overloads build
 * the view tree from that layout, and bind attaches to a tree already built. The overloads without
 * a component argument delegate with DataBindingUtil's default. Callers reach the views through
 * the public final fields instead of looking them up.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;

import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.social.VeltaRioSocialItemVM;

public abstract class VeltaRioSocialItemViewBinding extends ViewDataBinding {
    public final ImageView imgVwArt;
    public final RelativeLayout lytSocialWrapper;
    public final LinearLayout lytTitle;
    public final AimTextView txtVwSubTitle;
    public final AimTextView txtVwTitle;
    public final AimTextView txtVwTitleTime;
    /**
     * Set only by subclass implementations of setViewModel; the getter returns null before that.
     */
    protected VeltaRioSocialItemVM mViewModel;

    protected VeltaRioSocialItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgVwArt
        , RelativeLayout lytSocialWrapper
        , LinearLayout lytTitle
        , AimTextView txtVwSubTitle
        , AimTextView txtVwTitle
        , AimTextView txtVwTitleTime
    ) {
        // The superclass gets the root and the count of observed local fields before the six child
        // views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgVwArt = imgVwArt;
        this.lytSocialWrapper = lytSocialWrapper;
        this.lytTitle = lytTitle;
        this.txtVwSubTitle = txtVwSubTitle;
        this.txtVwTitle = txtVwTitle;
        this.txtVwTitleTime = txtVwTitleTime;
    }
    public abstract void setViewModel(VeltaRioSocialItemVM viewModel);
    public VeltaRioSocialItemVM getViewModel() {
        return mViewModel;
    }

    public static VeltaRioSocialItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static VeltaRioSocialItemViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps an inflated social item view. The view must have been built from the same layout,
     * because the two-argument form binds by that id and casts the result.
     */
    public static VeltaRioSocialItemViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VeltaRioSocialItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<VeltaRioSocialItemViewBinding>inflateInternal(inflater, LayoutIds.home_content_belt_social_item_view, root, attachToRoot, component);
    }
    @Deprecated
    public static VeltaRioSocialItemViewBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<VeltaRioSocialItemViewBinding>inflateInternal(inflater, LayoutIds.home_content_belt_social_item_view, null, false, component);
    }
    @Deprecated
    public static VeltaRioSocialItemViewBinding bind(View view, Object component) {
        return (VeltaRioSocialItemViewBinding)bind(component, view, LayoutIds.home_content_belt_social_item_view);
    }
}
