/*
 * The static factories inflate home_content_belt_stations_item_view_theme_two, or wrap a tree
 * already made from it, through ViewDataBinding and cast the result to this class. The base
 * supplies the four views with ids to the constructor, which keeps them in final fields. The view
 * model variable sits in a protected field with a plain getter, and its setter is abstract, so
 * storing it is left to a subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.station.VeltaRioStationItemVM;

/**
 * Binds a content belt station item from the theme_two layout: art, a lock icon and two frame
 * layouts, plus a VeltaRioStationItemVM variable.
 */
public abstract class VeltaRioStationItemBinding2 extends ViewDataBinding {

    /**
     * Null until assigned; getViewModel does not create or check it.
     */
    protected VeltaRioStationItemVM viewModel;

    public final AIMImageView imgVwArt;
    public final AIMImageView imgVwLockIcon;
    public final FrameLayout lytImageArtWrapper;
    public final FrameLayout stationsLayout;

    protected VeltaRioStationItemBinding2(Object component, View view, int localFieldCount, AIMImageView imgVwArt,
            AIMImageView imgVwLockIcon, FrameLayout lytImageArtWrapper, FrameLayout stationsLayout) {
        // The base takes the component, root view and observer slot count, which Java requires
        // before the view fields are set.
        super(component, view, localFieldCount);
        this.imgVwArt = imgVwArt;
        this.imgVwLockIcon = imgVwLockIcon;
        this.lytImageArtWrapper = lytImageArtWrapper;
        this.stationsLayout = stationsLayout;
    }

    public VeltaRioStationItemVM getViewModel() {
        return this.viewModel;
    }

    public abstract void setViewModel(VeltaRioStationItemVM viewModel);

    public static VeltaRioStationItemBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the global default DataBindingComponent, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VeltaRioStationItemBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The view is attached to root only when attachToRoot is true and root is non-null; the
        // cast fails if the id maps elsewhere.
        return (VeltaRioStationItemBinding2) ViewDataBinding.inflateInternal(inflater, LayoutIds.home_content_belt_stations_item_view_theme_two, root, attachToRoot, component);
    }

    public static VeltaRioStationItemBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VeltaRioStationItemBinding2 inflate(LayoutInflater inflater, Object component) {
        // Inflates detached, with no parent to derive layout params from.
        return (VeltaRioStationItemBinding2) ViewDataBinding.inflateInternal(inflater, LayoutIds.home_content_belt_stations_item_view_theme_two, null, false, component);
    }

    public static VeltaRioStationItemBinding2 bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VeltaRioStationItemBinding2 bind(View view, Object component) {
        // Reuses the views of an already inflated item instead of inflating new ones.
        return (VeltaRioStationItemBinding2) ViewDataBinding.bind(component, view, LayoutIds.home_content_belt_stations_item_view_theme_two);
    }
}
