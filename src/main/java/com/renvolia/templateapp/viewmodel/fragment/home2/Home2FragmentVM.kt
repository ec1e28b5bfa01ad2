/*
 * Serves as the view model behind the second home screen layout. It binds the screen, sets up the
 * shared hero view model and picks a background colour from the current style. It then routes user
 * actions from two sources, the list callback and the hero, either to the page navigator or to the
 * bound view. The navigator stored by init is shared by every navigation method, and each view
 * call is skipped while no view is attached. style and strings must be assigned before init and
 * before sharing a track, or reading them throws.
 */
package com.renvolia.templateapp.viewmodel.fragment.home2

import androidx.lifecycle.ViewModel
import app.core.feeds.ParentViewModelLazy
import app.core.feeds.StationRepo
import app.zennoren.VeltaRioRepo
import app.di.PrimaryColor
import downloads.DownloadRequest
import app.navigation.PageNavigator2
import app.navigation.PageNavigator2.Page
import app.navigation.shareTrack as buildShareTrackMessage
import app.resources6.Releasable
import app.share.EmailIntent
import app.share.PhoneIntent
import app.share.ShareDialogManager
import app.share.WhatsAppChat
import app.aldetia.SocialProfile
import app.station2.TransitionPairsProvider
import app.ui.binding.MainScreenListener
import app.viewmodel.BindableViewModel
import app.viewmodel.DataHolder
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.od.ValvoTro
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.social.SocialItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.core.tracks.TrackType
import com.renvolia.templateapp.core.youtube.YouTubeItem
import com.renvolia.templateapp.viewmodel.view.HomeHeroVM
import player.sleeptimer.SleepTimerViewModel
import ui.banner.ActionItem
import ui.banner.BannerContent

class Home2FragmentVM : BindableViewModel<Home2FragmentVM.Home2View>(), HomeHeroVM.HomeHeroView {
    private var pageNavigator: PageNavigator2? = null
    /**
     * Resolved on first access through ParentViewModelLazy; for homeHeroVM that first access
     * happens in init.
     */
    val sleepTimerVM: SleepTimerViewModel by ParentViewModelLazy(this, SleepTimerViewModel::class)
    val homeHeroVM: HomeHeroVM by ParentViewModelLazy(this, HomeHeroVM::class)
    /**
     * These lateinit values have no default: style is read in init and strings in shareTrack, so
     * reading either before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var primaryColor: PrimaryColor
    lateinit var style: Styles.Style
    lateinit var strings: Languages.Language.Strings
    /**
     * Stays null until init derives it from style and the layout type.
     */
    var backgroundColor: String? = null
    /**
     * Replaced by a new holder on every init, filled with whatever VeltaRioRepo holds at that
     * moment.
     */
    var veltaRioListFeatures: DataHolder<List<Startup.Station.Feature>>? = null
    /**
     * Handed in through the callback's acquire and released in onViewCleared.
     */
    var veltaRioListDisposer: Releasable? = null
    /**
     * Inner instance, so its handlers reach this view model's navigator, view and strings.
     */
    var homeVeltaRioCallback =
        HomeVeltaRioCallback()

    /**
     * Actions the attached screen carries out; the view model only decides which one to call and
     * with which arguments.
     */
    interface Home2View : BindableViewModel.Binder2<Home2FragmentVM> {
        fun call(telephone: PhoneIntent)
        fun text(telephone: PhoneIntent)
        fun email(email: EmailIntent)
        fun callStation(telephone: PhoneIntent)
        fun textStation(telephone: PhoneIntent, prefix: String)
        fun emailStation(email: EmailIntent)
        fun recordMessageForStation(emailAddresses: Array<String>)
        fun whatsAppStation(chat: WhatsAppChat)
        fun share(shareTask: ShareDialogManager)
        fun showInExternalBrowser(url: String)
        fun openWebLink(link: String, linkName: String? = "")
        fun displayBottomActionSheet(metadata: BannerContent, actions: List<ActionItem>)
        fun startVideoPlayback(
            title: String?,
            subtitle: String?,
            url: String?,
            autoPlay: Boolean
        )

        fun startDownload(downloadRequest: DownloadRequest)
    }

