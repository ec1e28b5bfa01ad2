/*
 * Turns the current station's configured hero slides into the list the home screen shows,
 * publishes that list through a LiveData, and works out the call, email and SMS actions for a
 * slide. init reads the home feature type, builds the list once from the current hero metadata
 * state, then registers an observer so every later state change rebuilds it. onSwitchStation and
 * setHomeFeatureType rebuild the list on demand. Every rebuild goes through buildValidSlides,
 * which drops slide types the state forbids or the feature type does not allow, then may put a
 * default slide first.
 */
package app.home3

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.core.feeds.StationRepo
import app.share.EmailIntent
import app.share.PhoneIntent
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.startup.Startup.FeatureType
import com.renvolia.templateapp.core.startup.Startup.Station
import com.renvolia.templateapp.core.tracks.NowPlaying
import com.renvolia.templateapp.core.tracks.TrackType
import com.renvolia.templateapp.core.tracks.TracksFeedRepo
import logging.Logger
import metadata.HeroMetaDataRepo
import metadata.HeroMetaDataState

object HomeHeroSlides {

    /**
     * Slide types allowed when the home feature is HOME; a type missing from this list is dropped
     * in every metadata state.
     */
    private val homeHeroTypes: ArrayList<Startup.HeroType> = arrayListOf(

            Startup.HeroType.DEFAULT_THEME_1,
            Startup.HeroType.DEFAULT_THEME_2,
            Startup.HeroType.NOW_PLAYING_THEME_1,
            Startup.HeroType.NOW_PLAYING_THEME_2,
            Startup.HeroType.NOW_PLAYING_THEME_3,
            Startup.HeroType.IMAGE_THEME_1,
            Startup.HeroType.VIDEO,
            Startup.HeroType.WEBLINK_THEME_1,
            Startup.HeroType.SCHEDULE_THEME_1,
            Startup.HeroType.TRACKS_THEME_1,
            Startup.HeroType.PODCASTS_THEME_1,
            Startup.HeroType.LATEST_NEWS_THEME_1,
            Startup.HeroType.LATEST_PODCAST_THEME_1
    )

    /**
     * Slide types allowed for HOME2; isHeroTypeAllowed allows no type for any other feature type.
     */
    private val home2HeroTypes: ArrayList<Startup.HeroType> = arrayListOf(

            Startup.HeroType.HOME_TWO_NOW_PLAYING,
            Startup.HeroType.HOME_TWO_VIDEO
    )

    /**
     * Holds the last list built; it is assigned with value, which LiveData only permits on the
     * main thread, so rebuilds must run there.
     */
    private val heroSlidesLiveData: MutableLiveData<List<Startup.Station.Feature.HeroSlide>> = MutableLiveData()
    /**
     * Stays HOME until init or setHomeFeatureType changes it; buildValidSlides reads it on every
     * rebuild.
     */
    private var homeFeatureType: Startup.FeatureType = Startup.FeatureType.HOME

    /**
     * Returns the mutable LiveData itself, so callers can also overwrite its value.
     */
    val heroSlides: MutableLiveData<List<Startup.Station.Feature.HeroSlide>>
        get() = heroSlidesLiveData

    /**
     * Registered in init and removed in clearDown; each state change rebuilds from the current
     * station's slides.
     */
    private val heroStateObserver: Observer<HeroMetaDataState> = object : Observer<HeroMetaDataState> {

        override fun onChanged(metaDataState: HeroMetaDataState) {

            val validHeroSlides = buildValidSlides(metaDataState,
                    StationRepo.currentStationHomeHeroSlides)

            Logger.d(this, "Valid hero slides : " + validHeroSlides.joinToString(transform = { it.type.toString() }))

            heroSlidesLiveData.value = validHeroSlides
        }
    }

