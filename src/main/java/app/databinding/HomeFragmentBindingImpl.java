/*
 * Binds the home fragment layout: the constructor finds the views, binds the included hero and
 * requests a first pass. The setters and setVariable store lso and the view model, then
 * invalidateAll marks everything dirty. executeBindings then pushes both values into the hero
 * binding and the belts list, and runs the hero's own bindings in the same pass. The dirty flag is
 * shared across threads, so it is only read or written under this object's lock.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;

import app.resources.BR;
import app.resources.ViewIds;
import app.ui.binding.VeltaRioBinder2Kt;
import com.renvolia.framework.mvvvm.view.AIMFloatingActionButton;
import com.renvolia.templateapp.view.view.VeltaRioRecyclerView;
import com.renvolia.templateapp.viewmodel.fragment.home.HomeFragmentVM;

/**
 * Binds fragment_home: the included hero gets the view model's hero model, and the content belts
 * list is set up from the view model's features and belt callback whenever the view model or lso
 * changes.
 */
public class HomeFragmentBindingImpl extends HomeFragmentBinding {

    /**
     * Starts true so the first executeBindings runs even before any variable is set.
     */
    private boolean dirty = true;

    public HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A local field count of 0 means no observables are tracked, and the root itself must be a
        // CoordinatorLayout for the cast.
        super(bindingComponent, root, 0,
                (AIMFloatingActionButton) root.findViewById(ViewIds.fabSnooze),
                (CoordinatorLayout) root,
                (HomeHeroBinding2) DataBindingUtil.bind(root.findViewById(ViewIds.lytHero)),
                (VeltaRioRecyclerView) root.findViewById(ViewIds.recyclerView),
                (Toolbar) root.findViewById(ViewIds.toolbar));
        // Registers the hero binding as contained, so it is tied to this binding's lifecycle owner
        // and rebinds.
        setContainedBinding(lytHero);
        setRootTag(root);
        // Schedules the first executeBindings.
        requestRebind();
    }

    @Override
    public void setLso(LifecycleOwner lso) {
        this.lso = lso;
        notifyPropertyChanged(BR.lso);
        // Any change rebinds everything, since there is one dirty flag and no per-field bits.
        invalidateAll();
    }

    @Override
    public void setViewModel(HomeFragmentVM viewModel) {
        this.viewModel = viewModel;
        notifyPropertyChanged(BR.viewModel);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false, which tells the caller this layout has no such variable.
        if (BR.lso == variableId) setLso((LifecycleOwner) variable);
        else if (BR.viewModel == variableId) setViewModel((HomeFragmentVM) variable);
        else return false;
        return true;
    }

    @Override
    public synchronized boolean hasPendingBindings() {
        // The hero's pending work counts too, so executePendingBindings is not skipped while only
        // the hero is stale.
        return dirty || lytHero.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        // The rebind is requested outside the lock, after the flag is set.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the values are read, so a setter called during this pass marks it
            // dirty again and gets another pass.
            dirty = false;
        }
        HomeFragmentVM vm = viewModel;
        // The hero uses the same lifecycle owner as this binding for its LiveData.
        lytHero.setLifecycleOwner(getLifecycleOwner());
        lytHero.setLso(lso);
        // A null view model clears the hero's model instead of leaving the old one.
        lytHero.setViewModel(vm == null ? null : vm.getHomeHeroVM());
        if (vm != null) {
            // Only runs with a view model; with null, the list keeps whatever it was last given.
            VeltaRioBinder2Kt.setContentFeature(recyclerView, vm.getVeltaRioListFeatures(), lso, vm.getHomeVeltaRioCallback());
        }
        // Runs the hero's pending bindings now, so it updates in the same pass as this layout.
        executeBindingsOn(lytHero);
    }
}
