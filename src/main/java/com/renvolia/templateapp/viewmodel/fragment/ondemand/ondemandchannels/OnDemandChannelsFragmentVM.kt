package com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandchannels

import androidx.lifecycle.MutableLiveData
import app.core.feeds.StationRepo
import app.navigation.PageNavigator2
import app.resources6.Releasable
import app.ui.binding.ChannelSelectionListener
import app.viewmodel.BindableViewModel
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles

/**
 * View model of the on-demand channel list: the channels (feeds) of an on-demand feature; a
 * selected channel opens its episode list.
 */
class OnDemandChannelsFragmentVM : BindableViewModel<OnDemandChannelsFragmentVM.OnDemandChannelsView>() {

    interface OnDemandChannelsView : BindableViewModel.Binder2<OnDemandChannelsFragmentVM>

    lateinit var style: Styles.Style
    var feature: Startup.Station.Feature? = null
    var channels: MutableLiveData<List<Startup.Station.Feed>> = MutableLiveData()

    private var navigator: PageNavigator2? = null
    private var disposable: Releasable? = null

    /**
     * The list hands its Releasable over through acquire; onViewCleared disposes it, and init sets
     * channelListCallback again for the next view.
     */
    private val channelSelectionHandler = object : ChannelSelectionListener {
        override fun acquire(releasable: Releasable) {
            disposable = releasable
        }

        override fun onChannelSelected(channel: Startup.Station.Feed) {
            navigator?.showPageFor(PageNavigator2.Page.ON_DEMAND, feature, channel)
        }
    }

    var channelListCallback: ChannelSelectionListener? = channelSelectionHandler

    /**
     * Without a feature id the station's first on-demand feature is used.
     */
    fun init(featureId: String?, navigator: PageNavigator2?) {
        this.navigator = navigator
        channelListCallback = channelSelectionHandler
        feature = featureId?.let { StationRepo.getCurrentStationFeatureById(it) }
            ?: StationRepo.getCurrentStationFeaturesByType(Startup.FeatureType.ON_DEMAND).firstOrNull()
        navigator?.setPageAndNotifyListeners(PageNavigator2.Page.ON_DEMAND_CHANNELS, feature)
        channels.value = feature?.feeds ?: emptyList()
        getView()?.bindData(this)
    }

    override fun onCleared() {
        super.onCleared()
        navigator = null
    }

    override fun onViewCleared() {
        super.onViewCleared()
        disposable?.dispose()
        channelListCallback = null
    }
}
