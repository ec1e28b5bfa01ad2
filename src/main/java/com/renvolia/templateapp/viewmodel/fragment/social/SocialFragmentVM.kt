/*
 * Backs the social feed page. init finds the station's social feature, reports the page to the
 * navigator, points socialItems at that feature's observable item list and binds the view. The
 * callback opens a tapped item as a web page, shares an item's text or caption with its link, and
 * keeps the Releasable it is given so onCleared can dispose it. The refresh listener restarts the
 * feed for the stored ids and clears isRefreshing when the feed call reports back.
 */
package com.renvolia.templateapp.viewmodel.fragment.social

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ui.banner.ActionItem
import ui.banner.BannerContent
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.social.SocialFeedRepo
import com.renvolia.templateapp.core.social.SocialItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import app.core.feeds.StationRepo
import app.navigation.PageNavigator2
import app.ui.RefreshListener
import app.resources6.Releasable
import app.share.ShareDialogManager
import app.viewmodel.BindableViewModel
import app.viewmodel.DataHolder
import app.ui.binding.SocialItemCallback

class SocialFragmentVM : BindableViewModel<SocialFragmentVM.SocialView>(){

    interface SocialView : BindableViewModel.Binder2<SocialFragmentVM> {
        fun displayBottomActionSheet(metadata: BannerContent, actions: List<ActionItem>)
        fun share(shareMessage: ShareDialogManager)
    }

    private var navigator: PageNavigator2? = null
    private var disposer: Releasable? = null
    private var stationId: String? = null
    private var featureId: String? = null

    var feature: Startup.Station.Feature? = null

    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    var socialItems: DataHolder<List<SocialItem>?> = DataHolder()

    var callback: SocialItemCallback = object : SocialItemCallback {
        override fun onSocialItemSelected(item: SocialItem) {
            navigator?.showPageFor(PageNavigator2.Page.WEB, feature, null, item)
        }

        override fun shareSocialItem(socialItem: SocialItem) {
            // Text is preferred over caption; if both are null, or linkUrl is null, an empty
            // string is shared in its place.
            val text = socialItem.text ?: socialItem.caption
            getView()?.share(app.navigation.shareSocialItem(text ?: "", socialItem.linkUrl ?: ""))
        }

        // Stores the Releasable so onCleared can dispose it; a later call replaces the stored one.
        override fun acquire(disposer: Releasable) {
            this@SocialFragmentVM.disposer = disposer
        }

        override fun displayBottomActionSheet(metadata: BannerContent, actions: List<ActionItem>) {
            getView()?.displayBottomActionSheet(metadata, actions)
        }
    }

    var isRefreshing: MutableLiveData<Boolean> = MutableLiveData()

    var refreshListener: RefreshListener? = object : RefreshListener {
        override fun onRefresh() {
            // Copies the ids to locals so the null checks hold for the call; before init both are
            // null, a refresh starts nothing and isRefreshing is left unchanged.
            val sId = stationId
            val fId = featureId
            if (sId != null && fId != null) {
                StationRepo.startSocialFeed(sId, fId) { isRefreshing.value = false }
            }
        }
    }

    fun init(pageNavigator: PageNavigator2?) {

        // Throws if the current station has no social feature; stationId stays null when there is
        // no current station.
        feature = StationRepo.getCurrentStationFeaturesByType(Startup.FeatureType.SOCIAL).first()
        stationId = StationRepo.currentStation?.stationId
        featureId = feature?.id

        navigator = pageNavigator
        pageNavigator?.setPageAndNotifyListeners(PageNavigator2.Page.SOCIAL, feature)

        // Without a feature id an empty MutableLiveData is used, so the list simply has no data.
        val sData = feature?.id?.let { id -> SocialFeedRepo.getObservableSocialItemsForFeature(id) } ?: MutableLiveData()

        socialItems.data = sData

        getView()?.bindData(this)

    }

    override fun onCleared() {
        super.onCleared()
        // Releases what was handed to the callback's acquire and drops the refresh listener, so
        // neither is kept past this model.
        disposer?.dispose()
        disposer = null
        refreshListener = null
    }
}
