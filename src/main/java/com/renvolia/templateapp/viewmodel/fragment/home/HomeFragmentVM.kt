/*
 * Drives the home screen: it wires a hero view model and a sleep timer view model, both resolved
 * through ParentViewModelLazy, and keeps a holder of features in sync with VeltaRioRepo. User
 * actions from the hero (through the HomeHeroView overrides) and from the feature lists (through
 * HomeVeltaRioCallback) go one of two ways. Actions that need Android, such as calling, emailing,
 * sharing, downloads and video, are forwarded to the bound view. Navigation actions go to the
 * PageNavigator. The style, primaryColor and strings must be assigned before init, init must run
 * before navigation has any effect, and onViewCleared releases what init and acquire registered.
 */
package com.renvolia.templateapp.viewmodel.fragment.home

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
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
import downloads.DownloadRequest
import app.aldetia.SocialProfile
import player.sleeptimer.SleepTimerViewModel
import player.sleeptimer2.SleepTimer
import ui.banner.ActionItem
import ui.banner.BannerContent
import app.share.EmailIntent
import app.share.PhoneIntent
import app.share.ShareDialogManager
import app.share.WhatsAppChat
import app.navigation.PageNavigator
import app.navigation.PageNavigator2
import app.navigation.shareTrack
import app.station2.TransitionPairsProvider
import app.core.feeds.ParentViewModelLazy
import app.core.feeds.StationRepo
import app.ui.binding.MainScreenListener
import app.di.PrimaryColor
import app.resources6.Releasable
import app.zennoren.VeltaRioRepo

/**
 * Implementing HomeHeroVM.HomeHeroView lets init register this instance as the hero's view, so
 * hero events arrive in the overrides below.
 */
class HomeFragmentVM: BindableViewModel<HomeFragmentVM.HomeFragmentView>(), HomeHeroVM.HomeHeroView {

    interface HomeFragmentView: BindableViewModel.Binder2<HomeFragmentVM> {


        fun callStation(telephone: PhoneIntent)
        fun emailStation(email: EmailIntent)
        fun openWebLink(link: String, title: String?)
        fun recordMessageForStation(emailAddresses: Array<String>)
        fun showInExternalBrowser(url: String)
        fun textStation(telephone: PhoneIntent, prefix: String)
        fun whatsAppStation(whatsAppChat: WhatsAppChat)
        fun call(telephone: PhoneIntent)
        fun email(email: EmailIntent)
        fun text(telephone: PhoneIntent)
        fun displayBottomActionSheet(metadata: BannerContent, actions: List<ActionItem>)
        fun share(shareTask: ShareDialogManager)
        fun startDownload(downloadRequest: DownloadRequest)
        fun startVideoPlayback(videoUrl: String?, feedName: String?, title: String?, autoPlay: Boolean)

    }

    /**
     * Both Lazy delegates resolve on the first read of homeHeroVM or sleepTimerVM, which is in
     * init.
     */
    private val homeHeroVMLazy: Lazy<HomeHeroVM> = ParentViewModelLazy(this, HomeHeroVM::class)
    private val sleepTimerVMLazy: Lazy<SleepTimerViewModel> = ParentViewModelLazy(this, SleepTimerViewModel::class)

    val homeHeroVM: HomeHeroVM
        get() = homeHeroVMLazy.value

    val sleepTimerVM: SleepTimerViewModel
        get() = sleepTimerVMLazy.value

    /**
     * Stays null until init, and every navigation call uses a safe call, so navigation requested
     * before init is silently dropped.
     */
    private var pager: PageNavigator? = null
    private var layoutType: Startup.LayoutType? = null
    /**
     * Computed in init from style and layoutType, then exposed for binding.
     */
    var backgroundColor: String? = null

    /**
     * These lateinit values must be set before init, which reads style, and before shareTrack,
     * which reads strings. Otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var style: Styles.Style
    lateinit var primaryColor: PrimaryColor
    lateinit var strings: Languages.Language.Strings

    /**
     * Holds the last Releasable handed to HomeVeltaRioCallback.acquire, so onViewCleared can
     * dispose it.
     */
    var veltaRioListDisposer: Releasable? = null

    /**
     * Undoes the registrations made in init and acquire: it disposes the held Releasable and
     * detaches the forever-observer, which would otherwise keep this view model referenced by the
     * repo.
     */
    override fun onViewCleared() {
        super.onViewCleared()
        veltaRioListDisposer?.dispose()
        veltaRioListDisposer = null
        veltaRioFeaturesObserver?.let {
            VeltaRioRepo.veltaRioFeatures.removeObserver(it)
        }
    }

