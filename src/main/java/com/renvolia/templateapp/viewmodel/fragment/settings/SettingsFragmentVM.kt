/*
 * Drives a settings screen: init copies station, login, notification and consent settings from the
 * repositories into LiveData flags and titles, then binds the view. Click handlers open pages
 * through the page navigator, write preferences back to the repositories, or run login, logout and
 * account deletion. The results of those flows come back through callbacks or through the shared
 * logged-in observable. init must run before any handler, because it stores the navigator and
 * picks the observable that isLoggedIn points at. strings and player are lateinit and must be set
 * before the handlers that read them.
 */
package com.renvolia.templateapp.viewmodel.fragment.settings

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import auth.AuthCanceledException
import app.resources.AppBootstrap
import app.lifecycle2.AppShutdown
import consent3.CmpManager
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.model.notification.NotificationRepo
import consent.ConsentManager
import consent.ConsentEvent
import app.core.res.DebugManager
import app.station3.DefaultStationManager
import app.flow.CmpRepoDelegate
import logging.Logger.d
import logging.Logger.e
import app.login.LoginFacade
import app.login.SsoLoginManager
import app.navigation.PageNavigator2
import app.navigation.PageNavigator2.Page
import media.playback.PlayerController2
import media.playback.isPlaying
import app.rating2.ContextualRating
import app.core.feeds.StationRepo
import app.di.PrimaryColor
import app.viewmodel.BindableViewModel

class SettingsFragmentVM : BindableViewModel<SettingsFragmentVM.SettingsView>() {

    /**
     * Calls the view model makes into the bound view; every call goes through the nullable view,
     * so it is skipped when no view is bound.
     */
    interface SettingsView : BindableViewModel.Binder2<SettingsFragmentVM> {

        fun switchStation(stationId: String, isPlaying: Boolean)
        fun showPushNotificationToken(token: String?)
        fun toast(msg: String)
        fun restartApp()

        /**
         * The view shows a confirmation with the four texts and reports the choice through
         * onResult; onDeleteUserClick only deletes on true.
         */
        fun deleteAreYouSure(
            title: String, text: String, okText: String, cancelText: String,
            onResult: (ok: Boolean) -> Unit
        )
    }

    companion object {
        /**
         * init compares the running app's package name with this value to decide whether the extra
         * logout entry is shown.
         */
        const val AIM_RADIO_PKG_NAME = "com.renvolia.aimradio"
    }

    /**
     * Every navigation handler uses a safe call, so before init or with a null navigator the
     * clicks do nothing.
     */
    private var pageNavigator: PageNavigator2? = null

    /**
     * Set to true only when a logout leaves the current station needing a login;
     * switchToDefaultStation resets it to false.
     */
    var isLoginRequiredForCurrentStation: Boolean = false
    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style
    lateinit var primaryColor: PrimaryColor

    val autoPlayState = MutableLiveData<Boolean>()
    val useHQState = MutableLiveData<Boolean>()
    val notifEnabledState = MutableLiveData<Boolean>()
    val notificationsVisible = MutableLiveData<Boolean>()

    val areasVisible = MutableLiveData<Boolean>()
    val categoriesVisible = MutableLiveData<Boolean>()
    val privacyVisible = MutableLiveData<Boolean>()
    val termsVisible = MutableLiveData<Boolean>()

    val loginLogoutVisible = MutableLiveData<Boolean>()
    val deleteAccountVisible = MutableLiveData<Boolean>()
    val logoutAimRadioVisible = MutableLiveData<Boolean>()
    val defaultStationVisible = MutableLiveData<Boolean>()
    val cmpPreferencesVisible = MutableLiveData<Boolean>()
    var hqStreamSettingsVisible = MutableLiveData<Boolean>()
    var userProfileVisible = MutableLiveData<Boolean>()

    /**
     * init replaces this with the SSO or the facade observable, so its value tracks the shared
     * login state; the initial instance is only seen before init.
     */
    var isLoggedIn = MutableLiveData<Boolean>()
    var loading = MutableLiveData<Boolean>()

    val areasTitle = MutableLiveData<String>()
    val categoriesTitle = MutableLiveData<String>()
    val defaultStationTitle = MutableLiveData<String>()

