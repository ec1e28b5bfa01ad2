/*
 * Binds a station-selection screen to its view model: a progress view shown while the view model's
 * loading LiveData holds true, a background tinted from the view model's style, and a stations
 * list given the view model's stations, its callback and the lso owner. Setters and the loading
 * observer only set bits in dirtyFlags and request a rebind. executeBindings later copies and
 * clears those bits and updates only the views whose mask they hit. Bit 0x1 is a loading change,
 * 0x2 a new lso, 0x4 a new view model and 0x8 a full invalidation.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import app.resources.BR;

public class DefaultStationSelectionFragmentBinding extends FragmentDefaultStationSelectionBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps the splashProgress view id to slot 3 of the bindings array, so mapBindings finds the
     * ProgressBar by id; the static block at the end fills it.
     */
    private static final android.util.SparseIntArray VIEWS_WITH_IDS;

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the value with 0x8.
     */
    private long dirtyFlags = -1;

    public DefaultStationSelectionFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // 4 is the size of the array mapBindings fills from the layout; slots 0 to 3 are cast to
        // the four views handed to the parent constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    private DefaultStationSelectionFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is the loading LiveData shared by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 1
                , (android.widget.FrameLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[2]
                , (com.renvolia.templateapp.view.view.StationsRecyclerView) bindings[1]
                , (android.widget.ProgressBar) bindings[3]
        );
        // Clears the view tags that mapBindings reads to locate these views.
        this.lytBackground.setTag(null);
        this.lytProgress.setTag(null);
        this.recViewStations.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Forces a first full pass, because 0x8 falls inside every mask tested in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them in: 0x8 alone matches 0xd, 0xe and 0xc, so
            // every view is rebound.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change bit is still waiting for executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown variable ids leave the binding untouched and return false.
        if (BR.lso == variableId) {
            setLso((androidx.lifecycle.LifecycleOwner) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.fragment.defaultstationselection.DefaultStationSelectionFragmentVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLso(androidx.lifecycle.LifecycleOwner Lso) {
        this.lso = Lso;
        synchronized (this) {
            // 0x2 only hits mask 0xe, so a new owner rebinds the stations list but not the
            // background or the progress view.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.lso);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.renvolia.templateapp.viewmodel.fragment.defaultstationselection.DefaultStationSelectionFragmentVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x4 is in 0xd, 0xe and 0xc, so a new view model refreshes all three views and
            // re-registers the loading observer.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; events for any other slot are ignored.
        switch (localFieldId) {
            case 0:
                return onLoadingChange((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onLoadingChange(androidx.lifecycle.MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
        // Only BR._all, a change of the whole value, marks bit 0x1; returning true makes the base
        // class rebind, and false drops the event.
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
        // Copies and clears the flags under the lock, so a change that arrives during binding sets
        // fresh bits and schedules another pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The fields are read once into locals, so every step in this pass uses the same lso and
        // view model.
        androidx.lifecycle.LifecycleOwner lso = this.lso;
        java.util.List<com.renvolia.templateapp.core.startup.Startup.Station> viewModelStations = null;
        com.renvolia.templateapp.core.styles.Styles.Style viewModelGetStyle = null;
        app.ui.binding.StationsListener viewModelStationsListCallback = null;
        int viewModelLoadingViewVISIBLEViewGONE1 = 0;
        com.renvolia.templateapp.viewmodel.fragment.defaultstationselection.DefaultStationSelectionFragmentVM viewModel = this.viewModel;
        java.lang.String viewModelGetStyleGetPrimaryBackgroundColor = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        boolean viewModelLoading = false;
        androidx.lifecycle.LiveData<Boolean> viewModelloading = null;

        if ((dirtyFlags & 0xfL) != 0) {



                // Mask 0xd covers a loading emission, a new view model or a full invalidation.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelloading = viewModel.getLoading();
                    }
                    // Observes the current loading LiveData in slot 0; with a null view model this
                    // passes null and drops any earlier observer.
                    updateLiveDataRegistration(0, viewModelloading);


                    // A null LiveData leaves the Boolean null, and safeUnbox below turns that into
                    // false, so the progress view ends up GONE.
                    if (viewModelloading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingGetValue = viewModelloading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                    viewModelLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelLoading) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                    // read viewModelLoading ? View.VISIBLE : View.GONE
                    viewModelLoadingViewVISIBLEViewGONE1 = ((viewModelLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

            // Mask 0xe re-reads the stations and callback on a new lso too, because setStations
            // receives all three together.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.stations
                        viewModelStations = viewModel.getStations();
                        // read viewModel.stationsListCallback
                        viewModelStationsListCallback = viewModel.getStationsListCallback();
                    }
            }
            // Mask 0xc reads the style only on a new view model or a full invalidation; a null
            // view model or style passes a null color.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.style
                        viewModelGetStyle = viewModel.getStyle();
                    }


                    if (viewModelGetStyle != null) {
                        // read viewModel.style.primaryBackgroundColor
                        viewModelGetStyleGetPrimaryBackgroundColor = viewModelGetStyle.getPrimaryBackgroundColor();
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // read setBackgroundColor(View=lytBackground, String=viewModelGetStyleGetPrimaryBackgroundColor)
                app.binding.ViewExtensionsKt.setBackgroundColor(this.lytBackground, viewModelGetStyleGetPrimaryBackgroundColor);
        }
        if ((dirtyFlags & 0xdL) != 0) {

                // Example: loading emits true, the flags become 0x1, only this block runs and the
                // progress view turns VISIBLE.
                this.lytProgress.setVisibility(viewModelLoadingViewVISIBLEViewGONE1);
        }
        // setStations may receive a null list, owner and callback when the view model or lso is
        // unset; its last argument is always false here.
        if ((dirtyFlags & 0xeL) != 0) {

                // read setStations(RecyclerView=recViewStations, List=viewModelStations, LifecycleOwner=lso, StationsListener=viewModelStationsListCallback, boolean=false)
                app.ui.binding.StationsBinder.setStations(this.recViewStations, viewModelStations, lso, viewModelStationsListCallback, false);
        }
    }

    static {
        VIEWS_WITH_IDS = new android.util.SparseIntArray();
        VIEWS_WITH_IDS.put(app.resources.ViewIds.splashProgress, 3);
    }

}
