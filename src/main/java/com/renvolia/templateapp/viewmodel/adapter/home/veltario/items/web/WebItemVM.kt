/*
 * Backs one web link item. init stores the layout theme, link and feature, and subscribes to the
 * login state from LoginFacade. Each login change asks the feature whether the item must be locked
 * and publishes the answer in contentLocked. Selecting the item hands the stored link to the bound
 * view.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.web

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import app.viewmodel.BindableViewModel
import app.login.LoginFacade

import app.di.PrimaryColor

import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles

class WebItemVM : BindableViewModel<WebItemVM.WebItemView>() {

    // region Binder setup

    interface WebItemView : BindableViewModel.Binder2<WebItemVM> {
        override fun bindData(vm: WebItemVM) {}
        fun onItemSelected(link: Startup.Station.Link)
    }

    /**
     * Call this on the main thread, as observeForever requires.
     */
    fun init(theme: Startup.LayoutType, link: Startup.Station.Link, feature: Startup.Station.Feature) {
        this.style = style
        this.strings = strings

        this.theme = theme
        this.link = link
        this.feature = feature
        // Not tied to a lifecycle, so the source is kept to remove the observer in onCleared.
        loginStateSource = LoginFacade.loggedInObs.apply { observeForever(loginStateObserver) }
    }

    // endregion

    lateinit var primaryColor: PrimaryColor
    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    var theme: Startup.LayoutType? = null
    var link: Startup.Station.Link? = null
    private var feature: Startup.Station.Feature? = null

    private var loginStateSource: MutableLiveData<Boolean>? = null
    private val loginStateObserver = Observer<Boolean> { applyLoginState(it) }

    /**
     * With no feature, locked is null, so contentLocked is written back with its own value and
     * stays unchanged.
     */
    private fun applyLoginState(isLoggedIn: Boolean) {
        val locked = feature?.shouldLockForLoginState(isLoggedIn)
        contentLocked.value = locked ?: contentLocked.value
    }

    override fun onCleared() {
        super.onCleared()
        loginStateSource?.removeObserver(loginStateObserver)
    }

    /**
     * Holds no value until the login source delivers a state while a feature is set.
     */
    var contentLocked: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Does nothing before init sets link or when no view is bound.
     */
    fun onItemSelected() {
        link?.let { selectedLink ->
            view?.onItemSelected(selectedLink)
        }
    }
}
