/*
 * Binds a settings screen to a SettingsFragmentVM. Three switch rows and ten link rows are child
 * bindings; they get titles, style, colours, checked state and visibility from the view model, and
 * their clicks, one long click and switch changes go back to it. onFieldChange maps each local id
 * n from 0 to 31 to a view model LiveData or a child row, and a change sets bit n of mDirtyFlags;
 * bit 32 marks a new view model and bit 33 a full invalidation. executeBindings snapshots those
 * bits, recomputes only the affected values, writes the matching views and then runs each row's
 * bindings. Switch states are two-way, and setLifecycleOwner must reach the rows as well as this
 * binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.ViewExtensionsKt;
import app.callback.CheckedChangeListener;
import callback.ClickHandler;
import app.callback.LongClickListener;
import app.di.PrimaryColor;
import app.resources.BR;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.util.color.ColorUtils;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.fragment.settings.SettingsFragmentVM;

public class SettingsFragmentBinding extends FragmentSettingsBinding implements ClickHandler.ClickCallback, CheckedChangeListener.CheckedChangeHandler, LongClickListener.LongClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Inverse listeners last attached to the three switch rows. They are null until the first full
     * pass, and executeBindings copies the current listeners in here so the next swap removes the
     * right ones.
     */
    private InverseBindingListener lytAutoplayswitchCheckedAttrChanged;
    private InverseBindingListener lytNotificationsswitchCheckedAttrChanged;
    private InverseBindingListener lytUseHQswitchCheckedAttrChanged;
    /**
     * Root ScrollView and the two LinearLayouts holding the switch rows and the link rows, taken
     * from binding entries 0, 1 and 2.
     */
    private final ScrollView mboundView0;
    private final LinearLayout mboundView1;
    private final LinearLayout mboundView2;
    /**
     * Click, checked-change and long-click listeners built once in the constructor. The number in
     * each field name differs from the source id it is built with, so match fields to rows through
     * the constructor and the listener block in executeBindings, not through the name.
     */
    private final View.OnClickListener mCallback58;
    private final View.OnClickListener mCallback65;
    private final View.OnClickListener mCallback61;
    private final View.OnClickListener mCallback66;
    private final View.OnClickListener mCallback64;
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback56;
    private final View.OnLongClickListener mCallback57;
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback54;
    private final View.OnClickListener mCallback59;
    private final View.OnClickListener mCallback67;
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback55;
    private final View.OnClickListener mCallback60;
    private final View.OnClickListener mCallback63;
    private final View.OnClickListener mCallback62;
    /**
     * Two-way listeners: each reacts to BR.checked on one switch row and copies that row's checked
     * state into the view model's MutableLiveData for it.
     */
    private ViewDataBinding.PropertyChangedInverseListener lytAutoPlayandroidCheckedAttrChanged;
    private ViewDataBinding.PropertyChangedInverseListener lytNotificationsandroidCheckedAttrChanged;
    private ViewDataBinding.PropertyChangedInverseListener lytUseHQandroidCheckedAttrChanged;
    /**
     * Pending-change bits. Bits 0 to 31 of mDirtyFlags follow the local field ids in
     * onFieldChange, bit 32 is a new view model and bit 33 a full invalidation. mDirtyFlags_1 is
     * only cleared in this class and read by hasPendingBindings. Both words are read and written
     * only while holding this object's monitor.
     */
    private long mDirtyFlags;
    private long mDirtyFlags_1;

    static {
        //region Region: Generated includes array
        sIncludes = new ViewDataBinding.IncludedLayouts(16);

        // Includes placed in view 1: three setting_row layouts that become binding entries 3, 4
        // and 5, which the constructor casts to SettingSwitchItemBindingBase.
        sIncludes.setIncludes(1, new String[]{"setting_row","setting_row","setting_row"},
                new int[]{3,4,5},
                new int[]{LayoutIds.setting_row, LayoutIds.setting_row, LayoutIds.setting_row});

        // Includes placed in view 2: ten setting_link_row layouts at entries 6 to 15, cast to
        // SettingsLinkBindingBase. With views 0 to 2 that gives the 16 entries mapBindings is
        // asked for.
        sIncludes.setIncludes(2, new String[]{"setting_link_row","setting_link_row","setting_link_row","setting_link_row","setting_link_row","setting_link_row","setting_link_row","setting_link_row","setting_link_row","setting_link_row"},
                new int[]{6,7,8,9,10,11,12,13,14,15},
                new int[]{LayoutIds.setting_link_row,
                        LayoutIds.setting_link_row, LayoutIds.setting_link_row, LayoutIds.setting_link_row,
                        LayoutIds.setting_link_row, LayoutIds.setting_link_row, LayoutIds.setting_link_row,
                        LayoutIds.setting_link_row, LayoutIds.setting_link_row, LayoutIds.setting_link_row});

        //endregion
        sViewsWithIds = null;
    }

    /**
     * Finds the 16 views and included bindings under root in one pass and hands the array to the
     * private constructor. The array must exist before the superclass constructor runs, because
     * that call receives the row bindings from it.
     */
    public SettingsFragmentBinding(final DataBindingComponent bindingComponent,
                                   final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    /**
     * Receives the mapped array: entries 0 to 2 are the root and the two containers, and entries 3
     * to 15 are the included row bindings.
     */
    private SettingsFragmentBinding(final DataBindingComponent bindingComponent,
                                    final View root,
                                    final Object[] bindings) {
        // Passes 32 as the number of local field ids, matching cases 0 to 31 in onFieldChange,
        // together with the thirteen row bindings taken from entries 3 to 15.
        super(bindingComponent, root, 32
                , (app.databinding.SettingsLinkBindingBase) bindings[6]
                , (app.databinding.SettingSwitchItemBindingBase) bindings[3]
                , (app.databinding.SettingsLinkBindingBase) bindings[9]
                , (app.databinding.SettingsLinkBindingBase) bindings[7]
                , (app.databinding.SettingsLinkBindingBase) bindings[8]
                , (app.databinding.SettingsLinkBindingBase) bindings[14]
                , (app.databinding.SettingsLinkBindingBase) bindings[13]
                , (app.databinding.SettingsLinkBindingBase) bindings[15]
                , (app.databinding.SettingSwitchItemBindingBase) bindings[5]
                , (app.databinding.SettingsLinkBindingBase) bindings[10]
                , (app.databinding.SettingsLinkBindingBase) bindings[11]
                , (app.databinding.SettingSwitchItemBindingBase) bindings[4]
                , (app.databinding.SettingsLinkBindingBase) bindings[12]
        );
        // Reads the autoplay row's checked value and stores it in getAutoPlayState(). If the view
        // model or its LiveData is null, the value is dropped. The view model is read when the
        // listener runs, so a later setViewModel needs no new listener.
        this.lytAutoPlayandroidCheckedAttrChanged = new ViewDataBinding.PropertyChangedInverseListener(BR.checked) {
            @Override
            public void onChange() {
                final boolean checked = lytAutoPlay.getChecked();

                final SettingsFragmentVM viewModel = SettingsFragmentBinding.this.viewModel;

                if ((viewModel != null)) {

                    final MutableLiveData<Boolean> autoPlayStateLiveData = viewModel.getAutoPlayState();

                    if ((autoPlayStateLiveData != null)) {

                        autoPlayStateLiveData.setValue(checked);
                    }
                }
            }
        };
        // Same two-way step for the notifications row, written into getNotifEnabledState().
        this.lytNotificationsandroidCheckedAttrChanged = new ViewDataBinding.PropertyChangedInverseListener(BR.checked) {
            @Override
            public void onChange() {
                final boolean checked = lytNotifications.getChecked();

                final SettingsFragmentVM viewModel = SettingsFragmentBinding.this.viewModel;

                if ((viewModel != null)) {

                    final MutableLiveData<Boolean> notifEnabledStateLiveData = viewModel.getNotifEnabledState();

                    if ((notifEnabledStateLiveData != null)) {

                        notifEnabledStateLiveData.setValue(checked);
                    }
                }
            }
        };
        // Same two-way step for the lytUseHQStream row, written into getUseHQState().
        this.lytUseHQandroidCheckedAttrChanged = new ViewDataBinding.PropertyChangedInverseListener(BR.checked) {
            @Override
            public void onChange() {
                final boolean checked = lytUseHQStream.getChecked();

                final SettingsFragmentVM viewModel = SettingsFragmentBinding.this.viewModel;

                if ((viewModel != null)) {

                    final MutableLiveData<Boolean> useHQStateLiveData = viewModel.getUseHQState();

                    if ((useHQStateLiveData != null)) {

                        useHQStateLiveData.setValue(checked);
                    }
                }
            }
        };
        // Every bit is set to start with; invalidateAll at the end of the constructor replaces
        // this with bit 33 alone.
        this.mDirtyFlags = -1L;
        this.mDirtyFlags_1 = -1L;
        // Registers each included row as a child of this binding. invalidateAll,
        // hasPendingBindings, executeBindings and setLifecycleOwner also walk all thirteen rows.
        setContainedBinding(this.lytAreas);
        setContainedBinding(this.lytAutoPlay);
        setContainedBinding(this.lytCMPPreferences);
        setContainedBinding(this.lytCategories);
        setContainedBinding(this.lytDefaultStation);
        setContainedBinding(this.lytDeleteAccount);
        setContainedBinding(this.lytLoginLogout);
        setContainedBinding(this.lytLogoutAimRadio);
        setContainedBinding(this.lytNotifications);
        setContainedBinding(this.lytPrivacy);
        setContainedBinding(this.lytTerms);
        setContainedBinding(this.lytUseHQStream);
        setContainedBinding(this.lytUserProfile);
        // Clears the tag that mapBindings used to locate each bound view. setRootTag then links
        // root back to this binding.
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback58 = new ClickHandler(this, 5);
        // Each second argument matches a case in the callback methods below. Click ids are 5 to
        // 14, checked ids are 1 to 3, and the long-click id is 4.
        this.mCallback65 = new ClickHandler(this, 8);
        this.mCallback61 = new ClickHandler(this, 6);
        this.mCallback66 = new ClickHandler(this, 10);
        this.mCallback64 = new ClickHandler(this, 9);
        // Checked ids 3, 1 and 2 match notifications, autoplay and the HQ stream in
        // _internalCallbackOnCheckedChanged.
        this.mCallback56 = new CheckedChangeListener(this, 3);
        this.mCallback57 = new LongClickListener(this, 4);
        this.mCallback54 = new CheckedChangeListener(this, 1);
        this.mCallback59 = new ClickHandler(this, 13);
        this.mCallback67 = new ClickHandler(this, 14);
        this.mCallback55 = new CheckedChangeListener(this, 2);
        this.mCallback60 = new ClickHandler(this, 11);
        this.mCallback63 = new ClickHandler(this, 7);
        this.mCallback62 = new ClickHandler(this, 12);
        // Sets bit 33, invalidates the rows and asks for the first binding pass. That first pass
        // also attaches the listeners built above.
        invalidateAll();
    }

    /**
     * Sends a switch change to the view model method chosen by sourceId: 1 is autoplay, 2 the HQ
     * stream and 3 notifications. The CompoundButton argument is not used, and with no view model
     * nothing happens. The LiveData itself is written by the inverse listeners, not here.
     */
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        final SettingsFragmentVM viewModel = SettingsFragmentBinding.this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // An id outside 1 to 3 matches no case and does nothing.
        switch (sourceId) {
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onNotificationsEnabledChanged(callbackArg_1);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onUseHQStreamSettingChanged(callbackArg_1);
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onAutoPlaySettingChanged(callbackArg_1);
                }
                break;
            }
        }
    }

    /**
     * Maps a row click to its view model action by sourceId: 5 areas, 6 categories, 7 default
     * station, 8 CMP preferences, 9 privacy, 10 terms, 11 user profile, 12 login or logout, 13
     * delete account and 14 the lytLogoutAimRadio row. The clicked view is not passed on. With no
     * view model, or an unknown id, nothing happens.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        final SettingsFragmentVM viewModel = SettingsFragmentBinding.this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        switch (sourceId) {
            case 5: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onAreasClick();
                }
                break;
            }
            case 8: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCMPPreferencesClick();
                }
                break;
            }
            case 6: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCategoriesClick();
                }
                break;
            }
            case 10: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onTermsClick();
                }
                break;
            }
            case 9: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onPrivacyClick();
                }
                break;
            }
            case 13: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onDeleteUserClick();
                }
                break;
            }
            case 14: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onAimRadioLogoutClick();
                }
                break;
            }
            case 11: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onUserProfileClick();
                }
                break;
            }
            case 7: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onDefaultStationClick();
                }
                break;
            }
            case 12: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onLoginLogoutClick();
                }
                break;
            }
        }
    }

    /**
     * Only the notifications row gets a long-click listener, so sourceId is not checked. The view
     * model's answer is returned, so it decides whether the long click is consumed. Without a view
     * model, false is returned and the event is left unconsumed.
     */
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        final SettingsFragmentVM viewModel = SettingsFragmentBinding.this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            return viewModel.onNotificationsLongClicked(callbackArg_0);
        }
        return false;
    }

    /**
     * Reports pending work if either flag word is non-zero or any of the thirteen rows has pending
     * bindings. The lock covers only the flag reads; the rows are asked after it is released.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        if (lytAutoPlay.hasPendingBindings()) {
            return true;
        }
        if (lytUseHQStream.hasPendingBindings()) {
            return true;
        }
        if (lytNotifications.hasPendingBindings()) {
            return true;
        }
        if (lytAreas.hasPendingBindings()) {
            return true;
        }
        if (lytCategories.hasPendingBindings()) {
            return true;
        }
        if (lytDefaultStation.hasPendingBindings()) {
            return true;
        }
        if (lytCMPPreferences.hasPendingBindings()) {
            return true;
        }
        if (lytPrivacy.hasPendingBindings()) {
            return true;
        }
        if (lytTerms.hasPendingBindings()) {
            return true;
        }
        if (lytUserProfile.hasPendingBindings()) {
            return true;
        }
        if (lytLoginLogout.hasPendingBindings()) {
            return true;
        }
        if (lytDeleteAccount.hasPendingBindings()) {
            return true;
        }
        if (lytLogoutAimRadio.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets only bit 33, which every mask in executeBindings includes, so all values are recomputed
     * and the listener block runs. mDirtyFlags_1 is cleared, and the rows are invalidated outside
     * the lock before requestRebind schedules the pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200000000L;
            mDirtyFlags_1 = 0x0L;
        }
        lytAutoPlay.invalidateAll();
        lytUseHQStream.invalidateAll();
        lytNotifications.invalidateAll();
        lytAreas.invalidateAll();
        lytCategories.invalidateAll();
        lytDefaultStation.invalidateAll();
        lytCMPPreferences.invalidateAll();
        lytPrivacy.invalidateAll();
        lytTerms.invalidateAll();
        lytUserProfile.invalidateAll();
        lytLoginLogout.invalidateAll();
        lytDeleteAccount.invalidateAll();
        lytLogoutAimRadio.invalidateAll();
        requestRebind();
    }

    /**
     * Handles a change inside a child row. A whole-object change (BR._all) sets the bit equal to
     * the row's local field id and returns true; for areas that is id 27, giving 0x8000000. Any
     * other fieldId returns false and marks nothing. No row bit is in the mask that opens the
     * value block of executeBindings, so a row change leads only to the rows being rebound at the
     * end of the pass.
     */
    private boolean onAreasRowChanged(SettingsLinkBindingBase row, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }

    private boolean onAutoPlayRowChanged(SettingSwitchItemBindingBase row, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }

    private boolean onCmpPreferencesRowChanged(SettingsLinkBindingBase row, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    private boolean onCategoriesRowChanged(SettingsLinkBindingBase row, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onDefaultStationRowChanged(SettingsLinkBindingBase row, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onDeleteAccountRowChanged(SettingsLinkBindingBase row, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    private boolean onLoginLogoutRowChanged(SettingsLinkBindingBase row, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onLogoutAimRadioRowChanged(SettingsLinkBindingBase row, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }

    private boolean onNotificationsRowChanged(SettingSwitchItemBindingBase row, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    private boolean onPrivacyRowChanged(SettingsLinkBindingBase row, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onTermsRowChanged(SettingsLinkBindingBase row, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    private boolean onUseHQRowChanged(SettingSwitchItemBindingBase row, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }

    private boolean onUserProfileRowChanged(SettingsLinkBindingBase row, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * LiveData handlers work the same way. The bit is 1 shifted by the id given to
     * updateLiveDataRegistration for that LiveData: for the areas title that is 13, which gives
     * 0x2000.
     */
    private boolean onAreasTitleChanged(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onAreasVisibleChanged(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }

    private boolean onAutoPlayStateChanged(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onCategoriesTitleChanged(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onCategoriesVisibleChanged(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onCmpPreferencesVisibleChanged(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onDefaultStationTitleChanged(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    private boolean onDefaultStationVisibleChanged(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    private boolean onDeleteAccountVisibleChanged(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onHqStreamSettingsVisibleChanged(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }

    private boolean onLoggedInChanged(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onLoginLogoutVisibleChanged(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onLogoutAimRadioVisibleChanged(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onNotifEnabledChanged(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    private boolean onNotificationsVisibleChanged(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    private boolean onPrivacyVisibleChanged(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onTermsVisibleChanged(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    private boolean onUseHQStateChanged(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    private boolean onUserProfileVisibleChanged(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Routes a change from local field id n to its handler, which sets bit n. For example, id 16
     * is the notifications LiveData and sets 0x10000. Each cast must match what was registered
     * under that id; LiveData ids come from updateLiveDataRegistration in executeBindings. Ids
     * outside 0 to 31 return false.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onCmpPreferencesVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onPrivacyVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onCategoriesRowChanged((app.databinding.SettingsLinkBindingBase) object, fieldId);
            case 3:
                return onDeleteAccountVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return onLoginLogoutRowChanged((app.databinding.SettingsLinkBindingBase) object, fieldId);
            case 5:
                return onLogoutAimRadioVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 6:
                return onCategoriesVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 7:
                return onCategoriesTitleChanged((MutableLiveData<String>) object, fieldId);
            case 8:
                return onLoggedInChanged((MutableLiveData<Boolean>) object, fieldId);
            case 9:
                return onDefaultStationRowChanged((app.databinding.SettingsLinkBindingBase) object, fieldId);
            case 10:
                return onPrivacyRowChanged((app.databinding.SettingsLinkBindingBase) object, fieldId);
            case 11:
                return onLoginLogoutVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 12:
                return onAutoPlayStateChanged((MutableLiveData<Boolean>) object, fieldId);
            case 13:
                return onAreasTitleChanged((MutableLiveData<String>) object, fieldId);
            case 14:
                return onCmpPreferencesRowChanged((app.databinding.SettingsLinkBindingBase) object, fieldId);
            case 15:
                return onNotificationsVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 16:
                return onNotifEnabledChanged((MutableLiveData<Boolean>) object, fieldId);
            case 17:
                return onUserProfileVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 18:
                return onDeleteAccountRowChanged((app.databinding.SettingsLinkBindingBase) object, fieldId);
            case 19:
                return onUseHQStateChanged((MutableLiveData<Boolean>) object, fieldId);
            case 20:
                return onDefaultStationVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 21:
                return onNotificationsRowChanged((app.databinding.SettingSwitchItemBindingBase) object, fieldId);
            case 22:
                return onTermsRowChanged((app.databinding.SettingsLinkBindingBase) object, fieldId);
            case 23:
                return onTermsVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 24:
                return onDefaultStationTitleChanged((MutableLiveData<String>) object, fieldId);
            case 25:
                return onHqStreamSettingsVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 26:
                return onAutoPlayRowChanged((app.databinding.SettingSwitchItemBindingBase) object, fieldId);
            case 27:
                return onAreasRowChanged((app.databinding.SettingsLinkBindingBase) object, fieldId);
            case 28:
                return onUseHQRowChanged((app.databinding.SettingSwitchItemBindingBase) object, fieldId);
            case 29:
                return onAreasVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 30:
                return onLogoutAimRadioRowChanged((app.databinding.SettingsLinkBindingBase) object, fieldId);
            case 31:
                return onUserProfileRowChanged((app.databinding.SettingsLinkBindingBase) object, fieldId);
        }
        return false;
    }

    /**
     * Takes and clears both flag words under the lock, so a change that arrives during the pass
     * sets fresh bits for the next one instead of being lost. Values are then computed from the
     * snapshot. Bits 34 to 63 of the local dirtyFlags, and values 4 to 32 of dirtyFlags_1, record
     * which branch each boolean took; later derived values use them. Finally, only views whose
     * bits are set are written, and each row runs its own bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;

            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // localize variables for thread safety
        final SettingsFragmentVM viewModel = this.viewModel;
        boolean userProfileVisibleValue;
        int privacyVisibility;
        String settingsMenuOptionAutoplay;
        String primaryBackgroundColor;
        boolean useHQStateValue;
        int termsVisibility;
        Languages.Language.Strings strings;
        Styles.Style style;
        boolean loggedInValue;
        int loginLogoutVisibility;
        String categoriesTitleValue;
        int defaultStationVisibility;
        int areasVisibility;
        boolean deleteAccountVisibleValue;
        String notificationSwitchSettings;
        boolean autoPlayStateValue;
        boolean notifEnabledStateValue;
        int categoriesVisibility;
        String settingsMenuUserProfile;
        Boolean loggedInBoxed;
        String defaultStationTitleValue;
        LiveData loggedIn;
        String settingsPrivacyPreferences;
        int logoutAimRadioVisibility;
        int notificationsVisibility;
        String areasTitleValue;
        int cmpPreferencesVisibility;
        PrimaryColor primaryColor;
        String settingsMenuOptionDeleteAccount;
        int useHQStreamVisibility;
        String settingsMenuOptionMobilehq;
        String primaryColorColor;
        String settingsMenuOptionPrivacy;
        String settingsMenuOptionTerms;
        // The mask holds bits 32 and 33 and every LiveData bit: 0, 1, 3, 5 to 8, 11 to 13, 15 to
        // 17, 19, 20, 23 to 25 and 29. If none is set, the else branch gives every value its
        // default and no view model getter is called.
        if ((dirtyFlags & 0x3239bb9ebL) != 0) {
            // Each block tests its own LiveData bit together with bits 32 and 33, so a new view
            // model or a full invalidation refreshes everything. Re-registering id 0 with the
            // current LiveData, or null without a view model, moves the observation to the new
            // source. safeUnbox turns a null LiveData or null value into false, which gives GONE
            // (8); true gives VISIBLE (0).
            long dirtyCmpPreferencesVisible = dirtyFlags & 0x300000001L;
            if (dirtyCmpPreferencesVisible != 0) {
                LiveData cmpPreferencesVisible = null;
                if (viewModel != null) {
                    cmpPreferencesVisible = viewModel.getCmpPreferencesVisible();
                }
                updateLiveDataRegistration(0, cmpPreferencesVisible);
                boolean cmpPreferencesVisibleValue = ViewDataBinding.safeUnbox(cmpPreferencesVisible != null
                        ? (Boolean) cmpPreferencesVisible.getValue() : null);
                if (dirtyCmpPreferencesVisible != 0) {
                    dirtyFlags |= cmpPreferencesVisibleValue ? 140737488355328L : 70368744177664L;
                }
                cmpPreferencesVisibility = cmpPreferencesVisibleValue ? 0 : 8;
            } else {
                cmpPreferencesVisibility = 0;
            }
            long dirtyPrivacyVisible = dirtyFlags & 0x300000002L;
            if (dirtyPrivacyVisible != 0) {
                LiveData privacyVisible = null;
                if (viewModel != null) {
                    privacyVisible = viewModel.getPrivacyVisible();
                }
                updateLiveDataRegistration(1, privacyVisible);
                boolean privacyVisibleValue = ViewDataBinding.safeUnbox(privacyVisible != null
                        ? (Boolean) privacyVisible.getValue() : null);
                if (dirtyPrivacyVisible != 0) {
                    dirtyFlags |= privacyVisibleValue ? 549755813888L : 274877906944L;
                }
                privacyVisibility = privacyVisibleValue ? 0 : 8;
            } else {
                privacyVisibility = 0;
            }
            // Only the raw flag is kept here. Whether the delete-account row shows also depends on
            // the login state and is settled after this block. A true value sets bit 57, which
            // asks for the login state to be re-read below.
            long dirtyDeleteAccountVisible = dirtyFlags & 0x300000108L;
            if (dirtyDeleteAccountVisible != 0) {
                LiveData deleteAccountVisible = null;
                if (viewModel != null) {
                    deleteAccountVisible = viewModel.getDeleteAccountVisible();
                }
                updateLiveDataRegistration(3, deleteAccountVisible);
                deleteAccountVisibleValue = ViewDataBinding.safeUnbox(deleteAccountVisible != null
                        ? (Boolean) deleteAccountVisible.getValue() : null);
                if (dirtyDeleteAccountVisible != 0) {
                    dirtyFlags |= deleteAccountVisibleValue ? 144115188075855872L : 72057594037927936L;
                }
            } else {
                deleteAccountVisibleValue = false;
            }
            // primaryColor, strings and style come from plain getters that nothing here observes.
            // They are loaded only when bit 32 or 33 is set, so a change inside them alone is not
            // picked up.
            if ((dirtyFlags & 0x300000000L) != 0) {
                if (viewModel != null) {
                    primaryColor = viewModel.getPrimaryColor();
                    strings = viewModel.getStrings();
                    style = viewModel.getStyle();
                } else {
                    primaryColor = null;
                    strings = null;
                    style = null;
                }
                if (primaryColor != null) {
                    primaryColorColor = primaryColor.getColor();
                } else {
                    primaryColorColor = null;
                }
                // A null strings object leaves every title null.
                if (strings != null) {
                    notificationSwitchSettings = strings.getNotification_switch_settings();
                    settingsMenuOptionAutoplay = strings.getSettings_menu_option_autoplay();
                    settingsMenuOptionDeleteAccount = strings.getSettings_menu_option_delete_account();
                    settingsMenuOptionPrivacy = strings.getSettings_menu_option_privacy();
                    settingsMenuOptionMobilehq = strings.getSettings_menu_option_mobilehq();
                    settingsMenuOptionTerms = strings.getSettings_menu_option_terms();
                    settingsMenuUserProfile = strings.getSettings_menu_user_profile();
                    settingsPrivacyPreferences = strings.getSettings_privacy_preferences();
                } else {
                    notificationSwitchSettings = null;
                    settingsMenuOptionAutoplay = null;
                    settingsMenuOptionDeleteAccount = null;
                    settingsMenuOptionPrivacy = null;
                    settingsMenuOptionMobilehq = null;
                    settingsMenuOptionTerms = null;
                    settingsMenuUserProfile = null;
                    settingsPrivacyPreferences = null;
                }
                if (style != null) {
                    primaryBackgroundColor = style.getPrimaryBackgroundColor();
                } else {
                    primaryBackgroundColor = null;
                }
            } else {
                primaryColor = null;
                strings = null;
                style = null;
                primaryColorColor = null;
                notificationSwitchSettings = null;
                settingsMenuOptionAutoplay = null;
                settingsMenuOptionDeleteAccount = null;
                settingsMenuOptionPrivacy = null;
                settingsMenuOptionMobilehq = null;
                settingsMenuOptionTerms = null;
                settingsMenuUserProfile = null;
                settingsPrivacyPreferences = null;
                primaryBackgroundColor = null;
            }
            long dirtyLogoutAimRadioVisible = dirtyFlags & 0x300000020L;
            if (dirtyLogoutAimRadioVisible != 0) {
                LiveData logoutAimRadioVisible = null;
                if (viewModel != null) {
                    logoutAimRadioVisible = viewModel.getLogoutAimRadioVisible();
                }
                updateLiveDataRegistration(5, logoutAimRadioVisible);
                boolean logoutAimRadioVisibleValue = ViewDataBinding.safeUnbox(logoutAimRadioVisible != null
                        ? (Boolean) logoutAimRadioVisible.getValue() : null);
                if (dirtyLogoutAimRadioVisible != 0) {
                    dirtyFlags |= logoutAimRadioVisibleValue ? 36028797018963968L : 18014398509481984L;
                }
                logoutAimRadioVisibility = logoutAimRadioVisibleValue ? 0 : 8;
            } else {
                logoutAimRadioVisibility = 0;
            }
            long dirtyCategoriesVisible = dirtyFlags & 0x300000040L;
            if (dirtyCategoriesVisible != 0) {
                LiveData categoriesVisible = null;
                if (viewModel != null) {
                    categoriesVisible = viewModel.getCategoriesVisible();
                }
                updateLiveDataRegistration(6, categoriesVisible);
                boolean categoriesVisibleValue = ViewDataBinding.safeUnbox(categoriesVisible != null
                        ? (Boolean) categoriesVisible.getValue() : null);
                if (dirtyCategoriesVisible != 0) {
                    dirtyFlags |= categoriesVisibleValue ? 2251799813685248L : 1125899906842624L;
                }
                categoriesVisibility = categoriesVisibleValue ? 0 : 8;
            } else {
                categoriesVisibility = 0;
            }
            // Titles are passed through unchanged; a null LiveData or null value gives a null
            // title on the row.
            if ((dirtyFlags & 0x300000080L) != 0) {
                LiveData categoriesTitle = null;
                if (viewModel != null) {
                    categoriesTitle = viewModel.getCategoriesTitle();
                }
                updateLiveDataRegistration(7, categoriesTitle);
                if (categoriesTitle != null) {
                    categoriesTitleValue = (String) categoriesTitle.getValue();
                } else {
                    categoriesTitleValue = null;
                }
            } else {
                categoriesTitleValue = null;
            }
            // Login state sets bit 45 when true and bit 44 when false, and those bits later choose
            // whether the logout or the login label is fetched. The LiveData and boxed value stay
            // in method locals because the delete-account check further down may fall back on
            // them.
            long dirtyLoggedInBlock = dirtyFlags & 0x300000100L;
            if (dirtyLoggedInBlock != 0) {
                if (viewModel != null) {
                    loggedIn = viewModel.isLoggedIn();
                } else {
                    loggedIn = null;
                }
                updateLiveDataRegistration(8, loggedIn);
                if (loggedIn != null) {
                    loggedInBoxed = (Boolean) loggedIn.getValue();
                } else {
                    loggedInBoxed = null;
                }
                loggedInValue = ViewDataBinding.safeUnbox(loggedInBoxed);
                if (dirtyLoggedInBlock != 0) {
                    if (loggedInValue) {
                        dirtyFlags |= 0x200000000000L;
                    } else {
                        dirtyFlags |= 0x100000000000L;
                    }
                }
            } else {
                loggedInBoxed = null;
                loggedIn = null;
                loggedInValue = false;
            }
            long dirtyLoginLogoutVisible = dirtyFlags & 0x300000800L;
            if (dirtyLoginLogoutVisible != 0) {
                LiveData loginLogoutVisible = null;
                if (viewModel != null) {
                    loginLogoutVisible = viewModel.getLoginLogoutVisible();
                }
                updateLiveDataRegistration(11, loginLogoutVisible);
                boolean loginLogoutVisibleValue = ViewDataBinding.safeUnbox(loginLogoutVisible != null
                        ? (Boolean) loginLogoutVisible.getValue() : null);
                if (dirtyLoginLogoutVisible != 0) {
                    dirtyFlags |= loginLogoutVisibleValue ? 8796093022208L : 4398046511104L;
                }
                loginLogoutVisibility = loginLogoutVisibleValue ? 0 : 8;
            } else {
                loginLogoutVisibility = 0;
            }
            long dirtyAutoPlayState = dirtyFlags & 0x300001000L;
            if (dirtyAutoPlayState != 0) {
                LiveData autoPlayState = null;
                if (viewModel != null) {
                    autoPlayState = viewModel.getAutoPlayState();
                }
                updateLiveDataRegistration(12, autoPlayState);
                autoPlayStateValue = ViewDataBinding.safeUnbox(autoPlayState != null
                        ? (Boolean) autoPlayState.getValue() : null);
                if (dirtyAutoPlayState != 0) {
                    dirtyFlags |= autoPlayStateValue ? 9007199254740992L : 4503599627370496L;
                }
            } else {
                autoPlayStateValue = false;
            }
            if ((dirtyFlags & 0x300002000L) != 0) {
                LiveData areasTitle = null;
                if (viewModel != null) {
                    areasTitle = viewModel.getAreasTitle();
                }
                updateLiveDataRegistration(13, areasTitle);
                if (areasTitle != null) {
                    areasTitleValue = (String) areasTitle.getValue();
                } else {
                    areasTitleValue = null;
                }
            } else {
                areasTitleValue = null;
            }
            long dirtyNotificationsVisible = dirtyFlags & 0x300008000L;
            if (dirtyNotificationsVisible != 0) {
                LiveData notificationsVisible = null;
                if (viewModel != null) {
                    notificationsVisible = viewModel.getNotificationsVisible();
                }
                updateLiveDataRegistration(15, notificationsVisible);
                boolean notificationsVisibleValue = ViewDataBinding.safeUnbox(notificationsVisible != null
                        ? (Boolean) notificationsVisible.getValue() : null);
                if (dirtyNotificationsVisible != 0) {
                    dirtyFlags |= notificationsVisibleValue ? 2305843009213693952L : 1152921504606846976L;
                }
                notificationsVisibility = notificationsVisibleValue ? 0 : 8;
            } else {
                notificationsVisibility = 0;
            }
            // The notifications result goes into the second word: 8 when enabled and 4 when not.
            // The value 8 is one of the three markers that make the primary colour load below.
            long dirtyNotifEnabledBlock = dirtyFlags & 0x300010000L;
            if (dirtyNotifEnabledBlock != 0) {
                LiveData notifEnabledState = null;
                if (viewModel != null) {
                    notifEnabledState = viewModel.getNotifEnabledState();
                }
                updateLiveDataRegistration(16, notifEnabledState);
                notifEnabledStateValue = ViewDataBinding.safeUnbox(notifEnabledState != null
                        ? (Boolean) notifEnabledState.getValue() : null);
                if (dirtyNotifEnabledBlock != 0) {
                    if (notifEnabledStateValue) {
                        dirtyFlags_1 |= 8L;
                    } else {
                        dirtyFlags_1 |= 4L;
                    }
                }
            } else {
                notifEnabledStateValue = false;
            }
            // The mask also holds bit 8, so a login change alone re-reads this flag too. A true
            // value sets bit 35, which triggers the login re-read below.
            long dirtyUserProfileVisible = dirtyFlags & 0x300020100L;
            if (dirtyUserProfileVisible != 0) {
                LiveData userProfileVisible = null;
                if (viewModel != null) {
                    userProfileVisible = viewModel.getUserProfileVisible();
                }
                updateLiveDataRegistration(17, userProfileVisible);
                userProfileVisibleValue = ViewDataBinding.safeUnbox(userProfileVisible != null
                        ? (Boolean) userProfileVisible.getValue() : null);
                if (dirtyUserProfileVisible != 0) {
                    dirtyFlags |= userProfileVisibleValue ? 34359738368L : 17179869184L;
                }
            } else {
                userProfileVisibleValue = false;
            }
            long dirtyUseHQState = dirtyFlags & 0x300080000L;
            if (dirtyUseHQState != 0) {
                LiveData useHQState = null;
                if (viewModel != null) {
                    useHQState = viewModel.getUseHQState();
                }
                updateLiveDataRegistration(19, useHQState);
                useHQStateValue = ViewDataBinding.safeUnbox(useHQState != null
                        ? (Boolean) useHQState.getValue() : null);
                if (dirtyUseHQState != 0) {
                    dirtyFlags |= useHQStateValue ? 137438953472L : 68719476736L;
                }
            } else {
                useHQStateValue = false;
            }
            long dirtyDefaultStationVisible = dirtyFlags & 0x300100000L;
            if (dirtyDefaultStationVisible != 0) {
                LiveData defaultStationVisible = null;
                if (viewModel != null) {
                    defaultStationVisible = viewModel.getDefaultStationVisible();
                }
                updateLiveDataRegistration(20, defaultStationVisible);
                boolean defaultStationVisibleValue = ViewDataBinding.safeUnbox(defaultStationVisible != null
                        ? (Boolean) defaultStationVisible.getValue() : null);
                if (dirtyDefaultStationVisible != 0) {
                    // Long.MIN_VALUE is bit 63, the true marker for the default station row; bit
                    // 62 marks false.
                    dirtyFlags |= defaultStationVisibleValue ? Long.MIN_VALUE : 4611686018427387904L;
                }
                defaultStationVisibility = defaultStationVisibleValue ? 0 : 8;
            } else {
                defaultStationVisibility = 0;
            }
            long dirtyTermsVisible = dirtyFlags & 0x300800000L;
            if (dirtyTermsVisible != 0) {
                LiveData termsVisible = null;
                if (viewModel != null) {
                    termsVisible = viewModel.getTermsVisible();
                }
                updateLiveDataRegistration(23, termsVisible);
                boolean termsVisibleValue = ViewDataBinding.safeUnbox(termsVisible != null
                        ? (Boolean) termsVisible.getValue() : null);
                if (dirtyTermsVisible != 0) {
                    // Terms results go into the second word, as values 32 and 16, because bits 34
                    // to 63 of dirtyFlags are all in use by the other rows.
                    dirtyFlags_1 |= termsVisibleValue ? 32L : 16L;
                }
                termsVisibility = termsVisibleValue ? 0 : 8;
            } else {
                termsVisibility = 0;
            }
            if ((dirtyFlags & 0x301000000L) != 0) {
                LiveData defaultStationTitle = null;
                if (viewModel != null) {
                    defaultStationTitle = viewModel.getDefaultStationTitle();
                }
                updateLiveDataRegistration(24, defaultStationTitle);
                if (defaultStationTitle != null) {
                    defaultStationTitleValue = (String) defaultStationTitle.getValue();
                } else {
                    defaultStationTitleValue = null;
                }
            } else {
                defaultStationTitleValue = null;
            }
            long dirtyHqStreamSettingsVisible = dirtyFlags & 0x302000000L;
            if (dirtyHqStreamSettingsVisible != 0) {
                LiveData hqStreamSettingsVisible = null;
                if (viewModel != null) {
                    hqStreamSettingsVisible = viewModel.getHqStreamSettingsVisible();
                }
                updateLiveDataRegistration(25, hqStreamSettingsVisible);
                boolean hqStreamSettingsVisibleValue = ViewDataBinding.safeUnbox(hqStreamSettingsVisible != null
                        ? (Boolean) hqStreamSettingsVisible.getValue() : null);
                if (dirtyHqStreamSettingsVisible != 0) {
                    dirtyFlags |= hqStreamSettingsVisibleValue ? 562949953421312L : 281474976710656L;
                }
                // The HQ row's visibility follows getHqStreamSettingsVisible, which is separate
                // from its checked state in getUseHQState.
                useHQStreamVisibility = hqStreamSettingsVisibleValue ? 0 : 8;
            } else {
                useHQStreamVisibility = 0;
            }
            long dirtyAreasVisible = dirtyFlags & 0x320000000L;
            if (dirtyAreasVisible != 0) {
                LiveData areasVisible = null;
                if (viewModel != null) {
                    areasVisible = viewModel.getAreasVisible();
                }
                updateLiveDataRegistration(29, areasVisible);
                boolean areasVisibleValue = ViewDataBinding.safeUnbox(areasVisible != null
                        ? (Boolean) areasVisible.getValue() : null);
                if (dirtyAreasVisible != 0) {
                    dirtyFlags |= areasVisibleValue ? 576460752303423488L : 288230376151711744L;
                }
                areasVisibility = areasVisibleValue ? 0 : 8;
            } else {
                areasVisibility = 0;
            }
        } else {
            settingsMenuOptionPrivacy = null;
            settingsMenuOptionMobilehq = null;
            settingsMenuOptionDeleteAccount = null;
            notificationSwitchSettings = null;
            style = null;
            settingsMenuOptionTerms = null;
            settingsMenuOptionAutoplay = null;
            settingsPrivacyPreferences = null;
            loggedInBoxed = null;
            primaryColor = null;
            strings = null;
            loggedIn = null;
            primaryColorColor = null;
            defaultStationTitleValue = null;
            categoriesTitleValue = null;
            areasTitleValue = null;
            settingsMenuUserProfile = null;
            primaryBackgroundColor = null;
            useHQStateValue = false;
            autoPlayStateValue = false;
            notifEnabledStateValue = false;
            areasVisibility = 0;
            useHQStreamVisibility = 0;
            termsVisibility = 0;
            deleteAccountVisibleValue = false;
            notificationsVisibility = 0;
            logoutAimRadioVisibility = 0;
            loginLogoutVisibility = 0;
            defaultStationVisibility = 0;
            categoriesVisibility = 0;
            cmpPreferencesVisibility = 0;
            userProfileVisibleValue = false;
            loggedInValue = false;
            privacyVisibility = 0;
        }
        // primary color is only needed when one of the switches is checked
        int primaryColorInt;
        // primaryColor is re-read because the block above loads it only when bit 32 or 33 is set.
        // A change to just one switch would otherwise leave primaryColor unset. Example: autoplay
        // checked sets bit 53, the condition is false, and the colour string is converted; with
        // all three switches off the int stays 0.
        if ((dirtyFlags & 0x20002000000000L) == 0 && (dirtyFlags_1 & 8L) == 0) {
            primaryColorInt = 0;
        } else {
            if (viewModel != null) {
                primaryColor = viewModel.getPrimaryColor();
            }
            if (primaryColor != null) {
                primaryColorColor = primaryColor.getColor();
            }
            primaryColorInt = ColorUtils.toColor(primaryColorColor);
        }
        int deleteAccountVisibility;
        // Bit 57 (delete-account flag true) or bit 35 (user-profile flag true) means the login
        // state is needed. The login block above runs only on bit 8, 32 or 33, so without this
        // re-read a change to one of those flags alone would see loggedInValue as false.
        // deleteAccountVisibility starts as GONE in both branches.
        if ((dirtyFlags & 0x200000800000000L) != 0) {
            LiveData loggedInLiveData = viewModel != null ? viewModel.isLoggedIn() : loggedIn;
            deleteAccountVisibility = 8;
            updateLiveDataRegistration(8, loggedInLiveData);
            loggedInValue = ViewDataBinding.safeUnbox(loggedInLiveData != null
                    ? (Boolean) loggedInLiveData.getValue() : loggedInBoxed);
            // When the login bits are dirty, the bit 44 or 45 marker is refreshed to match the
            // value just read.
            if ((dirtyFlags & 0x300000100L) != 0) {
                if (loggedInValue) {
                    dirtyFlags |= 0x200000000000L;
                } else {
                    dirtyFlags |= 0x100000000000L;
                }
            }
        } else {
            deleteAccountVisibility = 8;
        }
        int userProfileVisibility;
        // The row is GONE unless the user-profile flag is true and the user is logged in. Example:
        // flag true and logged in makes the condition false, giving 0; flag true and logged out
        // gives 8. When the mask is clear, the 0 is never applied, because the write below uses
        // the same mask.
        if ((dirtyFlags & 0x300020100L) != 0 && (userProfileVisibleValue ? !loggedInValue : true)) {
            userProfileVisibility = 8;
        } else {
            userProfileVisibility = 0;
        }
        // -7829368 is opaque gray, used as the track color of unchecked switches
        int notificationsTrackColor = -7829368;
        // A checked switch uses primaryColorInt and an unchecked one the gray. The value is 0 only
        // when that switch's bits are clear, and then no colour is written.
        int useHQTrackColor = (dirtyFlags & 0x300080000L) != 0 ? useHQStateValue ? primaryColorInt : -7829368 : 0;
        int autoPlayTrackColor = (dirtyFlags & 0x300001000L) != 0 ? autoPlayStateValue ? primaryColorInt : -7829368 : 0;
        // The delete-account row shows only when its flag is true and the user is logged in;
        // otherwise it keeps the GONE set above. Bits 41 and 40 record the result.
        long dirtyDeleteAccount = dirtyFlags & 0x300000108L;
        if (dirtyDeleteAccount != 0) {
            boolean showDeleteAccount;
            if (deleteAccountVisibleValue) {
                showDeleteAccount = loggedInValue;
            } else {
                showDeleteAccount = false;
            }
            if (dirtyDeleteAccount != 0) {
                dirtyFlags |= showDeleteAccount ? 2199023255552L : 1099511627776L;
            }
            if (showDeleteAccount) {
                deleteAccountVisibility = 0;
            }
        } else {
            deleteAccountVisibility = 0;
        }
        // Starts as the gray and becomes the primary colour when notifications are enabled. It is
        // 0 when the notifications bits are clear, and then neither the checked state nor the
        // colour is written.
        long dirtyNotifEnabledState = dirtyFlags & 0x300010000L;
        if (dirtyNotifEnabledState != 0) {
            if (notifEnabledStateValue) {
                notificationsTrackColor = primaryColorInt;
            }
        } else {
            notificationsTrackColor = 0;
        }
        String loginTitle;
        String logoutTitle;
        // Only the label that matches the login state is fetched. strings is re-read from the view
        // model so that a login change alone still has them. Example: logged in sets bit 45, so
        // logoutTitle is read and loginTitle stays null.
        if ((dirtyFlags & 0x300000000000L) != 0) {
            if (viewModel != null) {
                strings = viewModel.getStrings();
            }
            loginTitle = (dirtyFlags & 0x100000000000L) != 0 && strings != null ? strings.getSettings_menu_option_login() : null;
            logoutTitle = (dirtyFlags & 0x200000000000L) != 0 && strings != null ? strings.getSettings_menu_option_logout() : null;
        } else {
            loginTitle = null;
            logoutTitle = null;
        }
        long dirtyLoggedIn = dirtyFlags & 0x300000100L;
        // Picks the logout text when logged in and the login text otherwise. It is written to the
        // row only when the login bits are dirty.
        String loginLogoutTitle = dirtyLoggedIn != 0 ? loggedInValue ? logoutTitle : loginTitle : null;
        if ((dirtyFlags & 0x320000000L) != 0) {
            this.lytAreas.getRoot().setVisibility(areasVisibility);
        }
        // Style, primary colour and titles reach the rows only on a new view model or a full
        // invalidation, and the root ScrollView takes the style's background colour. The switch
        // rows get no primary colour here; it reaches them only as their track colour.
        if ((dirtyFlags & 0x300000000L) != 0) {
            this.lytAreas.setStyle(style);
            this.lytAreas.setPrimaryColor(primaryColorColor);
            this.lytAutoPlay.setStyle(style);
            this.lytAutoPlay.setTitle(settingsMenuOptionAutoplay);
            this.lytCMPPreferences.setStyle(style);
            this.lytCMPPreferences.setPrimaryColor(primaryColorColor);
            this.lytCMPPreferences.setTitle(settingsPrivacyPreferences);
            this.lytCategories.setStyle(style);
            this.lytCategories.setPrimaryColor(primaryColorColor);
            this.lytDefaultStation.setStyle(style);
            this.lytDefaultStation.setPrimaryColor(primaryColorColor);
            this.lytDeleteAccount.setStyle(style);
            this.lytDeleteAccount.setPrimaryColor(primaryColorColor);
            this.lytDeleteAccount.setTitle(settingsMenuOptionDeleteAccount);
            this.lytLoginLogout.setStyle(style);
            this.lytLoginLogout.setPrimaryColor(primaryColorColor);
            this.lytLogoutAimRadio.setStyle(style);
            this.lytLogoutAimRadio.setPrimaryColor(primaryColorColor);
            this.lytNotifications.setStyle(style);
            this.lytNotifications.setTitle(notificationSwitchSettings);
            this.lytPrivacy.setStyle(style);
            this.lytPrivacy.setPrimaryColor(primaryColorColor);
            this.lytPrivacy.setTitle(settingsMenuOptionPrivacy);
            this.lytTerms.setStyle(style);
            this.lytTerms.setPrimaryColor(primaryColorColor);
            this.lytTerms.setTitle(settingsMenuOptionTerms);
            this.lytUseHQStream.setStyle(style);
            this.lytUseHQStream.setTitle(settingsMenuOptionMobilehq);
            this.lytUserProfile.setStyle(style);
            this.lytUserProfile.setPrimaryColor(primaryColorColor);
            this.lytUserProfile.setTitle(settingsMenuUserProfile);
            ViewExtensionsKt.setBackgroundColor(this.mboundView0, primaryBackgroundColor);
        }
        // Listeners, two-way bindings and the fixed thumb colour are attached only on a full
        // invalidation (bit 33), not on setViewModel. The callbacks read the current view model
        // when they run, so they stay valid after it changes.
        long dirtyInvalidateAll = dirtyFlags & 0x200000000L;
        if (dirtyInvalidateAll != 0) {
            this.lytAreas.setOnClickListener(this.mCallback58);
            // Swaps the autoplay row's previously attached inverse listener, null the first time,
            // for the current one.
            ViewDataBinding.setBindingInverseListener(this.lytAutoPlay, this.lytAutoplayswitchCheckedAttrChanged, this.lytAutoPlayandroidCheckedAttrChanged);
            this.lytAutoPlay.setOnCheckedChangedListener(this.mCallback54);
            this.lytAutoPlay.setSwitchThumbColor(-1);
            this.lytCMPPreferences.setOnClickListener(this.mCallback65);
            this.lytCategories.setOnClickListener(this.mCallback61);
            this.lytDefaultStation.setOnClickListener(this.mCallback63);
            this.lytDeleteAccount.setOnClickListener(this.mCallback59);
            this.lytLoginLogout.setOnClickListener(this.mCallback62);
            this.lytLogoutAimRadio.setOnClickListener(this.mCallback67);
            // This row's title comes from app resources rather than the view model strings, so it
            // is set once per full invalidation and does not follow getStrings.
            this.lytLogoutAimRadio.setTitle(getRoot().getResources().getString(StringIds.logout_aim_radio));
            ViewDataBinding.setBindingInverseListener(this.lytNotifications, this.lytNotificationsswitchCheckedAttrChanged, this.lytNotificationsandroidCheckedAttrChanged);
            this.lytNotifications.setOnCheckedChangedListener(this.mCallback56);
            this.lytNotifications.setSwitchThumbColor(-1);
            this.lytNotifications.setOnLongClickListener(this.mCallback57);
            this.lytPrivacy.setOnClickListener(this.mCallback64);
            this.lytTerms.setOnClickListener(this.mCallback66);
            ViewDataBinding.setBindingInverseListener(this.lytUseHQStream, this.lytUseHQswitchCheckedAttrChanged, this.lytUseHQandroidCheckedAttrChanged);
            this.lytUseHQStream.setOnCheckedChangedListener(this.mCallback55);
            this.lytUseHQStream.setSwitchThumbColor(-1);
            this.lytUserProfile.setOnClickListener(this.mCallback60);
        }
        if ((dirtyFlags & 0x300002000L) != 0) {
            this.lytAreas.setTitle(areasTitleValue);
        }
        // Writing the checked state from the LiveData is the view-model-to-view half of the
        // two-way binding; the inverse listener covers the other direction.
        if ((dirtyFlags & 0x300001000L) != 0) {
            this.lytAutoPlay.setChecked(autoPlayStateValue);
            this.lytAutoPlay.setSwitchTrackColor(autoPlayTrackColor);
        }
        if ((dirtyFlags & 0x300000001L) != 0) {
            this.lytCMPPreferences.getRoot().setVisibility(cmpPreferencesVisibility);
        }
        if ((dirtyFlags & 0x300000040L) != 0) {
            this.lytCategories.getRoot().setVisibility(categoriesVisibility);
        }
        if ((dirtyFlags & 0x300000080L) != 0) {
            this.lytCategories.setTitle(categoriesTitleValue);
        }
        if ((dirtyFlags & 0x300100000L) != 0) {
            this.lytDefaultStation.getRoot().setVisibility(defaultStationVisibility);
        }
        if ((dirtyFlags & 0x301000000L) != 0) {
            this.lytDefaultStation.setTitle(defaultStationTitleValue);
        }
        // The delete-account visibility depends on both its flag (bit 3) and the login state (bit
        // 8), so a change to either rewrites it.
        if ((dirtyFlags & 0x300000108L) != 0) {
            this.lytDeleteAccount.getRoot().setVisibility(deleteAccountVisibility);
        }
        if ((dirtyFlags & 0x300000800L) != 0) {
            this.lytLoginLogout.getRoot().setVisibility(loginLogoutVisibility);
        }
        if (dirtyLoggedIn != 0) {
            this.lytLoginLogout.setTitle(loginLogoutTitle);
        }
        if ((dirtyFlags & 0x300000020L) != 0) {
            this.lytLogoutAimRadio.getRoot().setVisibility(logoutAimRadioVisibility);
        }
        if ((dirtyFlags & 0x300008000L) != 0) {
            this.lytNotifications.getRoot().setVisibility(notificationsVisibility);
        }
        if (dirtyNotifEnabledState != 0) {
            this.lytNotifications.setChecked(notifEnabledStateValue);
            this.lytNotifications.setSwitchTrackColor(notificationsTrackColor);
        }
        if ((dirtyFlags & 0x300000002L) != 0) {
            this.lytPrivacy.getRoot().setVisibility(privacyVisibility);
        }
        if ((dirtyFlags & 0x300800000L) != 0) {
            this.lytTerms.getRoot().setVisibility(termsVisibility);
        }
        if ((dirtyFlags & 0x300080000L) != 0) {
            this.lytUseHQStream.setChecked(useHQStateValue);
            this.lytUseHQStream.setSwitchTrackColor(useHQTrackColor);
        }
        if ((dirtyFlags & 0x302000000L) != 0) {
            this.lytUseHQStream.getRoot().setVisibility(useHQStreamVisibility);
        }
        // The user-profile visibility likewise depends on its flag (bit 17) and the login state
        // (bit 8).
        if ((dirtyFlags & 0x300020100L) != 0) {
            this.lytUserProfile.getRoot().setVisibility(userProfileVisibility);
        }
        // Stores the listeners just attached, so the next full pass removes them before attaching
        // again.
        if (dirtyInvalidateAll != 0) {
            this.lytAutoplayswitchCheckedAttrChanged = this.lytAutoPlayandroidCheckedAttrChanged;
            this.lytNotificationsswitchCheckedAttrChanged = this.lytNotificationsandroidCheckedAttrChanged;
            this.lytUseHQswitchCheckedAttrChanged = this.lytUseHQandroidCheckedAttrChanged;
        }
        // Each row then runs its own pending bindings in this same pass, applying the titles,
        // styles, states and colours set above.
        executeBindingsOn(this.lytAutoPlay);
        executeBindingsOn(this.lytUseHQStream);
        executeBindingsOn(this.lytNotifications);
        executeBindingsOn(this.lytAreas);
        executeBindingsOn(this.lytCategories);
        executeBindingsOn(this.lytDefaultStation);
        executeBindingsOn(this.lytCMPPreferences);
        executeBindingsOn(this.lytPrivacy);
        executeBindingsOn(this.lytTerms);
        executeBindingsOn(this.lytUserProfile);
        executeBindingsOn(this.lytLoginLogout);
        executeBindingsOn(this.lytDeleteAccount);
        executeBindingsOn(this.lytLogoutAimRadio);
    }

    /**
     * Passes the owner on to every row so they observe with the same lifecycle as this binding.
     * The LiveData registered in executeBindings is observed only once an owner is set.
     */
    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.lytAutoPlay.setLifecycleOwner(lifecycleOwner);
        this.lytUseHQStream.setLifecycleOwner(lifecycleOwner);
        this.lytNotifications.setLifecycleOwner(lifecycleOwner);
        this.lytAreas.setLifecycleOwner(lifecycleOwner);
        this.lytCategories.setLifecycleOwner(lifecycleOwner);
        this.lytDefaultStation.setLifecycleOwner(lifecycleOwner);
        this.lytCMPPreferences.setLifecycleOwner(lifecycleOwner);
        this.lytPrivacy.setLifecycleOwner(lifecycleOwner);
        this.lytTerms.setLifecycleOwner(lifecycleOwner);
        this.lytUserProfile.setLifecycleOwner(lifecycleOwner);
        this.lytLoginLogout.setLifecycleOwner(lifecycleOwner);
        this.lytDeleteAccount.setLifecycleOwner(lifecycleOwner);
        this.lytLogoutAimRadio.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Accepts only BR.viewModel and returns true for it. Any other id is ignored, and false tells
     * the caller the variable does not belong to this binding. A value that is not a
     * SettingsFragmentVM throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SettingsFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 32, which every value block in executeBindings includes, so all values derived from
     * the view model and all LiveData registrations are refreshed; the listener wiring under bit
     * 33 is left as is. A null view model is accepted: getters are skipped, registrations are
     * dropped, switches read false and every flagged row becomes GONE.
     */
    @Override
    public void setViewModel(final SettingsFragmentVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100000000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
