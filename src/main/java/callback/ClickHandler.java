package callback;

import android.view.View;

/**
 * Click listener that a binding creates for one clickable view: it hands the click to the binding
 * together with the source id the binding gave it.
 */
public final class ClickHandler implements View.OnClickListener {

    private final ClickCallback mListener;
    private final int mSourceId;

    public ClickHandler(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface ClickCallback {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
