package callback;

import app.record.RecordingStarter;

/**
 * Record-button start listener that a binding creates: starting a recording calls the binding
 * with the source id the binding gave it.
 */
public final class StartRecordingHandler implements RecordingStarter {

    private final StartCallback mListener;
    private final int mSourceId;

    public StartRecordingHandler(StartCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void startRecording() {
        mListener._internalCallbackStartRecording(mSourceId);
    }

    public interface StartCallback {
        void _internalCallbackStartRecording(int sourceId);
    }
}
