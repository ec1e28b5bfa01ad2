/*
 * Backs the screen where the user picks a default station. init records the onboarding flag,
 * starts the wearable view model, and loads the selection definition from StationRepo before
 * binding to the view. A loading LiveData, which starts at false, lets the view observe progress,
 * and setLoading updates it. The navigation listener turns clicks into back presses and stores the
 * Releasable it is given. That Releasable is disposed once the view is cleared.
 */
package com.renvolia.templateapp.viewmodel.activity.defaultstationselection

import androidx.lifecycle.MutableLiveData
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

class DefaultStationSelectionActivityVM : BindableViewModel<DefaultStationSelectionActivityVM.DefaultStationSelectionView>() {
    private val wearableVMLazy: Lazy<WearableVM> = ParentViewModelLazy(this, WearableVM::class)

    val wearableVM: WearableVM
        get() = wearableVMLazy.value

    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    /**
     * Stays null until init fills it from StationRepo.
     */
    var userSelectDefaultStationDefinition: Startup.UserSelectDefaultStationDefinition? = null

    var onBoarding: Boolean = false

    /**
     * Begins at false, so observers see no loading until setLoading(true) is called.
     */
    var loading: MutableLiveData<Boolean> = MutableLiveData(false)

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
     * The definition is fetched before bindData, so the view binds to an object whose definition
     * has already been loaded.
     */
    fun init(onBoarding: Boolean) {
        this.onBoarding = onBoarding
        wearableVM.init(view)
        this.userSelectDefaultStationDefinition = StationRepo.getUserSelectDefaultStationDefinition()
        view?.bindData(this)
    }

    /**
     * The Releasable is nulled after dispose, so a second clear skips the dispose call.
     */
    override fun onViewCleared() {
        super.onViewCleared()
        disposable?.dispose()
        disposable = null
    }

    /**
     * This assigns LiveData.value, which Android only allows on the main thread; a background
     * caller would have to use postValue instead.
     */
    fun setLoading(value: Boolean) {
        loading.value = value
    }

    interface DefaultStationSelectionView : BindableViewModel.Binder2<DefaultStationSelectionActivityVM>, StationSelector {
        fun onBackPressed()
    }
}
