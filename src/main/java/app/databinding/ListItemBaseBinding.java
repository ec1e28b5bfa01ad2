/*
 * Abstract base binding for the web_detail_item_theme_one layout: it holds the row's view
 * references as final fields, filled once by the constructor, and keeps the bindable view model.
 * Every static inflate and bind factory ends in ViewDataBinding's inflateInternal or bind with
 * that layout id. The overloads without a component pass DataBindingUtil's default component. The
 * subclass implements setViewModel and the actual binding of views to the model.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.resources.LayoutIds;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.viewmodel.adapter.web.WebDetailListItemViewVM;

/**
 * Abstract binding for the web_detail_item_theme_one layout. The public fields are its views, set once in the constructor;
 * the implementing class binds the variables below.
 */
public abstract class ListItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final AIMImageView imgVwArt;

    @NonNull
    public final AIMImageView imgVwNextIndicator;

    @NonNull
    public final FrameLayout listDivider;

    @NonNull
    public final LinearLayout lytWebRowWrapper;

    @NonNull
    public final AimTextView txtVwTitle;

    @Bindable
    protected WebDetailListItemViewVM viewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass uses; the views come from
     * the subclass's mapped bindings array.
     */
    protected ListItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AIMImageView imgVwArt,
            AIMImageView imgVwNextIndicator,
            FrameLayout listDivider,
            LinearLayout lytWebRowWrapper,
            AimTextView txtVwTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgVwArt = imgVwArt;
        this.imgVwNextIndicator = imgVwNextIndicator;
        this.listDivider = listDivider;
        this.lytWebRowWrapper = lytWebRowWrapper;
        this.txtVwTitle = txtVwTitle;
    }

    /**
     * Left abstract so the implementation can set its own dirty bit and request a rebind when the
     * model is replaced.
     */
    public abstract void setViewModel(@Nullable WebDetailListItemViewVM viewModel);

    @Nullable
    public WebDetailListItemViewVM getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ListItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout and returns its binding, cast to this type.
        return ViewDataBinding.<ListItemBaseBinding>inflateInternal(inflater, LayoutIds.web_detail_item_theme_one, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the component overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller has to add the root view
        // itself.
        return ViewDataBinding.<ListItemBaseBinding>inflateInternal(inflater, LayoutIds.web_detail_item_theme_one, null, false, component);
    }

    /**
     * The view must be the root of a web_detail_item_theme_one layout.
     */
    public static ListItemBaseBinding bind(@NonNull View view) {
        // Delegates to the component overload with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemBaseBinding bind(@NonNull View view, @Nullable Object component) {
        // The base class bind looks up or creates the binding for the view with this layout id;
        // the cast expects that binding to be a ListItemBaseBinding.
        return (ListItemBaseBinding) bind(component, view, LayoutIds.web_detail_item_theme_one);
    }
}
