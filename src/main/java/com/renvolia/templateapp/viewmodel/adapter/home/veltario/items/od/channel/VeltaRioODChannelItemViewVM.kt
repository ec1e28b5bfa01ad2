package com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.od.channel

import androidx.lifecycle.ViewModel

/**
 * An OD channel item in a content belt
 *
 */
class VeltaRioODChannelItemViewVM :
    app.viewmodel.BindableViewModel<VeltaRioODChannelItemViewVM.View>() {

    interface View :
        app.viewmodel.BindableViewModel.Binder2<VeltaRioODChannelItemViewVM> {
        override fun bindData(vm: VeltaRioODChannelItemViewVM) {}

        fun onChannelSelected(channel: com.renvolia.templateapp.core.startup.Startup.Station.Feed)
    }

    lateinit var style: com.renvolia.templateapp.core.styles.Styles.Style
    /**
     * Both stay null until init runs, so a tap before then is ignored.
     */
    private var feed: com.renvolia.templateapp.core.startup.Startup.Station.Feed? = null
    private var feature: com.renvolia.templateapp.core.startup.Startup.Station.Feature? = null

    private val itemViewVMDelegate =
        app.core.feeds.ParentViewModelLazy(
            this,
            com.renvolia.templateapp.viewmodel.adapter.od.odchannelitem.ODChannelItemViewVM::class
        )

    val itemViewVM by itemViewVMDelegate

    /**
     * Start the ViewModel
     *
     * @param feature The parent feature
     * @param channel The channel
     */
    fun init(feature: com.renvolia.templateapp.core.startup.Startup.Station.Feature, channel: com.renvolia.templateapp.core.startup.Startup.Station.Feed) {
        feed = channel
        this.feature = feature
        // The channel is stored before the child is set up, so a tap after init always has a
        // channel to report.
        itemViewVM.init(feature, channel)
    }

    /**
     * The channel was selected, pass it on to the view
     *
     */
    fun onSelected() {
        feed?.let { channel ->
            view?.onChannelSelected(channel)
        }
    }
}
