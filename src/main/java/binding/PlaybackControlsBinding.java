/*
 * Binds a TV playback-controls layout to a PlaybarControlsViewModel. It holds the layout's views,
 * watches sixteen LiveData values reached through the model, its playbar model and that model's
 * playable-item model, and pushes their values into the now-playing view, text views, seek bar,
 * progress bar and buttons. All pending work lives in one dirty-bit word, mDirtyFlags: a LiveData
 * change, a view-model swap or a full refresh each set their bit under a lock. executeBindings
 * later takes and clears the word, reads and re-registers only the LiveData whose bits are set,
 * and updates only the views that depend on them. Button clicks go through ClickHandler listeners
 * whose source ids _internalCallbackOnClick turns into calls on the model. The constructor must
 * end with invalidateAll so the first pass fills every view and attaches the listeners.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.resources.BR;
import app.R;
import callback.ClickHandler;
import app.tv.extensions.NowPlayingViewKt;
import app.player.PlayerViewModel;
import media.playback.AudioEvent;
import app.playbar2.PlaybarControlsViewModel;
import app.ui.ProgressBinder;
import app.ui.ButtonBindingAdapter;

import com.renvolia.framework.mvvvm.view.AIMProgressBar;
import com.renvolia.framework.mvvvm.view.AIMSeekBar;
import com.renvolia.framework.mvvvm.view.SeekBarBindingKt;
import com.renvolia.framework.tv.view.view.AIMTVImageButton;
import com.renvolia.framework.tv.view.view.AIMTVNowPlayingView;
import com.renvolia.framework.tv.view.view.AIMTVPlayButton;

/**
 * Extends TvPlaybackControllerBinding, which supplies the card, button, layout and seek-bar fields
 * used here along with mViewModel. Implementing ClickHandler.ClickCallback lets the ClickHandler
 * listeners built in the constructor take this binding.
 */
public class PlaybackControlsBinding extends TvPlaybackControllerBinding implements ClickHandler.ClickCallback {

    /**
     * No included layouts are mapped, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lets mapBindings find the view with id lytPlaybackControls and store it at index 14 of the
     * bindings array, where the private constructor reads it as a LinearLayout.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.lytPlaybackControls, 14);
    }
    /**
     * Bit N for N from 0 to 15 marks LiveData slot N as changed (slot N always sets 1 << N). Bit
     * 16 (0x10000) marks a new view model and bit 17 (0x20000) a full refresh. Every access is
     * inside synchronized(this). It starts as -1, all bits, until the constructor's invalidateAll
     * replaces it with 0x20000.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final AIMTVNowPlayingView nowPlayingView;
    /**
     * Container made VISIBLE or GONE from canSeek, together with the two seek buttons.
     */
    @NonNull
    private final LinearLayout mboundView2;
    /**
     * Shows the playable item's progress text.
     */
    @NonNull
    private final TextView mboundView4;
    /**
     * Shows the playable item's duration text.
     */
    @NonNull
    private final TextView mboundView5;
    /**
     * Shown only while the player state is BUFFERING, otherwise INVISIBLE. Its color is set to
     * white on each full refresh.
     */
    @NonNull
    private final AIMProgressBar mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Click listeners, each a ClickHandler built once in the constructor with a source id from 1
     * to 7 that selects a case in _internalCallbackOnClick. They are attached to their buttons
     * only when a pass sees the full-refresh bit.
     */
    private final android.view.View.OnClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback34;
    private final android.view.View.OnClickListener mCallback30;
    private final android.view.View.OnClickListener mCallback31;
    private final android.view.View.OnClickListener mCallback33;
    private final android.view.View.OnClickListener mCallback35;

    /**
     * Public entry point: scans root for the layout's views, then hands the resulting array to the
     * private constructor.
     */
    public PlaybackControlsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array, indices 0 to 14, which matches the highest index
        // the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 4 handler: a whole-value change (BR._all) marks bit 16L so the next pass recomputes the
     * left custom button's visibility. Any other field id is left unhandled and returns false.
     */
    private boolean onChangeCustomButtonLeftVisible(MutableLiveData<java.lang.Boolean> CustomButtonLeftVisible, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        return true;
    }

    /**
     * Slot 3: marks bit 8L, which refreshes only the right custom button's visibility.
     */
    private boolean onChangeCustomButtonRightVisible(MutableLiveData<java.lang.Boolean> CustomButtonRightVisible, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        return true;
    }

    /**
     * Slot 2: marks bit 4L. The error resource is one of the five values handed together to the
     * now-playing view.
     */
    private boolean onChangeArtImageErrorRes(MutableLiveData<java.lang.Integer> ArtImageErrorRes, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        return true;
    }

