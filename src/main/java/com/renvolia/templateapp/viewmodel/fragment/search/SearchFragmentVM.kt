/*
 * Drives the search screen: init registers this ViewModel with the page navigator, marks SEARCH as
 * the current page, picks a background colour, binds the view and exposes SearchRepo's result
 * sections and a hint taken from the station's search feature. Query text arriving through
 * searchListener, or the initial query, is passed to SearchRepo.startSearch on viewModelScope, and
 * emptySearchQuery tracks whether that text is empty. Taps from the result list reach
 * searchListCallback, which usually tells the view a navigation option was chosen and then asks
 * the navigator to show the matching page. style must be assigned before init, and onCleared and
 * onViewCleared undo the listener registration, the search results and the list's releasable.
 */
package com.renvolia.templateapp.viewmodel.fragment.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ui.banner.ActionItem
import ui.banner.BannerContent
import com.renvolia.templateapp.core.languages.Languages.Language.Strings
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.od.ValvoTro
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.startup.Startup.FeatureType
import com.renvolia.templateapp.core.startup.Startup.LayoutType
import com.renvolia.templateapp.core.startup.Startup.Station.Feature
import com.renvolia.templateapp.core.startup.Startup.Station.Feed
import com.renvolia.templateapp.core.styles.Styles.Style
import com.renvolia.templateapp.core.styles.Styles.StyleType
import com.renvolia.templateapp.core.tracks.TrackType
import com.renvolia.templateapp.core.youtube.YouTubeItem
import com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM
import app.core.feeds.ParentViewModelLazy
import app.core.feeds.StationRepo
import app.resources6.Releasable
import kotlinx.coroutines.launch
import app.ui.binding.HomeActionListener
import logging.Logger
import app.navigation.PageNavigator2.Page
import app.navigation.PageNavigator2.PageChangeListener
import app.navigation.PageNavigator2 as PageNavigator
import app.navigation.shareTrack as buildShareTrackMessage
import search.SearchRepo
import search.SearchRepo.SearchFeature
import app.share.EmailIntent
import app.share.PhoneIntent
import app.share.ShareDialogManager
import app.di.PrimaryColor
import app.station2.TransitionPairsProvider
import app.ui.SearchListener
import app.viewmodel.BindableViewModel
import app.viewmodel.DataHolder

/**
 * Acts as both the bindable ViewModel for the search view and a page change listener, so navigator
 * page changes update the shared toolbar.
 */
class SearchFragmentVM : BindableViewModel<SearchFragmentVM.SearchFragmentView>(), PageChangeListener {

    /**
     * Contract the hosting view implements; the list callback forwards contact, browser, share and
     * action-sheet requests here unchanged.
     */
    interface SearchFragmentView : BindableViewModel.Binder2<SearchFragmentVM> {
        fun onNavigationOptionSelected()
        fun share(shareDialogManager: ShareDialogManager)
        fun call(telephone: PhoneIntent)
        fun text(telephone: PhoneIntent)
        fun email(email: EmailIntent)
        fun showInExternalBrowser(url: String)
        fun onScroll()
        fun displayBottomActionSheet(
            contentModel: BannerContent,
            actionItems: List<ActionItem>
        )
    }

    /**
     * Stays null until init runs, so every navigation call made through ?. before then does
     * nothing.
     */
    private var pageIndexer: PageNavigator? = null
    private var layoutType: LayoutType? = null

    lateinit var primaryColor: PrimaryColor
    lateinit var strings: Strings
    lateinit var style: Style

    /**
     * Computed in init from style and layoutType. For example, a LIGHT style on THEME_TWO gets
     * cardThemeBackgroundColor, while any DARK or non-LIGHT style gets primaryBackgroundColor.
     */
    var backgroundColor: String? = null

    var searchListFeatures: DataHolder<List<SearchFeature>>? = null

    /**
     * Starts as an empty string, then init replaces it with the first search feature's title, or
     * null when the station has none.
     */
    val searchHint = MutableLiveData<String?>("")

    /**
     * Starts true and is only updated when a non-null query arrives, so a null query leaves the
     * last value in place.
     */
    val emptySearchQuery = MutableLiveData(true)

    /**
     * Handed over by the list through acquire and released in onViewCleared, so its lifetime
     * follows the view rather than the ViewModel.
     */
    var searchListDisposer: Releasable? = null

    fun init(
        layoutType: LayoutType?,
        pageIndexer: PageNavigator,
        initialQuery: String?,
    ) {
        this.layoutType = layoutType
        // Takes the first SEARCH feature of the current station, or null if there is none; it is
        // passed as the feature of the SEARCH page.
        val feature = StationRepo.getCurrentStationFeaturesByType(FeatureType.SEARCH).firstOrNull()

        // The listener is added before the page is set, so if the navigator notifies listeners in
        // that call, this ViewModel's onPageChanged also runs and sets the toolbar title.
        this.pageIndexer = pageIndexer.apply {
            addPageChangeListener(this@SearchFragmentVM)
            setPageAndNotifyListeners(Page.SEARCH, feature)
        }

        // Light styles on themes two and three use the card background
        backgroundColor =
            if (style.type == StyleType.LIGHT) if (layoutType == LayoutType.THEME_TWO || layoutType == LayoutType.THEME_THREE) style.cardThemeBackgroundColor else style.primaryBackgroundColor else style.primaryBackgroundColor

        // Binding happens after backgroundColor is computed but before searchListFeatures and the
        // hint are assigned.
        view?.bindData(this@SearchFragmentVM)

        // Wraps SearchRepo's current feature list once; later changes to SearchRepo.searchFeatures
        // are not copied into this holder by the code here.
        searchListFeatures = DataHolder<List<SearchFeature>>().apply {
            data = SearchRepo.searchFeatures
        }

        searchHint.value = StationRepo.currentStation?.getFeatureByType(FeatureType.SEARCH)?.firstOrNull()?.title

        // A null query skips searching entirely, while an empty string still starts a search and
        // sets emptySearchQuery to true.
        initialQuery?.let {
            emptySearchQuery.value = it.isEmpty()
            viewModelScope.launch {
                SearchRepo.startSearch(it)
            }
        }
    }

