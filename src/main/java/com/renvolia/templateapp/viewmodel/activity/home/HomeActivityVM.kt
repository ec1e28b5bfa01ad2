/*
 * Drives the home screen. It wires up the toolbar, play bar, drawer and wearable child view
 * models, builds advert configs from the current station's advert list, and opens any page or
 * notification queued at launch. init stores the layout and page index, starts the navigator and
 * the children, loads adverts, and then binds the view. Events from the toolbar and drawer come
 * back through the callback objects and reach the view only while a view is attached. Disposers
 * handed to advertListener are kept until onCleared releases them.
 */
package com.renvolia.templateapp.viewmodel.activity.home

import adswizz.AdProviderAdSwizz
import app.advert2.AdvertController
import app.advert2.AdvertListener
import app.advert.AdvertConfig
import app.advert.AdvertEvent
import com.renvolia.framework.adverts.aim.AdProviderAIM
import com.renvolia.framework.adverts.google.admanager.GAMProvider as AdProviderAdManager
import com.renvolia.framework.adverts.google.admob.AdMobProvider as AdProviderAdmob
import com.renvolia.framework.adverts.triton.TritonProvider as AdProviderTriton
import com.renvolia.templateapp.core.languages.Languages.Language
import com.renvolia.templateapp.core.news.NewsFeedRepo
import com.renvolia.templateapp.core.od.ODFeedRepo
import com.renvolia.templateapp.core.od.ValvoTro
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.startup.Startup.AdvertSource
import com.renvolia.templateapp.core.startup.Startup.AdvertType
import com.renvolia.templateapp.core.startup.Startup.FeatureType
import com.renvolia.templateapp.core.startup.Startup.LayoutType
import com.renvolia.templateapp.core.styles.Styles.Style
import com.renvolia.templateapp.model.notification.NotificationRepo
import com.renvolia.templateapp.viewmodel.view.DrawerVM
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM
import com.renvolia.templateapp.viewmodel.view.toolbar.hometoolbar.HomeToolbarViewVM
import app.core.feeds.ParentViewModelLazy
import app.core.feeds.StationRepo
import app.core.feeds.applyCurrentAreaParams
import app.navigation.PageNavigator2.Page
import app.navigation.PageIndex
import app.navigation.PageNavigator
import app.rating2.ContextualRating
import app.resources6.Releasable
import app.station.StationSelector
import app.di.PrimaryColor
import app.station2.TransitionPairsProvider
import app.viewmodel.BindableViewModel
import wearable.WearableVM

class HomeActivityVM : BindableViewModel<HomeActivityVM.HomeView>() {

    /**
     * Implemented by the hosting screen. The toolbar callback and the drawer callback forward into
     * these methods, and showPendingPage calls the page methods.
     */
    interface HomeView : BindableViewModel.Binder2<HomeActivityVM>, StationSelector {
        fun dismissDrawer()
        fun initMediaRouter()
        fun onBackPressed()
        fun onSearchQueryUpdated(query: String)
        fun onSendRecordingSelected()
        fun onSwitchToLiveSelected()
        fun showOnDemandDetailPage(item: ValvoTro)
        fun showSleepTimerPage()
    }

    /**
     * Set up in initDrawer with drawerVMCallback and the navigator.
     */
    val drawerViewModel: DrawerVM by ParentViewModelLazy(this, DrawerVM::class)

    /**
     * Written by init. Later passed to the drawer, and compared against the navigator in
     * onCleared.
     */
    private var layoutType: LayoutType? = null
    private var pageIndex: PageIndex? = null

    private val homeToolbarViewModel: HomeToolbarViewVM by ParentViewModelLazy(this, HomeToolbarViewVM::class)
    private val playBarViewModel: PhoneAndTabletPlayBarVM by ParentViewModelLazy(this, PhoneAndTabletPlayBarVM::class)

    /**
     * These stay null until loadAdverts finds a matching station advert or a setter assigns them.
     * A getter returning null means no advert of that kind is configured.
     */
    private var adManagerConfig: AdvertConfig? = null
    private var adMobConfig: AdvertConfig? = null
    private var aimConfig: AdvertConfig? = null
    private var aimPreRollConfig: AdvertConfig? = null
    private var tritonConfig: AdvertConfig? = null
    private var adSwizzConfig: AdvertConfig? = null

