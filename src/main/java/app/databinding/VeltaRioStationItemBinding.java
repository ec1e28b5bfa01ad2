/*
 * Binds one station tile: artwork, a lock icon and a clickable art wrapper. Its values come from a
 * station item view model reached through the tile's view model, and from the tile's own station.
 * dirtyFlags bits are 0x1 for the observed content-locked LiveData, 0x2 for a new view model and
 * 0x4 for a full rebind. executeBindings snapshots and clears the bits under the lock, refreshes
 * the LiveData registration on every pass and applies only the updates the set bits require. A
 * click calls selectStation on the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import callback.ClickHandler;
import app.di.PrimaryColor;
import app.image.ImageBindingAdapter;
import app.resources.BR;
import app.ui.IconBindings;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.station.VeltaRioStationItemVM;
import com.renvolia.templateapp.viewmodel.adapter.stations.StationItemVM;

@SuppressWarnings("unchecked")
public class VeltaRioStationItemBinding extends VeltaRioStationsItemViewThemeThreeBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x4.
     */
    private long dirtyFlags = -1L;
    private final View.OnClickListener clickListener;

    public VeltaRioStationItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 4 tagged views; there are no id-only views or included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Only a BR._all notification from the LiveData in local field 0 marks bit 0x1 and asks for a
     * rebind.
     */
    private boolean onChangeContentLocked(androidx.lifecycle.MutableLiveData<Boolean> contentLocked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int methodID, View view) {
        // A single local read, so the check and the call agree. methodID is unused because one
        // handler exists, and clicks with no view model are ignored.
        VeltaRioStationItemVM VeltaRioStationItemVM = viewModel;

        // viewModel is null or not
        boolean viewModelJavaLangObjectNull = (VeltaRioStationItemVM) != null;

        if (viewModelJavaLangObjectNull) {
            VeltaRioStationItemVM.selectStation();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear in one locked step, so updates made during the pass are kept for
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        VeltaRioStationItemVM viewModel = this.viewModel;
        // Any change reaches this block, because the station item view model is needed even for a
        // lock-only change to reach its LiveData.
        long dirtyFlagsAll = dirtyFlags & 0x7L;
        String stationName = null;
        String iconColor = null;
        String menuBackgroundColor = null;
        String switcherSelectedLogoUrl = null;
        Integer stationSwitcherImageResId = null;
        int imgVwLockIconVisibility = 0;

        if (dirtyFlagsAll != 0) {
            StationItemVM viewModelGetStationItemVM = null;
            if (viewModel != null) {
                // viewModel.getStationItemVM()
                viewModelGetStationItemVM = viewModel.getStationItemVM();
            }

            LiveData<Boolean> viewModelGetStationItemVMGetContentLocked = null;
            if (viewModelGetStationItemVM != null) {
                // read viewModel.getStationItemVM().getContentLocked()
                viewModelGetStationItemVMGetContentLocked = viewModelGetStationItemVM.getContentLocked();
            }
            // Re-registers local field 0 on each pass, so replacing the view model moves the
            // observation to the new LiveData; null stops observing.
            updateLiveDataRegistration(0, viewModelGetStationItemVMGetContentLocked);

            // A null LiveData or value unboxes to false, which hides the lock icon. Example: with
            // flags 0x1 after the LiveData emits true, the 0x6 sections are skipped and only the
            // lock icon turns VISIBLE.
            boolean androidxDatabindingViewDataBindingSafeUnbox = ViewDataBinding.safeUnbox(viewModelGetStationItemVMGetContentLocked != null ? viewModelGetStationItemVMGetContentLocked.getValue() : null);

            if (dirtyFlagsAll != 0) {
                dirtyFlags |= androidxDatabindingViewDataBindingSafeUnbox ? 0x10L : 0x8L;
            }
            // the lock icon shows only while the content is locked
            imgVwLockIconVisibility = androidxDatabindingViewDataBindingSafeUnbox ? View.VISIBLE : View.GONE;

            // The name, style colour, icon colour, resource id and logo URL are read only for a
            // new view model or a full rebind.
            long dirtyFlagsViewModel = dirtyFlags & 0x6L;
            if (dirtyFlagsViewModel != 0) {
                Startup.Station viewModelGetStationItemVMGetStationItem = null;
                Styles.Style viewModelGetStyle = null;
                PrimaryColor viewModelGetStationItemVMGetPrimaryColor = null;
                if (viewModelGetStationItemVM != null) {
                    // read viewModel.getStationItemVM().getStationItem()
                    viewModelGetStationItemVMGetStationItem = viewModelGetStationItemVM.getStationItem();
                    // read viewModel.getStationItemVM().getStationSwitcherImageResId()
                    stationSwitcherImageResId = viewModelGetStationItemVM.getStationSwitcherImageResId();
                    // read viewModel.getStationItemVM().getStyle()
                    viewModelGetStyle = viewModelGetStationItemVM.getStyle();
                    // read viewModel.getStationItemVM().getPrimaryColor()
                    viewModelGetStationItemVMGetPrimaryColor = viewModelGetStationItemVM.getPrimaryColor();
                }
                // The station name later becomes the wrapper's content description; it is null
                // when the station item is absent.
                stationName = viewModelGetStationItemVMGetStationItem != null ? viewModelGetStationItemVMGetStationItem.getName() : null;
                menuBackgroundColor = viewModelGetStyle != null ? viewModelGetStyle.getMenuStationBackgroundColor() : null;
                iconColor = viewModelGetStationItemVMGetPrimaryColor != null ? viewModelGetStationItemVMGetPrimaryColor.getColor() : null;
            }
            if (dirtyFlagsViewModel != 0) {
                // The logo URL comes from the tile view model's own station, not from the station
                // item view model that supplies the resource id.
                Startup.Station viewModelGetStation = null;
                if (viewModel != null) {
                    // read viewModel.getStation()
                    viewModelGetStation = viewModel.getStation();
                }
                if (viewModelGetStation != null) {
                    // read viewModel.getStation().getSwitcherSelectedLogoUrl()
                    switcherSelectedLogoUrl = viewModelGetStation.getSwitcherSelectedLogoUrl();
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Receives the logo URL and the station switcher resource id; the other image options
            // stay null.
            ImageBindingAdapter.setImageUrl(this.imgVwArt, switcherSelectedLogoUrl, null, stationSwitcherImageResId, null, null, null, null, null, null, null);
            IconBindings.setImageIconColor(this.imgVwLockIcon, iconColor);
            app.binding.ViewExtensionsKt.setBackgroundColor(this.lytImageArtWrapper, menuBackgroundColor);

            // The description is only set on build SDK level 4 or later.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.lytImageArtWrapper.setContentDescription(stationName);
            }
        }
        // Lock visibility is applied on every pass, including one triggered only by the LiveData.
        if ((dirtyFlags & 0x7L) != 0) {
            this.imgVwLockIcon.setVisibility(imgVwLockIconVisibility);
        }
        // The listener and the rounded corners are set only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.lytImageArtWrapper.setOnClickListener(clickListener);
            app.ui.style.ViewExtensionsKt.setRoundedCorners(this.lytImageArtWrapper, Boolean.TRUE, null, null, null);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed: 0x4 lies in every mask in executeBindings and forces a full
            // pass.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((VeltaRioStationItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(VeltaRioStationItemVM viewModel) {
        this.viewModel = viewModel;
        // Set before requestRebind, so the scheduled pass includes the new view model.
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContentLocked((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private VeltaRioStationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, the content-locked LiveData.
        super(bindingComponent, root, 1
            , (AIMImageView) bindings[2]
            , (AIMImageView) bindings[3]
            , (FrameLayout) bindings[1]
            , (FrameLayout) bindings[0]
        );

        this.imgVwArt.setTag(null);
        this.imgVwLockIcon.setTag(null);
        this.lytImageArtWrapper.setTag(null);
        // Clearing the tags removes the mapping markers from the views.
        this.stationsLayout.setTag(null);
        setRootTag(root);
        // Handler id 1 routes clicks to _internalCallbackOnClick.
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }
}
