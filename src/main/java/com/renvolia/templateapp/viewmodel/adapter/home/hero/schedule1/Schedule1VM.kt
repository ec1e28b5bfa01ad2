/*
 * Fills a hero banner slide from the schedule repository's current episode. init stores the slide,
 * applies the repository's current show at once, then observes episode and progress changes with
 * two observers, which onCleared stops. updateEpisode shows the episode's details with the slide
 * URL as the image fallback. With no episode, it hides the schedule info and shows the slide image
 * instead. getNowPlayingMetadata builds a BannerContent from the current LiveData values.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.hero.schedule1

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.viewmodel.BindableViewModel
import base.ViewModelBase
import app.di.HeroIconColor
import app.di.PrimaryColor
import app.ui.binding.ItemAction
import com.renvolia.templateapp.core.languages.Languages.Language.Strings
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.schedule.getTime
import com.renvolia.templateapp.core.startup.Startup.Station.Feature.HeroSlide
import com.renvolia.templateapp.core.styles.Styles.Style
import ui.banner.BannerContent

class Schedule1VM : ViewModelBase<Schedule1VM.View>() {

    interface View : BindableViewModel.Binder2<Schedule1VM> {
        override fun bindData(vm: Schedule1VM) {}
        fun onOptionSelected(action: ItemAction)
    }

    fun onMoreInfoSelected() { view?.onOptionSelected(ItemAction.MORE_INFO) }
    fun onMoreOptionSelected() { view?.onOptionSelected(ItemAction.MORE) }

    // data binding
    lateinit var primaryColor: PrimaryColor
    lateinit var style: Style
    lateinit var heroIconColor: HeroIconColor
    /**
     * Must be set before init, because updateEpisode reads schedule_programme_onair from it
     * whenever an episode is present.
     */
    lateinit var strings: Strings

    // data
    var slide: HeroSlide? = null
    val playbackType = MutableLiveData<String>()
    val title = MutableLiveData<String>()
    val subTitle = MutableLiveData<String>()
    val heroBackgroundUrl = MutableLiveData<String>()
    val heroBackgroundErrorUrl = MutableLiveData<String>()
    val scheduleInfoVisible = MutableLiveData<Boolean>()
    val showProgress = MutableLiveData<Int>()
    val descriptionAvailable = MutableLiveData<Boolean>()

    /**
     * Kept in a field so onCleared can stop observing with the same instance that init registered.
     */
    private val episodeListener = Observer<Episode?> { show -> updateEpisode(show) }

    fun init(slide: HeroSlide) {
        this.slide = slide
        // Applied directly before observing, so the fields are filled without waiting for the
        // repository's first notification.
        updateEpisode(ScheduleFeedRepo.currentShow)
        ScheduleFeedRepo.startObservingCurrentEpisode(episodeListener)
        ScheduleFeedRepo.startObservingCurrentEpisodeProgress(progressListener)
    }

    override fun onCleared() {
        super.onCleared()
        // Stops both observers, using the instances passed in init.
        ScheduleFeedRepo.stopObservingCurrentEpisode(episodeListener)
        ScheduleFeedRepo.stopObservingCurrentEpisodeProgress(progressListener)
    }

    /**
     * Forwards each progress value unchanged to showProgress; it is initialized during
     * construction, before init can run.
     */
    private val progressListener = Observer<Int> { progress ->  showProgress.value = progress}

    private fun updateEpisode(show: Episode?) {
        // The slide URL is the error fallback when an episode is shown and the main background
        // when none is.
        val url = slide?.url
        if (show != null) {
            scheduleInfoVisible.value = true
            playbackType.value = strings.schedule_programme_onair
            title.value = show.episodeTitle
            subTitle.value = show.getTime()
            heroBackgroundUrl.value = show.widescreenImage
            heroBackgroundErrorUrl.value = url
            // Null or empty counts as missing.
            descriptionAvailable.value = !show.episodeDescription.isNullOrEmpty()
        }
        else {
            // playbackType and descriptionAvailable are not touched here, so they keep their
            // previous values.
            scheduleInfoVisible.value = false
            title.value = ""
            subTitle.value = ""
            heroBackgroundUrl.value = slide?.url
            heroBackgroundErrorUrl.value = null
        }
    }

    /**
     * Null title or subtitle values become "" in the banner.
     */
    override fun getNowPlayingMetadata() =
        BannerContent(
            heroBackgroundUrl.value,
            heroBackgroundErrorUrl.value,
            null,
            title.value ?: "",
            subTitle.value ?: ""
        )
}
