/*
 * Listens for network changes once init has registered it with NetworkMonitor, until clearDown
 * removes it. On each reconnect it first clears a fatal connection error from the media session
 * and republishes the player's state, then hands the new connection type and the player to the
 * stream selector.
 */
package app.connectivity

import app.network.NetworkMonitor
import app.player4.StreamSelector
import com.renvolia.framework.player.Player
import connectivity.ConnectionType
import connectivity.ConnectivityCallback
import media.playback.PlayerError
import mediasession.MediaSessionHandler

class PlaybackConnectivityHandler(private val ipRensaViaBehaviour: StreamSelector) : ConnectivityCallback {

    fun init() {
        NetworkMonitor.addConnectivityCallback(this)
    }

    fun clearDown() {
        NetworkMonitor.removeConnectivityCallback(this)
    }

    private fun resetConnectionError() {
        // Only a CONNECTION_ERROR is cleared; any other error code stays. Nothing is republished
        // when the player has no current source.
        if (PlayerError.fromInt(MediaSessionHandler.playbackState.errorCode) == PlayerError.CONNECTION_ERROR) {
            MediaSessionHandler.clearFatalError()
            Player.getCurrentSource()?.let { source ->
                MediaSessionHandler.setMediaSessionPlaybackState(
                    Player.getPlaybackState(),
                    Player.getPositionMs(), Player.getPlaybackSpeed(), Player.hasNext(),
                    Player.hasPrevious(), source
                )
            }
        }
    }

    override fun onConnected(connectionType: ConnectionType) {
        resetConnectionError()
        ipRensaViaBehaviour.onNetworkAdapterChange(connectionType, Player)
    }

    override fun onDisconnected() {
    }

}
