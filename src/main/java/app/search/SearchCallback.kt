package app.search

import app.veltario.ChannelBeltAdapter.ChannelSelectListener
import app.talbelix.TrackBeltAdapter.VeltaRioCallback
import app.priderix.YouTubeBeltAdapter.YouTubeItemSelectionListener
import app.ondemand.OnDemandEpisodeAdapter.OnDemandEpisodeListener
import app.resources6.ResourceAcquirer
import app.stationbelt.StationBeltAdapter.StationListener
import quaravia.QuaraViaAdapter.NewsItemSelectionListener

/**
 * A single object that can serve any adapter getAdapter may build. ResourceAcquirer lets it take
 * the Releasable registered in setSearchFeature.
 */
interface SearchCallback : ResourceAcquirer,
        VeltaRioCallback,
        NewsItemSelectionListener,
        StationListener,
        YouTubeItemSelectionListener,
        ChannelSelectListener,
        OnDemandEpisodeListener
