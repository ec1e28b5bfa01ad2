/*
 * Backs a hero item that shows the latest podcast episode from ODFeedRepo. init first shows any
 * episode already loaded, then registers an observer, and every episode goes through refresh.
 * refresh sets up a player view model, the formatted date, the shared ValvoTroVM and the
 * description flag. player must be assigned before init, because refresh reads it. onCleared
 * removes the observer.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.hero.latestpodcast1

import app.ui.binding.ItemAction
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import ui.banner.BannerContent
import base.ViewModelBase
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.od.ODFeedRepo
import com.renvolia.templateapp.core.od.ValvoTro
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.viewmodel.adapter.od.ValvoTroVM
import app.datetime.toDateAsString
import downloads.DownloadRequest
import app.core.feeds.ParentViewModelLazy
import app.core.feeds.StationRepo
import com.renvolia.framework.player.Player
import app.player.DownloadPlayerViewModel
import app.download.DownloadManager2
import resources.ResourceLookup
import app.di.PrimaryColor
import app.viewmodel.BindableViewModel
import java.util.Date
import java.util.Locale

class LatestPodcast1VM : ViewModelBase<LatestPodcast1VM.LatestPodcast1VMView>(),
    ValvoTroVM.ValvoTroView {

    // ========= Fields ========= //

    private var heroSlide: Startup.Station.Feature.HeroSlide? = null
    lateinit var player: Player
    lateinit var primaryColor: PrimaryColor
    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    /**
     * Null updates are ignored, so the episode already shown stays on screen.
     */
    private val observer = Observer<ValvoTro?> { latestValvoTro ->
        latestValvoTro?.also { refresh(it) }
    }

    var date = MutableLiveData<String>()
    /**
     * Obtained through ParentViewModelLazy with this as owner; refresh calls init on it for every
     * episode.
     */
    val valvoTroVM: ValvoTroVM by ParentViewModelLazy(this, ValvoTroVM::class)
    val descriptionAvailable = MutableLiveData<Boolean>()

    // ========= Override ========= //

    fun onMoreInfoSelected() {
        // Nothing happens if no view is bound.
        view?.onOptionSelected(ItemAction.MORE_INFO)
    }

    override fun onCleared() {
        super.onCleared()
        // Removes the same observer instance that init registered, so later episodes no longer
        // reach this cleared view model.
        ODFeedRepo.stopObservingLatestPodcast(observer)
    }

    /**
     * Reached through ValvoTroView because refresh sets valvoTroVM.view to this; the request is
     * dropped when no view is bound.
     */
    override fun startDownload(downloadRequest: DownloadRequest) {
        view?.startDownload(downloadRequest)
    }

    // ========= Getters ========= //

    override fun getNowPlayingMetadata(): BannerContent {
        // Every field is read from the current valvoTroVM episode, and title and subtitle fall
        // back to empty strings. The fallback drawable id needs both the feature id and the
        // current station id, and is null if either is missing.
        return BannerContent(
            imageUrl = valvoTroVM.valvoTro?.imageUrl,
            errorImageUrl = valvoTroVM.valvoTro?.feed?.thumbnailImageUrl,
            errorImageRes = valvoTroVM.valvoTro?.feature?.id?.let { featureId ->
                StationRepo.currentStation?.stationId?.let { stationId ->
                    ResourceLookup(stationId, featureId).resourceId
                }
            },
            title = valvoTroVM.valvoTro?.title ?: "",
            subTitle = date.value ?: "",
        )
    }

    // ========= Functions ========= //

    fun init(slide: Startup.Station.Feature.HeroSlide) {
        this.heroSlide = slide

        // Shows an already-loaded latest podcast straight away. Later updates come from the
        // observer. If none is loaded yet, date, description and valvoTroVM stay unset until one
        // arrives.
        ODFeedRepo.getLatestPodcast()?.also { refresh(it) }
        ODFeedRepo.startObservingLatestPodcast(observer)
    }

    fun refresh(latestValvoTro: ValvoTro) {
        // A new DownloadPlayerViewModel is built on each refresh, and this class keeps no
        // reference to it.
        DownloadPlayerViewModel().init(
            service = latestValvoTro,
            playlist = listOf(latestValvoTro),
            player = player,
            downloadManager = DownloadManager2
        )

        // Date reads publishDateMs as epoch milliseconds, and the text uses the device's default
        // locale.
        date.value = Date(latestValvoTro.publishDateMs).toDateAsString(
            locale = Locale.getDefault(),
            format = "d MMM yyyy"
        )

        valvoTroVM.init(
            layoutType = Startup.LayoutType.THEME_ONE,
            valvoTro = latestValvoTro,
            itemList = listOf(latestValvoTro)
        )

        // Points ValvoTroVM callbacks back here, since this class implements ValvoTroView and passes
        // startDownload on to its own view.
        valvoTroVM.view = this

        // A null description and an empty one both count as unavailable.
        descriptionAvailable.value = !latestValvoTro.description.isNullOrEmpty()
    }

    // ========= Interfaces ========= //

    interface LatestPodcast1VMView : BindableViewModel.Binder2<LatestPodcast1VM> {
        override fun bindData(vm: LatestPodcast1VM) { }

        fun onOptionSelected(itemAction: ItemAction)

        fun startDownload(downloadRequest: DownloadRequest)
    }

}
