/*
 * Plays one video URL through a VideoPlayer that arrives via setController from
 * VideoPlayerListener. init stores the autoplay flag and builds a one-item PlaybackService
 * carrying the title, image and URL. setController then either plays or only initializes that
 * playlist from item 0. If setController comes before init, playlist is still null and nothing is
 * queued. onViewCleared disposes the Releasable from acquire and drops the controller.
 */
package com.renvolia.templateapp.viewmodel.fragment.video

import android.app.PictureInPictureParams
import android.os.Build

import androidx.lifecycle.ViewModel

import app.player3.PlaybackService
import app.player5.VideoViewProvider
import app.videoplayer.VideoPlayerListener
import app.viewmodel.BindableViewModel
import app.resources6.Releasable

import com.renvolia.framework.videoplayer.VideoPlayer
import com.renvolia.framework.videoplayer.VideoPlayerConfig

class VideoFragmentVM : BindableViewModel<VideoFragmentVM.VideoView2>(), VideoPlayerListener {

    private var playlist: PlaybackService? = null
    private var controller: VideoPlayer? = null
    private var disposable: Releasable? = null
    private var autoplay: Boolean? = true

    /**
     * Auto-enter picture-in-picture is set only on API 31 (S) and above, where setAutoEnterEnabled
     * exists; older versions get null params.
     */
    var config = VideoPlayerConfig(
        videoPlayerViewProvider = VideoViewProvider,
        pipButtonEnabled = true,
        pipParams = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PictureInPictureParams.Builder().setAutoEnterEnabled(true).build()
        } else null
    )

    override fun acquire(disposer: Releasable) {
        disposable = disposer
    }

    fun init(videoUrl: String?, title: String?, imageUrl: String?, autoplay: Boolean? = true) {
        this.autoplay = autoplay
        val playlist = PlaybackService(
            theImageUrl = imageUrl,
            theTitle = title,
        )

        playlist.addSource(
            PlaybackService.OfflineSource(
                PlaybackService.OfflineSource.OnDemandStream(
                    videoUrl,
                    "audio/mpegurl"
                ),
                PlaybackService.OfflineSource.OnDemandStream(
                    videoUrl,
                    "audio/mpegurl"
                )
            )
        )
        this.playlist = playlist
        view?.bindData(this)
    }

    override fun onViewCleared() {
        super.onViewCleared()
        disposable?.dispose()
        disposable = null
        // playlist is kept, so a later setController for a new view queues the same video again.
        controller = null
    }

    override fun setController(controller: VideoPlayer?) {
        this.controller = controller
        // A local copy lets the smart cast hold for the nullable var.
        val playlist = this.playlist
        if (playlist != null) {
            // Only an explicit true starts playback. False or null only initializes the player, so
            // init(url, title, image, null) leaves it set up at item 0 without play being called.
            if (autoplay == true)
                this.controller?.play(listOf(playlist), 0)
            else
                this.controller?.init(listOf(playlist), 0)
        }
    }

    interface VideoView2 : BindableViewModel.Binder2<VideoFragmentVM> {
    }
}
