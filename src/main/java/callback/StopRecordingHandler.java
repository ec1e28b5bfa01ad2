package callback;

import app.record.RecordingStopper;

/**
 * Record-button stop listener that a binding creates: stopping a recording calls the binding
 * with the source id the binding gave it.
 */
public final class StopRecordingHandler implements RecordingStopper {

    private final StopCallback mListener;
    private final int mSourceId;

    public StopRecordingHandler(StopCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void stopRecording() {
        mListener._internalCallbackStopRecording(mSourceId);
    }

    public interface StopCallback {
        void _internalCallbackStopRecording(int sourceId);
    }
}