    /**
     * Slot 10: marks bit 1024L, which re-sends all five now-playing values, not just the error
     * URL.
     */
    private boolean onChangeArtImageErrorUrl(MutableLiveData<java.lang.String> ArtImageErrorUrl, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1024L;
        }
        return true;
    }

    /**
     * Slot 9: marks bit 512L for the art image URL, refreshing the now-playing view.
     */
    private boolean onChangeArtImageUrl(MutableLiveData<java.lang.String> ArtImageUrl, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 512L;
        }
        return true;
    }

    /**
     * Slot 6: marks bit 64L, which re-reads hasNext and shows or hides the skip-forward button.
     */
    private boolean onChangeHasNext(MutableLiveData<java.lang.Boolean> HasNext, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 64L;
        }
        return true;
    }

    /**
     * Slot 13: marks bit 8192L for the skip-back button's visibility.
     */
    private boolean onChangeHasPrevious(MutableLiveData<java.lang.Boolean> HasPrevious, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 8192L;
        }
        return true;
    }

    /**
     * Slot 15: marks bit 32768L. The new buffer progress reaches the seek bar's secondary progress
     * only when canPause is true in that pass.
     */
    private boolean onChangeBufferProgress(MutableLiveData<java.lang.Integer> BufferProgress, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 32768L;
        }
        return true;
    }

    /**
     * Slot 0: marks bit 1L. canPause feeds the play button and gates both seek-bar progress
     * values, so this bit alone causes those three updates.
     */
    private boolean onChangeCanPause(MutableLiveData<java.lang.Boolean> CanPause, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Slot 8: marks bit 256L for the seek buttons and their container.
     */
    private boolean onChangeCanSeek(MutableLiveData<java.lang.Boolean> CanSeek, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 256L;
        }
        return true;
    }

    /**
     * Slot 5: marks bit 32L, updating only the duration text view.
     */
    private boolean onChangeDurationText(MutableLiveData<java.lang.String> DurationText, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 32L;
        }
        return true;
    }

    /**
     * Slot 7: marks bit 128L, which updates the play button (together with canPause) and the
     * buffering indicator.
     */
    private boolean onChangePlayerState(MutableLiveData<AudioEvent.PlaybackState> PlayerState, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 128L;
        }
        return true;
    }

    /**
     * Slot 12: marks bit 4096L. The seek bar shows the new progress only while canPause is true,
     * otherwise 0.
     */
    private boolean onChangeProgress(MutableLiveData<java.lang.Integer> Progress, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 4096L;
        }
        return true;
    }

    /**
     * Slot 1: marks bit 2L, updating only the progress text view.
     */
    private boolean onChangeProgressText(MutableLiveData<java.lang.String> ProgressText, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Slot 14: marks bit 16384L, re-sending all five now-playing values.
     */
    private boolean onChangeSubTitle(MutableLiveData<java.lang.String> SubTitle, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 16384L;
        }
        return true;
    }

    /**
     * Slot 11: marks bit 2048L, re-sending all five now-playing values.
     */
    private boolean onChangeTitle(MutableLiveData<java.lang.String> Title, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 2048L;
        }
        return true;
    }

    /**
     * Routes a LiveData change, by the slot number it was registered under in executeBindings, to
     * the handler that sets the matching bit. The casts hold only while each slot keeps the
     * LiveData type registered for it. Unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCanPause((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeProgressText((MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeArtImageErrorRes((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeCustomButtonRightVisible((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeCustomButtonLeftVisible((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeDurationText((MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeHasNext((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangePlayerState((MutableLiveData<AudioEvent.PlaybackState>) object, fieldId);
            case 8 :
                return onChangeCanSeek((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeArtImageUrl((MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeArtImageErrorUrl((MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeTitle((MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeProgress((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 13 :
                return onChangeHasPrevious((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeSubTitle((MutableLiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeBufferProgress((MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * One pass: snapshot the dirty bits, read the values those bits select, then update only the
     * views whose masks hit. Masks of the form 0x3xxxx include bits 16 and 17, so a new view model
     * or a full refresh recomputes everything.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits in one locked step means a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once so every branch in this pass uses the same model. A null model makes every
        // nested LiveData null, and those values unbox to false or pass through as null.
        PlaybarControlsViewModel viewModel = mViewModel;
        int customButtonRightVisibility;
        int customButtonLeftVisibility;
        java.lang.String titleValue;
        java.lang.String subTitleValue;
        PlayerViewModel playableItemVM;
        boolean canPauseValue;
        int seekButtonsVisibility;
        int skipForwardVisibility;
        int bufferingVisibility;
        java.lang.String progressTextValue;
        java.lang.String durationTextValue;
        int skipBackVisibility;
        int seekControlsVisibility;
        AudioEvent.PlaybackState playerStateValue;
        java.lang.Integer artImageErrorResValue;
        java.lang.String artImageUrlValue;
        java.lang.String artImageErrorUrlValue;
        // read the observed values selected by the dirty flags
        readValues: {
            // 0x3ffff is bits 0 to 17. If none is set, there is nothing to read.
            if ((dirtyFlags & 0x3ffffL) != 0L) {
                // 0x30008 selects the right-button slot (bit 3), a new view model or a full
                // refresh.
                long customButtonRightFlags = dirtyFlags & 0x30008L;
                if (customButtonRightFlags != 0L) {
                    LiveData<java.lang.Boolean> viewModelCustomButtonRightVisible;
                    if (viewModel != null) {
                        viewModelCustomButtonRightVisible = viewModel.getCustomButtonRightVisible();
                    } else {
                        viewModelCustomButtonRightVisible = null;
                    }
                    updateLiveDataRegistration(3, viewModelCustomButtonRightVisible);
                    // safeUnbox turns a missing LiveData or a null value into false, so the button
                    // is hidden (GONE) until the model says otherwise.
                    boolean customButtonRightVisible = ViewDataBinding.safeUnbox(viewModelCustomButtonRightVisible != null ? viewModelCustomButtonRightVisible.getValue() : null);
                    if (customButtonRightFlags != 0L) {
                        // Records the branch in bits 24 and 25 of the local copy only. Nothing
                        // later in this method tests them.
                        dirtyFlags |= customButtonRightVisible ? 33554432L : 16777216L;
                    }
                    if (!customButtonRightVisible) {
                        customButtonRightVisibility = android.view.View.GONE;
                    } else {
                        customButtonRightVisibility = android.view.View.VISIBLE;
                    }
                } else {
                    // Placeholder: the setVisibility for this button uses the same mask, so this
                    // value is never applied.
                    customButtonRightVisibility = 0;
                }
                // Same steps for the left button through slot 4; 0x30010 selects bit 4.
                long customButtonLeftFlags = dirtyFlags & 0x30010L;
                if (customButtonLeftFlags != 0L) {
                    LiveData<java.lang.Boolean> viewModelCustomButtonLeftVisible;
                    if (viewModel != null) {
                        viewModelCustomButtonLeftVisible = viewModel.getCustomButtonLeftVisible();
                    } else {
                        viewModelCustomButtonLeftVisible = null;
                    }
                    updateLiveDataRegistration(4, viewModelCustomButtonLeftVisible);
                    boolean customButtonLeftVisible = ViewDataBinding.safeUnbox(viewModelCustomButtonLeftVisible != null ? viewModelCustomButtonLeftVisible.getValue() : null);
                    if (customButtonLeftFlags != 0L) {
                        dirtyFlags |= customButtonLeftVisible ? 34359738368L : 17179869184L;
                    }
                    if (!customButtonLeftVisible) {
                        customButtonLeftVisibility = android.view.View.GONE;
                    } else {
                        customButtonLeftVisibility = android.view.View.VISIBLE;
                    }
                } else {
                    customButtonLeftVisibility = 0;
                }
                // 0x3ffe7 is 0x3ffff without bits 3 and 4. When only the custom-button bits are
                // dirty, the playbar model is not fetched and the defaults below are used.
                if ((dirtyFlags & 0x3ffe7L) != 0L) {
                    app.player2.PlayerViewModel viewModelGetPlaybarVM;
                    if (viewModel != null) {
                        viewModelGetPlaybarVM = viewModel.getPlaybarVM();
                    } else {
                        viewModelGetPlaybarVM = null;
                    }
                    // 0x34e04 is bits 2, 9, 10, 11 and 14 plus 16 and 17. Any one of the five
                    // now-playing values re-reads and re-registers all five, because setNowPlaying
                    // takes them together.
                    if ((dirtyFlags & 0x34e04L) != 0L) {
                        LiveData<java.lang.Integer> viewModelGetPlaybarVMArtImageErrorRes;
                        LiveData<java.lang.String> viewModelGetPlaybarVMArtImageUrl;
                        LiveData<java.lang.String> viewModelGetPlaybarVMArtImageErrorUrl;
                        LiveData<java.lang.String> viewModelGetPlaybarVMTitle;
                        LiveData<java.lang.String> viewModelGetPlaybarVMSubTitle;
                        if (viewModelGetPlaybarVM != null) {
                            viewModelGetPlaybarVMArtImageErrorRes = viewModelGetPlaybarVM.getArtImageErrorRes();
                            viewModelGetPlaybarVMArtImageUrl = viewModelGetPlaybarVM.getArtImageUrl();
                            viewModelGetPlaybarVMArtImageErrorUrl = viewModelGetPlaybarVM.getArtImageErrorUrl();
                            viewModelGetPlaybarVMTitle = viewModelGetPlaybarVM.getTitle();
                            viewModelGetPlaybarVMSubTitle = viewModelGetPlaybarVM.getSubTitle();
                        } else {
                            // Without a playbar model, all five values are null and setNowPlaying
                            // is called with nulls.
                            viewModelGetPlaybarVMArtImageUrl = null;
                            viewModelGetPlaybarVMTitle = null;
                            viewModelGetPlaybarVMSubTitle = null;
                            viewModelGetPlaybarVMArtImageErrorRes = null;
                            viewModelGetPlaybarVMArtImageErrorUrl = null;
                        }
                        // Registering in slots 2, 9, 10, 11 and 14 makes later changes to these
                        // LiveData arrive in onFieldChange under those ids.
                        updateLiveDataRegistration(2, viewModelGetPlaybarVMArtImageErrorRes);
                        updateLiveDataRegistration(9, viewModelGetPlaybarVMArtImageUrl);
                        updateLiveDataRegistration(10, viewModelGetPlaybarVMArtImageErrorUrl);
                        updateLiveDataRegistration(11, viewModelGetPlaybarVMTitle);
                        updateLiveDataRegistration(14, viewModelGetPlaybarVMSubTitle);
                        artImageErrorResValue = viewModelGetPlaybarVMArtImageErrorRes != null ? viewModelGetPlaybarVMArtImageErrorRes.getValue() : null;
                        artImageUrlValue = viewModelGetPlaybarVMArtImageUrl != null ? viewModelGetPlaybarVMArtImageUrl.getValue() : null;
                        if (viewModelGetPlaybarVMArtImageErrorUrl != null) {
                            artImageErrorUrlValue = viewModelGetPlaybarVMArtImageErrorUrl.getValue();
                        } else {
                            artImageErrorUrlValue = null;
                        }
                        titleValue = viewModelGetPlaybarVMTitle != null ? viewModelGetPlaybarVMTitle.getValue() : null;
                        subTitleValue = viewModelGetPlaybarVMSubTitle != null ? viewModelGetPlaybarVMSubTitle.getValue() : null;
                    } else {
                        artImageUrlValue = null;
                        titleValue = null;
                        subTitleValue = null;
                        artImageErrorResValue = null;
                        artImageErrorUrlValue = null;
                    }
                    // 0x391a3 covers the playable-item slots 0, 1, 5, 7, 8, 12 and 15. The
                    // playable-item model is fetched only if one of them, a new view model or a
                    // full refresh is dirty.
                    if ((0x391a3L & dirtyFlags) != 0L) {
                        if (viewModelGetPlaybarVM != null) {
                            playableItemVM = viewModelGetPlaybarVM.getPlayableItemVM();
                        } else {
                            playableItemVM = null;
                        }
                        // 0x39081 is every slot whose view update needs canPause: the play button
                        // (0, 7) and the two seek-bar progress values (12, 15).
                        if ((0x39081L & dirtyFlags) != 0L) {
                            LiveData<java.lang.Boolean> playableItemVMCanPause;
                            if (playableItemVM != null) {
                                playableItemVMCanPause = playableItemVM.getCanPause();
                            } else {
                                playableItemVMCanPause = null;
                            }
                            updateLiveDataRegistration(0, playableItemVMCanPause);
                            canPauseValue = ViewDataBinding.safeUnbox(playableItemVMCanPause != null ? playableItemVMCanPause.getValue() : null);
                            // When canPause is true, bit 0x20000000 lets the buffer-progress read
                            // below run. When it is false, that LiveData is not read and the
                            // secondary progress becomes 0.
                            if ((dirtyFlags & 0x38001L) != 0L) {
                                if (canPauseValue) {
                                    dirtyFlags |= 0x20000000L;
                                } else {
                                    dirtyFlags |= 0x10000000L;
                                }
                            }
                            // Likewise, bit 0x200000000 enables the progress read. Example:
                            // canPause true and progress 42 gives seekProgress 42; canPause false
                            // skips the read and gives 0.
                            if ((dirtyFlags & 0x31001L) != 0L) {
                                if (canPauseValue) {
                                    dirtyFlags |= 0x200000000L;
                                } else {
                                    dirtyFlags |= 0x100000000L;
                                }
                            }
                        } else {
                            // No bit needing canPause is dirty, so this false is never applied to
                            // a view.
                            canPauseValue = false;
                        }
                        // 0x30002 selects slot 1. A null model or null value leaves the text view
                        // with null text.
                        if ((dirtyFlags & 0x30002L) != 0L) {
                            LiveData<java.lang.String> playableItemVMProgressText;
                            if (playableItemVM != null) {
                                playableItemVMProgressText = playableItemVM.getProgressText();
                            } else {
                                playableItemVMProgressText = null;
                            }
                            updateLiveDataRegistration(1, playableItemVMProgressText);
                            if (playableItemVMProgressText != null) {
                                progressTextValue = playableItemVMProgressText.getValue();
                            } else {
                                progressTextValue = null;
                            }
                        } else {
                            progressTextValue = null;
                        }
                        // 0x30020 selects slot 5 for the duration text.
                        if ((dirtyFlags & 0x30020L) != 0L) {
                            LiveData<java.lang.String> playableItemVMDurationText;
                            if (playableItemVM != null) {
                                playableItemVMDurationText = playableItemVM.getDurationText();
                            } else {
                                playableItemVMDurationText = null;
                            }
                            updateLiveDataRegistration(5, playableItemVMDurationText);
                            if (playableItemVMDurationText != null) {
                                durationTextValue = playableItemVMDurationText.getValue();
                            } else {
                                durationTextValue = null;
                            }
                        } else {
                            durationTextValue = null;
                        }
                        // 0x30081: the player state is read whenever its own slot or canPause
                        // changed, since setPlaybackState takes both.
                        if ((dirtyFlags & 0x30081L) != 0L) {
                            LiveData<AudioEvent.PlaybackState> playableItemVMPlayerState;
                            if (playableItemVM != null) {
                                playableItemVMPlayerState = playableItemVM.getPlayerState();
                            } else {
                                playableItemVMPlayerState = null;
                            }
                            updateLiveDataRegistration(7, playableItemVMPlayerState);
                            if (playableItemVMPlayerState != null) {
                                playerStateValue = playableItemVMPlayerState.getValue();
                            } else {
                                playerStateValue = null;
                            }
                            // Only a change in the state itself (0x30080) recomputes the buffering
                            // indicator.
                            long playerStateFlags = dirtyFlags & 0x30080L;
                            if (playerStateFlags != 0L) {
                                // Example: state BUFFERING gives VISIBLE. Any other state, or
                                // null, gives INVISIBLE, which keeps the indicator's space in the
                                // layout.
                                boolean buffering = playerStateValue == AudioEvent.PlaybackState.BUFFERING;
                                if (playerStateFlags != 0L) {
                                    dirtyFlags |= buffering ? 8388608L : 4194304L;
                                }
                                if (!buffering) {
                                    bufferingVisibility = android.view.View.INVISIBLE;
                                } else {
                                    bufferingVisibility = android.view.View.VISIBLE;
                                }
                            } else {
                                bufferingVisibility = 0;
                            }
                        } else {
                            playerStateValue = null;
                            bufferingVisibility = 0;
                        }
                        // 0x30100 selects slot 8. The same unboxed value drives the two seek
                        // buttons and the container mboundView2; null counts as false and hides
                        // them with GONE.
                        long canSeekFlags = dirtyFlags & 0x30100L;
                        if (canSeekFlags != 0L) {
                            LiveData<java.lang.Boolean> playableItemVMCanSeek;
                            if (playableItemVM != null) {
                                playableItemVMCanSeek = playableItemVM.getCanSeek();
                            } else {
                                playableItemVMCanSeek = null;
                            }
                            updateLiveDataRegistration(8, playableItemVMCanSeek);
                            java.lang.Boolean canSeekValue;
                            if (playableItemVMCanSeek != null) {
                                canSeekValue = playableItemVMCanSeek.getValue();
                            } else {
                                canSeekValue = null;
                            }
                            boolean canSeekControls = ViewDataBinding.safeUnbox(canSeekValue);
                            boolean canSeekButtons = ViewDataBinding.safeUnbox(canSeekValue);
                            if (canSeekFlags != 0L) {
                                // Bits 26/27 and 18/19 record the branches in the local copy only.
                                dirtyFlags |= canSeekControls ? 134217728L : 67108864L;
                            }
                            if ((dirtyFlags & 0x30100L) != 0L) {
                                dirtyFlags |= canSeekButtons ? 524288L : 262144L;
                            }
                            if (canSeekControls) {
                                seekControlsVisibility = android.view.View.VISIBLE;
                            } else {
                                seekControlsVisibility = android.view.View.GONE;
                            }
                            if (!canSeekButtons) {
                                seekButtonsVisibility = android.view.View.GONE;
                            } else {
                                seekButtonsVisibility = android.view.View.VISIBLE;
                            }
                        } else {
                            seekControlsVisibility = 0;
                            seekButtonsVisibility = 0;
                        }
                    } else {
                        // No playable-item bit is dirty. These defaults are not applied, because
                        // every view update using them has a mask that is zero in this pass.
                        seekControlsVisibility = 0;
                        seekButtonsVisibility = 0;
                        playableItemVM = null;
                        canPauseValue = false;
                        playerStateValue = null;
                        bufferingVisibility = 0;
                        progressTextValue = null;
                        durationTextValue = null;
                    }
                    // 0x30040: hasNext false or null hides skip-forward with GONE.
                    long hasNextFlags = dirtyFlags & 0x30040L;
                    if (hasNextFlags != 0L) {
                        LiveData<java.lang.Boolean> viewModelGetPlaybarVMHasNext;
                        if (viewModelGetPlaybarVM != null) {
                            viewModelGetPlaybarVMHasNext = viewModelGetPlaybarVM.getHasNext();
                        } else {
                            viewModelGetPlaybarVMHasNext = null;
                        }
                        updateLiveDataRegistration(6, viewModelGetPlaybarVMHasNext);
                        boolean hasNext = ViewDataBinding.safeUnbox(viewModelGetPlaybarVMHasNext != null ? viewModelGetPlaybarVMHasNext.getValue() : null);
                        if (hasNextFlags != 0L) {
                            dirtyFlags |= hasNext ? 2147483648L : 1073741824L;
                        }
                        if (!hasNext) {
                            skipForwardVisibility = android.view.View.GONE;
                        } else {
                            skipForwardVisibility = android.view.View.VISIBLE;
                        }
                    } else {
                        skipForwardVisibility = 0;
                    }
                    // 0x32000: the same rule applies to hasPrevious and skip-back.
                    long hasPreviousFlags = dirtyFlags & 0x32000L;
                    if (hasPreviousFlags != 0L) {
                        LiveData<java.lang.Boolean> viewModelGetPlaybarVMHasPrevious;
                        if (viewModelGetPlaybarVM != null) {
                            viewModelGetPlaybarVMHasPrevious = viewModelGetPlaybarVM.getHasPrevious();
                        } else {
                            viewModelGetPlaybarVMHasPrevious = null;
                        }
                        updateLiveDataRegistration(13, viewModelGetPlaybarVMHasPrevious);
                        boolean hasPrevious = ViewDataBinding.safeUnbox(viewModelGetPlaybarVMHasPrevious != null ? viewModelGetPlaybarVMHasPrevious.getValue() : null);
                        if (hasPreviousFlags != 0L) {
                            dirtyFlags |= hasPrevious ? 2097152L : 1048576L;
                        }
                        skipBackVisibility = hasPrevious ? android.view.View.VISIBLE : android.view.View.GONE;
                    } else {
                        skipBackVisibility = 0;
                    }
                    // Leaves the block so the computed values survive. The assignments after this
                    // point reset values only on the paths that skipped the reads.
                    break readValues;
                }
                // Reached when only custom-button bits are dirty: the custom visibilities above
                // are kept and everything else defaults.
                skipBackVisibility = 0;
                skipForwardVisibility = 0;
                seekControlsVisibility = 0;
            } else {
                // No tracked bit is dirty, so every value defaults and no view is updated.
                skipBackVisibility = 0;
                skipForwardVisibility = 0;
                seekControlsVisibility = 0;
                customButtonRightVisibility = 0;
                customButtonLeftVisibility = 0;
            }
            // Common defaults for both skipped paths. Their view updates below are masked out in
            // this pass.
            playerStateValue = null;
            titleValue = null;
            subTitleValue = null;
            artImageUrlValue = null;
            artImageErrorUrlValue = null;
            seekButtonsVisibility = 0;
            playableItemVM = null;
            canPauseValue = false;
            artImageErrorResValue = null;
            bufferingVisibility = 0;
            progressTextValue = null;
            durationTextValue = null;
        }
        int progressValue;
        // Bit 0x200000000 is set above only when canPause is true and a progress-related bit is
        // dirty, so progress is read and registered in slot 12 only then. playableItemVM may be
        // null here, which yields 0.
        if ((dirtyFlags & 0x200000000L) != 0L) {
            LiveData<java.lang.Integer> playableItemVMProgress;
            if (playableItemVM != null) {
                playableItemVMProgress = playableItemVM.getProgress();
            } else {
                playableItemVMProgress = null;
            }
            updateLiveDataRegistration(12, playableItemVMProgress);
            progressValue = ViewDataBinding.safeUnbox(playableItemVMProgress != null ? playableItemVMProgress.getValue() : null);
        } else {
            progressValue = 0;
        }
        int bufferProgressValue;
        // Bit 0x20000000 plays the same role for buffer progress and slot 15.
        if ((dirtyFlags & 0x20000000L) != 0L) {
            LiveData<java.lang.Integer> playableItemVMBufferProgress;
            if (playableItemVM != null) {
                playableItemVMBufferProgress = playableItemVM.getBufferProgress();
            } else {
                playableItemVMBufferProgress = null;
            }
            updateLiveDataRegistration(15, playableItemVMBufferProgress);
            bufferProgressValue = ViewDataBinding.safeUnbox(playableItemVMBufferProgress != null ? playableItemVMBufferProgress.getValue() : null);
        } else {
            bufferProgressValue = 0;
        }
        // progress and buffer progress are only shown while the item can pause
        long secondaryProgressFlags = dirtyFlags & 0x38001L;
        // Example: canPause false and buffer progress 80 gives secondary progress 0; canPause true
        // gives 80.
        int secondaryProgress;
        if (secondaryProgressFlags != 0L) {
            secondaryProgress = !canPauseValue ? 0 : bufferProgressValue;
        } else {
            secondaryProgress = 0;
        }
        // 0x31001: progress or canPause changed, or there is a new model or a full refresh.
        long seekProgressFlags = dirtyFlags & 0x31001L;
        int seekProgress;
        if (seekProgressFlags != 0L) {
            seekProgress = canPauseValue ? progressValue : 0;
        } else {
            seekProgress = 0;
        }

        // Each view update below is guarded by the same mask used to compute its value, so a view
        // is touched only when one of its inputs changed.
        if ((dirtyFlags & 0x30010L) != 0L) {
            this.imgBtCustomLeft.setVisibility(customButtonLeftVisibility);
        }
        // Only a full refresh (bit 17) attaches the click listeners and sets the buffering bar's
        // color. A new view model alone does not need this, since the listeners read mViewModel at
        // click time.
        if ((dirtyFlags & 0x20000L) != 0L) {
            this.imgBtCustomLeft.setOnClickListener(mCallback30);
            this.imgBtCustomRight.setOnClickListener(mCallback33);
            this.imgBtPlay.setOnClickListener(mCallback31);
            this.imgBtSeekBack.setOnClickListener(mCallback35);
            this.imgBtSeekForward.setOnClickListener(mCallback34);
            this.imgBtSkipBack.setOnClickListener(mCallback28);
            this.imgBtSkipForward.setOnClickListener(mCallback27);
            ProgressBinder.setColor(this.mboundView9, "#FFFFFF");
        }
        if ((dirtyFlags & 0x30008L) != 0L) {
            this.imgBtCustomRight.setVisibility(customButtonRightVisibility);
        }
        // Receives both the state and canPause, which is why 0x30081 includes slots 0 and 7.
        if ((0x30081L & dirtyFlags) != 0L) {
            ButtonBindingAdapter.setPlaybackState(this.imgBtPlay, playerStateValue, canPauseValue);
        }
        // canSeek drives all three views together.
        if ((dirtyFlags & 0x30100L) != 0L) {
            this.imgBtSeekBack.setVisibility(seekButtonsVisibility);
            this.imgBtSeekForward.setVisibility(seekButtonsVisibility);
            this.mboundView2.setVisibility(seekControlsVisibility);
        }
        if ((0x32000L & dirtyFlags) != 0L) {
            this.imgBtSkipBack.setVisibility(skipBackVisibility);
        }
        if ((dirtyFlags & 0x30040L) != 0L) {
            this.imgBtSkipForward.setVisibility(skipForwardVisibility);
        }
        // Mask 0x34e04 again: all five now-playing values are sent in one call.
        if ((dirtyFlags & 0x34e04L) != 0L) {
            NowPlayingViewKt.setNowPlaying(this.nowPlayingView, titleValue, subTitleValue, artImageUrlValue, artImageErrorUrlValue, artImageErrorResValue);
        }
        if ((0x30002L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView4, progressTextValue);
        }
        if ((0x30020L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView5, durationTextValue);
        }
        // INVISIBLE or VISIBLE, from the BUFFERING check.
        if ((0x30080L & dirtyFlags) != 0L) {
            this.mboundView9.setVisibility(bufferingVisibility);
        }
        // Re-attached on a new view model or a full refresh so the seek bar reports to the current
        // playable-item model, which may be null.
        if ((dirtyFlags & 0x30000L) != 0L) {
            SeekBarBindingKt.setOnSeekBarChangeListener(this.seekBar, playableItemVM);
        }
        // These two use the masks saved before the view updates, matching the ones that produced
        // seekProgress and secondaryProgress.
        if (seekProgressFlags != 0L) {
            SeekBarBindingAdapter.setProgress(this.seekBar, seekProgress);
        }
        if (secondaryProgressFlags != 0L) {
            this.seekBar.setSecondaryProgress(secondaryProgress);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches by the source id given to each ClickHandler in the constructor. Every case
        // re-reads mViewModel at click time and does nothing when it, or the nested model it
        // needs, is null.
        switch(sourceId) {
            // Id 1, left custom button.
            case 1: {
                PlaybarControlsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onLeftCustomButton();
                }
                break;
            }
            // Id 2, skip-back button: skipBackward on the playbar model.
            case 2: {
                PlaybarControlsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    app.player2.PlayerViewModel viewModelGetPlaybarVM = viewModel.getPlaybarVM();
                    if (viewModelGetPlaybarVM != null) {
                        viewModelGetPlaybarVM.skipBackward();
                    }
                }
                break;
            }
            // Id 3, seek-back button.
            case 3: {
                PlaybarControlsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    app.player2.PlayerViewModel viewModelGetPlaybarVM = viewModel.getPlaybarVM();
                    if (viewModelGetPlaybarVM != null) {
                        viewModelGetPlaybarVM.seekBackward();
                    }
                }
                break;
            }
            // Id 4, play button: toggles playback on the playable-item model, two levels below the
            // view model.
            case 4: {
                PlaybarControlsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    app.player2.PlayerViewModel viewModelGetPlaybarVM = viewModel.getPlaybarVM();
                    if (viewModelGetPlaybarVM != null) {
                        PlayerViewModel viewModelGetPlaybarVMPlayableItemVM = viewModelGetPlaybarVM.getPlayableItemVM();
                        if (viewModelGetPlaybarVMPlayableItemVM != null) {
                            viewModelGetPlaybarVMPlayableItemVM.onPlaybackToggle();
                        }
                    }
                }
                break;
            }
            // Id 5, seek-forward button.
            case 5: {
                PlaybarControlsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    app.player2.PlayerViewModel viewModelGetPlaybarVM = viewModel.getPlaybarVM();
                    if (viewModelGetPlaybarVM != null) {
                        viewModelGetPlaybarVM.seekForward();
                    }
                }
                break;
            }
            // Id 6, skip-forward button.
            case 6: {
                PlaybarControlsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    app.player2.PlayerViewModel viewModelGetPlaybarVM = viewModel.getPlaybarVM();
                    if (viewModelGetPlaybarVM != null) {
                        viewModelGetPlaybarVM.skipForward();
                    }
                }
                break;
            }
            // Id 7, right custom button.
            case 7: {
                PlaybarControlsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onRightCustomButton();
                }
                break;
            }
            // Any other id is ignored.
            default:
                break;
        }
    }
    /**
     * True while any bit is set, including bits set since the last pass began.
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
     * Assigns rather than ORs: pending bits are replaced by bit 17, which every 0x3xxxx mask in
     * executeBindings contains, so no pending update is skipped. Then it asks for a new pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    /**
     * Only BR.viewModel is accepted. Any other id returns false and leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((PlaybarControlsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model first, then marks bit 16 so the next pass re-reads every value through it
     * and re-registers every LiveData slot. A null model makes that pass push nulls, false and
     * hidden states to the views.
     */
    @Override
    public void setViewModel(@Nullable PlaybarControlsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Receives the views found by mapBindings; 16 is the number of LiveData slots (0 to 15) that
     * onFieldChange dispatches on. The indices passed to the superclass (0, 3, 6 to 8 and 10 to
     * 14) and those read below (1, 2, 4, 5, 9) together cover all 15 entries.
     */
    private PlaybackControlsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 16,
                (CardView) bindings[0],
                (AIMTVImageButton) bindings[6],
                (AIMTVImageButton) bindings[13],
                (AIMTVPlayButton) bindings[10],
                (AIMTVImageButton) bindings[8],
                (AIMTVImageButton) bindings[11],
                (AIMTVImageButton) bindings[7],
                (AIMTVImageButton) bindings[12],
                (LinearLayout) bindings[14],
                (AIMSeekBar) bindings[3]);
        // Clears the tag each bound view carried for mapBindings, now that the view is held in a
        // field.
        this.cardViewPlaybackController.setTag(null);
        this.imgBtCustomLeft.setTag(null);
        this.imgBtCustomRight.setTag(null);
        this.imgBtPlay.setTag(null);
        this.imgBtSeekBack.setTag(null);
        this.imgBtSeekForward.setTag(null);
        this.imgBtSkipBack.setTag(null);
        this.imgBtSkipForward.setTag(null);
        this.nowPlayingView = (AIMTVNowPlayingView) bindings[1];
        this.nowPlayingView.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (AIMProgressBar) bindings[9];
        this.mboundView9.setTag(null);
        this.seekBar.setTag(null);
        // Attaches this binding to the root view.
        setRootTag(root);
        // listeners
        mCallback27 = new ClickHandler(this, 6);
        // These ids must match the cases in _internalCallbackOnClick: 6 skip forward, 2 skip back,
        // 5 seek forward, 1 left custom, 4 play, 7 right custom, 3 seek back.
        mCallback28 = new ClickHandler(this, 2);
        mCallback34 = new ClickHandler(this, 5);
        mCallback30 = new ClickHandler(this, 1);
        mCallback31 = new ClickHandler(this, 4);
        mCallback33 = new ClickHandler(this, 7);
        mCallback35 = new ClickHandler(this, 3);
        // Must run last: it replaces the initial -1 with the full-refresh bit and requests the
        // first pass, which attaches the listeners created just above.
        invalidateAll();
    }

}
