package ondemandchannel

import app.navigation.PageNavigator2

/**
 * Implemented by the parent fragment or activity hosting the on-demand pages (OnDemandFragment, OnDemandChannelListFragment, IxriRiaFragment).
 */
interface OnDemandChannelListener {
    fun getPageIndexer(): PageNavigator2?
}
