/*
 * Binds one station tile from a view model: the logo and the content description come from the
 * station, the lock icon follows the station item's contentLocked LiveData, and a click on the art
 * wrapper calls selectStation. The setters and the LiveData callback only set bits in dirtyFlags
 * and ask for a rebind. executeBindings then copies and clears those bits under the lock and
 * redoes only the work they select. The lock icon's visibility is recomputed on every pass,
 * whatever bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.image.ImageBindingAdapter;
import app.resources.BR;
import app.resources.ViewIds;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.station.VeltaRioStationItemVM;
import com.renvolia.templateapp.viewmodel.adapter.stations.StationItemVM;

/**
 * Binds one station tile (theme four): the station logo, the lock icon while the station is locked, and
 * a tap on the art wrapper that selects the station.
 */
public class HomeVeltaRioStationsItemViewFourBindingImpl extends HomeVeltaRioStationsItemViewFourBinding {

    /**
     * Maps view ids to slots in the array that mapBindings fills; slot 0 is the root, so the three
     * listed views take slots 1 to 3.
     */
    private static final SparseIntArray bindingViewsIds = new SparseIntArray();

    static {
        bindingViewsIds.put(ViewIds.lytImageArtWrapper, 1);
        bindingViewsIds.put(ViewIds.imgVwArt, 2);
        bindingViewsIds.put(ViewIds.imgVwLockIcon, 3);
    }

    // bit 0: contentLocked changed, bit 1: viewModel changed, bit 2: full rebind
    private long dirtyFlags = -1L;

    public HomeVeltaRioStationsItemViewFourBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        // 4 is the size of the bindings array: the root plus the three mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, bindingViewsIds));
    }

    private HomeVeltaRioStationsItemViewFourBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // 1 is the number of observed local fields, the single contentLocked LiveData in slot 0;
        // bindings[0] is the root, passed on as the stationsLayout frame.
        super(bindingComponent, view, 1, (AIMImageView) bindings[2], (AIMImageView) bindings[3],
                (FrameLayout) bindings[1], (FrameLayout) bindings[0]);
        // Clears the tag on the root, then setRootTag attaches this binding to the view.
        this.stationsLayout.setTag(null);
        setRootTag(view);
        // Leaves only the full-rebind bit set, so the first executeBindings loads the logo, sets
        // the description and attaches the click listener.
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
            // Assigns rather than ORs: bit 2 (0x4) alone is enough because both flag checks in
            // executeBindings include it.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the contentLocked LiveData registered in executeBindings; its change
        // sets bit 0, which no flag check tests, since the lock icon is updated on every pass.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            // Returning true tells the base class the change concerns this binding, so a rebind is
            // scheduled.
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(final VeltaRioStationItemVM viewModel) {
        // The field is written before the flag is set, so the next executeBindings reads the new
        // model.
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // viewModel is the only variable here; any other id returns false so the caller knows it
        // was not handled.
        if (BR.viewModel == variableId) {
            setViewModel((VeltaRioStationItemVM) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change made while the views are being
            // bound sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final VeltaRioStationItemVM viewModel = this.mViewModel;
        final StationItemVM stationItemVM = viewModel != null ? viewModel.getStationItemVM() : null;
        final LiveData<Boolean> contentLocked = stationItemVM != null ? stationItemVM.getContentLocked() : null;
        // Registering a different or null LiveData moves slot 0 off the old instance, so a
        // recycled tile stops following the previous station.
        updateLiveDataRegistration(0, contentLocked);
        // safeUnbox turns null into false, so a missing model, item or value hides the lock icon.
        final boolean locked = ViewDataBinding.safeUnbox(contentLocked != null ? contentLocked.getValue() : null);
        this.imgVwLockIcon.setVisibility(locked ? View.VISIBLE : View.GONE);
        // 0x6 is bits 1 and 2, a new view model or a full rebind; a contentLocked change alone
        // (0x1) skips reloading the logo.
        if ((dirtyFlags & 0x6L) != 0L) {
            final Startup.Station station = viewModel != null ? viewModel.getStation() : null;
            // Passes the station's switcher selected logo URL and the station item's switcher
            // image resource; every other option is null.
            ImageBindingAdapter.setImageUrl(this.imgVwArt, station != null ? station.getSwitcherSelectedLogoUrl() : null, null,
                    stationItemVM != null ? stationItemVM.getStationSwitcherImageResId() : null, null, null, null, null, null, null, null);
            this.lytImageArtWrapper.setContentDescription(station != null ? station.getName() : null);
        }
        // Only on a full rebind: the listener reads mViewModel at click time, so a new model needs
        // no new listener, and a tap with no model does nothing.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.lytImageArtWrapper.setOnClickListener(v -> {
                final VeltaRioStationItemVM vm = this.mViewModel;
                if (vm != null) {
                    vm.selectStation();
                }
            });
        }
    }
}
