/*
 * Binds a record-message screen's views to a RecordMessageFragmentVM and its
 * MicrophoneRecorderViewModel. It turns view-model state into text, colors, visibility and
 * record-button progress, and turns view events back into view-model calls. Observed LiveData
 * changes, a new view model and a full invalidation each set a bit in mDirtyFlags; executeBindings
 * then snapshots those bits, recomputes only the values whose masks they hit, and writes them to
 * the views. Click, start and stop listeners are built once with numeric ids and route back
 * through the _internalCallback methods, which read the current view model when the event happens.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton;
import com.renvolia.framework.mvvvm.view.AimButton;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.framework.record.microphone.view.AIMRecordButton;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.fragment.recordmessage.RecordMessageFragmentVM;

import app.resources.BR;
import app.resources.DimenIds;
import app.resources.DrawableIds;
import app.resources.ViewIds;
import app.player.PlayerViewModel;
import app.di.PrimaryColor;
import app.ui.ButtonBindingAdapter;
import app.ui.ButtonBindingKt;
import app.ui.TextViewBindingKt;
import app.binding.ViewExtensionsKt;
import media.playback.AudioEvent;
import recorder.MicrophoneRecorderViewModel;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.record.RecordButtonKt;
import app.record.RecordingStarter;
import app.record.RecordingStopper;
import callback.ClickHandler;
import callback.StartRecordingHandler;
import callback.StopRecordingHandler;

/**
 * Events reach the three callback interfaces through listener objects created in the constructor,
 * each tagged with an int id: 1 start, 2 stop, 3 playback toggle, 4 re-record, 5 send. Dirty bits:
 * 0 canSeek, 1 playerState, 2 recorder state, 3 floatZero, 4 recordingAvailable, 5
 * recordingProgress, 6 canPause, 7 view model, 8 full rebind. Higher bits are set only on the
 * local copy inside executeBindings, to record which branch a value took.
 */
