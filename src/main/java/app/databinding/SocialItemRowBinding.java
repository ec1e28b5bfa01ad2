/*
 * Declares typed view handles for the social_item_row layout, plus inflate and bind factories that
 * produce them. Each overload without a component argument fetches DataBindingUtil's default
 * component and delegates to the deprecated overload that takes one. That overload inflates or
 * binds against LayoutIds.social_item_row through ViewDataBinding and casts the result to this
 * type. getViewModel returns the protected viewModel field, which this class never assigns itself;
 * setViewModel is left abstract.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.viewmodel.adapter.social.SocialListItemVM;

public abstract class SocialItemRowBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton imgBtOptions;
    @NonNull
    public final ImageView imgVwCaption;
    @NonNull
    public final AIMImageView imgVwType;
    @NonNull
    public final LinearLayout lytCaption;
    @NonNull
    public final FrameLayout lytSocialWrapper;
    @NonNull
    public final AimTextView txtVwCaption;
    @NonNull
    public final AimTextView txtVwText;
    @NonNull
    public final AimTextView txtVwTime;
    @NonNull
    public final AimTextView txtVwTitle;
    /**
     * Left null by this class; only code outside it assigns it.
     */
    protected SocialListItemVM viewModel;

    /**
     * The nine view references are stored as given in final fields, so a binding keeps pointing at
     * the views it was created with; localFieldCount passes straight to ViewDataBinding.
     */
    protected SocialItemRowBinding(final Object _bindingComponent, final View root, final int localFieldCount, final ImageButton imgBtOptions, final ImageView imgVwCaption, final AIMImageView imgVwType, final LinearLayout lytCaption, final FrameLayout lytSocialWrapper, final AimTextView txtVwCaption, final AimTextView txtVwText, final AimTextView txtVwTime, final AimTextView txtVwTitle) {
        super(_bindingComponent, root, localFieldCount);
        this.imgBtOptions = imgBtOptions;
        this.imgVwCaption = imgVwCaption;
        this.imgVwType = imgVwType;
        this.lytCaption = lytCaption;
        this.lytSocialWrapper = lytSocialWrapper;
        this.txtVwCaption = txtVwCaption;
        this.txtVwText = txtVwText;
        this.txtVwTime = txtVwTime;
        this.txtVwTitle = txtVwTitle;
    }

    @NonNull
    public static SocialItemRowBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SocialItemRowBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final Object component) {
        // The fixed layout id decides which binding is created, and the result is cast to this
        // type.
        return (SocialItemRowBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.social_item_row, null, false, component);
    }

    @NonNull
    public static SocialItemRowBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SocialItemRowBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        return (SocialItemRowBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.social_item_row, root, attachToRoot, component);
    }

    @NonNull
    public static SocialItemRowBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SocialItemRowBinding bind(@NonNull final View view, @Nullable final Object component) {
        return (SocialItemRowBinding) ViewDataBinding.bind(component, view, LayoutIds.social_item_row);
    }

    @Nullable
    public SocialListItemVM getViewModel() {
        return this.viewModel;
    }

    public abstract void setViewModel(@Nullable final SocialListItemVM p0);
}
