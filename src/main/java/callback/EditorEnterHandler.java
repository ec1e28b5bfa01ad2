package callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Editor-enter action that a binding creates: invoking it calls the binding with the source id
 * the binding gave it.
 */
public final class EditorEnterHandler implements Function0<Unit> {

    private final Listener mListener;
    private final int mSourceId;

    public EditorEnterHandler(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public Unit invoke() {
        return mListener._internalCallbackInvoke(mSourceId);
    }

    public interface Listener {
        Unit _internalCallbackInvoke(int sourceId);
    }
}
