/*
 * Holds the alarm settings screen state and its two helper view models, the toolbar and the
 * wearable. Both are reached through Lazy delegates, so each is resolved on its first read. init
 * sets up the toolbar, then the wearable, then binds this object to the view. Toolbar actions
 * return through toolbarVMCallback to the view. strings and style are lateinit and must be
 * assigned before they are read.
 */
package com.renvolia.templateapp.viewmodel.activity.alarmsettings

import app.viewmodel.BindableViewModel
import kotlin.Lazy
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.styles.Styles
import wearable.WearableVM
import app.station.StationSelector
import app.core.feeds.ParentViewModelLazy
import alarmsettings.AlarmSettingsToolbarVM

class AlarmSettingsActivityVM : BindableViewModel<AlarmSettingsActivityVM.AlarmSettingsView>() {
    private val alarmSettingsToolbarLazy: Lazy<AlarmSettingsToolbarVM> =
        ParentViewModelLazy(this, AlarmSettingsToolbarVM::class)
    private val wearableVMLazy: Lazy<WearableVM> = ParentViewModelLazy(this, WearableVM::class)

    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    val alarmSettingsToolbarVM: AlarmSettingsToolbarVM
        get() = alarmSettingsToolbarLazy.value

    val wearableVM: WearableVM
        get() = wearableVMLazy.value

    // Forwards toolbar actions to the bound view.
    var toolbarVMCallback: AlarmSettingsToolbarVM.ToolbarCallback? =
        object : AlarmSettingsToolbarVM.ToolbarCallback {

            // Every call here goes through view?, so an action that arrives while no view is
            // attached does nothing.
            override fun initMediaRouter() {
                view?.initMediaRouter()
            }

            override fun onBackPressed() {
                view?.onBackPressed()
            }
        }

    /**
     * The callback is handed to the toolbar before its init call, so it is already set when the
     * toolbar initializes.
     */
    private fun initToolbar() {
        alarmSettingsToolbarVM.setView(toolbarVMCallback)
        alarmSettingsToolbarVM.init()
    }

    /**
     * bindData runs last, so the view receives a toolbar and a wearable that are already
     * initialized; if view is null, the wearable gets null and no binding happens.
     */
    fun init() {
        initToolbar()
        wearableVM.init(view)
        view?.bindData(this)
    }

    interface AlarmSettingsView : BindableViewModel.Binder2<AlarmSettingsActivityVM>, StationSelector {
        fun initMediaRouter()
        fun onBackPressed()
    }
}
