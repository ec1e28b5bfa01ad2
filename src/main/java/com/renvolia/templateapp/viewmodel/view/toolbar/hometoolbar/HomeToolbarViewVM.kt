/*
 * Drives the home screen's toolbar from page changes: each page reported by the navigator sets the
 * LiveData flags for elevation, station logo, title and search. It also pushes the title and the
 * downloads-button state into the parent ToolbarViewVM. init must run first, because it wires the
 * toolbar callbacks, reads the station logo, registers as a page-change listener and observes
 * login state forever; onCleared removes both registrations. Toolbar events from the parent go to
 * the bound view, except the downloads selection, which goes to the navigator's page index.
 */
package com.renvolia.templateapp.viewmodel.view.toolbar.hometoolbar

import app.navigation.PageNavigator2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import app.core.feeds.ParentViewModelLazy
import app.core.feeds.StationRepo
import app.login.LoginFacade
import app.navigation.PageNavigator
import app.ui.SearchListener
import app.viewmodel.BindableViewModel

import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM

import search.SearchRepo

import icon.StationLogoIcon

class HomeToolbarViewVM : BindableViewModel<HomeToolbarViewVM.HomeToolbarView>(), PageNavigator2.PageChangeListener {

    var stationLogoUrl: String? = null
    var stationLogoResId: Int? = null

    private var currentPage: PageNavigator2.Page? = null
    private var pageIndexer: PageNavigator? = null
    /**
     * Resolved on first access through the ParentViewModelLazy delegate, so it is shared with
     * whatever that delegate returns for this view model.
     */
    val tbViewVM: ToolbarViewVM by ParentViewModelLazy(this, ToolbarViewVM::class)
    /**
     * Holds the exact LiveData instance observed in init, so onCleared removes the observer from
     * the same object.
     */
    private var loggedInObs: MutableLiveData<Boolean>? = null

    interface HomeToolbarView : BindableViewModel.Binder2<HomeToolbarViewVM> {


        override fun bindData(vm: HomeToolbarViewVM) {}

        fun initMediaRouter()

        fun onBackPressed()

        fun onSendRecordingSelected()

        fun onSearchQueryUpdated(q: String)

        fun onSwitchToLiveSelected()
    }

    val showStationLogo = MutableLiveData<Boolean>()

    val showTitle = MutableLiveData<Boolean>()

    val searchHint = MutableLiveData<String>("")

    val showSearch = MutableLiveData<Boolean>(false)

    /**
     * Handed to the parent toolbar in init. Each call goes through a safe call on getView(), so
     * events are dropped while no view is bound.
     */
    var toolbarVMCallback: ToolbarViewVM.View2 = object : ToolbarViewVM.View2 {
        override fun initMediaRouter() {
            getView()?.initMediaRouter()
        }

        override fun onBackPressed() {
            getView()?.onBackPressed()
        }

        // Does nothing until init has set pageIndexer.
        override fun onDownloadsSelected() {
            pageIndexer?.pageIndex?.showIxriRiaPage()
        }

        override fun onSendRecordingSelected() {
            getView()?.onSendRecordingSelected()
        }

        override fun onSwitchToLiveSelected() {
            getView()?.onSwitchToLiveSelected()
        }
    }

    val elevateToolbar = MutableLiveData<Boolean>()

    // Refreshes the downloads button whenever the login state changes.
    private val loggedInObserver: Observer<Boolean> = Observer { loggedIn ->
        updateDownloadsButton(this, loggedIn)
    }

    /**
     * Acts only on the two on-demand pages, where visibility follows
     * StationRepo.shouldShowDownloadOptions(). On any other page, the button keeps the state
     * applyPageState last gave it.
     */
    private fun updateDownloadsButton(vm: HomeToolbarViewVM, loggedIn: Boolean) {
        when (vm.pageIndexer?.currentPage) {

            PageNavigator2.Page.ON_DEMAND_CHANNELS ->
                vm.tbViewVM.showDownloadsActionButton(StationRepo.shouldShowDownloadOptions())

            PageNavigator2.Page.ON_DEMAND ->
                vm.tbViewVM.showDownloadsActionButton(StationRepo.shouldShowDownloadOptions())

            else -> { /* nop */
            }
        }
    }

