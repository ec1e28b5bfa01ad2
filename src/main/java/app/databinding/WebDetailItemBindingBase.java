/*
 * Declares the views and the WebDetailListItemViewVM variable of the web detail item layout, plus
 * static factories. Each inflate or bind overload without a component forwards to its twin using
 * DataBindingUtil's default component. That twin asks ViewDataBinding to inflate or bind against
 * the web_detail_item_theme_two layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.resources.LayoutIds;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.viewmodel.adapter.web.WebDetailListItemViewVM;

/**
 * Abstract binding for the web_detail_item_theme_two layout. The public fields are its views, set once in the constructor;
 * the implementing class binds the variables below.
 */
public abstract class WebDetailItemBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView imgVwArt;

    @NonNull
    public final RelativeLayout lytWebRowWrapper;

    @NonNull
    public final AimTextView txtVwTitle;

    /**
     * Set by the subclass's setViewModel and null until then.
     */
    @Bindable
    protected WebDetailListItemViewVM viewModel;

    protected WebDetailItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imgVwArt,
            RelativeLayout lytWebRowWrapper,
            AimTextView txtVwTitle) {
        // The views are assigned once here, which is why the fields are final.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgVwArt = imgVwArt;
        this.lytWebRowWrapper = lytWebRowWrapper;
        this.txtVwTitle = txtVwTitle;
    }

    public abstract void setViewModel(@Nullable WebDetailListItemViewVM viewModel);

    @Nullable
    public WebDetailListItemViewVM getViewModel() {
        return viewModel;
    }

    @NonNull
    public static WebDetailItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated view is added to root. The binding is returned in
        // both cases.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WebDetailItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WebDetailItemBindingBase>inflateInternal(inflater, LayoutIds.web_detail_item_theme_two, root, attachToRoot, component);
    }

    @NonNull
    public static WebDetailItemBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WebDetailItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the caller must add the returned binding's root
        // view to a hierarchy.
        return ViewDataBinding.<WebDetailItemBindingBase>inflateInternal(inflater, LayoutIds.web_detail_item_theme_two, null, false, component);
    }

    /**
     * The view must be the root of a web_detail_item_theme_two layout.
     */
    public static WebDetailItemBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WebDetailItemBindingBase bind(@NonNull View view, @Nullable Object component) {
        // The binding found for the view is cast to this type, so the view must come from this
        // layout.
        return (WebDetailItemBindingBase) bind(component, view, LayoutIds.web_detail_item_theme_two);
    }
}
