/*
 * Drives the shared phone and tablet play bar. It exposes LiveData for the expand state, the
 * carousel entries, skip availability, the live flag and sleep button visibility, and sends user
 * actions out through a PlayBarHost. init must run first: it stores the host and registers a
 * source listener on the player and a lifecycle callback, and onCleared removes both. Two listener
 * objects are handed to the views, which pass back Releasables and the carousel and play bar
 * instances; these are disposed or dropped in onCleared. The more-options sheet is built from the
 * metadata state and the station's contact details, and the skip buttons move through
 * PlayBarManager's next and previous items.
 */
package com.renvolia.templateapp.viewmodel.view.playbar

import android.view.View
import androidx.core.content.edit
import androidx.core.util.Pair
import androidx.lifecycle.MutableLiveData
import ui.banner.ActionItem
import ui.banner.BannerContent
import app.ui.binding.ItemAction
import app.ui.binding.PlayBarCallback as OnScrolledToListener
import com.renvolia.templateapp.view.view.PlayBarCarousel as PlayBarCarousel2
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.od.ValvoTro
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.viewmodel.view.playbar.TAPlayBarVM
import com.renvolia.templateapp.viewmodel.adapter.playbar.PlayBarItemVM
import app.core.feeds.ParentViewModelLazy
import app.core.feeds.StationRepo
import app.resources6.Releasable
import downloads.DownloadContent
import downloads.DownloadRequest
import app.download.DownloadManager2
import app.lifecycle.AppLifecycleManager
import app.lifecycle.LifecycleCallbacks
import app.login.LoginFacade
import metadata.HeroMetaDataRepo
import metadata.HeroMetaDataState
import app.navigation.shareNowPlaying
import media.playback.MediaSource
import media.playback.NotificationDetail
import media.playback.PlaybackItem
import media.playback.PlayerController2
import media.playback.SourceListener
import app.playbar.PlayBarEntry
import app.playbar.PlayBarManager
import app.resources.AppBootstrap
import app.resources.DrawableIds as Drawables
import app.share.EmailIntent
import app.share.PhoneIntent
import app.share.ShareDialogManager
import app.share.WhatsAppChat
import app.station3.DefaultStationManager
import app.di.PlayBarBgColor
import app.station2.TransitionPairsProvider
import app.ui.PlayBar
import app.ui.PlayBarListener
import app.ui.PlayBarState
import app.viewmodel.BindableViewModel

/**
 * The lateinit fields must be assigned before init, because init and onCleared both use player and
 * appLifecyleManeger, and reading an unset lateinit throws UninitializedPropertyAccessException.
 */
class PhoneAndTabletPlayBarVM : BindableViewModel<Any>(), LifecycleCallbacks {

    // the manager for the global play bar view
    private var host: PlayBarHost? = null

    // the strings from the current language
    lateinit var strings: Languages.Language.Strings

    // the values of colours for the global play bar
    lateinit var playBarBgColor: PlayBarBgColor

    // the player
    lateinit var player: PlayerController2

    // manager to check lifecycle events
    lateinit var appLifecyleManeger: AppLifecycleManager

    /**
     * The delegate is first read in init, where its init is called before any other setup.
     */
    val taPlayBarVM: TAPlayBarVM by ParentViewModelLazy(this, TAPlayBarVM::class)

    /**
     * Stays UNKNOWN until init sets EXPANDED or COLLAPSED. After that it follows the play bar's
     * own state changes, back presses and expandPlayBar or collapsePlayBar.
     */
    val playBarState = MutableLiveData(PlayBarState.UNKNOWN)

    /**
     * Set only when the carousel reports itself through onPlayBarCarouselInit, and set back to
     * null in onCleared. Until then, resetCarouselPosition does nothing and the skip transitions
     * use an empty pair list.
     */
    private var carouselType: PlayBarCarousel2? = null