    /**
     * The state picks which types to exclude, and isHeroTypeAllowed then applies the feature type;
     * input order is kept. Example for HOME in STATE_TWO: [NOW_PLAYING_THEME_1, SCHEDULE_THEME_1,
     * TRACKS_THEME_1] becomes [NOW_PLAYING_THEME_1, TRACKS_THEME_1].
     */
    private fun buildValidSlides(heroState: HeroMetaDataState,
                                 heroSlides: List<Startup.Station.Feature.HeroSlide>): List<Startup.Station.Feature.HeroSlide> {

        val validHeroSlides: ArrayList<Startup.Station.Feature.HeroSlide>

        when (heroState) {

            // Keeping no slides makes shouldAddDefaultSlide return true, so the result is just the
            // default slide.
            HeroMetaDataState.STATE_UNKNOWN -> {

                validHeroSlides = arrayListOf()
            }

            HeroMetaDataState.STATE_ONE -> {

                // allow now playing, schedule and tracks
                validHeroSlides = arrayListOf()

                for (slide in heroSlides) {

                    if (slide.type != Startup.HeroType.PODCASTS_THEME_1 && isHeroTypeAllowed(slide.type, homeFeatureType)) {

                        validHeroSlides.add(slide)
                    }
                }
            }

            HeroMetaDataState.STATE_TWO -> {

                // allow now playing and tracks
                validHeroSlides = arrayListOf()

                for (slide in heroSlides) {

                    if (slide.type != Startup.HeroType.PODCASTS_THEME_1 && slide.type != Startup.HeroType.SCHEDULE_THEME_1 && isHeroTypeAllowed(slide.type, homeFeatureType)) {

                        validHeroSlides.add(slide)
                    }
                }
            }

            HeroMetaDataState.STATE_THREE -> {

                // allow now playing and schedule
                validHeroSlides = arrayListOf()

                for (slide in heroSlides) {

                    if (slide.type != Startup.HeroType.PODCASTS_THEME_1 && slide.type != Startup.HeroType.TRACKS_THEME_1 && isHeroTypeAllowed(slide.type, homeFeatureType)) {

                        validHeroSlides.add(slide)
                    }
                }
            }

            // Only the four listed types are excluded, so other allowed types such as
            // IMAGE_THEME_1 or WEBLINK_THEME_1 also pass here.
            HeroMetaDataState.STATE_FOUR -> {

                // allow video, now playing theme 1 and latest news
                validHeroSlides = arrayListOf()

                for (slide in heroSlides) {

                    if (slide.type != Startup.HeroType.PODCASTS_THEME_1 && slide.type != Startup.HeroType.SCHEDULE_THEME_1 && slide.type != Startup.HeroType.TRACKS_THEME_1 && slide.type != Startup.HeroType.NOW_PLAYING_THEME_2 && isHeroTypeAllowed(slide.type, homeFeatureType)) {

                        validHeroSlides.add(slide)
                    }
                }
            }

            // STATE_FIVE and STATE_SIX use the same filter and are the only states that keep
            // PODCASTS_THEME_1.
            HeroMetaDataState.STATE_FIVE -> {

                // allow now playing, latest news and podcast
                validHeroSlides = arrayListOf()

                for (slide in heroSlides) {

                    if (slide.type != Startup.HeroType.SCHEDULE_THEME_1 && slide.type != Startup.HeroType.TRACKS_THEME_1 && isHeroTypeAllowed(slide.type, homeFeatureType)) {

                        validHeroSlides.add(slide)
                    }
                }
            }

            HeroMetaDataState.STATE_SIX -> {

                validHeroSlides = arrayListOf()

                for (slide in heroSlides) {

                    if (slide.type != Startup.HeroType.SCHEDULE_THEME_1 && slide.type != Startup.HeroType.TRACKS_THEME_1 && isHeroTypeAllowed(slide.type, homeFeatureType)) {

                        validHeroSlides.add(slide)
                    }
                }
            }
        }

        // When the check passes, the default slide goes in at index 0, ahead of the filtered
        // slides.
        if (shouldAddDefaultSlide(homeFeatureType, validHeroSlides, heroSlides)) {

            val defaultHeroSlide: Startup.Station.Feature.HeroSlide

            // Checks the unfiltered list, so a configured NOW_PLAYING_THEME_2 picks
            // DEFAULT_THEME_2 even in STATE_FOUR, where that slide itself was removed.
            if (containsNowPlayingTheme2(heroSlides)) {
                defaultHeroSlide = Startup.Station.Feature.HeroSlide().also {

                    it.url = StationRepo.getDefaultHeroImage(Startup.HeroType.DEFAULT_THEME_2)
                    it.type = Startup.HeroType.DEFAULT_THEME_2
                }
            } else {
                defaultHeroSlide = Startup.Station.Feature.HeroSlide().also {

                    it.url = StationRepo.getDefaultHeroImage(Startup.HeroType.DEFAULT_THEME_1)
                    it.type = Startup.HeroType.DEFAULT_THEME_1
                }
            }

            validHeroSlides.add(0, defaultHeroSlide)
        }

        return validHeroSlides
    }

