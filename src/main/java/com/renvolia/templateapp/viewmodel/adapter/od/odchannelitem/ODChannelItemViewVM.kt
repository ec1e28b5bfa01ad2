/*
 * Fills one on-demand channel cell's fields once per init call: title and thumbnail come from the
 * feed, the subtitle from the feed's first loaded episode, the lock flag from the feature and
 * login state, and a fallback image from the station, feature and feed ids.
 */
package com.renvolia.templateapp.viewmodel.adapter.od.odchannelitem

import androidx.lifecycle.MutableLiveData
import app.core.feeds.StationRepo
import app.di.PrimaryColor
import app.login.LoginFacade
import app.viewmodel.BaseViewModel
import com.renvolia.templateapp.core.od.ODFeedRepo
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import resources.FeatureResource

/**
 * What one on-demand channel cell shows: the channel's title and art, its latest episode as the
 * subtitle, and whether the feature is locked for the current login state.
 */
class ODChannelItemViewVM : BaseViewModel() {

    lateinit var primaryColor: PrimaryColor
    lateinit var style: Styles.Style

    var title: String? = null
    var subTitle: String? = null
    var subTitleVisible = false
    var imageUrl: String? = null
    var defaultImageRes: Int? = null
    val contentLocked = MutableLiveData<Boolean>()

    fun init(feature: Startup.Station.Feature, channel: Startup.Station.Feed) {
        title = channel.title
        imageUrl = channel.thumbnailImageUrl
        // Reads the repo's current value only, so the subtitle is null, and hidden, when the feed
        // has no id, isn't loaded yet or has no episodes.
        subTitle = channel.id?.let { ODFeedRepo.getODItemsForFeed(it)?.value?.firstOrNull()?.title }
        subTitleVisible = subTitle != null
        contentLocked.value = feature.shouldLockForLoginState(LoginFacade.isLoggedIn())
        val stationId = StationRepo.getCurrentStation()?.stationId
        val featureId = feature.id
        val feedId = channel.id
        // Without all three ids, defaultImageRes is not reset and keeps any earlier value.
        if (stationId != null && featureId != null && feedId != null)
            defaultImageRes = FeatureResource(stationId, featureId, feedId).resourceId
    }
}
