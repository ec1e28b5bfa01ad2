// Stand-in for the wearable framework's manager contract (in-house framework the tree lacks): what
// player and app code call on the wearable manager.
package com.renvolia.framework.wearable;

public interface WearableManager {
    void addListener(NodesChangedListener listener);

    void removeListener(NodesChangedListener listener);

    void clearDown();

    boolean isNodeConnected();

    boolean isWearDevice();

    WearableMessage newMessage(WearableMessageId request, String data);

    void registerForRequests(WearableMessageListener listener, WearableMessageId... requests);

    void unRegisterForRequests(WearableMessageId... requests);

    void sendMessage(WearableMessageId messageId, String data);

    void sendMessage(WearableMessage message, WearableNode to);
}
