/*
 * Declares typed view handles for the yt_item_theme_two layout (art image, lock icon, title text)
 * plus inflate and bind factories that create them. The component-free overloads fetch
 * DataBindingUtil's default component and delegate to the deprecated overloads, which inflate or
 * bind against LayoutIds.yt_item_theme_two and cast to this type. getViewModel returns mViewModel,
 * which this class never assigns; setViewModel is abstract.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.viewmodel.adapter.youtube.YouTubeListItemVM;

public abstract class YouTubeItemThemeTwoBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgVwArt;
    @NonNull
    public final AIMImageView imgVwLockIcon;
    @NonNull
    public final AimTextView txtVwTitle;
    /**
     * Stays null here, since this class has no code that assigns it.
     */
    protected YouTubeListItemVM mViewModel;

    /**
     * The three views are held in final fields, so they cannot be swapped after construction;
     * localFieldCount passes straight to ViewDataBinding.
     */
    protected YouTubeItemThemeTwoBinding(final Object _bindingComponent, final View root, final int localFieldCount, final ImageView imgVwArt, final AIMImageView imgVwLockIcon, final AimTextView txtVwTitle) {
        super(_bindingComponent, root, localFieldCount);
        this.imgVwArt = imgVwArt;
        this.imgVwLockIcon = imgVwLockIcon;
        this.txtVwTitle = txtVwTitle;
    }

    @NonNull
    public static YouTubeItemThemeTwoBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static YouTubeItemThemeTwoBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final Object component) {
        return (YouTubeItemThemeTwoBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.yt_item_theme_two, null, false, component);
    }

    @NonNull
    public static YouTubeItemThemeTwoBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static YouTubeItemThemeTwoBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        // attachToRoot takes effect only with a non-null root.
        return (YouTubeItemThemeTwoBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.yt_item_theme_two, root, attachToRoot, component);
    }

    @NonNull
    public static YouTubeItemThemeTwoBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static YouTubeItemThemeTwoBinding bind(@NonNull final View view, @Nullable final Object component) {
        return (YouTubeItemThemeTwoBinding) ViewDataBinding.bind(component, view, LayoutIds.yt_item_theme_two);
    }

    @Nullable
    public YouTubeListItemVM getViewModel() {
        return this.mViewModel;
    }

    public abstract void setViewModel(@Nullable final YouTubeListItemVM p0);
}