    var veltaRioListFeatures: DataHolder<List<Startup.Station.Feature>>? = null
    var veltaRioFeaturesObserver: Observer<List<Startup.Station.Feature>>? = null

    /**
     * The hero's view is assigned before its init, so this instance is already in place as its
     * HomeHeroView while the hero initialises. bindData runs after backgroundColor and the sleep
     * timer are set, so the binding sees those values.
     */
    fun init(layoutType: Startup.LayoutType?, hpi: PageNavigator) {
        this.layoutType = layoutType
        this.pager = hpi
        homeHeroVM.view = this
        homeHeroVM.init(Startup.FeatureType.HOME)
        // A LIGHT style with THEME_TWO or THEME_THREE gives cardThemeBackgroundColor. A LIGHT
        // style with any other or null layout, or any non-LIGHT style, gives
        // primaryBackgroundColor.
        backgroundColor = if (style.type == Styles.StyleType.LIGHT) {
            when (layoutType) {
                Startup.LayoutType.THEME_TWO,
                Startup.LayoutType.THEME_THREE ->
                    style.cardThemeBackgroundColor
                else -> style.primaryBackgroundColor
            }
        } else {
            style.primaryBackgroundColor
        }

        hpi.setPageAndNotifyListeners(PageNavigator2.Page.HOME, StationRepo.getCurrentStationHomeFeature())
        sleepTimerVM.init(SleepTimer)
        view?.bindData(this)
        veltaRioListFeatures = DataHolder()
        veltaRioListFeatures?.data = VeltaRioRepo.veltaRioFeatures
        // Re-read the belt features from the repo whenever they change
        veltaRioFeaturesObserver = Observer {
            veltaRioListFeatures?.data = VeltaRioRepo.veltaRioFeatures
        }
        // observeForever keeps the observer alive until removeObserver is called, which happens in
        // onViewCleared. Each call to init replaces veltaRioFeaturesObserver, and only the
        // stored observer is removed.
        VeltaRioRepo.veltaRioFeatures.observeForever(veltaRioFeaturesObserver!!)
    }

    /**
     * first() throws NoSuchElementException when the current station has no SLEEP_TIMER feature.
     */
    fun showSleepTimerPage() {
        pager?.showPageFor(
            PageNavigator2.Page.SLEEP_TIMER,
            StationRepo.getCurrentStationFeaturesByType(Startup.FeatureType.SLEEP_TIMER).first())
    }

    /**
     * An inner class, so its handlers reach this view model's view, pager, strings and
     * veltaRioListDisposer.
     */
    var homeVeltaRioCallback: HomeVeltaRioCallback = HomeVeltaRioCallback()
    override fun heroMoreOptions(metadata: BannerContent, actions: List<ActionItem>) {
        view?.displayBottomActionSheet(metadata, actions)
    }

    override fun callStation(telephone: PhoneIntent) {
        view?.callStation(telephone)
    }

    override fun emailStation(email: EmailIntent) {
        view?.emailStation(email)
    }

    override fun openWebLink(link: String, title: String?) {
        view?.openWebLink(link, title)
    }

    /**
     * The email list is read from StationRepo at the moment of the call, so it reflects whichever
     * station is current then.
     */
    override fun recordMessageForStation() {
        view?.recordMessageForStation(StationRepo.currentStationRecordAudioEmails)
    }

    override fun showInExternalBrowser(url: String) {
        view?.showInExternalBrowser(url)
    }

    override fun showOnDemandPageFor(valvoTro: ValvoTro) {
        pager?.showPageFor(PageNavigator2.Page.ON_DEMAND, valvoTro.feature, valvoTro.feed, valvoTro)
    }

    /**
     * If the current station has no SCHEDULE feature, nothing happens. Otherwise the day and
     * episode index travel to the detail page as a Pair.
     */
    override fun showScheduleShowPageFor(dayOfTheYear: Int, episodeIndex: Int) {
        StationRepo.getCurrentStationFeaturesByType(Startup.FeatureType.SCHEDULE).firstOrNull()?.also {
            pager?.showPageFor(
                PageNavigator2.Page.SCHEDULE_DETAIL,
                it,
                null,
                Pair(dayOfTheYear, episodeIndex)
            )
        }
    }

    override fun startDownload(downloadRequest: DownloadRequest) {
        view?.startDownload(downloadRequest)
    }

    override fun startVideoPlayback(videoUrl: String?, feedName: String?, title: String?, autoPlay: Boolean) {
        view?.startVideoPlayback(videoUrl, feedName, title, autoPlay)
    }

    /**
     * A station without an SMS prefix is given an empty prefix rather than null.
     */
    override fun textStation(telephone: PhoneIntent) {
        view?.textStation(telephone, StationRepo.currentStationSMSPrefix ?: "")
    }

