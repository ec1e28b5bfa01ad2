/*
 * The view fields are assigned once by the protected constructor, and the static factories inflate
 * or bind the activity_areas layout. Each inflate goes through ViewDataBinding.inflateInternal and
 * each bind through ViewDataBinding.bind; the forms without a component use DataBindingUtil's
 * default one. setViewModel is abstract, so the subclass chooses how a new model is stored in
 * viewModel and rebound.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.resources.LayoutIds;
import com.google.android.material.appbar.AppBarLayout;
import com.renvolia.framework.mvvvm.view.AIMToolbar;
import com.renvolia.templateapp.viewmodel.activity.areas.AreasActivityVM;

/**
 * Abstract binding for the activity_areas layout. The public fields are its views, set once in the constructor;
 * the implementing class binds the variables below.
 */
public abstract class AreasActivityBaseBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final AIMToolbar toolbar;

    @Bindable
    protected AreasActivityVM viewModel;

    protected AreasActivityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBarLayout,
            FrameLayout frameContainer,
            AIMToolbar toolbar) {
        // _localFieldCount tells the base class how many observable slots the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.frameContainer = frameContainer;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable AreasActivityVM viewModel);

    @Nullable
    public AreasActivityVM getViewModel() {
        return viewModel;
    }

    @NonNull
    public static AreasActivityBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AreasActivityBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AreasActivityBaseBinding>inflateInternal(inflater, LayoutIds.activity_areas, root, attachToRoot, component);
    }

    @NonNull
    public static AreasActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AreasActivityBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching: the caller adds the returned root view to a hierarchy
        // itself.
        return ViewDataBinding.<AreasActivityBaseBinding>inflateInternal(inflater, LayoutIds.activity_areas, null, false, component);
    }

    /**
     * The view must be the root of a activity_areas layout.
     */
    public static AreasActivityBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AreasActivityBaseBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects the binding created for activity_areas to be a subclass of this type.
        return (AreasActivityBaseBinding) bind(component, view, LayoutIds.activity_areas);
    }
}
