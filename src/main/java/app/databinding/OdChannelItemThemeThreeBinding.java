/*
 * Holds typed references to the views of the od_channel_item_theme_three layout, each a final
 * field assigned once by the constructor. Static inflate and bind methods build the binding from
 * an inflater or an existing view, using either the default component or one given by the caller.
 * Subclasses supply setViewModel, and getViewModel returns whatever they stored in mViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.viewmodel.adapter.od.odchannelitem.ODChannelListItemViewVM;

public abstract class OdChannelItemThemeThreeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgVwArt;

    @NonNull
    public final AIMImageView imgVwLockIcon;

    @NonNull
    public final LinearLayout lytOnDemandRowWrapper;

    @NonNull
    public final LinearLayout lytTrackInfoWrapper;

    @NonNull
    public final AimTextView txtVwSubTitle;

    @NonNull
    public final AimTextView txtVwTitle;

    /**
     * Stays null until a subclass's setViewModel stores an ODChannelListItemViewVM.
     */
    protected ODChannelListItemViewVM mViewModel;

    protected OdChannelItemThemeThreeBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView imgVwArt, AIMImageView imgVwLockIcon,
            LinearLayout lytOnDemandRowWrapper, LinearLayout lytTrackInfoWrapper,
            AimTextView txtVwSubTitle, AimTextView txtVwTitle) {
        // The component, root and local field count go to ViewDataBinding, and only the six views
        // are stored here.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgVwArt = imgVwArt;
        this.imgVwLockIcon = imgVwLockIcon;
        this.lytOnDemandRowWrapper = lytOnDemandRowWrapper;
        this.lytTrackInfoWrapper = lytTrackInfoWrapper;
        this.txtVwSubTitle = txtVwSubTitle;
        this.txtVwTitle = txtVwTitle;
    }

    public abstract void setViewModel(@Nullable ODChannelListItemViewVM viewModel);

    @Nullable
    public ODChannelListItemViewVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static OdChannelItemThemeThreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent; root supplies layout parameters and
        // receives the view only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OdChannelItemThemeThreeBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null root and false for attachToRoot.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OdChannelItemThemeThreeBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, without inflating anything new.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OdChannelItemThemeThreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here with the fixed layout id, so the returned object is of
        // this binding type.
        return ViewDataBinding.<OdChannelItemThemeThreeBinding>inflateInternal(inflater, LayoutIds.od_channel_item_theme_three, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static OdChannelItemThemeThreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<OdChannelItemThemeThreeBinding>inflateInternal(inflater, LayoutIds.od_channel_item_theme_three, null, false, component);
    }

    @Deprecated
    @NonNull
    public static OdChannelItemThemeThreeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from od_channel_item_theme_three.
        return (OdChannelItemThemeThreeBinding)bind(component, view, LayoutIds.od_channel_item_theme_three);
    }
}