    /**
     * Without a WhatsApp number for the current station, the request is ignored.
     */
    override fun whatsAppStation() {
        StationRepo.currentStationWhatsApp?.also {
            view?.whatsAppStation(WhatsAppChat(number = it))
        }
    }

    override fun share(shareTask: ShareDialogManager) {
        view?.share(shareTask)
    }

    inner class HomeVeltaRioCallback: MainScreenListener {

        override fun call(telephone: PhoneIntent) {
            view?.call(telephone)
        }

        /**
         * WEB features open WEB_DETAIL. Any other feature is passed alone, leaving the navigator
         * to choose the page from the feature.
         */
        override fun seeMore(feature: Startup.Station.Feature) {
            if (feature.type == Startup.FeatureType.WEB) {
                pager?.showPageFor(PageNavigator2.Page.WEB_DETAIL, feature = feature)
            } else {
                pager?.showPageFor(feature = feature)
            }
        }

        override fun email(email: EmailIntent) {
            view?.email(email)
        }

        override fun onNewsItemSelected(item: NewsItem) {
            pager?.showPageFor(PageNavigator2.Page.NEWS_ITEM_DETAIL, item.feature, item.feed, item)
        }

        override fun onODChannelSelected(channel: Startup.Station.Feed, feature: Startup.Station.Feature) {
            pager?.showPageFor(PageNavigator2.Page.ON_DEMAND, feature, channel)
        }

        override fun onValvoTroSelected(valvoTro: ValvoTro) {
            pager?.showPageFor(PageNavigator2.Page.ON_DEMAND_DETAIL, valvoTro.feature, null, valvoTro)
        }

        override fun onPlaybackToggle() {

        }

        /**
         * first() throws when no SCHEDULE feature exists. The index is the episode's position in
         * that day's list. For example, the third episode of day 45 gives Pair(45, 2). indexOf
         * yields -1 if the item is not found in that list.
         */
        override fun onScheduleEpisodeSelected(item: Episode) {
            val feature = StationRepo.getCurrentStationFeaturesByType(Startup.FeatureType.SCHEDULE).first()
            val episodes = ScheduleFeedRepo.getEpisodesForDay(item.dayOfTheYear)
            pager?.showPageFor(PageNavigator2.Page.SCHEDULE_DETAIL, feature, null, Pair(item.dayOfTheYear, episodes.indexOf(item)))
        }

        override fun onSocialItemSelected(socialItem: SocialItem, feature: Startup.Station.Feature) {
            pager?.showPageFor(PageNavigator2.Page.WEB, feature, null, socialItem)
        }

        override fun onSocialProfileSelected(socialProfile: SocialProfile) {
            view?.showInExternalBrowser(
                socialProfile.link
            )
        }

        override fun onStationSelected(
            station: Startup.Station,
            transitionPairs: TransitionPairsProvider?
        ) {
            // A station change carries only the station id, with no feature or feed, plus optional
            // transition pairs for the navigator.
            pager?.showPageFor(
                PageNavigator2.Page.STATION_CHANGE,
                null, null, station.stationId,
                transitionPairs
            )
        }

        override fun onWebItemSelected(link: Startup.Station.Link, feature: Startup.Station.Feature) {
            pager?.showPageFor(PageNavigator2.Page.WEB, feature, null, link)
        }

        override fun onYouTubeItemSelected(youTubeItem: YouTubeItem) {
            pager?.showPageFor(PageNavigator2.Page.YOU_TUBE_ITEM_DETAIL, youTubeItem.feature, youTubeItem.feed, youTubeItem)
        }

        override fun showInExternalBrowser(url: String) {
            view?.showInExternalBrowser(url)
        }

        /**
         * Stored so that onViewCleared can dispose it. A later call replaces the stored value.
         */
        override fun acquire(disposer: Releasable) {
            veltaRioListDisposer = disposer
        }

        override fun displayBottomActionSheet(metadata: BannerContent, actions: List<ActionItem>) {
            view?.displayBottomActionSheet(metadata, actions)
        }

        /**
         * A missing share text or store URL falls back to an empty string. A null station name or
         * Twitter handle is passed on unchanged to shareTrack.
         */
        override fun shareTrack(track: TrackType) {
            val playStoreLink = StationRepo.playStoreUrl
            view?.share(
                shareTrack(
                    this@HomeFragmentVM.strings.share_track_text ?: "",
                    track.title,
                    track.artist,
                    StationRepo.currentStation?.name,
                    StationRepo.currentStationTwitterHandle,
                    playStoreLink ?: ""
                )
            )
        }

        override fun text(telephone: PhoneIntent) {
            view?.text(telephone)
        }

    }

}
