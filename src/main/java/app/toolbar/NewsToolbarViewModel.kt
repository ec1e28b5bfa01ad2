package app.toolbar

import app.navigation.NewsPageRouter
import app.viewmodel.BindableViewModel

/**
 * The toolbar of the news screens; its title follows the news router's page.
 */
class NewsToolbarViewModel : PageToolbarVM<NewsToolbarViewModel.NewsToolbarView>(NewsPageRouter) {

    interface NewsToolbarView : PageToolbarVM.ToolbarView, BindableViewModel.Binder2<NewsToolbarViewModel> {
        override fun bindData(vm: NewsToolbarViewModel) {}
    }

    override fun bindView() {
        view?.bindData(this)
    }
}
