// Stand-in for the wearable framework's manager base (in-house framework the tree lacks): the manager
// contract plus its config and the calls its providers make back.
package com.renvolia.framework.wearable;

import java.util.List;

public abstract class WearableManagerBase<C extends WearableConfigBase> implements WearableManager {
    public abstract C getConfig();

    public abstract void setConfig(C config);

    public abstract void onConnectedNodesChanged(WearableProvider<?> provider, List<WearableConnection> nodes);

    /** @return whether the message was handled */
    public abstract boolean onReceive(WearableRawMessage response, WearableNode from);

    public abstract void onSent(WearableRawMessage message);

    public abstract void onError(WearableRawMessage message);
}
