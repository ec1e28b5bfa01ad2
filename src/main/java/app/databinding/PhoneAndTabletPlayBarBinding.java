/*
 * Binds the expanded phone-and-tablet play bar layout to its view models through 31 mapped slots:
 * views plus four included child bindings. Setters and LiveData change callbacks only set bits in
 * one shared dirty-flag long under a lock and request a rebind. executeBindings later snapshots
 * and clears those bits, walks the chain PhoneAndTabletPlayBarVM → TAPlayBarVM → PlayerViewModel →
 * playable item view model, re-registers every LiveData it reads, and writes only the views whose
 * bits were set. Clicks return through _internalCallbackOnClick by numeric id and go down the same
 * chain. Included bindings share the lifecycle owner and invalidation, and they execute after the
 * parent's writes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton;
import com.renvolia.framework.mvvvm.view.AIMSeekBar;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.framework.mvvvm.view.SeekBarBindingKt;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.core.viewmodel.view.playbar.TAPlayBarVM;
import com.renvolia.templateapp.view.view.FlashingTextView;
import com.renvolia.templateapp.view.view.PlayBarCarousel;
import com.renvolia.templateapp.viewmodel.adapter.playbar.PlayBarItemVM;
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM;
import com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM;
import app.di.PrimaryColor;
import app.image.ImageBindingAdapter;
import app.player2.PlayerViewModel;
import media.playback.AudioEvent;
import app.playbar.PlayBarEntry;
import app.resources.BR;
import app.resources.DimenIds;
import app.resources.LayoutIds;
import app.ui.ButtonBindingAdapter;
import app.ui.IconBindings;
import app.ui.TextViewBindingKt;
import app.ui.binding.FlashingBindingsKt;
import app.ui.binding.PlayBarCallback;
import app.ui.binding.PlayBarCarouselBinder;

import java.util.List;

/**
 * The view model, strings, primary color, toolbar view model, the included actions toolbar and the
 * playback-type text view used here are inherited fields of PlayBarExpandedBinding. This class
 * fills them through its setters and constructor. Implementing ClickCallback lets one method serve
 * every ClickHandler created in the constructor.
 */
public class PhoneAndTabletPlayBarBinding extends PlayBarExpandedBinding implements ClickHandler.ClickCallback {
    
    /**
     * Describes which mapped slots are roots of included layouts, so that mapBindings can build
     * child bindings for them instead of plain views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null means no view is looked up by id alone; every view reached here comes from a tagged
     * slot in the layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 31 is the total number of binding slots: indices 0–26 are views of this layout and 27–30
        // are the four included bindings registered below.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        // Each call gives the parent view slot, the include tag, the child binding's slot and its
        // layout id. Here the actions toolbar goes inside slot 3 (the controls layout) and lands
        // in bindings[27]. The same pattern places the expandable card in slot 12, back-to-start
        // in slot 21 and back-to-live in slot 25.
        sIncludes.setIncludes(3, 
            new String[] {"toolbar_common_actions"},
            new int[] {27},
            new int[] {LayoutIds.toolbar_common_actions});
        sIncludes.setIncludes(12, 
            new String[] {"playbar_expandable_card"},
            new int[] {28},
            new int[] {LayoutIds.playbar_expandable_card});
        sIncludes.setIncludes(21, 
            new String[] {"back_to_start"},
            new int[] {29},
            new int[] {LayoutIds.back_to_start});
        sIncludes.setIncludes(25, 
            new String[] {"back_to_live"},
            new int[] {30},
            new int[] {LayoutIds.back_to_live});
        // Kept null, so mapBindings has no extra id-to-slot table to consult.
        sViewsWithIds = null;
    }
    
    // bit set of pending binding changes; starts with every bit set
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final FrameLayout containerFrame;
    @NonNull
    private final FrameLayout expandedCardFrame;
    @NonNull
    private final AimTextView titleText;
    @NonNull
    private final AimTextView subTitleText;
    @NonNull
    private final FrameLayout spacerFrame;
    /**
     * Child binding for the expandable card included in spacerFrame. It is set as a contained
     * binding, so its pending state, invalidation, lifecycle and execution are all driven from
     * this parent.
     */
    @NonNull
    private final PlayBarExpandableCardBinding playBarExpandableCardBinding;
    @NonNull
    private final PlayBarCarousel playBarCarousel;
    @NonNull
    private final LinearLayout liveControlsLayout;
    @NonNull
    private final AimTextView progressText;
    @NonNull
    private final AimTextView durationText;
    @NonNull
    private final FrameLayout liveBadgeFrame;
    @NonNull
    private final FlashingTextView liveBadgeText;
    @NonNull
    private final AIMSeekBar seekBar;
    @NonNull
    private final ImageView collapseButton;
    @NonNull
    private final ImageView skipBackwardButton;
    @NonNull
    private final FrameLayout seekToStartFrame;
    /**
     * Child binding inside seekToStartFrame. Only its start label is set from here; the frame
     * around it receives the click and the enabled and visibility state.
     */
    @NonNull
    private final BackToStartBinding backToStartBinding;
    @NonNull
    private final ImageView seekBackwardButton;
    @NonNull
    private final AIMPlayAndProgressButton playPauseButton;
    @NonNull
    private final ImageView seekForwardButton;
    @NonNull
    private final FrameLayout liveToggleFrame;
    /**
     * Child binding inside liveToggleFrame. It receives the same live label as the live badge
     * text.
     */
    @NonNull
    private final BackToLiveBinding backToLiveBinding;
    @NonNull
    private final ImageView skipForwardButton;
    @NonNull
    private final LinearLayoutCompat controlsLayout;
    @NonNull
    private final FrameLayout sleepTimerFrame;
    @NonNull
    private final AIMImageView sleepTimerIcon;
    @NonNull
    private final LinearLayout nowPlayingInfoLayout;
    @NonNull
    private final FrameLayout carouselResetFrame;
    @NonNull
    private final AIMImageView artImageView;
    // listeners
    private final View.OnClickListener seekForwardCallback;
    private final View.OnClickListener liveToggleSeekToLiveCallback;
    private final View.OnClickListener seekBackwardCallback;
    private final View.OnClickListener sleepTimerCallback;
    private final View.OnClickListener playbackToggleCallback;
    private final View.OnClickListener resetCarouselCallback;
    private final View.OnClickListener skipBackwardCallback;
    private final View.OnClickListener collapseExpandedCardCallback;
    private final View.OnClickListener seekToStartCallback;
    private final View.OnClickListener collapsePlayBarCallback;
    private final View.OnClickListener skipForwardCallback;
    private final View.OnClickListener liveBadgeSeekToLiveCallback;

