package com.renvolia.templateapp.viewmodel.adapter.od.odchannelitem

import app.core.feeds.ParentViewModelLazy
import app.viewmodel.BindableViewModel
import com.renvolia.templateapp.core.startup.Startup

/**
 * An on-demand channel row of the channel list page.
 */
class ODChannelListItemViewVM : BindableViewModel<ODChannelListItemViewVM.View>() {

    interface View : BindableViewModel.Binder2<ODChannelListItemViewVM> {
        override fun bindData(vm: ODChannelListItemViewVM) {}

        fun onChannelSelected(channel: Startup.Station.Feed)
    }

    // Null until init runs, so a tap before then is ignored.
    private var feed: Startup.Station.Feed? = null

    val itemViewVM by ParentViewModelLazy(this, ODChannelItemViewVM::class)

    fun init(feature: Startup.Station.Feature, channel: Startup.Station.Feed) {
        feed = channel
        itemViewVM.init(feature, channel)
    }

    /**
     * The channel was selected, pass it on to the view.
     */
    fun onSelected() {
        feed?.let { view?.onChannelSelected(it) }
    }
}