    /**
     * A null navigator skips the page notification and is stored as null, so every later
     * navigation call does nothing.
     */
    fun init(type: Startup.LayoutType?, pageNavigator: PageNavigator2?) {
        pageNavigator?.setPageAndNotifyListeners(
            Page.HOME2,
            StationRepo.getCurrentStationHomeFeature()
        )
        this.pageNavigator = pageNavigator
        // The hero gets this view model as its view before it is initialised with the HOME2
        // feature type.
        homeHeroVM.setView(this)
        homeHeroVM.init(Startup.FeatureType.HOME2)

        // Example: a LIGHT style with THEME_TWO or THEME_THREE uses cardThemeBackgroundColor. A
        // LIGHT style with any other or a null type uses primaryBackgroundColor, and so does every
        // non-light style.
        backgroundColor =
            if (style.type == Styles.StyleType.LIGHT) {
                if ((type == Startup.LayoutType.THEME_TWO) || (type == Startup.LayoutType.THEME_THREE))
                    style.cardThemeBackgroundColor
                else
                    style.primaryBackgroundColor
            } else
                style.primaryBackgroundColor
        // Bound after backgroundColor is computed, so the binding already sees the chosen colour.
        getView()?.bindData(this)
        veltaRioListFeatures = DataHolder()
        veltaRioListFeatures?.data = VeltaRioRepo.veltaRioFeatures
    }

    /**
     * Clearing the field after dispose means a second clear finds null and does not dispose again.
     */
    override fun onViewCleared() {
        super.onViewCleared()
        veltaRioListDisposer?.dispose()
        veltaRioListDisposer = null
    }

    inner class HomeVeltaRioCallback : MainScreenListener {
        override fun onPlaybackToggle() {
        }

        override fun onStationSelected(
            station: Startup.Station,
            transitionPairsProvider: TransitionPairsProvider?
        ) {
            // The station change page is given only the station id plus the transition pairs for
            // its animation.
            pageNavigator?.showPageFor(
                Page.STATION_CHANGE,
                content = station.stationId,
                transitionPairsProvider = transitionPairsProvider
            )
        }

        override fun onNewsItemSelected(item: NewsItem) {
            pageNavigator?.showPageFor(Page.NEWS_ITEM_DETAIL, item.feature, item.feed, item)
        }

        /**
         * first() requires the current station to have at least one SCHEDULE feature and throws
         * otherwise. If the episode is not in that day's list, indexOf passes -1.
         */
        override fun onScheduleEpisodeSelected(item: Episode) {
            // find the schedule feed feature for this item
            val scheduleFeature =
                StationRepo.getCurrentStationFeaturesByType(Startup.FeatureType.SCHEDULE).first()
            // the show page gets the day and the episode's position within that day
            val episodes = ScheduleFeedRepo.getEpisodesForDay(item.dayOfTheYear)
            pageNavigator?.showPageFor(
                Page.SCHEDULE_DETAIL,
                scheduleFeature,
                content = Pair(item.dayOfTheYear, episodes.indexOf(item))
            )
        }

        override fun onValvoTroSelected(valvoTro: ValvoTro) {
            pageNavigator?.showPageFor(
                Page.ON_DEMAND_DETAIL,
                valvoTro.feature,
                content = valvoTro
            )
        }

        override fun onODChannelSelected(
            channel: Startup.Station.Feed,
            feature: Startup.Station.Feature
        ) {
            // The channel is passed in the feed position, next to its feature.
            pageNavigator?.showPageFor(Page.ON_DEMAND_CHANNELS, feature, channel)
        }

        override fun onSocialItemSelected(
            socialItem: SocialItem,
            feature: Startup.Station.Feature
        ) {
            // Social items open the web page with no feed and the item itself as content.
            pageNavigator?.showPageFor(Page.WEB, feature, null, socialItem)
        }

        override fun onSocialProfileSelected(socialProfile: SocialProfile) {
            val link = socialProfile.link
            // Opens through the navigator's pageIndex rather than the view, so nothing happens
            // while either is null.
            pageNavigator?.pageIndex?.showInExternalBrowser(link)
        }

        /**
         * A missing share text or Play Store URL becomes an empty string. The station name and
         * Twitter handle are passed on even when null.
         */
        override fun shareTrack(track: TrackType) {
            val playStoreUrl = StationRepo.getPlayStoreUrl()
            getView()?.share(
                buildShareTrackMessage(
                    placeHolderText = strings.share_track_text ?: "",
                    nowPlayingTrackTitle = track.title,
                    nowPlayingTrackArtist = track.artist,
                    stationName = StationRepo.getCurrentStation()?.name,
                    twitterHandle = StationRepo.getCurrentStationTwitterHandle(),
                    playStoreUrl = playStoreUrl ?: ""
                )
            )
        }

        override fun showInExternalBrowser(url: String) {
            getView()?.showInExternalBrowser(url)
        }

        override fun onWebItemSelected(link: Startup.Station.Link, feature: Startup.Station.Feature) {
            pageNavigator?.showPageFor(Page.WEB, feature, content = link)
        }

        override fun onYouTubeItemSelected(youTubeItem: YouTubeItem) {
            pageNavigator?.showPageFor(
                Page.YOU_TUBE_ITEM_DETAIL,
                youTubeItem.feature,
                feed = youTubeItem.feed,
                content = youTubeItem
            )
        }

        override fun call(telephone: PhoneIntent) {
            getView()?.call(telephone)
        }

        override fun text(telephone: PhoneIntent) {
            getView()?.text(telephone)
        }

        override fun email(email: EmailIntent) {
            getView()?.email(email)
        }

        override fun displayBottomActionSheet(metadata: BannerContent, actions: List<ActionItem>) {
            getView()?.displayBottomActionSheet(metadata, actions)
        }

        /**
         * WEB features go to the web detail page. Every other type passes only the feature and
         * leaves the page to showPageFor's default.
         */
        override fun seeMore(feature: Startup.Station.Feature) {
            if (feature.type == Startup.FeatureType.WEB)
                pageNavigator?.showPageFor(Page.WEB_DETAIL, feature)
            else
                pageNavigator?.showPageFor(feature = feature)
        }

        /**
         * Keeps only the most recent disposer, replacing any earlier one, so onViewCleared can
         * release it.
         */
        override fun acquire(disposer: Releasable) {
            veltaRioListDisposer = disposer
        }
    }