    /**
     * Handed to the carousel binding, which reports its Releasable, its instance, scroll
     * positions, card expansion and station switches through it.
     */
    var playBarCarouselCallback: OnScrolledToListener = object : OnScrolledToListener {

        override fun acquire(disposer: Releasable) {
            // Kept so onCleared can dispose it.
            carouselDisposable = disposer
        }

        override fun onPlayBarCarouselInit(playBarCarouselType: PlayBarCarousel2) {
            carouselType = playBarCarouselType
        }

        override fun onScrolledTo(playBarItem: PlayBarEntry) {

            // we need to update the state to show the info button
            if (playBarItem.type != PlayBarEntry.ItemType.NOW_PLAYING) {
                nowPlayingInfoVisible.value = true
            } else {
                nowPlayingInfoVisible.value = false
            }

        }

        override fun expandCard(vm: PlayBarItemVM) {
            this@PhoneAndTabletPlayBarVM.expandCard(vm)
        }

        override fun switchStation(station: Startup.Station, transitionPairsProvider: TransitionPairsProvider?) {

            // A LOCKED station needs a logged-in user. Without one, login starts and the method
            // returns without navigating. A station with no stationId is ignored.
            if (station.loginStationVisibility == Startup.LoginFeatureVisibility.LOCKED) {
                if (!LoginFacade.isLoggedIn()) {
                    LoginFacade.startLoginProcess(false)
                    return
                }
            }

            station.stationId?.let {
                host?.showEllaRexPage(
                    it,
                    true,
                    transitionPairsProvider
                )
            }
        }
    }

    /**
     * Replaced in init by the shared list from PlayBarManager, and the skip checks read its size.
     */
    var playBarItems: MutableLiveData<List<PlayBarEntry>> = MutableLiveData()

    /**
     * Starts true, but init and each service change set it to false.
     */
    val nowPlayingInfoVisible = MutableLiveData(true)

    val hasNext = MutableLiveData<Boolean>()
    val hasPrevious = MutableLiveData<Boolean>()
    val expandedPlayBarItemVM = MutableLiveData<PlayBarItemVM>()

    /**
     * True only when the current playback item is a Startup.Station, and false for anything else,
     * including null.
     */
    val isLiveService = MutableLiveData<Boolean>()

    val showSleepButton = MutableLiveData<Boolean>()

    private val serviceChangeListener = object : SourceListener {
        override fun onSourceChanged(mediaSource: MediaSource?) {
        }

        // On each service change the live flag and skip availability are recomputed and the info
        // button is hidden.
        override fun onServiceChanged(playbackItem: PlaybackItem?) {
            updateLiveState(playbackItem)
            updateSkipState()
            nowPlayingInfoVisible.value = false
        }

    }

    /**
     * The host is stored first so later callbacks have a target. The skip state is computed after
     * playBarItems points at the shared list, so it counts the real entries. showSleepButton is
     * true when the current station has at least one SLEEP_TIMER feature.
     */
    fun init(playBarHost: PlayBarHost, expanded: Boolean = false) {
        host = playBarHost
        taPlayBarVM.init()
        playBarItems = PlayBarManager.playBarItems
        playBarState.value = if(expanded) PlayBarState.EXPANDED else PlayBarState.COLLAPSED
        player.addServiceChangeListener(serviceChangeListener)
        updateSkipState()
        updateLiveState(player.getCurrentService())
        nowPlayingInfoVisible.value = false
        showSleepButton.value = StationRepo.getCurrentStationFeaturesByType(Startup.FeatureType.SLEEP_TIMER).firstOrNull() != null
        appLifecyleManeger.addActivityLifeCycleCallback(this)
    }

    /**
     * Undoes everything init and the view callbacks set up: disposes both Releasables, drops the
     * host and carousel, and unregisters the player and lifecycle listeners.
     */
    override fun onCleared() {
        super.onCleared()
        host = null
        playBarDisposable?.dispose()
        playBarDisposable = null
        carouselDisposable?.dispose()
        carouselDisposable = null
        carouselType = null
        player.removeServiceChangeListener(serviceChangeListener)
        appLifecyleManeger.removeActivityLifeCycleCallback(this)
    }

    /**
     * Returns without showing anything if the entry has no playBarItem or there is no host.
     */
    fun onMoreOptionSelected(playBarItemVM: PlayBarItemVM) {

        // Create the meta data card
        val playBarItem = playBarItemVM.playBarItem ?: return

        host?.let {

            // For the entry that is playing now, the card uses the live service metadata. Any
            // other entry gets a card from its service image and the item VM's title and subtitle,
            // with empty strings for missing text.
            val card = if (playBarItemVM.playBarItem?.service == player.getCurrentService()) {
                createMetadataCard(StationRepo.currentServiceMetaData)
            } else {
                BannerContent(
                    playBarItem.service?.imageUrl,
                    playBarItem.service?.imageErrorUrl,
                    playBarItem.service?.imageErrorRes,
                    playBarItemVM.getTitle() ?: "",
                    playBarItemVM.getSubTitle() ?: ""
                )
            }

            it.displayBottomActionSheet(
                card,
                getActions(HeroMetaDataRepo.getCurrentMetaDataState(), playBarItem)
            )

        }

    }

