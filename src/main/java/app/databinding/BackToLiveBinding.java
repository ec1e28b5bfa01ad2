/*
 * Declares the binding type for the back_to_live layout. Callers get an instance from inflate,
 * which builds the layout, or from bind, which attaches to an existing root view, and then supply
 * the live text through setLiveText. Each overload without a component argument forwards to its
 * component-taking twin with the default binding component, so both paths end in the same layout
 * lookup.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.resources.LayoutIds;

/**
 * Abstract binding for the back_to_live layout. The public fields are its views, set once in the constructor;
 * the implementing class binds the variables below.
 */
public abstract class BackToLiveBinding extends ViewDataBinding {

    /**
     * Holds the last text given to setLiveText; it starts null, and getLiveText returns it
     * unchanged.
     */
    @Bindable
    protected String mLiveText;

    /**
     * The local field count tells the base class how many observable fields the subclass may
     * register; the implementation passes zero.
     */
    protected BackToLiveBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setLiveText(@Nullable String liveText);

    @Nullable
    public String getLiveText() {
        return mLiveText;
    }

    @NonNull
    public static BackToLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BackToLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BackToLiveBinding>inflateInternal(inflater, LayoutIds.back_to_live, root, attachToRoot, component);
    }

    @NonNull
    public static BackToLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BackToLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false means the inflated root is not attached to any
        // parent.
        return ViewDataBinding.<BackToLiveBinding>inflateInternal(inflater, LayoutIds.back_to_live, null, false, component);
    }

    /**
     * The view must be the root of a back_to_live layout.
     */
    public static BackToLiveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BackToLiveBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view must carry a binding built for
        // back_to_live.
        return (BackToLiveBinding) bind(component, view, LayoutIds.back_to_live);
    }
}
