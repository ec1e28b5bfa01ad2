/*
 * Binds a layout of now-playing, show and default play areas to a NowPlaying3VM, pushing the view
 * model's values into the views and sending clicks and the like checkbox's state back to it. Each
 * observed LiveData has a local id from 0 to 26; when one emits, onFieldChange sets its bit in
 * mDirtyFlags and a rebind follows. executeBindings takes a snapshot of the bits, reads only the
 * groups whose masks they hit, registers each LiveData it reads, and then writes only the affected
 * views. Style, colors and strings come from plain getters, so they refresh only when a new view
 * model is set or everything is invalidated. mViewModel and the two dirty words are the shared
 * state, and the dirty words are guarded by synchronized(this).
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMCheckBox;
import com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel;
import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AIMPlayButton;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying3.NowPlaying3VM;
import app.resources.BR;
import app.resources.DimenIds;
import app.resources.DrawableIds;
import app.resources.ViewIds;
import app.player.PlayerViewModel;
import media.playback.AudioEvent;
import app.ui.CheckBoxKt;
import callback.ClickHandler;
import app.ui.IconBindings;
import app.ui.ButtonBindingAdapter;
import app.ui.ProgressBinder;
import app.ui.TextViewBindingKt;
import app.ui.style.CornerType;
import app.di.HeroIconColor;
import app.di.PrimaryColor;
import app.image.ImageBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Implements ClickCallback so the five ClickHandler listeners built in the constructor can report
 * back through _internalCallbackOnClick with their numeric source id.
 */
public class NowPlaying3Binding extends NowPlaying3BindingBase implements ClickHandler.ClickCallback {

    /**
     * There are no included sub-layouts, so mapBindings receives null for the include table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no binding expression but still need a field to their slot in
     * the bindings array; they take the last four of the 37 slots, 33 to 36.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.imgVwOverlay, 33);
        sViewsWithIds.put(ViewIds.lytNowPlayingTrackText, 34);
        sViewsWithIds.put(ViewIds.lytShowText, 35);
        sViewsWithIds.put(ViewIds.lytFooter, 36);
    }

    // Inverse binding: ckBoxLike checked state -> viewModel.isFavourite
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        // Fires when ckBoxLike's checked state changes and writes the new state into the view
        // model's favourite LiveData, doing nothing if the view model or that LiveData is null;
        // together with the setChecked call in executeBindings this makes the favourite flag
        // two-way.
        @Override
        public void onChange() {
            boolean callbackArg_0 = ckBoxLike.isChecked();
            NowPlaying3VM viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> viewModelIsFavourite = viewModel.isFavourite();
                if (viewModelIsFavourite != null) {
                    // setValue only works on the main thread, which is where the checkbox's change
                    // callbacks run; the write sets bit 0x200 through onChangeViewModelFavourite,
                    // and the pass that follows re-applies the same checked state.
                    viewModelIsFavourite.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Low word of pending-change bits: bits 0 to 26 follow LiveData ids 0 to 26, bit 27
     * (0x8000000) marks a new view model and bit 28 (0x10000000) a full invalidation; higher bits
     * only appear in executeBindings' local copy as branch markers. The starting value of -1 is
     * replaced by the constructor's invalidateAll before any pass runs.
     */
    private long mDirtyFlags = -1L;
    /**
     * Second word of bits; the field itself is only ever cleared, by invalidateAll and
     * executeBindings, while bits are added only to the local copy inside executeBindings.
     */
    private long mDirtyFlags1 = -1L;
    /**
     * One listener per ClickHandler source id: show play 2, more options 3, now-playing play 1,
     * like 4, default play 5. Ids 1, 2 and 5 all end in the same playback toggle.
     */
    private final View.OnClickListener mCallbackShowPlay;
    private final View.OnClickListener mCallbackMoreOptions;
    private final View.OnClickListener mCallbackNowPlayingPlay;
    private final View.OnClickListener mCallbackLike;
    private final View.OnClickListener mCallbackDefaultPlay;

