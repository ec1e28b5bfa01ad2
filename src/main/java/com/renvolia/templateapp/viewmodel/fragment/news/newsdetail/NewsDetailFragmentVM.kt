/*
 * View model for a news article detail screen. init looks up the item and its feature and feed,
 * then runs setup for the news type: gallery indices, an audio player view model, a video config
 * or a YouTube config. It then builds a styled HTML page from the description, gives it to the
 * parent web view controller, registers for activity lifecycle callbacks and binds to the view.
 * Listener properties route link, playback and fullscreen events back to the view through View2.
 * Controllers and releasables arrive later through acquire-style callbacks and are released in
 * onViewCleared.
 */
package com.renvolia.templateapp.viewmodel.fragment.news.newsdetail

import analytics3.Analytics
import androidx.lifecycle.MutableLiveData
import ui.banner.ActionItem
import ui.banner.BannerContent
import app.ui.binding.ViewDisposable
import com.renvolia.framework.player.Player
import com.renvolia.framework.videoplayer.VideoPlayer
import com.renvolia.framework.videoplayer.VideoPlayerConfig
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.news.NewsFeedRepo
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.core.youtube.YouTubeItem
import com.renvolia.templateapp.core.youtube.extractYouTubeVideoId
import app.core.feeds.ParentViewModelLazy
import app.core.feeds.StationRepo
import app.datetime.toDate
import app.datetime.toDateAsString
import app.resources6.Releasable
import resources.FeatureResource
import app.lifecycle.AppLifecycleManager
import app.lifecycle.LifecycleCallbacks
import app.menu.MenuAction
import app.navigation.PageNavigator2
import app.navigation.shareArticle
import app.player.PlayerViewModel
import app.resources.DrawableIds as ButtonIds
import app.resources.ViewIds
import rss.RssMediaGroupItem as GalleryItem
import app.share.PhoneIntent
import app.share.ShareDialogManager
import app.di.PrimaryColor
import app.videoplayer.VideoPlayerListener
import app.player5.VideoViewProvider
import app.viewmodel.BindableViewModel
import app.webview.WebViewController
import app.youtube.FullScreenListener
import app.youtube.PlaybackEventListener
import app.youtube.PlayerConfig as YouTubeConfig
import app.youtube.PlayerController as YouTubeController
import app.youtube.ControllerAcquirer as YouTubePlayerViewListener

class NewsDetailFragmentVM : BindableViewModel<NewsDetailFragmentVM.View2>(), VideoPlayerListener, LifecycleCallbacks {

    /**
     * Callbacks the view model makes on the bound view; every call goes through view?., so nothing
     * happens while no view is bound.
     */
    interface View2 : BindableViewModel.Binder2<NewsDetailFragmentVM> {
        fun showWebViewPage(url: String, title: String?)
        fun showInExternalBrowser(url: String)
        fun call(phoneIntent: PhoneIntent)
        fun share(shareDialogManager: ShareDialogManager)
        fun displayBottomActionSheet(bannerContent: BannerContent, actions: List<ActionItem>)
        fun isCurrentFragment(): Boolean
        fun setOrientationPortrait()
        fun isLandscape(): Boolean
        fun setOrientationLandscape()
        fun onFullScreen(fullscreen: Boolean)
    }

    //Navigation
    private var navigator: PageNavigator2? = null

    /**
     * Set by setController and dropped in onViewCleared without a dispose call.
     */
    private var videoController: VideoPlayer? = null
    /**
     * Filled by acquire and disposed in onViewCleared.
     */
    private var disposable: Releasable? = null

    var config: VideoPlayerConfig? = null
    var newsItem: NewsItem? = null
    var date: String? = null

    val webViewVM by ParentViewModelLazy(this, WebViewController::class)

    var playableItemVM: PlayerViewModel? = null

    var feed: Startup.Station.Feed? = null
    var feature: Startup.Station.Feature? = null

