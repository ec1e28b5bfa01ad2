package app.callback;

import android.view.View;

/**
 * Long-click listener that a binding creates for one view: it hands the long click to the binding
 * together with the source id the binding gave it, and returns whether the binding consumed it.
 */
public final class LongClickListener implements View.OnLongClickListener {

    private final LongClickHandler mListener;
    private final int mSourceId;

    public LongClickListener(LongClickHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public boolean onLongClick(View callbackArg_0) {
        return mListener._internalCallbackOnLongClick(mSourceId, callbackArg_0);
    }

    public interface LongClickHandler {
        boolean _internalCallbackOnLongClick(int sourceId, View callbackArg_0);
    }
}
