/*
 * Declares the typed binding for the favourite-tracks fragment layout, which holds a lifecycle
 * owner and a view model whose setters a subclass supplies. It exposes no view fields, so the
 * constructor only forwards to ViewDataBinding. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id, and the shorter
 * ones add DataBindingUtil's default component.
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
import androidx.lifecycle.LifecycleOwner;
import app.resources.LayoutIds;
import com.renvolia.templateapp.viewmodel.fragment.favouritetracks.FavouriteTracksFragmentVM;

/**
 * Abstract binding for the fragment_favourite_tracks layout. The public fields are its views, set once in the constructor;
 * the implementing class binds the variables below.
 */
public abstract class FavouriteTracksBindingBase extends ViewDataBinding {

    /**
     * The lifecycle owner given through lso, returned as is by getLso. It is null until setLso
     * stores one.
     */
    @Bindable
    protected LifecycleOwner lso;

    /**
     * Written by the subclass's setViewModel and returned unchanged by getViewModel, so it is null
     * until then.
     */
    @Bindable
    protected FavouriteTracksFragmentVM viewModel;

    /**
     * Takes no view arguments, so only the local field count reaches the base class.
     */
    protected FavouriteTracksBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setLso(@Nullable LifecycleOwner lso);

    public abstract void setViewModel(@Nullable FavouriteTracksFragmentVM viewModel);

    @Nullable
    public LifecycleOwner getLso() {
        return lso;
    }

    @Nullable
    public FavouriteTracksFragmentVM getViewModel() {
        return viewModel;
    }

    @NonNull
    public static FavouriteTracksBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FavouriteTracksBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the caller attaches
        // the returned root.
        return ViewDataBinding.<FavouriteTracksBindingBase>inflateInternal(inflater, LayoutIds.fragment_favourite_tracks, root, attachToRoot, component);
    }

    @NonNull
    public static FavouriteTracksBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FavouriteTracksBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the root comes back detached from any view group.
        return ViewDataBinding.<FavouriteTracksBindingBase>inflateInternal(inflater, LayoutIds.fragment_favourite_tracks, null, false, component);
    }

    /**
     * The view must be the root of a fragment_favourite_tracks layout.
     */
    public static FavouriteTracksBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FavouriteTracksBindingBase bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind picks the binding class by layout id and returns the common type,
        // which the cast narrows.
        return (FavouriteTracksBindingBase) bind(component, view, LayoutIds.fragment_favourite_tracks);
    }
}
