/*
 * Pushes five LiveData values from the view model into one map view and re-pushes only the parts
 * whose inputs changed. Each input owns a dirty bit. The setters set bits 0 and 1, invalidateAll
 * sets bit 2, and a LiveData change in local slot n sets bit 3+n through onFieldChange.
 * executeBindings snapshots and clears the flags under the lock, re-registers and reads the five
 * LiveData, then tests four masks to decide whether to reset markers, recentre, pass the fragment
 * manager or set the ready listener.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BR;
import androidx.fragment.app.FragmentManager;
import com.renvolia.templateapp.viewmodel.fragment.frequencies.FrequenciesFragmentVM;

/**
 * Binds the frequencies page's map: the view model's markers and current-location flag, its centre (the
 * current location, else the fallback), the fragment manager, and the view model as the map's ready listener.
 */
public class FragmentFrequenciesBindingImpl extends FragmentFrequenciesBinding {

    /**
     * The map view at binding index 1, which mapBindings finds through its tag because no id table
     * is passed.
     */
    private final com.renvolia.framework.map.google.view.MapView mboundView1;
    // bit 0: fragmentManager changed, bit 1: viewModel changed, bit 2: full rebind
    private long dirtyFlags = -1L;

    public FragmentFrequenciesBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private FragmentFrequenciesBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // Five local fields, one for each LiveData slot registered in executeBindings.
        super(bindingComponent, view, 5);
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (com.renvolia.framework.map.google.view.MapView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Slots 0 to 4 map to bits 3 to 7; for example, a current-location change in slot 2
            // sets 0x8 << 2 = 0x20. Any field id counts, not only BR._all.
            dirtyFlags |= 0x8L << localFieldId;
        }
        return true;
    }

    @Override
    public void setFragmentManager(final FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragmentManager);
        super.requestRebind();
    }

    @Override
    public void setViewModel(final FrequenciesFragmentVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        if (BR.fragmentManager == variableId) {
            setFragmentManager((FragmentManager) variable);
            return true;
        }
        if (BR.viewModel == variableId) {
            setViewModel((FrequenciesFragmentVM) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        FrequenciesFragmentVM vm = this.mViewModel;
        java.util.List<map.MapMarker> markers = null;
        Boolean showCurrentLocation = null;
        android.location.Location location = null;
        Double fallbackLat = null;
        Double fallbackLon = null;
        if (vm != null) {
            // Registration slots must match the shifts in onFieldChange and the masks below: 0
            // markers, 1 showCurrentLocation, 2 currentLocation, 3 fallback latitude, 4 fallback
            // longitude.
            updateLiveDataRegistration(0, vm.getMapMarkers());
            updateLiveDataRegistration(1, vm.getShowCurrentLocation());
            updateLiveDataRegistration(2, vm.getCurrentLocation());
            updateLiveDataRegistration(3, vm.getFallbackLocationLat());
            updateLiveDataRegistration(4, vm.getFallbackLocationLon());
            markers = vm.getMapMarkers().getValue();
            showCurrentLocation = vm.getShowCurrentLocation().getValue();
            location = vm.getCurrentLocation().getValue();
            fallbackLat = vm.getFallbackLocationLat().getValue();
            fallbackLon = vm.getFallbackLocationLon().getValue();
        }
        // 0x1E covers bits 1 to 4: viewModel, full rebind, markers or showCurrentLocation.
        if ((flags & 0x1EL) != 0L) {
            map.MapViewKtKt.setMapMarkers(this.mboundView1, markers, showCurrentLocation);
        }
        // 0xE6 covers bits 1, 2, 5, 6 and 7. A new current location (0x20) passes this test but
        // not the 0x1E test, so the map recentres without resetting its markers.
        if ((flags & 0xE6L) != 0L) {
            // The current location takes priority. The fallback pair is used only when the
            // location is null, and the pair itself is null when no view model is set.
            if (location != null) {
                map.MapViewKtKt.centerMapOnLocation(this.mboundView1, location.getLatitude(), location.getLongitude(), null);
            } else {
                map.MapViewKtKt.centerMapOnLocation(this.mboundView1, fallbackLat, fallbackLon, null);
            }
        }
        // 0x5 means the fragment manager changed or a full rebind is pending.
        if ((flags & 0x5L) != 0L) {
            map.MapViewKtKt.setMapFragmentManager(this.mboundView1, this.mFragmentManager);
        }
        // 0x6 means viewModel changed or a full rebind is pending. With no view model the listener
        // is set to null.
        if ((flags & 0x6L) != 0L) {
            this.mboundView1.setOnMapReadyListener(vm);
        }
    }
}
