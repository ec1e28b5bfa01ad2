package com.renvolia.templateapp.viewmodel.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import app.alarm.Alarm2
import app.alarm.AlarmListener
import app.alarm2.AlarmHelper
import app.viewmodel.BindableViewModel
import app.util.color.toColor
import com.renvolia.framework.alarm.Alarm
import com.renvolia.templateapp.core.languages.Languages.Language
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.startup.Startup.FeatureType
import com.renvolia.templateapp.core.startup.Startup.LayoutType
import com.renvolia.templateapp.core.startup.Startup.Station
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.core.styles.Styles.Style
import app.resources6.Releasable
import drawer.DrawerMenuCallback
import app.core.feeds.ParentViewModelLazy
import app.core.feeds.StationRepo
import icon.AlarmDisabledIcon
import icon.AlarmEnabledIcon
import icon.FeatureIcon
import icon.SettingsIcon
import icon.StationLogoIcon
import app.login.LoginFacade
import drawer.DrawerMenuItem
import app.navigation.PageNavigator
import app.navigation.PageNavigator2
import numbers.isGreaterThan
import app.di.PrimaryColor
import app.station2.TransitionPairsProvider

/**
 * Drawer view model: init derives drawer colours, icons and logo from the current style and
 * station, then fills drawerMenuItems and sets up the station switcher. Alarm listener callbacks
 * keep alarmEnabled and the ALARM menu entry in step with the alarm, and a login observer
 * refreshes the switcher. Station picks from the switcher are passed on to the bound view. init
 * must run after strings and style are set, because it reads style directly and hands both to the
 * switcher.
 */
