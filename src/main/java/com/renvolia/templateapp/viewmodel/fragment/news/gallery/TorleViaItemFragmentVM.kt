/*
 * Prepares one media entry of a news item for display. init looks up the item by feed and item
 * ids, picks its media group entry by mediaId, tells the navigator the NEWS_ITEM_DETAIL page is
 * active with the resolved feature and feed, sets up state for the media type and binds the view.
 * As a VideoPlayerListener it keeps the disposer and player controller it is handed. onViewCleared
 * releases the disposer and drops the controller.
 */
package com.renvolia.templateapp.viewmodel.fragment.news.gallery

import androidx.lifecycle.ViewModel
import ui.banner.ActionItem
import ui.banner.BannerContent
import com.renvolia.framework.videoplayer.VideoPlayer
import com.renvolia.framework.videoplayer.VideoPlayerConfig
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.news.NewsFeedRepo
import com.renvolia.templateapp.core.styles.Styles
import app.core.feeds.StationRepo
import app.resources6.Releasable
import rss.RssMediaGroupItem as MediaGroupItem
import app.navigation.PageNavigator2
import app.player.PlayerViewModel
import app.share.ShareDialogManager
import app.di.PrimaryColor
import app.videoplayer.VideoPlayerListener
import app.player5.VideoViewProvider
import app.viewmodel.BindableViewModel

class TorleViaItemFragmentVM : BindableViewModel<TorleViaItemFragmentVM.GalleryItemView>(), VideoPlayerListener {

    interface GalleryItemView : BindableViewModel.Binder2<TorleViaItemFragmentVM> {
        fun displayBottomActionSheet(
                content: BannerContent,
                actions: List<ActionItem>
        )

        fun share(dialogManager: ShareDialogManager)
    }

    private var disposable: Releasable? = null

    private var controller: VideoPlayer? = null

    lateinit var primaryColor: PrimaryColor
    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    private var pager: PageNavigator2? = null

    /**
     * init assigns at most one of config, imageUrl and playableItemVM, chosen by the media type.
     */
    var config: VideoPlayerConfig? = null
    var imageUrl: String? = null
    var playableItemVM: PlayerViewModel? = null
    var mediaGroupItem: MediaGroupItem? = null

    override fun acquire(disposer: Releasable) {
        disposable = disposer
    }

    override fun setController(controller: VideoPlayer?) {
        this.controller = controller
    }

    override fun onCleared() {
        super.onCleared()
    }

    override fun onViewCleared() {
        super.onViewCleared()
        if (disposable != null) {
            disposable!!.dispose()
        }
        disposable = null

        // The controller reference is dropped along with the view, so this view model does not
        // keep it after the view is gone.
        controller = null
    }

    fun init(
            featureId: String?,
            feedId: String?,
            itemId: String?,
            mediaId: String?,
            pager: PageNavigator2?
    ) {
        this.pager = pager

        val _newsItem = NewsFeedRepo.getNewsItemForId(
                feedId,
                itemId)

        mediaGroupItem = _newsItem?.getMediaGroupItemForId(mediaId)

        // A null featureId gives a null feature, and then feed is null too, because getFeedById is
        // reached only through a non-null feature.
        val feature = if (featureId != null) StationRepo.getCurrentStationFeatureById(featureId) else null
        val feed = feedId?.let { feature?.getFeedById(feedId) }
        pager?.setPageAndNotifyListeners(
                PageNavigator2.Page.NEWS_ITEM_DETAIL,
                feature,
                feed
        )

        // A missing news item or media entry maps to UNKNOWN, so the else branch runs and nothing
        // media-specific is set.
        when (mediaGroupItem?.type ?: MediaGroupItem.Type.UNKNOWN) {
            MediaGroupItem.Type.VIDEO -> {
                // VIDEO sets only config, built from VideoViewProvider, and leaves imageUrl and
                // playableItemVM untouched.
                config = VideoPlayerConfig(
                        VideoViewProvider
                )
            }
            MediaGroupItem.Type.AUDIO -> {
                if (mediaGroupItem != null) {
                    playableItemVM = PlayerViewModel()
                }
            }
            MediaGroupItem.Type.IMAGE -> {
                imageUrl = mediaGroupItem?.mediaUrl
            }
            else -> {
            }
        }

        getView()?.bindData(this)
    }
}
