/*
 * Drives the drawer's views from a DrawerVM through a dirty-bit scheme. The setters for the view
 * model and the lifecycle owner mark their own bits. Three LiveData values from the model (alarm
 * enabled, alarm visible and the menu items) are registered as observed fields, and their changes
 * arrive through onFieldChange. executeBindings takes a snapshot of the bits, re-registers the
 * three LiveData objects from the current model, and then updates only the view groups whose mask
 * overlaps the snapshot, so a single LiveData change touches only the views that depend on it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import app.binding.ViewExtensionsKt;
import app.image.ImageBindingAdapter;
import app.resources.BR;
import app.resources.ViewIds;
import app.ui.IconBindings;
import app.ui.binding.DrawerBindingsKt;
import com.renvolia.templateapp.viewmodel.view.DrawerVM;
import drawer.DrawerMenuItem;

/**
 * Binds the drawer content to its DrawerVM: backgrounds, menu logo, the menu items in the recycler,
 * the settings and alarm icons (the alarm one follows alarmEnabled and alarmVisible), the bottom fade
 * and the back, settings and alarm clicks. The station switcher stub is inflated by the drawer layout.
 * Dirty bits: 0 alarmEnabled, 1 alarmVisible, 2 drawerMenuItems, 3 lso, 4 viewModel, 5 full rebind.
 */
