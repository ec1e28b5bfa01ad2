/*
 * Sets up the schedule screen. init takes the current station's first schedule feature and
 * initializes the wearable view model and the shared page router with it. It then initializes the
 * play bar and toolbar and finally binds the view. Toolbar events reach the activity view through
 * a replaceable callback, and the router state is released in onCleared.
 */
package com.renvolia.templateapp.viewmodel.activity.schedule

import app.navigation.PageNavigator2
import androidx.lifecycle.ViewModel
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM
import app.core.feeds.ParentViewModelLazy
import app.core.feeds.StationRepo
import app.navigation.PageIndex
import app.navigation.PageNavigator
import app.navigation.PageRouter
import app.schedule.ScheduleToolbarViewModel
import app.station.StationSelector
import app.di.PrimaryColor
import app.viewmodel.BindableViewModel
import wearable.WearableVM

class ScheduleActivityVM : BindableViewModel<ScheduleActivityVM.ScheduleActivityView>() {

    /**
     * Assigned from outside this class; reading any of these three before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var primaryColor: PrimaryColor
    lateinit var style: Styles.Style
    lateinit var strings: Languages.Language.Strings

    val phoneAndTabletPlayBarVM: PhoneAndTabletPlayBarVM by ParentViewModelLazy(this, PhoneAndTabletPlayBarVM::class)
    val scheduleToolbarVM: ScheduleToolbarViewModel by ParentViewModelLazy(this, ScheduleToolbarViewModel::class)
    /**
     * Forwards toolbar media router and back-press requests to the current view, doing nothing
     * while no view is attached.
     */
    private var toolbarVMCallback: ScheduleToolbarViewModel.ScheduleToolbarView? = object : ScheduleToolbarViewModel.ScheduleToolbarView {
        override fun initMediaRouter() {
            view?.initMediaRouter()
        }

        override fun onBackPressed() {
            view?.onBackPressed()
        }

        override fun bindData(vm: ScheduleToolbarViewModel) {
            super.bindData(vm)
        }
    }
    val wearableVM : WearableVM by ParentViewModelLazy(this, WearableVM::class)

    private fun initPlayBar(playBarHostView: PhoneAndTabletPlayBarVM.PlayBarHost) {
        phoneAndTabletPlayBarVM.init(playBarHostView)
    }

    /**
     * Toolbar specific methods
     */
    private fun initToolbar() {
        scheduleToolbarVM.view = toolbarVMCallback
        scheduleToolbarVM.init()
    }

    /***
     * Init page view model. A sort of virtual constructor
     *
     * @param pageIndex The page index
     * @param page The page
     */
    fun init(pageIndex: PageIndex?, page: PageNavigator2.Page, playBarHostView: PhoneAndTabletPlayBarVM.PlayBarHost) {

        // first() throws NoSuchElementException when the current station has no schedule feature,
        // so init stops before any router or play bar setup; with several, only the first is used.
        val schedule = StationRepo.getCurrentStationFeaturesByType(Startup.FeatureType.SCHEDULE).first()
        // Passes the view as attached at this moment, which is null if init runs before a view is
        // bound.
        wearableVM.init(view)

        /**
         * Init the router
         */
        PageRouter.init(pageIndex, page, schedule)

        /**
         * Init the play bar view model
         */
        initPlayBar(playBarHostView)

        /**
         * Init toolbar view model
         */
        initToolbar()

        /**
         * Bind the view
         */
        view?.bindData(this)
    }

    override fun onCleared() {
        super.onCleared()

        PageRouter.cleanUp()
    }

    fun getToolbarVMCallback(): ScheduleToolbarViewModel.ScheduleToolbarView? = toolbarVMCallback

    /**
     * The toolbar receives the callback only when initToolbar runs, so a replacement set after
     * init does not reach a toolbar that is already initialized.
     */
    fun setToolbarVMCallback(vmCallback: ScheduleToolbarViewModel.ScheduleToolbarView?) {
        toolbarVMCallback = vmCallback
    }

    interface ScheduleActivityView : BindableViewModel.Binder2<ScheduleActivityVM>, StationSelector {
        override fun changeStation(station: Startup.Station)
        override fun changeStation(stationId: String) { super.changeStation(stationId) }
        fun initMediaRouter()
        fun onBackPressed()
    }

}