    /**
     * Drops the shared search results and unregisters from the navigator, so a cleared ViewModel
     * no longer receives page changes.
     */
    override fun onCleared() {
        super.onCleared()
        SearchRepo.clearSearchResults()
        pageIndexer?.removePageChangeListener(this)
    }

    override fun onPageChanged(
        page: Page,
        feature: Feature?,
        feed: Feed?,
    ) {
        // The toolbar title follows whichever feature the navigator reports; it is null for pages
        // without a feature.
        tbViewVM.setTitle(feature?.title)
    }

    override fun onViewCleared() {
        super.onViewCleared()
        searchListDisposer?.dispose()
        searchListDisposer = null
    }

    val tbViewVM: ToolbarViewVM by ParentViewModelLazy(this, ToolbarViewVM::class)

    /**
     * Receives actions from the search result list; most of its handlers first call
     * onNavigationOptionSelected and then route through pageIndexer.
     */
    val searchListCallback = object : HomeActionListener {
        override fun acquire(disposer: Releasable) {
            this@SearchFragmentVM.searchListDisposer = disposer
        }

        override fun onStationSelected(
            station: Startup.Station,
            transitionPairsProvider: TransitionPairsProvider?,
        ) {
            view?.onNavigationOptionSelected()
            pageIndexer?.apply {
                showPageFor(
                    Page.STATION_CHANGE,
                    content = station.stationId,
                    transitionPairsProvider = transitionPairsProvider
                )
            }
        }

        override fun shareTrack(track: TrackType) {
            // Missing share text or store URL fall back to empty strings, while a missing station
            // name is passed on as null.
            val storeUrl = StationRepo.playStoreUrl
            view?.apply {
                this.share(
                    buildShareTrackMessage(
                        strings.share_track_text ?: "",
                        track.title,
                        track.artist,
                        StationRepo.currentStation?.name,
                        StationRepo.currentStationTwitterHandle,
                        storeUrl ?: "",
                    )
                )
            }
        }

        override fun onPlaybackToggle() {
            view?.onNavigationOptionSelected()
        }

        override fun seeMore(feature: Feature?) {
            view?.onNavigationOptionSelected()
            pageIndexer?.apply {
                // Episodes open the on-demand search page for the query; every other section opens
                // its feature's page, which lists the section's results while it is SearchRepo's see-all.
                if (SearchRepo.seeAllFeature == SearchFeature.ON_DEMAND_EPISODE) {
                    showPageFor(Page.ON_DEMAND_SEARCH, feature, content = SearchRepo.query)
                } else {
                    showPageFor(Page.NOT_DEFINED, feature)
                }
            }
        }

        override fun onScroll() {
            view?.onScroll()
        }

        override fun onNewsItemSelected(item: NewsItem) {
            view?.onNavigationOptionSelected()
            pageIndexer?.apply {
                showPageFor(Page.NEWS_ITEM_DETAIL, item.feature, item.feed, item)
            }
        }

        override fun onYouTubeItemSelected(youTubeItem: YouTubeItem) {
            view?.onNavigationOptionSelected()
            pageIndexer?.apply {
                showPageFor(Page.YOU_TUBE_ITEM_DETAIL, youTubeItem.feature, youTubeItem.feed, youTubeItem)
            }
        }

        override fun onValvoTroSelected(valvoTro: ValvoTro) {
            view?.onNavigationOptionSelected()
            pageIndexer?.apply {
                showPageFor(Page.ON_DEMAND_DETAIL, valvoTro.feature, content = valvoTro)
            }
        }

        // The channel's own feed and feature open the on-demand search page, rather than the query
        // that seeAll uses.
        override fun onODChannelSelected(
            channel: Startup.Station.Feed,
            feature: Startup.Station.Feature,
        ) {

            view?.onNavigationOptionSelected()
            pageIndexer?.apply {
                showPageFor(Page.ON_DEMAND_SEARCH, feature, channel)
            }
        }

        override fun call(telephone: PhoneIntent) {
            view?.call(telephone)
        }

        override fun text(telephone: PhoneIntent) {
            view?.text(telephone)
        }

        override fun email(email: EmailIntent) {
            view?.email(email)
        }

        override fun showInExternalBrowser(url: String) {
            view?.showInExternalBrowser(url)
        }

        override fun displayBottomActionSheet(
            metadata: BannerContent,
            actions: List<ActionItem>,
        ) {
            view?.displayBottomActionSheet(metadata, actions)
        }
    }

    /**
     * Submitting returns false and does nothing, so only text changes trigger searches.
     */
    var searchListener: SearchListener = object : SearchListener {
        override fun onQueryTextSubmit(query: String?): Boolean {
            return false
        }

        override fun onQueryTextChange(newText: String?): Boolean {
            Logger.i(this, "Searching for $newText")
            // Each change starts its own coroutine, and nothing here cancels earlier ones. Typing
            // "ab" therefore launches searches for "a" and for "ab".
            newText?.let {
                emptySearchQuery.value = it.isEmpty()
                viewModelScope.launch {
                    SearchRepo.startSearch(it)
                }
            }
            return true
        }
    }
}
