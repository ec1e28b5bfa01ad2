package app.base

import app.core.feeds.PlayerProviderFactory
import com.renvolia.templateapp.core.od.ValvoTro
import com.renvolia.templateapp.core.startup.Startup
import media.playback.MediaStream
import player.media.BearerPlayer
import player.media.ContextPlayer
import player.media.PlayerConfig
import java.net.URL

/**
 * Network streams play through a BearerPlayer, downloaded files through a ContextPlayer. Station
 * bearers carry the station's stream address; one that is not a URL throws MalformedURLException.
 * The IMA ads loader is not part of this build, so an IMA pre-roll is not attached to the bearer.
 */
object PlayerProviderResolverImpl : PlayerProviderFactory {

    override val ipPlayerProvider = BearerPlayer(PlayerConfig())

    override val localPlayerProvider = ContextPlayer(PlayerConfig())

    /**
     * The AdsWizz SDK is not part of this build, so there is nothing to hand the config to.
     */
    override fun setIPPlayerProviderConfig(config: Startup.AdsWizzSdk) = Unit

    override fun getODIPBearerFor(
        theMediaUrl: String,
        theMimeType: String,
        persistPlaybackPosition: Boolean,
        imaAdvert: Startup.Advert?
    ): MediaStream = ValvoTro.ODStream(theMediaUrl, theMimeType, persistPlaybackPosition)

    override fun getLQIPBearerForStation(station: Startup.Station, imaAdvert: Startup.Advert?): MediaStream =
        Startup.Station.StationStream(station.lqStream.also { URL(it) })

    override fun getHQIPBearerForStation(station: Startup.Station, imaAdvert: Startup.Advert?): MediaStream =
        Startup.Station.StationStream(station.hqStream.also { URL(it) })
}
