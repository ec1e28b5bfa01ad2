/*
 * Binds the expanded play bar layout to its view models: a carousel of play bar entries, the
 * now-playing title, subtitle and art, a seek bar with progress and buffer, transport buttons, and
 * live and start-of-window controls. Setters and LiveData change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, reads just
 * the dirty values, works out visibility, alpha and enabled states, and writes them to the views.
 * Clicks go through numbered ClickHandler objects to _internalCallbackOnClick, which calls into
 * the view model. Four included layouts share this binding's invalidation, pending-state checks
 * and lifecycle owner.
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
import androidx.lifecycle.LiveData;

import app.binding.ViewExtensionsKt;
import callback.ClickHandler;
import app.di.PrimaryColor;
import app.player2.PlayerViewModel;
import app.resources.BR;
import app.resources.LayoutIds;
import app.image.ImageBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.ButtonBindingAdapter;
import app.ui.TextViewBindingKt;
import app.ui.binding.FlashingBindingsKt;
import app.ui.binding.PlayBarCallback;
import app.ui.binding.PlayBarCarouselBinder;
import app.playbar.PlayBarEntry;
import media.playback.AudioEvent;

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

import java.util.List;

/**
 * Extends PlayBarExpandedBinding, which declares the fields the setters assign (primaryColor,
 * strings, toolbarViewModel, playBarViewModel) and the playBarActions and txtVwPlaybackType
 * members used below. Implementing ClickCallback lets the ClickHandler objects built in the
 * constructor call back into this binding.
 */
public class PhoneAndTabletPlayBarBinding2 extends PlayBarExpandedBinding implements ClickHandler.ClickCallback {

