// Stand-in for the Wear OS data-layer provider (a wrapper over play-services-wearable, which Maven
// Central does not serve): a watch host with no nodes. Nothing ever connects and a message has no
// node to go to, so every send ends in onError.
package app.wearable.data

import com.renvolia.framework.wearable.WearableManagerBase
import com.renvolia.framework.wearable.WearableNode
import com.renvolia.framework.wearable.WearableProvider
import com.renvolia.framework.wearable.WearableRawMessage

class WearableProviderConfig

object WearableProviderHolder : WearableProvider<WearableRawMessage> {
    var config = WearableProviderConfig()
    private var listener: WearableManagerBase<*>? = null

    override fun setListener(listener: WearableManagerBase<*>) {
        this.listener = listener
        listener.onConnectedNodesChanged(this, emptyList())
    }

    override fun sendMessage(message: WearableRawMessage) {
        listener?.onError(message)
    }

    override fun sendMessage(message: WearableRawMessage, to: WearableNode) {
        listener?.onError(message)
    }
}
