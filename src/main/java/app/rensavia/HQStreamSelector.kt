/*
 * Chooses the high-quality stream whenever the device is on Wi-Fi or Ethernet, and on other
 * networks only when StationRepo allows high quality on mobile. The playback item, source and
 * player are not consulted.
 */
package app.rensavia

import android.content.Context
import app.core.feeds.StationRepo
import app.network.isNetworkWifiOrEthernet
import app.player4.DefaultStreamSelector
import media.playback.PlaybackItem
import media.playback.PlayerController2
import media.playback.StreamSource

class HQStreamSelector : DefaultStreamSelector() {

    override fun shouldSelectHQStream(
        context: Context,
        service: PlaybackItem,
        source: StreamSource,
        player: PlayerController2
    ): Boolean = context.isNetworkWifiOrEthernet() || StationRepo.shouldUseHQStreamOnMobile()

}
