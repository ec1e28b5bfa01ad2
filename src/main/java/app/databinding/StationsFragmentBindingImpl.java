/*
 * Keeps a station list view in step with two bindable variables and one observed LiveData. The
 * setters and the LiveData callback only OR bits into dirtyFlags under the object lock and request
 * a rebind. executeBindings later takes and clears those bits in one step, then pushes the current
 * list, owner and callback to StationsBinder. Because it re-registers the observer on every pass,
 * swapping the view model moves the observation to the new model's stations.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.view.view.StationsRecyclerView;
import com.renvolia.templateapp.viewmodel.fragment.stations.StationsFragmentVM;

import java.util.List;

import app.resources.BR;
import app.ui.binding.StationsBinder;
import app.ui.binding.StationsListener;

/**
 * Binds fragment_stations: the station list gets the view model's stations (observed), the lso
 * and the view model's station callback, padded above the play bar. The bits are 0x1 stations,
 * 0x2 lso, 0x4 viewModel and 0x8 full invalidate.
 */
public class StationsFragmentBindingImpl extends StationsFragmentBinding {

    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x8
     * before any binding runs.
     */
    private long dirtyFlags = -1;
    private final StationsRecyclerView mboundView1;

    public StationsFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two binding slots: index 0 is the root and index 1 is the station list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private StationsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the stations LiveData.
        super(bindingComponent, root, 1);
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (StationsRecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, for example 0x2 after setLso alone.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any other variable id, so the caller can tell that this layout does
        // not declare it.
        if (BR.lso == variableId) {
            setLso((LifecycleOwner) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((StationsFragmentVM) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setLso(LifecycleOwner lso) {
        this.mLso = lso;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.lso);
        // Only schedules the work; the list view itself is updated later in executeBindings.
        super.requestRebind();
    }

    @Override
    public void setViewModel(StationsFragmentVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the stations LiveData, is observed, and returning true asks the base
        // class to rebind.
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives during the pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LifecycleOwner lso = this.mLso;
        StationsFragmentVM viewModel = this.mViewModel;
        MutableLiveData<List<Startup.Station>> stations = null;
        StationsListener callback = null;
        if (viewModel != null) {
            stations = viewModel.getStations();
            callback = viewModel.getStationsListCallback();
        }
        // Passing null when there is no view model drops any observation of an earlier model's
        // list.
        updateLiveDataRegistration(0, stations);
        List<Startup.Station> stationsValue = stations != null ? stations.getValue() : null;
        // The mask 0xf covers all four bits, so any single change, such as only the lso (0x2),
        // passes the list, owner and callback again.
        if ((dirtyFlags & 0xfL) != 0) {
            StationsBinder.setStations(this.mboundView1, stationsValue, lso, callback, true);
        }
    }
}
