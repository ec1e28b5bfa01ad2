/*
 * Reports the search results page to the navigator and binds the view. The navigator is used only
 * for that and is not kept.
 */
package com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandsearchresult

import app.navigation.PageNavigator2
import app.viewmodel.BindableViewModel
import com.renvolia.templateapp.core.styles.Styles

/**
 * View model of the on-demand search results page.
 */
class WeldeLixResultFragmentVM : BindableViewModel<WeldeLixResultFragmentVM.WeldeLixResultView>() {

    interface WeldeLixResultView : BindableViewModel.Binder2<WeldeLixResultFragmentVM>

    lateinit var style: Styles.Style

    fun init(navigator: PageNavigator2?) {
        // A null navigator skips the notification, but the view is still bound.
        navigator?.setPageAndNotifyListeners(PageNavigator2.Page.ON_DEMAND_SEARCH)
        getView()?.bindData(this)
    }
}
