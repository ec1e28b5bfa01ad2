/*
 * Joins ResourceAcquirer with the listener interfaces of the six adapters that
 * SearchAdapterController can build. One object can then take every search adapter's events and
 * also accept Releasables for later disposal.
 */
package app.search

import app.veltario.ChannelBeltAdapter.ChannelSelectListener
import app.talbelix.VeltaRioAdapter.VeltaRioCallback
import app.priderix.VeltaRioAdapter.OnItemSelectedListener as YouTubeItemSelectionListener
import ondemandbelt.OnDemandEpisodeAdapter.OnDemandEpisodeListener
import app.resources6.ResourceAcquirer
import veltario.VeltaRioAdapter.StationListener
import quaravia.QuaraViaAdapter.NewsItemSelectionListener

interface SearchCallback : ResourceAcquirer,
        VeltaRioCallback,
        NewsItemSelectionListener,
        StationListener,
        YouTubeItemSelectionListener,
        ChannelSelectListener,
        OnDemandEpisodeListener
