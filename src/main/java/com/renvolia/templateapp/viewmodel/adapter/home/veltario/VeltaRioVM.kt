/*
 * Drives one home-screen content belt for a station feature by deciding whether its header and
 * see-more button show and relaying content actions from its items to the view. init records the
 * layout and feature, shows see-more, observes the login LiveData forever and computes the header
 * flag once. After that, each login change recomputes the flag through loggedInObserver. acquire
 * hands in a Releasable, and onViewCleared disposes it and also removes the login observer, so
 * each init needs a matching onViewCleared. The ContentFeatureCallback overrides only forward to
 * the view and do nothing while no view is bound.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.veltario

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import ui.banner.ActionItem
import ui.banner.BannerContent
import app.core.feeds.StationRepo
import app.resources6.Releasable
import app.ui.binding.ContentFeatureCallback
import app.login.LoginFacade
import app.share.EmailIntent
import app.share.PhoneIntent
import app.aldetia.SocialProfile
import app.di.PrimaryColor
import app.station2.TransitionPairsProvider
import app.viewmodel.BindableViewModel

import com.renvolia.templateapp.core.languages.Languages.Language.Strings
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.od.ValvoTro
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.social.SocialItem
import com.renvolia.templateapp.core.startup.Startup.FeatureType
import com.renvolia.templateapp.core.startup.Startup.LayoutType
import com.renvolia.templateapp.core.startup.Startup.Station
import com.renvolia.templateapp.core.styles.Styles.Style
import com.renvolia.templateapp.core.tracks.TrackType
import com.renvolia.templateapp.core.youtube.YouTubeItem

class VeltaRioVM(
        var style: Style,
        var strings: Strings,
        var primaryColor: PrimaryColor
) : BindableViewModel<VeltaRioVM.VeltaRioView>(), ContentFeatureCallback {

    /**
     * Defines the View functions that can be called
     * by the ViewModel
     */
    interface VeltaRioView : BindableViewModel.Binder2<VeltaRioVM> {

        override fun bindData(vm: VeltaRioVM) {}
        fun call(telephone: PhoneIntent)
        fun displayBottomActionSheet(metadata: BannerContent, actions: List<ActionItem>)
        fun email(email: EmailIntent)
        fun onNewsItemSelected(item: NewsItem)
        fun onODChannelSelected(channel: Station.Feed, feature: Station.Feature)
        fun onValvoTroSelected(valvoTro: ValvoTro)
        fun onPlaybackToggle()
        fun onScheduleEpisodeSelected(item: Episode)
        fun onSocialItemSelected(socialItem: SocialItem, feature: Station.Feature)
        fun onSocialProfileSelected(socialProfile: SocialProfile)
        fun onStationSelected(station: Station, transitionPairs: TransitionPairsProvider?)
        fun onWebItemSelected(link: Station.Link, feature: Station.Feature)
        fun onYouTubeItemSelected(youTubeItem: YouTubeItem)
        fun seeMore(feature: Station.Feature)
        fun shareTrack(track: TrackType)
        fun showInExternalBrowser(url: String)
        fun text(telephone: PhoneIntent)

    }

    /*

        Properties

     */
    var feature: Station.Feature? = null
    var theme: LayoutType? = null

    /**
     * Held so onViewCleared can remove loggedInObserver from the same LiveData it was added to.
     */
    private var loggedInObservable: MutableLiveData<Boolean>? = null

    /**
     * Stored by acquire and disposed and nulled in onViewCleared.
     */
    private var disposable: Releasable? = null

    /**
     * Only ever set to true, in init.
     */
    var seeMoreVisible = MutableLiveData<Boolean>()
    var headerVisible = MutableLiveData<Boolean>()

    /*

        Observers

     */
    private val loggedInObserver = Observer<Boolean> { updateHeaderVisibility(it) }

    /*

       Initialisation

    */
    fun init(layout: LayoutType, feature: Station.Feature) {
        // The feature must be stored before observing login below, because loggedInObserver reads
        // it to recompute the header.
        this.feature = feature
        theme = layout

        // Set the see more button to be visible
        seeMoreVisible.value = true

        // Observe the state of logged in for the header to be visible
        loggedInObservable = LoginFacade.loggedInObs.apply {
            // observeForever has no lifecycle owner, so the observer stays registered until
            // onViewCleared removes it. If the LiveData already holds a value, the observer runs
            // at once, and the assignment that follows sets the flag again.
            observeForever(loggedInObserver)
        }

        // Set the header state
        headerVisible.value =
            feature.type != FeatureType.SOCIAL_BELT &&
                    feature.type != FeatureType.ADVERT_INTERNAL &&
                    feature.type != FeatureType.STATIONS ||
                    feature.type == FeatureType.STATIONS &&
                    StationRepo.getOtherStationsFilteredByState(LoginFacade.isLoggedIn()).isNotEmpty()
    }

    /*

        Lifecycle

     */
    override fun acquire(disposer: Releasable) {
        disposable = disposer
    }

    /**
     * Releases what init and acquire set up: the forever observer and the acquired Releasable.
     */
    override fun onViewCleared() {
        super.onViewCleared()

        // Without this, login changes would keep reaching this view-model through the
        // observeForever registration after its view is gone.
        loggedInObservable?.removeObserver(loggedInObserver)

        disposable?.dispose()
        // Clearing the field means a repeated onViewCleared does not dispose the same Releasable
        // twice.
        disposable = null
    }

    /*

        Update header visibility

     */
    private fun updateHeaderVisibility(loggedIn: Boolean) {
        // Because && binds tighter than ||, the header shows for every type except SOCIAL_BELT,
        // ADVERT_INTERNAL and STATIONS. For STATIONS it shows only when at least one other station
        // remains after filtering for the given login state. For example, SOCIAL_BELT is always
        // hidden, and a STATIONS belt whose filtered list is empty is hidden. With feature null,
        // all three inequalities hold, so the header shows. The login state comes from the
        // observed value here, while init reads LoginFacade.isLoggedIn().
        headerVisible.value =
            feature?.type != FeatureType.SOCIAL_BELT &&
                    feature?.type != FeatureType.ADVERT_INTERNAL &&
                    feature?.type != FeatureType.STATIONS ||
                    feature?.type == FeatureType.STATIONS &&
                    StationRepo.getOtherStationsFilteredByState(loggedIn).isNotEmpty()
    }

    /*

        Actions

     */
    // Content Feature Callback
    override fun call(telephone: PhoneIntent) { view?.call(telephone) }
    /**
     * Each override below hands its arguments unchanged to the matching view method, so an item's
     * action reaches the screen only through the bound view.
     */
    override fun displayBottomActionSheet(metadata: BannerContent, actions: List<ActionItem>) {
        view?.displayBottomActionSheet(metadata, actions)
    }
    override fun email(email: EmailIntent) { view?.email(email) }
    override fun onNewsItemSelected(item: NewsItem)  { view?.onNewsItemSelected(item) }
    override fun onODChannelSelected(channel: Station.Feed, feature: Station.Feature) {
        view?.onODChannelSelected(channel, feature)
    }
    override fun onValvoTroSelected(valvoTro: ValvoTro) { view?.onValvoTroSelected(valvoTro) }
    override fun onPlaybackToggle() { view?.onPlaybackToggle() }
    override fun onScheduleEpisodeSelected(item: Episode) { view?.onScheduleEpisodeSelected(item) }
    override fun onSocialItemSelected(socialItem: SocialItem, feature: Station.Feature) {
        view?.onSocialItemSelected(socialItem, feature)
    }
    override fun onSocialProfileSelected(socialProfile: SocialProfile) {
        view?.onSocialProfileSelected(socialProfile)
    }
    override fun onStationSelected(station: Station, transitionPairs: TransitionPairsProvider?) {
        view?.onStationSelected(station, transitionPairs)
    }
    override fun onWebItemSelected(link: Station.Link, feature: Station.Feature) {
        view?.onWebItemSelected(link, feature)
    }
    override fun onYouTubeItemSelected(youTubeItem: YouTubeItem) {
        view?.onYouTubeItemSelected(youTubeItem)
    }

    override fun shareTrack(track: TrackType) { view?.shareTrack(track) }
    override fun showInExternalBrowser(url: String) { view?.showInExternalBrowser(url) }
    override fun text(telephone: PhoneIntent) { view?.text(telephone) }

    fun seeMore() {
        // Does nothing until init has set a feature, because the view needs to know which feature
        // to expand.
        val feature = feature ?: return
        view?.seeMore(feature)
    }
}
