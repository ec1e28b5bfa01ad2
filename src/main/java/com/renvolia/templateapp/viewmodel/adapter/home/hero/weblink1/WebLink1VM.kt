/*
 * Backs a web-link hero slide by turning hero metadata state into LiveData values for binding.
 * init stores the slide, refreshes once with the repository's current state, then registers
 * heroStateObserver, which saves each new state and runs refresh again. refresh does nothing for
 * STATE_UNKNOWN; otherwise it sets the background URL, the station's theme image and the
 * description flag. onCleared removes the same observer instance, and openWebLink sends a
 * MORE_INFO action to the bound view.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.hero.weblink1

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.ui.binding.ItemAction
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import app.core.feeds.StationRepo
import app.ui.hero.HeroCallback
import metadata.HeroMetaDataRepo
import metadata.HeroMetaDataState
import resources.HeroThemeResource
import app.viewmodel.BindableViewModel

class WebLink1VM : BindableViewModel<WebLink1VM.WebLink1View>() {

    // Languages

    lateinit var strings: Languages.Language.Strings

    // Data

    var slide: Startup.Station.Feature.HeroSlide? = null

    /**
     * Holds the last state delivered by the observer and stays STATE_UNKNOWN until a change
     * arrives.
     */
    private var heroState = HeroMetaDataState.STATE_UNKNOWN

    /**
     * Set only when a current station id exists; otherwise it keeps its earlier value, which
     * starts as null.
     */
    var defaultHeroImageRes: Int? = null
    val heroBackgroundUrl = MutableLiveData<String?>()
    val descriptionAvailable = MutableLiveData<Boolean>()

    private val heroStateObserver = Observer<HeroMetaDataState> {
        onHeroStateChanged(it)
    }

    private fun onHeroStateChanged(newState: HeroMetaDataState) {
        heroState = newState
        refresh(heroState)
    }

    private fun refresh(newState: HeroMetaDataState) {
        // An unknown state leaves the URL, image and description flag as they were, so before
        // metadata loads they stay unset.
        if (newState == HeroMetaDataState.STATE_UNKNOWN) return

        heroBackgroundUrl.value = slide?.url

        val stationId = StationRepo.getCurrentStation()?.stationId
        if (stationId != null) {
            defaultHeroImageRes = HeroThemeResource(stationId, Startup.HeroType.WEBLINK_THEME_1).resourceId
        }

        val description = StationRepo.getHeroSlideDescription(newState)
        // True only for a non-null, non-empty description, so both null and "" give false.
        descriptionAvailable.value = !description.isNullOrEmpty()
    }

    // Callbacks from view

    fun handleMoreInfo(callback: HeroCallback) {
        val linkUrl = slide?.linkUrl
        // With no link URL the callback is never called; the title passed with the link may still
        // be null.
        linkUrl?.let {
            callback.openWebLink(it, slide?.title)
        }
    }

    // Interface

    interface WebLink1View : BindableViewModel.Binder2<WebLink1VM> {

        // Optional typed binding; does nothing unless the view overrides it
        override fun bindData(vm: WebLink1VM) {}

        fun onOptionSelected(optionSelected: ItemAction)
    }

    // Init

    fun init(slide: Startup.Station.Feature.HeroSlide) {
        this.slide = slide
        // Refreshing before observing shows the current state at once instead of waiting for the
        // next change.
        refresh(HeroMetaDataRepo.getCurrentMetaDataState())
        HeroMetaDataRepo.startObservingHeroState(heroStateObserver)
    }

    override fun onCleared() {
        super.onCleared()
        // Removal works because the field holds the same observer instance that init registered.
        HeroMetaDataRepo.stopObservingHeroState(heroStateObserver)
    }

    // Actions

    fun openWebLink() {
        view?.onOptionSelected(ItemAction.MORE_INFO)
    }

}