    lateinit var strings: Language.Strings
    lateinit var style: Style
    lateinit var primaryColor: PrimaryColor

    /**
     * Filled through advertListener.acquire and disposed in order by onCleared.
     */
    private var disposables: MutableList<Releasable> = mutableListOf()

    fun getPhoneAndTabletPlayBarVM() = playBarViewModel
    fun getHomeTBViewVM() = homeToolbarViewModel

    fun closePlayBar() {
        playBarViewModel.collapsePlayBar()
    }

    /**
     * Reacts only to LOADED, which sets StationRepo.bannerAdDisplayed to true. Nothing in this
     * class sets it back to false. A controller handed over starts loading at once, and a null
     * controller is ignored.
     */
    var advertListener: AdvertListener = object : AdvertListener {
        override fun acquire(disposer: Releasable) {
            disposables.add(disposer)
        }

        override fun onAdvertEvent(event: AdvertEvent) {
            when (event.event) {
                AdvertEvent.EventType.LOADED -> StationRepo.bannerAdDisplayed = true
                else -> {}
            }
        }

        override fun setController(controller: AdvertController?) {
            controller?.loadAdvert()
        }
    }

    /**
     * Before init runs, pageIndex is null, so the navigator check can match only a navigator whose
     * index also compares equal to null. Adverts are released last.
     */
    override fun onCleared() {
        super.onCleared()
        // Only clean up the navigator if it still belongs to this screen
        if (PageNavigator.pageIndex == pageIndex) PageNavigator.cleanUp()
        pageIndex = null
        for (disposable in disposables) disposable.dispose()
    }

    fun getAdManagerAdvertConfig() = adManagerConfig
    fun getAdMobAdvertConfig() = adMobConfig
    fun getAdSwizzAdvertConfig() = adSwizzConfig
    fun getAimAdvertConfig() = aimConfig
    fun getAimPreRollAdvertConfig() = aimPreRollConfig

    /**
     * loadAdverts runs inside init after any earlier setter calls. It overwrites the config of
     * every source it finds for the current station, so a value set before init survives only when
     * the station has no advert of that source.
     */
    fun setAdManagerAdvertConfig(config: AdvertConfig?) {
        adManagerConfig = config
    }

    fun setAdMobAdvertConfig(config: AdvertConfig?) {
        adMobConfig = config
    }

    fun setAdSwizzAdvertConfig(config: AdvertConfig?) {
        adSwizzConfig = config
    }

    fun setAimAdvertConfig(config: AdvertConfig?) {
        aimConfig = config
    }

    fun setAimPreRollAdvertConfig(config: AdvertConfig?) {
        aimPreRollConfig = config
    }

    fun setTritonAdvertConfig(config: AdvertConfig?) {
        tritonConfig = config
    }

    /**
     * Drawer events are handled here. Dismissal is forwarded to the view. A station pick goes
     * straight to PageNavigator as STATION_CHANGE with the station id and the caller's transition
     * pairs.
     */
    var drawerVMCallback: DrawerVM.View2? = object : DrawerVM.View2 {
        override fun dismissDrawer() {
            view?.dismissDrawer()
        }

        override fun onStationSelected(stationItem: Startup.Station, transitionPairs: TransitionPairsProvider?) {
            PageNavigator.showPageFor(
                    Page.STATION_CHANGE,
                    item = stationItem.stationId,
                    transitionPairsProvider = transitionPairs
            )
        }
    }
    /**
     * Each toolbar event is passed unchanged to the view. It is dropped if no view is attached.
     */
    var toolbarVMCallback: HomeToolbarViewVM.HomeToolbarView? = object : HomeToolbarViewVM.HomeToolbarView {
        override fun initMediaRouter() {
            view?.initMediaRouter()
        }

        override fun onBackPressed() {
            view?.onBackPressed()
        }

        override fun onSearchQueryUpdated(query: String) {
            view?.onSearchQueryUpdated(query)
        }

        override fun onSendRecordingSelected() {
            view?.onSendRecordingSelected()
        }

        override fun onSwitchToLiveSelected() {
            view?.onSwitchToLiveSelected()
        }
    }

    fun getTritonAdvertConfig() = tritonConfig