    /**
     * Uses the large image fields, and a missing title or text becomes an empty string.
     */
    private fun createMetadataCard(currentServiceMetaData: NotificationDetail): BannerContent {
        return BannerContent(
            currentServiceMetaData.largeImageUrl,
            currentServiceMetaData.largeImageErrorUrl,
            currentServiceMetaData.largeImageErrorRes,
            currentServiceMetaData.messageTitle ?: "",
            currentServiceMetaData.messageText ?: ""
        )
    }

    /**
     * Share is always first. A download action follows when the entry's service is
     * DownloadContent. Call, WhatsApp, SMS, email and record each need their detail to be set and
     * either a live state or no metadata. For example, a live state with only telephone and email
     * set gives share, call and email. Set-as-default also needs the user to be allowed to choose
     * a default and a known station id that differs from the current default.
     */
    fun getActions(metaDataState: HeroMetaDataState, playBarItem: PlayBarEntry): List<ActionItem> {

        val items = mutableListOf<ActionItem>()

        val isLive = HeroMetaDataRepo.isLive(metaDataState)
        val noMetaData = HeroMetaDataRepo.isThereNoMetadata(metaDataState)

        val hasEmail = !StationRepo.currentStationEmail.isNullOrEmpty()
        val hasTelephone = !StationRepo.currentStationTelephone.isNullOrEmpty()
        val hasSMS = !StationRepo.currentStationSMSNumber.isNullOrEmpty()
        val hasRecordAudioEmails = StationRepo.currentStationRecordAudioEmails.isNotEmpty()
        val hasWhatsApp = !StationRepo.currentStationWhatsApp.isNullOrEmpty()
        val allowDefaultStation = StationRepo.userCanSelectDefaultStation()
        val serviceId = StationRepo.getCurrentStation()?.stationId
        val defaultStationId = DefaultStationManager.defaultStation?.stationId

        // share
        items.add(
            ActionItem(
                Drawables.home_button_share_android,
                strings.options_menu_share ?: "",
                ItemAction.SHARE,
                {
                    // Reads the language strings from LanguagesFeedRepo instead of the strings
                    // field. The host gets the ShareDialogManager only when it is non-null.
                    shareNowPlaying(LanguagesFeedRepo.strings) { sdm ->
                        sdm?.let { host?.share(it) }
                    }
                })
        )

        // download/delete/cancel
        playBarItem.service?.let {

            if (it is DownloadContent) {
                items.add(createDownloadAction(it))
            }

        }

        // call
        if(hasTelephone && (isLive || noMetaData)){
            items.add(
                ActionItem(
                    Drawables.aim_button_phone,
                    strings.options_menu_call_studio ?: "",
                    ItemAction.CALL_US,
                    { callStationByTelephone() })
            )
        }

        // whatsapp
        if(hasWhatsApp && (isLive || noMetaData)){
            items.add(
                ActionItem(
                    Drawables.aim_button_whatsapp,
                    strings.options_menu_whatsapp ?: "",
                    ItemAction.WHATS_APP,
                    { whatsAppStation() })
            )
        }

        // text
        if(hasSMS && (isLive || noMetaData)){
            items.add(
                ActionItem(
                    Drawables.aim_button_sms,
                    strings.options_menu_sms ?: "",
                    ItemAction.TEXT_US,
                    { textCurrentStation() })
            )
        }

        // email
        if(hasEmail && (isLive || noMetaData)){
            items.add(
                ActionItem(
                    Drawables.aim_button_email,
                    strings.options_menu_email ?: "",
                    ItemAction.EMAIL_US,
                    { emailCurrentStation() })
            )
        }

        // record message
        if(hasRecordAudioEmails && (isLive || noMetaData)){
            items.add(
                ActionItem(
                    Drawables.aim_button_record,
                    strings.options_menu_record_message ?: "",
                    ItemAction.RECORD_MESSAGE,
                    { recordMessageForStation() })
            )
        }

        // set as default station
        if(isLive && allowDefaultStation && serviceId != null && serviceId != defaultStationId) {

            items.add(
                ActionItem(
                    Drawables.aim_actionsheet_defaultstation_layered,
                    strings.set_default_station ?: "",
                    ItemAction.SET_AS_DEFAULT_STATION,
                    { DefaultStationManager.setUsersDefaultStation(serviceId) })
            )
        }

        return items
    }

