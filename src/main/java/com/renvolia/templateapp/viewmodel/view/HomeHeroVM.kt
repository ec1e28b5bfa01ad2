/*
 * Runs the home-screen hero pager. It holds the hero slides, turns the live show's or on-demand
 * item's description into plain text for binding, and builds the action list for the "more
 * options" sheet. init(featureType) picks the slide set and subscribes two observers, one for hero
 * metadata state and one for current service metadata. Both observers lead to refresh, which reads
 * the cached heroState. HeroCallbacks forwards pager events to whatever view is bound, and
 * onCleared and onViewCleared undo the subscriptions and release the pager disposer.
 */
package com.renvolia.templateapp.viewmodel.view

import android.os.Build
import android.text.Html

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import metadata.HeroMetaDataRepo
import metadata.HeroMetaDataState

import app.viewmodel.BindableViewModel
import app.viewmodel.DataHolder

import com.renvolia.framework.player.Player

import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.od.ValvoTro
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.core.tracks.TrackType
import com.renvolia.templateapp.core.tracks.TracksFeedRepo

import app.resources.DrawableIds as ButtonIds

import downloads.DownloadRequest

import app.resources6.Releasable

import app.ui.binding.ItemAction
import app.ui.binding.ShowActionsListener

import ui.banner.ActionItem
import ui.banner.BannerContent

import media.playback.NotificationDetail
import media.playback.PlayerController2

import app.navigation.shareNowPlaying

import app.core.feeds.StationRepo

import app.home3.HomeHeroSlides

import app.station3.DefaultStationManager

import app.share.EmailIntent
import app.share.PhoneIntent
import app.share.ShareDialogManager

import service.ServiceTypeChecker

class HomeHeroVM : BindableViewModel<HomeHeroVM.HomeHeroView>() {
    /**
     * Starts as an empty holder, is replaced in init and is set to null in onCleared, so readers
     * must handle null.
     */
    var heroSlides: DataHolder<List<Startup.Station.Feature.HeroSlide>>? = DataHolder()

    /**
     * Must be assigned before init subscribes the observers, because refresh reads it and an
     * unassigned lateinit throws.
     */
    lateinit var player: PlayerController2

    lateinit var style: Styles.Style
    /**
     * Caches the last hero state so that a metadata-only change can refresh without a new state.
     */
    private lateinit var heroState : HeroMetaDataState

    /**
     * Plain text with HTML markup removed, or null when there is nothing to show.
     */
    val description = MutableLiveData<String?>()
    val descriptionAvailable = MutableLiveData<Boolean?>()



    /**
     * Gives heroState a value before any observer fires, so a metadata change arriving first still
     * refreshes with STATE_UNKNOWN.
     */
    init{
        heroState = HeroMetaDataState.STATE_UNKNOWN
    }

    /**
     * Both observers are kept as fields so the same instances can be passed to the stop-observing
     * calls in onCleared.
     */
    private val heroStateListener = Observer<HeroMetaDataState> { heroState -> onHeroStateChanged(heroState) }
    private val metaDataListener = Observer<NotificationDetail> { metaData -> onMetaDataChanged(metaData) }

    private fun onHeroStateChanged(heroState: HeroMetaDataState){
        this.heroState = heroState
        refresh(heroState)
    }

    /**
     * The notification detail itself is not read; a change only triggers re-evaluation with the
     * cached heroState.
     */
    private fun onMetaDataChanged(metaData : NotificationDetail){
        refresh(heroState)
    }