    /**
     * Rebuilds the title on every default station change; start and stop observing must receive
     * this same instance so that onCleared detaches it.
     */
    private val defaultStationObserver = Observer<Startup.Station?> { updateDefaultStationTitle() }

    private val cmpRepoDelegate = CmpRepoDelegate()
    /**
     * Reads and writes of this property are delegated to cmpRepoDelegate.
     */
    var cmpRepo: CmpManager by cmpRepoDelegate

    lateinit var player: PlayerController2

    /**
     * Starts as a no-op so that onCleared and onLoginLogoutClick can remove it even when no login
     * flow has run.
     */
    var loggedInObserver = Observer<Boolean> { }

    fun init(pageNavigator: PageNavigator2?) {
        this.pageNavigator = pageNavigator
        // Marks settings as the current page for navigator listeners before any state is computed.
        pageNavigator?.setPageAndNotifyListeners(Page.SETTINGS)

        logoutAimRadioVisible.value =
            AppBootstrap.instance?.context?.packageName == AIM_RADIO_PKG_NAME

        // The login entry is shown if either the SSO login or the facade login is configured.
        loginLogoutVisible.value =
            StationRepo.hasNineGroupSSOLogin() || StationRepo.hasLogin()

        // Delete is offered only for the facade login with a signed-in user, and this is checked
        // only once, at init.
        deleteAccountVisible.value =
            StationRepo.hasLogin() && LoginFacade.isLoggedIn()

        areasVisible.value = StationRepo.hasAreas()
        areasTitle.value = StationRepo.areaConfig?.title

        // Example: topics screen enabled but the topic list null or empty gives false, so the
        // categories entry is hidden.
        categoriesVisible.value =
            StationRepo.pushNotificationConfig?.displayPushTopicsScreen == true
                    && !NotificationRepo.getNotificationCategoryTopics().isNullOrEmpty()
        categoriesTitle.value = StationRepo.pushNotificationConfig?.pushTopicsScreenTitle

        // Must precede userProfileVisible below, which reads isLoggedIn.value.
        isLoggedIn =
            if (StationRepo.hasNineGroupSSOLogin()) SsoLoginManager.loggedInObs
            else LoginFacade.loggedInObs

        hqStreamSettingsVisible.value = StationRepo.isHqStreamSettingsEnabled()

        useHQState.value = StationRepo.shouldUseHQStreamOnMobile()
        autoPlayState.value = StationRepo.shouldAutoPlayOnStartup()

        notificationsVisible.value = NotificationRepo.hasPushNotifications()
        notifEnabledState.value = NotificationRepo.arePushNotificationsEnabled()
        // Both conditions must hold; a selectable default is hidden unless launch goes to the
        // primary station.
        defaultStationVisible.value =
            StationRepo.userCanSelectDefaultStation() && StationRepo.launchOnPrimaryStation()

        // Sets the title once before the observer first fires; strings must already be assigned,
        // or the lateinit read throws.
        updateDefaultStationTitle()
        DefaultStationManager.startObservingDefaultStation(defaultStationObserver)

        // A null CMP config makes let return null, and null == true is false, so the entry is
        // hidden. It is shown only for the two listed CMP types and only once consent reports
        // INITIALISED.
        cmpPreferencesVisible.value = StationRepo.getCMP()?.let { cmp ->
            (cmp.type == Startup.CMPType.DIDOMI || cmp.type == Startup.CMPType.SOURCEPOINT)
                    && ConsentManager.getConsentInitState() == ConsentEvent.ConsentInitState.INITIALISED
        } == true

        privacyVisible.value = StationRepo.hasPrivacyUrl()
        termsVisible.value = StationRepo.hasTermsUrl()

        // Computed once from the login state at init; it is not recomputed when the login state
        // changes later.
        userProfileVisible.value = StationRepo.loginHasProfileUrl() && isLoggedIn.value == true

        // Binds last, so the view reads values that are already filled in.
        view?.bindData(this)
    }