    /**
     * Collapses the play bar after handing the address list to the host.
     */
    private fun recordMessageForStation() {
        host?.recordMessageForStation(StationRepo.currentStationRecordAudioEmails)
        collapsePlayBar()
    }

    /**
     * The contact helpers do nothing when the station detail is null, and the SMS prefix defaults
     * to an empty string.
     */
    private fun emailCurrentStation() {
        StationRepo.currentStationEmail?.let { host?.emailStation(EmailIntent(arrayOf(it))) }
    }

    private fun textCurrentStation() {
        StationRepo.currentStationSMSNumber?.let { host?.textStation(PhoneIntent(it), StationRepo.currentStationSMSPrefix ?: "") }
    }

    private fun callStationByTelephone() {
        StationRepo.currentStationTelephone?.let { host?.callStation(PhoneIntent(it)) }
    }

    private fun whatsAppStation() {
        StationRepo.currentStationWhatsApp?.let { host?.whatsAppStation(WhatsAppChat(it)) }
    }

    /**
     * One DownloadRequest serves all three outcomes. Already downloaded content offers delete, a
     * pending request offers cancel, and anything else offers start.
     */
    private fun createDownloadAction(valvoTro: DownloadContent): ActionItem {

        val downloadRequest = DownloadRequest(
            downloadTitle = valvoTro.downloadTitle,
            content =  valvoTro
        )

        return if (DownloadManager2.isContentDownloaded(valvoTro)) {

            ActionItem(
                Drawables.aim_actionsheet_delete_layered,
                strings.podcasts_menu_option_download_delete ?: "",
                ItemAction.DELETE_DOWNLOAD,
                { DownloadManager2.deleteDownload(downloadRequest) })

        } else {

            if (DownloadManager2.isRequested(valvoTro)) {

                ActionItem(
                    Drawables.ic_download_cancel_black_24dp,
                    strings.podcasts_menu_option_download_cancel ?: "",
                    ItemAction.CANCEL_DOWNLOAD,
                    { DownloadManager2.cancel(downloadRequest) })

            } else {

                ActionItem(
                    Drawables.aim_actionsheet_download_layered,
                    strings.podcasts_menu_option_download_start ?: "",
                    ItemAction.START_DOWNLOAD,
                    {
                        // The lock is checked when the action is tapped, not when the sheet is
                        // built. If it is locked, login starts instead of the download.
                        if (StationRepo.dowloadOptionsLocked()) {
                            LoginFacade.startLoginProcess(false)
                        } else {
                            startDownload(downloadRequest)
                        }
                    })

            }

        }
    }

    private fun startDownload(downloadRequest: DownloadRequest) {
        host?.startDownload(downloadRequest)
    }

    fun expandPlayBar() {
        playBarState.value = PlayBarState.EXPANDED
    }

    fun collapsePlayBar() {
        playBarState.value = PlayBarState.COLLAPSED
    }

    fun expandCard(playBarItemVM: PlayBarItemVM) {
        expandedPlayBarItemVM.value = playBarItemVM
    }

    fun collapseExpandedCard(){
        expandedPlayBarItemVM.value = null
    }

    fun seekToStartOfWindow() {
        player.seekTo(0)
    }

    fun seekToLive() {
        // Seeks 2000 ms before the reported duration, clamped at 0. A duration of 60000 seeks to
        // 58000, and a duration of 1500 seeks to 0.
        player.seekTo((player.getDurationMs() - 2000).coerceAtLeast(0))
    }

    fun onSleepTimerSelected() {
        host?.showSleepTimerPage()
    }

    /**
     * Next and previous both count as available when there is more than one entry, and a null list
     * counts as zero.
     */
    private fun hasMultipleItemsForNext(): Boolean {
        val items = playBarItems.value?.size ?: 0
        return items > 1
    }

    private fun hasMultipleItemsForPrevious(): Boolean {
        val items = playBarItems.value?.size ?: 0
        return items > 1
    }

    fun resetCarouselPosition() {
        carouselType?.resetPosition()
        nowPlayingInfoVisible.value = false
    }

    /**
     * Does nothing when nothing is playing or PlayBarManager has no next item with a service.
     */
    fun skipForward(){
        player.getCurrentService()?.let{
            PlayBarManager.getNextItem()?.service?.let{ item ->

                navigateToService(item, object: TransitionPairsProvider{
                    override fun getTransitionPairs(): List<Pair<View, String>> {

                        // Evaluated when the transition runs, so the pairs come from whatever
                        // carousel is registered at that moment.
                        return carouselType?.transitionPairsForNextItem ?: listOf()

                    }
                })
            }
        }
    }

