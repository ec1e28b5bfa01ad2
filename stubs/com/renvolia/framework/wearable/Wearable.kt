// Stand-in for the wearable framework's message and node types (in-house framework the tree lacks).
package com.renvolia.framework.wearable

/** Runs the app's start-up before a deferred watch message is handled. */
interface AppInitHandler {
    fun initialise(initialisationComplete: (Boolean) -> Unit)
    fun isInitialised(): Boolean
}

/** A message as a provider carries it. */
interface WearableRawMessage {
    fun getData(): String
}

interface WearableMessage {
    val messageId: Int
    val data: String
}

interface WearableMessageId {
    val id: Int
}

/** The framework's own message ids; apps number theirs after these. */
enum class WearableEndpoint(override val id: Int) : WearableMessageId {
    PLAYER(0),
    IMAGE_REQ(1),
    IMAGE_RESPONSE(2),
}

/** A watch that a provider can reach. */
interface WearableNode {
    val provider: WearableProvider<*>
}

/** A watch that is connected now. */
interface WearableConnection : WearableNode

interface NodesChangedListener {
    fun onConnectedNodesChanged(connectedNodes: Map<WearableProvider<*>, List<WearableConnection>>)
}

interface WearableMessageListener {
    fun onReceive(message: WearableMessage, from: WearableNode): Boolean
    fun onSent(message: WearableMessage)
    fun onError(message: WearableMessage)
}

/** A transport to the watches (e.g. a data layer), reporting back to the manager it is given. */
interface WearableProvider<T : WearableRawMessage> {
    fun setListener(listener: WearableManagerBase<*>)
    fun sendMessage(message: T)
    fun sendMessage(message: T, to: WearableNode)
}
