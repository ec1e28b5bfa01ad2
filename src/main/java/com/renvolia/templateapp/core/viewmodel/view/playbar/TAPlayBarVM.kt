/*
 * Play bar view model that feeds station service metadata into its parent PlayerViewModel. init
 * subscribes to StationRepo metadata and seeds the parent with the latest values, so player must
 * be set first. Each later update goes through updatePlayBar, which sets title and subtitle and
 * picks the artwork. It shows the station logo when there is neither a current track nor a current
 * show, and the metadata image otherwise. onCleared removes the observer so the repo stops calling
 * this view model.
 */
package com.renvolia.templateapp.core.viewmodel.view.playbar

import androidx.lifecycle.Observer
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.core.tracks.TracksFeedRepo
import app.core.feeds.ParentViewModelLazy
import app.core.feeds.StationRepo
import media.playback.NotificationDetail
import media.playback.PlayerController2
import app.player2.PlayerViewModel
import icon.StationLogoIcon as ResourceIdHelper
import app.di.PrimaryColor as ThemeColor
import app.time.DurationFormatter
import app.viewmodel.BindableViewModel

class TAPlayBarVM : BindableViewModel<Any>() {
    lateinit var player: PlayerController2

    lateinit var primaryColor: ThemeColor
    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    private val playBarVMHolder = ParentViewModelLazy(this, PlayerViewModel::class)
    /**
     * Kept in a field so that the same instance is passed to both start and stop observing.
     */
    private val serviceMetaDataObserver = Observer<NotificationDetail> { updatePlayBar(this, it) }

    val playBarVM: PlayerViewModel
        get() = playBarVMHolder.value

    /**
     * The observer always passes this as vm. Null data clears the text to empty strings.
     */
    private fun updatePlayBar(vm: TAPlayBarVM, data: NotificationDetail?) {
        val playbarVM = vm.playBarVM
        val title = data?.messageTitle ?: ""
        val subTitle = data?.messageText ?: ""
        playbarVM.setText(title, subTitle)

        val track = TracksFeedRepo.currentNowPlaying
        val show = ScheduleFeedRepo.currentShow

        // With no track and no show the logo is used even when data has an image. If either one is
        // present, the metadata image and its fallbacks apply.
        if (track == null && show == null) {
            // Nothing playing: show the station logo instead
            StationRepo.currentStation?.let {
                val imageUrl = it.lockScreenLogoUrl ?: ""
                // Without a stationId the placeholder resource is null.
                val placeholderImageRes = it.stationId?.let {
                    ResourceIdHelper(it).resourceId
                }
                playbarVM.setArtImage(imageUrl, artErrorRes = placeholderImageRes)
            }

        } else {
            val imageUrl = data?.largeImageUrl ?: ""
            val imageErrorUrl = data?.largeImageErrorUrl
            val imageErrorRes = data?.largeImageErrorRes
            playbarVM.setArtImage(imageUrl, imageErrorUrl, imageErrorRes)
        }


    }

    /**
     * Reading player throws if it was not assigned before this call.
     */
    fun init() {
        StationRepo.startObservingCurrentServiceMetaData(serviceMetaDataObserver)

        val lastServiceMetaData = StationRepo.currentServiceMetaData
        val vm = playBarVM
        val title: String = lastServiceMetaData.messageTitle ?: ""
        val subTitle: String = lastServiceMetaData.messageText ?: ""
        val imageUrl: String = lastServiceMetaData.largeImageUrl ?: ""
        val imageErrorUrl: String = lastServiceMetaData.largeImageErrorUrl ?: ""
        // init uses -1 for a missing error resource, while updatePlayBar passes null through.
        val imageErrorRes: Int = lastServiceMetaData.largeImageErrorRes ?: -1

        vm.init(
                artImageUrl = imageUrl,
                artImageErrorUrl = imageErrorUrl,
                artImageErrorRes = imageErrorRes,
                subTitle = subTitle,
                title = title,
                player = player,
                odTimeStringFormatter = DurationFormatter()
        )
    }

    override fun onCleared() {
        super.onCleared()
        StationRepo.stopObservingCurrentServiceMetaData(serviceMetaDataObserver)
    }

}
