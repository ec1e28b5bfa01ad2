package youtubetoolbar

import app.navigation.PageRouterBackup
import app.toolbar.PageToolbarVM
import app.viewmodel.BindableViewModel

/**
 * The toolbar of the YouTube screens; its title follows the YouTube router's page.
 */
class YouTubeToolbarVM : PageToolbarVM<YouTubeToolbarVM.YouTubeToolbarView>(PageRouterBackup) {

    interface YouTubeToolbarView : PageToolbarVM.ToolbarView, BindableViewModel.Binder2<YouTubeToolbarVM> {
        override fun bindData(vm: YouTubeToolbarVM) {}
    }

    override fun bindView() {
        view?.bindData(this)
    }
}