    var galleryItems: List<GalleryItem>? = null
    /**
     * Stays -1 when the item is not a gallery or the group's default entry is not in its items.
     */
    var galleryStartIdx: Int = -1
    /**
     * Null until the first galleryNext or galleryPrevious call, so those calls base their step on
     * galleryStartIdx.
     */
    var currentGalleryIdx: MutableLiveData<Int> = MutableLiveData<Int>()
    var galleryPageIndicatorText: MutableLiveData<String> = MutableLiveData<String>()
    private var galleryDisposable: Releasable? = null
    /**
     * Stores the gallery releasable so onViewCleared can dispose it.
     */
    var torleViaCallback = object : ViewDisposable {
        override fun acquire(disposer: Releasable) {
            galleryDisposable = disposer
        }
    }

    private var youTubeController: YouTubeController? = null
    var ytItem: YouTubeItem? = null
    var playerConfig: YouTubeConfig? = null

    /**
     * Must be assigned before init and onViewCleared, which both use it.
     */
    lateinit var appLifecyleManeger: AppLifecycleManager

    /**
     * primaryColor and style feed the HTML built in init; strings supplies the action sheet
     * titles, so all three must be set before those calls.
     */
    lateinit var primaryColor: PrimaryColor
    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    override fun acquire(disposer: Releasable) {
        disposable = disposer
    }

    /**
     * With galleryStartIdx 2 and five items, the first call moves from 2 to 3 and shows "4/5". At
     * index 4 the step to 5 is rejected and the text stays "5/5".
     */
    fun galleryNext() {
        var index = if (currentGalleryIdx.value == null) galleryStartIdx else currentGalleryIdx.value!!
        index++

        if (index < (galleryItems?.size ?: 0)) currentGalleryIdx.value = index

        // The text is rebuilt even when the index did not move; a still-null index counts as 0 and
        // gives "1/n".
        galleryPageIndicatorText.value = "${(currentGalleryIdx.value ?: 0) + 1}/${galleryItems?.size}"
    }

    fun galleryPrevious() {
        // With galleryStartIdx 2 and no index yet, the target is 1. From index 0 the target is -1,
        // which the bounds check rejects.
        var index = if (currentGalleryIdx.value == null) galleryStartIdx - 1 else currentGalleryIdx.value!! - 1

        if (index >= 0 && index < (galleryItems?.size ?: 0)) currentGalleryIdx.value = index

        galleryPageIndicatorText.value = "${(currentGalleryIdx.value ?: 0) + 1}/${galleryItems?.size}"
    }

    // WebView listener
    private val webViewListener = object : WebViewController.WebViewListener {
        // Every branch returns true, so the web view never loads a link itself. A null url is
        // simply swallowed.
        override fun shouldOverrideUrlLoading(url: String?): Boolean {
            if (url == null) return true
            when (url.startsWith("tel:")) {
                // For a "tel:" link, only the remaining number is passed to the view's call
                // handler.
                true -> view?.call(PhoneIntent(url.replace("tel:", "")))
                // All other links open in the external browser or in an in-app page titled with
                // the feature title, depending on the feature's flag.
                false -> when (feature?.openLinksInExternalBrowser == true) {
                    true -> view?.showInExternalBrowser(url)
                    false -> view?.showWebViewPage(url, feature?.title)
                }
            }
            return true
        }
    }

    //PlaybackEventListener
    var playbackEventListener: PlaybackEventListener = object : PlaybackEventListener {
        override fun onPlaying() {
            // Playback forces fullscreen only when the feature asks for landscape and the view is
            // not already landscape; the remaining playback callbacks do nothing.
            if (feature?.videoOrientationAndroid == Startup.Orientation.LANDSCAPE) {
                if (view?.isLandscape() == false)
                    youTubeController?.setFullScreen(true)
            }
        }

        override fun onPaused() {
        }

        override fun onStopped() {
        }

        override fun onBuffering(isBuffering: Boolean) {
        }

        override fun onSeekTo(position: Int) {
        }
    }

