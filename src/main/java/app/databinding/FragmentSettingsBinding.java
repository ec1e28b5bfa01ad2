/*
 * Typed holder for fragment_settings, where each settings row is itself a binding rather than a
 * plain view. Ten rows use SettingsLinkBindingBase, and three use SettingSwitchItemBindingBase:
 * lytAutoPlay, lytNotifications and lytUseHQStream. A SettingsFragmentVM is stored by the abstract
 * setViewModel that a subclass implements and read back through getViewModel. Instances come from
 * the inflate overloads, which inflate LayoutIds.fragment_settings through
 * ViewDataBinding.inflateInternal, or from bind on an existing view. Overloads without a component
 * use DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;

import com.renvolia.templateapp.viewmodel.fragment.settings.SettingsFragmentVM;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
    // region Properties

    public final SettingsLinkBindingBase lytAreas;
    /**
     * Switch rows have a different binding type from link rows, so code that walks all thirteen
     * rows has to handle the two kinds separately.
     */
    public final SettingSwitchItemBindingBase lytAutoPlay;
    public final SettingsLinkBindingBase lytCMPPreferences;
    public final SettingsLinkBindingBase lytCategories;
    public final SettingsLinkBindingBase lytDefaultStation;
    public final SettingsLinkBindingBase lytDeleteAccount;
    public final SettingsLinkBindingBase lytLoginLogout;
    public final SettingsLinkBindingBase lytLogoutAimRadio;
    public final SettingSwitchItemBindingBase lytNotifications;
    public final SettingsLinkBindingBase lytPrivacy;
    public final SettingsLinkBindingBase lytTerms;
    public final SettingSwitchItemBindingBase lytUseHQStream;
    public final SettingsLinkBindingBase lytUserProfile;
    /**
     * Returned without a null check by getViewModel, so it reads null until assigned.
     */
    protected SettingsFragmentVM viewModel;
    // endregion

    // region Constructors

    protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, SettingsLinkBindingBase lyt_areas, SettingSwitchItemBindingBase lyt_auto_play, SettingsLinkBindingBase lyt_c_m_p_preferences, SettingsLinkBindingBase lyt_categories, SettingsLinkBindingBase lyt_default_station, SettingsLinkBindingBase lyt_delete_account, SettingsLinkBindingBase lyt_login_logout, SettingsLinkBindingBase lyt_logout_aim_radio, SettingSwitchItemBindingBase lyt_notifications, SettingsLinkBindingBase lyt_privacy, SettingsLinkBindingBase lyt_terms, SettingSwitchItemBindingBase lyt_use_h_q_stream, SettingsLinkBindingBase lyt_user_profile) {
        // Several parameters share a type, so mixing up their order at a call site would compile
        // but wire rows to the wrong fields. For example, lyt_c_m_p_preferences must reach
        // lytCMPPreferences and lyt_use_h_q_stream must reach lytUseHQStream.
        super(_bindingComponent, _root, _localFieldCount);
        this.lytAreas = lyt_areas;
        this.lytAutoPlay = lyt_auto_play;
        this.lytCMPPreferences = lyt_c_m_p_preferences;
        this.lytCategories = lyt_categories;
        this.lytDefaultStation = lyt_default_station;
        this.lytDeleteAccount = lyt_delete_account;
        this.lytLoginLogout = lyt_login_logout;
        this.lytLogoutAimRadio = lyt_logout_aim_radio;
        this.lytNotifications = lyt_notifications;
        this.lytPrivacy = lyt_privacy;
        this.lytTerms = lyt_terms;
        this.lytUseHQStream = lyt_use_h_q_stream;
        this.lytUserProfile = lyt_user_profile;
    }

    //endregion

    // region Getter/Setter

    public abstract void setViewModel(SettingsFragmentVM ViewModel);

    public SettingsFragmentVM getViewModel() {
        return viewModel;
    }

    //endregion

    // region Statics

    public static FragmentSettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The root is attached only when attachToRoot is true, and the cast to this type holds
        // only because the layout id is fragment_settings.
        return (FragmentSettingsBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_settings, root, attachToRoot, component);
    }

    //endregion

    // region Inflaters

    public static FragmentSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSettingsBinding inflate(LayoutInflater inflater, Object component) {
        // No parent is given, so the view is left detached and without parent layout params until
        // the caller adds getRoot().
        return (FragmentSettingsBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_settings, null, false, component);
    }

    //endregion

    // region Binders

    public static FragmentSettingsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSettingsBinding bind(View view, Object component) {
        // The view has to come from fragment_settings, or the cast to this binding type cannot
        // succeed.
        return (FragmentSettingsBinding)bind(component, view, LayoutIds.fragment_settings);
    }

    //endregion
}
