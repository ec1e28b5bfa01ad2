/*
 * Drives one hero slide of the second default theme together with a HomeHeroOptionsVM obtained
 * through ParentViewModelLazy. init makes this VM the options VM's view, initialises it with the
 * slide, runs refresh once with the repository's current state and then subscribes to later
 * changes. Each refresh re-reads the background URL and the station theme image, hands the state
 * to the options VM and republishes descriptionAvailable. Option picks come back from the options
 * VM through onOptionSelected and reach the bound view without the slide. onCleared ends the
 * subscription.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.hero.default2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import app.core.feeds.ParentViewModelLazy
import app.core.feeds.StationRepo
import resources.HeroThemeResource
import app.ui.binding.ItemAction
import app.viewmodel.BindableViewModel

import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.viewmodel.view.HomeHeroOptionsVM

import metadata.HeroMetaDataRepo
import metadata.HeroMetaDataState

class Default2VM: BindableViewModel<Default2VM.Default2View>(),
    HomeHeroOptionsVM.HomeHeroOptionsView {

    // region Binder setup

    interface Default2View : BindableViewModel.Binder2<Default2VM> {
        override fun bindData(vm: Default2VM) {
        }

        fun onOptionSelected(action: ItemAction)
    }

    /**
     * heroSlide must be set before refresh, which reads its url. The immediate refresh gives
     * descriptionAvailable a value before any state change arrives.
     */
    fun init(slide: Startup.Station.Feature.HeroSlide) {
        this.heroSlide = slide

        this.heroOptionsVM.setView(this)
        this.heroOptionsVM.init(slide)

        refresh(heroMetaDataState = HeroMetaDataRepo.getCurrentMetaDataState())

        HeroMetaDataRepo.startObservingHeroState(heroStateObserver)
    }

    override fun onCleared() {
        super.onCleared()
        HeroMetaDataRepo.stopObservingHeroState(heroStateObserver)
    }

    /**
     * Only the action reaches Default2View, and the slide argument is dropped.
     */
    override fun onOptionSelected(type: ItemAction, slide: Startup.Station.Feature.HeroSlide?) {
        view?.onOptionSelected(action = type)
    }

    // endregion

    private val heroOptionsVMProvider: Lazy<HomeHeroOptionsVM> = ParentViewModelLazy(this, HomeHeroOptionsVM::class)

    val heroOptionsVM: HomeHeroOptionsVM
        get() = heroOptionsVMProvider.value

    private var heroSlide: Startup.Station.Feature.HeroSlide? = null
    var heroBackgroundUrl: String? = null

    var defaultHeroImageRes: Int? = null

    /**
     * Last state from the observer. It stays STATE_UNKNOWN until the first change arrives.
     */
    private var heroState: HeroMetaDataState = HeroMetaDataState.STATE_UNKNOWN
    
    val descriptionAvailable = MutableLiveData<Boolean>()

    private val heroStateObserver = Observer<HeroMetaDataState> { heroState ->
        onHeroStateChanged(heroState = heroState)
    }

    private fun onHeroStateChanged(heroState: HeroMetaDataState) {
        this.heroState = heroState

        refresh(heroMetaDataState = heroState)
    }

    private fun refresh(heroMetaDataState: HeroMetaDataState) {
        this.heroBackgroundUrl = heroSlide?.url

        // Null when there is no current station or it has no stationId. In that case
        // defaultHeroImageRes keeps its earlier value.
        val themeResource = StationRepo.getCurrentStation()?.stationId?.let { newStationId ->
            HeroThemeResource(stationId = newStationId, heroThemeType = Startup.HeroType.DEFAULT_THEME_2)
        }

        // Without a current station the previous image stays in place
        themeResource?.let { this.defaultHeroImageRes = it.resourceId }

        heroOptionsVM.refresh(heroMetaDataState)

        descriptionAvailable.value = StationRepo.getHeroSlideDescription(heroMetaDataState).let { slideDescription ->
            !slideDescription.isNullOrEmpty()
        }
    }
}
