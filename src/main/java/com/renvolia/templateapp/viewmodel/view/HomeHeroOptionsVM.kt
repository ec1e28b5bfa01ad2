/*
 * Builds the action buttons for the home hero area from the station's contact details, the current
 * now-playing track and the hero metadata state, and tracks whether that track is a favourite.
 * init stores the slide and, when the station has a favourites feature, registers an observer that
 * re-reads the favourite flag whenever favourites change. refresh runs after init because it reads
 * slide and hasFavourites; it sets track and isFavourite, then publishes a HeroOptions value. A
 * LIKE selection toggles the favourite here, and every other action is passed to the bound view.
 */
package com.renvolia.templateapp.viewmodel.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.ui.binding.HeroOptionListener
import app.ui.binding.HeroOptions
import app.ui.binding.ItemAction
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.core.tracks.TrackType
import com.renvolia.templateapp.core.tracks.TracksFeedRepo
import app.di.HeroIconColor
import app.di.PrimaryColor
import app.favourites2.FavouriteTrack
import app.favourites2.FavouritesManager
import app.home3.HomeHeroSlides
import app.lifecycle3.ActivityLifecycleTracker
import metadata.HeroMetaDataRepo
import metadata.HeroMetaDataState
import app.core.feeds.StationRepo
import app.viewmodel.BindableViewModel

class HomeHeroOptionsVM : BindableViewModel<HomeHeroOptionsVM.HomeHeroOptionsView>(), HeroOptionListener {

    lateinit var primaryColor: PrimaryColor
    lateinit var heroIconColor: HeroIconColor
    var slide: Startup.Station.Feature.HeroSlide? = null
    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style
    var track: TrackType? = null
    val heroOptions = MutableLiveData<HeroOptions>()

    /**
     * Set only in init; it decides both whether the favourites observer is registered and whether
     * refresh can offer LIKE.
     */
    private var hasFavourites = false

    val isFavourite = MutableLiveData<Boolean>()

    /**
     * Ignores the emitted list and asks FavouritesManager about the current track instead, so it
     * does nothing until refresh has set track.
     */
    val favouriteTracksObserver = Observer<List<FavouriteTrack>> {
        track?.let { currentTrack ->
            isFavourite.value = FavouritesManager.isTrackFavourited(currentTrack)
        }
    }

    fun init(slide: Startup.Station.Feature.HeroSlide) {
        this.slide = slide

        hasFavourites = StationRepo.getCurrentStationFeaturesByType(Startup.FeatureType.FAVOURITES).isNotEmpty()

        if (hasFavourites) FavouritesManager.startObservingFavouriteTracks(favouriteTracksObserver)
    }

    override fun onCleared() {
        super.onCleared()
        FavouritesManager.stopObservingFavouriteTracks(favouriteTracksObserver)
    }

    /**
     * LIKE does nothing when there is no current activity or no track.
     */
    override fun onOptionSelected(type: ItemAction, slide: Startup.Station.Feature.HeroSlide?) {
        if (type == ItemAction.LIKE) { // this doesn't need to be passed up for processing
            ActivityLifecycleTracker.currentActivity?.let { act ->
                track?.let { track ->
                    FavouritesManager.toggleFavouriteTrack(act, track) { success ->
                        if (!success) {
                            // A failed toggle inverts the flag; if isFavourite was never set, it
                            // stays null.
                            isFavourite.value = isFavourite.value?.not()
                        }
                    }
                }
            }
        } else
            view?.onOptionSelected(type, slide)
    }

    /**
     * When nothing is playing, track becomes null but isFavourite keeps its previous value.
     */
    fun refresh(metaDataState: HeroMetaDataState) {
        // refresh the favourite state for the current now playing
        val nowPlaying = TracksFeedRepo.currentNowPlaying?.also {
            isFavourite.value = FavouritesManager.isTrackFavourited(it)
        }

        track = nowPlaying

        val isAdActionsSupported = HomeHeroSlides.isAdActionsSupported(slide, nowPlaying)

        // A station-wide contact enables the action for any track; otherwise it needs ad actions
        // and a matching link on the track. For example, with no station email, ad actions
        // supported and an EMAIL link, emailUs is true.
        val emailUs = if (StationRepo.currentStationEmail.isNullOrEmpty().not()) true else isAdActionsSupported && track?.links?.any { it.type == TrackType.LinkType.EMAIL } ?: false
        val callUs = if (StationRepo.currentStationTelephone.isNullOrEmpty().not()) true else isAdActionsSupported && track?.links?.any { it.type == TrackType.LinkType.TEL } ?: false
        val textUs = if (StationRepo.currentStationSMSNumber.isNullOrEmpty().not()) true else isAdActionsSupported && track?.links?.any { it.type == TrackType.LinkType.SMS } ?: false
        // Unlike the contact actions, the website option comes only from the track's links.
        val openWebsite = isAdActionsSupported && track?.links?.any { it.type == TrackType.LinkType.WEB } ?: false
        val recordAudio = StationRepo.currentStationRecordAudioEmails.isNullOrEmpty().not()

        val isTrackNowPlaying = HeroMetaDataRepo.trackNowPlaying(metaDataState)
        val isShowOn = HeroMetaDataRepo.isShowOn(metaDataState)
        val isPodcastSelected = HeroMetaDataRepo.isPodcastSelected(metaDataState)

        val showLike = hasFavourites && isTrackNowPlaying && !isAdActionsSupported
        val showWhatsApp = StationRepo.currentStationWhatsApp.isNullOrEmpty().not()

        // The order of the adds below sets the button order and decides which options overflow
        // into the more list.
        val actionOptions = ArrayList<ItemAction>()
        val actionMoreOptions = ArrayList<ItemAction>()

        if (!isAdActionsSupported) actionOptions.add(ItemAction.SHARE)
        if (showLike) actionOptions.add(ItemAction.LIKE)
        if (recordAudio) actionOptions.add(ItemAction.RECORD_MESSAGE)
        if (openWebsite) actionOptions.add(ItemAction.OPEN_WEBSITE)
        if (callUs) actionOptions.add(ItemAction.CALL_US)
        if (emailUs) actionOptions.add(ItemAction.EMAIL_US)
        if (textUs) actionOptions.add(ItemAction.TEXT_US)
        if (showWhatsApp) actionOptions.add(ItemAction.WHATS_APP)

        // options after the first three are also offered through the "more" option
        if (actionOptions.size > 3) {
            // addAll copies the sublist, so later changes to actionOptions don't reach
            // actionMoreOptions. It is taken before MORE is added, so MORE does not list itself.
            actionMoreOptions.addAll(actionOptions.subList(3, actionOptions.size))
            // With SHARE, LIKE, CALL_US and EMAIL_US added, actionOptions ends as those four plus
            // MORE, and actionMoreOptions holds only EMAIL_US.
            actionOptions.add(ItemAction.MORE)
        }

        // This is added after the overflow split, so MORE_INFO is never counted among the first
        // three and never listed under MORE.
        if (isShowOn || isPodcastSelected) actionOptions.add(ItemAction.MORE_INFO)

        // setValue must run on the main thread, so refresh has to be called there.
        heroOptions.value = HeroOptions(actionOptions, actionMoreOptions)
    }


    interface HomeHeroOptionsView : BindableViewModel.Binder2<HomeHeroOptionsVM> {
        override fun bindData(vm: HomeHeroOptionsVM) {}
        fun onOptionSelected(type: ItemAction, slide: Startup.Station.Feature.HeroSlide?)
    }

    companion object

}
