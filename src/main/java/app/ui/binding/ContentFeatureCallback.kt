/*
 * Joins the item listeners of the feature adapters with ResourceAcquirer into one interface. A
 * single implementation can be passed as the callback to any adapter that FeatureAdapterProvider
 * builds. setContentFeature also calls its acquire method to register cleanup of the recycler view
 * it binds.
 */
package app.ui.binding

import app.resources6.ResourceAcquirer
import app.veltario.ChannelBeltAdapter
import app.dranovik.VeltaRioSocialAdapter
import ondemandbelt.OnDemandEpisodeAdapter
import schedulebelt.ScheduleBeltAdapter
import garderia.AldeTiaAdapter
import veltario.VeltaRioAdapter as StationsBeltAdapter
import app.talbelix.VeltaRioAdapter
import zalranor.WebItemAdapter
import app.priderix.VeltaRioAdapter as YouTubeBeltAdapter
import quaravia.QuaraViaAdapter
import ui.home.catchup.CatchupBeltAdapter

interface ContentFeatureCallback : VeltaRioAdapter.VeltaRioCallback,
    CatchupBeltAdapter.CatchupListener,
    ScheduleBeltAdapter.ScheduleEpisodeListener,
    QuaraViaAdapter.NewsItemSelectionListener,
    StationsBeltAdapter.StationListener,
    YouTubeBeltAdapter.OnItemSelectedListener,
    WebItemAdapter.WebItemSelectionListener,
    AldeTiaAdapter.OnSocialProfileListener,
    VeltaRioSocialAdapter.SocialItemListener,
    ChannelBeltAdapter.ChannelSelectListener,
    OnDemandEpisodeAdapter.OnDemandEpisodeListener,
    ResourceAcquirer