public class FragmentRecordMessageBinding extends RecordMessageBinding implements ClickHandler.ClickCallback, StartRecordingHandler.StartCallback, StopRecordingHandler.StopCallback {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Lets mapBindings place the view carrying ViewIds.lytFragBackground into slot 11 of the
        // array it fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.lytFragBackground, 11);
    }

    // views
    private final FrameLayout lytFragBackground;
    private final com.renvolia.framework.record.microphone.view.AIMRecordButton btnRecord;
    private final com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton btnPlayAndProgress;
    private final android.widget.LinearLayout lytButtons;
    private final com.renvolia.framework.mvvvm.view.AimButton btnReRecord;
    private final com.renvolia.framework.mvvvm.view.AimButton btnSend;
    // listeners
    private final android.view.View.OnClickListener onPlaybackClickListener;
    /**
     * These listeners are created once, attached only on a full rebind, and forward to this
     * binding rather than to a captured view model, so replacing the view model needs no
     * re-attachment.
     */
    private final android.view.View.OnClickListener onReRecordClickListener;
    private final android.view.View.OnClickListener onSendClickListener;
    private final RecordingStarter onRecordStartListener;
    private final RecordingStopper onRecordStopListener;
    // bits 0-6: observed LiveData, bit 7: view model, bit 8: full rebind
    private long mDirtyFlags = -1L;

    /**
     * Walks the root view hierarchy once through mapBindings, collecting 12 views into an array
     * indexed by slot, then hands that array to the private constructor.
     */
    public FragmentRecordMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes,
                sViewsWithIds));
    }

    private FragmentRecordMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 tells the base class how many LiveData observer slots to reserve, matching local
        // ids 0 to 6 in onFieldChange and in the updateLiveDataRegistration calls. Slots 11, 3, 6,
        // 10, 1 and 5 go to the superclass, which holds them in the view fields used below without
        // assigning them here.
        super(bindingComponent, root, 7
                , (android.widget.LinearLayout) bindings[11], (android.widget.FrameLayout) bindings[3], (com.renvolia.framework.mvvvm.view.AimTextView) bindings[6]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[10], (com.renvolia.framework.mvvvm.view.AimTextView) bindings[1]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[5]
        );
        // Clears the tag each bound view carries from inflation, here and for every view that
        // follows.
        this.lytPlaybackWrapper.setTag(null);
        this.lytFragBackground = (android.widget.FrameLayout) bindings[0];
        this.lytFragBackground.setTag(null);
        this.btnRecord = (com.renvolia.framework.record.microphone.view.AIMRecordButton) bindings[2];
        this.btnRecord.setTag(null);
        this.btnPlayAndProgress = (com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton) bindings[4];
        this.btnPlayAndProgress.setTag(null);
        this.lytButtons = (android.widget.LinearLayout) bindings[7];
        this.lytButtons.setTag(null);
        this.btnReRecord = (com.renvolia.framework.mvvvm.view.AimButton) bindings[8];
        this.btnReRecord.setTag(null);
        this.btnSend = (com.renvolia.framework.mvvvm.view.AimButton) bindings[9];
        this.btnSend.setTag(null);
        this.txVwDescription.setTag(null);
        this.txVwDisclaimer.setTag(null);
        this.txtVwCountDown.setTag(null);
        this.txtVwTitle.setTag(null);
        // Stores this binding on the root view so it can be looked up from the root later.
        setRootTag(root);
        // listeners
        onPlaybackClickListener = new ClickHandler(this, 3);
        // Ids 3, 4 and 5 select the matching case in _internalCallbackOnClick. The switch has no
        // default, so any other id would make the button do nothing.
        onReRecordClickListener = new ClickHandler(this, 4);
        onSendClickListener = new ClickHandler(this, 5);
        // Ids 1 and 2 are passed on, but the start and stop callbacks below do not read their id
        // argument.
        onRecordStartListener = new StartRecordingHandler(this, 1);
        onRecordStopListener = new StopRecordingHandler(this, 2);
        // Sets the full-rebind bit, replacing the -1L initial value, and schedules the first
        // executeBindings. Since 0x100 is in every mask, that first pass writes every view.
        invalidateAll();
    }

    /**
     * Reads mViewModel at click time, so clicks follow whichever view model was last set. With no
     * view model, or with an id other than 3, 4 or 5, the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(final int viewId, final View view) {
        switch (viewId) {
            case 3: {
                // viewModel
                final RecordMessageFragmentVM viewModel = this.mViewModel;
                // viewModel == null
                final boolean viewModelJavaLangObjectNull = viewModel == null;
                if (!viewModelJavaLangObjectNull) {
                    // viewModel.microphoneRecorderVM
                    final MicrophoneRecorderViewModel viewModelMicrophoneRecorderVM = viewModel.getMicrophoneRecorderVM();
                    // The recorder view model can be null even when the screen view model exists;
                    // the toggle is then skipped.
                    if (viewModelMicrophoneRecorderVM != null) {
                        viewModelMicrophoneRecorderVM.recordingOnPlaybackToggle();
                    }
                }
                break;
            }
            case 4: {
                // viewModel
                final RecordMessageFragmentVM viewModel = this.mViewModel;
                // viewModel == null
                final boolean viewModelJavaLangObjectNull = viewModel == null;

                if (!viewModelJavaLangObjectNull) {

                    // Re-record and send call the screen view model directly, not the recorder
                    // view model.
                    viewModel.reRecord();
                }
                break;
            }
            case 5: {
                // viewModel
                final RecordMessageFragmentVM viewModel = this.mViewModel;
                // viewModel == null
                final boolean viewModelJavaLangObjectNull = viewModel == null;

                if (!viewModelJavaLangObjectNull) {

                    viewModel.onSendRecordingSelected();
                }
                break;
            }
        }
    }

    /**
     * Starts recording on the current recorder view model. It does nothing when either the screen
     * or the recorder view model is null.
     */
    @Override
    public final void _internalCallbackStartRecording(final int onStartListener) {
        // viewModel
        final RecordMessageFragmentVM viewModel = this.mViewModel;
        if (viewModel != null) {
            // viewModel.microphoneRecorderVM
            final MicrophoneRecorderViewModel viewModelMicrophoneRecorderVM = viewModel.getMicrophoneRecorderVM();
            if (viewModelMicrophoneRecorderVM != null) {
                viewModelMicrophoneRecorderVM.startRecording();
            }
        }
    }

    /**
     * Mirrors the start callback and stops recording under the same null checks.
     */
    @Override
    public final void _internalCallbackStopRecording(final int onStopListener) {
        // viewModel
        final RecordMessageFragmentVM viewModel = this.mViewModel;
        if (viewModel != null) {
            // viewModel.microphoneRecorderVM
            final MicrophoneRecorderViewModel viewModelMicrophoneRecorderVM = viewModel.getMicrophoneRecorderVM();
            if (viewModelMicrophoneRecorderVM != null) {
                viewModelMicrophoneRecorderVM.stopRecording();
            }
        }
    }

    /**
     * Returns true while any dirty bit is set, including the full-rebind bit left by
     * invalidateAll. The flags are read under the same lock that writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs one binding pass. Each block tests the snapshot against a mask of the bits its value
     * depends on and reads only that part of the view model. Later blocks reuse or override values
     * from earlier ones, so the order of the blocks matters. Example: when only recordingProgress
     * changes, the snapshot is 0x20. It hits 0x1a0 (countdown text), 0x1bc (state re-read) and
     * 0x1ac (record-button progress), but misses 0x190, so visibility stays as it was.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are taken and cleared under the lock, so a LiveData change that arrives during
        // this pass sets a fresh bit and is kept for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // viewModel
        final RecordMessageFragmentVM viewModel = this.mViewModel;
        // Covers bits 7 and 8, meaning a new view model or a full rebind. Primary color, banner
        // flag, strings and style come from plain getters read only under this mask. Changing them
        // inside the same view model therefore shows nothing until setViewModel or invalidateAll
        // runs again.
        long viewModelDirtyFlags = dirtyFlags & 0x180L;
        int recordingIndicatorIcon;
        // The icon is used only by blocks guarded by 0x100 or 0x180, so whenever it is used it
        // holds the drawable id, never 0.
        if (viewModelDirtyFlags != 0L) {
            recordingIndicatorIcon = DrawableIds.aim_recording_indicator_icon_white;
        } else {
            recordingIndicatorIcon = 0;
        }
        // 8 is View.GONE; the 0 and 4 used below are View.VISIBLE and View.INVISIBLE.
        int goneVisibility = 8;
        int descriptionAvailable;
        MicrophoneRecorderViewModel microphoneRecorderVM;
        Boolean recordingAvailableValue;
        boolean recordingUnavailable;
        Float recordCountdownFontSize;
        String recordTitleTextColor;
        String recordDisclaimerTextColor;
        Float recordDisclaimerFontSize;
        String recordCountdownTextColor;
        Float recordMediumFontSize;
        String description;
        String recordMessageTerms;
        String recordSend;
        String recordSubTitleTextColor;
        String countDownTimeText;
        float disclaimerPaddingBottom;
        Float recordingProgressValue;
        boolean canSeek;
        AudioEvent.PlaybackState playerStateValue;
        String primaryBackgroundColor;
        int titleVisibility;
        String recordPressRecordStart;
        int playbackControlsColor;
        int recording;
        androidx.lifecycle.LiveData recordingAvailable;
        String color;
        int playbackWrapperVisibility;
        String secondaryBackgroundColor;
        int buttonsVisibility;
        boolean canPause;
        String accessHomePauseButton;
        String recordMessageReRecord;
        androidx.lifecycle.LiveData recordingProgress;
        String accessHomeStopButton;
        String accessHomePlayButton;
        Float recordLargeFontSize;
        String privacyButtonTextColor;
        // 0x1ff covers bits 0 to 8, so any change runs this branch; the else branch only sets
        // defaults. The branch bits tested later (0x80000, 0x100000 and 0x1004000) can only be set
        // inside this branch.
        if ((0x1ffL & dirtyFlags) != 0L) {
            // The labeled block lets the path with a style break out early and keep the style
            // values. Every other path falls through to the assignments after the if-else, which
            // null every style value.
            readStyle: {
                if (viewModelDirtyFlags != 0L) {
                    PrimaryColor primaryColor;
                    boolean bannerAdDisplayed;
                    Languages.Language.Strings strings;
                    Styles.Style style;
                    if (viewModel != null) {
                        primaryColor = viewModel.getPrimaryColor();
                        bannerAdDisplayed = viewModel.isBannerAdDisplayed();
                        playbackControlsColor = viewModel.getPlaybackControlsColor();
                        strings = viewModel.getStrings();
                        style = viewModel.getStyle();
                    } else {
                        primaryColor = null;
                        bannerAdDisplayed = false;
                        playbackControlsColor = 0;
                        strings = null;
                        style = null;
                    }
                    if (viewModelDirtyFlags != 0L) {
                        dirtyFlags |= bannerAdDisplayed ? 67108864L : 33554432L;
                    }
                    if (primaryColor != null) {
                        color = primaryColor.getColor();
                    } else {
                        color = null;
                    }
                    // When a banner ad is shown, the disclaimer gets no bottom padding; otherwise
                    // the padding equals the play_bar_height dimension, taken from the disclaimer
                    // view's own resources.
                    if (bannerAdDisplayed) {
                        disclaimerPaddingBottom = txVwDisclaimer.getResources().getDimension(DimenIds.no_spacing);
                    } else {
                        disclaimerPaddingBottom = txVwDisclaimer.getResources().getDimension(DimenIds.play_bar_height);
                    }
                    if (strings != null) {
                        recordPressRecordStart = strings.getRecord_press_record_start();
                        recordMessageTerms = strings.getRecord_message_terms();
                        recordSend = strings.getRecord_send();
                        accessHomePlayButton = strings.getAccess_home_play_button();
                        recordMessageReRecord = strings.getRecord_message_re_record();
                        accessHomePauseButton = strings.getAccess_home_pause_button();
                        accessHomeStopButton = strings.getAccess_home_stop_button();
                    } else {
                        recordPressRecordStart = null;
                        accessHomeStopButton = null;
                        recordMessageTerms = null;
                        recordSend = null;
                        accessHomePlayButton = null;
                        recordMessageReRecord = null;
                        accessHomePauseButton = null;
                    }
                    if (style != null) {
                        primaryBackgroundColor = style.getPrimaryBackgroundColor();
                        recordCountdownFontSize = style.getRecordCountdownFontSize();
                        recordSubTitleTextColor = style.getRecordSubTitleTextColor();
                        recordTitleTextColor = style.getRecordTitleTextColor();
                        recordDisclaimerTextColor = style.getRecordDisclaimerTextColor();
                        recordLargeFontSize = style.getRecordLargeFontSize();
                        recordDisclaimerFontSize = style.getRecordDisclaimerFontSize();
                        recordCountdownTextColor = style.getRecordCountdownTextColor();
                        recordMediumFontSize = style.getRecordMediumFontSize();
                        secondaryBackgroundColor = style.getSecondaryBackgroundColor();
                        privacyButtonTextColor = style.getPrivacyButtonTextColor();
                        break readStyle;
                    }
                    // When the style is missing, only privacyButtonTextColor is nulled here; the
                    // remaining style values are nulled after the if-else.
                    privacyButtonTextColor = null;
                } else {
                    disclaimerPaddingBottom = 0.0F;
                    color = null;
                    recordPressRecordStart = null;
                    playbackControlsColor = 0;
                    accessHomeStopButton = null;
                    privacyButtonTextColor = null;
                    recordMessageTerms = null;
                    recordSend = null;
                    accessHomePlayButton = null;
                    recordMessageReRecord = null;
                    accessHomePauseButton = null;
                }
                primaryBackgroundColor = null;
                recordCountdownFontSize = null;
                recordSubTitleTextColor = null;
                recordTitleTextColor = null;
                recordDisclaimerTextColor = null;
                recordLargeFontSize = null;
                recordDisclaimerFontSize = null;
                recordCountdownTextColor = null;
                recordMediumFontSize = null;
                secondaryBackgroundColor = null;
            }
            // Bits 4, 7 and 8. The feature description is read under the availability mask because
            // its visibility depends on both.
            long featureDirtyFlags = dirtyFlags & 0x190L;
            if (featureDirtyFlags != 0L) {
                Startup.Station.Feature feature;
                if (viewModel != null) {
                    feature = viewModel.getFeature();
                } else {
                    feature = null;
                }
                if (feature != null) {
                    description = feature.getDescription();
                } else {
                    description = null;
                }
                // descriptionAvailable is 1 for any non-null description.
                if (description != null) {
                    descriptionAvailable = 1;
                } else {
                    descriptionAvailable = 0;
                }
                if (featureDirtyFlags != 0L) {
                    // Bit 24, set when a description exists, later makes the 0x1004000 block
                    // re-read availability.
                    dirtyFlags |= descriptionAvailable != 0 ? 16777216L : 8388608L;
                }
            } else {
                description = null;
                descriptionAvailable = 0;
            }
            // The recorder view model is fetched on every pass through this branch, since most
            // blocks below read LiveData from it.
            if (viewModel != null) {
                microphoneRecorderVM = viewModel.getMicrophoneRecorderVM();
            } else {
                microphoneRecorderVM = null;
            }
            // The recorder state is needed for progress (bits 3 and 5) and countdown visibility
            // (bit 4). It is therefore re-read when any of those bits change, not only bit 2.
            if ((dirtyFlags & 0x1bcL) != 0L) {
                androidx.lifecycle.LiveData state;
                if (microphoneRecorderVM != null) {
                    state = microphoneRecorderVM.getState();
                } else {
                    state = null;
                }
                // Points observer slot 2 at the current state LiveData; with null, the old
                // observer is dropped, for example when the recorder view model is gone.
                updateLiveDataRegistration(2, state);
                // A null LiveData or a null value counts as not recording; only RECORDING gives 1.
                if ((state != null ? (MicrophoneRecorderViewModel.RecorderState) state.getValue() : null) == MicrophoneRecorderViewModel.RecorderState.RECORDING) {
                    recording = 1;
                } else {
                    recording = 0;
                }
                // Bit 14 marks "recording", so the 0x1004000 block re-reads availability even when
                // this pass skipped the availability block.
                if ((dirtyFlags & 0x194L) != 0L) {
                    dirtyFlags |= recording != 0 ? 16384L : 8192L;
                }
                // Bits 19 and 20 choose the progress source: 0x80000 reads floatZero when not
                // recording, and 0x100000 reads recordingProgress when recording.
                if ((dirtyFlags & 0x1acL) != 0L) {
                    if (recording != 0) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
            } else {
                recording = 0;
            }
            long recordingAvailableDirtyFlags = dirtyFlags & 0x190L;
            // Availability drives four visibilities. A null value unboxes to false, which shows
            // the "unavailable" layout. Example: false gives playback wrapper INVISIBLE, buttons
            // GONE and title VISIBLE.
            if (recordingAvailableDirtyFlags != 0L) {
                if (microphoneRecorderVM != null) {
                    recordingAvailable = microphoneRecorderVM.isRecordingAvailable();
                } else {
                    recordingAvailable = null;
                }
                updateLiveDataRegistration(4, recordingAvailable);
                if (recordingAvailable != null) {
                    recordingAvailableValue = (Boolean) recordingAvailable.getValue();
                } else {
                    recordingAvailableValue = null;
                }
                boolean available = androidx.databinding.ViewDataBinding.safeUnbox(recordingAvailableValue);
                if (recordingAvailableDirtyFlags != 0L) {
                    if (available) {
                        dirtyFlags = dirtyFlags | 0x1000L | 0x40000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x800L | 0x20000L;
                    }
                }
                if (available) {
                    playbackWrapperVisibility = 0;
                } else {
                    playbackWrapperVisibility = 4;
                }
                recordingUnavailable = !available;
                // Buttons use GONE while the playback wrapper uses INVISIBLE, so the wrapper keeps
                // its layout space when hidden.
                buttonsVisibility = available ? 0 : 8;
                if ((dirtyFlags & 0x190L) != 0L) {
                    if (recordingUnavailable) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                // The title is the opposite of the buttons: it is shown only while no recording is
                // available.
                if (!recordingUnavailable) {
                    titleVisibility = 8;
                } else {
                    titleVisibility = 0;
                }
            } else {
                // Defaults used when availability is not dirty. The 0x1004000 block below may
                // replace recordingUnavailable here.
                playbackWrapperVisibility = 0;
                recordingAvailable = null;
                recordingAvailableValue = null;
                buttonsVisibility = 0;
                recordingUnavailable = false;
                titleVisibility = 0;
            }
            // Covers bits 0, 1, 6, 7 and 8. Player state, canPause and canSeek of the recorded
            // item are read together because setPlaybackState takes all three.
            if ((dirtyFlags & 0x1c3L) != 0L) {
                PlayerViewModel recordedItem;
                if (microphoneRecorderVM != null) {
                    recordedItem = microphoneRecorderVM.getRecordedItem();
                } else {
                    recordedItem = null;
                }
                androidx.lifecycle.LiveData canPauseData;
                androidx.lifecycle.LiveData canSeekData;
                androidx.lifecycle.LiveData playerState;
                if (recordedItem != null) {
                    canSeekData = recordedItem.getCanSeek();
                    playerState = recordedItem.getPlayerState();
                    canPauseData = recordedItem.getCanPause();
                } else {
                    playerState = null;
                    canPauseData = null;
                    canSeekData = null;
                }
                // Slots 0, 1 and 6 are re-pointed on every run of this block, so the observers
                // follow a replaced recorded item.
                updateLiveDataRegistration(0, canSeekData);
                updateLiveDataRegistration(1, playerState);
                updateLiveDataRegistration(6, canPauseData);
                Boolean canSeekValue = canSeekData != null ? (Boolean) canSeekData.getValue() : null;
                if (playerState != null) {
                    playerStateValue = (AudioEvent.PlaybackState) playerState.getValue();
                } else {
                    playerStateValue = null;
                }
                Boolean canPauseValue = canPauseData != null ? (Boolean) canPauseData.getValue() : null;
                // Null Boolean values unbox to false.
                canSeek = androidx.databinding.ViewDataBinding.safeUnbox(canSeekValue);
                canPause = androidx.databinding.ViewDataBinding.safeUnbox(canPauseValue);
            } else {
                canSeek = false;
                canPause = false;
                playerStateValue = null;
            }
            // Covers bits 5, 7 and 8. The view model builds the countdown text from the unboxed
            // progress, which is 0 when the value is null.
            if ((dirtyFlags & 0x1a0L) != 0L) {
                if (microphoneRecorderVM != null) {
                    recordingProgress = microphoneRecorderVM.getRecordingProgress();
                } else {
                    recordingProgress = null;
                }
                updateLiveDataRegistration(5, recordingProgress);
                if (recordingProgress != null) {
                    recordingProgressValue = (Float) recordingProgress.getValue();
                } else {
                    recordingProgressValue = null;
                }
                float progress = androidx.databinding.ViewDataBinding.safeUnbox(recordingProgressValue);
                if (viewModel != null) {
                    countDownTimeText = viewModel.getCountDownTimeText(progress);
                } else {
                    countDownTimeText = null;
                }
            } else {
                recordingProgress = null;
                countDownTimeText = null;
                recordingProgressValue = null;
            }
        } else {
            // With nothing dirty, every value takes a default. No view is written, because every
            // later write block is guarded by bits that are then clear.
            primaryBackgroundColor = null;
            accessHomeStopButton = null;
            accessHomePlayButton = null;
            titleVisibility = 0;
            secondaryBackgroundColor = null;
            color = null;
            recording = 0;
            accessHomePauseButton = null;
            recordMessageReRecord = null;
            buttonsVisibility = 0;
            playbackWrapperVisibility = 0;
            recordingAvailable = null;
            playbackControlsColor = 0;
            recordingProgressValue = null;
            recordingProgress = null;
            countDownTimeText = null;
            playerStateValue = null;
            canSeek = false;
            canPause = false;
            recordPressRecordStart = null;
            recordMessageTerms = null;
            disclaimerPaddingBottom = 0.0F;
            recordSubTitleTextColor = null;
            recordSend = null;
            privacyButtonTextColor = null;
            recordLargeFontSize = null;
            microphoneRecorderVM = null;
            descriptionAvailable = 0;
            recordingAvailableValue = null;
            recordingUnavailable = false;
            recordCountdownFontSize = null;
            recordTitleTextColor = null;
            recordDisclaimerTextColor = null;
            recordDisclaimerFontSize = null;
            recordCountdownTextColor = null;
            recordMediumFontSize = null;
            description = null;
        }
        Float floatZeroValue;
        // Reached only when not recording: observe floatZero in slot 3 and use its value as the
        // progress the record button shows.
        if ((dirtyFlags & 0x80000L) != 0L) {
            androidx.lifecycle.LiveData floatZero;
            if (viewModel != null) {
                floatZero = viewModel.getFloatZero();
            } else {
                floatZero = null;
            }
            updateLiveDataRegistration(3, floatZero);
            if (floatZero != null) {
                floatZeroValue = (Float) floatZero.getValue();
            } else {
                floatZeroValue = null;
            }
        } else {
            floatZeroValue = null;
        }
        // Runs when recording (bit 14) or when a description exists (bit 24). Example: a
        // state-only change (snapshot 0x4) arrives here with recordingUnavailable still false from
        // the defaults, and this block replaces it with the live value.
        if ((dirtyFlags & 0x1004000L) != 0L) {
            androidx.lifecycle.LiveData recordingAvailableData = microphoneRecorderVM != null ? microphoneRecorderVM.isRecordingAvailable()
                    : recordingAvailable;
            updateLiveDataRegistration(4, recordingAvailableData);
            // Falls back to the earlier value when the LiveData is null; safeUnbox turns null into
            // false.
            boolean available = androidx.databinding.ViewDataBinding.safeUnbox(recordingAvailableData != null ? (Boolean) recordingAvailableData.getValue() : recordingAvailableValue);
            if ((dirtyFlags & 0x190L) != 0L) {
                if (available) {
                    dirtyFlags = dirtyFlags | 0x1000L | 0x40000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x800L | 0x20000L;
                }
            }
            recordingUnavailable = !available;
            if ((dirtyFlags & 0x190L) != 0L) {
                dirtyFlags |= recordingUnavailable ? 65536L : 32768L;
            }
        }
        // When recording, the progress LiveData may not have been read above, because a state-only
        // change misses 0x1a0. It is fetched and observed here. If the recorder view model is
        // null, the earlier value, possibly null, is kept.
        if ((dirtyFlags & 0x100000L) != 0L) {
            if (microphoneRecorderVM != null) {
                recordingProgress = microphoneRecorderVM.getRecordingProgress();
            }
            updateLiveDataRegistration(5, recordingProgress);
            if (recordingProgress != null) {
                recordingProgressValue = (Float) recordingProgress.getValue();
            }
        }
        // Covers bits 2, 4, 7 and 8. The countdown is VISIBLE only while recording and no
        // recording is available; otherwise it is INVISIBLE. Example: RECORDING with availability
        // false gives VISIBLE, and with availability true gives INVISIBLE.
        long countDownDirtyFlags = dirtyFlags & 0x194L;
        int countDownVisibility;
        if (countDownDirtyFlags != 0L) {
            boolean showCountDown;
            if (recording != 0) {
                showCountDown = recordingUnavailable;
            } else {
                showCountDown = false;
            }
            if (countDownDirtyFlags != 0L) {
                dirtyFlags |= showCountDown ? 4194304L : 2097152L;
            }
            countDownVisibility = showCountDown ? 0 : 4;
        } else {
            countDownVisibility = 0;
        }
        float recordProgress;
        // A null progress unboxes to 0.0; the source, floatZero or recording progress, depends on
        // the recording flag set above.
        if ((dirtyFlags & 0x1acL) != 0L) {
            recordProgress = androidx.databinding.ViewDataBinding.safeUnbox(recording == 0 ? floatZeroValue : recordingProgressValue);
        } else {
            recordProgress = 0.0F;
        }
        // This block overwrites recordingUnavailable, so it must stay after the countdown block
        // that reads it. The description is VISIBLE only when it is non-null and no recording is
        // available, otherwise GONE. Example: non-null description with availability true gives
        // GONE.
        long descriptionDirtyFlags = dirtyFlags & 0x190L;
        int descriptionVisibility;
        if (descriptionDirtyFlags != 0L) {
            if (descriptionAvailable == 0) {
                recordingUnavailable = false;
            }
            if (descriptionDirtyFlags != 0L) {
                dirtyFlags |= recordingUnavailable ? 1024L : 512L;
            }
            descriptionVisibility = recordingUnavailable ? 0 : goneVisibility;
        } else {
            descriptionVisibility = 0;
        }
        // Runs only on a full rebind: listeners and the final image are attached once.
        // setViewModel alone never reaches this block.
        if ((dirtyFlags & 0x100L) != 0L) {
            this.lytPlaybackWrapper.setOnClickListener(this.onPlaybackClickListener);
            this.btnRecord.setOnStartListener(this.onRecordStartListener);
            this.btnRecord.setOnStopListener(this.onRecordStopListener);
            RecordButtonKt.setFinalImage(this.btnRecord, Integer.valueOf(recordingIndicatorIcon), Integer.valueOf(-1), null);
            this.btnReRecord.setOnClickListener(this.onReRecordClickListener);
            this.btnSend.setOnClickListener(this.onSendClickListener);
        }
        // Visibilities are written together whenever availability, the view model or a full rebind
        // is dirty; descriptionVisibility also depends on the feature read under the same mask.
        if ((dirtyFlags & 0x190L) != 0L) {
            this.lytPlaybackWrapper.setVisibility(playbackWrapperVisibility);
            this.lytButtons.setVisibility(buttonsVisibility);
            this.btnReRecord.setVisibility(buttonsVisibility);
            this.txVwDescription.setVisibility(descriptionVisibility);
            this.txtVwTitle.setVisibility(titleVisibility);
        }
        // Applies colors, text, font sizes and padding, all read under this same mask above. Null
        // values from missing strings or style are passed straight to the adapters.
        if ((0x180L & dirtyFlags) != 0L) {
            ViewExtensionsKt.setBackgroundDrawableTint(this.lytPlaybackWrapper, color);
            ViewExtensionsKt.setBackgroundColor(this.lytFragBackground, primaryBackgroundColor);
            RecordButtonKt.setBoarderColor(this.btnRecord, color);
            RecordButtonKt.setProgressFillColor(this.btnRecord, color);
            RecordButtonKt.setInitialImage(this.btnRecord, Integer.valueOf(recordingIndicatorIcon), color,
                    secondaryBackgroundColor);
            ButtonBindingAdapter.setPauseDrawableColor(this.btnPlayAndProgress, playbackControlsColor);
            ButtonBindingAdapter.setPlayDrawableColor(this.btnPlayAndProgress, playbackControlsColor);
            ButtonBindingAdapter.setStopDrawableColor(this.btnPlayAndProgress, playbackControlsColor);
            ButtonBindingAdapter.setColor(this.btnPlayAndProgress, color);
            ButtonBindingAdapter.setContentDescription(this.btnPlayAndProgress, accessHomePlayButton, accessHomePauseButton, accessHomeStopButton);
            TextViewBindingAdapter.setText(this.btnReRecord, recordMessageReRecord);
            ButtonBindingKt.setTextSizeSP(this.btnReRecord, recordLargeFontSize);
            ViewExtensionsKt.setBackgroundDrawableTint(this.btnReRecord, color);
            ButtonBindingKt.setTextColorSelector(this.btnReRecord, privacyButtonTextColor, color);
            TextViewBindingAdapter.setText(this.btnSend, recordSend);
            ButtonBindingKt.setTextSizeSP(this.btnSend, recordLargeFontSize);
            ViewExtensionsKt.setBackgroundDrawableTint(this.btnSend, color);
            ButtonBindingKt.setTextColorSelector(this.btnSend, color, privacyButtonTextColor);
            TextViewBindingAdapter.setText(this.txVwDescription, description);
            ViewExtensionsKt.setTextColor(this.txVwDescription, recordSubTitleTextColor);
            TextViewBindingKt.setTextSizeSP(this.txVwDescription, recordMediumFontSize);
            ViewBindingAdapter.setPaddingBottom(this.txVwDisclaimer, disclaimerPaddingBottom);
            TextViewBindingAdapter.setText(this.txVwDisclaimer, recordMessageTerms);
            ViewExtensionsKt.setTextColor(this.txVwDisclaimer, recordDisclaimerTextColor);
            TextViewBindingKt.setTextSizeSP(this.txVwDisclaimer, recordDisclaimerFontSize);
            ViewExtensionsKt.setTextColor(this.txtVwCountDown, recordCountdownTextColor);
            TextViewBindingKt.setTextSizeSP(this.txtVwCountDown, recordCountdownFontSize);
            TextViewBindingAdapter.setText(this.txtVwTitle, recordPressRecordStart);
            ViewExtensionsKt.setTextColor(this.txtVwTitle, recordTitleTextColor);
            TextViewBindingKt.setTextSizeSP(this.txtVwTitle, recordLargeFontSize);
        }
        // The record-button progress is rewritten when state, floatZero, progress, the view model
        // or a full rebind is dirty.
        if ((dirtyFlags & 0x1acL) != 0L) {
            RecordButtonKt.setProgress(this.btnRecord, recordProgress);
        }
        // Updates the playback controls from the three recorded-item values read under 0x1c3.
        if ((dirtyFlags & 0x1c3L) != 0L) {
            ButtonBindingAdapter.setPlaybackState(this.btnPlayAndProgress, playerStateValue, canPause, canSeek);
        }
        // The countdown text changes only with progress, the view model or a full rebind.
        if ((dirtyFlags & 0x1a0L) != 0L) {
            TextViewBindingAdapter.setText(this.txtVwCountDown, countDownTimeText);
        }
        // Written under the same mask that computed countdownVisibility.
        if ((dirtyFlags & 0x194L) != 0L) {
            this.txtVwCountDown.setVisibility(countDownVisibility);
        }
    }

    /**
     * Replaces the dirty bits with the full-rebind bit rather than adding to them. Because 0x100
     * is in every mask, the next pass re-reads everything and re-attaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false and leaves the binding unchanged.
     * A value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.fragment.recordmessage.RecordMessageFragmentVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 7, which every mask except the listener block includes, notifies observers of the
     * viewModel property, and schedules a pass.
     */
    @Override
    public void setViewModel(com.renvolia.templateapp.viewmodel.fragment.recordmessage.RecordMessageFragmentVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Marks the binding as dirty for the observed LiveData with the given local id.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id matches the slot passed to updateLiveDataRegistration and sets the dirty
        // bit with the same number; for example slot 5 (recordingProgress) sets 0x20. An unknown
        // id returns false, so no pass is requested.
        switch (localFieldId) {
            case 0: {
                return onChangeRecordedItemCanSeek((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            }
            case 1: {
                return onChangeRecordedItemPlayerState((androidx.lifecycle.MutableLiveData<AudioEvent.PlaybackState>) object, fieldId);
            }
            case 2: {
                return onChangeRecordingState((androidx.lifecycle.MutableLiveData<MicrophoneRecorderViewModel.RecorderState>) object, fieldId);
            }
            case 3: {
                return onChangeFloatZero((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            }
            case 4: {
                return onChangeRecordingAvailable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            }
            case 5: {
                return onChangeRecordingProgress((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            }
            case 6: {
                return onChangeRecordedItemCanPause((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Each onChange handler reacts only to BR._all. It sets its bit under the lock and returns
     * true so the base class schedules a pass. This one sets bit 0, canSeek.
     */
    private boolean onChangeRecordedItemCanSeek(androidx.lifecycle.MutableLiveData<java.lang.Boolean> recordedItemCanSeek, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 1, player state, which is read with bits 0 and 6 under 0x1c3.
     */
    private boolean onChangeRecordedItemPlayerState(androidx.lifecycle.MutableLiveData<AudioEvent.PlaybackState> recordedItemPlayerState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 2, recorder state, which feeds the progress source, countdown visibility and the
     * 0x1004000 availability re-read.
     */
    private boolean onChangeRecordingState(androidx.lifecycle.MutableLiveData<MicrophoneRecorderViewModel.RecorderState> recordingState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 3; floatZero is read only while not recording.
     */
    private boolean onChangeFloatZero(androidx.lifecycle.MutableLiveData<java.lang.Float> floatZero, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 4, availability, which drives every visibility written under 0x190.
     */
    private boolean onChangeRecordingAvailable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> recordingAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 5, which refreshes the countdown text and, while recording, the record-button
     * progress.
     */
    private boolean onChangeRecordingProgress(androidx.lifecycle.MutableLiveData<java.lang.Float> recordingProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 6, canPause, which is read with bits 0 and 1 under 0x1c3.
     */
    private boolean onChangeRecordedItemCanPause(androidx.lifecycle.MutableLiveData<java.lang.Boolean> recordedItemCanPause, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
}
