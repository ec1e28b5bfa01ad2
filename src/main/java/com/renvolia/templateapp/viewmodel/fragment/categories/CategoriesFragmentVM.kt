/*
 * Backs a categories screen. init copies the push notification config from StationRepo and the
 * category topic list from NotificationRepo into public fields, then passes itself to the bound
 * view, if there is one, through bindData. The selection callback keeps the Releasable given to
 * acquire, so that onViewCleared can dispose of it and drop the reference.
 */
package com.renvolia.templateapp.viewmodel.fragment.categories

import androidx.lifecycle.ViewModel
import app.core.feeds.StationRepo
import app.resources6.Releasable
import app.ui.binding.CategorySelectionListener
import app.viewmodel.BindableViewModel
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.model.notification.NotificationRepo

class CategoriesFragmentVM : BindableViewModel<CategoriesFragmentVM.CategoriesView>() {

    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    private var disposable: Releasable? = null
    var pushNotificationConfig: Startup.PushNotification? = null
    var notificationCategoryTopics: List<NotificationRepo.NotificationTopic>? =
        null

    var callback =
        object :
            CategorySelectionListener {
            // Only the latest disposer is held, because each call overwrites the field.
            override fun acquire(disposer: Releasable) {
                disposable = disposer
            }

            override fun onCategorySelected(
                notificationTopic: NotificationRepo.NotificationTopic
            ) {

            }

        }

    interface CategoriesView :
        BindableViewModel.Binder2<CategoriesFragmentVM> {
    }

    fun init(showOnboarding: Boolean) {
        pushNotificationConfig =
            StationRepo.pushNotificationConfig
        notificationCategoryTopics =
            NotificationRepo.getNotificationCategoryTopics()

        view?.bindData(this)
    }

    /**
     * The disposer is released after the base cleanup, and the field is then nulled, so a repeated
     * call finds nothing left to dispose.
     */
    override fun onViewCleared() {
        super.onViewCleared()

        disposable?.dispose()
        disposable = null
    }

}
