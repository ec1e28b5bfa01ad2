/*
 * Holds one other-app entry for a list row and passes a tap on it back to the bound view. The
 * owner calls init with the app first, and until then select does nothing because app is null.
 */
package com.renvolia.templateapp.viewmodel.adapter.otherapps

import androidx.lifecycle.LifecycleOwner

import app.viewmodel.BindableViewModel

import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles

class OtherAppVM : BindableViewModel<OtherAppVM.OtherAppView>() {



    /**
     * strings and style are lateinit, so reading either before it is assigned throws.
     */
    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style
    var app: Startup.Station.App? = null



    fun init(app: Startup.Station.App) {
        this.app = app
    }

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * Tell the view to select the app
     */
    fun select() {
        app?.also { view?.onAppSelected(it) }
    }



    interface OtherAppView : BindableViewModel.Binder2<OtherAppVM> {
        /**
         * Bind app data
         */
        override fun bindData(vm: OtherAppVM) {}


        /**
         * Callback for when app is selected
         *
         * @param app : Startup.Station.App
         */
        fun onAppSelected(app: Startup.Station.App)
    }


}