    /**
     * Does the same as the state observer, but reads the state from the repo instead of waiting
     * for a change.
     */
    private fun refreshHeroSlides() {

        val validHeroSlides = buildValidSlides(HeroMetaDataRepo.getCurrentMetaDataState(),
                StationRepo.currentStationHomeHeroSlides)

        heroSlidesLiveData.value = validHeroSlides
    }

    /**
     * Returns true when nothing survived filtering. Otherwise, under HOME, it returns true only if
     * a configured slide has a station-metadata type and no surviving slide does. The flag
     * stationMetadataMissing is set when such a type is present. Example: configured [X,
     * IMAGE_THEME_1], where X is a metadata type removed by the state, gives true and false, so
     * the default is added.
     */
    private fun shouldAddDefaultSlide(homeFeatureType: FeatureType,
                                      validSlides: List<Startup.Station.Feature.HeroSlide>,
                                      heroSlides: List<Startup.Station.Feature.HeroSlide>): Boolean {

        // no valid slides or missing station metadata hero
        if (validSlides.isEmpty()) return true

        // A HOME2 list with at least one surviving slide never gets a default slide.
        if (homeFeatureType == FeatureType.HOME2) return false

        var stationMetadataMissing = false

        for (i in heroSlides.indices) {

            val slide = heroSlides[i]

            if (Startup.stationMetadataHeroTypes.contains(slide.type)) {

                stationMetadataMissing = true
            }
        }

        var metadataTrackMissing = false

        for (i in validSlides.indices) {

            val slide = validSlides[i]

            if (Startup.stationMetadataHeroTypes.contains(slide.type)) {

                metadataTrackMissing = true
            }
        }

        return stationMetadataMissing && !metadataTrackMissing
    }

    /**
     * Returns false for an empty list; the isNotEmpty check does not change the result.
     */
    private fun containsNowPlayingTheme2(heroSlides: List<Startup.Station.Feature.HeroSlide>): Boolean {

        if (heroSlides.isNotEmpty()) {

            for (i in heroSlides.indices) {

                val slide = heroSlides[i]

                if (slide.type == Startup.HeroType.NOW_PLAYING_THEME_2) return true
            }
        }

        return false
    }

    /**
     * A null type is in neither list, so it is never allowed.
     */
    private fun isHeroTypeAllowed(heroType: Startup.HeroType?, homeFeatureType: FeatureType) : Boolean {

        return when (homeFeatureType) {

            FeatureType.HOME -> {

                homeHeroTypes.contains(heroType)
            }

            FeatureType.HOME2 -> {

                home2HeroTypes.contains(heroType)
            }

            else -> {

                false
            }
        }
    }

    /**
     * Removes only the state observer; slide observers and the last published list stay in place.
     */
    fun clearDown() {

        HeroMetaDataRepo.stopObservingHeroState(heroStateObserver)
    }

    /**
     * In the ad case the label is the current track's TEL link description, or empty if there is
     * none. Otherwise it is the localized call-studio string, or empty if that is null.
     */
    fun getCallActionTitle(slide: Startup.Station.Feature.HeroSlide?): String {

        return if (isAdActionsSupported(slide, TracksFeedRepo.currentNowPlaying)) {

            TracksFeedRepo.currentNowPlaying?.getLinkDescriptionForType(TrackType.LinkType.TEL) ?: ""

        } else {

            LanguagesFeedRepo.strings.options_menu_call_studio ?: ""
        }
    }

    fun getEmailActionTitle(slide: Startup.Station.Feature.HeroSlide?): String {

        return if (isAdActionsSupported(slide, TracksFeedRepo.currentNowPlaying)) {

            TracksFeedRepo.currentNowPlaying?.getLinkDescriptionForType(TrackType.LinkType.EMAIL) ?: ""

        } else {

            LanguagesFeedRepo.strings.options_menu_email ?: ""
        }
    }