    /**
     * Recomputes every flag on each page change. For HOME, elevation is true, the logo is shown,
     * the title is hidden, and search shows only if hasSearchFeatureOnHome() is true.
     */
    private fun applyPageState(
        page: PageNavigator2.Page,
        feature: Startup.Station.Feature?,
        feed: Startup.Station.Feed?
    ) {
        elevateToolbar.value =
            when (page) {
                PageNavigator2.Page.NEWS_FEEDS,
                PageNavigator2.Page.SCHEDULE,
                PageNavigator2.Page.HOME2PAGER,
                PageNavigator2.Page.ON_DEMAND_DETAIL -> false
                else -> true
            }

        showStationLogo.value =
            page == PageNavigator2.Page.HOME
                    || page == PageNavigator2.Page.HOME2
                    || page == PageNavigator2.Page.HOME2PAGER
        // Always the exact complement of showStationLogo, so the logo and the title never show
        // together.
        showTitle.value =
            page != PageNavigator2.Page.HOME
                    && page != PageNavigator2.Page.HOME2
                    && page != PageNavigator2.Page.HOME2PAGER
        showSearch.value =
            hasSearchFeatureOnHome()
                    && (
                    page == PageNavigator2.Page.HOME
                            || page == PageNavigator2.Page.HOME2
                            || page == PageNavigator2.Page.HOME2PAGER
                    )
        // Takes the title of the first SEARCH feature, or null when there is no station or no such
        // feature.
        searchHint.value = StationRepo.getCurrentStation()?.getFeatureByType(Startup.FeatureType.SEARCH)?.firstOrNull()?.title
        when (page) {

            PageNavigator2.Page.ON_DEMAND_CHANNELS -> {
                tbViewVM.showDownloadsActionButton(StationRepo.shouldShowDownloadOptions())
                feature?.let {
                    tbViewVM.setTitle(it.title)
                }
            }

            // Title priority is the fixed text when the see-all feature is ON_DEMAND_EPISODE, then
            // the feed title, then the feature title.
            PageNavigator2.Page.ON_DEMAND -> {
                tbViewVM.showDownloadsActionButton(StationRepo.shouldShowDownloadOptions())
                tbViewVM.setTitle(
                    if (SearchRepo.seeAllFeature == SearchRepo.SearchFeature.ON_DEMAND_EPISODE) "Podcast Episodes"
                    else feed?.title ?: feature?.title
                )
            }

            PageNavigator2.Page.NEWS_FEEDS -> {
                tbViewVM.setTitle(
                    if (SearchRepo.seeAllFeature == SearchRepo.SearchFeature.RSS) "News"
                    else feature?.title
                )
            }

            PageNavigator2.Page.SETTINGS -> {
                tbViewVM.setTitle(LanguagesFeedRepo.getStrings().settings_page_title)
            }

            PageNavigator2.Page.ALARM -> {
                tbViewVM.setTitle(LanguagesFeedRepo.getStrings().alarm_page_title)
            }

            PageNavigator2.Page.RECORD_MESSAGE -> {
                tbViewVM.setTitle(LanguagesFeedRepo.getStrings().record_page_title)
            }

            // Downloads are always shown here, whatever the repo says. The feature title is used
            // only when the feed or its title is null.
            PageNavigator2.Page.ON_DEMAND_DETAIL -> {
                tbViewVM.showDownloadsActionButton(true)
                feed?.title?.let { tbViewVM.setTitle(it) }
                    ?: run { feature?.title?.let { tbViewVM.setTitle(it) } }
            }

            else -> {
                // Pages not listed above hide downloads, and keep the previous title when no
                // feature is given.
                feature?.let { tbViewVM.setTitle(it.title) }
                tbViewVM.showDownloadsActionButton(false)
            }
        }
    }

    /**
     * True only if some SEARCH feature has showOnHome set; false when there is no station or no
     * SEARCH feature.
     */
    private fun hasSearchFeatureOnHome(): Boolean {
        return StationRepo.getCurrentStation()?.getFeatureByType(Startup.FeatureType.SEARCH)
            ?.any { it.showOnHome } ?: false
    }

    /**
     * Until this runs, pageIndexer is null, so downloads selection does nothing. Calling it twice
     * would register the listener and observer twice.
     */
    fun init(homePageIndexer: PageNavigator = PageNavigator) {
        tbViewVM.setView(toolbarVMCallback)
        tbViewVM.init(null)
        stationLogoUrl = StationRepo.getCurrentStationHeaderLogo()
        stationLogoResId =
            StationRepo.getCurrentStation()?.stationId?.let { StationLogoIcon(it).resourceId }
        pageIndexer = homePageIndexer
        homePageIndexer.addPageChangeListener(this)

        // observeForever is not tied to a lifecycle, so the removal in onCleared is what stops the
        // login LiveData from keeping this view model alive.
        loggedInObs = LoginFacade.loggedInObs.apply {
            observeForever(loggedInObserver)
        }

        // Binding comes last, after the logo fields are filled, so the view sees them set.
        getView()?.bindData(this)
    }

    override fun onCleared() {
        super.onCleared()
        pageIndexer?.removePageChangeListener(this)
        loggedInObs?.removeObserver(loggedInObserver)
    }

    override fun onPageChanged(page: PageNavigator2.Page, feature: Startup.Station.Feature?, feed: Startup.Station.Feed?) {
        currentPage = page
        applyPageState(page, feature, feed)
    }

    var searchListener: SearchListener = object : SearchListener {

        override fun onQueryTextSubmit(query: String?): Boolean {
            return false
        }

        override fun onQueryTextChange(newText: String?): Boolean {
            // Null or empty text is never forwarded, so clearing the field sends no query; the
            // change is reported as handled either way.
            if (newText?.isNotEmpty() == true) getView()?.onSearchQueryUpdated(newText)
            return true
        }
    }
}
