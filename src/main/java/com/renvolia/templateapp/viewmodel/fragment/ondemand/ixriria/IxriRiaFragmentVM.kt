package com.renvolia.templateapp.viewmodel.fragment.ondemand.ixriria

import app.navigation.PageNavigator2
import app.viewmodel.BindableViewModel
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.styles.Styles

/**
 * View model of the on-demand downloads page. Strings and style are set by its factory.
 */
class IxriRiaFragmentVM : BindableViewModel<IxriRiaFragmentVM.IxriRiaView>() {

    interface IxriRiaView : BindableViewModel.Binder2<IxriRiaFragmentVM>

    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    fun init(navigator: PageNavigator2?) {
        navigator?.setPageAndNotifyListeners(PageNavigator2.Page.ON_DEMAND_DOWNLOADS)
        getView()?.bindData(this)
    }
}
