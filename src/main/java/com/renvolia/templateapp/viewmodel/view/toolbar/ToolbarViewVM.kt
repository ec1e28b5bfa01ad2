/*
 * View model for a toolbar that holds the title and a downloads-button flag as LiveData. It also
 * drives a media router and a live indicator, both resolved through ParentViewModelLazy. The bound
 * View2 receives the back, downloads, switch-to-live and send-recording actions. The caller must
 * set player before init, because init passes it to the media router. The navigation listener's
 * Releasable is disposed when the view is cleared.
 */
package com.renvolia.templateapp.viewmodel.view.toolbar

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cast2.MediaRouterViewModel
import app.core.feeds.ParentViewModelLazy
import app.core.feeds.StationRepo
import app.login.LoginFacade
import app.ui.NavigationClickListener
import app.viewmodel.BindableViewModel
import app.di.PrimaryColor
import app.resources6.Releasable
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.viewmodel.view.LiveIndicatorVM
import media.playback.PlayerController2

class ToolbarViewVM : BindableViewModel<ToolbarViewVM.View2>() {

    /**
     * onSwitchToLiveSelected and bindData have empty defaults, so implementers must supply only
     * the other four callbacks.
     */
    interface View2 : BindableViewModel.Binder2<ToolbarViewVM> {
        fun onBackPressed()
        fun initMediaRouter()
        fun onDownloadsSelected()
        fun onSwitchToLiveSelected() {}
        fun onSendRecordingSelected()
        override fun bindData(vm: ToolbarViewVM) {}

    }

    /**
     * Releasable received through navigationClickListener.acquire, disposed in onViewCleared.
     */
    private var disposable: Releasable? = null

    /**
     * Must be assigned before init, or reading this lateinit property there throws.
     */
    lateinit var player: PlayerController2

    lateinit var style: Styles.Style
    lateinit var strings: Languages.Language.Strings
    lateinit var primaryColor: PrimaryColor

    var title: MutableLiveData<String> = MutableLiveData()

    val showDownloadsActionButton: MutableLiveData<Boolean> = MutableLiveData()

    val mediaRouterViewModel: MediaRouterViewModel by ParentViewModelLazy(this, MediaRouterViewModel::class)
    val liveIndicatorViewModel: LiveIndicatorVM by ParentViewModelLazy(this, LiveIndicatorVM::class)

    /**
     * Routes a navigation click to the view's onBackPressed. It does nothing when no view is
     * bound.
     */
    var navigationClickListener: NavigationClickListener? = object : NavigationClickListener {
        override fun acquire(disposer: Releasable) {
            disposable = disposer
        }

        override fun onNavigationClick() {
            view?.onBackPressed()
        }
    }

    /**
     * Sets the title first, then the media router and the live indicator. bindData is called last,
     * so the view sees the fully set up state.
     */
    fun init(title: String? = null) {
        this.title.value = title
        setupMediaRouter(player)
        setupLiveIndicator()
        view?.bindData(this)
    }

    /**
     * The live indicator's switch-to-live callback is passed on to this view's
     * onSwitchToLiveSelected.
     */
    private fun setupLiveIndicator() {
        liveIndicatorViewModel.init()
        liveIndicatorViewModel.setView(object : LiveIndicatorVM.LiveIndicatorView {
            override fun switchToLiveSelected() {
                view?.onSwitchToLiveSelected()
            }

        })
    }

    private fun setupMediaRouter(controller: PlayerController2) {
        mediaRouterViewModel.init(controller)
        view?.initMediaRouter()
    }

    /**
     * Drops the listener reference when the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        navigationClickListener = null
    }

    /**
     * The login flow starts only when the user is logged out and the download options are locked.
     * In every other case the view handles the downloads action.
     */
    fun onDownloadsActionButtonClicked() {
        // If the user is not logged in and downloads are locked then prompt a login
        if (!LoginFacade.isLoggedIn() && StationRepo.dowloadOptionsLocked()) {
            LoginFacade.startLoginProcess(false)
        } else {
            view?.onDownloadsSelected()
        }
    }

    fun onSendRecordingActionButtonClicked() {
        view?.onSendRecordingSelected()
    }

    /**
     * Clears the live indicator's view as well. It then disposes the held Releasable once and sets
     * the field to null.
     */
    override fun onViewCleared() {
        super.onViewCleared()
        liveIndicatorViewModel.onViewCleared()
        disposable?.dispose()
        disposable = null
    }

    fun showDownloadsActionButton(showDownloads: Boolean) {
        showDownloadsActionButton.value = showDownloads
    }

    fun setTitle(text: String?) {
        title.value = text
    }
}
