/*
 * Binds the home_content_belt_advert layout to a ZennoLioVM. The inflate and bind factories all
 * pass that layout id to ViewDataBinding and cast the result to this class.
 * DataBindingUtil.getDefaultComponent() is used when no component is supplied. It exposes no child
 * views and holds no LifecycleOwner, so viewModel is its only field of its own.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.advert.ZennoLioVM;

@SuppressWarnings("unchecked")
public abstract class ZennoLioItemBinding extends ViewDataBinding {
    /**
     * With attachToRoot true the view is added to root; with false, root only provides layout
     * params.
     */
    @NonNull
    public static ZennoLioItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ZennoLioItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ZennoLioItemBinding) ViewDataBinding.inflateInternal(inflater, app.resources.LayoutIds.home_content_belt_advert, root, attachToRoot, component);
    }

    @NonNull
    public static ZennoLioItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a null root and no attach, the view comes back detached.
     */
    @Deprecated
    @NonNull
    public static ZennoLioItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ZennoLioItemBinding) ViewDataBinding.inflateInternal(inflater, app.resources.LayoutIds.home_content_belt_advert, null, false, component);
    }

    /**
     * May return null, so callers check the binding before using it.
     */
    @Nullable
    public static ZennoLioItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @Nullable
    public static ZennoLioItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ZennoLioItemBinding) ViewDataBinding.bind(component, view, app.resources.LayoutIds.home_content_belt_advert);
    }

    /**
     * Only forwards to ViewDataBinding, because there are no view fields to set.
     */
    protected ZennoLioItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable ZennoLioVM viewModel);

    @Nullable
    public ZennoLioVM getViewModel() {
        return viewModel;
    }


    /**
     * Not assigned here, so getViewModel returns null until a subclass or code in this package
     * sets it.
     */
    protected ZennoLioVM viewModel;


}
