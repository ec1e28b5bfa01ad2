package app.callback;

import android.widget.CompoundButton;

/**
 * Checked-change listener that a binding creates for one compound button: it hands the change to
 * the binding together with the source id the binding gave it.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    private final CheckedChangeHandler mListener;
    private final int mSourceId;

    public CheckedChangeListener(CheckedChangeHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton callbackArg_0, boolean callbackArg_1) {
        mListener._internalCallbackOnCheckedChanged(mSourceId, callbackArg_0, callbackArg_1);
    }

    public interface CheckedChangeHandler {
        void _internalCallbackOnCheckedChanged(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1);
    }
}
