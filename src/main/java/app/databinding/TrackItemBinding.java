/*
 * Lets a track item layout be inflated or bound, and holds a TrackItemVM for a subclass to apply.
 * It declares no view fields, so its views are reached through getRoot. All inflate and bind
 * overloads end in the base class with LayoutIds.track_item_view_advert, using DataBindingUtil's
 * default component when none is given.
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
import com.renvolia.templateapp.viewmodel.adapter.tracks.TrackItemVM;

/**
 * Abstract binding for the track_item_view_advert layout. The public fields are its views, set once in the constructor;
 * the implementing class binds the variables below.
 */
public abstract class TrackItemBinding extends ViewDataBinding {

    @Bindable
    protected TrackItemVM viewModel;

    /**
     * No views are passed on; _localFieldCount is the number of observable fields the subclass
     * will watch.
     */
    protected TrackItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable TrackItemVM viewModel);

    @Nullable
    public TrackItemVM getViewModel() {
        return viewModel;
    }

    @NonNull
    public static TrackItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater: when true the layout is added to root, and the
        // binding is returned either way.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TrackItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TrackItemBinding>inflateInternal(inflater, LayoutIds.track_item_view_advert, root, attachToRoot, component);
    }

    @NonNull
    public static TrackItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component, no parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TrackItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent with attachToRoot false, so the caller is responsible for attaching
        // the returned root.
        return ViewDataBinding.<TrackItemBinding>inflateInternal(inflater, LayoutIds.track_item_view_advert, null, false, component);
    }

    /**
     * The view must be the root of a track_item_view_advert layout.
     */
    public static TrackItemBinding bind(@NonNull View view) {
        // Shares the default component with inflate so both paths build bindings alike.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TrackItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the base bind creating the binding registered for
        // track_item_view_advert.
        return (TrackItemBinding) bind(component, view, LayoutIds.track_item_view_advert);
    }
}
