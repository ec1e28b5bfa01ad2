package app.toolbar

import app.core.feeds.ParentViewModelLazy
import app.navigation.PageNavigator2
import app.viewmodel.BindableViewModel
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM

/**
 * The toolbar of the screens under one page router: the shared toolbar's back and cast events go
 * to the view, and the title follows the router's page (the feed's title, else the feature's).
 */
abstract class PageToolbarVM<V : PageToolbarVM.ToolbarView>(private val router: PageNavigator2) :
    BindableViewModel<V>(), PageNavigator2.PageChangeListener {

    interface ToolbarView {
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
        tbViewVM.init(router.currentFeed?.title ?: router.currentFeature?.title)
        router.addPageChangeListener(this)
        bindView()
    }

    /** Hands this view model to the view's bindData. */
    protected abstract fun bindView()

    override fun onCleared() {
        super.onCleared()
        router.removePageChangeListener(this)
    }

    override fun onPageChanged(page: PageNavigator2.Page, feature: Startup.Station.Feature?, feed: Startup.Station.Feed?) {
        tbViewVM.setTitle(feed?.title ?: feature?.title)
    }
}
