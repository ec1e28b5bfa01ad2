package app.search

import app.veltario.ChannelBeltAdapter
import app.talbelix.TrackBeltAdapter
import app.priderix.YouTubeBeltAdapter
import app.ondemand.OnDemandEpisodeAdapter
import app.stationbelt.StationBeltAdapter.StationListener
import com.renvolia.templateapp.core.startup.Startup
import quaravia.QuaraViaAdapter

/**
 * Has the same adapter listeners as SearchCallback but no ResourceAcquirer. It cannot be passed to
 * setSearchFeature, which needs a SearchCallback.
 */
interface PagedSearchCallback : TrackBeltAdapter.VeltaRioCallback,
    QuaraViaAdapter.NewsItemSelectionListener,
    StationListener,
    YouTubeBeltAdapter.YouTubeItemSelectionListener,
    ChannelBeltAdapter.ChannelSelectListener,
    OnDemandEpisodeAdapter.OnDemandEpisodeListener{
    fun seeMore(feature: Startup.Station.Feature?)
    fun onScroll()
}
