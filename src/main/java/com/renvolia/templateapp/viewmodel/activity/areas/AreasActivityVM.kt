/*
 * Backs the area selection screen. init records the onboarding flag, starts the wearable view
 * model, and loads the area configuration from StationRepo before binding to the view. The
 * navigation listener turns navigation clicks into back presses. It also keeps the Releasable
 * passed to acquire. onViewCleared disposes that Releasable, and onCleared drops the listener.
 */
package com.renvolia.templateapp.viewmodel.activity.areas

import app.ui.NavigationClickListener
import app.viewmodel.BindableViewModel
import kotlin.Lazy
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import wearable.WearableVM
import app.station.StationSelector
import app.core.feeds.ParentViewModelLazy
import app.core.feeds.StationRepo
import app.resources6.Releasable

class AreasActivityVM : BindableViewModel<AreasActivityVM.AreasView>() {
    private val wearableVMLazy: Lazy<WearableVM> = ParentViewModelLazy(this, WearableVM::class)

    val wearableVM: WearableVM
        get() = wearableVMLazy.value

    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    /**
     * Stays null until init copies the configuration from StationRepo.
     */
    var areaConfig: Startup.AreaConfig? = null
    var onBoarding: Boolean = false

    /**
     * Holds only the Releasable from the latest acquire call, and each new call overwrites it.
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

    /**
     * Both fields are filled before bindData, so the bound view reads the onboarding flag and the
     * area configuration as already set.
     */
    fun init(onBoarding: Boolean) {
        this.onBoarding = onBoarding
        wearableVM.init(view)
        areaConfig = StationRepo.getAreaConfig()
        view?.bindData(this)
    }

    override fun onCleared() {
        super.onCleared()
        navigationClickListener = null
    }

    /**
     * The field is cleared after dispose, so a later view clear finds null and skips the dispose
     * call.
     */
    override fun onViewCleared() {
        super.onViewCleared()
        disposable?.dispose()
        disposable = null
    }

    interface AreasView : BindableViewModel.Binder2<AreasActivityVM>, StationSelector {
        fun onBackPressed()
    }
}
