/*
 * Prepares a YouTube screen for a given page. init resolves a feature of the current station by id
 * and, only when both the feature and a feed id exist, the feed within it. It then initialises the
 * wearable view model, the shared PageRouterBackup with page, feature and feed, the play bar, the
 * orientation and the toolbar, and finally binds. The toolbar talks back through
 * toolbarVMCallback, which forwards to the view, and onCleared cleans up PageRouterBackup.
 */
package com.renvolia.templateapp.viewmodel.activity.youtube

import androidx.lifecycle.ViewModel
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM
import app.core.feeds.ParentViewModelLazy
import app.core.feeds.StationRepo
import app.navigation.PageIndex
import app.navigation.PageNavigator2
import app.navigation.PageRouterBackup
import app.station.StationSelector
import app.di.PrimaryColor
import app.viewmodel.BindableViewModel
import wearable.WearableVM
import youtubetoolbar.YouTubeToolbarVM

class YouTubeActivityVM: BindableViewModel<YouTubeActivityVM.YouTubeActivityView>() {

    val wearableVM: WearableVM by ParentViewModelLazy(this, WearableVM::class)

    val phoneAndTabletPlayBarVM: PhoneAndTabletPlayBarVM by ParentViewModelLazy(this, PhoneAndTabletPlayBarVM::class)
    val youTubeToolbarVM: YouTubeToolbarVM by ParentViewModelLazy(this, YouTubeToolbarVM::class)

    /**
     * The toolbar's back and media-router requests reach the view only while one is attached;
     * otherwise they are dropped.
     */
    var toolbarVMCallback: YouTubeToolbarVM.YouTubeToolbarView = object: YouTubeToolbarVM.YouTubeToolbarView {
        override fun initMediaRouter() {
            view?.initMediaRouter()
        }
        override fun onBackPressed() {
            view?.onBackPressed()
        }
    }

    // Are we full screen?
    var isFullScreen = false

    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style
    lateinit var primaryColor: PrimaryColor

    private var feature: Startup.Station.Feature? = null

    fun onFullScreen(fullScreen: Boolean) {
        this.isFullScreen = fullScreen
    }

    /** PRIVATE METHODS */
    private fun initPlayBar(playBarHost: PhoneAndTabletPlayBarVM.PlayBarHost) {
        phoneAndTabletPlayBarVM.init(playBarHost)
    }

    private fun initToolbar() {
        youTubeToolbarVM.setView(toolbarVMCallback)
        youTubeToolbarVM.init()
    }
    /** END OF PRIVATE METHODS */

    fun init(pageIndex: PageIndex?,
             page: PageNavigator2.Page,
             featureId: String?,
             feedId: String?,
             playBarHostView: PhoneAndTabletPlayBarVM.PlayBarHost) {

        // Example: with featureId null, feature and feed are both null even if feedId is given;
        // with a feature found but feedId null, only feed is null.
        feature = if (featureId != null) StationRepo.getCurrentStationFeatureById(featureId) else null
        val feed: Startup.Station.Feed? = if (feedId != null && feature != null) feature!!.getFeedById(feedId) else null

        wearableVM.init(view)

        // The feature and feed may each be null here, as resolved above.
        PageRouterBackup.init(pageIndex, page, feature, feed)
        initPlayBar(playBarHostView)

        // Don't set orientation as may change on sub pages (like detail)
        if (page != PageNavigator2.Page.YOU_TUBE_ITEM_DETAIL) view?.setOrientationPortrait()

        initToolbar()
        view?.bindData(this)

    }

    override fun onCleared() {
        super.onCleared()
        // Clears the PageRouterBackup state set up in init.
        PageRouterBackup.cleanUp()
    }

    interface YouTubeActivityView: BindableViewModel.Binder2<YouTubeActivityVM>, StationSelector {
        fun onBackPressed()
        fun initMediaRouter()
        fun setOrientationPortrait()
        fun setOrientationLandscape()
    }

}
