/*
 * Backs a hero slide that plays a video, exposing LiveData for a "now playing" line, the hero art
 * URL and whether the slide has a description. `init` stores the slide, sets the art URL, runs
 * `refresh` once with the repository's current state, then registers `heroStateObserver` so every
 * later state goes through `onHeroStateChanged` into `refresh`. `onCleared` removes that observer.
 * `refresh` picks the text source by state: the tracks feed, the schedule's current show or the
 * player's current service. `getNowPlayingMetadata` rebuilds banner content from the cached title
 * and artist, and `startVideoPlayback` hands the stored slide to the view.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.hero.home2Video

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import app.viewmodel.BindableViewModel
import base.ViewModelBase
import metadata.HeroMetaDataRepo
import metadata.HeroMetaDataState

import com.renvolia.framework.player.Player
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.core.tracks.TracksFeedRepo

import ui.banner.BannerContent

import app.core.feeds.StationRepo

import app.ui.binding.ItemAction

class HomeTwoVideoVM : ViewModelBase<HomeTwoVideoVM.HomeTwoVideoView>() {

    var slide: Startup.Station.Feature.HeroSlide? = null

    private var trackTitle: String? = null
    private var trackArtist: String? = null

    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    private var heroState = HeroMetaDataState.STATE_UNKNOWN

    val nowPlayingTxtVisible = MutableLiveData<Boolean>()
    val nowPlayingTitle = MutableLiveData<String?>()

    val heroArtUrl = MutableLiveData<String?>()
    val heroArtErrorUrl = MutableLiveData<String?>()

    val descriptionAvailable = MutableLiveData<Boolean>()

    private val heroStateObserver = Observer<HeroMetaDataState> { onHeroStateChanged(it) }

    private fun onHeroStateChanged(newState: HeroMetaDataState) {
        heroState = newState
        refresh(newState)
    }

    @Suppress("IfThenToElvis")
    private fun refresh(d: HeroMetaDataState) {
        // An unknown state returns before touching any LiveData, so the values from the last known
        // state stay as they are.
        if (d == HeroMetaDataState.STATE_UNKNOWN) return

        val show = ScheduleFeedRepo.currentShow
        val track = TracksFeedRepo.currentNowPlaying
        val service = Player.getCurrentService()

        val hasDescription = StationRepo.getHeroSlideDescription(d)
        // A null description is treated the same as an empty one, so the flag is false in both
        // cases.
        descriptionAvailable.value = hasDescription?.isNotEmpty() ?: false

        when (d) {
            HeroMetaDataState.STATE_ONE,
            HeroMetaDataState.STATE_TWO -> {
                nowPlayingTxtVisible.value = true

                trackTitle = track?.trackTitle
                trackArtist = track?.trackArtist
                // The template inserts both fields even when they are null, e.g. title "Song" with
                // a null artist renders "Song - null".
                nowPlayingTitle.value = "$trackTitle - $trackArtist"

            }
            HeroMetaDataState.STATE_THREE -> {
                nowPlayingTxtVisible.value = true

                trackTitle = show?.title
                // The artist is cleared so that `getNowPlayingMetadata` yields an empty subtitle
                // for show and service states.
                trackArtist = null
                nowPlayingTitle.value = trackTitle
            }
            HeroMetaDataState.STATE_FIVE,
            HeroMetaDataState.STATE_SIX -> {
                nowPlayingTxtVisible.value = true

                trackTitle = service?.title
                trackArtist = null
                nowPlayingTitle.value = trackTitle
            }
            else -> {
                // Any other known state hides the line and clears the cached title and artist.
                nowPlayingTxtVisible.value = false
                trackTitle = null
                trackArtist = null
                nowPlayingTitle.value = null
            }
        }
    }

    /**
     * A null title or artist becomes "" in the banner, and no fallback drawable is supplied.
     */
    override fun getNowPlayingMetadata() = BannerContent(
        imageUrl = heroArtUrl.value,
        errorImageUrl = heroArtErrorUrl.value,
        errorImageRes = null,
        title = trackTitle ?: "",
        subTitle = trackArtist ?: ""
    )

    fun init(slide: Startup.Station.Feature.HeroSlide) {
        this.slide = slide

        heroArtUrl.value = slide.url

        // Populates the LiveData from the current state right away instead of waiting for the
        // first change.
        refresh(HeroMetaDataRepo.getCurrentMetaDataState())

        HeroMetaDataRepo.startObservingHeroState(heroStateObserver)
    }

    override fun onCleared() {
        super.onCleared()

        // Unregisters the observer so the repository stops calling into this cleared instance.
        HeroMetaDataRepo.stopObservingHeroState(heroStateObserver)
    }

    fun startVideoPlayback() {
        // Does nothing until `init` has stored a slide or while no view is attached.
        slide?.let {
            view?.startVideoPlayback(it)
        }
    }

    interface HomeTwoVideoView : BindableViewModel.Binder2<HomeTwoVideoVM> {
        override fun bindData(vm: HomeTwoVideoVM) {}
        fun onOptionSelected(option: ItemAction)
        fun startVideoPlayback(slide: Startup.Station.Feature.HeroSlide)
    }

}
