/*
 * Sets up the news screen. init resolves an optional station feature and feed from their ids, then
 * initializes the wearable view model and the shared news router. It then initializes the play bar
 * and toolbar and finally binds the view. Toolbar events reach the activity view through a
 * callback object, and the router state set in init is released when the view model is cleared. A
 * full-screen flag is kept here for the view to set and read.
 */
package com.renvolia.templateapp.viewmodel.activity.news

import app.navigation.PageNavigator2
import androidx.lifecycle.ViewModel
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM
import app.core.feeds.ParentViewModelLazy
import app.core.feeds.StationRepo
import app.navigation.NewsPageRouter
import app.navigation.PageIndex
import app.navigation.PageNavigator
import app.toolbar.NewsToolbarViewModel
import app.station.StationSelector
import app.di.PrimaryColor
import app.viewmodel.BindableViewModel
import wearable.WearableVM

class NewsActivityVM : BindableViewModel<NewsActivityVM.NewsActivityView>() {

    /**
     * Assigned from outside this class; reading any of these three before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var primaryColor: PrimaryColor
    lateinit var style: Styles.Style
    lateinit var strings: Languages.Language.Strings

    val phoneAndTabletPlayBarVM: PhoneAndTabletPlayBarVM by ParentViewModelLazy(this, PhoneAndTabletPlayBarVM::class)
    val newsToolbarVM: NewsToolbarViewModel by ParentViewModelLazy(this, NewsToolbarViewModel::class)
    val wearableVM : WearableVM by ParentViewModelLazy(this, WearableVM::class)

    /**
     * Handed to the toolbar in initToolbar; it forwards media router and back-press requests to
     * the current view and does nothing while no view is attached.
     */
    var toolbarVMCallback: NewsToolbarViewModel.NewsToolbarView? = object : NewsToolbarViewModel.NewsToolbarView {
        override fun initMediaRouter() {
            view?.initMediaRouter()
        }

        override fun onBackPressed() {
            view?.onBackPressed()
        }

        override fun bindData(vm: NewsToolbarViewModel) {
            super.bindData(vm)
        }
    }

    private var fullScreen : Boolean = false
    private fun initPlayBar(playBarHostView: PhoneAndTabletPlayBarVM.PlayBarHost) {
        phoneAndTabletPlayBarVM.init(playBarHostView)
    }

    private fun initToolbar() {
        newsToolbarVM.view = toolbarVMCallback
        newsToolbarVM.init()
    }

    fun init(
        pageIndex: PageIndex?,
        featureId: String?,
        feedId: String?,
        page: PageNavigator2.Page,
        playBarHostView: PhoneAndTabletPlayBarVM.PlayBarHost
    ) {
        // The feed is looked up only inside the resolved station, so a null or unknown featureId
        // leaves feed null even when feedId is set.
        val station = featureId?.let { StationRepo.getCurrentStationFeatureById(it) }
        val feed = feedId?.let { station?.getFeedById(it) }
        // Passes the view as attached at this moment, which is null if init runs before a view is
        // bound.
        wearableVM.init(view)

        NewsPageRouter.init(pageIndex, page, station, feed)

        //
        // Init the play bar view model
        //
        initPlayBar(playBarHostView)

        // Only the item detail page is left free to rotate; every other page is forced to
        // portrait.
        if (page != PageNavigator2.Page.NEWS_ITEM_DETAIL) {
            view?.setOrientationPortrait()
        }

        //
        // Init toolbar view model
        //
        initToolbar()

        //
        // Bind the view
        //
        view?.bindData(this)
    }

    fun isFullScreen(): Boolean = fullScreen

    override fun onCleared() {
        super.onCleared()
        NewsPageRouter.cleanUp()
    }

    override fun onViewCleared() {
        super.onViewCleared()
    }

    /**
     * Both this and setFullScreen write the same flag that isFullScreen returns.
     */
    fun onFullScreen(isFullScreen: Boolean) {
        fullScreen = isFullScreen
    }

    fun setFullScreen(isFullScreen: Boolean) {
        fullScreen = isFullScreen
    }

    interface NewsActivityView : BindableViewModel.Binder2<NewsActivityVM>, StationSelector {
        override fun changeStation(station: Startup.Station)
        override fun changeStation(stationId: String) { super.changeStation(stationId) }
        fun initMediaRouter()
        fun onBackPressed()
        fun setOrientationPortrait()
    }

}