public class DrawerLayoutContentBindingImpl extends DrawerLayoutContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ten view ids map to slots 1 to 10. Slot 0, the root wrapper, is found by tag, which gives
     * the eleven slots passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.lytDrawerHeader, 1);
        sViewsWithIds.put(ViewIds.imgVwMenuLogo, 2);
        sViewsWithIds.put(ViewIds.backButton, 3);
        sViewsWithIds.put(ViewIds.vwDrawerDividerHeader, 4);
        sViewsWithIds.put(ViewIds.lytStationSwitcherWrapper, 5);
        sViewsWithIds.put(ViewIds.recyclerDrawer, 6);
        sViewsWithIds.put(ViewIds.vwDrawerDividerFooter, 7);
        sViewsWithIds.put(ViewIds.imgVwSettings, 8);
        sViewsWithIds.put(ViewIds.imgVwAlarm, 9);
        sViewsWithIds.put(ViewIds.vwDrawerFadeOverlay, 10);
    }

    /**
     * Each listener reads viewModel when clicked, so it is attached once and keeps working after
     * the model is replaced; with no model a click does nothing.
     */
    private final View.OnClickListener backListener = v -> { DrawerVM vm = viewModel; if (vm != null) vm.onBackSelected(); };
    private final View.OnClickListener settingsListener = v -> { DrawerVM vm = viewModel; if (vm != null) vm.showSettings(); };
    private final View.OnClickListener alarmListener = v -> { DrawerVM vm = viewModel; if (vm != null) vm.showAlarmSettings(); };

    private long mDirtyFlags = -1L;

    public DrawerLayoutContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private DrawerLayoutContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields match the LiveData slots 0 to 2 used by updateLiveDataRegistration.
        // The station switcher stub is wrapped in a ViewStubProxy rather than cast.
        super(bindingComponent, root, 3
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[3]
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , new ViewStubProxy((ViewStub) bindings[5])
            , (com.renvolia.templateapp.view.view.DrawerRecyclerView) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (View) bindings[4]
            , (View) bindings[10]
        );
        this.lytDrawerWrapper.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.lso == variableId) {
            setLso((LifecycleOwner) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((DrawerVM) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setLso(LifecycleOwner lso) {
        this.lso = lso;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.lso);
        super.requestRebind();
    }

    @Override
    public void setViewModel(DrawerVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the three LiveData slots are handled, and only for a whole-value change reported as
        // BR._all; anything else returns false and marks nothing.
        if (localFieldId < 0 || localFieldId > 2 || fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // The slot number equals the bit number: a change in alarmVisible, slot 1, sets 0x2.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DrawerVM viewModel = this.viewModel;
        LifecycleOwner lso = this.lso;
        MutableLiveData<Boolean> alarmEnabled = null;
        MutableLiveData<Boolean> alarmVisible = null;
        MutableLiveData<ArrayList<DrawerMenuItem>> menuItems = null;
        if (viewModel != null) {
            alarmEnabled = viewModel.getAlarmEnabled();
            alarmVisible = viewModel.getAlarmVisible();
            menuItems = viewModel.getDrawerMenuItems();
        }
        // Registering on every pass swaps observers when the model changes; a null model passes
        // null, which drops the old registrations.
        updateLiveDataRegistration(0, alarmEnabled);
        updateLiveDataRegistration(1, alarmVisible);
        updateLiveDataRegistration(2, menuItems);
        // The icon tint is non-null only when the model masks menu icons. It is read from plain
        // getters, so it is reapplied only when a mask below that uses it fires.
        Integer iconColor = viewModel != null && viewModel.getMaskMenuIcons() ? viewModel.getMenuIconColor() : null;

        // Mask 0x30 is viewModel or full rebind. The backgrounds, logo, back-button tint, settings
        // icon and bottom fade come from plain getters and need no LiveData bit.
        if ((dirtyFlags & 0x30L) != 0) {
            ViewExtensionsKt.setBackgroundColor(this.lytDrawerWrapper, viewModel != null ? viewModel.getDrawerBackgroundColor() : null);
            ViewExtensionsKt.setBackgroundColor(this.lytDrawerHeader, viewModel != null ? viewModel.getDrawerHeaderBackgroundColor() : null);
            ImageBindingAdapter.setImageUrl(this.imgVwMenuLogo, viewModel != null ? viewModel.getMenuLogoUrl() : null, null,
                    viewModel != null ? viewModel.getMenuLogoResId() : null, null, null, null, null, null, null, null);
            IconBindings.setImageIconColor(this.backButton, iconColor);
            ImageBindingAdapter.setImageUrl(this.imgVwSettings, viewModel != null ? viewModel.getMenuSettingsIconUrl() : null, null,
                    viewModel != null ? viewModel.getMenuSettingsIconResId() : null, null, null, null, null, null, null, iconColor);
            ViewExtensionsKt.setBackgroundGradientLinear(this.vwDrawerFadeOverlay, viewModel != null ? viewModel.getDrawerBottomFadeGradient() : null);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // safeUnbox turns a missing value into false, so with alarmEnabled unset the disabled
            // icon URL and resource are used.
            boolean enabled = ViewDataBinding.safeUnbox(alarmEnabled != null ? alarmEnabled.getValue() : null);
            ImageBindingAdapter.setImageUrl(this.imgVwAlarm,
                    viewModel == null ? null : enabled ? viewModel.getMenuAlarmEnabledIconUrl() : viewModel.getMenuAlarmDisabledIconUrl(), null,
                    viewModel == null ? null : enabled ? viewModel.getMenuAlarmEnabledIconResId() : viewModel.getMenuAlarmDisabledIconResId(),
                    null, null, null, null, null, null, iconColor);
        }
        // Example: alarmVisible changes to false and onFieldChange sets 0x2. Since 0x2 & 0x32 is
        // non-zero, the icon becomes GONE; since 0x2 & 0x31 is zero, the icon image is not
        // reloaded.
        if ((dirtyFlags & 0x32L) != 0) {
            boolean visible = ViewDataBinding.safeUnbox(alarmVisible != null ? alarmVisible.getValue() : null);
            this.imgVwAlarm.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        // Mask 0x3c covers menuItems, lso, viewModel and full rebind, so the list is handed to the
        // recycler again when any of them changes, together with the model's callback and page
        // indexer.
        if ((dirtyFlags & 0x3cL) != 0) {
            DrawerBindingsKt.setMenuItems(this.recyclerDrawer, menuItems != null ? menuItems.getValue() : null, lso,
                    viewModel != null ? viewModel.getDrawerMenuCallback() : null, viewModel != null ? viewModel.getPageIndexer() : null);
        }
        // Listeners are attached only on a full rebind, which the constructor triggers through
        // invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {
            this.backButton.setOnClickListener(backListener);
            this.imgVwSettings.setOnClickListener(settingsListener);
            this.imgVwAlarm.setOnClickListener(alarmListener);
        }
    }
}