    /**
     * Lists which layout slots host included layouts. It is built once in the static block and
     * handed to mapBindings by the public constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so mapBindings looks up no views by plain id. All 29 slots are filled from tagged
     * views and the includes.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 29 slots: 0 to 24 for tagged views in this layout and 25 to 28 for the four
        // included layouts. Each setIncludes call names the parent slot, then the include's tag,
        // its own slot and its layout id. For example, the toolbar actions layout sits inside slot
        // 3 (actionsBar) and its binding lands in slot 25, which the private constructor hands to
        // the superclass.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(3, 
            new String[] {"toolbar_common_actions"},
            new int[] {25},
            new int[] {LayoutIds.toolbar_common_actions});
        // The other includes follow the same pattern. The expandable card inside slot 10 goes to
        // slot 26, back_to_start inside slot 19 (startOfWindowButton) goes to slot 27, and
        // back_to_live inside slot 23 (seekToLiveButton) goes to slot 28. The constructor casts
        // these slots to the matching binding types, so slot numbers here and there must change
        // together.
        sIncludes.setIncludes(10, 
            new String[] {"playbar_expandable_card"},
            new int[] {26},
            new int[] {LayoutIds.playbar_expandable_card});
        sIncludes.setIncludes(19, 
            new String[] {"back_to_start"},
            new int[] {27},
            new int[] {LayoutIds.back_to_start});
        sIncludes.setIncludes(23, 
            new String[] {"back_to_live"},
            new int[] {28},
            new int[] {LayoutIds.back_to_live});
        sViewsWithIds = null;
    }
    /**
     * Bitmask of pending changes. Bit 1 << n stands for observed field id n (0x1 to 0x40000 for
     * ids 0 to 18). 0x80000, 0x100000, 0x200000 and 0x400000 stand for the primaryColor, strings,
     * toolbarVM and viewModel variables, and 0x800000 means a full invalidation. The -1 start
     * value is overwritten by invalidateAll at the end of the constructor. Every read or write
     * happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.FrameLayout headerContainer;
    @NonNull
    private final android.widget.FrameLayout expandedCardScrim;
    @NonNull
    private final android.widget.FrameLayout frameContainer;
    /**
     * Binding of the included expandable card (slot 26). executeBindings hands it the whole page
     * view model.
     */
    @NonNull
    private final PlayBarExpandableCardBinding playBarExpandableCard;
    @NonNull
    private final com.renvolia.templateapp.view.view.PlayBarCarousel playBarCarousel;
    @NonNull
    private final android.widget.LinearLayout playbackControls;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView progressText;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView durationText;
    @NonNull
    private final android.widget.FrameLayout seekToLiveFrame;
    @NonNull
    private final com.renvolia.templateapp.view.view.FlashingTextView liveLabel;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AIMSeekBar seekBar;
    @NonNull
    private final android.widget.ImageView skipBackwardButton;
    @NonNull
    private final android.widget.FrameLayout startOfWindowButton;
    /**
     * Binding of the back_to_start layout included in startOfWindowButton (slot 27). It receives
     * the start label text during each view-model pass.
     */
    @Nullable
    private final BackToStartBinding backToStartBinding;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AIMImageView collapseButton;
    @NonNull
    private final android.widget.ImageView seekBackwardButton;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton playPauseButton;
    @NonNull
    private final android.widget.ImageView seekForwardButton;
    @NonNull
    private final android.widget.FrameLayout seekToLiveButton;
    /**
     * Binding of the back_to_live layout included in seekToLiveButton (slot 28). It receives the
     * same live label that liveLabel shows.
     */
    @Nullable
    private final BackToLiveBinding backToLiveBinding;
    @NonNull
    private final android.widget.ImageView skipForwardButton;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat actionsBar;
    @NonNull
    private final android.widget.LinearLayout nowPlayingInfo;
    @NonNull
    private final android.widget.FrameLayout resetCarouselButton;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AIMImageView artImage;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView titleText;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView subTitleText;
    /**
     * Click listeners. The number in each name is the source id that _internalCallbackOnClick
     * switches on. Each listener is attached to its view only in the full-invalidation block of
     * executeBindings.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback9;
    @NonNull
    private final android.view.View.OnClickListener mCallback10;
    @NonNull
    private final android.view.View.OnClickListener mCallback7;
    @NonNull
    private final android.view.View.OnClickListener mCallback6;
    @NonNull
    private final android.view.View.OnClickListener mCallback8;
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback4;
    @NonNull
    private final android.view.View.OnClickListener mCallback5;
    @NonNull
    private final android.view.View.OnClickListener mCallback11;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings walks the inflated root and fills a 29-slot array with the tagged views and the
     * include bindings. The private constructor then unpacks that array.
     */
    public PhoneAndTabletPlayBarBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private PhoneAndTabletPlayBarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 19 is the number of local field ids (0 to 18) this binding can observe, matching the
        // cases in onFieldChange. Slot 25 (the toolbar actions include) and slot 5 (an
        // AimTextView) go to the superclass constructor instead of local fields.
        super(bindingComponent, root, 19
            , (ToolbarCommonActionsBinding) bindings[25]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[5]
            );
        this.headerContainer = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view. The same step is repeated for
        // every plain view below.
        this.headerContainer.setTag(null);
        this.expandedCardScrim = (android.widget.FrameLayout) bindings[1];
        this.expandedCardScrim.setTag(null);
        this.frameContainer = (android.widget.FrameLayout) bindings[10];
        this.frameContainer.setTag(null);
        this.playBarExpandableCard = (PlayBarExpandableCardBinding) bindings[26];
        // Links the included binding to this one, so rebind requests from the include are routed
        // through this binding. The three other includes are linked the same way.
        setContainedBinding(this.playBarExpandableCard);
        this.playBarCarousel = (com.renvolia.templateapp.view.view.PlayBarCarousel) bindings[11];
        this.playBarCarousel.setTag(null);
        this.playbackControls = (android.widget.LinearLayout) bindings[12];
        this.playbackControls.setTag(null);
        this.progressText = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[13];
        this.progressText.setTag(null);
        this.durationText = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[14];
        this.durationText.setTag(null);
        this.seekToLiveFrame = (android.widget.FrameLayout) bindings[15];
        this.seekToLiveFrame.setTag(null);
        this.liveLabel = (com.renvolia.templateapp.view.view.FlashingTextView) bindings[16];
        this.liveLabel.setTag(null);
        this.seekBar = (com.renvolia.framework.mvvvm.view.AIMSeekBar) bindings[17];
        this.seekBar.setTag(null);
        this.skipBackwardButton = (android.widget.ImageView) bindings[18];
        this.skipBackwardButton.setTag(null);
        this.startOfWindowButton = (android.widget.FrameLayout) bindings[19];
        this.startOfWindowButton.setTag(null);
        this.backToStartBinding = (BackToStartBinding) bindings[27];
        setContainedBinding(this.backToStartBinding);
        this.collapseButton = (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[2];
        this.collapseButton.setTag(null);
        this.seekBackwardButton = (android.widget.ImageView) bindings[20];
        this.seekBackwardButton.setTag(null);
        this.playPauseButton = (com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton) bindings[21];
        this.playPauseButton.setTag(null);
        this.seekForwardButton = (android.widget.ImageView) bindings[22];
        this.seekForwardButton.setTag(null);
        this.seekToLiveButton = (android.widget.FrameLayout) bindings[23];
        this.seekToLiveButton.setTag(null);
        this.backToLiveBinding = (BackToLiveBinding) bindings[28];
        setContainedBinding(this.backToLiveBinding);
        this.skipForwardButton = (android.widget.ImageView) bindings[24];
        this.skipForwardButton.setTag(null);
        this.actionsBar = (androidx.appcompat.widget.LinearLayoutCompat) bindings[3];
        this.actionsBar.setTag(null);
        this.nowPlayingInfo = (android.widget.LinearLayout) bindings[4];
        this.nowPlayingInfo.setTag(null);
        this.resetCarouselButton = (android.widget.FrameLayout) bindings[6];
        this.resetCarouselButton.setTag(null);
        this.artImage = (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[7];
        this.artImage.setTag(null);
        this.titleText = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[8];
        this.titleText.setTag(null);
        this.subTitleText = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[9];
        this.subTitleText.setTag(null);
        // The two members held by the superclass are linked and untagged here like the local ones.
        setContainedBinding(this.playBarActions);
        this.txtVwPlaybackType.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // listeners
        mCallback9 = new ClickHandler(this, 9);
        // Each ClickHandler is created with a number that matches a case in
        // _internalCallbackOnClick. They are built once per binding and reused on every full
        // invalidation.
        mCallback10 = new ClickHandler(this, 10);
        mCallback7 = new ClickHandler(this, 7);
        mCallback6 = new ClickHandler(this, 6);
        mCallback8 = new ClickHandler(this, 8);
        mCallback1 = new ClickHandler(this, 1);
        mCallback4 = new ClickHandler(this, 4);
        mCallback5 = new ClickHandler(this, 5);
        mCallback11 = new ClickHandler(this, 11);
        mCallback2 = new ClickHandler(this, 2);
        mCallback3 = new ClickHandler(this, 3);
        // Construction ends with a full invalidation. The first executeBindings pass therefore
        // writes every view, attaches all click listeners and subscribes to whatever LiveData the
        // current view models expose.
        invalidateAll();
    }

    /**
     * Assigns 0x800000 rather than OR-ing it, which drops any individual pending bits. Nothing is
     * lost, because every view-writing mask in executeBindings contains 0x800000. All four
     * included bindings are invalidated too, and then a single rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800000L;
        }
        playBarActions.invalidateAll();
        playBarExpandableCard.invalidateAll();
        backToStartBinding.invalidateAll();
        backToLiveBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding has any dirty bit or any of the four includes still has work
     * pending. Only its own flag check runs under the lock; the include checks run outside it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (playBarActions.hasPendingBindings()) {
            return true;
        }
        if (playBarExpandableCard.hasPendingBindings()) {
            return true;
        }
        if (backToStartBinding.hasPendingBindings()) {
            return true;
        }
        if (backToLiveBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Routes a variable to its typed setter by BR id. Unknown ids return false, telling the caller
     * the variable does not belong to this layout. A value of the wrong type for a known id fails
     * with a ClassCastException at the cast; null passes through.
     */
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
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each of the four setters works the same way: it stores the value in the inherited field, ORs
     * in its own bit (0x80000 here, then 0x100000, 0x200000 and 0x400000 for the next three),
     * notifies property-change listeners and requests a rebind. Views change only when
     * executeBindings runs.
     */
    @Override
    public void setPrimaryColor(@Nullable PrimaryColor PrimaryColor) {
        this.primaryColor = PrimaryColor;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(BR.primaryColor);
        super.requestRebind();
    }
    /**
     * These strings drive only the content descriptions of the skip, seek, play/pause and
     * reset-carousel buttons, all applied under mask 0x900000.
     */
    @Override
    public void setStrings(@Nullable Languages.Language.Strings Strings) {
        this.strings = Strings;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(BR.strings);
        super.requestRebind();
    }
    /**
     * The toolbar view model is only forwarded to the toolbar actions include, under mask
     * 0xa00000.
     */
    @Override
    public void setToolbarVM(@Nullable ToolbarViewVM ToolbarVM) {
        this.toolbarViewModel = ToolbarVM;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(BR.toolbarVM);
        super.requestRebind();
    }
    /**
     * Every LiveData-reading block in executeBindings has bit 0x400000 in its mask. Setting a new
     * view model therefore recomputes all of them and moves each observer onto the new model's
     * LiveData.
     */
    @Override
    public void setViewModel(@Nullable PhoneAndTabletPlayBarVM ViewModel) {
        this.playBarViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * The owner is passed on to all four included bindings. LiveData-backed expressions only
     * follow LiveData changes while a lifecycle owner is set.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        playBarActions.setLifecycleOwner(lifecycleOwner);
        playBarExpandableCard.setLifecycleOwner(lifecycleOwner);
        backToStartBinding.setLifecycleOwner(lifecycleOwner);
        backToLiveBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when something registered through updateLiveDataRegistration changes; localFieldId is
     * the id used at registration. Each case casts the object and calls its handler. Ids outside 0
     * to 18 return false, so no rebind is scheduled for them.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlayBarItems((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeBufferProgress((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeDurationText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeCanSeek((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onChangeExpandedPlayBarItem((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5 :
                return onChangeProgress((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6 :
                return onChangeNowPlayingInfoVisible((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 7 :
                return onChangeHasPrevious((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 8 :
                return onChangeArtImageUrl((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 9 :
                return onChangeArtImageErrorUrl((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 10 :
                return onChangeProgressText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 11 :
                return onChangeTitle((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 12 :
                return onChangePlayerState((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 13 :
                return onChangeLiveService((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 14 :
                return onChangeArtImageErrorRes((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 15 :
                return onChangeCanPause((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 16 :
                return onChangeStringsVM((ToolbarCommonActionsBinding) object, fieldId);
            case 17 :
                return onChangeSubTitle((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 18 :
                return onChangeHasNext((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * All nineteen handlers follow one rule. Only a whole-value change (fieldId BR._all) sets the
     * field's bit 1 << id (0x1 for id 0 here) and returns true, which schedules a rebind. Any
     * other fieldId is ignored and returns false.
     */
    private boolean onChangePlayBarItems(androidx.lifecycle.MutableLiveData<List<PlayBarEntry>> PlayBarItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBufferProgress(androidx.lifecycle.MutableLiveData<Integer> BufferProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDurationText(androidx.lifecycle.MutableLiveData<String> DurationText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCanSeek(androidx.lifecycle.MutableLiveData<Boolean> CanSeek, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExpandedPlayBarItem(androidx.lifecycle.MutableLiveData<PlayBarItemVM> ExpandedPlayBarItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgress(androidx.lifecycle.MutableLiveData<Integer> Progress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNowPlayingInfoVisible(androidx.lifecycle.MutableLiveData<Boolean> NowPlayingInfoVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHasPrevious(androidx.lifecycle.MutableLiveData<Boolean> HasPrevious, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeArtImageUrl(androidx.lifecycle.MutableLiveData<String> ArtImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeArtImageErrorUrl(androidx.lifecycle.MutableLiveData<String> ArtImageErrorUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressText(androidx.lifecycle.MutableLiveData<String> ProgressText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<String> Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerState(androidx.lifecycle.MutableLiveData<AudioEvent.PlaybackState> PlayerState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveService(androidx.lifecycle.MutableLiveData<Boolean> LiveService, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeArtImageErrorRes(androidx.lifecycle.MutableLiveData<Integer> ArtImageErrorRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCanPause(androidx.lifecycle.MutableLiveData<Boolean> CanPause, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 16 is typed as a binding rather than a LiveData, but it is handled the same way and sets
     * 0x10000.
     */
    private boolean onChangeStringsVM(ToolbarCommonActionsBinding StringsVM, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubTitle(androidx.lifecycle.MutableLiveData<String> SubTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x40000 is the highest field bit; the variable bits begin just above it at 0x80000.
     */
    private boolean onChangeHasNext(androidx.lifecycle.MutableLiveData<Boolean> HasNext, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and zeroes mDirtyFlags in one synchronized step. A change that arrives while views are
     * being written sets fresh bits and triggers another pass rather than being lost. The local
     * copy also collects branch bits above 0x800000 that record which way a condition went; they
     * are never copied back to mDirtyFlags.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Variables are copied to locals once, so every block in this pass sees the same objects
        // even if a setter runs meanwhile.
        PrimaryColor primaryColor = this.primaryColor;
        Languages.Language.Strings strings = this.strings;
        ToolbarViewVM toolbarVM = this.toolbarViewModel;
        PhoneAndTabletPlayBarVM viewModel = this.playBarViewModel;
        String color;
        // 0x880000 is the primaryColor bit or a full invalidation. The same mask guards the
        // setColor call near the end, so the null default only reaches the button when
        // primaryColor itself is null.
        if ((dirtyFlags & 0x880000L) != 0L && primaryColor != null) {
            color = primaryColor.getColor();
        } else {
            color = null;
        }
        String accessibility_skip_forward;
        String schedule_programme_nowplaying;
        String accessibility_skip_backward;
        String access_home_pause_button;
        String accessibility_seek_backward;
        String access_home_play_button;
        String access_home_stop_button;
        String accessibility_seek_forward;
        // 0x900000 is the strings bit or a full invalidation. When strings is null, all eight
        // values stay null and are written as null content descriptions.
        if ((dirtyFlags & 0x900000L) != 0L && strings != null) {
            access_home_stop_button = strings.getAccess_home_stop_button();
            accessibility_seek_forward = strings.getAccessibility_seek_forward();
            access_home_play_button = strings.getAccess_home_play_button();
            access_home_pause_button = strings.getAccess_home_pause_button();
            accessibility_skip_forward = strings.getAccessibility_skip_forward();
            schedule_programme_nowplaying = strings.getSchedule_programme_nowplaying();
            accessibility_skip_backward = strings.getAccessibility_skip_backward();
            accessibility_seek_backward = strings.getAccessibility_seek_backward();
        } else {
            accessibility_seek_backward = null;
            access_home_play_button = null;
            access_home_pause_button = null;
            access_home_stop_button = null;
            accessibility_seek_forward = null;
            accessibility_skip_forward = null;
            schedule_programme_nowplaying = null;
            accessibility_skip_backward = null;
        }
        boolean progressComplete;
        // Every derived value is declared up front and assigned on every path below, so each is
        // definitely assigned where the view setters read it.
        Integer progressValue;
        boolean canPause;
        boolean isLiveService;
        float hasNextAlpha;
        String titleValue;
        int expandedCardScrimVisibility;
        int durationTextVisibility;
        float hasPreviousAlpha;
        PlayBarCallback playBarCarouselCallback;
        Integer artImageErrorResValue;
        app.player.PlayerViewModel playableItemVM;
        LiveData playerState;
        String subTitleValue;
        int seekToLiveFrameVisibility;
        String artImageErrorUrlValue;
        LiveData progress;
        int nowPlayingInfoVisibility;
        boolean hasPreviousValue;
        String player_dvr_control_live;
        String durationTextValue;
        String artImageUrlValue;
        String player_dvr_control_start;
        String nowPlayingLabel;
        Float blockLabelFontSize;
        boolean hasNextValue;
        String accessibility_collapse_player;
        int playbackControlsVisibility;
        String progressTextValue;
        AudioEvent.PlaybackState playerStateValue;
        List playBarItemsValue;
        int skipButtonsVisibility;
        int seekButtonsVisibility;
        boolean canSeek;
        // 0xc6ffff covers every field bit except id 16, plus the viewModel and full-invalidation
        // bits. When none is set, the final else gives each derived value a default. The
        // view-writing blocks that read those values skip, because their masks fall inside
        // 0xc6ffff.
        if ((dirtyFlags & 0xc6ffffL) != 0L) {
            // Carousel items and callback are re-read when the items LiveData (id 0) changes or
            // the view model changes.
            if ((dirtyFlags & 0xc00001L) != 0L) {
                LiveData playBarItems;
                if (viewModel != null) {
                    playBarItems = viewModel.getPlayBarItems();
                    playBarCarouselCallback = viewModel.getPlayBarCarouselCallback();
                } else {
                    playBarItems = null;
                    playBarCarouselCallback = null;
                }
                // Moves the id 0 observer onto this LiveData, or drops it when the LiveData is
                // null, so item-list changes from the current view model reach
                // onChangePlayBarItems.
                updateLiveDataRegistration(0, playBarItems);
                if (playBarItems != null) {
                    playBarItemsValue = (List) playBarItems.getValue();
                } else {
                    playBarItemsValue = null;
                }
            } else {
                playBarItemsValue = null;
                playBarCarouselCallback = null;
            }
            // 0xc2ff2e groups the values reached through getTaPlayBarVM(): art, title, subtitle
            // and the playable item's data, which are ids 1 to 3, 5, 8 to 15 and 17.
            if ((dirtyFlags & 0xc2ff2eL) != 0L) {
                TAPlayBarVM taPlayBarVM;
                if (viewModel != null) {
                    taPlayBarVM = viewModel.getTaPlayBarVM();
                } else {
                    taPlayBarVM = null;
                }
                // The label and font size come from plain getters, not LiveData. They refresh only
                // on a view model change or a full invalidation (0xc00000).
                if ((dirtyFlags & 0xc00000L) != 0L) {
                    Languages.Language.Strings playBarStrings;
                    Styles.Style style;
                    if (taPlayBarVM != null) {
                        playBarStrings = taPlayBarVM.getStrings();
                        style = taPlayBarVM.getStyle();
                    } else {
                        playBarStrings = null;
                        style = null;
                    }
                    if (playBarStrings != null) {
                        nowPlayingLabel = playBarStrings.getSchedule_programme_nowplaying();
                    } else {
                        nowPlayingLabel = null;
                    }
                    if (style != null) {
                        blockLabelFontSize = style.getBlockLabelFontSize();
                    } else {
                        blockLabelFontSize = null;
                    }
                } else {
                    nowPlayingLabel = null;
                    blockLabelFontSize = null;
                }
                // This is the app.player2 PlayerViewModel. getPlayableItemVM() on it returns the
                // separate app.player PlayerViewModel type used for playableItemVM.
                PlayerViewModel playBarVM;
                if (taPlayBarVM != null) {
                    playBarVM = taPlayBarVM.getPlayBarVM();
                } else {
                    playBarVM = null;
                }
                // Art URL, error URL (ids 8 and 9) and error resource (id 14) are read together
                // because setImageUrl takes all three in one call. A change to any one of them
                // re-reads and re-sends all three.
                if ((dirtyFlags & 0xc04300L) != 0L) {
                    LiveData artImageUrl;
                    LiveData artImageErrorUrl;
                    LiveData artImageErrorRes;
                    if (playBarVM != null) {
                        artImageUrl = playBarVM.getArtImageUrl();
                        artImageErrorUrl = playBarVM.getArtImageErrorUrl();
                        artImageErrorRes = playBarVM.getArtImageErrorRes();
                    } else {
                        artImageErrorUrl = null;
                        artImageErrorRes = null;
                        artImageUrl = null;
                    }
                    updateLiveDataRegistration(8, artImageUrl);
                    updateLiveDataRegistration(9, artImageErrorUrl);
                    updateLiveDataRegistration(14, artImageErrorRes);
                    if (artImageUrl != null) {
                        artImageUrlValue = (String) artImageUrl.getValue();
                    } else {
                        artImageUrlValue = null;
                    }
                    if (artImageErrorUrl != null) {
                        artImageErrorUrlValue = (String) artImageErrorUrl.getValue();
                    } else {
                        artImageErrorUrlValue = null;
                    }
                    if (artImageErrorRes != null) {
                        artImageErrorResValue = (Integer) artImageErrorRes.getValue();
                    } else {
                        artImageErrorResValue = null;
                    }
                } else {
                    artImageErrorUrlValue = null;
                    artImageErrorResValue = null;
                    artImageUrlValue = null;
                }
                if ((dirtyFlags & 0xc00800L) != 0L) {
                    LiveData title;
                    if (playBarVM != null) {
                        title = playBarVM.getTitle();
                    } else {
                        title = null;
                    }
                    updateLiveDataRegistration(11, title);
                    if (title != null) {
                        titleValue = (String) title.getValue();
                    } else {
                        titleValue = null;
                    }
                } else {
                    titleValue = null;
                }
                // 0xc0b42e covers everything read from the playable item: buffer (1), duration
                // text (2), can-seek (3), progress (5), progress text (10), player state (12),
                // live service (13) and can-pause (15).
                if ((dirtyFlags & 0xc0b42eL) != 0L) {
                    if (playBarVM != null) {
                        playableItemVM = playBarVM.getPlayableItemVM();
                    } else {
                        playableItemVM = null;
                    }
                    if ((dirtyFlags & 0xc00004L) != 0L) {
                        LiveData durationTextData;
                        if (playableItemVM != null) {
                            durationTextData = playableItemVM.getDurationText();
                        } else {
                            durationTextData = null;
                        }
                        updateLiveDataRegistration(2, durationTextData);
                        if (durationTextData != null) {
                            durationTextValue = (String) durationTextData.getValue();
                        } else {
                            durationTextValue = null;
                        }
                    } else {
                        durationTextValue = null;
                    }
                    // Can-seek and player state are read together because the play/pause state
                    // setter takes both. Its mask 0xc09008 also includes can-pause for the same
                    // reason.
                    if ((dirtyFlags & 0xc09008L) != 0L) {
                        LiveData canSeekData;
                        if (playableItemVM != null) {
                            canSeekData = playableItemVM.getCanSeek();
                            playerState = playableItemVM.getPlayerState();
                        } else {
                            playerState = null;
                            canSeekData = null;
                        }
                        updateLiveDataRegistration(3, canSeekData);
                        updateLiveDataRegistration(12, playerState);
                        Boolean canSeekBoxed = canSeekData != null ? (Boolean) canSeekData.getValue() : null;
                        if (playerState != null) {
                            playerStateValue = (AudioEvent.PlaybackState) playerState.getValue();
                        } else {
                            playerStateValue = null;
                        }
                        canSeek = safeUnbox(canSeekBoxed);
                        if ((dirtyFlags & 0xc00008L) != 0L) {
                            // Records in the local flags which branch canSeek took. A missing
                            // can-seek value unboxes to false through safeUnbox.
                            dirtyFlags |= canSeek ? 34359738368L : 17179869184L;
                        }
                        // The seek buttons become INVISIBLE (4), keeping their layout space, only
                        // when this mask is active and canSeek is false; otherwise they are
                        // VISIBLE (0). For example, a null can-seek value gives false and
                        // therefore 4.
                        if ((dirtyFlags & 0xc00008L) != 0L && !canSeek) {
                            seekButtonsVisibility = 4;
                        } else {
                            seekButtonsVisibility = 0;
                        }
                    } else {
                        playerState = null;
                        canSeek = false;
                        playerStateValue = null;
                        seekButtonsVisibility = 0;
                    }
                    // 0xc01020 is progress (5) or player state (12). The same mask later guards
                    // the live-label flashing.
                    long progressCheckFlags = dirtyFlags & 0xc01020L;
                    if (progressCheckFlags != 0L) {
                        if (playableItemVM != null) {
                            progress = playableItemVM.getProgress();
                        } else {
                            progress = null;
                        }
                        updateLiveDataRegistration(5, progress);
                        if (progress != null) {
                            progressValue = (Integer) progress.getValue();
                        } else {
                            progressValue = null;
                        }
                        // progress of 99 or more counts as complete
                        if (safeUnbox(progressValue) >= 99) {
                            progressComplete = true;
                        } else {
                            progressComplete = false;
                        }
                        // Bit 0x20000000000 marks progressComplete and gates the player-state read
                        // further down, so the state is only fetched once progress reaches 99. For
                        // example, progress 99 sets it, while progress 42 sets 0x10000000000 and
                        // leaves the state unread.
                        if (progressCheckFlags != 0L) {
                            if (progressComplete) {
                                dirtyFlags |= 0x20000000000L;
                            } else {
                                dirtyFlags |= 0x10000000000L;
                            }
                        }
                    } else {
                        progress = null;
                        progressComplete = false;
                        progressValue = null;
                    }
                    if ((dirtyFlags & 0xc00400L) != 0L) {
                        LiveData progressTextData;
                        if (playableItemVM != null) {
                            progressTextData = playableItemVM.getProgressText();
                        } else {
                            progressTextData = null;
                        }
                        updateLiveDataRegistration(10, progressTextData);
                        if (progressTextData != null) {
                            progressTextValue = (String) progressTextData.getValue();
                        } else {
                            progressTextValue = null;
                        }
                    } else {
                        progressTextValue = null;
                    }
                    // Can-pause (id 15) feeds four outputs, each with its own branch bit: seek bar
                    // progress, the live buttons, buffered progress and the playback-controls row.
                    if ((dirtyFlags & 0xc0b02aL) != 0L) {
                        LiveData canPauseData;
                        if (playableItemVM != null) {
                            canPauseData = playableItemVM.getCanPause();
                        } else {
                            canPauseData = null;
                        }
                        updateLiveDataRegistration(15, canPauseData);
                        canPause = safeUnbox(canPauseData != null ? (Boolean) canPauseData.getValue() : null);
                        // With canPause true, bit 0x200000000 lets the later progress read run.
                        // When canPause is false, the seek bar is set to 0 without reading
                        // progress.
                        if ((dirtyFlags & 0xc08020L) != 0L) {
                            if (canPause) {
                                dirtyFlags |= 0x200000000L;
                            } else {
                                dirtyFlags |= 0x100000000L;
                            }
                        }
                        if ((dirtyFlags & 0xc0a000L) != 0L) {
                            dirtyFlags |= canPause ? 8796093022208L : 4398046511104L;
                        }
                        // In the same way, 0x8000000000000 gates the buffer-progress read, so
                        // buffer progress (id 1) is only read when canPause is true.
                        if ((dirtyFlags & 0xc08002L) != 0L) {
                            if (canPause) {
                                dirtyFlags |= 0x8000000000000L;
                            } else {
                                dirtyFlags |= 0x4000000000000L;
                            }
                        }
                        if ((dirtyFlags & 0xc08000L) != 0L) {
                            dirtyFlags |= canPause ? 9007199254740992L : 4503599627370496L;
                        }
                        if ((dirtyFlags & 0xc08000L) != 0L) {
                            // The controls row is VISIBLE (0) when the item can pause and
                            // INVISIBLE (4) otherwise, which keeps its space in the layout.
                            playbackControlsVisibility = canPause ? 0 : 4;
                        } else {
                            playbackControlsVisibility = 0;
                        }
                    } else {
                        canPause = false;
                        playbackControlsVisibility = 0;
                    }
                } else {
                    progressTextValue = null;
                    canPause = false;
                    playbackControlsVisibility = 0;
                    playerStateValue = null;
                    durationTextValue = null;
                    playableItemVM = null;
                    progress = null;
                    playerState = null;
                    canSeek = false;
                    progressComplete = false;
                    seekButtonsVisibility = 0;
                    progressValue = null;
                }
                // Subtitle (id 17) is read only when its own bit or the view model bit is set.
                if ((dirtyFlags & 0xc20000L) != 0L) {
                    LiveData subTitle;
                    if (playBarVM != null) {
                        subTitle = playBarVM.getSubTitle();
                    } else {
                        subTitle = null;
                    }
                    updateLiveDataRegistration(17, subTitle);
                    if (subTitle != null) {
                        subTitleValue = (String) subTitle.getValue();
                    } else {
                        subTitleValue = null;
                    }
                } else {
                    subTitleValue = null;
                }
            } else {
                subTitleValue = null;
                progressTextValue = null;
                canPause = false;
                playbackControlsVisibility = 0;
                playerStateValue = null;
                nowPlayingLabel = null;
                blockLabelFontSize = null;
                artImageErrorUrlValue = null;
                titleValue = null;
                artImageErrorResValue = null;
                durationTextValue = null;
                artImageUrlValue = null;
                playableItemVM = null;
                progress = null;
                playerState = null;
                canSeek = false;
                progressComplete = false;
                seekButtonsVisibility = 0;
                progressValue = null;
            }
            // The scrim follows whether an expanded item exists. A null PlayBarItemVM, or a null
            // LiveData, makes it INVISIBLE (4); any item makes it VISIBLE (0).
            long expandedFlags = dirtyFlags & 0xc00010L;
            if (expandedFlags != 0L) {
                LiveData expandedPlayBarItemVM;
                if (viewModel != null) {
                    expandedPlayBarItemVM = viewModel.getExpandedPlayBarItemVM();
                } else {
                    expandedPlayBarItemVM = null;
                }
                updateLiveDataRegistration(4, expandedPlayBarItemVM);
                boolean hasExpandedItem;
                if ((expandedPlayBarItemVM != null ? (PlayBarItemVM) expandedPlayBarItemVM.getValue() : null) != null) {
                    hasExpandedItem = true;
                } else {
                    hasExpandedItem = false;
                }
                if (expandedFlags != 0L) {
                    dirtyFlags |= hasExpandedItem ? 33554432L : 16777216L;
                }
                if (!hasExpandedItem) {
                    expandedCardScrimVisibility = 4;
                } else {
                    expandedCardScrimVisibility = 0;
                }
            } else {
                expandedCardScrimVisibility = 0;
            }
            // Now-playing info visibility: false, or a missing value that safeUnbox turns into
            // false, gives INVISIBLE (4); true gives VISIBLE (0).
            long nowPlayingFlags = dirtyFlags & 0xc00040L;
            if (nowPlayingFlags != 0L) {
                LiveData nowPlayingInfoVisible;
                if (viewModel != null) {
                    nowPlayingInfoVisible = viewModel.getNowPlayingInfoVisible();
                } else {
                    nowPlayingInfoVisible = null;
                }
                updateLiveDataRegistration(6, nowPlayingInfoVisible);
                boolean nowPlayingVisible = safeUnbox(nowPlayingInfoVisible != null
                        ? (Boolean) nowPlayingInfoVisible.getValue() : null);
                if (nowPlayingFlags != 0L) {
                    dirtyFlags |= nowPlayingVisible ? 140737488355328L : 70368744177664L;
                }
                if (!nowPlayingVisible) {
                    nowPlayingInfoVisibility = 4;
                } else {
                    nowPlayingInfoVisibility = 0;
                }
            } else {
                nowPlayingInfoVisibility = 0;
            }
            // The skip-backward button is enabled with alpha 1.0 when a previous item exists, and
            // otherwise disabled and dimmed to 0.5. The 0.0 default in the else branch never
            // reaches the view, because the alpha setter uses the same 0xc00080 mask.
            long hasPreviousFlags = dirtyFlags & 0xc00080L;
            if (hasPreviousFlags != 0L) {
                LiveData hasPrevious;
                if (viewModel != null) {
                    hasPrevious = viewModel.getHasPrevious();
                } else {
                    hasPrevious = null;
                }
                updateLiveDataRegistration(7, hasPrevious);
                hasPreviousValue = safeUnbox(hasPrevious != null ? (Boolean) hasPrevious.getValue() : null);
                if (hasPreviousFlags != 0L) {
                    dirtyFlags |= hasPreviousValue ? 134217728L : 67108864L;
                }
                if (hasPreviousValue) {
                    hasPreviousAlpha = 1.0F;
                } else {
                    hasPreviousAlpha = 0.5F;
                }
            } else {
                hasPreviousValue = false;
                hasPreviousAlpha = 0.0F;
            }
            // Live service (id 13) is read whenever it or can-pause changes (0xc0a000), because
            // the start-of-window and live buttons depend on both.
            if ((dirtyFlags & 0xc0a000L) != 0L) {
                LiveData liveService;
                if (viewModel != null) {
                    liveService = viewModel.isLiveService();
                } else {
                    liveService = null;
                }
                updateLiveDataRegistration(13, liveService);
                isLiveService = safeUnbox(liveService != null ? (Boolean) liveService.getValue() : null);
                if ((dirtyFlags & 0xc02000L) != 0L) {
                    long updatedFlags;
                    long extraFlag;
                    if (isLiveService) {
                        updatedFlags = dirtyFlags | 0x2000000000L;
                        extraFlag = 35184372088832L;
                    } else {
                        updatedFlags = dirtyFlags | 0x1000000000L;
                        extraFlag = 17592186044416L;
                    }
                    // Records two branch bits for the live or non-live choice on the local flags
                    // only.
                    dirtyFlags = updatedFlags | extraFlag;
                }
                if ((dirtyFlags & 0xc0a000L) != 0L) {
                    dirtyFlags |= isLiveService ? 562949953421312L : 281474976710656L;
                }
                long liveServiceFlags = dirtyFlags & 0xc02000L;
                // For a live service, the seek-to-live frame is VISIBLE, the duration text
                // INVISIBLE and both skip buttons GONE (8). For a non-live service it is the
                // reverse. For example, isLiveService false gives 4, 0 and 0.
                if (liveServiceFlags != 0L) {
                    if (isLiveService) {
                        seekToLiveFrameVisibility = 0;
                    } else {
                        seekToLiveFrameVisibility = 4;
                    }
                    if (isLiveService) {
                        durationTextVisibility = 4;
                    } else {
                        durationTextVisibility = 0;
                    }
                    boolean notLiveService = !isLiveService;
                    if (liveServiceFlags != 0L) {
                        dirtyFlags |= notLiveService ? 536870912L : 268435456L;
                    }
                    if (notLiveService) {
                        skipButtonsVisibility = 0;
                    } else {
                        skipButtonsVisibility = 8;
                    }
                } else {
                    skipButtonsVisibility = 0;
                    seekToLiveFrameVisibility = 0;
                    durationTextVisibility = 0;
                }
            } else {
                isLiveService = false;
                skipButtonsVisibility = 0;
                seekToLiveFrameVisibility = 0;
                durationTextVisibility = 0;
            }
            // These labels come from viewModel.getStrings(), not from the strings variable. A
            // strings-only change does not refresh them; they follow the view model bit.
            if ((dirtyFlags & 0xc00000L) != 0L) {
                Languages.Language.Strings viewModelStrings;
                if (viewModel != null) {
                    viewModelStrings = viewModel.getStrings();
                } else {
                    viewModelStrings = null;
                }
                if (viewModelStrings != null) {
                    accessibility_collapse_player = viewModelStrings.getAccessibility_collapse_player();
                    player_dvr_control_live = viewModelStrings.getPlayer_dvr_control_live();
                    player_dvr_control_start = viewModelStrings.getPlayer_dvr_control_start();
                } else {
                    player_dvr_control_start = null;
                    accessibility_collapse_player = null;
                    player_dvr_control_live = null;
                }
            } else {
                player_dvr_control_start = null;
                accessibility_collapse_player = null;
                player_dvr_control_live = null;
            }
            // Skip-forward mirrors skip-backward: alpha 1.0 and enabled when a next item exists,
            // otherwise 0.5 and disabled.
            long hasNextFlags = dirtyFlags & 0xc40000L;
            if (hasNextFlags != 0L) {
                LiveData hasNext;
                if (viewModel != null) {
                    hasNext = viewModel.getHasNext();
                } else {
                    hasNext = null;
                }
                updateLiveDataRegistration(18, hasNext);
                hasNextValue = safeUnbox(hasNext != null ? (Boolean) hasNext.getValue() : null);
                if (hasNextFlags != 0L) {
                    dirtyFlags |= hasNextValue ? 549755813888L : 274877906944L;
                }
                hasNextAlpha = hasNextValue ? 1.0F : 0.5F;
            } else {
                hasNextAlpha = 0.0F;
                hasNextValue = false;
            }
        } else {
            playBarItemsValue = null;
            isLiveService = false;
            expandedCardScrimVisibility = 0;
            player_dvr_control_live = null;
            progressTextValue = null;
            player_dvr_control_start = null;
            playBarCarouselCallback = null;
            nowPlayingLabel = null;
            playableItemVM = null;
            accessibility_collapse_player = null;
            playbackControlsVisibility = 0;
            blockLabelFontSize = null;
            subTitleValue = null;
            nowPlayingInfoVisibility = 0;
            hasNextValue = false;
            playerStateValue = null;
            hasPreviousValue = false;
            progress = null;
            playerState = null;
            progressComplete = false;
            hasPreviousAlpha = 0.0F;
            progressValue = null;
            skipButtonsVisibility = 0;
            seekToLiveFrameVisibility = 0;
            durationTextVisibility = 0;
            canPause = false;
            durationTextValue = null;
            artImageUrlValue = null;
            artImageErrorUrlValue = null;
            artImageErrorResValue = null;
            hasNextAlpha = 0.0F;
            titleValue = null;
            canSeek = false;
            seekButtonsVisibility = 0;
        }
        int bufferProgressValue;
        // Buffer progress is fetched only when the can-pause branch bit was set. When canPause is
        // false, the value stays 0 and its LiveData is not touched in this pass.
        if ((dirtyFlags & 0x8000000000000L) != 0L) {
            LiveData bufferProgress;
            if (playableItemVM != null) {
                bufferProgress = playableItemVM.getBufferProgress();
            } else {
                bufferProgress = null;
            }
            updateLiveDataRegistration(1, bufferProgress);
            bufferProgressValue = safeUnbox(bufferProgress != null ? (Integer) bufferProgress.getValue() : null);
        } else {
            bufferProgressValue = 0;
        }
        int progressAmount;
        // Progress for the seek bar, read only when canPause is true. The ternaries fall back to
        // the progress LiveData and value already read above when playableItemVM is null.
        if ((dirtyFlags & 0x200000000L) != 0L) {
            LiveData progressData = playableItemVM != null ? playableItemVM.getProgress() : progress;
            updateLiveDataRegistration(5, progressData);
            progressAmount = safeUnbox(progressData != null ? (Integer) progressData.getValue() : progressValue);
        } else {
            progressAmount = 0;
        }
        boolean isPlaying;
        // Player state is re-read only when progress is complete. isPlaying is true only for the
        // PLAYING state.
        if ((dirtyFlags & 0x20000000000L) != 0L) {
            LiveData playerStateData = playableItemVM != null ? playableItemVM.getPlayerState() : playerState;
            updateLiveDataRegistration(12, playerStateData);
            playerStateValue = playerStateData != null ? (AudioEvent.PlaybackState) playerStateData.getValue() : playerStateValue;
            if (playerStateValue == AudioEvent.PlaybackState.PLAYING) {
                isPlaying = true;
            } else {
                isPlaying = false;
            }
        } else {
            isPlaying = false;
        }
        long liveFlags = dirtyFlags & 0xc0a000L;
        boolean liveCanPause;
        int liveButtonsVisibility;
        // liveCanPause is canPause and isLiveService together. The start-of-window and
        // seek-to-live buttons are VISIBLE only in that case and GONE (8) otherwise. For example,
        // a live service with canPause false gives disabled, GONE buttons.
        if (liveFlags != 0L) {
            liveCanPause = canPause ? isLiveService : false;
            boolean showLiveButtons;
            if (isLiveService) {
                showLiveButtons = canPause;
            } else {
                showLiveButtons = false;
            }
            if (liveFlags != 0L) {
                dirtyFlags |= showLiveButtons ? 2147483648L : 1073741824L;
            }
            liveButtonsVisibility = showLiveButtons ? 0 : 8;
        } else {
            liveCanPause = false;
            liveButtonsVisibility = 0;
        }
        // The seek bar shows the progress value only while the item can pause; otherwise it is
        // forced to 0. For example, canPause true and progress 42 gives 42, while canPause false
        // gives 0.
        long progressFlags = dirtyFlags & 0xc08020L;
        int seekBarProgress;
        if (progressFlags != 0L) {
            seekBarProgress = !canPause ? 0 : progressAmount;
        } else {
            seekBarProgress = 0;
        }
        // The live label flashes only when progress is at least 99 and the player is PLAYING. For
        // example, progress 99 and PLAYING gives true, while progress 98 gives false without the
        // state being checked.
        long flashFlags = dirtyFlags & 0xc01020L;
        boolean flashLiveLabel;
        if (flashFlags != 0L) {
            flashLiveLabel = !progressComplete ? false : isPlaying;
        } else {
            flashLiveLabel = false;
        }
        // Buffered (secondary) progress follows the same rule as the primary: the buffer value
        // while canPause is true, otherwise 0.
        long bufferFlags = dirtyFlags & 0xc08002L;
        int seekBarSecondaryProgress;
        if (bufferFlags != 0L) {
            seekBarSecondaryProgress = canPause ? bufferProgressValue : 0;
        } else {
            seekBarSecondaryProgress = 0;
        }
        // Runs only on a full invalidation. It attaches all eleven click listeners and applies
        // fixed colours and rounded corners that depend on no variable, so they are set once per
        // invalidateAll rather than on every pass.
        if ((dirtyFlags & 0x800000L) != 0L) {
            this.expandedCardScrim.setOnClickListener(mCallback1);
            ViewExtensionsKt.setBackgroundColor(this.seekToLiveFrame, "#FFFFFF");
            this.seekToLiveFrame.setOnClickListener(mCallback4);
            this.skipBackwardButton.setOnClickListener(mCallback5);
            this.startOfWindowButton.setOnClickListener(mCallback6);
            this.collapseButton.setOnClickListener(mCallback2);
            this.seekBackwardButton.setOnClickListener(mCallback7);
            this.playPauseButton.setOnClickListener(mCallback8);
            this.seekForwardButton.setOnClickListener(mCallback9);
            this.seekToLiveButton.setOnClickListener(mCallback10);
            this.skipForwardButton.setOnClickListener(mCallback11);
            this.resetCarouselButton.setOnClickListener(mCallback3);
            // The corner colour is the platform darker_gray, read through the root view's
            // resources.
            app.ui.style.ViewExtensionsKt.setRoundedCorners(this.resetCarouselButton, Boolean.TRUE, null, null,
                    getRoot().getContext().getResources().getColor(android.R.color.darker_gray));
            // The actions include and the playback-type label get fixed white colours here rather
            // than the primaryColor value.
            this.playBarActions.setActionColor("#FFFFFF");
            ViewExtensionsKt.setBackgroundColor(this.txtVwPlaybackType, "#FFFFFF");
        }
        if ((dirtyFlags & 0xc00010L) != 0L) {
            this.expandedCardScrim.setVisibility(expandedCardScrimVisibility);
        }
        // View-model-level values: the expandable card gets the whole view model, and the seek bar
        // gets the playable item as its change listener. The DVR live label goes both to liveLabel
        // and to the back-to-live include.
        if ((dirtyFlags & 0xc00000L) != 0L) {
            this.playBarExpandableCard.setViewModel(viewModel);
            TextViewBindingAdapter.setText(this.liveLabel, player_dvr_control_live);
            SeekBarBindingKt.setOnSeekBarChangeListener(this.seekBar, playableItemVM);
            this.backToStartBinding.setStartText(player_dvr_control_start);
            this.backToLiveBinding.setLiveText(player_dvr_control_live);
            TextViewBindingAdapter.setText(this.txtVwPlaybackType, nowPlayingLabel);
            TextViewBindingKt.setTextSizeSP(this.txtVwPlaybackType, blockLabelFontSize);
            // The SDK checks guard setters from API 4 (content descriptions) and API 11 (alpha).
            if (getBuildSdkInt() >= 4) {
                this.collapseButton.setContentDescription(accessibility_collapse_player);
            }
        }
        // The carousel receives the items list, the callback and the view model in one call, so
        // all three refresh together.
        if ((dirtyFlags & 0xc00001L) != 0L) {
            PlayBarCarouselBinder.setPlayBarItems(this.playBarCarousel, playBarItemsValue, playBarCarouselCallback, viewModel);
        }
        if ((dirtyFlags & 0xc08000L) != 0L) {
            this.playbackControls.setVisibility(playbackControlsVisibility);
        }
        if ((0xc00400L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.progressText, progressTextValue);
        }
        if ((0xc00004L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.durationText, durationTextValue);
        }
        // Four views change with the live-service flag; the two skip buttons share one visibility
        // value.
        if ((dirtyFlags & 0xc02000L) != 0L) {
            this.durationText.setVisibility(durationTextVisibility);
            this.seekToLiveFrame.setVisibility(seekToLiveFrameVisibility);
            this.skipBackwardButton.setVisibility(skipButtonsVisibility);
            this.skipForwardButton.setVisibility(skipButtonsVisibility);
        }
        if (flashFlags != 0L) {
            FlashingBindingsKt.setShouldflash(this.liveLabel, flashLiveLabel);
        }
        if (progressFlags != 0L) {
            SeekBarBindingAdapter.setProgress(this.seekBar, seekBarProgress);
        }
        if (bufferFlags != 0L) {
            this.seekBar.setSecondaryProgress(seekBarSecondaryProgress);
        }
        // Alpha and enabled state are written together, so a dimmed skip button also ignores taps.
        if ((0xc00080L & dirtyFlags) != 0L) {
            if (getBuildSdkInt() >= 11) {
                this.skipBackwardButton.setAlpha(hasPreviousAlpha);
            }
            this.skipBackwardButton.setEnabled(hasPreviousValue);
        }
        if ((0x900000L & dirtyFlags) != 0L) {
            if (getBuildSdkInt() >= 4) {
                this.skipBackwardButton.setContentDescription(accessibility_skip_backward);
                this.seekBackwardButton.setContentDescription(accessibility_seek_backward);
                this.seekForwardButton.setContentDescription(accessibility_seek_forward);
                this.skipForwardButton.setContentDescription(accessibility_skip_forward);
                this.resetCarouselButton.setContentDescription(schedule_programme_nowplaying);
            }
            // The play/pause button receives the play, pause and stop labels together in one call.
            ButtonBindingAdapter.setContentDescription(this.playPauseButton, access_home_play_button, access_home_pause_button, access_home_stop_button);
        }
        // Both DVR buttons are enabled and shown only when liveCanPause holds.
        if ((dirtyFlags & 0xc0a000L) != 0L) {
            this.startOfWindowButton.setEnabled(liveCanPause);
            this.startOfWindowButton.setVisibility(liveButtonsVisibility);
            this.seekToLiveButton.setEnabled(liveCanPause);
            this.seekToLiveButton.setVisibility(liveButtonsVisibility);
        }
        // The seek buttons are hidden and disabled together whenever can-seek is false.
        if ((dirtyFlags & 0xc00008L) != 0L) {
            this.seekBackwardButton.setVisibility(seekButtonsVisibility);
            this.seekBackwardButton.setEnabled(canSeek);
            this.seekForwardButton.setVisibility(seekButtonsVisibility);
            this.seekForwardButton.setEnabled(canSeek);
        }
        if ((0x880000L & dirtyFlags) != 0L) {
            // The colour is applied under 0x880000, independent of the view model.
            ButtonBindingAdapter.setColor(this.playPauseButton, color);
        }
        // Play/pause state uses the player state, canPause and canSeek from this pass. Mask
        // 0xc09008 re-sends it when any of the three changes.
        if ((0xc09008L & dirtyFlags) != 0L) {
            ButtonBindingAdapter.setPlaybackState(this.playPauseButton, playerStateValue, canPause, canSeek);
        }
        if ((0xc40000L & dirtyFlags) != 0L) {
            if (getBuildSdkInt() >= 11) {
                this.skipForwardButton.setAlpha(hasNextAlpha);
            }
            this.skipForwardButton.setEnabled(hasNextValue);
        }
        if ((dirtyFlags & 0xc00040L) != 0L) {
            this.nowPlayingInfo.setVisibility(nowPlayingInfoVisibility);
        }
        // Art URL, error URL and error resource go in together; the seven remaining parameters are
        // passed as null.
        if ((0xc04300L & dirtyFlags) != 0L) {
            ImageBindingAdapter.setImageUrl(this.artImage, artImageUrlValue, artImageErrorUrlValue, artImageErrorResValue, null, null, null, null, null, null, null);
        }
        if ((0xc00800L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, titleValue);
        }
        if ((0xc20000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.subTitleText, subTitleValue);
        }
        // The toolbar VM bit (0x200000) or a full invalidation; only the actions include uses this
        // value.
        if ((dirtyFlags & 0xa00000L) != 0L) {
            this.playBarActions.setViewModel(toolbarVM);
        }
        // batch execution
        executeBindingsOn(playBarActions);
        // The included bindings run after this binding's setters. Values pushed into them above
        // (view model, start and live texts, action colour, toolbar VM) are therefore applied in
        // the same pass.
        executeBindingsOn(playBarExpandableCard);
        executeBindingsOn(backToStartBinding);
        executeBindingsOn(backToLiveBinding);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Routes a click by the source id given to its ClickHandler. Every case re-reads
        // playBarViewModel at click time and does nothing if it, or any model along the chain, is
        // null. Ids 4 and 10 (the seek-to-live frame and the seek-to-live button) both call
        // seekToLive.
        switch(sourceId) {
        // Seek forward goes through the TA play bar model's player model rather than the page view
        // model; seek backward (id 7) does the same.
        case 9: {
            PhoneAndTabletPlayBarVM viewModel = this.playBarViewModel;
            if (viewModel != null) {
                TAPlayBarVM taPlayBarVM = viewModel.getTaPlayBarVM();
                if (taPlayBarVM != null) {
                    PlayerViewModel playBarVM = taPlayBarVM.getPlayBarVM();
                    if (playBarVM != null) {
                        playBarVM.seekForward();
                    }
                }
            }
            break;
        }
        case 10: {
            PhoneAndTabletPlayBarVM viewModel = this.playBarViewModel;
            if (viewModel != null) {
                viewModel.seekToLive();
            }
            break;
        }
        case 7: {
            PhoneAndTabletPlayBarVM viewModel = this.playBarViewModel;
            if (viewModel != null) {
                TAPlayBarVM taPlayBarVM = viewModel.getTaPlayBarVM();
                if (taPlayBarVM != null) {
                    PlayerViewModel playBarVM = taPlayBarVM.getPlayBarVM();
                    if (playBarVM != null) {
                        playBarVM.seekBackward();
                    }
                }
            }
            break;
        }
        case 6: {
            PhoneAndTabletPlayBarVM viewModel = this.playBarViewModel;
            if (viewModel != null) {
                viewModel.seekToStartOfWindow();
            }
            break;
        }
        // Play/pause toggles on the playable item, which is reached through three nested models.
        case 8: {
            PhoneAndTabletPlayBarVM viewModel = this.playBarViewModel;
            if (viewModel != null) {
                TAPlayBarVM taPlayBarVM = viewModel.getTaPlayBarVM();
                if (taPlayBarVM != null) {
                    PlayerViewModel playBarVM = taPlayBarVM.getPlayBarVM();
                    if (playBarVM != null) {
                        app.player.PlayerViewModel playableItemVM = playBarVM.getPlayableItemVM();
                        if (playableItemVM != null) {
                            playableItemVM.onPlaybackToggle();
                        }
                    }
                }
            }
            break;
        }
        // A tap on the scrim collapses only the expanded card; id 2, the collapse button,
        // collapses the whole play bar instead.
        case 1: {
            PhoneAndTabletPlayBarVM viewModel = this.playBarViewModel;
            if (viewModel != null) {
                viewModel.collapseExpandedCard();
            }
            break;
        }
        case 4: {
            PhoneAndTabletPlayBarVM viewModel = this.playBarViewModel;
            if (viewModel != null) {
                viewModel.seekToLive();
            }
            break;
        }
        case 5: {
            PhoneAndTabletPlayBarVM viewModel = this.playBarViewModel;
            if (viewModel != null) {
                viewModel.skipBackward();
            }
            break;
        }
        case 11: {
            PhoneAndTabletPlayBarVM viewModel = this.playBarViewModel;
            if (viewModel != null) {
                viewModel.skipForward();
            }
            break;
        }
        case 2: {
            PhoneAndTabletPlayBarVM viewModel = this.playBarViewModel;
            if (viewModel != null) {
                viewModel.collapsePlayBar();
            }
            break;
        }
        case 3: {
            PhoneAndTabletPlayBarVM viewModel = this.playBarViewModel;
            if (viewModel != null) {
                viewModel.resetCarouselPosition();
            }
            break;
        }
        // Ids without a case are ignored.
        default: {
            break;
        }
    }
}
}
