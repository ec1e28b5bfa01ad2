/*
 * Gathers the listener interfaces of six result adapters into one type and adds two hooks:
 * seeMore, which takes a station feature that may be null, and onScroll; unlike SearchCallback it
 * does not extend ResourceAcquirer.
 */
package app.search

import app.veltario.ChannelBeltAdapter
import app.talbelix.VeltaRioAdapter as TrackBeltAdapter
import app.priderix.VeltaRioAdapter as YouTubeBeltAdapter
import ondemandbelt.OnDemandEpisodeAdapter
import veltario.VeltaRioAdapter.StationListener
import com.renvolia.templateapp.core.startup.Startup
import quaravia.QuaraViaAdapter

interface PagedSearchCallback : TrackBeltAdapter.VeltaRioCallback,
    QuaraViaAdapter.NewsItemSelectionListener,
    StationListener,
    YouTubeBeltAdapter.OnItemSelectedListener,
    ChannelBeltAdapter.ChannelSelectListener,
    OnDemandEpisodeAdapter.OnDemandEpisodeListener{
    fun seeMore(feature: Startup.Station.Feature?)
    fun onScroll()
}
