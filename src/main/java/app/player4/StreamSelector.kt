/*
 * Contract for deciding, per item and source, whether to use the high-quality stream, and for
 * reacting to connection type changes.
 */
package app.player4

import android.content.Context
import connectivity.ConnectionType
import media.playback.PlaybackItem
import media.playback.PlayerController2
import media.playback.StreamSource

interface StreamSelector {

    fun shouldSelectHQStream(context : Context, service: PlaybackItem, source : StreamSource, player : PlayerController2) : Boolean
    fun onNetworkAdapterChange(connectionType : ConnectionType, player : PlayerController2)

}
