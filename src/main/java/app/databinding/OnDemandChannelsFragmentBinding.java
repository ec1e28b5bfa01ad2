/*
 * Binds an on-demand channels screen: a root layout tinted from the view model's style, and a
 * channels list given the view model's feature, its current channel list, its channel callback and
 * the lso owner. Setters and the channels observer set bits in dirtyFlags and request a rebind.
 * executeBindings snapshots the bits and updates the views whose mask they match. Bit 0x1 is a
 * channels change, 0x2 a new lso, 0x4 a new view model and 0x8 a full invalidation.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import app.resources.BR;

public class OnDemandChannelsFragmentBinding extends FragmentOnDemandChannelsBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * No view is found by id; both views are located through layout tags only.
     */
    private static final android.util.SparseIntArray VIEWS_WITH_IDS = null;

    /**
     * Both views are held as private fields of this class instead of being passed to the parent
     * constructor.
     */
    private final com.renvolia.templateapp.view.view.ODChannelsRecyclerView recViewChannels;

    private final android.widget.LinearLayout lytRoot;

    /**
     * Starts with all bits set, so the binding reports pending work until the constructor's
     * invalidateAll sets 0x8.
     */
    private long dirtyFlags = -1;

    public OnDemandChannelsFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // mapBindings fills a two-slot array: slot 0 is the root LinearLayout and slot 1 the
        // channels list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
    }

    private OnDemandChannelsFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 reserves one observed field, slot 0, for the channels LiveData.
        super(bindingComponent, root, 1
        );
        this.lytRoot = (android.widget.LinearLayout) bindings[0];
        this.lytRoot.setTag(null);
        this.recViewChannels = (com.renvolia.templateapp.view.view.ODChannelsRecyclerView) bindings[1];
        this.recViewChannels.setTag(null);
        setRootTag(root);
        // Schedules the first pass with 0x8, which matches both 0xf and 0xc.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites all pending bits with 0x8, which on its own rebinds both the background
            // and the list.
            dirtyFlags = 0x8L;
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
        // A variable id this layout does not declare returns false and changes nothing.
        if (BR.lso == variableId) {
            setLso((androidx.lifecycle.LifecycleOwner) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandchannels.OnDemandChannelsFragmentVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLso(androidx.lifecycle.LifecycleOwner Lso) {
        this.lso = Lso;
        synchronized (this) {
            // 0x2 falls only in mask 0xf, so a new owner re-reads the view model and calls
            // setTracks but leaves the background alone.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.lso);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandchannels.OnDemandChannelsFragmentVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x4 falls in both 0xf and 0xc, so a new view model rebinds the list and the
            // background.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChannelsChange((androidx.lifecycle.MutableLiveData<java.util.List<com.renvolia.templateapp.core.startup.Startup.Station.Feed>>) object, fieldId);
        }
        return false;
    }

    private boolean onChannelsChange(androidx.lifecycle.MutableLiveData<java.util.List<com.renvolia.templateapp.core.startup.Startup.Station.Feed>> ViewModelChannels, int fieldId) {
        // Only a whole-value change (BR._all) marks 0x1 and returns true to get a rebind; any
        // other field id is ignored.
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
        // The flags are copied and reset inside the lock, so a change landing mid-pass sets new
        // bits and triggers another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.LifecycleOwner lso = this.lso;
        app.ui.binding.ChannelSelectionListener viewModelChannelListCallback = null;
        java.lang.String viewModelGetStylePrimaryBackgroundColor = null;
        java.util.List<com.renvolia.templateapp.core.startup.Startup.Station.Feed> viewModelChannelsGetValue = null;
        com.renvolia.templateapp.core.startup.Startup.Station.Feature viewModelFeature = null;
        com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandchannels.OnDemandChannelsFragmentVM viewModel = this.viewModel;
        com.renvolia.templateapp.core.styles.Styles.Style viewModelGetStyle = null;
        androidx.lifecycle.LiveData<java.util.List<com.renvolia.templateapp.core.startup.Startup.Station.Feed>> viewModelChannels = null;

        // Mask 0xf is every change bit, so the callback, feature and channels are re-read on any
        // change, including a new lso alone.
        if ((dirtyFlags & 0xfL) != 0) {


                if (viewModel != null) {
                    // read viewModel.channelListCallback
                    viewModelChannelListCallback = viewModel.getChannelListCallback();
                    // read viewModel.feature
                    viewModelFeature = viewModel.getFeature();
                    // read viewModel.channels
                    viewModelChannels = viewModel.getChannels();
                }
            // Re-points the slot 0 observer at the current channels LiveData; a null from a
            // missing view model removes the old observer.
            updateLiveDataRegistration(0, viewModelChannels);


                // The list passed on is the LiveData's value at this moment; it stays null if
                // nothing was posted or if there is no view model.
                if (viewModelChannels != null) {
                    // read viewModel.channels.getValue()
                    viewModelChannelsGetValue = viewModelChannels.getValue();
                }
        }
        // Mask 0xc reads the style only for a new view model or a full invalidation.
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.style
                    viewModelGetStyle = viewModel.getStyle();
                }


                if (viewModelGetStyle != null) {
                    // read viewModel.style.primaryBackgroundColor
                    viewModelGetStylePrimaryBackgroundColor = viewModelGetStyle.getPrimaryBackgroundColor();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // read setBackgroundColor(View=lytRoot, String=viewModelGetStylePrimaryBackgroundColor)
                app.binding.ViewExtensionsKt.setBackgroundColor(this.lytRoot, viewModelGetStylePrimaryBackgroundColor);
        }
        // Example: the channels emit, the flags become 0x1, and this block calls setTracks with
        // the new list while the background block is skipped; the final argument is always true.
        if ((dirtyFlags & 0xfL) != 0) {

                // read setTracks(ODChannelsRecyclerView=recViewChannels, Startup.Station.Feature=viewModelFeature, List=viewModelChannelsGetValue, LifecycleOwner=lso, ChannelSelectionListener=viewModelChannelListCallback, boolean=true)
                app.ui.binding.OdChannelsBindingsKt.setTracks(this.recViewChannels, viewModelFeature, viewModelChannelsGetValue, lso, viewModelChannelListCallback, true);
        }
    }
}