    private fun checkContextualRating() {
        ContextualRating.checkContextualRating()
    }

    /**
     * Runs three independent passes: banner, audio pre-roll, then AdSwizz server-side. Each advert
     * sets the config for its source, so a later advert of the same source replaces an earlier
     * one. For example, two DFP banners leave only the second one's ad unit id. Null adverts and
     * unlisted sources fall into else and change nothing.
     */
    private fun loadAdverts() {

        val adverts = StationRepo.getCurrentStationAdvertByType(AdvertType.BANNER)
        for (advert: Startup.Advert? in adverts) {
            when (advert?.source) {

                AdvertSource.DFP -> adManagerConfig = AdvertConfig(
                        AdProviderAdManager, AdProviderAdManager.AdType.BANNER,
                        listOf(AdProviderAdManager.AdSize.BANNER, AdProviderAdManager.AdSize.LARGE_BANNER),
                        hashMapOf(
                                "ad_unit_id" to advert.publisherId,
                                "ad_params" to mutableListOf<AdProviderAdManager.CustomParam>().apply {
                                    // A null key or value becomes an empty string, and the value
                                    // is passed through applyCurrentAreaParams. A parameter with
                                    // key "k" and a null value yields CustomParam("k",
                                    // "".applyCurrentAreaParams()).
                                    advert.customParameters?.forEach {
                                        add(AdProviderAdManager.CustomParam(it.key ?: "", (it.value
                                                ?: "").applyCurrentAreaParams()))
                                    }
                                }
                        )
                )

                AdvertSource.ADMOB -> adMobConfig = AdvertConfig(
                        AdProviderAdmob, AdProviderAdmob.AdType.BANNER,
                        listOf(AdProviderAdmob.AdSize.BANNER),
                        hashMapOf(
                                "ad_unit_id" to advert.publisherId,
                                "ad_params" to mutableListOf<AdProviderAdmob.CustomParam>().apply {
                                    advert.customParameters?.forEach {
                                        add(AdProviderAdmob.CustomParam(it.key ?: "", (it.value
                                                ?: "").applyCurrentAreaParams()))
                                    }
                                }
                        )
                )

                // Unlike DFP and AdMob, this config carries no sizes, ad unit id or parameters.
                AdvertSource.AIM_AD_SERVER -> aimConfig = AdvertConfig(AdProviderAIM, AdProviderAIM.AdType.BANNER)

                AdvertSource.TRITON -> {
                    // A config is built only when the current station has an hqTritonSDKConfig
                    // with a bannerSize. Otherwise tritonConfig keeps whatever value it already
                    // had.
                    StationRepo.getCurrentStation()?.hqTritonSDKConfig?.bannerSize?.apply {
                        tritonConfig = AdvertConfig(
                                AdProviderTriton,
                                AdProviderTriton.AdType.BANNER,
                                listOf(AdProviderTriton.AdSize.BANNER.apply {
                                    // x and y are written on AdSize.BANNER itself before it is put
                                    // into the size list.
                                    x = width
                                    y = height
                                })
                        )
                    }
                }

                else -> {
                }
            }
        }

        // Only AIM pre-roll adverts are recognised. Any other source is skipped.
        val prerollAdverts = StationRepo.getCurrentStationAdvertByType(AdvertType.AUDIO_PREROLL)
        for (advert: Startup.Advert? in prerollAdverts) {
            when (advert?.source) {
                AdvertSource.AIM_AD_SERVER -> aimPreRollConfig = AdvertConfig(AdProviderAIM, AdProviderAIM.AdType.LIVE_AUDIO_PRE_ROLL)
                else -> {
                }
            }
        }

        // For an AdSwizz SDK companion advert, the advert's server host and display zone go into
        // the metadata. No size list is given.
        val companionAdverts = StationRepo.getCurrentStationAdvertByType(AdvertType.ADSWIZZ_SERVER_SIDE)
        for (advert: Startup.Advert? in companionAdverts) {
            when (advert?.source) {
                AdvertSource.ADSWIZZ_SDK -> adSwizzConfig = AdvertConfig(
                        AdProviderAdSwizz, AdProviderAdSwizz.AdType.AD_COMPANION,
                        metadata = hashMapOf(
                                "ad_server_host" to advert.serverHost,
                                "display_zone" to advert.displayZone
                        )
                )

                else -> {
                }
            }
        }


    }