    private fun updateDefaultStationTitle() {
        // Example: with no default station the title becomes the menu label followed by " ()".
        defaultStationTitle.value = "${strings.settings_menu_change_default_station} (${
            DefaultStationManager.defaultStation?.name ?: ""
        })"
    }

    fun onAreasClick() {
        pageNavigator?.showPageFor(Page.AREA_SETTINGS)
    }

    fun onCMPPreferencesClick() {
        pageNavigator?.showPageFor(Page.CMP_PREFERENCES)
    }

    fun onPrivacyClick() {
        pageNavigator?.showPageFor(
            Page.WEB, feature = Startup.Station.Feature().also {
                it.type = Startup.FeatureType.PRIVACY
                it.title = strings.settings_menu_option_privacy
            }, content = StationRepo.privacyUrl
        )
    }

    fun onTermsClick() {
        pageNavigator?.showPageFor(
            Page.WEB, feature = Startup.Station.Feature().also {
                it.type = Startup.FeatureType.TERMS
                it.title = strings.settings_menu_option_terms
            }, content = StationRepo.getTermsUrl()
        )
    }

    fun onCategoriesClick() {
        pageNavigator?.showPageFor(Page.CATEGORY_SETTINGS)
    }

    override fun onCleared() {
        super.onCleared()
        // Detaches both observers registered with observeForever; without this they would keep a
        // reference to this view model.
        DefaultStationManager.stopObservingDefaultStation(defaultStationObserver)
        isLoggedIn.removeObserver(loggedInObserver)
    }

    fun onAutoPlaySettingChanged(newValue: Boolean) {
        StationRepo.setAutoPlayOnStartup(isOn = newValue)
    }

    fun onDeleteUserClick() {
        view?.apply {
            // Null alert strings become empty strings, so the dialog always gets four non-null
            // texts.
            deleteAreYouSure(strings.account_delete_alert_title ?: "",
                strings.account_delete_alert_text ?: "",
                strings.ok ?: "",
                strings.cancel ?: "",
                onResult = { ok ->
                    if (ok) {
                        // The callback's pair holds a success flag first and an error second; only
                        // a true choice in the dialog gets here.
                        LoginFacade.deleteUser { result ->
                            when {
                                result.first -> {
                                    this@SettingsFragmentVM.view?.toast(strings.account_deleted ?: "")
                                    // After a successful deletion, logout may restart the app when
                                    // the station requires a login.
                                    logout()
                                }
                                // Cancellation is only logged, with no toast; any other failure
                                // shows the error toast.
                                !result.first && result.second is AuthCanceledException -> {
                                    d(this@SettingsFragmentVM, "Delete user operation canceled")
                                }
                                else -> {
                                    this@SettingsFragmentVM.view?.toast(strings.error_deleting_account ?: "")
                                }
                            }
                        }
                    }
                })
        }
    }

    fun onUserProfileClick() {
        pageNavigator?.showPageFor(
            Page.WEB, feature = Startup.Station.Feature().also {
                it.type = Startup.FeatureType.WEB
                it.title = strings.settings_menu_user_profile
            }, content = StationRepo.profileUrl
        )
    }

    fun onUseHQStreamSettingChanged(newValue: Boolean) {
        StationRepo.setUseHQStreamOnMobile(useHQStream = newValue)
    }

    fun onNotificationsEnabledChanged(value: Boolean) {
        NotificationRepo.setPushNotificationsEnabled(value)
    }

    fun onNotificationsLongClicked(view: View): Boolean {
        val buildInfo = DebugManager.getBuildInfo(view.context)
        // Only dev and debug builds with push notifications consume the long press; every other
        // case returns false so the click is not consumed.
        return if (buildInfo.buildType == "dev" || buildInfo.buildType == "debug") {
            if (NotificationRepo.hasPushNotifications()) {
                // The token arrives asynchronously; a non-null token is shown in the view and a
                // non-null error is logged, and both run if both are set.
                NotificationRepo.getFirebaseMessagingToken { token, e ->
                    token?.also {
                        this@SettingsFragmentVM.view?.showPushNotificationToken(token)
                    }
                    e?.also {
                        e(this@SettingsFragmentVM, e)
                    }
                }
                true
            } else {
                false
            }
        } else {
            false
        }
    }

    private fun login() {
        LoginFacade.startLoginProcess(false)
    }

    fun onLoginLogoutClick() {
        // observeForever is used because the view model has no lifecycle owner. The observer is
        // registered before login or logout starts so the resulting change reaches
        // onLoggedInChanged. Any earlier observer is removed first, so onCleared removes the only one.
        isLoggedIn.removeObserver(loggedInObserver)
        loggedInObserver = Observer<Boolean> { onLoggedInChanged(it) }
        isLoggedIn.observeForever(loggedInObserver)
        // A null value counts as logged out and starts a login.
        when (isLoggedIn.value) {
            true -> {
                // SSO logout always restarts the app, while the facade path restarts only when the
                // station requires a login.
                if (StationRepo.hasNineGroupSSOLogin()) {
                    SsoLoginManager.logout()
                    view?.restartApp()
                } else {
                    logout()
                }
            }
            else -> {
                login()
            }
        }
    }

    private fun logout() {
        // When a login is required, playback stops and the app restarts; otherwise only the facade
        // logout runs, and the state change reaches onLoggedInChanged if its observer is
        // registered.
        if (StationRepo.isLoginRequired()) {
            LoginFacade.logout()
            player.stop()
            view?.restartApp()
        } else {
            LoginFacade.logout()
        }
    }

    fun onAimRadioLogoutClick() {
        // Clears every stored app setting in one editor before the other stores are reset.
        AppBootstrap.instance?.appSettings?.edit()?.run {
            clear()
            commit()
        }
        ContextualRating.clearStoredMetrics()
        StationRepo.clearCurrentStation()
        StationRepo.clearCurrentArea()
        NotificationRepo.unsubscribeFromAllTopics()
        NotificationRepo.clearNotificationSettings()
        AppShutdown().clearDown()

        // Both logouts run whichever login is configured, and then the app restarts.
        LoginFacade.logout()
        SsoLoginManager.logout()
        view?.restartApp()
    }

    private fun onLoggedInChanged(loggedIn: Boolean) {
        // when user logs in and station has login visibility WHEN_LOGGED_OUT
        // switch to other station
        if (loggedIn) {
            StationRepo.getCurrentStation()?.also { currentStation ->
                if (currentStation.loginStationVisibility == Startup.LoginFeatureVisibility.WHEN_LOGGED_OUT) {
                    // Takes the first other station not limited to logged-out users; if there is
                    // none, no switch happens. The playback state is passed so the view can keep
                    // playing.
                    with(
                        StationRepo.getOtherStations().firstOrNull { station ->
                            station.loginStationVisibility != Startup.LoginFeatureVisibility.WHEN_LOGGED_OUT
                        }) {
                        this?.stationId?.also { view?.switchStation(it, player.getPlaybackState().isPlaying()) }
                    }
                }
            }
        } else {
            // user logged out while the current station needs a login: ask to log in again
            StationRepo.getCurrentStation()?.also { currentStation ->
                if (currentStation.loginStationVisibility == Startup.LoginFeatureVisibility.LOCKED
                    || currentStation.loginStationVisibility == Startup.LoginFeatureVisibility.WHEN_LOGGED_IN
                ) {
                    // Set before login starts so the view can read it; switchToDefaultStation
                    // clears it again.
                    isLoginRequiredForCurrentStation = true
                    login()
                }
            }
        }
    }

    fun switchToDefaultStation() {
        isLoginRequiredForCurrentStation = false
        // Example: a LOCKED default falls back to the first other station that is neither LOCKED
        // nor WHEN_LOGGED_IN. A null default takes the else branch, where the null stationId
        // switches nothing.
        with(DefaultStationManager.defaultStation) {
            if (this?.loginStationVisibility == Startup.LoginFeatureVisibility.LOCKED
                || this?.loginStationVisibility == Startup.LoginFeatureVisibility.WHEN_LOGGED_IN
            ) {
                // default station needs a login: fall back to the first station that does not
                val otherStation =
                    StationRepo.getOtherStations().firstOrNull { station ->
                        station.loginStationVisibility != Startup.LoginFeatureVisibility.LOCKED
                                && station.loginStationVisibility != Startup.LoginFeatureVisibility.WHEN_LOGGED_IN
                    }
                otherStation?.stationId?.let { view?.switchStation(it, player.getPlaybackState().isPlaying()) }
            } else {
                this?.stationId?.also { view?.switchStation(it, player.getPlaybackState().isPlaying()) }
            }
        }
    }

    fun onDefaultStationClick() {
        pageNavigator?.showPageFor(Page.DEFAULT_STATION_SETTINGS)
    }
}
