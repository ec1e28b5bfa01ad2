package youtubetoolbar

import app.core.feeds.ParentViewModelLazy
import app.navigation.PageNavigator2
import app.navigation.PageRouterBackup
import app.viewmodel.BindableViewModel
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM

/**
 * The toolbar of the YouTube screens: the shared toolbar's back and cast events go to the view,
 * and the title follows the YouTube router's page (the feed's title, else the feature's).
 */
class YouTubeToolbarVM : BindableViewModel<YouTubeToolbarVM.YouTubeToolbarView>(),
    PageNavigator2.PageChangeListener {

    interface YouTubeToolbarView : BindableViewModel.Binder2<YouTubeToolbarVM> {
        override fun bindData(vm: YouTubeToolbarVM) {}
        fun initMediaRouter()
        fun onBackPressed()
    }

    val tbViewVM: ToolbarViewVM by ParentViewModelLazy(this, ToolbarViewVM::class)

    private val toolbarVMCallback: ToolbarViewVM.View2 = object : ToolbarViewVM.View2 {
        override fun initMediaRouter() {
            view?.initMediaRouter()
        }

        override fun onBackPressed() {
            view?.onBackPressed()
        }

        override fun onDownloadsSelected() {}

        override fun onSendRecordingSelected() {}
    }

    fun init() {
        tbViewVM.view = toolbarVMCallback
        tbViewVM.init(PageRouterBackup.currentFeed?.title ?: PageRouterBackup.currentFeature?.title)
        PageRouterBackup.addPageChangeListener(this)
        view?.bindData(this)
    }

    override fun onCleared() {
        super.onCleared()
        PageRouterBackup.removePageChangeListener(this)
    }

    override fun onPageChanged(page: PageNavigator2.Page, feature: Startup.Station.Feature?, feed: Startup.Station.Feed?) {
        tbViewVM.setTitle(feed?.title ?: feature?.title)
    }
}