    var youTubePlayerViewListener = object : YouTubePlayerViewListener {
        override fun acquire(controller: YouTubeController) {
            // Keeps the controller for cueing, fullscreen, pause and dispose calls elsewhere in
            // this class.
            youTubeController = controller
        }

        override fun onInitializationSuccess(wasRestored: Boolean) {
            // Cues the id extracted from the item's media URL, or an empty string when there is
            // none.
            youTubeController?.cueVideo(newsItem?.item?.mediaUrl?.extractYouTubeVideoId() ?: "", newsItem?.title)
        }

        override fun onInitializationFailure(name: String?, userRecoverableError: Boolean?, errorCode: Int?) {
        }
    }

    var fullScreenListener = object : FullScreenListener {
        // Leaving fullscreen returns to portrait and pauses the video; entering fullscreen
        // switches to landscape.
        override fun onFullscreen(fullscreen: Boolean) {
            view?.onFullScreen(fullscreen)

            when (fullscreen) {
                false -> {
                    view?.setOrientationPortrait()
                    youTubeController?.pause()
                }
                else -> view?.setOrientationLandscape()
            }
        }
    }

    override fun onBackPressed() {
        super<LifecycleCallbacks>.onBackPressed()
        // Back press also drops YouTube fullscreen.
        youTubeController?.setFullScreen(false)
    }

    /**
     * Builds the options sheet. The banner shows the item image, a fallback image resource keyed
     * by station, feature and feed ids (empty strings when absent) and the publish date as "d MMM
     * yyyy HH:mm".
     */
    fun onOptionsSelected() {
        val station = StationRepo.currentStation
        val stationId = station?.stationId ?: ""

        view?.displayBottomActionSheet(
                BannerContent(
                        imageUrl = newsItem?.theImageUrl,
                        errorImageUrl = newsItem?.imageErrorUrl,
                        errorImageRes = newsItem?.let { FeatureResource(stationId, it.feature.id ?: "", it.feed.id ?: "").resourceId },
                        title = newsItem?.title ?: "",
                        subTitle = newsItem?.item?.pubDate?.toDate()?.toDateAsString(format = "d MMM yyyy HH:mm") ?: ""),
                listOf(
                        ActionItem(iconRes = ButtonIds.home_button_share_android, actionTitle = strings.options_menu_share
                                ?: "", actionType = MenuAction.SHARE, function = {
                            StationRepo.currentStation?.let {
                                // Sharing reads the current station again at tap time and does
                                // nothing when there is none.
                                view
                                        ?.share(
                                                shareArticle(
                                                        articleTitle = newsItem?.title,
                                                        placeHolderText = strings.share_article_text
                                                                ?: "",
                                                        stationName = it.name ?: "",
                                                        twitterHandle = it.twitterHandle,
                                                        link = newsItem?.item?.link ?: ""
                                                )
                                        )
                            }
                        }
                        ),
                        ActionItem(
                                iconRes = ButtonIds.aim_actionsheet_openinbrowser_layered, actionTitle = strings.options_menu_open_link
                                ?: "", actionType = MenuAction.SHARE, function = {
                            newsItem?.item?.link?.let { navigator?.pageIndex?.showInExternalBrowser(it) }
                        }
                        )
                )
        )
    }

    /**
     * Starts the player with a one-item playlist at index 0. If the controller arrives before init
     * has loaded newsItem, no init happens.
     */
    override fun setController(controller: VideoPlayer?) {
        videoController = controller
        newsItem?.let { videoController?.init(listOf(it), 0) }
    }

    fun onPause() {
    }

    fun onResume() {
        // The YouTube player is reinitialised only while this fragment is the current one.
        if (view?.isCurrentFragment() == true) youTubeController?.initialisePlayer()
    }

    fun setFullScreen(fullScreen: Boolean) {
        youTubeController?.setFullScreen(fullScreen)
    }