    /**
     * Posts the results into the LiveData that enable the skip buttons.
     */
    private fun updateSkipState(){
        hasNext.value = hasMultipleItemsForNext()
        hasPrevious.value = hasMultipleItemsForPrevious()
    }

    private fun updateLiveState(playbackItem: PlaybackItem?){
        isLiveService.value = playbackItem is Startup.Station
    }

    fun skipBackward(){
        player.getCurrentService()?.let{
            // Mirrors skipForward with the previous item and the carousel's pairs for the previous
            // item.
            PlayBarManager.getPreviousItem()?.service?.let{ service ->
                navigateToService(service, object: TransitionPairsProvider{
                    override fun getTransitionPairs(): List<Pair<View, String>> {
                        return carouselType?.transitionPairsForPreviousItem ?: listOf()
                    }
                })

            }
        }
    }

    /**
     * Releasables handed over by the play bar and carousel views, disposed and cleared in
     * onCleared.
     */
    private var playBarDisposable: Releasable? = null
    private var carouselDisposable: Releasable? = null
    private var playBar: PlayBar? = null
    /**
     * Handed to the play bar view, which reports its Releasable, its instance and state changes.
     */
    val playBarListener: PlayBarListener = object : PlayBarListener {
        override fun acquire(disposer: Releasable) {
            playBarDisposable = disposer
        }

        override fun onInit(playBar: PlayBar) {
            this@PhoneAndTabletPlayBarVM.playBar = playBar
            val currentState = playBar.state
            if (currentState != PlayBarState.EXPANDED) {
                // The call to action runs once per install, and only when the bar is not already
                // expanded. A missing key reads as false, so it plays and the flag is saved. If
                // appSettings is unavailable, the fallback is true, so it is skipped.
                val hasShownCTAOnFullPlayBar = AppBootstrap.instance?.appSettings?.getBoolean(SHOWN_CTA_ON_FULL_PLAY_BAR, false) ?: true
                if (!hasShownCTAOnFullPlayBar) {
                    playBar.callToAction()
                    AppBootstrap.instance?.appSettings?.edit { putBoolean(SHOWN_CTA_ON_FULL_PLAY_BAR, true) }
                }
            }
        }

        override fun onStateChange(state: PlayBarState) {
            super.onStateChange(state)
            playBarState.value = state

            // Determine whether back button should be suppressed based on the state
            appLifecyleManeger.setSuppressAppExit(state == PlayBarState.EXPANDED)
        }
    }

    private fun navigateToService(
        playbackItem: PlaybackItem,
        transitionPairsProvider: TransitionPairsProvider?
    ) {
        // Stations open their station page with animation, and a station without an id is ignored.
        // ValvoTro and Episode items start playing directly, and any other type does nothing.
        when (playbackItem) {
            is Startup.Station -> {
                playbackItem.stationId?.let { stationId ->
                    host?.showEllaRexPage(
                        stationId,
                        true,
                        transitionPairsProvider
                    )
                }
            }
            is ValvoTro, // PLAY
            is Episode -> {
                playbackItem.play()
            }
        }
    }

    /**
     * A back press collapses an expanded bar and leaves any other state alone.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (playBarState.value == PlayBarState.EXPANDED) {
            playBarState.value = PlayBarState.COLLAPSED
        }
    }

    /**
     * Implemented by the screen that owns the play bar. Every call goes through the nullable host,
     * so actions are dropped before init and after onCleared.
     */
    interface PlayBarHost {
        fun displayBottomActionSheet(card: BannerContent, items: List<ActionItem>)
        fun showEllaRexPage(stationId: String, animate: Boolean, transitionPairsProvider: TransitionPairsProvider?)
        fun showSleepTimerPage()
        fun callStation(phoneIntent: PhoneIntent)
        fun emailStation(emailIntent: EmailIntent)
        fun textStation(phoneIntent: PhoneIntent, prefix: String)
        fun recordMessageForStation(emailAddresses: Array<String>)
        fun whatsAppStation(whatsAppChat: WhatsAppChat)
        fun startDownload(request: DownloadRequest)
        fun share(sdm : ShareDialogManager)
    }

    companion object {
        /**
         * Has the CTA been shown on the full PlayBar already for this install?
         */
        private const val SHOWN_CTA_ON_FULL_PLAY_BAR = "have_performed_exp_play_bar_cta"
    }
}
