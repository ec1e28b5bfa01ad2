/*
 * Picks the high-quality stream only when the device is on Wi-Fi or Ethernet, and ignores network
 * adapter changes; the class is open so subclasses can override either.
 */
package app.player4

import android.content.Context
import app.network.isNetworkWifiOrEthernet
import connectivity.ConnectionType
import media.playback.PlaybackItem
import media.playback.PlayerController2
import media.playback.StreamSource

open class DefaultStreamSelector : StreamSelector {

    override fun onNetworkAdapterChange(connectionType : ConnectionType, player : PlayerController2 ) {

    }


    override fun shouldSelectHQStream(context : Context, service : PlaybackItem, source : StreamSource, player : PlayerController2) : Boolean {

        // The item, source and player are not consulted.
        return context.isNetworkWifiOrEthernet()

    }


}
