/*
 * Declares the typed binding for one empty-state list layout and the static factories that create
 * it. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout id. The shorter overloads fill in DataBindingUtil's
 * default component and delegate to the deprecated ones. Callers obtain the binding from these
 * factories and then pass strings through the subclass setter.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.resources.LayoutIds;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.view.view.FavouriteTrackItemsRecyclerView;

/**
 * Abstract binding for the empty_state_favourite_tracks_recycler_view layout. The public fields are its views, set once in the constructor;
 * the implementing class binds the variables below.
 */
public abstract class FavouriteTrackItemsBindingBase extends ViewDataBinding {

    @NonNull
    public final AIMImageView imgVwNoData;

    @NonNull
    public final LinearLayout lytNoData;

    @NonNull
    public final FavouriteTrackItemsRecyclerView recyclerView;

    @NonNull
    public final AimTextView txVwNoData;

    /**
     * Written only by the subclass setter and returned as is by getStrings, so it is null until
     * setStrings stores a value.
     */
    @Bindable
    protected Languages.Language.Strings strings;

    protected FavouriteTrackItemsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            AIMImageView imgVwNoData,
            LinearLayout lytNoData,
            FavouriteTrackItemsRecyclerView recyclerView,
            AimTextView txVwNoData) {
        // _localFieldCount tells the base class how many observable slots the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgVwNoData = imgVwNoData;
        this.lytNoData = lytNoData;
        this.recyclerView = recyclerView;
        this.txVwNoData = txVwNoData;
    }

    public abstract void setStrings(@Nullable Languages.Language.Strings strings);

    @Nullable
    public Languages.Language.Strings getStrings() {
        return strings;
    }

    @NonNull
    public static FavouriteTrackItemsBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component, so both forms share
        // one inflation path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FavouriteTrackItemsBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated layout is added to root. When it is false, root
        // only supplies layout parameters.
        return ViewDataBinding.<FavouriteTrackItemsBindingBase>inflateInternal(inflater, LayoutIds.empty_state_favourite_tracks_recycler_view, root, attachToRoot, component);
    }

    @NonNull
    public static FavouriteTrackItemsBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FavouriteTrackItemsBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned binding's root is not attached to any
        // view group and the caller must add it.
        return ViewDataBinding.<FavouriteTrackItemsBindingBase>inflateInternal(inflater, LayoutIds.empty_state_favourite_tracks_recycler_view, null, false, component);
    }

    /**
     * The view must be the root of a empty_state_favourite_tracks_recycler_view layout.
     */
    public static FavouriteTrackItemsBindingBase bind(@NonNull View view) {
        // Uses the default component, the same one the inflate overloads fall back to.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FavouriteTrackItemsBindingBase bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a plain ViewDataBinding chosen by the layout id, and the cast
        // narrows it to this type.
        return (FavouriteTrackItemsBindingBase) bind(component, view, LayoutIds.empty_state_favourite_tracks_recycler_view);
    }
}
