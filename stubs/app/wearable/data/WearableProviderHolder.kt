// Stand-in for the Wear OS data-layer provider (a wrapper over play-services-wearable, which Maven
// Central does not serve): the watch host. No watch is there until one connects (a test plays the
// watch's part through connect and receive); a message goes to the connected watches and is kept in
// sent, and with none connected a send ends in onError.
package app.wearable.data

import com.renvolia.framework.wearable.WearableConnection
import com.renvolia.framework.wearable.WearableManagerBase
import com.renvolia.framework.wearable.WearableNode
import com.renvolia.framework.wearable.WearableProvider
import com.renvolia.framework.wearable.WearableRawMessage

class WearableProviderConfig

object WearableProviderHolder : WearableProvider<WearableRawMessage> {
    var config = WearableProviderConfig()
    private var listener: WearableManagerBase<*>? = null
    private val nodes = mutableListOf<WearableConnection>()
    /** The messages the watches were sent, oldest first. */
    val sent = mutableListOf<WearableRawMessage>()

    override fun setListener(listener: WearableManagerBase<*>) {
        this.listener = listener
        listener.onConnectedNodesChanged(this, nodes.toList())
    }

    /** A watch connects. */
    fun connect(node: WearableConnection) {
        nodes += node
        listener?.onConnectedNodesChanged(this, nodes.toList())
    }

    /** A watch sends [message]. */
    fun receive(message: WearableRawMessage, from: WearableNode): Boolean = listener?.onReceive(message, from) ?: false

    override fun sendMessage(message: WearableRawMessage) {
        if (nodes.isEmpty()) listener?.onError(message) else {
            sent += message
            listener?.onSent(message)
        }
    }

    override fun sendMessage(message: WearableRawMessage, to: WearableNode) {
        if (to !in nodes) listener?.onError(message) else {
            sent += message
            listener?.onSent(message)
        }
    }
}
