/*
 * Holds the views of the privacy policy layout and the PrivacyPolicyFragmentVM they are bound to.
 * The inflate overloads inflate LayoutIds.fragment_privacy_policy through
 * ViewDataBinding.inflateInternal, while the bind overloads attach to a view that is already
 * inflated. Every overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() and delegates to the deprecated overload that takes one.
 * The data binding library returns the implementing subclass, whose constructor hands its views to
 * this class; the caller then sets the view model.
 */
package dravidor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.resources.LayoutIds;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.consent.viewmodel.fragment.privacypolicy.PrivacyPolicyFragmentVM;

/**
 * Abstract binding for the fragment_privacy_policy layout. The public fields are its views, set once in the constructor;
 * the implementing class binds the variables below.
 */
public abstract class ViewDataBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView imgVwHeader;

    @NonNull
    public final AIMImageView imgVwLocationIcon;

    @NonNull
    public final AimTextView txtVwContentAccept;

    @NonNull
    public final AimTextView txtVwContentLocation;

    @NonNull
    public final AimTextView txtVwHeadingContent;

    @NonNull
    public final AimTextView txtVwHeadingData;

    @NonNull
    public final AimTextView txtVwHeadingLocation;

    /**
     * Typed as plain View rather than AimTextView, so only View members can be used without a
     * cast.
     */
    @NonNull
    public final View txtVwPrivacyLink;

    @NonNull
    public final View txtVwTermsOfUseLink;

    @Bindable
    protected PrivacyPolicyFragmentVM viewModel;

    /**
     * _localFieldCount goes to ViewDataBinding, which sizes its tracking of observed fields by it;
     * each view argument fills the final field of the same name.
     */
    protected ViewDataBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imgVwHeader,
            AIMImageView imgVwLocationIcon,
            AimTextView txtVwContentAccept,
            AimTextView txtVwContentLocation,
            AimTextView txtVwHeadingContent,
            AimTextView txtVwHeadingData,
            AimTextView txtVwHeadingLocation,
            View txtVwPrivacyLink,
            View txtVwTermsOfUseLink) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgVwHeader = imgVwHeader;
        this.imgVwLocationIcon = imgVwLocationIcon;
        this.txtVwContentAccept = txtVwContentAccept;
        this.txtVwContentLocation = txtVwContentLocation;
        this.txtVwHeadingContent = txtVwHeadingContent;
        this.txtVwHeadingData = txtVwHeadingData;
        this.txtVwHeadingLocation = txtVwHeadingLocation;
        this.txtVwPrivacyLink = txtVwPrivacyLink;
        this.txtVwTermsOfUseLink = txtVwTermsOfUseLink;
    }

    /**
     * Implemented by the concrete binding; the annotation allows null.
     */
    public abstract void setViewModel(@Nullable PrivacyPolicyFragmentVM viewModel);

    @Nullable
    public PrivacyPolicyFragmentVM getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ViewDataBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the returned root is not
        // added to it, as in LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewDataBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewDataBindingBase>inflateInternal(inflater, LayoutIds.fragment_privacy_policy, root, attachToRoot, component);
    }

    @NonNull
    public static ViewDataBindingBase inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the layout is inflated detached: null root, attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewDataBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewDataBindingBase>inflateInternal(inflater, LayoutIds.fragment_privacy_policy, null, false, component);
    }

    /**
     * The view must be the root of a fragment_privacy_policy layout.
     */
    public static ViewDataBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewDataBindingBase bind(@NonNull View view, @Nullable Object component) {
        // Static ViewDataBinding.bind looks up the binding for this layout id, and the result is
        // cast to this type.
        return (ViewDataBindingBase) bind(component, view, LayoutIds.fragment_privacy_policy);
    }
}