    /**
     * Steps run in order: load the item and date, resolve feature and feed, notify the navigator,
     * run type-specific setup, build and hand over the HTML, register lifecycle callbacks, then
     * bind the view.
     */
    fun init(featureId: String?, feedId: String?, itemId: String?, webviewWidth: Int, navigator: PageNavigator2?, youTubeApiKey: String) {
        this.navigator = navigator
        newsItem = NewsFeedRepo.getNewsItemForId(feedId, itemId)
        date = newsItem?.item?.pubDate?.toDate()?.toDateAsString(format = "d MMM yyyy HH:mm")

        feature = featureId?.let { StationRepo.getCurrentStationFeatureById(it) }
        // A feed is looked up only when both the feature and feedId are non-null.
        feed = feature?.let { feedId?.let { it1 -> feature?.getFeedById(it1) } }

        this.navigator?.setPageAndNotifyListeners(PageNavigator2.Page.NEWS_ITEM_DETAIL, feature, feed)

        // An item with no type is treated as TEXT, which falls into the empty branch.
        when (newsItem?.getNewsType() ?: NewsItem.NewsType.TEXT) {
            NewsItem.NewsType.GALLERY -> {
                galleryItems = newsItem?.item?.group?.items
                val group = newsItem?.item?.group
                val groupsItems = newsItem?.item?.group?.items
                // indexOf returns -1 when the default entry is missing, so the indicator then
                // reads "0/n".
                val index = when (group != null && groupsItems != null) {
                    true -> groupsItems.indexOf(group.default)
                    false -> -1
                }
                galleryStartIdx = index
                galleryPageIndicatorText.value = "${galleryStartIdx + 1}/${galleryItems?.size}"
            }
            NewsItem.NewsType.AUDIO -> {
                newsItem?.let {
                    playableItemVM = PlayerViewModel()
                    // The item is both the current entry and the sole playlist entry for the
                    // shared Player.
                    playableItemVM?.init(it, listOf(it), Player)
                }
            }
            NewsItem.NewsType.VIDEO -> {
                config = VideoPlayerConfig(VideoViewProvider)
            }
            NewsItem.NewsType.YOUTUBE -> {
                view?.setOrientationPortrait()
                playerConfig = YouTubeConfig(youTubeApiKey, true, Analytics, ViewIds.full_screen_container)
            }
            else -> {
            }
        }

        // Non-YouTube types are set to portrait here; the YouTube branch above already did so.
        when (newsItem?.getNewsType() == NewsItem.NewsType.YOUTUBE) {
            true -> null
            false -> view?.setOrientationPortrait()
        }

        // The viewport is locked to webviewWidth with zoom disabled. Images and iframes stretch to
        // that width, and body text uses the style's size and color. Links use the primary color,
        // and the description is inserted unescaped.
        val html =
                "<html>" +
                "   <meta name=\"viewport\" content=\"width=$webviewWidth !important, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no\"/>" +
                "   <head>" +
                "      <style>" +
                "         body {" +
                "            margin-left:8px;" +
                "            margin-right:8px;" +
                "            font-size:${style.rssDetailBodyFontSize};" +
                "            color:${style.rssDetailBodyTextColor};" +
                "            max-width:$webviewWidth; !important" +
                "         }" +
                "         iframe {" +
                "            width: 100%;" +
                "            max-width:$webviewWidth; !important" +
                "         }" +
                "         img {" +
                "            width: 100%;" +
                "            max-width:$webviewWidth; !important" +
                "         }" +
                "         a {" +
                "            color:${primaryColor.color};" +
                "         }" +
                "      </style>" +
                "   </head>" +
                "   <body>${newsItem?.item?.description ?: ""}</body>" +
                "</html>"

        // Passing webViewListener routes every link tap in the page through
        // shouldOverrideUrlLoading.
        webViewVM.initWithHtml(html, webViewListener)

        // Removed again in onViewCleared.
        appLifecyleManeger.addActivityLifeCycleCallback(this)

        // Binding comes last so the view reads fully prepared fields.
        view?.bindData(this)
    }

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * Releases the acquired disposables and YouTube controller and unregisters lifecycle
     * callbacks.
     */
    override fun onViewCleared() {
        super.onViewCleared()

        disposable?.dispose()
        disposable = null

        videoController = null

        galleryDisposable?.dispose()
        galleryDisposable = null

        youTubeController?.dispose()
        youTubeController = null

        appLifecyleManeger.removeActivityLifeCycleCallback(this)
    }
}