    val wearableVM: WearableVM by ParentViewModelLazy(this, WearableVM::class)

    /**
     * Consumes only the "rss" and "web" types. Any other type is left pending. An "rss"
     * notification is consumed even when no news item matches its id and articleId, in which case
     * no page opens.
     */
    private fun handlePendingNotification() {
        NotificationRepo.getPendingData()?.apply pendingData@{
            val id = id
            when (type) {
                "rss" -> {
                    NewsFeedRepo.getNewsItemForId(id, articleId)?.apply {
                        PageNavigator.showPageFor(
                                Page.NEWS_ITEM_DETAIL,
                                feature = rssNotificationFeature,
                                feed = rssNotificationFeed,
                                item = this
                        )
                    }
                    NotificationRepo.consumePendingNotificationData(this)
                }
                "web" -> {
                    // The pendingData label is needed because inside Link().apply both this and
                    // url refer to the link. The label reads the notification's url instead.
                    PageNavigator.showPageFor(Page.WEB, feature = Startup.Station.Feature().apply {
                        type = FeatureType.WEB
                    }, item = Startup.Station.Link().apply {
                        url = this@pendingData.url
                    })
                    NotificationRepo.consumePendingNotificationData(this)
                }
            }
        }
    }

    /**
     * SLEEP_TIMER goes straight to the view. ON_DEMAND_DETAIL opens the on-demand item whose theId
     * equals pageData. Nothing happens when pageData is null, when no item matches, or for any
     * other page.
     */
    private fun showPendingPage(page: Page, pageData: String?) {
        when (page) {
            Page.SLEEP_TIMER -> view?.showSleepTimerPage()
            Page.ON_DEMAND_DETAIL -> pageData?.apply {
                ODFeedRepo.getODItems().find { this == it.theId }?.let {
                    view?.showOnDemandDetailPage(it)
                }

            }
            else -> {
            }
        }
    }

    /**
     * Hands the drawer whatever drawerVMCallback holds at this moment, including null if it was
     * cleared.
     */
    private fun initDrawer(pageNavigator: PageNavigator) {
        drawerViewModel.setView(drawerVMCallback)
        drawerViewModel.init(layoutType, pageNavigator)
    }

    private fun initPlayBar(host: PhoneAndTabletPlayBarVM.PlayBarHost, isTablet: Boolean) {
        playBarViewModel.init(host, isTablet)
    }

    /**
     * The toolbar receives toolbarVMCallback as it stands when this runs.
     */
    private fun initToolbar() {
        homeToolbarViewModel.setView(toolbarVMCallback)
        homeToolbarViewModel.init()
    }

    /**
     * fpi becomes the page index that onCleared compares with. The navigator is initialised on
     * HOME only when the current station has a home feature. bindData comes after loadAdverts, so
     * any config the view reads while binding is already filled. When pendingPage is SLEEP_TIMER,
     * for example, the sleep timer page opens and any pending notification stays pending.
     */
    fun init(layoutType: LayoutType?, fpi: PageIndex, playBarHostView: PhoneAndTabletPlayBarVM.PlayBarHost,
             isTablet: Boolean, pendingPage: Page?, pendingPageData: String? = null) {
        this.layoutType = layoutType
        pageIndex = fpi
        // Passes the view as it is at this point, which is null when no view is attached yet.
        wearableVM.init(view)
        StationRepo.getCurrentStationHomeFeature()?.apply {
            PageNavigator.init(fpi, Page.HOME, this)

        }

        checkContextualRating()

        initToolbar()

        initPlayBar(playBarHostView, isTablet)
        initDrawer(PageNavigator)
        loadAdverts()

        view?.bindData(this)
        // A page requested on launch takes precedence over a pending notification
        if (pendingPage != null) showPendingPage(pendingPage, pendingPageData)
        else handlePendingNotification()
    }

    fun openPlayBar() = playBarViewModel.expandPlayBar()

    /**
     * Does nothing if the current station has no home feature.
     */
    fun showHome() {
        StationRepo.getCurrentStationHomeFeature()?.apply {
            PageNavigator.showPageFor(Page.HOME, this)
        }
    }

}