class DrawerVM :
    BindableViewModel<DrawerVM.View2>(),
    StationSwitcherVM.StationSwitcherView,
    AlarmListener {

    /**
     * Binder for the drawer view; bindData defaults to doing nothing, so implementers supply only
     * the two callbacks.
     */
    interface View2 : BindableViewModel.Binder2<DrawerVM> {

        override fun bindData(vm: DrawerVM) {}

        /**
         * Fired when a station has been selected.
         */
        fun onStationSelected(stationItem : Station, transitionPairsProvider: TransitionPairsProvider?)

        /**
         * Called from onBackSelected to close the drawer.
         */
        fun dismissDrawer()
    }

    /**
     * Stored by the menu callback's acquire; released and cleared in both onViewCleared and
     * onCleared.
     */
    private var disposer: Releasable? = null
    val alarmEnabled = MutableLiveData<Boolean>()
    val alarmVisible = MutableLiveData<Boolean>()
    /**
     * Kept so alarm callbacks can update the ALARM entry's secondary state; assigned only when
     * loadMenuItems meets an ALARM feature.
     */
    private var alarmMenuItem : DrawerMenuItem? = null
    var theme: LayoutType? = null
    var drawerBackgroundColor: String? = null
    var drawerHeaderBackgroundColor: String? = null
    var menuLogoResId: Int? = null
    var menuLogoUrl: String? = null
    var maskMenuIcons: Boolean = true
    var menuIconColor: Int? = null
    var drawerBottomFadeGradient: IntArray? = null
    var menuSettingsIconResId: Int? = null
    var menuSettingsIconUrl: String? = null
    var menuAlarmDisabledIconResId: Int? = null
    var menuAlarmDisabledIconUrl: String? = null
    var menuAlarmEnabledIconResId: Int? = null
    var menuAlarmEnabledIconUrl: String? = null
    lateinit var primaryColor: PrimaryColor
    var pageIndexer: PageNavigator? = null
    /**
     * Null until init runs, so the removeObserver calls skip reading the lateinit observer before
     * it has been assigned.
     */
    private var loggedInObs : MutableLiveData<Boolean>? = null
    private lateinit var loggedInObserver: Observer<Boolean>
    lateinit var strings: Language.Strings
    lateinit var style: Style

    /* station switcher setup */
    var showStationSwitcher = MutableLiveData(true)
    /**
     * Resolves StationSwitcherVM relative to this view model; it is first touched when the
     * switcher is shown.
     */
    private val stationSwitcherVMLazy = ParentViewModelLazy(this, StationSwitcherVM::class)
    val stationSwitcherVM by stationSwitcherVMLazy

    val drawerMenuItems = MutableLiveData<ArrayList<DrawerMenuItem>>()

    /**
     * Handed to the drawer menu; it stores the releasable it is given and routes item taps to the
     * page navigator.
     */
    var drawerMenuCallback: DrawerMenuCallback = object : DrawerMenuCallback {
        override fun acquire(disposer: Releasable) {
            this@DrawerVM.disposer = disposer
        }

        override fun onMenuItemSelected(menuItem: DrawerMenuItem) {
            // A WEB feature with more than one web link for the current station opens WEB_DETAIL.
            // For example, 3 links go to WEB_DETAIL, while 1 link falls through to the feature's
            // default page.
            if (menuItem.feature.type == FeatureType.WEB &&
                (menuItem.featureId?.let { StationRepo.getCurrentStationWebLinksForFeature(it)?.size }).isGreaterThan(1)) {
                pageIndexer?.showPageFor<Any>(page = PageNavigator2.Page.WEB_DETAIL, feature = menuItem.feature, transitionPairsProvider = null)
            } else {
                pageIndexer?.showPageFor<Any>(feature = menuItem.feature, transitionPairsProvider = null)
            }
        }
    }

    /**
     * Update other stations list if login state changes
     */
    private fun onLoggedInChanged(vm : DrawerVM, loggedIn : Boolean) {
        vm.updateStationSwitcher(strings, style)
    }

    private fun loadMenuItems() {
        // Iterates over a copy of the current station's features.
        val drawerItems = mutableListOf<Startup.Station.Feature>().apply { addAll(StationRepo.currentStationFeatures) }
        val items : ArrayList<DrawerMenuItem> = arrayListOf()
        drawerItems.forEach {
            val item : DrawerMenuItem
            // Skips features with no type, features hidden from the menu, and STATIONS or MGS
            // features.
            if (it.type != null && it.showOnMenu &&
                    it.type != FeatureType.STATIONS && it.type != FeatureType.MGS) {
                if (it.type == FeatureType.ALARM) {
                    // ALARM entries use the configured alarm icon URLs, and their secondary flag
                    // starts from the alarm's current enabled state.
                    val alarm = AlarmHelper.alarm
                    item = DrawerMenuItem(
                        id = it.id,
                        feature = it,
                        menuItemText = it.title,
                        menuItemIconDisabledUrl = menuAlarmDisabledIconUrl,
                        menuItemIconDisabledResId = AlarmDisabledIcon().resourceId,
                        menuItemIconEnabledUrl = menuAlarmEnabledIconUrl,
                        menuItemIconEnabledResId = AlarmEnabledIcon().resourceId,
                        showSecondary = MutableLiveData(alarm.isEnabled)
                    )
                    // Assigned before the login filter below, so it refers to the alarm entry
                    // whether or not that entry is added to the list.
                    alarmMenuItem = item
                } else {
                    // Other features use their own menu image URL and, when they have an id, a
                    // FeatureIcon resource; the enabled-icon arguments are left at their defaults.
                    item = DrawerMenuItem(
                        id = it.id,
                        feature = it,
                        menuItemText = it.title,
                        menuItemIconDisabledUrl = it.menuImageUrl,
                        menuItemIconDisabledResId = if (it.id != null) FeatureIcon(it.id!!).resourceId else null,
                    )
                }
                // When the station supports login, only features that show for the current login
                // state are added.
                if (!StationRepo.hasLogin() || it.shouldShowForLoginState(LoginFacade.isLoggedIn())) {
                    items.add(item)
                }
            }
        }
        // Replaces the whole list, so observers receive a new list on each call.
        drawerMenuItems.value = items
    }

    /**
     * Filter for remaining alternative stations, if there are less than one alternative station don't present the MenuItem
     */
    private fun updateStationSwitcher(strings: Language.Strings, style: Style) {
        // Takes only the first STATIONS feature, or null if the station has none.
        val stationSwitchFeature = StationRepo.getCurrentStationFeaturesByType(FeatureType.STATIONS).
            let { if (it.isNotEmpty()) it.first() else null }
        // Check if feature is shown, but ALWAYS show if not configured only (null)
        showStationSwitcher.value = ((stationSwitchFeature == null || stationSwitchFeature.showOnMenu) &&
                StationRepo.getOtherStationsFilteredByState(LoginFacade.isLoggedIn()).isNotEmpty())
        // The switcher view model is configured only when the switcher is shown; otherwise it is
        // not touched.
        if (showStationSwitcher.value == true) {
            stationSwitcherVM.setView(this)
            stationSwitcherVM.init(strings, style, stationSwitchFeature, StationRepo.stations)
        }
    }

    /**
     * style and strings must already be set. The alarm icon URLs are assigned before loadMenuItems
     * because it copies them into the ALARM entry. A repeated call swaps the login observer for a
     * new one.
     */
    fun init(type: LayoutType?, pageIndexer: PageNavigator) {
        theme = type
        this.pageIndexer = pageIndexer
        maskMenuIcons = StationRepo.maskMenuIcons()
        menuIconColor = style.menuIconColor?.toColor()
        menuSettingsIconUrl = StationRepo.menuSettingsIconUrl
        menuSettingsIconResId = SettingsIcon().resourceId
        menuAlarmEnabledIconUrl = StationRepo.menuAlarmEnabledIconUrl
        menuAlarmEnabledIconResId = AlarmEnabledIcon().resourceId
        menuAlarmDisabledIconUrl = StationRepo.menuAlarmDisabledIconUrl
        menuAlarmDisabledIconResId = AlarmDisabledIcon().resourceId
        // DARK styles and THEME_ONE both use the primary background; only a non-dark style with
        // another layout uses the secondary one.
        drawerBackgroundColor = if (style.type == Styles.StyleType.DARK ||
            type == LayoutType.THEME_ONE) {
            style.primaryBackgroundColor
        } else {
            style.secondaryBackgroundColor
        }
        // THEME_ONE gives the header no colour. Otherwise the header takes the opposite background
        // to the body: a dark body is secondary over a primary body colour, and a light body is
        // primary over secondary.
        drawerHeaderBackgroundColor = if (type == LayoutType.THEME_ONE) {
            null
        } else {
            if (style.type == Styles.StyleType.DARK) {
                style.secondaryBackgroundColor
            } else {
                style.primaryBackgroundColor
            }
        }
        menuLogoUrl = StationRepo.currentStationHeaderLogo
        // Null when there is no current station or it has no station id.
        menuLogoResId = StationRepo.currentStation?.stationId?.let { StationLogoIcon(it).resourceId }
        drawerBottomFadeGradient = if (style.type == Styles.StyleType.DARK) {
            // Hex literals above Int range are Long values in Kotlin, so toInt() keeps the same 32
            // bits as an Int for the array.
            intArrayOf(0x00000000, 0x45000000, 0x90000000.toInt(), 0xFF000000.toInt())
        } else {
            intArrayOf(0x00FFFFFF, 0x55FFFFFF, 0xAAFFFFFF.toInt(), 0xFFFFFFFF.toInt())
        }
        alarmEnabled.value = AlarmHelper.alarm.isEnabled
        // True only when the current station has an ALARM feature.
        alarmVisible.value = StationRepo.getCurrentStationFeaturesByType(FeatureType.ALARM).getOrNull(0) != null
        // Lets onAlarmUpdated and onAlarmCanceled refresh the alarm state; the listener is removed
        // again in onViewCleared and in onCleared.
        Alarm.addAlarmListener(this)
        // trigger data update
        loadMenuItems()
        // get other stations, station switcher data
        updateStationSwitcher(strings, style)
        // Watch for changes in logged in status
        loggedInObs?.removeObserver(loggedInObserver)
        // The previous observer is removed on the line above before this one replaces it, so
        // repeated init calls leave one login observer attached.
        loggedInObserver = Observer { onLoggedInChanged(this, it) }
        loggedInObs = LoginFacade.loggedInObs
        // observeForever has no lifecycle owner, so the observer stays attached until onCleared
        // removes it.
        loggedInObs!!.observeForever(loggedInObserver)
    }

    /**
     * StationSwitcherVM calls this because updateStationSwitcher set this object as its view; the
     * call is dropped when no drawer view is bound.
     */
    override fun onStationSelected(stationItem: Station, transitionPairsProvider: TransitionPairsProvider?) {
        view?.onStationSelected(stationItem, transitionPairsProvider)
    }

    fun onBackSelected() {
        view?.dismissDrawer()
    }

    fun showSettings() {
        // Passes a bare feature with only its type set to SETTINGS.
        pageIndexer?.showPageFor(feature = Station.Feature().apply {
            type = FeatureType.SETTINGS
        })
    }

    fun showAlarmSettings() {
        pageIndexer?.showPageFor(feature = Station.Feature().apply {
            type = FeatureType.ALARM
        })
    }

    /**
     * Runs when the view detaches: it releases the disposer and stops alarm callbacks, but keeps
     * the login observer, which onCleared removes.
     */
    override fun onViewCleared() {
        super.onViewCleared()
        disposer?.dispose()
        disposer = null
        Alarm.removeAlarmListener(this)
    }

    /**
     * Final teardown repeats the view-cleared steps and also detaches the login observer.
     */
    override fun onCleared() {
        super.onCleared()
        disposer?.dispose()
        disposer = null
        Alarm.removeAlarmListener(this)
        loggedInObs?.removeObserver(loggedInObserver)
        loggedInObs = null
    }

    /**
     * Both alarm callbacks push the alarm's enabled flag to alarmEnabled and, if an ALARM entry
     * was built, to its secondary state.
     */
    override fun onAlarmCanceled(canceledAlarm: Alarm2) {
        alarmEnabled.value = canceledAlarm.isEnabled
        alarmMenuItem?.showSecondary?.value = canceledAlarm.isEnabled
    }

    override fun onAlarmUpdated(alarm: Alarm2) {
        alarmEnabled.value = alarm.isEnabled
        alarmMenuItem?.showSecondary?.value = alarm.isEnabled
    }
}
