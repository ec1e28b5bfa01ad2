/*
 * Plays one YouTube item. init finds the item by guid and feed id, formats its publish date and
 * resolves the feature and span. It then builds an autoplay PlayerConfig, reports the page,
 * registers a playback position provider and lifecycle callbacks, and binds the view. The
 * PlayerController arrives later through acquire, and onInitializationSuccess cues the video by
 * guid. For features set to landscape, playing in portrait asks for full screen, and leaving full
 * screen returns to portrait and pauses. appLifecyleManeger must be set before init or any
 * full-screen event, and onViewCleared undoes each registration.
 */
package com.renvolia.templateapp.viewmodel.fragment.youtube.youtubedetail

import analytics3.Analytics
import app.analytics3.ConsentUpdateHandler
import app.core.feeds.StationRepo
import app.datetime.toDate
import app.datetime.toDateAsString
import app.lifecycle.AppLifecycleManager
import app.lifecycle.LifecycleCallbacks
import app.navigation.PageNavigator2
import app.resources.R
import app.viewmodel.BindableViewModel
import app.youtube.ControllerAcquirer
import app.youtube.FullScreenListener
import app.youtube.PlaybackEventListener
import app.youtube.PlayerConfig
import app.youtube.PlayerController

import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.core.youtube.YouTubeFeedRepo
import com.renvolia.templateapp.core.youtube.YouTubeItem

class YouTubeDetailFragmentVM : BindableViewModel<YouTubeDetailFragmentVM.YouTubeDetailView>(),
    ControllerAcquirer, LifecycleCallbacks {

    interface YouTubeDetailView : BindableViewModel.Binder2<YouTubeDetailFragmentVM> {
        fun onFullScreen(fullscreen: Boolean)
        fun setOrientationLandscape()
        fun setOrientationPortrait()
        fun isLandscape(): Boolean
        fun isCurrentFragment(): Boolean
    }

    private var feature: Startup.Station.Feature? = null
    private var controller: PlayerController? = null

    var ytItem: YouTubeItem? = null
    var date: String? = null
    var playerConfig: PlayerConfig? = null

    lateinit var appLifecyleManeger: AppLifecycleManager
    lateinit var style: Styles.Style

    var playbackEventListener = object : PlaybackEventListener {
        override fun onSeekTo(newSeekPositionMs: Int) {
        }

        override fun onPlaying() {
            // For example, with a landscape feature and a view that reports portrait, playback
            // start requests full screen. Other orientations never force it.
            if(feature?.videoOrientationAndroid== Startup.Orientation.LANDSCAPE) if (getView()?.isLandscape() == false) controller?.setFullScreen(
                true)
        }

        override fun onPaused() {
        }

        override fun onBuffering(isBuffering: Boolean) {
        }

        override fun onStopped() {
        }
    }

    var fullScreenListener = object : FullScreenListener {
        override fun onFullscreen(fullscreen: Boolean) {
            getView()?.onFullScreen(fullscreen)
            // The view always hears about the change. Orientation and pausing only change for
            // landscape features.
            if(feature?.videoOrientationAndroid== Startup.Orientation.LANDSCAPE) {
                if (!fullscreen) {
                    getView()?.setOrientationPortrait()
                    controller?.pause()
                } else getView()?.setOrientationLandscape()
            }
            // App exit is suppressed exactly while full screen is on.
            appLifecyleManeger.setSuppressAppExit(fullscreen)
        }
    }

    private val progressProvider =
        object : ConsentUpdateHandler.PositionProvider {
            // Reports 0 when no controller has been acquired or when it gives no position.
            override val positionMs get() = controller?.getPositionMs()?.toInt() ?: 0
        }

    override fun acquire(controller: PlayerController) {
        this.controller = controller
    }

    fun getTitle() = ytItem?.item?.title ?: ""

    override fun onInitializationSuccess(wasRestored: Boolean) {
        // Nothing is cued when the item or its guid is missing, or when no controller has been
        // acquired yet.
        ytItem?.item?.guid?.also { id ->
            controller?.cueVideo(id,
                                 ytItem?.item?.title)
        }
    }

    override fun onInitializationFailure(errorMessage: String?,
                                         isUserRecoverable: Boolean?,
                                         errorCode: Int?) {
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Leaving the screen always drops full screen first.
        controller?.setFullScreen(false)
    }

    fun onPause() {

    }

    fun onResume() {
        // The player is reinitialised only when this fragment is the one shown.
        if (getView()?.isCurrentFragment() == true) {
            controller?.initialisePlayer()
        }
    }

    fun setFullScreen(state: Boolean) {
        controller?.setFullScreen(state)
    }

    fun init(stationId: String?,
             guid: String?,
             feedId: String?,
             pageManager: PageNavigator2?,
             apiKey: String) {
        ytItem = YouTubeFeedRepo.getYouTubeItemFor(guid, feedId)
        // The date is null when the item, its pubDate or the parse is missing. Otherwise it shows
        // day, short month, year and 24-hour time.
        date = ytItem?.item?.pubDate?.toDate()?.toDateAsString(format = "d MMM yyyy HH:mm")

        feature = stationId?.let { StationRepo.getCurrentStationFeatureById(it) }
        // The span is the feature's feed whose id matches guid. It is null if guid, the feature or
        // the match is missing.
        val span = guid?.let { feature?.getFeedById(it) }
        // Landscape features start in portrait; landscape is entered only through full screen.
        if(feature?.videoOrientationAndroid== Startup.Orientation.LANDSCAPE) getView()?.setOrientationPortrait()

        playerConfig =
            PlayerConfig(apiKey = apiKey,
                         isAutoPlay = true,
                         analytics = Analytics,
                         idFullScreenContainer = R.id.full_screen_container)
        pageManager?.setPageAndNotifyListeners(PageNavigator2.Page.YOU_TUBE_ITEM_DETAIL, feature, span)

        // This registration is global and is cleared in onViewCleared, so the provider does not
        // outlive the view.
        ConsentUpdateHandler.setYouTubeProgressProvider(progressProvider)
        appLifecyleManeger.addActivityLifeCycleCallback(this)
        getView()?.bindData(this)
    }

    override fun onViewCleared() {
        super.onViewCleared()
        ConsentUpdateHandler.setYouTubeProgressProvider(null)
        // Disposing and dropping the controller turns later callbacks that use it into no-ops.
        controller?.dispose()
        controller = null
        appLifecyleManeger.removeActivityLifeCycleCallback(this)
    }
}
