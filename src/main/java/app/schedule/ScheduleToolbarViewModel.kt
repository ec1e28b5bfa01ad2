/*
 * Keeps a schedule screen's toolbar in step with page navigation. init hands this model's
 * callbacks to a ToolbarViewVM and registers with a PageRouter. Each page change then sets the
 * toolbar title and the elevateToolbar flag. onCleared removes the listener, and init must run
 * before any page changes are received.
 */
package app.schedule

import app.navigation.PageNavigator2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.core.feeds.ParentViewModelLazy
import app.navigation.PageNavigator
import app.navigation.PageRouter
import app.viewmodel.BindableViewModel

import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM

class ScheduleToolbarViewModel :
    BindableViewModel<ScheduleToolbarViewModel.ScheduleToolbarView>(),
    PageNavigator2.PageChangeListener {

    interface ScheduleToolbarView : BindableViewModel.Binder2<ScheduleToolbarViewModel> {
        override fun bindData(vm: ScheduleToolbarViewModel) {}
        fun initMediaRouter()
        fun onBackPressed()
    }

    private var schedulePageIndexer: PageRouter? = null
    val tbViewVM: ToolbarViewVM by ParentViewModelLazy(this, ToolbarViewVM::class)

    val showTitle = MutableLiveData<Boolean>()

    /**
     * Forwards media-router and back-press actions from the toolbar to the bound view and ignores
     * downloads and send-recording. The view is read at call time, so nothing happens while none
     * is bound.
     */
    var toolbarVMCallback: ToolbarViewVM.View2 = object : ToolbarViewVM.View2 {
        override fun initMediaRouter() {
            this@ScheduleToolbarViewModel.view?.initMediaRouter()
        }

        override fun onBackPressed() {
            this@ScheduleToolbarViewModel.view?.onBackPressed()
        }

        override fun onDownloadsSelected() {}

        override fun onSendRecordingSelected() {}
    }

    val elevateToolbar = MutableLiveData<Boolean>()

    private fun updateToolbar(
        page: PageNavigator2.Page,
        feature: Startup.Station.Feature?,
        feed: Startup.Station.Feed?
    ) {
        // Every page gets the feed title first. For example, on SCHEDULE_DETAIL with feed title
        // "A" and feature title "B", the title ends as "B".
        tbViewVM.setTitle(feed?.title)
        // The schedule detail page shows the feature title on a flat toolbar
        when (page) {
            PageNavigator2.Page.SCHEDULE_DETAIL -> {
                elevateToolbar.value = false
                tbViewVM.setTitle(feature?.title)
            }
            else -> elevateToolbar.value = true
        }
    }

    /**
     * Defaults to the PageRouter object; the stored reference lets onCleared remove this same
     * listener.
     */
    fun init(schedulePageIndexer: PageRouter = PageRouter) {
        tbViewVM.setView(toolbarVMCallback)
        tbViewVM.init(null)

        this@ScheduleToolbarViewModel.schedulePageIndexer = schedulePageIndexer.apply {
            addPageChangeListener(this@ScheduleToolbarViewModel)
        }

        view?.bindData(this@ScheduleToolbarViewModel)
    }

    override fun onCleared() {
        super.onCleared()
        schedulePageIndexer?.removePageChangeListener(this)
    }

    override fun onPageChanged(
        page: PageNavigator2.Page,
        feature: Startup.Station.Feature?,
        feed: Startup.Station.Feed?
    ) {
        updateToolbar(page = page, feature = feature, feed = feed)
    }
}
