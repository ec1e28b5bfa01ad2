/*
 * Sets up the on-demand screen. init resolves the feature and feed from optional ids into fields
 * and initializes the wearable view model. It then sets up the shared on-demand router at the
 * ON_DEMAND page, the play bar and a toolbar titled with the feed's title, and finally binds the
 * view. Toolbar events reach the activity view through a replaceable callback, and the router
 * state is released in onCleared. closePlayBar lets callers collapse the play bar from here.
 */
package com.renvolia.templateapp.viewmodel.activity.ondemand

import app.navigation.PageNavigator2
import androidx.lifecycle.ViewModel
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM
import com.renvolia.templateapp.viewmodel.view.toolbar.odtoolbar.OnDemandToolbarViewVM
import app.core.feeds.ParentViewModelLazy
import app.core.feeds.StationRepo
import app.navigation.OnDemandPageRouter
import app.navigation.PageIndex
import app.navigation.PageNavigator
import app.station.StationSelector
import app.di.PrimaryColor
import app.viewmodel.BindableViewModel
import wearable.WearableVM

class OnDemandActivityVM: BindableViewModel<OnDemandActivityVM.OnDemandActivityView>() {

    /**
     * Assigned from outside this class; reading any of these three before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var primaryColor: PrimaryColor
    lateinit var style: Styles.Style
    lateinit var strings: Languages.Language.Strings

    val wearableVM : WearableVM by ParentViewModelLazy(this, WearableVM::class)
    val onDemandTBViewVM: OnDemandToolbarViewVM by ParentViewModelLazy(this, OnDemandToolbarViewVM::class)
    val phoneAndTabletPlayBarVM: PhoneAndTabletPlayBarVM by ParentViewModelLazy(this, PhoneAndTabletPlayBarVM::class)

    /**
     * Forwards toolbar media router and back-press requests to the current view, doing nothing
     * while no view is attached.
     */
    private var toolbarVMCallback: OnDemandToolbarViewVM.OnDemandToolbarView? = object : OnDemandToolbarViewVM.OnDemandToolbarView {
        override fun initMediaRouter() {
            view?.initMediaRouter()
        }

        override fun onBackPressed() {
            view?.onBackPressed()
        }

        override fun bindData(vm: OnDemandToolbarViewVM) {
            super.bindData(vm)
        }
    }

    /**
     * Inits the play bar view model
     */
    private fun initPlayBar(playBarHostView: PhoneAndTabletPlayBarVM.PlayBarHost) {
        phoneAndTabletPlayBarVM.init(playBarHostView)
    }


    /**
     * Toolbar specific methods
     */
    private fun initToolbar(title: String?, onDemandPageRouter: OnDemandPageRouter) {
        onDemandTBViewVM.view = toolbarVMCallback
        onDemandTBViewVM.init(title, onDemandPageRouter)
    }

    fun closePlayBar(){
        phoneAndTabletPlayBarVM.collapsePlayBar()
    }

    /***
     * Init page view model. A sort of virtual constructor
     *
     * @param pageIndex The page index
     */
    fun init(obFeatureId: String?, obFeedId: String?,
             pageIndex: PageIndex?, playBarHostView: PhoneAndTabletPlayBarVM.PlayBarHost) {
        // A null or unknown obFeatureId leaves feature null, and then feed is null whatever
        // obFeedId holds, so the toolbar title passed below is null too.
        feature = obFeatureId?.let { StationRepo.getCurrentStationFeatureById(it)}
        feed = obFeedId?.let{ feature?.getFeedById(it) }

        // Passes the view as attached at this moment, which is null if init runs before a view is
        // bound.
        wearableVM.init(view)

        /**
         * Init the router
         */
        OnDemandPageRouter.init(pageIndex, PageNavigator2.Page.ON_DEMAND, feature, feed)

        /**
         * Init the play bar view model
         */
        initPlayBar(playBarHostView)

        /**
         * Init toolbar view model
         */
        initToolbar(feed?.title, OnDemandPageRouter)

        /**
         * Bind the view
         */
        view?.bindData(this)
    }


    /**
     * Set by each init call, replacing any values from an earlier call.
     */
    private var feature: Startup.Station.Feature? = null
    private var feed: Startup.Station.Feed? = null

    override fun onCleared() {
        super.onCleared()

        OnDemandPageRouter.cleanUp()
    }

    fun getToolbarVMCallback(): OnDemandToolbarViewVM.OnDemandToolbarView? = toolbarVMCallback

    /**
     * The toolbar receives the callback only when initToolbar runs, so a replacement set after
     * init does not reach a toolbar that is already initialized.
     */
    fun setToolbarVMCallback(vmCallback: OnDemandToolbarViewVM.OnDemandToolbarView?) {
        toolbarVMCallback = vmCallback
    }

    interface OnDemandActivityView : BindableViewModel.Binder2<OnDemandActivityVM>, StationSelector {
        override fun changeStation(station: Startup.Station)
        override fun changeStation(stationId: String) { super.changeStation(stationId) }
        fun initMediaRouter()
        fun onBackPressed()
    }

}
