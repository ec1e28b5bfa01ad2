// Stand-in for the in-house ad framework's geo-targeted advert provider (the tree lacks it; the vendor SDK under it is
// not served). A plain provider: it has no advert view or audio advert for any config, so a load
// reports FAILED to its listener (AIMAdView) and the app's flow goes on.
package app.geo

import android.content.Context
import app.advert.AdvertConfig
import app.advert.AdvertMedia
import app.advert.AdvertProvider
import app.advert.AdvertProviderConfig
import app.advert.AdvertView
import app.advert.ProviderListener
import media.playback.PlayerController2
import media.playback.PlaybackItem

class GeoProviderConfig(val player: PlayerController2) : AdvertProviderConfig()

object GeoProvider : AdvertProvider {
    var config: GeoProviderConfig? = null

    override fun getAdvertViewFor(context: Context, config: AdvertConfig): AdvertView? = null

    override fun getAudioAdvertFor(config: AdvertConfig, item: PlaybackItem, callback: (AdvertMedia) -> Unit) = false

    override fun clearDown() {}

    override fun addAdvertProviderListener(listener: ProviderListener) {}

    override fun removeAdvertProviderListener(listener: ProviderListener) {}
}
