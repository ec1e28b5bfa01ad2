/*
 * Backs the notification category screen. init records the onboarding flag, starts the wearable
 * view model, loads the push notification configuration from StationRepo, and marks the screen as
 * shown in NotificationRepo. Then it binds to the view. Navigation clicks become back presses, and
 * onContinue asks the view for the next page. The Releasable passed to acquire is disposed when
 * the view is cleared, and the listener itself is dropped in onCleared.
 */
package com.renvolia.templateapp.viewmodel.activity.categories

import app.ui.NavigationClickListener
import app.viewmodel.BindableViewModel
import kotlin.Lazy
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.model.notification.NotificationRepo
import wearable.WearableVM
import app.station.StationSelector
import app.core.feeds.ParentViewModelLazy
import app.core.feeds.StationRepo
import app.resources6.Releasable

class CategoriesActivityVM : BindableViewModel<CategoriesActivityVM.CategoriesView>() {
    private val wearableVMLazy: Lazy<WearableVM> = ParentViewModelLazy(this, WearableVM::class)

    val wearableVM: WearableVM
        get() = wearableVMLazy.value

    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    /**
     * Stays null until init loads it from StationRepo.
     */
    var pushNotificationConfig: Startup.PushNotification? = null
    var onBoarding: Boolean = false

    /**
     * Holds the Releasable from the latest acquire call and is emptied in onViewCleared.
     */
    private var disposable: Releasable? = null

    var navigationClickListener: NavigationClickListener? =
        object : NavigationClickListener {
            // Kept so it can be released when the view is cleared.
            override fun acquire(disposer: Releasable) {
                disposable = disposer
            }

            override fun onNavigationClick() {
                view?.onBackPressed()
            }
        }

    fun init(onBoarding: Boolean) {
        this.onBoarding = onBoarding
        wearableVM.init(view)
        pushNotificationConfig = StationRepo.getPushNotificationConfig()

        // Runs on every init call, before the view is bound, so the shown flag is already set by
        // the time the screen appears.
        NotificationRepo.setHaveShownCategorySettingScreen()

        view?.bindData(this)
    }

    override fun onCleared() {
        super.onCleared()
        navigationClickListener = null
    }

    /**
     * Does nothing when no view is attached.
     */
    fun onContinue() {
        view?.showNextPage()
    }

    /**
     * Disposing before nulling means a repeated clear finds null and skips the dispose call.
     */
    override fun onViewCleared() {
        super.onViewCleared()
        disposable?.dispose()
        disposable = null
    }

    interface CategoriesView : BindableViewModel.Binder2<CategoriesActivityVM>, StationSelector {
        fun onBackPressed()
        fun showNextPage()
    }
}
