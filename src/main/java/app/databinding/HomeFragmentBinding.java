/*
 * Base binding for the home fragment layout, exposing its snooze button, content coordinator, hero
 * section, list and toolbar as final references fixed at construction. lytHero is itself a binding
 * object for an included layout rather than a plain view, so the hero's own views are reached
 * through it. The bind and inflate overloads route to the framework with the fragment_home layout
 * id and substitute the default binding component when none is passed. The lifecycle owner and
 * view model setters are left to a subclass, and the getters read the protected fields back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;

import com.renvolia.framework.mvvvm.view.AIMFloatingActionButton;
import com.renvolia.templateapp.view.view.VeltaRioRecyclerView;
import com.renvolia.templateapp.viewmodel.fragment.home.HomeFragmentVM;

public abstract class HomeFragmentBinding extends ViewDataBinding {
    public final AIMFloatingActionButton fabSnooze;
    public final CoordinatorLayout lytContent;
    public final HomeHeroBinding2 lytHero;
    public final VeltaRioRecyclerView recyclerView;
    public final Toolbar toolbar;
    /**
     * Lifecycle owner variable read by getLso; it is null until assigned and is a separate field
     * from the owner the framework keeps through setLifecycleOwner.
     */
    protected androidx.lifecycle.LifecycleOwner lso;
    protected HomeFragmentVM viewModel;

    protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  AIMFloatingActionButton fabSnooze, CoordinatorLayout lytContent,
                                  HomeHeroBinding2 lytHero, VeltaRioRecyclerView recyclerView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fabSnooze = fabSnooze;
        this.lytContent = lytContent;
        this.lytHero = lytHero;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public static HomeFragmentBinding bind(View view) {
        // Convenience overload: equivalent to passing DataBindingUtil.getDefaultComponent() to the
        // deprecated two-argument form.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeFragmentBinding bind(View view, Object component) {
        return (HomeFragmentBinding) bind(component, view, LayoutIds.fragment_home);
    }

    public static HomeFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeFragmentBinding inflate(LayoutInflater inflater, Object component) {
        // No parent and attachToRoot false, so the root comes back detached and the caller
        // attaches it.
        return (HomeFragmentBinding) inflateInternal(inflater, LayoutIds.fragment_home, null, false, component);
    }

    @Deprecated
    public static HomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the inflated tree is added to root at once; with false, root only
        // supplies layout parameters.
        return (HomeFragmentBinding) inflateInternal(inflater, LayoutIds.fragment_home, root, attachToRoot, component);
    }

    public abstract void setLso(androidx.lifecycle.LifecycleOwner lso);

    public androidx.lifecycle.LifecycleOwner getLso() {
        return lso;
    }

    public abstract void setViewModel(HomeFragmentVM viewModel);

    public HomeFragmentVM getViewModel() {
        // Returns the field as last stored, or null if no view model has been set.
        return viewModel;
    }
}
