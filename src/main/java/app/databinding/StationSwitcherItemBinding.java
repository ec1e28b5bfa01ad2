/*
 * Binds one station entry in a station switcher. It drives a lock icon shown and tinted from the
 * item's content-locked state and primary color, and a station image loaded from a logo URL with a
 * resource id passed alongside. It also sets a tinted, rounded background and a click area that
 * calls the view model's selectStation. Every shown value is read through the view model's nested
 * stationItemVM. Setting the view model or a contentLocked change sets bits in dirtyFlags and
 * requests a rebind; executeBindings snapshots them and updates only the views whose mask they
 * match: bit 0x1 is a locked change, 0x2 a new view model, 0x4 a full invalidation.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import app.resources.BR;

public class StationSwitcherItemBinding extends DrawerStationViewBinding implements callback.ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final android.util.SparseIntArray VIEWS_WITH_IDS = null;

    /**
     * Root frame; executeBindings tints it and gives it rounded corners.
     */
    private final android.widget.FrameLayout lytStationBackground;

    /**
     * Clickable frame; the click listener is attached to it only on a full invalidation pass.
     */
    private final android.widget.FrameLayout lytClick;

    /**
     * Built once in the constructor and reused on every pass, so reattaching it does not create
     * new listeners.
     */
    private final android.view.View.OnClickListener clickListener;

    /**
     * All bits are set at first, so hasPendingBindings reports true until the constructor's
     * invalidateAll sets 0x4.
     */
    private long dirtyFlags = -1;

    public StationSwitcherItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // mapBindings fills four slots: slots 0 and 1 are kept here, and slots 2 and 3 go to the
        // parent constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    private StationSwitcherItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 reserves observed field slot 0 for the contentLocked LiveData.
        super(bindingComponent, root, 1
                , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[3]
                , (android.widget.ImageView) bindings[2]
        );
        this.imgVwLockIcon.setTag(null);
        this.imgVwStation.setTag(null);
        this.lytStationBackground = (android.widget.FrameLayout) bindings[0];
        this.lytStationBackground.setTag(null);
        this.lytClick = (android.widget.FrameLayout) bindings[1];
        this.lytClick.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new callback.ClickHandler(this, 1);
        // Runs only after clickListener exists, because the 0x4 pass attaches that listener to
        // lytClick.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets the pending bits to 0x4, which matches 0x7, 0x6 and 0x4, including the
            // one-time corner and click setup.
            dirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only viewModel is accepted; any other id returns false without changing anything.
        if (BR.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.adapter.drawer.stationswitcher.StationSwitcherItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.renvolia.templateapp.viewmodel.adapter.drawer.stationswitcher.StationSwitcherItemVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x2 matches 0x7 and 0x6 but not the 0x4 block, so a new view model refreshes the
            // content without re-rounding the corners or re-attaching the click listener.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field.
        switch (localFieldId) {
            case 0:
                return onContentLockedChange((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onContentLockedChange(androidx.lifecycle.MutableLiveData<Boolean> ViewModelgetStationItemVMgetContentLocked, int fieldId) {
        // Marks 0x1 and returns true for a rebind only on a whole-value change; other field ids
        // are dropped.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and resets the flags under the lock, so changes during the pass mark new bits
        // and cause another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelStationItemVMContentLocked = false;
        java.lang.Boolean viewModelStationItemVMContentLockedGetValue = null;
        java.lang.String viewModelStationItemVMGetStyleGetMenuStationBackgroundColor = null;
        com.renvolia.templateapp.core.styles.Styles.Style viewModelStationItemVMGetStyle = null;
        com.renvolia.templateapp.core.startup.Startup.Station viewModelStationItemVMGetStationItem = null;
        java.lang.String viewModelStationItemVMGetStationItemGetName = null;
        java.lang.Integer viewModelStationItemVMGetStationSwitcherImageResId = null;
        com.renvolia.templateapp.viewmodel.adapter.stations.StationItemVM viewModelStationItemVM = null;
        com.renvolia.templateapp.viewmodel.adapter.drawer.stationswitcher.StationSwitcherItemVM viewModel = this.viewModel;
        java.lang.String viewModelStationItemVMGetStationItemGetSwitcherSelectedLogoUrl = null;
        androidx.lifecycle.LiveData<Boolean> viewModelstationItemVMContentLocked = null;
        int viewModelStationItemVMContentLockedViewVISIBLEViewGONE = 0;
        app.di.PrimaryColor viewModelStationItemVMPrimaryColor = null;
        java.lang.String viewModelStationItemVMPrimaryColorColor = null;

        // Mask 0x7 includes the locked bit, so stationItemVM and contentLocked are re-read and
        // re-observed even when only the LiveData emitted.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.stationItemVM
                    viewModelStationItemVM = viewModel.getStationItemVM();
                }


                if (viewModelStationItemVM != null) {
                    // read viewModel.stationItemVM.contentLocked
                    viewModelstationItemVMContentLocked = viewModelStationItemVM.getContentLocked();
                }
            // Points slot 0 at the current contentLocked LiveData; a null from a missing view
            // model or stationItemVM removes the old observer.
            updateLiveDataRegistration(0, viewModelstationItemVMContentLocked);


                // A missing LiveData or an unset value stays null, and safeUnbox makes it false,
                // so the lock icon is GONE unless the value is true.
                if (viewModelstationItemVMContentLocked != null) {
                    // read viewModel.stationItemVM.contentLocked.getValue()
                    viewModelStationItemVMContentLockedGetValue = viewModelstationItemVMContentLocked.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.stationItemVM.contentLocked.getValue())
                viewModelStationItemVMContentLocked = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStationItemVMContentLockedGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelStationItemVMContentLocked) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModelStationItemVMContentLocked ? View.VISIBLE : View.GONE
                viewModelStationItemVMContentLockedViewVISIBLEViewGONE = ((viewModelStationItemVMContentLocked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            // Mask 0x6 reads the image, name, style and primary color only for a new view model or
            // a full invalidation, not when contentLocked emits.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModelStationItemVM != null) {
                        // read viewModel.stationItemVM.getStationItem()
                        viewModelStationItemVMGetStationItem = viewModelStationItemVM.getStationItem();
                        // read viewModel.stationItemVM.getStationSwitcherImageResId()
                        viewModelStationItemVMGetStationSwitcherImageResId = viewModelStationItemVM.getStationSwitcherImageResId();
                        // read viewModel.stationItemVM.getStyle()
                        viewModelStationItemVMGetStyle = viewModelStationItemVM.getStyle();
                        // read viewModel.stationItemVM.getPrimaryColor()
                        viewModelStationItemVMPrimaryColor = viewModelStationItemVM.getPrimaryColor();
                    }


                    // The logo URL and name stay null when there is no station item; the resource
                    // id is read separately from stationItemVM.
                    if (viewModelStationItemVMGetStationItem != null) {
                        // read viewModel.stationItemVM.getStationItem().getSwitcherSelectedLogoUrl()
                        viewModelStationItemVMGetStationItemGetSwitcherSelectedLogoUrl = viewModelStationItemVMGetStationItem.getSwitcherSelectedLogoUrl();
                        // read viewModel.stationItemVM.getStationItem().getName()
                        viewModelStationItemVMGetStationItemGetName = viewModelStationItemVMGetStationItem.getName();
                    }


                    if (viewModelStationItemVMGetStyle != null) {
                        // read viewModel.stationItemVM.getStyle().getMenuStationBackgroundColor()
                        viewModelStationItemVMGetStyleGetMenuStationBackgroundColor = viewModelStationItemVMGetStyle.getMenuStationBackgroundColor();
                    }


                    if (viewModelStationItemVMPrimaryColor != null) {
                        // read viewModel.stationItemVM.primaryColor.color
                        viewModelStationItemVMPrimaryColorColor = viewModelStationItemVMPrimaryColor.getColor();
                    }
            }
        }
        // Example: contentLocked posts true, the flags are 0x1, only this block runs and the lock
        // icon becomes VISIBLE while the image and colors stay as they were.
        if ((dirtyFlags & 0x7L) != 0) {

                this.imgVwLockIcon.setVisibility(viewModelStationItemVMContentLockedViewVISIBLEViewGONE);
        }
        // The lock icon is tinted with primaryColor.color whatever its current visibility.
        if ((dirtyFlags & 0x6L) != 0) {

                // read setImageIconColor(ImageView=imgVwLockIcon, String=primaryColor.color)
                app.ui.IconBindings.setImageIconColor(this.imgVwLockIcon, viewModelStationItemVMPrimaryColorColor);
                // read setImageUrl(ImageView=imgVwStation, String=viewModelStationItemVMGetStationItemGetSwitcherSelectedLogoUrl, String=null, Integer=viewModelStationItemVMGetStationSwitcherImageResId)
                app.image.ImageBindingAdapter.setImageUrl(this.imgVwStation, viewModelStationItemVMGetStationItemGetSwitcherSelectedLogoUrl, null, viewModelStationItemVMGetStationSwitcherImageResId, null, null, null, null, null, null, null);
                // read setBackgroundDrawableTint(FrameLayout=lytStationBackground, String=viewModelStationItemVMGetStyleGetMenuStationBackgroundColor)
                app.binding.ViewExtensionsKt.setBackgroundDrawableTint(this.lytStationBackground, viewModelStationItemVMGetStyleGetMenuStationBackgroundColor);
            // The content description, set to the station name, is applied only when
            // getBuildSdkInt reports an SDK level of 4 or higher.
            if(getBuildSdkInt() >= 4) {

                    this.imgVwStation.setContentDescription(viewModelStationItemVMGetStationItemGetName);
            }
        }
        // Mask 0x4 is set only by invalidateAll, so the corners and the click listener are applied
        // on the first pass and on later full invalidations.
        if ((dirtyFlags & 0x4L) != 0) {

                // read setRoundedCorners(FrameLayout=lytStationBackground, Boolean=true, null, null, null)
                app.ui.style.ViewExtensionsKt.setRoundedCorners(this.lytStationBackground, true, null, null, null);
                this.lytClick.setOnClickListener(this.clickListener);
        }
    }

    /**
     * Every click, whatever its sourceId, reaches selectStation. The view model is read once into
     * a local, so the null check and the call see the same reference even if setViewModel runs
     * meanwhile. With no view model the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.renvolia.templateapp.viewmodel.adapter.drawer.stationswitcher.StationSwitcherItemVM viewModel_ = viewModel;



        viewModelJavaLangObjectNull = (viewModel_) != (null);
        if (viewModelJavaLangObjectNull) {
            // read viewModel.selectStation()
            viewModel_.selectStation();
        }

    }

}