    /**
     * mapBindings walks the inflated tree under root and fills a 37-slot array with the tagged
     * views and the four id-mapped views, then the private constructor hands that array to the
     * base class.
     */
    public NowPlaying3Binding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }

	/**
	 * The 27 passed to the base constructor is the number of observable local fields, matching ids
	 * 0 to 26 in onFieldChange and updateLiveDataRegistration. Each cast must match the view type
	 * at that slot in the layout, or a ClassCastException is thrown here.
	 */
	private NowPlaying3Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 27
            , (AIMCheckBox) bindings[25]
            , (AIMImageButton) bindings[24]
            , (AIMImageView) bindings[3]
            , (ImageView) bindings[16]
            , (ImageView) bindings[7]
            , (AIMImageView) bindings[32]
            , (AIMImageView) bindings[11]
            , (AIMImageView) bindings[20]
            , (ImageView) bindings[1]
            , (ImageView) bindings[33]
            , (AIMPlayButton) bindings[31]
            , (AIMImageView) bindings[30]
            , (AIMPlayButton) bindings[10]
            , (AIMImageView) bindings[9]
            , (AIMPlayButton) bindings[19]
            , (AIMImageView) bindings[18]
            , (LinearLayout) bindings[2]
            , (AIMAspectRatioFrameLayout) bindings[15]
            , (AIMAspectRatioFrameLayout) bindings[6]
            , (LinearLayout) bindings[36]
            , (AIMAspectRatioFrameLayout) bindings[0]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[34]
            , (LinearLayout) bindings[26]
            , (FrameLayout) bindings[29]
            , (FrameLayout) bindings[8]
            , (FrameLayout) bindings[17]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[35]
            , (AIMHorizontalProgressPanel) bindings[23]
            , (AimTextView) bindings[4]
            , (AimTextView) bindings[28]
            , (AimTextView) bindings[27]
            , (AimTextView) bindings[22]
            , (AimTextView) bindings[21]
            , (AimTextView) bindings[13]
            , (AimTextView) bindings[12]
            );
        // The tags were only needed to find the views while mapping, so each bound view's tag is
        // reset to null afterwards.
        this.ckBoxLike.setTag(null);
        this.imgBtOptions.setTag(null);
        this.imgVwAreaDot.setTag(null);
        this.imgVwArtShow.setTag(null);
        this.imgVwArtTrack.setTag(null);
        this.imgVwEqualizerDefault.setTag(null);
        this.imgVwEqualizerNowPlaying.setTag(null);
        this.imgVwEqualizerShow.setTag(null);
        this.imgVwHeroBackground.setTag(null);
        this.imgVwPlayDefault.setTag(null);
        this.imgVwPlayDefaultBG.setTag(null);
        this.imgVwPlayNowPlaying.setTag(null);
        this.imgVwPlayNowPlayingBG.setTag(null);
        this.imgVwPlayShow.setTag(null);
        this.imgVwPlayShowBG.setTag(null);
        this.lytArea.setTag(null);
        this.lytArtShow.setTag(null);
        this.lytArtTrack.setTag(null);
        this.lytHeader.setTag(null);
        this.lytNowPlayingTrack.setTag(null);
        this.lytOnAir.setTag(null);
        this.lytPlayButtonDefault.setTag(null);
        this.lytPlayButtonNowPlaying.setTag(null);
        this.lytPlayButtonShow.setTag(null);
        this.lytShow.setTag(null);
        this.progPanelShow.setTag(null);
        this.txtVwAreaName.setTag(null);
        this.txtVwOnAir.setTag(null);
        this.txtVwOnAirTime.setTag(null);
        this.txtVwShowSubTitle.setTag(null);
        this.txtVwShowTitle.setTag(null);
        this.txtVwSubTitle.setTag(null);
        this.txtVwTitle.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        this.setRootTag(root);
        // listeners
        mCallbackShowPlay = new ClickHandler(this, 2);
        mCallbackMoreOptions = new ClickHandler(this, 3);
        mCallbackNowPlayingPlay = new ClickHandler(this, 1);
        mCallbackLike = new ClickHandler(this, 4);
        mCallbackDefaultPlay = new ClickHandler(this, 5);
        // Queues the first pass; bit 0x10000000 lies in every mask in executeBindings, so every
        // view is filled and the one-time listener and layout setup runs.
        invalidateAll();
    }

    /**
     * Overwrites both words instead of OR-ing into them, because the single full-invalidation bit
     * already lies inside every mask tested in executeBindings and makes any pending partial bits
     * redundant. requestRebind is called after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000000L;
                mDirtyFlags1 = 0x0L;
        }
        requestRebind();
    }

    /**
     * Reports whether a pass is still owed; a nonzero value in either word counts.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags1 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter for callers that only know variable ids; only BR.viewModel is accepted, and
     * any other id returns false and changes nothing. A value of another type under that id throws
     * ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((NowPlaying3VM) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    /**
     * Reads no LiveData itself; it marks bit 0x8000000, which every group mask in executeBindings
     * includes, so the next pass re-reads all fields from the new view model and moves each
     * LiveData registration to it. null is accepted, because every getter path below is
     * null-checked, so views fall back to null text, unchecked, GONE or INVISIBLE states.
     */
    @Override
    public void setViewModel(NowPlaying3VM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called by the base class when a registered LiveData emits; localFieldId is the id given to
     * updateLiveDataRegistration. Each case sets one bit and returns true so a rebind is
     * scheduled; an id outside 0 to 26 returns false and changes nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		boolean retVal = false;
		switch(localFieldId){
            case 0:
                return onChangeViewModelOdProgress((MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelOnAirTime((MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewModelArea((MutableLiveData) object, fieldId);
            case 3:
                return onChangeViewModelTrackArtworkErrorUrl((MutableLiveData) object, fieldId);
            case 4:
                return onChangeViewModelLive((MutableLiveData) object, fieldId);
            case 5:
                return onChangeViewModelShowProgress((MutableLiveData) object, fieldId);
            case 6:
                return onChangeViewModelHeroBackgroundBlur((MutableLiveData) object, fieldId);
            case 7:
                return onChangeViewModelPlayableItemVM((MutableLiveData) object, fieldId);
            case 8:
                return onChangeViewModelHeroBackgroundErrorUrl((MutableLiveData) object, fieldId);
            case 9:
                return onChangeViewModelFavourite((MutableLiveData) object, fieldId);
            case 10:
                return onChangePlayableItemVMCanPause((MutableLiveData) object, fieldId);
            case 11:
                return onChangeViewModelTrackFavouriteVisible((MutableLiveData) object, fieldId);
            case 12:
                return onChangeViewModelShowArtworkErrorUrl((MutableLiveData) object, fieldId);
            case 13:
                return onChangeViewModelShowLytVisible((MutableLiveData) object, fieldId);
            case 14:
                return onChangeViewModelHeroBackgroundUrl((MutableLiveData) object, fieldId);
            case 15:
                return onChangeViewModelShowArtworkUrl((MutableLiveData) object, fieldId);
            case 16:
                return onChangeViewModelTrackSubTitle((MutableLiveData) object, fieldId);
            case 17:
                return onChangeViewModelDescriptionAvailable((MutableLiveData) object, fieldId);
            case 18:
                return onChangeViewModelProgressPanelVisible((MutableLiveData) object, fieldId);
            case 19:
                return onChangeViewModelOnAirLytVisible((MutableLiveData) object, fieldId);
            case 20:
                return onChangeViewModelTrackTitle((MutableLiveData) object, fieldId);
            case 21:
                return onChangeViewModelHeroBackgroundErrorRes((MutableLiveData) object, fieldId);
            case 22:
                return onChangeViewModelDefaultPlayButtonVisible((MutableLiveData) object, fieldId);
            case 23:
                return onChangeViewModelTrackLytVisible((MutableLiveData) object, fieldId);
            case 24:
                return onChangeViewModelTrackArtworkUrl((MutableLiveData) object, fieldId);
            case 25:
                return onChangeViewModelShowTitle((MutableLiveData) object, fieldId);
            case 26:
                return onChangePlayableItemVMPlayerState((MutableLiveData) object, fieldId);
        }
        return retVal;
    }

    /**
     * Only whole-object notices (BR._all, which LiveData emissions use) set the bit; any other
     * field id returns false. Bit 0x1 is in the progress mask 0x18000031, but the odProgress value
     * itself is re-read only on passes where live is false.
     */
    private boolean onChangeViewModelOdProgress(MutableLiveData<Integer> viewModelOdProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 refreshes both the on-air time text and the show subtitle, which display the same
     * string.
     */
    private boolean onChangeViewModelOnAirTime(MutableLiveData<String> viewModelOnAirTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 refreshes the area text together with the visibility of the area layout.
     */
    private boolean onChangeViewModelArea(MutableLiveData<String> viewModelArea, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 shares mask 0x19000008 with the track artwork URL bit, so a change to either reloads
     * the track image with both values.
     */
    private boolean onChangeViewModelTrackArtworkErrorUrl(MutableLiveData<String> viewModelTrackArtworkErrorUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 decides which progress source feeds the progress panel on the next pass.
     */
    private boolean onChangeViewModelLive(MutableLiveData<Boolean> viewModelLive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 is in the progress mask; the showProgress value is read only while live is true.
     */
    private boolean onChangeViewModelShowProgress(MutableLiveData<Integer> viewModelShowProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 is one of four bits in the hero background mask 0x18204140; any of the four reloads
     * the image with all four values.
     */
    private boolean onChangeViewModelHeroBackgroundBlur(MutableLiveData<Boolean> viewModelHeroBackgroundBlur, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 also re-resolves the nested canPause and playerState LiveData, so their
     * registrations follow the new player view model.
     */
    private boolean onChangeViewModelPlayableItemVM(MutableLiveData<PlayerViewModel> viewModelPlayableItemVM, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100 belongs to the hero background mask along with the blur, URL and error resource
     * bits.
     */
    private boolean onChangeViewModelHeroBackgroundErrorUrl(MutableLiveData<String> viewModelHeroBackgroundErrorUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x200 re-applies the like checkbox's checked state; writes from checkedListener land
     * here too.
     */
    private boolean onChangeViewModelFavourite(MutableLiveData<Boolean> viewModelFavourite, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x400 on its own re-runs setPlaybackState on the three play icons but skips the
     * equalizer and play icon visibility, whose mask 0x1c000080 leaves it out.
     */
    private boolean onChangePlayableItemVMCanPause(MutableLiveData<Boolean> playableItemVMCanPause, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x800 toggles the like checkbox between VISIBLE and GONE.
     */
    private boolean onChangeViewModelTrackFavouriteVisible(MutableLiveData<Boolean> viewModelTrackFavouriteVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1000 shares mask 0x18009000 with the show artwork URL bit 0x8000, so either change
     * reloads the show image.
     */
    private boolean onChangeViewModelShowArtworkErrorUrl(MutableLiveData<String> viewModelShowArtworkErrorUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2000 toggles the show layout between VISIBLE and GONE.
     */
    private boolean onChangeViewModelShowLytVisible(MutableLiveData<Boolean> viewModelShowLytVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4000 is the hero background URL's bit in mask 0x18204140.
     */
    private boolean onChangeViewModelHeroBackgroundUrl(MutableLiveData<String> viewModelHeroBackgroundUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8000 is the show artwork URL's bit in mask 0x18009000.
     */
    private boolean onChangeViewModelShowArtworkUrl(MutableLiveData<String> viewModelShowArtworkUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10000 refreshes only the track subtitle text.
     */
    private boolean onChangeViewModelTrackSubTitle(MutableLiveData<String> viewModelTrackSubTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20000 changes only which corners of the header are rounded.
     */
    private boolean onChangeViewModelDescriptionAvailable(MutableLiveData<Boolean> viewModelDescriptionAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40000 toggles the progress panel between VISIBLE and GONE.
     */
    private boolean onChangeViewModelProgressPanelVisible(MutableLiveData<Boolean> viewModelProgressPanelVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80000 toggles the on-air layout between VISIBLE and INVISIBLE.
     */
    private boolean onChangeViewModelOnAirLytVisible(MutableLiveData<Boolean> viewModelOnAirLytVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100000 refreshes only the track title text.
     */
    private boolean onChangeViewModelTrackTitle(MutableLiveData<String> viewModelTrackTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x200000 is the hero background error resource's bit in mask 0x18204140.
     */
    private boolean onChangeViewModelHeroBackgroundErrorRes(MutableLiveData<Integer> viewModelHeroBackgroundErrorRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x400000 toggles the default play container between VISIBLE and GONE.
     */
    private boolean onChangeViewModelDefaultPlayButtonVisible(MutableLiveData<Boolean> viewModelDefaultPlayButtonVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x800000 toggles the now-playing track layout between VISIBLE and GONE.
     */
    private boolean onChangeViewModelTrackLytVisible(MutableLiveData<Boolean> viewModelTrackLytVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1000000 is the track artwork URL's bit in mask 0x19000008.
     */
    private boolean onChangeViewModelTrackArtworkUrl(MutableLiveData<String> viewModelTrackArtworkUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2000000 refreshes the show title in both of the text views that display it.
     */
    private boolean onChangeViewModelShowTitle(MutableLiveData<String> viewModelShowTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4000000 drives the equalizer and play icon visibility and the setPlaybackState calls.
     */
    private boolean onChangePlayableItemVMPlayerState(MutableLiveData<AudioEvent.PlaybackState> playableItemVMPlayerState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs when a rebind is due: it snapshots both dirty words, reads the values of every group
     * whose mask hits the snapshot, derives visibility, tint and progress values, and then writes
     * only those groups' views. Every mask includes 0x18000000, so a new view model or a full
     * invalidation refreshes every group. Bits above 28 are added only to the local copy as branch
     * markers, and some of them later decide which values are read.
     */
    @Override
    protected void executeBindings() {
		long dirtyFlags = 0;
		long dirtyFlags_1 = 0;
		// Snapshot and clear under the lock, so a LiveData change that arrives during the pass
		// sets a fresh bit and causes another pass rather than being lost.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
			dirtyFlags_1 = mDirtyFlags1;
			mDirtyFlags1 = 0;
		}
        // Read once into a local so the whole pass works against one view model even if
        // setViewModel runs meanwhile.
        NowPlaying3VM viewModel = mViewModel;
        float heroBackgroundBlurredImageSize = 0.0f;
        int heroBackgroundBlurRadius = 0;
        java.lang.String viewModelHeroBackgroundErrorUrlValue = null;
        java.lang.String viewModelHeroBackgroundUrlValue = null;
        java.lang.Integer viewModelHeroBackgroundErrorResValue = null;
        java.lang.String viewModelShowArtworkUrlValue = null;
        java.lang.String viewModelShowArtworkErrorUrlValue = null;
        java.lang.String viewModelTrackArtworkUrlValue = null;
        java.lang.String viewModelTrackArtworkErrorUrlValue = null;
        java.lang.String viewModelAreaValue = null;
        int viewModelAreaVisibility = 0;
        java.lang.String viewModelOnAirTimeValue = null;
        java.lang.String viewModelShowTitleValue = null;
        java.lang.String viewModelTrackTitleValue = null;
        java.lang.String viewModelTrackSubTitleValue = null;
        boolean viewModelFavouriteValue = false;
        boolean viewModelLiveValue = false;
        int viewModelTrackFavouriteVisibleVisibility = 0;
        int viewModelShowLytVisibleVisibility = 0;
        int viewModelProgressPanelVisibleVisibility = 0;
        int viewModelOnAirLytVisibleVisibility = 0;
        int viewModelDefaultPlayButtonVisibleVisibility = 0;
        int viewModelTrackLytVisibleVisibility = 0;
        CornerType viewModelDescriptionAvailableCornerType = null;
        java.lang.Boolean playableItemVMCanPauseValue = null;
        AudioEvent.PlaybackState playableItemVMPlayerStateValue = null;
        boolean playerStateIsPlaying = false;
        boolean playerStateIsStopped = false;
        Drawable imgVwPlayShowDrawable = null;
        Drawable imgVwPlayNowPlayingDrawable = null;
        Drawable imgVwPlayDefaultDrawable = null;
        int playButtonTint = 0;
        java.lang.String viewModelPrimaryColorColor = null;
        int viewModelHeroIconColorColor = 0;
        java.lang.String viewModelStringsAccessHomePlayButton = null;
        java.lang.String viewModelStringsAccessHomePauseButton = null;
        java.lang.String viewModelStringsAccessHomeMoreButton = null;
        java.lang.String styleShowNameTextColor = null;
        java.lang.String styleShowTimeTextColor = null;
        java.lang.Float styleShowNameFontSize = null;
        java.lang.Float styleHomeCarouselShowFontSize = null;
        java.lang.Float styleShowTimeFontSize = null;
        java.lang.String styleHomeCarouselShowTextColor = null;
        java.lang.String styleHomeCarouselOnAirTextColor = null;

        // 0x1fffffff covers bits 0 to 28, that is any field change, a new view model or a full
        // invalidation; with none of these set, no values are read.
        if ((dirtyFlags & 0x1fffffffL) != 0) {

            // Each group mask is the group's own field bits plus 0x18000000; here bit 0x2 is the
            // only one of its own.
            if ((dirtyFlags & 0x18000002L) != 0) {
                LiveData<String> viewModelOnAirTime = null;
                if (viewModel != null) {
                    viewModelOnAirTime = viewModel.getOnAirTime();
                }
                // Replaces whatever LiveData was registered under id 1 with the current one, or
                // with nothing when it is null, so only the current view model's on-air time
                // reaches onFieldChange.
                updateLiveDataRegistration(1, viewModelOnAirTime);
                if (viewModelOnAirTime != null) {
                    viewModelOnAirTimeValue = viewModelOnAirTime.getValue();
                }
            }
            // These values come from plain getters rather than LiveData, so nothing is registered;
            // the block refreshes only on a new view model or a full invalidation, and changes
            // made inside these objects are not seen until then.
            if ((dirtyFlags & 0x18000000L) != 0) {
                PrimaryColor viewModelPrimaryColor = null;
                HeroIconColor viewModelHeroIconColor = null;
                Languages.Language.Strings viewModelStrings = null;
                Styles.Style viewModelStyle = null;
                Styles.StyleType viewModelStyleType = null;
                if (viewModel != null) {
                    viewModelPrimaryColor = viewModel.getPrimaryColor();
                    viewModelHeroIconColor = viewModel.getHeroIconColor();
                    viewModelStrings = viewModel.getStrings();
                    viewModelStyle = viewModel.getStyle();
                }
                // Each source is null-checked: with no primary color the string stays null, and
                // with no hero icon color the int stays 0.
                if (viewModelPrimaryColor != null) {
                    viewModelPrimaryColorColor = viewModelPrimaryColor.getColor();
                }
                if (viewModelHeroIconColor != null) {
                    viewModelHeroIconColorColor = viewModelHeroIconColor.getColor();
                }
                if (viewModelStrings != null) {
                    viewModelStringsAccessHomePauseButton = viewModelStrings.getAccess_home_pause_button();
                    viewModelStringsAccessHomeMoreButton = viewModelStrings.getAccess_home_more_button();
                    viewModelStringsAccessHomePlayButton = viewModelStrings.getAccess_home_play_button();
                }
                if (viewModelStyle != null) {
                    styleShowNameTextColor = viewModelStyle.getShowNameTextColor();
                    styleShowTimeTextColor = viewModelStyle.getShowTimeTextColor();
                    styleShowNameFontSize = viewModelStyle.getShowNameFontSize();
                    styleHomeCarouselShowFontSize = viewModelStyle.getHomeCarouselShowFontSize();
                    styleShowTimeFontSize = viewModelStyle.getShowTimeFontSize();
                    styleHomeCarouselShowTextColor = viewModelStyle.getHomeCarouselShowTextColor();
                    styleHomeCarouselOnAirTextColor = viewModelStyle.getHomeCarouselOnAirTextColor();
                    viewModelStyleType = viewModelStyle.getType();
                }
                // A missing style leaves the type null, which counts as not light, so the dark
                // play icon and dark tint are used.
                boolean viewModelStyleTypeLight = viewModelStyleType == Styles.StyleType.LIGHT;
                if ((dirtyFlags & 0x18000000L) != 0) {
                    if (viewModelStyleTypeLight) {
                        dirtyFlags |= 0x100000000000L | 0x1000000000000L | 0x1000000000000000L | 0x4000000000000000L;
                    } else {
                        dirtyFlags |= 0x80000000000L | 0x800000000000L | 0x800000000000000L | 0x2000000000000000L;
                    }
                }
                // light style uses the light play icon and a white tint, dark style the dark icon and a black tint
                imgVwPlayShowDrawable = ContextCompat.getDrawable(imgVwPlayShow.getContext(),
                        viewModelStyleTypeLight ? DrawableIds.aim_button_playlarge_playicon : DrawableIds.aim_button_playlarge_playicon_dark);
                imgVwPlayNowPlayingDrawable = ContextCompat.getDrawable(imgVwPlayNowPlaying.getContext(),
                        viewModelStyleTypeLight ? DrawableIds.aim_button_playlarge_playicon : DrawableIds.aim_button_playlarge_playicon_dark);
                playButtonTint = viewModelStyleTypeLight ? -1 : -16777216;
                imgVwPlayDefaultDrawable = ContextCompat.getDrawable(imgVwPlayDefault.getContext(),
                        viewModelStyleTypeLight ? DrawableIds.aim_button_playlarge_playicon : DrawableIds.aim_button_playlarge_playicon_dark);
            }
            // Area group: reads the area text and derives the area layout's visibility from it.
            if ((dirtyFlags & 0x18000004L) != 0) {
                LiveData<String> viewModelArea = null;
                if (viewModel != null) {
                    viewModelArea = viewModel.getArea();
                }
                updateLiveDataRegistration(2, viewModelArea);
                if (viewModelArea != null) {
                    viewModelAreaValue = viewModelArea.getValue();
                }
                // Only null hides the area, and an empty string still leaves the layout VISIBLE;
                // INVISIBLE keeps its space reserved, unlike GONE.
                boolean viewModelAreaValueJavaLangObjectNull = viewModelAreaValue == null;
                if ((dirtyFlags & 0x18000004L) != 0) {
                    if (viewModelAreaValueJavaLangObjectNull) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                viewModelAreaVisibility = viewModelAreaValueJavaLangObjectNull ? View.INVISIBLE : View.VISIBLE;
            }
            // Track artwork group: both URLs are read and re-registered together, so the image
            // load always gets a matching pair.
            if ((dirtyFlags & 0x19000008L) != 0) {
                LiveData<String> viewModelTrackArtworkErrorUrl = null;
                LiveData<String> viewModelTrackArtworkUrl = null;
                if (viewModel != null) {
                    viewModelTrackArtworkErrorUrl = viewModel.getTrackArtworkErrorUrl();
                    viewModelTrackArtworkUrl = viewModel.getTrackArtworkUrl();
                }
                updateLiveDataRegistration(3, viewModelTrackArtworkErrorUrl);
                updateLiveDataRegistration(24, viewModelTrackArtworkUrl);
                if (viewModelTrackArtworkErrorUrl != null) {
                    viewModelTrackArtworkErrorUrlValue = viewModelTrackArtworkErrorUrl.getValue();
                }
                if (viewModelTrackArtworkUrl != null) {
                    viewModelTrackArtworkUrlValue = viewModelTrackArtworkUrl.getValue();
                }
            }
            // Live group: the mask also holds the progress bits 0x1 and 0x20, so a change to
            // either progress value re-reads live and recomputes the panel's progress.
            if ((dirtyFlags & 0x18000031L) != 0) {
                LiveData<Boolean> viewModelLive = null;
                if (viewModel != null) {
                    viewModelLive = viewModel.getLive();
                }
                updateLiveDataRegistration(4, viewModelLive);
                // safeUnbox turns a null value, or a null LiveData, into false, so a live flag
                // that is not set selects the on-demand progress source.
                viewModelLiveValue = ViewDataBinding.safeUnbox(viewModelLive != null ? viewModelLive.getValue() : null);
                if ((dirtyFlags & 0x18000031L) != 0) {
                    // These markers drive the reads further down: 0x1000000000 (live) selects
                    // showProgress and 0x800000000 (not live) selects odProgress.
                    if (viewModelLiveValue) {
                        dirtyFlags |= 0x1000000000L;
                    } else {
                        dirtyFlags |= 0x800000000L;
                    }
                }
            }
            // Hero background group: four LiveData (blur, URL, error URL, error resource) are read
            // and registered together, since the image load needs all of them.
            if ((dirtyFlags & 0x18204140L) != 0) {
                LiveData<Boolean> viewModelHeroBackgroundBlur = null;
                LiveData<String> viewModelHeroBackgroundErrorUrl = null;
                LiveData<String> viewModelHeroBackgroundUrl = null;
                LiveData<Integer> viewModelHeroBackgroundErrorRes = null;
                if (viewModel != null) {
                    viewModelHeroBackgroundBlur = viewModel.getHeroBackgroundBlur();
                    viewModelHeroBackgroundErrorUrl = viewModel.getHeroBackgroundErrorUrl();
                    viewModelHeroBackgroundUrl = viewModel.getHeroBackgroundUrl();
                    viewModelHeroBackgroundErrorRes = viewModel.getHeroBackgroundErrorRes();
                }
                updateLiveDataRegistration(6, viewModelHeroBackgroundBlur);
                updateLiveDataRegistration(8, viewModelHeroBackgroundErrorUrl);
                updateLiveDataRegistration(14, viewModelHeroBackgroundUrl);
                updateLiveDataRegistration(21, viewModelHeroBackgroundErrorRes);
                java.lang.Boolean viewModelHeroBackgroundBlurValue = viewModelHeroBackgroundBlur != null ? viewModelHeroBackgroundBlur.getValue() : null;
                if (viewModelHeroBackgroundErrorUrl != null) {
                    viewModelHeroBackgroundErrorUrlValue = viewModelHeroBackgroundErrorUrl.getValue();
                }
                if (viewModelHeroBackgroundUrl != null) {
                    viewModelHeroBackgroundUrlValue = viewModelHeroBackgroundUrl.getValue();
                }
                if (viewModelHeroBackgroundErrorRes != null) {
                    viewModelHeroBackgroundErrorResValue = viewModelHeroBackgroundErrorRes.getValue();
                }
                // A null blur value, or a missing blur LiveData, unboxes to false.
                boolean heroBackgroundBlurred = ViewDataBinding.safeUnbox(viewModelHeroBackgroundBlurValue);
                if ((dirtyFlags & 0x18204140L) != 0) {
                    if (heroBackgroundBlurred) {
                        dirtyFlags |= 0x100000000L | 0x10000000000000L;
                    } else {
                        dirtyFlags |= 0x80000000L | 0x8000000000000L;
                    }
                }
                // Example: blur true gives the hero_background_blurred_image_size dimension in
                // pixels and radius 10; blur false gives -1 for both, which the image adapter
                // receives unchanged.
                heroBackgroundBlurredImageSize = heroBackgroundBlurred
                        ? imgVwHeroBackground.getResources().getDimension(DimenIds.hero_background_blurred_image_size)
                        : -1.0f;
                heroBackgroundBlurRadius = heroBackgroundBlurred ? 10 : -1;
            }
            // Player group: depends on the player view model LiveData (0x80) and on that player's
            // own canPause (0x400) and playerState (0x4000000), ids 7, 10 and 26.
            if ((dirtyFlags & 0x1c000480L) != 0) {
                LiveData<PlayerViewModel> viewModelPlayableItemVM = null;
                if (viewModel != null) {
                    viewModelPlayableItemVM = viewModel.getPlayableItemVM();
                }
                updateLiveDataRegistration(7, viewModelPlayableItemVM);
                PlayerViewModel viewModelPlayableItemVMValue = null;
                if (viewModelPlayableItemVM != null) {
                    viewModelPlayableItemVMValue = viewModelPlayableItemVM.getValue();
                }
                // The inner LiveData come from whichever player view model is current; when there
                // is none, ids 10 and 26 are registered with null, so a former player's emissions
                // no longer reach this binding.
                LiveData<Boolean> playableItemVMCanPause = null;
                LiveData<AudioEvent.PlaybackState> playableItemVMPlayerState = null;
                if (viewModelPlayableItemVMValue != null) {
                    playableItemVMCanPause = viewModelPlayableItemVMValue.getCanPause();
                    playableItemVMPlayerState = viewModelPlayableItemVMValue.getPlayerState();
                }
                updateLiveDataRegistration(10, playableItemVMCanPause);
                updateLiveDataRegistration(26, playableItemVMPlayerState);
                playableItemVMCanPauseValue = playableItemVMCanPause != null ? playableItemVMCanPause.getValue() : null;
                if (playableItemVMPlayerState != null) {
                    playableItemVMPlayerStateValue = playableItemVMPlayerState.getValue();
                }
                // The playing and stopped flags are derived only when the player or its state
                // changed, not for a canPause change alone.
                if ((dirtyFlags & 0x1c000080L) != 0) {
                    playerStateIsPlaying = playableItemVMPlayerStateValue == AudioEvent.PlaybackState.PLAYING;
                    playerStateIsStopped = playableItemVMPlayerStateValue == AudioEvent.PlaybackState.STOPPED;
                    if ((dirtyFlags & 0x1c000080L) != 0) {
                        // The not-playing marker 0x20000000000000 and the not-stopped marker 0x2
                        // in the second word are tested after the read stage to pick out BUFFERING
                        // and PAUSED.
                        if (playerStateIsPlaying) {
                            dirtyFlags |= 0x40000000000000L;
                        } else {
                            dirtyFlags |= 0x20000000000000L;
                        }
                    }
                    if ((dirtyFlags & 0x1c000080L) != 0) {
                        if (playerStateIsStopped) {
                            dirtyFlags_1 |= 0x4L;
                        } else {
                            dirtyFlags_1 |= 0x2L;
                        }
                    }
                }
            }
            // Favourite group: the value is read for setChecked on the like checkbox.
            if ((dirtyFlags & 0x18000200L) != 0) {
                LiveData<Boolean> viewModelFavourite = null;
                if (viewModel != null) {
                    viewModelFavourite = viewModel.isFavourite();
                }
                updateLiveDataRegistration(9, viewModelFavourite);
                // A null favourite unboxes to false, so the checkbox shows as unchecked.
                viewModelFavouriteValue = ViewDataBinding.safeUnbox(viewModelFavourite != null ? viewModelFavourite.getValue() : null);
            }
            // Track favourite visibility group: false or null gives GONE, which takes the checkbox
            // out of the layout.
            if ((dirtyFlags & 0x18000800L) != 0) {
                LiveData<Boolean> viewModelTrackFavouriteVisible = null;
                if (viewModel != null) {
                    viewModelTrackFavouriteVisible = viewModel.getTrackFavouriteVisible();
                }
                updateLiveDataRegistration(11, viewModelTrackFavouriteVisible);
                boolean viewModelTrackFavouriteVisibleValue = ViewDataBinding.safeUnbox(viewModelTrackFavouriteVisible != null
                        ? viewModelTrackFavouriteVisible.getValue() : null);
                if ((dirtyFlags & 0x18000800L) != 0) {
                    if (viewModelTrackFavouriteVisibleValue) {
                        dirtyFlags |= 0x4000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000L;
                    }
                }
                viewModelTrackFavouriteVisibleVisibility = viewModelTrackFavouriteVisibleValue ? View.VISIBLE : View.GONE;
            }
            // Show artwork group: the URL and error URL are read together for a single image load.
            if ((dirtyFlags & 0x18009000L) != 0) {
                LiveData<String> viewModelShowArtworkErrorUrl = null;
                LiveData<String> viewModelShowArtworkUrl = null;
                if (viewModel != null) {
                    viewModelShowArtworkErrorUrl = viewModel.getShowArtworkErrorUrl();
                    viewModelShowArtworkUrl = viewModel.getShowArtworkUrl();
                }
                updateLiveDataRegistration(12, viewModelShowArtworkErrorUrl);
                updateLiveDataRegistration(15, viewModelShowArtworkUrl);
                if (viewModelShowArtworkErrorUrl != null) {
                    viewModelShowArtworkErrorUrlValue = viewModelShowArtworkErrorUrl.getValue();
                }
                if (viewModelShowArtworkUrl != null) {
                    viewModelShowArtworkUrlValue = viewModelShowArtworkUrl.getValue();
                }
            }
            // Show layout group: false or null gives GONE.
            if ((dirtyFlags & 0x18002000L) != 0) {
                LiveData<Boolean> viewModelShowLytVisible = null;
                if (viewModel != null) {
                    viewModelShowLytVisible = viewModel.getShowLytVisible();
                }
                updateLiveDataRegistration(13, viewModelShowLytVisible);
                boolean viewModelShowLytVisibleValue = ViewDataBinding.safeUnbox(viewModelShowLytVisible != null
                        ? viewModelShowLytVisible.getValue() : null);
                if ((dirtyFlags & 0x18002000L) != 0) {
                    if (viewModelShowLytVisibleValue) {
                        dirtyFlags |= 0x100000000000000L;
                    } else {
                        dirtyFlags |= 0x80000000000000L;
                    }
                }
                viewModelShowLytVisibleVisibility = viewModelShowLytVisibleValue ? View.VISIBLE : View.GONE;
            }
            // Track subtitle group: a missing LiveData or value leaves the text null.
            if ((dirtyFlags & 0x18010000L) != 0) {
                LiveData<String> viewModelTrackSubTitle = null;
                if (viewModel != null) {
                    viewModelTrackSubTitle = viewModel.getTrackSubTitle();
                }
                updateLiveDataRegistration(16, viewModelTrackSubTitle);
                if (viewModelTrackSubTitle != null) {
                    viewModelTrackSubTitleValue = viewModelTrackSubTitle.getValue();
                }
            }
            // Description group only affects the header's corner rounding; a null value counts as
            // false and picks ALL_CORNERS.
            if ((dirtyFlags & 0x18020000L) != 0) {
                LiveData<Boolean> viewModelDescriptionAvailable = null;
                if (viewModel != null) {
                    viewModelDescriptionAvailable = viewModel.getDescriptionAvailable();
                }
                updateLiveDataRegistration(17, viewModelDescriptionAvailable);
                boolean viewModelDescriptionAvailableValue = ViewDataBinding.safeUnbox(viewModelDescriptionAvailable != null
                        ? viewModelDescriptionAvailable.getValue() : null);
                if ((dirtyFlags & 0x18020000L) != 0) {
                    if (viewModelDescriptionAvailableValue) {
                        dirtyFlags |= 0x400000000000000L;
                    } else {
                        dirtyFlags |= 0x200000000000000L;
                    }
                }
                // with a description below, only the header's top corners are rounded
                viewModelDescriptionAvailableCornerType = viewModelDescriptionAvailableValue ? CornerType.TOP_CORNERS : CornerType.ALL_CORNERS;
            }
            // Progress panel group: false or null gives GONE.
            if ((dirtyFlags & 0x18040000L) != 0) {
                LiveData<Boolean> viewModelProgressPanelVisible = null;
                if (viewModel != null) {
                    viewModelProgressPanelVisible = viewModel.getProgressPanelVisible();
                }
                updateLiveDataRegistration(18, viewModelProgressPanelVisible);
                boolean viewModelProgressPanelVisibleValue = ViewDataBinding.safeUnbox(viewModelProgressPanelVisible != null
                        ? viewModelProgressPanelVisible.getValue() : null);
                if ((dirtyFlags & 0x18040000L) != 0) {
                    if (viewModelProgressPanelVisibleValue) {
                        dirtyFlags_1 |= 0x1L;
                    } else {
                        dirtyFlags |= 0x8000000000000000L;
                    }
                }
                viewModelProgressPanelVisibleVisibility = viewModelProgressPanelVisibleValue ? View.VISIBLE : View.GONE;
            }
            // Unlike most visibility flags here, false maps to INVISIBLE, so the on-air layout
            // keeps its space.
            if ((dirtyFlags & 0x18080000L) != 0) {
                LiveData<Boolean> viewModelOnAirLytVisible = null;
                if (viewModel != null) {
                    viewModelOnAirLytVisible = viewModel.getOnAirLytVisible();
                }
                updateLiveDataRegistration(19, viewModelOnAirLytVisible);
                boolean viewModelOnAirLytVisibleValue = ViewDataBinding.safeUnbox(viewModelOnAirLytVisible != null
                        ? viewModelOnAirLytVisible.getValue() : null);
                if ((dirtyFlags & 0x18080000L) != 0) {
                    if (viewModelOnAirLytVisibleValue) {
                        dirtyFlags |= 0x40000000000L;
                    } else {
                        dirtyFlags |= 0x20000000000L;
                    }
                }
                viewModelOnAirLytVisibleVisibility = viewModelOnAirLytVisibleValue ? View.VISIBLE : View.INVISIBLE;
            }
            // Track title group: a missing LiveData or value leaves the text null.
            if ((dirtyFlags & 0x18100000L) != 0) {
                LiveData<String> viewModelTrackTitle = null;
                if (viewModel != null) {
                    viewModelTrackTitle = viewModel.getTrackTitle();
                }
                updateLiveDataRegistration(20, viewModelTrackTitle);
                if (viewModelTrackTitle != null) {
                    viewModelTrackTitleValue = viewModelTrackTitle.getValue();
                }
            }
            // Default play container group: false or null gives GONE.
            if ((dirtyFlags & 0x18400000L) != 0) {
                LiveData<Boolean> viewModelDefaultPlayButtonVisible = null;
                if (viewModel != null) {
                    viewModelDefaultPlayButtonVisible = viewModel.getDefaultPlayButtonVisible();
                }
                updateLiveDataRegistration(22, viewModelDefaultPlayButtonVisible);
                boolean viewModelDefaultPlayButtonVisibleValue = ViewDataBinding.safeUnbox(viewModelDefaultPlayButtonVisible != null
                        ? viewModelDefaultPlayButtonVisible.getValue() : null);
                if ((dirtyFlags & 0x18400000L) != 0) {
                    if (viewModelDefaultPlayButtonVisibleValue) {
                        dirtyFlags |= 0x400000000000L;
                    } else {
                        dirtyFlags |= 0x200000000000L;
                    }
                }
                viewModelDefaultPlayButtonVisibleVisibility = viewModelDefaultPlayButtonVisibleValue ? View.VISIBLE : View.GONE;
            }
            // Now-playing track layout group: false or null gives GONE.
            if ((dirtyFlags & 0x18800000L) != 0) {
                LiveData<Boolean> viewModelTrackLytVisible = null;
                if (viewModel != null) {
                    viewModelTrackLytVisible = viewModel.getTrackLytVisible();
                }
                updateLiveDataRegistration(23, viewModelTrackLytVisible);
                boolean viewModelTrackLytVisibleValue = ViewDataBinding.safeUnbox(viewModelTrackLytVisible != null
                        ? viewModelTrackLytVisible.getValue() : null);
                if ((dirtyFlags & 0x18800000L) != 0) {
                    if (viewModelTrackLytVisibleValue) {
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
                viewModelTrackLytVisibleVisibility = viewModelTrackLytVisibleValue ? View.VISIBLE : View.GONE;
            }
            // Show title group, mask 0x1a000000: bit 0x2000000 plus the view-model and full bits.
            if ((dirtyFlags & 0x1a000000L) != 0) {
                LiveData<String> viewModelShowTitle = null;
                if (viewModel != null) {
                    viewModelShowTitle = viewModel.getShowTitle();
                }
                updateLiveDataRegistration(25, viewModelShowTitle);
                if (viewModelShowTitle != null) {
                    viewModelShowTitleValue = viewModelShowTitle.getValue();
                }
            }
        }
        // The like checkbox's two drawables are fetched from resources on every view-model or full
        // pass and later tinted with the hero icon color.
        Drawable ckBoxLikeSelectedDrawable = null;
        Drawable ckBoxLikeDrawable = null;
        if ((dirtyFlags & 0x18000000L) != 0) {
            ckBoxLikeSelectedDrawable = ContextCompat.getDrawable(getRoot().getContext(), DrawableIds.aim_like_large_selector_selected);
            ckBoxLikeDrawable = ContextCompat.getDrawable(getRoot().getContext(), DrawableIds.aim_like_large_selector);
        }
        // on-demand progress, read only when not live
        java.lang.Integer viewModelOdProgressValue = null;
        // When live is true this block is skipped, the id 0 registration stays as it was and the
        // value stays null; an odProgress emission then still sets bit 0x1 and recomputes
        // progress, but from showProgress.
        if ((dirtyFlags & 0x800000000L) != 0) {
            LiveData<Integer> viewModelOdProgress = null;
            if (viewModel != null) {
                viewModelOdProgress = viewModel.getOdProgress();
            }
            updateLiveDataRegistration(0, viewModelOdProgress);
            if (viewModelOdProgress != null) {
                viewModelOdProgressValue = viewModelOdProgress.getValue();
            }
        }
        // show progress, read only when live
        java.lang.Integer viewModelShowProgressValue = null;
        // Mirror of the block above: skipped when live is false, leaving the id 5 registration
        // unchanged and the value null.
        if ((dirtyFlags & 0x1000000000L) != 0) {
            LiveData<Integer> viewModelShowProgress = null;
            if (viewModel != null) {
                viewModelShowProgress = viewModel.getShowProgress();
            }
            updateLiveDataRegistration(5, viewModelShowProgress);
            if (viewModelShowProgress != null) {
                viewModelShowProgressValue = viewModelShowProgress.getValue();
            }
        }
        // Pre-sets the equalizer flag for the BUFFERING case; it can only be true when the player
        // group ran and the state is not PLAYING.
        boolean equalizerVisible = (dirtyFlags & 0x20000000000000L) != 0
                && playableItemVMPlayerStateValue == AudioEvent.PlaybackState.BUFFERING;
        // Pre-sets the play icon flag for the PAUSED case in the same way, only when the state is
        // not STOPPED.
        boolean playIconVisible = (dirtyFlags_1 & 0x2L) != 0
                && playableItemVMPlayerStateValue == AudioEvent.PlaybackState.PAUSED;
        int progPanelShowProgress = 0;
        if ((dirtyFlags & 0x18000031L) != 0) {
            // Example: live true with showProgress 40 gives 40; live false with odProgress null
            // gives 0 through safeUnbox.
            progPanelShowProgress = ViewDataBinding.safeUnbox(viewModelLiveValue ? viewModelShowProgressValue : viewModelOdProgressValue);
        }
        int equalizerVisibility = 0;
        int playIconVisibility = 0;
        if ((dirtyFlags & 0x1c000080L) != 0) {
            // equalizer while playing or buffering, play icon while stopped or paused
            if (playerStateIsPlaying) {
                equalizerVisible = true;
            }
            if (playerStateIsStopped) {
                playIconVisible = true;
            }
            if ((dirtyFlags & 0x1c000080L) != 0) {
                if (equalizerVisible) {
                    dirtyFlags |= 0x10000000000L;
                } else {
                    dirtyFlags |= 0x8000000000L;
                }
            }
            if ((dirtyFlags & 0x1c000080L) != 0) {
                if (playIconVisible) {
                    dirtyFlags |= 0x4000000000000L;
                } else {
                    dirtyFlags |= 0x2000000000000L;
                }
            }
            // With no player view model the state is null, so it matches none of PLAYING,
            // BUFFERING, STOPPED or PAUSED, and both the equalizers and the play icons end up
            // INVISIBLE.
            equalizerVisibility = equalizerVisible ? View.VISIBLE : View.INVISIBLE;
            playIconVisibility = playIconVisible ? View.VISIBLE : View.INVISIBLE;
        } else {
            // Outside the player group the flag is forced false; no view reads it then, because
            // the visibility and animate writes share the same mask.
            equalizerVisible = false;
        }
        // batch finished
        if ((dirtyFlags & 0x18000200L) != 0) {
            // On the first pass this comes before the listener setup below, so the initial checked
            // state is applied before the inverse listener is attached.
            CompoundButtonBindingAdapter.setChecked(this.ckBoxLike, viewModelFavouriteValue);
        }
        // Runs only on a full invalidation, bit 0x10000000, so once after construction or after
        // invalidateAll; a new view model needs no re-wiring because the click paths read
        // mViewModel at click time.
        if ((dirtyFlags & 0x10000000L) != 0) {
            this.ckBoxLike.setOnClickListener(mCallbackLike);
            // Attaches checkedListener as the inverse listener, with no separate change listener
            // alongside it.
            CompoundButtonBindingAdapter.setListeners(this.ckBoxLike, null, checkedListener);
            this.imgBtOptions.setOnClickListener(mCallbackMoreOptions);
            // Both artwork images get rounded corners with the platform darker_gray color as the
            // last argument, while the area layout gets rounded corners with no color.
            app.ui.style.ViewExtensionsKt.setRoundedCorners(this.imgVwArtShow, Boolean.TRUE, null, null,
                    getRoot().getContext().getResources().getColor(android.R.color.darker_gray));
            app.ui.style.ViewExtensionsKt.setRoundedCorners(this.imgVwArtTrack, Boolean.TRUE, null, null,
                    getRoot().getContext().getResources().getColor(android.R.color.darker_gray));
            app.ui.style.ViewExtensionsKt.setRoundedCorners(this.lytArea, Boolean.TRUE, null, null, null);
            // Fixed aspect ratios: the show artwork and the header use 1.6, the track artwork 1.0.
            this.lytArtShow.setAspectRatio(1.6f);
            this.lytArtTrack.setAspectRatio(1.0f);
            this.lytHeader.setAspectRatio(1.6f);
            // Each of the three play containers gets its own handler, but ids 5, 1 and 2 all lead
            // to the same playback toggle.
            this.lytPlayButtonDefault.setOnClickListener(mCallbackDefaultPlay);
            this.lytPlayButtonNowPlaying.setOnClickListener(mCallbackNowPlayingPlay);
            this.lytPlayButtonShow.setOnClickListener(mCallbackShowPlay);
        }
        // Uses the visibility derived in the track favourite group: VISIBLE when true, GONE
        // otherwise.
        if ((dirtyFlags & 0x18000800L) != 0) {
            this.ckBoxLike.setVisibility(viewModelTrackFavouriteVisibleVisibility);
        }
        if ((dirtyFlags & 0x18000000L) != 0) {
            // The hero icon color is passed for both the selected and the normal state; a missing
            // color arrives as 0.
            CheckBoxKt.setCheckBoxStateListDrawable(this.ckBoxLike, ckBoxLikeSelectedDrawable, ckBoxLikeDrawable,
                    viewModelHeroIconColorColor, viewModelHeroIconColorColor);
            IconBindings.setImageIconColor(this.imgBtOptions, viewModelHeroIconColorColor);
            IconBindings.setImageIconColor(this.imgVwAreaDot, viewModelPrimaryColorColor);
            // The equalizers use the light/dark tint, while the round backgrounds behind the play
            // icons use the primary color.
            IconBindings.setImageIconColor(this.imgVwEqualizerDefault, playButtonTint);
            IconBindings.setImageIconColor(this.imgVwEqualizerNowPlaying, playButtonTint);
            IconBindings.setImageIconColor(this.imgVwEqualizerShow, playButtonTint);
            ButtonBindingAdapter.setPlayDrawable(this.imgVwPlayDefault, imgVwPlayDefaultDrawable);
            IconBindings.setImageIconColor(this.imgVwPlayDefaultBG, viewModelPrimaryColorColor);
            ButtonBindingAdapter.setPlayDrawable(this.imgVwPlayNowPlaying, imgVwPlayNowPlayingDrawable);
            IconBindings.setImageIconColor(this.imgVwPlayNowPlayingBG, viewModelPrimaryColorColor);
            ButtonBindingAdapter.setPlayDrawable(this.imgVwPlayShow, imgVwPlayShowDrawable);
            IconBindings.setImageIconColor(this.imgVwPlayShowBG, viewModelPrimaryColorColor);
            // The play containers' backgrounds get the same light/dark tint as the equalizers.
            app.binding.ViewExtensionsKt.setBackgroundDrawableTint(this.lytPlayButtonDefault, playButtonTint);
            app.binding.ViewExtensionsKt.setBackgroundDrawableTint(this.lytPlayButtonNowPlaying, playButtonTint);
            app.binding.ViewExtensionsKt.setBackgroundDrawableTint(this.lytPlayButtonShow, playButtonTint);
            app.binding.ViewExtensionsKt.setBackgroundColor(this.progPanelShow, viewModelPrimaryColorColor);
            // Text colors and sizes come straight from the style; with no style they are null and
            // are passed to the adapters as null.
            app.binding.ViewExtensionsKt.setTextColor(this.txtVwAreaName, styleHomeCarouselOnAirTextColor);
            app.binding.ViewExtensionsKt.setTextColor(this.txtVwOnAir, styleHomeCarouselShowTextColor);
            TextViewBindingKt.setTextSizeSP(this.txtVwOnAir, styleHomeCarouselShowFontSize);
            app.binding.ViewExtensionsKt.setTextColor(this.txtVwOnAirTime, styleHomeCarouselShowTextColor);
            TextViewBindingKt.setTextSizeSP(this.txtVwOnAirTime, styleHomeCarouselShowFontSize);
            app.binding.ViewExtensionsKt.setTextColor(this.txtVwShowSubTitle, styleShowTimeTextColor);
            TextViewBindingKt.setTextSizeSP(this.txtVwShowSubTitle, styleShowTimeFontSize);
            app.binding.ViewExtensionsKt.setTextColor(this.txtVwShowTitle, styleShowNameTextColor);
            TextViewBindingKt.setTextSizeSP(this.txtVwShowTitle, styleShowNameFontSize);
            app.binding.ViewExtensionsKt.setTextColor(this.txtVwSubTitle, styleShowTimeTextColor);
            TextViewBindingKt.setTextSizeSP(this.txtVwSubTitle, styleShowTimeFontSize);
            app.binding.ViewExtensionsKt.setTextColor(this.txtVwTitle, styleShowNameTextColor);
            TextViewBindingKt.setTextSizeSP(this.txtVwTitle, styleShowNameFontSize);
            // Content descriptions are set only on builds at SDK level 4 or higher; only the
            // options button and the show variants of the equalizer and play icon receive one, and
            // the show equalizer gets the pause label.
            if (getBuildSdkInt() >= 4) {
                this.imgBtOptions.setContentDescription(viewModelStringsAccessHomeMoreButton);
                this.imgVwEqualizerShow.setContentDescription(viewModelStringsAccessHomePauseButton);
                this.imgVwPlayShow.setContentDescription(viewModelStringsAccessHomePlayButton);
            }
        }
        // The show image load passes only the URL and the error URL, with every other option null.
        if ((dirtyFlags & 0x18009000L) != 0) {
            ImageBindingAdapter.setImageUrl(this.imgVwArtShow, viewModelShowArtworkUrlValue, viewModelShowArtworkErrorUrlValue,
                    null, null, null, null, null, null, null, null);
        }
        // The track image load mirrors the show image load, also with every other option null.
        if ((dirtyFlags & 0x19000008L) != 0) {
            ImageBindingAdapter.setImageUrl(this.imgVwArtTrack, viewModelTrackArtworkUrlValue, viewModelTrackArtworkErrorUrlValue,
                    null, null, null, null, null, null, null, null);
        }
        // All three variants' equalizers and play icons change together, driven by the single
        // player state.
        if ((dirtyFlags & 0x1c000080L) != 0) {
            this.imgVwEqualizerDefault.setVisibility(equalizerVisibility);
            // The animate argument follows the same flag as visibility, so each equalizer's
            // animation flag always matches whether it is shown.
            IconBindings.setAnimate(this.imgVwEqualizerDefault, equalizerVisible, Boolean.FALSE);
            this.imgVwEqualizerNowPlaying.setVisibility(equalizerVisibility);
            IconBindings.setAnimate(this.imgVwEqualizerNowPlaying, equalizerVisible, Boolean.FALSE);
            this.imgVwEqualizerShow.setVisibility(equalizerVisibility);
            IconBindings.setAnimate(this.imgVwEqualizerShow, equalizerVisible, Boolean.FALSE);
            this.imgVwPlayDefault.setVisibility(playIconVisibility);
            this.imgVwPlayNowPlaying.setVisibility(playIconVisibility);
            this.imgVwPlayShow.setVisibility(playIconVisibility);
        }
        if ((dirtyFlags & 0x18204140L) != 0) {
            // The hero background is the only image load that passes an error resource and blur
            // values; the blurred size is given for two parameters.
            ImageBindingAdapter.setImageUrl(this.imgVwHeroBackground, viewModelHeroBackgroundUrlValue, viewModelHeroBackgroundErrorUrlValue,
                    viewModelHeroBackgroundErrorResValue, heroBackgroundBlurRadius, heroBackgroundBlurredImageSize,
                    heroBackgroundBlurredImageSize, null, null, null, null);
        }
        if ((dirtyFlags & 0x1c000480L) != 0) {
            // canPause may be null when there is no player or no value yet, and it is passed on as
            // is.
            ButtonBindingAdapter.setPlaybackState(this.imgVwPlayDefault, playableItemVMPlayerStateValue, playableItemVMCanPauseValue);
            ButtonBindingAdapter.setPlaybackState(this.imgVwPlayNowPlaying, playableItemVMPlayerStateValue, playableItemVMCanPauseValue);
            ButtonBindingAdapter.setPlaybackState(this.imgVwPlayShow, playableItemVMPlayerStateValue, playableItemVMCanPauseValue);
        }
        // Area visibility and area text are written together from the same value.
        if ((dirtyFlags & 0x18000004L) != 0) {
            this.lytArea.setVisibility(viewModelAreaVisibility);
            TextViewBindingAdapter.setText(this.txtVwAreaName, viewModelAreaValue);
        }
        if ((dirtyFlags & 0x18020000L) != 0) {
            // Only the corner-type argument varies here; the other arguments stay null.
            app.ui.style.ViewExtensionsKt.setRoundedCorners(this.lytHeader, null, null, viewModelDescriptionAvailableCornerType, null);
        }
        if ((dirtyFlags & 0x18800000L) != 0) {
            this.lytNowPlayingTrack.setVisibility(viewModelTrackLytVisibleVisibility);
        }
        if ((dirtyFlags & 0x18080000L) != 0) {
            this.lytOnAir.setVisibility(viewModelOnAirLytVisibleVisibility);
        }
        if ((dirtyFlags & 0x18400000L) != 0) {
            this.lytPlayButtonDefault.setVisibility(viewModelDefaultPlayButtonVisibleVisibility);
        }
        if ((dirtyFlags & 0x18002000L) != 0) {
            this.lytShow.setVisibility(viewModelShowLytVisibleVisibility);
        }
        // Uses the visibility derived in the progress panel group: VISIBLE when true, GONE
        // otherwise.
        if ((dirtyFlags & 0x18040000L) != 0) {
            this.progPanelShow.setVisibility(viewModelProgressPanelVisibleVisibility);
        }
        // Progress is written whenever live or either progress value changes, using whichever
        // source the live flag selected.
        if ((dirtyFlags & 0x18000031L) != 0) {
            ProgressBinder.setProgress(this.progPanelShow, progPanelShowProgress);
        }
        // The show title fills two text views, and the on-air time below fills two more, so a
        // change to either value updates both places.
        if ((dirtyFlags & 0x1a000000L) != 0) {
            TextViewBindingAdapter.setText(this.txtVwOnAir, viewModelShowTitleValue);
            TextViewBindingAdapter.setText(this.txtVwShowTitle, viewModelShowTitleValue);
        }
        if ((dirtyFlags & 0x18000002L) != 0) {
            TextViewBindingAdapter.setText(this.txtVwOnAirTime, viewModelOnAirTimeValue);
            TextViewBindingAdapter.setText(this.txtVwShowSubTitle, viewModelOnAirTimeValue);
        }
        // Track subtitle and title are each written only when their own bit is set.
        if ((dirtyFlags & 0x18010000L) != 0) {
            TextViewBindingAdapter.setText(this.txtVwSubTitle, viewModelTrackSubTitleValue);
        }
        if ((dirtyFlags & 0x18100000L) != 0) {
            TextViewBindingAdapter.setText(this.txtVwTitle, viewModelTrackTitleValue);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Dispatches on the source id given to each ClickHandler in the constructor, and an
        // unknown id does nothing. Each case reads mViewModel at click time and stops without
        // effect at the first null.
        switch(sourceId) {
            case 1:
            // Ids 1, 2 and 5 are the now-playing, show and default play containers; all three
            // toggle playback on the current player view model.
            case 2:
            case 5: {
                // viewModel.playableItemVM.onPlaybackToggle()
                NowPlaying3VM viewModel = mViewModel;
                if (viewModel != null) {
                    LiveData<PlayerViewModel> viewModelPlayableItemVM = viewModel.getPlayableItemVM();
                    if (viewModelPlayableItemVM != null) {
                        // The player is taken from the LiveData's current value, so a click before
                        // any player has been posted does nothing.
                        PlayerViewModel viewModelPlayableItemVMValue = viewModelPlayableItemVM.getValue();
                        if (viewModelPlayableItemVMValue != null) {
                            viewModelPlayableItemVMValue.onPlaybackToggle();
                        }
                    }
                }
                break;
            }
            case 3: {
                // viewModel.onMoreOptionSelected()
                NowPlaying3VM viewModel = mViewModel;
                if (viewModel != null) {
                    // Only notifies the view model; no view is changed by the binding here.
                    viewModel.onMoreOptionSelected();
                }
                break;
            }
            case 4: {
                // viewModel.onTrackFavouriteToggle()
                NowPlaying3VM viewModel = mViewModel;
                if (viewModel != null) {
                    // The toggle goes through the view model; if it updates the favourite
                    // LiveData, the checkbox follows on the next pass through bit 0x200.
                    viewModel.onTrackFavouriteToggle();
                }
                break;
            }
        }
    }
}