    @Override
    public final void _internalCallbackOnClick(int callbackId, View sourceView) {
        switch (callbackId) {
            case 1:
                PhoneAndTabletPlayBarVM phoneAndTabletPlayBarVM = this.playBarViewModel;
                // The view model can be null before setViewModel runs or after it is cleared; the
                // click is then dropped without error.
                if ((phoneAndTabletPlayBarVM != null ? 1 : 0) != 0) {
                    phoneAndTabletPlayBarVM.collapseExpandedCard();
                    return;
                }
                break;
            case 2:
                PhoneAndTabletPlayBarVM phoneAndTabletPlayBarVM2 = this.playBarViewModel;
                if ((phoneAndTabletPlayBarVM2 != null ? 1 : 0) != 0) {
                    phoneAndTabletPlayBarVM2.collapsePlayBar();
                    return;
                }
                break;
            case 3:
                PhoneAndTabletPlayBarVM phoneAndTabletPlayBarVM3 = this.playBarViewModel;
                if ((phoneAndTabletPlayBarVM3 != null ? 1 : 0) != 0) {
                    phoneAndTabletPlayBarVM3.onSleepTimerSelected();
                    return;
                }
                break;
            case 4:
                PhoneAndTabletPlayBarVM phoneAndTabletPlayBarVM4 = this.playBarViewModel;
                if ((phoneAndTabletPlayBarVM4 != null ? 1 : 0) != 0) {
                    phoneAndTabletPlayBarVM4.resetCarouselPosition();
                    return;
                }
                break;
            // Ids 5 (the live badge frame) and 11 (the live toggle frame) both call seekToLive, so
            // two different views share one action.
            case 5:
                PhoneAndTabletPlayBarVM phoneAndTabletPlayBarVM5 = this.playBarViewModel;
                if ((phoneAndTabletPlayBarVM5 != null ? 1 : 0) != 0) {
                    phoneAndTabletPlayBarVM5.seekToLive();
                    return;
                }
                break;
            case 6:
                PhoneAndTabletPlayBarVM phoneAndTabletPlayBarVM6 = this.playBarViewModel;
                if ((phoneAndTabletPlayBarVM6 != null ? 1 : 0) != 0) {
                    phoneAndTabletPlayBarVM6.skipBackward();
                    return;
                }
                break;
            case 7:
                PhoneAndTabletPlayBarVM phoneAndTabletPlayBarVM7 = this.playBarViewModel;
                if ((phoneAndTabletPlayBarVM7 != null ? 1 : 0) != 0) {
                    phoneAndTabletPlayBarVM7.seekToStartOfWindow();
                    return;
                }
                break;
            // The seek-backward button reaches PlayerViewModel through getTaPlayBarVM and
            // getPlayBarVM. Each getter result is null-checked, so a partially built chain just
            // ignores the tap.
            case 8:
                PhoneAndTabletPlayBarVM phoneAndTabletPlayBarVM8 = this.playBarViewModel;
                if ((phoneAndTabletPlayBarVM8 != null ? 1 : 0) != 0) {
                    TAPlayBarVM taPlayBarVM = phoneAndTabletPlayBarVM8.getTaPlayBarVM();
                    if ((taPlayBarVM != null ? 1 : 0) != 0) {
                        PlayerViewModel playBarVM = taPlayBarVM.getPlayBarVM();
                        if ((playBarVM != null ? 1 : 0) != 0) {
                            playBarVM.seekBackward();
                            return;
                        }
                    }
                }
                break;
            // The play/pause button is the only click that reaches the playable item view model.
            // That is the same object whose progress, player state and pause ability drive the
            // button's appearance in executeBindings.
            case 9:
                PhoneAndTabletPlayBarVM phoneAndTabletPlayBarVM9 = this.playBarViewModel;
                if ((phoneAndTabletPlayBarVM9 != null ? 1 : 0) != 0) {
                    TAPlayBarVM taPlayBarVM2 = phoneAndTabletPlayBarVM9.getTaPlayBarVM();
                    if ((taPlayBarVM2 != null ? 1 : 0) != 0) {
                        PlayerViewModel playBarVM2 = taPlayBarVM2.getPlayBarVM();
                        if ((playBarVM2 != null ? 1 : 0) != 0) {
                            app.player.PlayerViewModel vm = playBarVM2.getPlayableItemVM();
                            if ((vm != null ? 1 : 0) != 0) {
                                vm.onPlaybackToggle();
                                return;
                            }
                        }
                    }
                }
                break;
            case 10:
                PhoneAndTabletPlayBarVM phoneAndTabletPlayBarVM10 = this.playBarViewModel;
                if ((phoneAndTabletPlayBarVM10 != null ? 1 : 0) != 0) {
                    TAPlayBarVM taPlayBarVM3 = phoneAndTabletPlayBarVM10.getTaPlayBarVM();
                    if ((taPlayBarVM3 != null ? 1 : 0) != 0) {
                        PlayerViewModel playBarVM3 = taPlayBarVM3.getPlayBarVM();
                        if ((playBarVM3 != null ? 1 : 0) != 0) {
                            playBarVM3.seekForward();
                            return;
                        }
                    }
                }
                break;
            case 11:
                PhoneAndTabletPlayBarVM phoneAndTabletPlayBarVM11 = this.playBarViewModel;
                if ((phoneAndTabletPlayBarVM11 != null ? 1 : 0) != 0) {
                    phoneAndTabletPlayBarVM11.seekToLive();
                    return;
                }
                break;
            case 12:
                PhoneAndTabletPlayBarVM phoneAndTabletPlayBarVM12 = this.playBarViewModel;
                if ((phoneAndTabletPlayBarVM12 != null ? 1 : 0) != 0) {
                    phoneAndTabletPlayBarVM12.skipForward();
                    return;
                }
                break;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The included bindings are asked in a fixed order, and the method returns on the first
        // one that reports pending work.
        if (this.playBarActions.hasPendingBindings()) {
            return true;
        }
        if (this.playBarExpandableCardBinding.hasPendingBindings()) {
            return true;
        }
        if (this.backToStartBinding.hasPendingBindings()) {
            return true;
        }
        if (this.backToLiveBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16777216 is 0x1000000, the bit above all per-field and per-variable bits. Every
            // view-writing mask in executeBindings contains it, so the next pass recomputes
            // everything once. It also runs the one-time setup block that is gated on this bit
            // alone.
            this.dirtyFlags = 16777216;
        }
        this.playBarActions.invalidateAll();
        this.playBarExpandableCardBinding.invalidateAll();
        this.backToStartBinding.invalidateAll();
        this.backToLiveBinding.invalidateAll();
        // Only schedules the work; the views change when executeBindings runs, not here.
        requestRebind();
    }

    /**
     * The twenty onChange methods share one pattern: a whole-object change (BR._all) ORs the
     * field's bit into dirtyFlags and returns true to request a rebind. Any other fieldId is
     * ignored and returns false. The bit order follows the local field ids: items bit 0 (0x1),
     * buffer progress bit 1, and so on up to hasNext at bit 19 (0x80000).
     */
    private boolean onChangePlayBarItems(androidx.lifecycle.MutableLiveData<List<PlayBarEntry>> playBarItems, int fieldId) {
        // LiveData observers report changes as BR._all. A finer-grained property id from an
        // observable object would not mark anything here.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBufferProgress(androidx.lifecycle.MutableLiveData<Integer> bufferProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDurationText(androidx.lifecycle.MutableLiveData<String> durationText2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCanSeek(androidx.lifecycle.MutableLiveData<Boolean> canSeek, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeExpandedPlayBarItem(androidx.lifecycle.MutableLiveData<PlayBarItemVM> expandedPlayBarItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProgress(androidx.lifecycle.MutableLiveData<Integer> progress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNowPlayingInfoVisible(androidx.lifecycle.MutableLiveData<Boolean> nowPlayingInfoVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShowSleepButton(androidx.lifecycle.MutableLiveData<Boolean> showSleepButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHasPrevious(androidx.lifecycle.MutableLiveData<Boolean> hasPrevious, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeArtImageUrl(androidx.lifecycle.MutableLiveData<String> artImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeArtImageErrorUrl(androidx.lifecycle.MutableLiveData<String> artImageErrorUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProgressText(androidx.lifecycle.MutableLiveData<String> progressText2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<String> title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePlayerState(androidx.lifecycle.MutableLiveData<AudioEvent.PlaybackState> playerState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLiveService(androidx.lifecycle.MutableLiveData<Boolean> liveService, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeArtImageErrorRes(androidx.lifecycle.MutableLiveData<Integer> artImageErrorRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCanPause(androidx.lifecycle.MutableLiveData<Boolean> canPause, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 17 is the included actions toolbar binding rather than LiveData. Its bit 0x20000
     * is not part of any view-writing mask in executeBindings.
     */
    private boolean onChangePlayBarActions(ToolbarCommonActionsBinding PlayBarActions, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubTitle(androidx.lifecycle.MutableLiveData<String> subTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHasNext(androidx.lifecycle.MutableLiveData<Boolean> hasNext, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Public entry point: maps the inflated root into the 31 slots described by sIncludes, then
     * hands the array to the private constructor.
     */
    public PhoneAndTabletPlayBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tagged views under root and fills an Object array of length 31,
        // creating the four included child bindings in slots 27–30.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the already mapped slots, so final fields can be assigned straight from the array.
     */
    private PhoneAndTabletPlayBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 20 is the number of local observable fields, ids 0–19, matching the cases in
        // onFieldChange. Slots 27 and 7 become the inherited actions toolbar binding and the
        // playback-type text view.
        super(bindingComponent, root, 20
            , (ToolbarCommonActionsBinding) bindings[27]
            , (AimTextView) bindings[7]
            );
        this.containerFrame = (FrameLayout) bindings[0];
        // Each mapped view's tag is cleared after lookup, because tags were only needed to find
        // the views during mapping.
        this.containerFrame.setTag(null);
        this.expandedCardFrame = (FrameLayout) bindings[1];
        this.expandedCardFrame.setTag(null);
        this.titleText = (AimTextView) bindings[10];
        this.titleText.setTag(null);
        this.subTitleText = (AimTextView) bindings[11];
        this.subTitleText.setTag(null);
        this.spacerFrame = (FrameLayout) bindings[12];
        this.spacerFrame.setTag(null);
        this.playBarExpandableCardBinding = (PlayBarExpandableCardBinding) bindings[28];
        // Marks the card binding as a child of this one, linking its lifecycle and rebind
        // scheduling to this parent.
        setContainedBinding(this.playBarExpandableCardBinding);
        this.playBarCarousel = (PlayBarCarousel) bindings[13];
        this.playBarCarousel.setTag(null);
        this.liveControlsLayout = (LinearLayout) bindings[14];
        this.liveControlsLayout.setTag(null);
        this.progressText = (AimTextView) bindings[15];
        this.progressText.setTag(null);
        this.durationText = (AimTextView) bindings[16];
        this.durationText.setTag(null);
        this.liveBadgeFrame = (FrameLayout) bindings[17];
        this.liveBadgeFrame.setTag(null);
        this.liveBadgeText = (FlashingTextView) bindings[18];
        this.liveBadgeText.setTag(null);
        this.seekBar = (AIMSeekBar) bindings[19];
        this.seekBar.setTag(null);
        this.collapseButton = (ImageView) bindings[2];
        this.collapseButton.setTag(null);
        this.skipBackwardButton = (ImageView) bindings[20];
        this.skipBackwardButton.setTag(null);
        this.seekToStartFrame = (FrameLayout) bindings[21];
        this.seekToStartFrame.setTag(null);
        this.backToStartBinding = (BackToStartBinding) bindings[29];
        setContainedBinding(this.backToStartBinding);
        this.seekBackwardButton = (ImageView) bindings[22];
        this.seekBackwardButton.setTag(null);
        this.playPauseButton = (AIMPlayAndProgressButton) bindings[23];
        this.playPauseButton.setTag(null);
        this.seekForwardButton = (ImageView) bindings[24];
        this.seekForwardButton.setTag(null);
        this.liveToggleFrame = (FrameLayout) bindings[25];
        this.liveToggleFrame.setTag(null);
        this.backToLiveBinding = (BackToLiveBinding) bindings[30];
        setContainedBinding(this.backToLiveBinding);
        this.skipForwardButton = (ImageView) bindings[26];
        this.skipForwardButton.setTag(null);
        this.controlsLayout = (LinearLayoutCompat) bindings[3];
        this.controlsLayout.setTag(null);
        this.sleepTimerFrame = (FrameLayout) bindings[4];
        this.sleepTimerFrame.setTag(null);
        this.sleepTimerIcon = (AIMImageView) bindings[5];
        this.sleepTimerIcon.setTag(null);
        this.nowPlayingInfoLayout = (LinearLayout) bindings[6];
        this.nowPlayingInfoLayout.setTag(null);
        this.carouselResetFrame = (FrameLayout) bindings[8];
        this.carouselResetFrame.setTag(null);
        this.artImageView = (AIMImageView) bindings[9];
        this.artImageView.setTag(null);
        // The inherited actions toolbar binding is attached as a contained child just like the
        // three bindings assigned above.
        setContainedBinding(this.playBarActions);
        this.txtVwPlaybackType.setTag(null);
        // Stores this binding on the root view so the binding for an inflated root can be found
        // from the view later.
        setRootTag(root);
        // listeners; the number is the callback id handled in _internalCallbackOnClick
        this.seekForwardCallback = new ClickHandler(this, 10);
        this.liveToggleSeekToLiveCallback = new ClickHandler(this, 11);
        this.seekBackwardCallback = new ClickHandler(this, 8);
        this.sleepTimerCallback = new ClickHandler(this, 3);
        this.playbackToggleCallback = new ClickHandler(this, 9);
        this.resetCarouselCallback = new ClickHandler(this, 4);
        this.skipBackwardCallback = new ClickHandler(this, 6);
        this.collapseExpandedCardCallback = new ClickHandler(this, 1);
        this.seekToStartCallback = new ClickHandler(this, 7);
        this.collapsePlayBarCallback = new ClickHandler(this, 2);
        this.skipForwardCallback = new ClickHandler(this, 12);
        this.liveBadgeSeekToLiveCallback = new ClickHandler(this, 5);
        // Runs last, after all views and listeners exist, so the first executeBindings can attach
        // every listener and compute every view state.
        invalidateAll();
    }

    @Override
    public void setPrimaryColor(@Nullable PrimaryColor PrimaryColor) {
        this.primaryColor = PrimaryColor;
        // The bit is set under the same lock that executeBindings uses to snapshot and clear the
        // flags. A value set during a running bind is therefore kept for the next pass.
        synchronized(this) {
            this.dirtyFlags |= 0x100000L;
        }
        // Lets anything observing this binding as an Observable learn that the variable changed.
        notifyPropertyChanged(BR.primaryColor);
        super.requestRebind();
    }
    @Override
    public void setStrings(@Nullable Languages.Language.Strings Strings) {
        this.strings = Strings;
        synchronized(this) {
            this.dirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(BR.strings);
        super.requestRebind();
    }
    @Override
    public void setToolbarVM(@Nullable ToolbarViewVM ToolbarVM) {
        this.toolbarViewModel = ToolbarVM;
        synchronized(this) {
            this.dirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(BR.toolbarVM);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable PhoneAndTabletPlayBarVM ViewModel) {
        this.playBarViewModel = ViewModel;
        synchronized(this) {
            this.dirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.playBarActions.setLifecycleOwner(lifecycleOwner);
        this.playBarExpandableCardBinding.setLifecycleOwner(lifecycleOwner);
        this.backToStartBinding.setLifecycleOwner(lifecycleOwner);
        this.backToLiveBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.primaryColor == variableId) {
            setPrimaryColor((PrimaryColor) variable);
        }
        else if (BR.strings == variableId) {
            setStrings((Languages.Language.Strings) variable);
        }
        else if (BR.toolbarVM == variableId) {
            setToolbarVM((ToolbarViewVM) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((PhoneAndTabletPlayBarVM) variable);
        }
        else {
            // Unknown ids are reported as not handled by returning false, and no state changes.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlayBarItems((androidx.lifecycle.MutableLiveData<List<PlayBarEntry>>) object, fieldId);
            case 1 :
                return onChangeBufferProgress((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeDurationText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeCanSeek((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeExpandedPlayBarItem((androidx.lifecycle.MutableLiveData<PlayBarItemVM>) object, fieldId);
            case 5 :
                return onChangeProgress((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 6 :
                return onChangeNowPlayingInfoVisible((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeShowSleepButton((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 8 :
                return onChangeHasPrevious((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 9 :
                return onChangeArtImageUrl((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 10 :
                return onChangeArtImageErrorUrl((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 11 :
                return onChangeProgressText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 12 :
                return onChangeTitle((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 13 :
                return onChangePlayerState((androidx.lifecycle.MutableLiveData<AudioEvent.PlaybackState>) object, fieldId);
            case 14 :
                return onChangeLiveService((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 15 :
                return onChangeArtImageErrorRes((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 16 :
                return onChangeCanPause((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 17 :
                return onChangePlayBarActions((ToolbarCommonActionsBinding) object, fieldId);
            case 18 :
                return onChangeSubTitle((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 19 :
                return onChangeHasNext((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes the pending bits and clears the field in one locked step. Changes that arrive
        // while views are being written set new bits and schedule another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The four variables are read once into locals, so the whole pass works on one consistent
        // set even if a setter runs concurrently.
        PrimaryColor primaryColor = this.primaryColor;
        Languages.Language.Strings strings = this.strings;
        ToolbarViewVM toolbarVM = this.toolbarViewModel;
        PhoneAndTabletPlayBarVM viewModel = this.playBarViewModel;
        String color;
        // 0x1100000 is primaryColor (0x100000) plus the full-invalidate bit (0x1000000). The color
        // string is only read when one of them changed, and it feeds the play/pause button color
        // alone.
        if ((dirtyFlags & 0x1100000L) != 0L && primaryColor != null) {
            color = primaryColor.getColor();
        } else {
            color = null;
        }
        String accessibilitySkipForward;
        String scheduleProgrammeNowplaying;
        String accessibilitySkipBackward;
        String accessButtonSleepTimer;
        String accessibilitySeekBackward;
        String accessHomePlayButton;
        String accessHomePauseButton;
        String accessHomeStopButton;
        String accessibilitySeekForward;
        // 0x1200000 covers a strings change or a full invalidate. These texts become content
        // descriptions on the control buttons and on the carousel reset frame. A null strings
        // object leaves every description null.
        if ((dirtyFlags & 0x1200000L) != 0L && strings != null) {
            accessHomeStopButton = strings.getAccess_home_stop_button();
            accessibilitySeekForward = strings.getAccessibility_seek_forward();
            accessHomePlayButton = strings.getAccess_home_play_button();
            accessHomePauseButton = strings.getAccess_home_pause_button();
            accessibilitySkipForward = strings.getAccessibility_skip_forward();
            scheduleProgrammeNowplaying = strings.getSchedule_programme_nowplaying();
            accessibilitySkipBackward = strings.getAccessibility_skip_backward();
            accessButtonSleepTimer = strings.getAccess_button_sleep_timer();
            accessibilitySeekBackward = strings.getAccessibility_seek_backward();
        } else {
            accessibilitySeekBackward = null;
            accessHomePlayButton = null;
            accessHomePauseButton = null;
            accessHomeStopButton = null;
            accessibilitySeekForward = null;
            accessibilitySkipForward = null;
            scheduleProgrammeNowplaying = null;
            accessibilitySkipBackward = null;
            accessButtonSleepTimer = null;
        }
        boolean canPause;
        boolean liveService;
        float nextAlpha;
        String subTitle;
        int expandedCardVisibility;
        int liveBadgeVisibility;
        int durationVisibility;
        List playBarItems;
        String durationText;
        String artImageErrorUrl;
        app.player.PlayerViewModel playableItemVM;
        androidx.lifecycle.LiveData progressData;
        String progressText;
        float previousAlpha;
        boolean hasPrevious;
        int liveControlsVisibility;
        String playbackTypeText;
        int progressComplete;
        int carouselAccessibility;
        String dvrControlStart;
        boolean hasNext;
        Integer artImageErrorRes;
        Integer progress;
        androidx.lifecycle.LiveData playerStateData;
        String dvrControlLive;
        String title;
        int sleepTimerVisibility;
        int nowPlayingInfoVisibility;
        String artImageUrl;
        String accessibilityCollapsePlayer;
        PlayBarCallback playBarCarouselCallback;
        AudioEvent.PlaybackState playerState;
        Float blockLabelFontSize;
        int skipVisibility;
        int seekVisibility;
        boolean canSeek;
        // 0x18dffff is every bit that depends on the view model: LiveData fields 0–16, 18 and 19,
        // the viewModel variable and the invalidate bit. It excludes primaryColor, strings,
        // toolbarVM and the toolbar binding bit, so those alone skip this whole block.
        if ((dirtyFlags & 0x18dffffL) != 0L) {
            // Items or a new view model: read both the items LiveData and the carousel callback
            // from the view model, because both are passed together to the carousel binder.
            if ((dirtyFlags & 0x1800001L) != 0L) {
                androidx.lifecycle.LiveData playBarItemsData;
                if (viewModel != null) {
                    playBarItemsData = viewModel.getPlayBarItems();
                    playBarCarouselCallback = viewModel.getPlayBarCarouselCallback();
                } else {
                    playBarItemsData = null;
                    playBarCarouselCallback = null;
                }
                // Registers the current items LiveData under field 0, so a later value change
                // arrives as onFieldChange case 0. Registering null is how a cleared view model
                // stops being observed.
                updateLiveDataRegistration(0, playBarItemsData);
                if (playBarItemsData != null) {
                    playBarItems = (List) playBarItemsData.getValue();
                } else {
                    playBarItems = null;
                }
            } else {
                playBarItems = null;
                playBarCarouselCallback = null;
            }
            // 0x185fe2e groups every bit whose value comes from TAPlayBarVM or below: art, title,
            // subtitle, duration, progress, progress text, seek and pause ability, player state,
            // buffer progress, and liveService. liveService is read from the outer view model but
            // also gates the canPause flag bits set further down.
            if ((dirtyFlags & 0x185fe2eL) != 0L) {
                TAPlayBarVM taPlayBarVM;
                if (viewModel != null) {
                    taPlayBarVM = viewModel.getTaPlayBarVM();
                } else {
                    taPlayBarVM = null;
                }
                // Only a new view model or a full invalidate refreshes the playback-type label and
                // its font size. These values are not LiveData, so no field bit can trigger them.
                if ((dirtyFlags & 0x1800000L) != 0L) {
                    Languages.Language.Strings taPlayBarVMStrings;
                    Styles.Style taPlayBarVMStyle;
                    if (taPlayBarVM != null) {
                        taPlayBarVMStrings = taPlayBarVM.getStrings();
                        taPlayBarVMStyle = taPlayBarVM.getStyle();
                    } else {
                        taPlayBarVMStrings = null;
                        taPlayBarVMStyle = null;
                    }
                    if (taPlayBarVMStrings != null) {
                        playbackTypeText = taPlayBarVMStrings.getSchedule_programme_nowplaying();
                    } else {
                        playbackTypeText = null;
                    }
                    if (taPlayBarVMStyle != null) {
                        blockLabelFontSize = taPlayBarVMStyle.getBlockLabelFontSize();
                    } else {
                        blockLabelFontSize = null;
                    }
                } else {
                    playbackTypeText = null;
                    blockLabelFontSize = null;
                }
                PlayerViewModel playBarVM;
                if (taPlayBarVM != null) {
                    playBarVM = taPlayBarVM.getPlayBarVM();
                } else {
                    playBarVM = null;
                }
                // Art URL, error URL and error resource (bits 0x200, 0x400, 0x8000) are loaded
                // together, because the image adapter receives all three in one call. A change to
                // any one re-reads and re-registers all three.
                if ((dirtyFlags & 0x1808600L) != 0L) {
                    androidx.lifecycle.LiveData artImageUrlData;
                    androidx.lifecycle.LiveData artImageErrorUrlData;
                    androidx.lifecycle.LiveData artImageErrorResData;
                    if (playBarVM != null) {
                        artImageUrlData = playBarVM.getArtImageUrl();
                        artImageErrorUrlData = playBarVM.getArtImageErrorUrl();
                        artImageErrorResData = playBarVM.getArtImageErrorRes();
                    } else {
                        artImageErrorResData = null;
                        artImageUrlData = null;
                        artImageErrorUrlData = null;
                    }
                    updateLiveDataRegistration(9, artImageUrlData);
                    updateLiveDataRegistration(10, artImageErrorUrlData);
                    updateLiveDataRegistration(15, artImageErrorResData);
                    if (artImageUrlData != null) {
                        artImageUrl = (String) artImageUrlData.getValue();
                    } else {
                        artImageUrl = null;
                    }
                    if (artImageErrorUrlData != null) {
                        artImageErrorUrl = (String) artImageErrorUrlData.getValue();
                    } else {
                        artImageErrorUrl = null;
                    }
                    if (artImageErrorResData != null) {
                        artImageErrorRes = (Integer) artImageErrorResData.getValue();
                    } else {
                        artImageErrorRes = null;
                    }
                } else {
                    artImageErrorRes = null;
                    artImageUrl = null;
                    artImageErrorUrl = null;
                }
                // Title LiveData under field 12; re-registered on every pass where it is read, so
                // replacing the PlayerViewModel moves the observer to the new title.
                if ((dirtyFlags & 0x1801000L) != 0L) {
                    androidx.lifecycle.LiveData titleData;
                    if (playBarVM != null) {
                        titleData = playBarVM.getTitle();
                    } else {
                        titleData = null;
                    }
                    updateLiveDataRegistration(12, titleData);
                    if (titleData != null) {
                        title = (String) titleData.getValue();
                    } else {
                        title = null;
                    }
                } else {
                    title = null;
                }
                // 0x181682e groups the bits backed by the playable item view model: duration,
                // buffer, canSeek, progress, progress text, player state, canPause and
                // liveService. The playable item view model is fetched only if one of them, the
                // view model, or a full invalidate is dirty.
                if ((dirtyFlags & 0x181682eL) != 0L) {
                    if (playBarVM != null) {
                        playableItemVM = playBarVM.getPlayableItemVM();
                    } else {
                        playableItemVM = null;
                    }
                    if ((dirtyFlags & 0x1800004L) != 0L) {
                        androidx.lifecycle.LiveData durationTextData;
                        if (playableItemVM != null) {
                            durationTextData = playableItemVM.getDurationText();
                        } else {
                            durationTextData = null;
                        }
                        updateLiveDataRegistration(2, durationTextData);
                        if (durationTextData != null) {
                            durationText = (String) durationTextData.getValue();
                        } else {
                            durationText = null;
                        }
                    } else {
                        durationText = null;
                    }
                    // canSeek and player state are read together, because the play/pause button's
                    // state call needs both along with canPause. Mask 0x1812008 is canSeek,
                    // playerState, canPause and the two top bits.
                    if ((dirtyFlags & 0x1812008L) != 0L) {
                        androidx.lifecycle.LiveData canSeekData;
                        if (playableItemVM != null) {
                            canSeekData = playableItemVM.getCanSeek();
                            playerStateData = playableItemVM.getPlayerState();
                        } else {
                            playerStateData = null;
                            canSeekData = null;
                        }
                        updateLiveDataRegistration(3, canSeekData);
                        updateLiveDataRegistration(13, playerStateData);
                        Boolean canSeekValue = canSeekData != null ? (Boolean) canSeekData.getValue() : null;
                        if (playerStateData != null) {
                            playerState = (AudioEvent.PlaybackState) playerStateData.getValue();
                        } else {
                            playerState = null;
                        }
                        // A null or missing Boolean unboxes to false, so an item with no canSeek
                        // value hides its seek buttons.
                        canSeek = ViewDataBinding.safeUnbox(canSeekValue);
                        if ((dirtyFlags & 0x1800008L) != 0L) {
                            // Branch bits like this one are ORed into the local copy only. The
                            // field was cleared at the start, so they never outlive this call; the
                            // ones that gate later reads are pointed out where they are used.
                            dirtyFlags |= canSeek ? 68719476736L : 34359738368L;
                        }
                        // Seek buttons become INVISIBLE (4) rather than GONE, so the control row
                        // keeps its width when seeking is unavailable.
                        if ((dirtyFlags & 0x1800008L) != 0L && !canSeek) {
                            seekVisibility = 4;
                        } else {
                            seekVisibility = 0;
                        }
                    } else {
                        playerStateData = null;
                        canSeek = false;
                        playerState = null;
                        seekVisibility = 0;
                    }
                    long progressDirty = dirtyFlags & 0x1802020L;
                    if (progressDirty != 0L) {
                        if (playableItemVM != null) {
                            progressData = playableItemVM.getProgress();
                        } else {
                            progressData = null;
                        }
                        updateLiveDataRegistration(5, progressData);
                        if (progressData != null) {
                            progress = (Integer) progressData.getValue();
                        } else {
                            progress = null;
                        }
                        // Progress of 99 or more counts as complete. For example, progress 99
                        // gives progressComplete 1, while progress 50 or a null value (unboxed to
                        // 0) gives 0.
                        if (ViewDataBinding.safeUnbox(progress) >= 99) {
                            progressComplete = 1;
                        } else {
                            progressComplete = 0;
                        }
                        if (progressDirty != 0L) {
                            // Bit 0x40000000000 records that progress is complete. Only then is
                            // the player state read again further down to decide whether the live
                            // badge text flashes.
                            if (progressComplete != 0) {
                                dirtyFlags |= 0x40000000000L;
                            } else {
                                dirtyFlags |= 0x20000000000L;
                            }
                        }
                    } else {
                        progressData = null;
                        progressComplete = 0;
                        progress = null;
                    }
                    if ((dirtyFlags & 0x1800800L) != 0L) {
                        androidx.lifecycle.LiveData progressTextData;
                        if (playableItemVM != null) {
                            progressTextData = playableItemVM.getProgressText();
                        } else {
                            progressTextData = null;
                        }
                        updateLiveDataRegistration(11, progressTextData);
                        if (progressTextData != null) {
                            progressText = (String) progressTextData.getValue();
                        } else {
                            progressText = null;
                        }
                    } else {
                        progressText = null;
                    }
                    // canPause drives several later values at once: seek bar progress, secondary
                    // progress, live controls visibility and the seek-to-start state. Its read is
                    // gated on the union of their masks.
                    if ((dirtyFlags & 0x181602aL) != 0L) {
                        androidx.lifecycle.LiveData canPauseData;
                        if (playableItemVM != null) {
                            canPauseData = playableItemVM.getCanPause();
                        } else {
                            canPauseData = null;
                        }
                        updateLiveDataRegistration(16, canPauseData);
                        canPause = ViewDataBinding.safeUnbox(canPauseData != null ? (Boolean) canPauseData.getValue() : null);
                        if ((dirtyFlags & 0x1810020L) != 0L) {
                            // Bit 0x400000000 is set only when the progress or canPause inputs
                            // changed and pausing is allowed. It later decides whether the
                            // progress value is actually read for the seek bar.
                            if (canPause) {
                                dirtyFlags |= 0x400000000L;
                            } else {
                                dirtyFlags |= 0x200000000L;
                            }
                        }
                        if ((dirtyFlags & 0x1814000L) != 0L) {
                            dirtyFlags |= canPause ? 70368744177664L : 35184372088832L;
                        }
                        if ((dirtyFlags & 0x1810002L) != 0L) {
                            // Bit 0x100000000000000 is set only when buffer or canPause inputs
                            // changed and pausing is allowed. Only then is the buffer progress
                            // LiveData fetched, read and registered further down.
                            if (canPause) {
                                dirtyFlags |= 0x100000000000000L;
                            } else {
                                dirtyFlags |= 0x80000000000000L;
                            }
                        }
                        if ((dirtyFlags & 0x1810000L) != 0L) {
                            dirtyFlags |= canPause ? 288230376151711744L : 144115188075855872L;
                        }
                        if ((dirtyFlags & 0x1810000L) != 0L) {
                            // Live controls show (0) when pausing is allowed and become INVISIBLE
                            // (4) otherwise, so the progress row keeps its space.
                            liveControlsVisibility = canPause ? 0 : 4;
                        } else {
                            liveControlsVisibility = 0;
                        }
                    } else {
                        canPause = false;
                        liveControlsVisibility = 0;
                    }
                } else {
                    progressText = null;
                    canPause = false;
                    liveControlsVisibility = 0;
                    playerState = null;
                    durationText = null;
                    playableItemVM = null;
                    progressData = null;
                    playerStateData = null;
                    canSeek = false;
                    progressComplete = 0;
                    seekVisibility = 0;
                    progress = null;
                }
                if ((dirtyFlags & 0x1840000L) != 0L) {
                    androidx.lifecycle.LiveData subTitleData;
                    if (playBarVM != null) {
                        subTitleData = playBarVM.getSubTitle();
                    } else {
                        subTitleData = null;
                    }
                    updateLiveDataRegistration(18, subTitleData);
                    if (subTitleData != null) {
                        subTitle = (String) subTitleData.getValue();
                    } else {
                        subTitle = null;
                    }
                } else {
                    subTitle = null;
                }
            } else {
                subTitle = null;
                progressText = null;
                canPause = false;
                liveControlsVisibility = 0;
                playerState = null;
                playbackTypeText = null;
                blockLabelFontSize = null;
                artImageErrorRes = null;
                title = null;
                artImageUrl = null;
                durationText = null;
                artImageErrorUrl = null;
                playableItemVM = null;
                progressData = null;
                playerStateData = null;
                canSeek = false;
                progressComplete = 0;
                seekVisibility = 0;
                progress = null;
            }
            // Expanded-card state depends only on whether the expanded item LiveData currently
            // holds a non-null PlayBarItemVM. The item's contents are not read here.
            long expandedDirty = dirtyFlags & 0x1800010L;
            if (expandedDirty != 0L) {
                androidx.lifecycle.LiveData expandedPlayBarItemData;
                if (viewModel != null) {
                    expandedPlayBarItemData = viewModel.getExpandedPlayBarItemVM();
                } else {
                    expandedPlayBarItemData = null;
                }
                updateLiveDataRegistration(4, expandedPlayBarItemData);
                int hasExpandedItem;
                if ((expandedPlayBarItemData != null ? (PlayBarItemVM) expandedPlayBarItemData.getValue() : null) != null) {
                    hasExpandedItem = 1;
                } else {
                    hasExpandedItem = 0;
                }
                if (expandedDirty != 0L) {
                    long updatedFlags;
                    long extraFlag;
                    // Which branch bit is set records whether an item was present; neither bit is
                    // read below, and the visibility values are computed directly from
                    // hasExpandedItem.
                    if (hasExpandedItem != 0) {
                        updatedFlags = dirtyFlags | 0x4000000L;
                        extraFlag = 17592186044416L;
                    } else {
                        updatedFlags = dirtyFlags | 0x2000000L;
                        extraFlag = 8796093022208L;
                    }
                    dirtyFlags = updatedFlags | extraFlag;
                }
                // With an item the card frame is VISIBLE; without one it is INVISIBLE (4) and
                // keeps its layout space.
                if (hasExpandedItem != 0) {
                    expandedCardVisibility = 0;
                } else {
                    expandedCardVisibility = 4;
                }
                // the carousel hides its descendants from accessibility while a card is expanded
                if (hasExpandedItem != 0) {
                    carouselAccessibility = 4;
                } else {
                    carouselAccessibility = 1;
                }
            } else {
                // These zero defaults are never written to views: the write below uses the same
                // 0x1800010 mask that failed here.
                carouselAccessibility = 0;
                expandedCardVisibility = 0;
            }
            long nowPlayingDirty = dirtyFlags & 0x1800040L;
            if (nowPlayingDirty != 0L) {
                androidx.lifecycle.LiveData nowPlayingInfoVisibleData;
                if (viewModel != null) {
                    nowPlayingInfoVisibleData = viewModel.getNowPlayingInfoVisible();
                } else {
                    nowPlayingInfoVisibleData = null;
                }
                updateLiveDataRegistration(6, nowPlayingInfoVisibleData);
                boolean nowPlayingInfoVisible = ViewDataBinding.safeUnbox(nowPlayingInfoVisibleData != null
                        ? (Boolean) nowPlayingInfoVisibleData.getValue() : null);
                if (nowPlayingDirty != 0L) {
                    dirtyFlags |= nowPlayingInfoVisible ? 1125899906842624L : 562949953421312L;
                }
                // The now-playing info block is INVISIBLE (4) when the flag is false or missing,
                // because safeUnbox turns null into false.
                if (!nowPlayingInfoVisible) {
                    nowPlayingInfoVisibility = 4;
                } else {
                    nowPlayingInfoVisibility = 0;
                }
            } else {
                nowPlayingInfoVisibility = 0;
            }
            long sleepButtonDirty = dirtyFlags & 0x1800080L;
            if (sleepButtonDirty != 0L) {
                androidx.lifecycle.LiveData showSleepButtonData;
                if (viewModel != null) {
                    showSleepButtonData = viewModel.getShowSleepButton();
                } else {
                    showSleepButtonData = null;
                }
                updateLiveDataRegistration(7, showSleepButtonData);
                boolean showSleepButton = ViewDataBinding.safeUnbox(showSleepButtonData != null
                        ? (Boolean) showSleepButtonData.getValue() : null);
                if (sleepButtonDirty != 0L) {
                    dirtyFlags |= showSleepButton ? 18014398509481984L : 9007199254740992L;
                }
                // Unlike most hidden controls here, the sleep timer frame is GONE (8), so it gives
                // up its space when not shown.
                if (!showSleepButton) {
                    sleepTimerVisibility = 8;
                } else {
                    sleepTimerVisibility = 0;
                }
            } else {
                sleepTimerVisibility = 0;
            }
            long hasPreviousDirty = dirtyFlags & 0x1800100L;
            if (hasPreviousDirty != 0L) {
                androidx.lifecycle.LiveData hasPreviousData;
                if (viewModel != null) {
                    hasPreviousData = viewModel.getHasPrevious();
                } else {
                    hasPreviousData = null;
                }
                updateLiveDataRegistration(8, hasPreviousData);
                hasPrevious = ViewDataBinding.safeUnbox(hasPreviousData != null ? (Boolean) hasPreviousData.getValue() : null);
                if (hasPreviousDirty != 0L) {
                    dirtyFlags |= hasPrevious ? 268435456L : 134217728L;
                }
                // A missing previous item dims the skip-backward button to half opacity; the write
                // below also disables it, so it cannot be tapped.
                if (hasPrevious) {
                    previousAlpha = 1.0F;
                } else {
                    previousAlpha = 0.5F;
                }
            } else {
                previousAlpha = 0.0F;
                hasPrevious = false;
            }
            // liveService decides the live badge, the duration text, the skip buttons and,
            // together with canPause, the seek-to-start and live toggle frames.
            if ((dirtyFlags & 0x1814000L) != 0L) {
                androidx.lifecycle.LiveData liveServiceData;
                if (viewModel != null) {
                    liveServiceData = viewModel.isLiveService();
                } else {
                    liveServiceData = null;
                }
                updateLiveDataRegistration(14, liveServiceData);
                liveService = ViewDataBinding.safeUnbox(liveServiceData != null ? (Boolean) liveServiceData.getValue() : null);
                if ((dirtyFlags & 0x1804000L) != 0L) {
                    long updatedFlags;
                    long extraFlag;
                    if (liveService) {
                        updatedFlags = dirtyFlags | 0x4000000000L;
                        extraFlag = 281474976710656L;
                    } else {
                        updatedFlags = dirtyFlags | 0x2000000000L;
                        extraFlag = 140737488355328L;
                    }
                    dirtyFlags = updatedFlags | extraFlag;
                }
                if ((dirtyFlags & 0x1814000L) != 0L) {
                    dirtyFlags |= liveService ? 4503599627370496L : 2251799813685248L;
                }
                long liveLayoutDirty = dirtyFlags & 0x1804000L;
                if (liveLayoutDirty != 0L) {
                    // For a live service the badge is VISIBLE and the duration INVISIBLE;
                    // otherwise the reverse. Skip buttons become GONE for live, so they take no
                    // space. Example: liveService true gives badge 0, duration 4, skip 8.
                    if (liveService) {
                        liveBadgeVisibility = 0;
                    } else {
                        liveBadgeVisibility = 4;
                    }
                    if (liveService) {
                        durationVisibility = 4;
                    } else {
                        durationVisibility = 0;
                    }
                    boolean notLive = !liveService;
                    if (liveLayoutDirty != 0L) {
                        dirtyFlags |= notLive ? 1073741824L : 536870912L;
                    }
                    if (notLive) {
                        skipVisibility = 0;
                    } else {
                        skipVisibility = 8;
                    }
                } else {
                    skipVisibility = 0;
                    liveBadgeVisibility = 0;
                    durationVisibility = 0;
                }
            } else {
                liveService = false;
                skipVisibility = 0;
                liveBadgeVisibility = 0;
                durationVisibility = 0;
            }
            // The view model's own strings give the collapse button description and the two DVR
            // labels. The live label is shared by the badge text and the back-to-live child
            // binding.
            if ((dirtyFlags & 0x1800000L) != 0L) {
                Languages.Language.Strings viewModelStrings;
                if (viewModel != null) {
                    viewModelStrings = viewModel.getStrings();
                } else {
                    viewModelStrings = null;
                }
                if (viewModelStrings != null) {
                    accessibilityCollapsePlayer = viewModelStrings.getAccessibility_collapse_player();
                    dvrControlLive = viewModelStrings.getPlayer_dvr_control_live();
                    dvrControlStart = viewModelStrings.getPlayer_dvr_control_start();
                } else {
                    dvrControlStart = null;
                    accessibilityCollapsePlayer = null;
                    dvrControlLive = null;
                }
            } else {
                dvrControlStart = null;
                accessibilityCollapsePlayer = null;
                dvrControlLive = null;
            }
            // hasNext mirrors hasPrevious for the skip-forward button: alpha 1.0 with a next item,
            // 0.5 without, and enabled follows the flag.
            long hasNextDirty = dirtyFlags & 0x1880000L;
            if (hasNextDirty != 0L) {
                androidx.lifecycle.LiveData hasNextData;
                if (viewModel != null) {
                    hasNextData = viewModel.getHasNext();
                } else {
                    hasNextData = null;
                }
                updateLiveDataRegistration(19, hasNextData);
                hasNext = ViewDataBinding.safeUnbox(hasNextData != null ? (Boolean) hasNextData.getValue() : null);
                if (hasNextDirty != 0L) {
                    dirtyFlags |= hasNext ? 1099511627776L : 549755813888L;
                }
                nextAlpha = hasNext ? 1.0F : 0.5F;
            } else {
                nextAlpha = 0.0F;
                hasNext = false;
            }
        } else {
            blockLabelFontSize = null;
            liveService = false;
            subTitle = null;
            playbackTypeText = null;
            expandedCardVisibility = 0;
            accessibilityCollapsePlayer = null;
            dvrControlLive = null;
            title = null;
            carouselAccessibility = 0;
            dvrControlStart = null;
            playableItemVM = null;
            playBarCarouselCallback = null;
            nowPlayingInfoVisibility = 0;
            sleepTimerVisibility = 0;
            hasNext = false;
            playerState = null;
            hasPrevious = false;
            previousAlpha = 0.0F;
            skipVisibility = 0;
            durationText = null;
            artImageErrorRes = null;
            progressData = null;
            playerStateData = null;
            artImageUrl = null;
            artImageErrorUrl = null;
            progressComplete = 0;
            progress = null;
            progressText = null;
            canPause = false;
            liveControlsVisibility = 0;
            playBarItems = null;
            nextAlpha = 0.0F;
            canSeek = false;
            seekVisibility = 0;
            liveBadgeVisibility = 0;
            durationVisibility = 0;
        }
        int bufferProgress;
        // Reached only when the buffer or canPause inputs changed and canPause is true. While
        // pausing is not allowed, the buffer LiveData is neither read nor registered on this pass.
        if ((dirtyFlags & 0x100000000000000L) != 0L) {
            androidx.lifecycle.LiveData bufferProgressData;
            if (playableItemVM != null) {
                bufferProgressData = playableItemVM.getBufferProgress();
            } else {
                bufferProgressData = null;
            }
            updateLiveDataRegistration(1, bufferProgressData);
            bufferProgress = ViewDataBinding.safeUnbox(bufferProgressData != null ? (Integer) bufferProgressData.getValue() : null);
        } else {
            bufferProgress = 0;
        }
        int progressValue;
        // Reached only when canPause is true and progress or canPause changed. The progress
        // LiveData is fetched again from the playable item view model, falling back to the one
        // already read, and is registered again under field 5.
        if ((dirtyFlags & 0x400000000L) != 0L) {
            androidx.lifecycle.LiveData progressValueData = playableItemVM != null ? playableItemVM.getProgress() : progressData;
            updateLiveDataRegistration(5, progressValueData);
            progressValue = ViewDataBinding.safeUnbox(progressValueData != null ? (Integer) progressValueData.getValue() : progress);
        } else {
            progressValue = 0;
        }
        boolean isPlaying;
        // Reached only when progress is 99 or more. The player state is then read again and
        // compared with PLAYING; any other state, or null, counts as not playing.
        if ((dirtyFlags & 0x40000000000L) != 0L) {
            androidx.lifecycle.LiveData playerStateValueData = playableItemVM != null ? playableItemVM.getPlayerState() : playerStateData;
            updateLiveDataRegistration(13, playerStateValueData);
            playerState = playerStateValueData != null ? (AudioEvent.PlaybackState) playerStateValueData.getValue() : playerState;
            if (playerState == AudioEvent.PlaybackState.PLAYING) {
                isPlaying = true;
            } else {
                isPlaying = false;
            }
        } else {
            isPlaying = false;
        }
        // Seek-to-start is enabled and VISIBLE only for a live service that can pause; otherwise
        // it is disabled and GONE. Example: live and canPause gives enabled true and visibility 0;
        // live without canPause gives false and 8.
        long seekToStartDirty = dirtyFlags & 0x1814000L;
        boolean seekToStartEnabled;
        int seekToStartVisibility;
        if (seekToStartDirty != 0L) {
            // Equivalent to liveService && canPause; the same pair of values is also applied to
            // the live toggle frame below.
            seekToStartEnabled = canPause ? liveService : false;
            boolean liveAndCanPause;
            if (liveService) {
                liveAndCanPause = canPause;
            } else {
                liveAndCanPause = false;
            }
            if (seekToStartDirty != 0L) {
                dirtyFlags |= liveAndCanPause ? 4294967296L : 2147483648L;
            }
            seekToStartVisibility = liveAndCanPause ? 0 : 8;
        } else {
            seekToStartEnabled = false;
            seekToStartVisibility = 0;
        }
        // The seek bar shows the current progress only when pausing is allowed and drops to 0
        // otherwise. Example: canPause true with progress 42 sets 42; canPause false sets 0
        // regardless of progress.
        long seekBarProgressDirty = dirtyFlags & 0x1810020L;
        int seekBarProgress;
        if (seekBarProgressDirty != 0L) {
            seekBarProgress = !canPause ? 0 : progressValue;
        } else {
            seekBarProgress = 0;
        }
        // The live badge text flashes only when progress is complete and the player is PLAYING.
        // Example: progress 99 and PLAYING flashes; progress 99 and paused does not; progress 50
        // never does.
        long flashDirty = dirtyFlags & 0x1802020L;
        boolean shouldFlash;
        if (flashDirty != 0L) {
            shouldFlash = progressComplete == 0 ? false : isPlaying;
        } else {
            shouldFlash = false;
        }
        // Secondary (buffer) progress follows the same rule as the main progress: the buffer value
        // when pausing is allowed, 0 otherwise.
        long secondaryProgressDirty = dirtyFlags & 0x1810002L;
        int secondaryProgress;
        if (secondaryProgressDirty != 0L) {
            secondaryProgress = !canPause ? 0 : bufferProgress;
        } else {
            secondaryProgress = 0;
        }
        // Bit 0x1000000 is set only by invalidateAll, so this block runs on the first bind and
        // after any full invalidate. It attaches all twelve listeners and applies fixed white
        // colors and rounded corners that do not depend on any variable.
        if ((dirtyFlags & 0x1000000L) != 0L) {
            this.expandedCardFrame.setOnClickListener(collapseExpandedCardCallback);
            this.liveBadgeFrame.setOnClickListener(liveBadgeSeekToLiveCallback);
            app.binding.ViewExtensionsKt.setBackgroundColor(this.liveBadgeFrame, "#FFFFFF");
            this.collapseButton.setOnClickListener(collapsePlayBarCallback);
            this.skipBackwardButton.setOnClickListener(skipBackwardCallback);
            this.seekToStartFrame.setOnClickListener(seekToStartCallback);
            this.seekBackwardButton.setOnClickListener(seekBackwardCallback);
            this.playPauseButton.setOnClickListener(playbackToggleCallback);
            this.seekForwardButton.setOnClickListener(seekForwardCallback);
            this.liveToggleFrame.setOnClickListener(liveToggleSeekToLiveCallback);
            this.skipForwardButton.setOnClickListener(skipForwardCallback);
            this.sleepTimerFrame.setOnClickListener(sleepTimerCallback);
            IconBindings.setImageIconColor(this.sleepTimerIcon, "#FFFFFF");
            this.carouselResetFrame.setOnClickListener(resetCarouselCallback);
            View carouselReset = this.carouselResetFrame;
            // The reset frame gets rounded corners sized from the small corner radius dimension
            // and a dark gray color taken from the platform's darker_gray resource.
            app.ui.style.ViewExtensionsKt.setRoundedCorners(carouselReset, null, carouselReset.getResources().getDimension(DimenIds.small_corner_radius), null,
                    getRoot().getContext().getResources().getColor(android.R.color.darker_gray));
            this.playBarActions.setActionColor("#FFFFFF");
            app.binding.ViewExtensionsKt.setBackgroundColor(this.txtVwPlaybackType, "#FFFFFF");
            app.ui.style.ViewExtensionsKt.setRoundedCorners(this.txtVwPlaybackType, Boolean.TRUE, null, null, null);
        }
        // Expanded card visibility and carousel accessibility change together, so the carousel
        // stops exposing its children to accessibility while the card covers it.
        if ((dirtyFlags & 0x1800010L) != 0L) {
            this.expandedCardFrame.setVisibility(expandedCardVisibility);
            // importantForAccessibility exists from API 16 on, so older builds skip it and only
            // the visibility change applies.
            if (ViewDataBinding.getBuildSdkInt() >= 16) {
                this.playBarCarousel.setImportantForAccessibility(carouselAccessibility);
            }
        }
        if ((dirtyFlags & 0x1801000L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((0x1840000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.subTitleText, subTitle);
        }
        // Everything here depends only on the view model itself, or on objects reached from it
        // without LiveData. That includes the card child's view model, the seek bar listener bound
        // to the playable item view model, the DVR labels and the playback-type label with its
        // font size.
        if ((dirtyFlags & 0x1800000L) != 0L) {
            this.playBarExpandableCardBinding.setViewModel(viewModel);
            TextViewBindingAdapter.setText(this.liveBadgeText, dvrControlLive);
            // The seek bar change listener is rebuilt from the playable item view model computed
            // above. A null playable item view model is passed through as null.
            SeekBarBindingKt.setOnSeekBarChangeListener(this.seekBar, playableItemVM);
            this.backToStartBinding.setStartText(dvrControlStart);
            this.backToLiveBinding.setLiveText(dvrControlLive);
            TextViewBindingAdapter.setText(this.txtVwPlaybackType, playbackTypeText);
            TextViewBindingKt.setTextSizeSP(this.txtVwPlaybackType, blockLabelFontSize);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.collapseButton.setContentDescription(accessibilityCollapsePlayer);
            }
        }
        if ((dirtyFlags & 0x1800001L) != 0L) {
            // Items, the carousel callback and the view model are passed together. A changed item
            // list, or a new view model, rebinds the carousel with all three.
            PlayBarCarouselBinder.setPlayBarItems(this.playBarCarousel, playBarItems, playBarCarouselCallback, viewModel);
        }
        if ((dirtyFlags & 0x1810000L) != 0L) {
            this.liveControlsLayout.setVisibility(liveControlsVisibility);
        }
        if ((0x1800800L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.progressText, progressText);
        }
        if ((0x1800004L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.durationText, durationText);
        }
        // Duration, live badge and both skip buttons change visibility together from liveService,
        // so the row never shows duration and the live badge at once.
        if ((dirtyFlags & 0x1804000L) != 0L) {
            this.durationText.setVisibility(durationVisibility);
            this.liveBadgeFrame.setVisibility(liveBadgeVisibility);
            this.skipBackwardButton.setVisibility(skipVisibility);
            this.skipForwardButton.setVisibility(skipVisibility);
        }
        if (flashDirty != 0L) {
            FlashingBindingsKt.setShouldflash(this.liveBadgeText, shouldFlash);
        }
        if (seekBarProgressDirty != 0L) {
            SeekBarBindingAdapter.setProgress(this.seekBar, seekBarProgress);
        }
        if (secondaryProgressDirty != 0L) {
            this.seekBar.setSecondaryProgress(secondaryProgress);
        }
        // setAlpha needs API 11; on older builds only the enabled state follows hasPrevious.
        if ((0x1800100L & dirtyFlags) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.skipBackwardButton.setAlpha(previousAlpha);
            }
            this.skipBackwardButton.setEnabled(hasPrevious);
        }
        // Content descriptions come from the strings variable, not from the view model's strings.
        // Changing only the view model leaves them as they are.
        if ((0x1200000L & dirtyFlags) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.skipBackwardButton.setContentDescription(accessibilitySkipBackward);
                this.seekBackwardButton.setContentDescription(accessibilitySeekBackward);
                this.seekForwardButton.setContentDescription(accessibilitySeekForward);
                this.skipForwardButton.setContentDescription(accessibilitySkipForward);
                this.sleepTimerIcon.setContentDescription(accessButtonSleepTimer);
                this.carouselResetFrame.setContentDescription(scheduleProgrammeNowplaying);
            }
            // The play/pause button receives three descriptions at once: play, pause and stop. The
            // adapter chooses among them.
            ButtonBindingAdapter.setContentDescription(this.playPauseButton, accessHomePlayButton, accessHomePauseButton, accessHomeStopButton);
        }
        // Seek-to-start and the live toggle share one enabled flag and one visibility, both
        // computed from liveService and canPause.
        if ((dirtyFlags & 0x1814000L) != 0L) {
            this.seekToStartFrame.setEnabled(seekToStartEnabled);
            this.seekToStartFrame.setVisibility(seekToStartVisibility);
            this.liveToggleFrame.setEnabled(seekToStartEnabled);
            this.liveToggleFrame.setVisibility(seekToStartVisibility);
        }
        // Seek buttons follow canSeek both in visibility (INVISIBLE when false) and in the enabled
        // state, so a hidden button cannot be triggered by accessibility actions either.
        if ((dirtyFlags & 0x1800008L) != 0L) {
            this.seekBackwardButton.setVisibility(seekVisibility);
            this.seekBackwardButton.setEnabled(canSeek);
            this.seekForwardButton.setVisibility(seekVisibility);
            this.seekForwardButton.setEnabled(canSeek);
        }
        if ((0x1100000L & dirtyFlags) != 0L) {
            ButtonBindingAdapter.setColor(this.playPauseButton, color);
        }
        if ((0x1812008L & dirtyFlags) != 0L) {
            // The play/pause button state combines player state, canPause and canSeek. Its mask
            // 0x1812008 fires when any of the three changes.
            ButtonBindingAdapter.setPlaybackState(this.playPauseButton, playerState, canPause, canSeek);
        }
        if ((0x1880000L & dirtyFlags) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.skipForwardButton.setAlpha(nextAlpha);
            }
            this.skipForwardButton.setEnabled(hasNext);
        }
        if ((0x1800080L & dirtyFlags) != 0L) {
            this.sleepTimerFrame.setVisibility(sleepTimerVisibility);
        }
        if ((dirtyFlags & 0x1800040L) != 0L) {
            this.nowPlayingInfoLayout.setVisibility(nowPlayingInfoVisibility);
        }
        if ((0x1808600L & dirtyFlags) != 0L) {
            // Only the URL, the error URL and the error resource are supplied; the remaining
            // adapter options are passed as null.
            ImageBindingAdapter.setImageUrl(this.artImageView, artImageUrl, artImageErrorUrl, artImageErrorRes, null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x1400000L) != 0L) {
            // Only the toolbarVM variable or a full invalidate updates the included actions
            // toolbar's view model.
            this.playBarActions.setViewModel(toolbarVM);
        }
        // Included bindings run after the parent's writes on every pass, including passes where
        // the parent changed nothing. Values just set on them, such as the card's view model or
        // the start and live labels, are applied in the same frame.
        ViewDataBinding.executeBindingsOn(this.playBarActions);
        ViewDataBinding.executeBindingsOn(this.playBarExpandableCardBinding);
        ViewDataBinding.executeBindingsOn(this.backToStartBinding);
        ViewDataBinding.executeBindingsOn(this.backToLiveBinding);
    }
}