    /**
     * Chooses the description by mode. When live with a show on, it uses the current show's
     * episode description. When not live, it uses the current service only if it is catch-up or
     * podcast. Any other combination gives null, so a live stream with no show on reports no
     * description.
     */
    private fun refresh(heroState: HeroMetaDataState){
        val isLive = HeroMetaDataRepo.isLive(heroState)
        val isShowOn = HeroMetaDataRepo.isShowOn(heroState)

        val currentShow = ScheduleFeedRepo.currentShow
        //we also need the currentOD
        val currentService = player.getCurrentService()
        val currentOD = if (currentService != null){
            // Any service that is not catch-up or podcast leaves currentOD null, so its
            // description is never used.
            if (ServiceTypeChecker.currentServiceIsCatchupOrPodcast(Player)){
                currentService
            } else {
                null
            }
        } else {
            null
        }

        val description = if (isLive){
            if (isShowOn){
                if (currentShow != null){
                    currentShow.episodeDescription
                } else {
                    null
                }
            } else {
                null
            }
        } else {
            //on demand
            if (currentOD != null){
                currentOD.description
            } else {
                null
            }
        }

        // This is computed from the raw string before HTML is stripped, so "<p></p>" counts as
        // available even though the published text is "".
        descriptionAvailable.value = !description.isNullOrEmpty()


        // Html.fromHtml with a flags argument exists from API 24 (N); older devices fall back to
        // the single-argument form.
        this.description.value =if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                description?.let { Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY).toString() };
             } else {
                description?.let { Html.fromHtml(it).toString() }
             }


    }

    /**
     * Builds the actions in a fixed order: share, web, phone, WhatsApp, SMS, email, record, then
     * default station. Every contact-style action needs the hero to be live or to have no
     * metadata. The list is rebuilt on each call, so it reflects the state at that moment.
     */
    fun getActions(heroState: HeroMetaDataState, slide : Startup.Station.Feature.HeroSlide?): MutableList<ActionItem> {

        val actions = mutableListOf<ActionItem>()
        val nowPlaying = TracksFeedRepo.currentNowPlaying

        // When ad actions are supported, links on the now-playing track can enable contact
        // actions, and the share action is left out.
        val isAdActionsSupported = HomeHeroSlides.isAdActionsSupported(slide, nowPlaying)
        val isLive = HeroMetaDataRepo.isLive(heroState)
        val isOffline = HeroMetaDataRepo.isThereNoMetadata(heroState)


        // A station email alone is enough; otherwise an EMAIL link on the current track counts,
        // but only with ad support. `?: false` covers a null track or null links.
        val showEmail = !StationRepo.currentStationEmail.isNullOrEmpty() || run {
            if (isAdActionsSupported) {
                nowPlaying?.links?.any {
                    it.type == TrackType.LinkType.EMAIL
                } ?: false
            } else {
                false
            }
        }

        val showPhone = !StationRepo.currentStationTelephone.isNullOrEmpty() || run {
            if (isAdActionsSupported) {
                nowPlaying?.links?.any {
                    it.type == TrackType.LinkType.TEL
                } ?: false
            } else {
                false
            }
        }

        // Then check if there's an SMS link associated to the station
        val showSMS = !StationRepo.currentStationSMSNumber.isNullOrEmpty() || run {
            if (isAdActionsSupported) {
                nowPlaying?.links?.any {
                    it.type == TrackType.LinkType.SMS
                } ?: false
            } else {
                false
            }
        }

        // Web has no station-level fallback, so it is shown only when an ad-supported track
        // carries a WEB link.
        val showWeb = run {
            if (isAdActionsSupported) {
                nowPlaying?.links?.any {
                    it.type == TrackType.LinkType.WEB
                } ?: false
            } else {
                false
            }
        }

        // Shown when the station has at least one address for receiving recorded audio messages.
        val showRecord = StationRepo.getCurrentStationRecordAudioEmails()
            .isNotEmpty()

        // WhatsApp depends only on the station having a number, not on ad support.
        val showWhatsApp =
            StationRepo.currentStationWhatsApp.isNullOrEmpty()
                .not()
        val showSetAsDefaultStation = StationRepo.userCanSelectDefaultStation()
        val currentStationId = StationRepo.currentStation?.stationId
        val defaultStationId = DefaultStationManager.defaultStation?.stationId
        val strings = LanguagesFeedRepo.strings


        //share
        if (!HomeHeroSlides.isAdActionsSupported(slide,TracksFeedRepo.currentNowPlaying)) {
            // A missing localized title becomes an empty string rather than dropping the action.
            val title = strings.options_menu_share ?: ""
            actions.add(
                ActionItem(
                    ButtonIds.home_button_share_android,
                    title,
                    ItemAction.SHARE,
                    {
                        // The view is looked up when the callback runs, so nothing is shared if
                        // the view has been unbound or no dialog manager is returned.
                        shareNowPlaying(LanguagesFeedRepo.strings) { shareDialogManager ->
                            if (shareDialogManager != null) { view?.share(shareDialogManager) }
                        }
                    }
                )
            )
        }
        //link out
        if (showWeb){
            if (isLive || isOffline){
                // The title and the URL both come from the captured track's WEB link; if either is
                // missing, an empty string is used.
                val title = nowPlaying?.getLinkDescriptionForType(TrackType.LinkType.WEB) ?: ""

                actions.add(
                    ActionItem(
                        ButtonIds.aim_button_web,
                        title,
                        ItemAction.OPEN_WEBSITE,
                        {
                            view?.showInExternalBrowser(
                                nowPlaying?.getLinkUrlForType(TrackType.LinkType.WEB) ?: ""
                            )
                        }
                    )
                )
            }
        }

        //TEL
        if (showPhone) {

            if (isLive || isOffline) {
                // The title comes from the slide, while visibility came from station or track
                // data.
                val title = HomeHeroSlides.getCallActionTitle(slide)
                actions.add(
                    ActionItem(
                        ButtonIds.aim_button_phone,
                        title,
                        ItemAction.CALL_US,
                        {
                            // The number is resolved from the slide at tap time; a null result
                            // makes the tap do nothing.
                            val phoneNumber = HomeHeroSlides.getPhoneNumberForSlide(slide)
                            if (phoneNumber != null) {
                                view?.callStation(phoneNumber)
                            }
                        }
                    )
                )
            }
        }
        //WhatsApp
        if (showWhatsApp) {
            if (isLive || isOffline) {
                // A missing localized string gives an empty title.
                val title = strings.options_menu_whatsapp ?: ""
                actions.add(
                    ActionItem(
                        ButtonIds.aim_button_whatsapp,
                        title,
                        ItemAction.WHATS_APP,
                        {
                            view?.whatsAppStation()
                        }
                    )
                )
            }
        }

        //TEXT
        if (showSMS) {

            if (isLive || isOffline) {
                // The SMS title and, on tap, the number both come from the slide; a null number
                // sends nothing.
                val title = HomeHeroSlides.getSmsActionTitle(slide)
                actions.add(
                    ActionItem(
                        ButtonIds.aim_button_sms,
                        title,
                        ItemAction.TEXT_US,
                        {
                            val smsNumber = HomeHeroSlides.getSmsNumberForSlide(slide)
                            if (smsNumber != null) {
                                view?.textStation(smsNumber)
                            }
                        }
                    )
                )
            }
        }
        //EMAIL
        if (showEmail) {

            if (isLive || isOffline) {
                val title = HomeHeroSlides.getEmailActionTitle(slide)
                actions.add(
                    ActionItem(
                        ButtonIds.aim_button_email,
                        title,
                        ItemAction.EMAIL_US,
                        {
                            // The address is resolved at tap time; a null address leaves the view
                            // untouched.
                            val email = HomeHeroSlides.getEmailForSlide(slide)
                            if (email != null) {
                                view?.emailStation(email)
                            }
                        }
                    )
                )
            }
        }
        // Add the record button if the station has an associated email address that can
        // be used for receiving recorded audio messages
        if (showRecord) {
            if (isLive || isOffline) {
                // The record action opens the view's recording flow; the destination addresses are
                // not passed here.
                val title = strings.options_menu_record_message ?: ""

                actions.add(
                    ActionItem(
                        ButtonIds.aim_button_record,
                        title,
                        ItemAction.RECORD_MESSAGE,
                        {
                            view?.recordMessageForStation()
                        }
                    )
                )
            }
        }

        //set as default station
        if (showSetAsDefaultStation) {
            // The option is offered only when there is a current station that differs from the
            // default. For example, current 5 and default 5 adds nothing, while current 5 and no
            // default adds the action.
            if (currentStationId != null){
                if (currentStationId != defaultStationId) {
                    val title = strings.set_default_station ?: ""
                    actions.add(
                        ActionItem(
                            ButtonIds.aim_actionsheet_defaultstation_layered,
                            title,
                            ItemAction.SET_AS_DEFAULT_STATION,
                            {
                                // The station id captured while building the list is used, not the
                                // one current at tap time.
                                DefaultStationManager.setUsersDefaultStation(currentStationId)
                            })
                    )
                }
            }
        }

        // The list can be empty when no condition holds.
        return actions
    }

    /**
     * bindData has an empty default, so implementers only need to supply the navigation and intent
     * handlers.
     */
    interface HomeHeroView : BindableViewModel.Binder2<HomeHeroVM> {
        override fun bindData(vm: HomeHeroVM) {}

        fun textStation(telephone: PhoneIntent)
        fun callStation(telephone: PhoneIntent)
        fun recordMessageForStation()
        fun emailStation(email: EmailIntent)
        fun whatsAppStation()
        fun heroMoreOptions(metaData : ui.banner.BannerContent, actions: List<ActionItem>)
        fun openWebLink(link: String, src: String?)
        fun showOnDemandPageFor(item: ValvoTro)
        fun startVideoPlayback(
            title: String?,
            url: String?,
            venueId: String?,
            live: Boolean
        )

        fun showScheduleShowPageFor(showId: Int, programId: Int)
        fun share(shareDialogManager: ShareDialogManager)
        fun startDownload(downloadRequest: DownloadRequest)
        fun showInExternalBrowser(url: String)

    }
    /**
     * Set by the pager through acquire and released when the view is cleared.
     */
    var heroPagerDisposer : Releasable? = null

    /**
     * Each call goes through the nullable view, so events that arrive while no view is bound are
     * dropped.
     */
    inner class HeroCallbacks : ShowActionsListener{
        override fun acquire(disposer: Releasable) {
            heroPagerDisposer = disposer
        }

        override fun showInExternalBrowser(url: String) {
            view?.showInExternalBrowser(url)
        }

        override fun callStation(telephone: PhoneIntent) {
            view?.callStation(telephone)
        }
        override fun textStation(telephone: PhoneIntent) {
            view?.textStation(telephone)
        }
        override fun emailStation(email: EmailIntent) {
            view?.emailStation(email)
        }
        override fun heroMoreOptions(metadata : BannerContent, slide: Startup.Station.Feature.HeroSlide?) {
            // Reads the current state from the repository rather than the cached heroState when
            // building the sheet's actions.
            view?.heroMoreOptions(metadata, getActions(HeroMetaDataRepo.getCurrentMetaDataState(),slide))
        }
        override fun openWebLink(link: String, src: String?) {
            view?.openWebLink(link, src)
        }
        override fun recordMessageForStation() {
            view?.recordMessageForStation()
        }
        override fun whatsAppStation() {
            view?.whatsAppStation()
        }

        override fun showOnDemandPageFor(valvoTro: ValvoTro) {
            view?.showOnDemandPageFor(valvoTro)
        }
        override fun showScheduleShowPageFor(showId: Int, programId: Int) {
            view?.showScheduleShowPageFor(showId, programId)
        }
        override fun startDownload(downloadRequest: DownloadRequest) {
            view?.startDownload(downloadRequest)
        }
        override fun share() {
            // The outer view model is named explicitly, because the callback runs inside the inner
            // class's lambda.
            shareNowPlaying(LanguagesFeedRepo.strings){ shareDialogManager ->
                 if (shareDialogManager != null) { this@HomeHeroVM.view?.share(shareDialogManager) }
                       }
        }
        override fun startVideoPlayback(url: String?, title: String?, venueId: String?, live: Boolean) {
            view?.startVideoPlayback(url,title,venueId,live)
        }

    }

    /**
     * A single instance is created with the view model, so the pager can be handed the same
     * listener each time it binds.
     */
    var heroCallbacks: HeroCallbacks? =  HeroCallbacks()

    /**
     * Sets the feature type before reading the slides, so the slides match that type; it then
     * subscribes both observers.
     */
    fun init(homeFeatureType: Startup.FeatureType){
        HomeHeroSlides.setHomeFeatureType(homeFeatureType)
        heroSlides = DataHolder()
        heroSlides?.data = HomeHeroSlides.heroSlides

        HeroMetaDataRepo.startObservingHeroState(heroStateListener)
        StationRepo.startObservingCurrentServiceMetaData(metaDataListener)
    }

    override fun onCleared() {
        super.onCleared()
        HeroMetaDataRepo.stopObservingHeroState(heroStateListener)
        StationRepo.stopObservingCurrentServiceMetaData(metaDataListener)
        // Clears the slide data and then drops the holder, so any later read of heroSlides gets
        // null.
        heroSlides?.data = null
        heroSlides = null
    }
    /**
     * Releases the pager's resources when only the view unbinds; nulling the reference stops a
     * second call from disposing again.
     */
    override fun onViewCleared() {
        super.onViewCleared()
        heroPagerDisposer?.dispose()
        heroPagerDisposer = null
    }
}
