/*
 * Drives one hero slide of the first default theme. init records the slide and its background URL,
 * picks the theme image for the current station, and subscribes to hero metadata state. Each state
 * change recomputes whether the slide has a description and publishes the result through
 * descriptionAvailable. The MORE action goes to the bound view together with the slide, and the
 * subscription lasts until onCleared removes the same observer.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.hero.default1

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import app.di.HeroIconColor
import app.core.feeds.StationRepo
import resources.HeroThemeResource
import app.ui.binding.ItemAction
import app.viewmodel.BindableViewModel

import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup

import metadata.HeroMetaDataRepo
import metadata.HeroMetaDataState

class Default1VM(heroIconColor: HeroIconColor) : BindableViewModel<Default1VM.Default1View>() {

    // region Binder setup

    interface Default1View : BindableViewModel.Binder2<Default1VM> {
        override fun bindData(vm: Default1VM) {}

        fun onOptionSelected(action: ItemAction, slide: Startup.Station.Feature.HeroSlide?)
    }

    /**
     * heroSlide is set here so onMoreOptionSelected can pass it on. descriptionAvailable is not
     * computed in init and stays unset until the observer first delivers a state.
     */
    fun init(slide: Startup.Station.Feature.HeroSlide) {
        this.heroSlide = slide
        this.heroBackgroundUrl = slide.url

        val themeResource = StationRepo.getCurrentStation()?.stationId?.let { newStationId ->
            HeroThemeResource(stationId = newStationId, heroThemeType = Startup.HeroType.DEFAULT_THEME_1)
        }

        // Without a current station the previous image stays in place
        themeResource?.let { this.defaultHeroImageRes = it.resourceId }

        HeroMetaDataRepo.startObservingHeroState(heroStateObserver)
    }

    // endregion

    private var heroSlide: Startup.Station.Feature.HeroSlide? = null
    var heroBackgroundUrl: String? = null

    var defaultHeroImageRes: Int? = null

    lateinit var strings: Languages.Language.Strings

    var heroIconColor: HeroIconColor = heroIconColor

    val descriptionAvailable = MutableLiveData<Boolean>()

    /**
     * Held in a field so onCleared can pass the identical instance to stopObservingHeroState.
     */
    private val heroStateObserver = Observer<HeroMetaDataState> { heroState ->
        refresh(state = heroState)
    }

    private fun refresh(state: HeroMetaDataState) {
        // Null and empty descriptions both give false, and any other text gives true. Setting
        // value must happen on the main thread.
        descriptionAvailable.value = StationRepo.getHeroSlideDescription(state).let { slideDescription ->
            !slideDescription.isNullOrEmpty()
        }
    }

    override fun onCleared() {
        super.onCleared()
        HeroMetaDataRepo.stopObservingHeroState(heroStateObserver)
    }

    fun onMoreOptionSelected() {
        // With no bound view the call is dropped, and before init the slide passed is null.
        view?.onOptionSelected(action = ItemAction.MORE, slide = heroSlide)
    }

}