    /** Hero view implementation */
    override fun heroMoreOptions(metadata: BannerContent, actions: List<ActionItem>) {
        // Hero overflow options reuse the same bottom sheet as list items.
        getView()?.displayBottomActionSheet(metadata, actions)
    }

    override fun startVideoPlayback(
        url: String?,
        title: String?,
        venueId: String?,
        autoPlay: Boolean
    ) {
        // Arguments are reordered for the view: title stays title, venueId fills the subtitle slot
        // and url moves to third place.
        getView()?.startVideoPlayback(title, venueId, url, autoPlay)
    }


    override fun startDownload(downloadRequest: DownloadRequest) {
        getView()?.startDownload(downloadRequest)
    }

    override fun callStation(telephone: PhoneIntent) {
        getView()?.callStation(telephone)
    }

    override fun textStation(telephone: PhoneIntent) {
        // Adds the station's SMS prefix, or an empty string when the station has none.
        getView()?.textStation(telephone, StationRepo.getCurrentStationSMSPrefix() ?: "")
    }

    override fun emailStation(email: EmailIntent) {
        getView()?.emailStation(email)
    }

    override fun recordMessageForStation() {
        // The view receives the station's record audio e-mail addresses, not an intent.
        getView()?.recordMessageForStation(StationRepo.getCurrentStationRecordAudioEmails())
    }

    override fun whatsAppStation() {
        // Nothing is shown when the current station has no WhatsApp value.
        StationRepo.getCurrentStationWhatsApp()?.let {
            getView()?.whatsAppStation(WhatsAppChat(it))
        }
    }

    override fun openWebLink(link: String, linkName: String?) {
        getView()?.openWebLink(link, linkName)
    }

    override fun share(shareTask: ShareDialogManager) {
        getView()?.share(shareTask)
    }

    override fun showInExternalBrowser(url: String) {
        getView()?.showInExternalBrowser(url)
    }

    /**
     * Unlike the list handler, this uses firstOrNull, so a station without a SCHEDULE feature
     * simply opens nothing.
     */
    override fun showScheduleShowPageFor(dayOfYear: Int, episodeIndex: Int) {
        // find the schedule feed feature for this item
        StationRepo.getCurrentStationFeaturesByType(Startup.FeatureType.SCHEDULE)
            .firstOrNull()
            ?.let { scheduleFeature ->
                pageNavigator?.showPageFor(
                    Page.SCHEDULE_DETAIL,
                    scheduleFeature,
                    content = Pair(dayOfYear, episodeIndex)
                )
            }
    }

    override fun showOnDemandPageFor(valvoTro: ValvoTro) {
        // The on demand page gets the item's feature, its feed and the item itself as content.
        pageNavigator?.showPageFor(Page.ON_DEMAND, valvoTro.feature, valvoTro.feed, valvoTro)
    }

    /**
     * first() throws when the current station has no SLEEP_TIMER feature.
     */
    fun showSleepTimerPage() {
        pageNavigator?.showPageFor(
            Page.SLEEP_TIMER,
            StationRepo.getCurrentStationFeaturesByType(Startup.FeatureType.SLEEP_TIMER).first()
        )
    }
}
