/*
 * Abstract base binding for the yt_item_theme_one list row: eight view references are kept as
 * final fields filled once by the constructor, beside the bindable mViewModel. The static inflate
 * and bind factories all pass the yt_item_theme_one layout id to ViewDataBinding, and the
 * overloads without a component use DataBindingUtil's default component. The subclass supplies
 * setViewModel and the code that writes the model into the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.resources.LayoutIds;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.viewmodel.adapter.youtube.YouTubeListItemVM;

/**
 * Abstract binding for the yt_item_theme_one layout. The public fields are its views, set once in the constructor;
 * the implementing class binds the variables below.
 */
public abstract class ListItemBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView imgVwArt;

    @NonNull
    public final AIMImageView imgVwLockIcon;

    @NonNull
    public final AIMImageView imgVwNextIndicator;

    @NonNull
    public final FrameLayout listDivider;

    @NonNull
    public final FrameLayout lytArt;

    @NonNull
    public final LinearLayout lytRssRowWrapper;

    @NonNull
    public final AimTextView txtVwSubTitle;

    @NonNull
    public final AimTextView txtVwTitle;

    @Bindable
    protected YouTubeListItemVM mViewModel;

    /**
     * The super call records the component, root and number of observed local slots; the views
     * come from the subclass's mapped bindings array.
     */
    protected ListItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imgVwArt,
            AIMImageView imgVwLockIcon,
            AIMImageView imgVwNextIndicator,
            FrameLayout listDivider,
            FrameLayout lytArt,
            LinearLayout lytRssRowWrapper,
            AimTextView txtVwSubTitle,
            AimTextView txtVwTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgVwArt = imgVwArt;
        this.imgVwLockIcon = imgVwLockIcon;
        this.imgVwNextIndicator = imgVwNextIndicator;
        this.listDivider = listDivider;
        this.lytArt = lytArt;
        this.lytRssRowWrapper = lytRssRowWrapper;
        this.txtVwSubTitle = txtVwSubTitle;
        this.txtVwTitle = txtVwTitle;
    }

    /**
     * Abstract so the implementation can mark its dirty bit and request a rebind when the model
     * changes.
     */
    public abstract void setViewModel(@Nullable YouTubeListItemVM viewModel);

    @Nullable
    public YouTubeListItemVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ListItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates yt_item_theme_one into the optional parent and returns the
        // binding cast to this type.
        return ViewDataBinding.<ListItemBindingBase>inflateInternal(inflater, LayoutIds.yt_item_theme_one, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemBindingBase inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the component overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach: the caller must add the returned root view.
        return ViewDataBinding.<ListItemBindingBase>inflateInternal(inflater, LayoutIds.yt_item_theme_one, null, false, component);
    }

    /**
     * The view must be the root of a yt_item_theme_one layout.
     */
    public static ListItemBindingBase bind(@NonNull View view) {
        // Delegates to the component overload with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemBindingBase bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for the view as yt_item_theme_one; the cast expects that
        // binding to be a ListItemBindingBase.
        return (ListItemBindingBase) bind(component, view, LayoutIds.yt_item_theme_one);
    }
}