    /**
     * In the ad case a track email link is used when present. A parse failure returns null and
     * skips the station email. With no link, or outside the ad case, the station email is used,
     * and null if there is none.
     */
    fun getEmailForSlide(slide: Startup.Station.Feature.HeroSlide?): EmailIntent? {

        if (isAdActionsSupported(slide, TracksFeedRepo.currentNowPlaying)) {

            TracksFeedRepo.currentNowPlaying?.getLinkUrlForType(TrackType.LinkType.EMAIL)?.let {

                return try {
                    EmailIntent(Uri.parse(it))

                } catch (e: Exception) {

                    Logger.w(it, e, "Error sending email")
                    null
                }
            }
        }

        StationRepo.currentStationEmail?.let {

            return EmailIntent(arrayOf(it))
        }

        return null
    }

    /**
     * Same order as email: the track TEL link in the ad case, then the station telephone, then
     * null. A parse failure returns null without falling back.
     */
    fun getPhoneNumberForSlide(slide: Startup.Station.Feature.HeroSlide?): PhoneIntent? {

        if (isAdActionsSupported(slide, TracksFeedRepo.currentNowPlaying)) {

            TracksFeedRepo.currentNowPlaying?.getLinkUrlForType(TrackType.LinkType.TEL)?.let {

                return try {
                    PhoneIntent(Uri.parse(it))
                } catch (e: Exception) {

                    Logger.w(it, e, "Error invoking dialer")
                    null
                }
            }
        }

        StationRepo.currentStationTelephone?.let {

            return PhoneIntent(it)
        }

        return null
    }

    fun getSmsActionTitle(slide: Station.Feature.HeroSlide?): String {

        return if (isAdActionsSupported(slide, TracksFeedRepo.currentNowPlaying)) {

            TracksFeedRepo.currentNowPlaying?.getLinkDescriptionForType(TrackType.LinkType.SMS) ?: ""

        } else {

            LanguagesFeedRepo.strings.options_menu_sms ?: ""
        }
    }

    /**
     * SMS also returns a PhoneIntent: the track SMS link in the ad case, otherwise the station SMS
     * number.
     */
    fun getSmsNumberForSlide(slide: Station.Feature.HeroSlide?): PhoneIntent? {

        if (isAdActionsSupported(slide, TracksFeedRepo.currentNowPlaying)) {

            TracksFeedRepo.currentNowPlaying?.getLinkUrlForType(TrackType.LinkType.SMS)?.let {

                return try {
                    PhoneIntent(Uri.parse(it))
                } catch (e: Exception) {

                    Logger.w(it, e, "Error invoking messaging app")
                    null
                }
            }
        }

        StationRepo.currentStationSMSNumber?.let {

            return PhoneIntent(it)
        }

        return null
    }

    /**
     * The feature type is set before the first build so the filter uses it, and the observer is
     * registered after that build so a value is already published.
     */
    fun init() {

        homeFeatureType = StationRepo.getCurrentStationHomeFeature()?.type ?: FeatureType.HOME

        refreshHeroSlides()

        HeroMetaDataRepo.startObservingHeroState(heroStateObserver)
    }

    /**
     * True only when the slide is NOW_PLAYING_THEME_2 and the current track's type is "spot"; a
     * null slide or track gives false.
     */
    fun isAdActionsSupported(slide: Startup.Station.Feature.HeroSlide?, track: NowPlaying?): Boolean {

        return (slide?.type == Startup.HeroType.NOW_PLAYING_THEME_2 && track?.trackType == "spot")
    }

    fun onSwitchStation() {

        refreshHeroSlides()
    }

    /**
     * Rebuilds straight away so observers see the list for the new feature type.
     */
    fun setHomeFeatureType(homeFeatureType: FeatureType) {

        this.homeFeatureType = homeFeatureType

        val validHeroSlides = buildValidSlides(HeroMetaDataRepo.getCurrentMetaDataState(),
                StationRepo.currentStationHomeHeroSlides)

        heroSlidesLiveData.value = validHeroSlides
    }

    /**
     * observeForever is not tied to a lifecycle, so each observer must be passed to
     * stopObservingHeroSlides or it stays registered.
     */
    fun startObservingHeroSlides(observer: Observer<List<Startup.Station.Feature.HeroSlide>>) {

        heroSlidesLiveData.observeForever(observer)
    }

    fun stopObservingHeroSlides(observer: Observer<List<Startup.Station.Feature.HeroSlide>>) {

        heroSlidesLiveData.removeObserver(observer)
    }
}
