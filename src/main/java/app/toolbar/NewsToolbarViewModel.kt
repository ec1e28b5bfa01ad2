package app.toolbar

import app.core.feeds.ParentViewModelLazy
import app.navigation.NewsPageRouter
import app.navigation.PageNavigator2
import app.viewmodel.BindableViewModel
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM

/**
 * The toolbar of the news screens: the shared toolbar's back and cast events go to the view, and
 * the title follows the news router's page (the feed's title, else the feature's).
 */
class NewsToolbarViewModel : BindableViewModel<NewsToolbarViewModel.NewsToolbarView>(),
    PageNavigator2.PageChangeListener {

    interface NewsToolbarView : BindableViewModel.Binder2<NewsToolbarViewModel> {
        override fun bindData(vm: NewsToolbarViewModel) {}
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
        tbViewVM.init(NewsPageRouter.currentFeed?.title ?: NewsPageRouter.currentFeature?.title)
        NewsPageRouter.addPageChangeListener(this)
        view?.bindData(this)
    }

    override fun onCleared() {
        super.onCleared()
        NewsPageRouter.removePageChangeListener(this)
    }

    override fun onPageChanged(page: PageNavigator2.Page, feature: Startup.Station.Feature?, feed: Startup.Station.Feed?) {
        tbViewVM.setTitle(feed?.title ?: feature?.title)
    }
}
