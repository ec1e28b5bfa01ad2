/*
 * Drives a player strip of art image, title, subtitle, rewind, play/pause and forward buttons from
 * a PlayerViewModel, a PrimaryColor and a Languages strings object. Eight LiveData sources are
 * registered under local field ids 0 to 7; a change comes back through onFieldChange, which sets
 * the matching dirty bit, and executeBindings then rewrites only views whose mask holds a set bit.
 * The three variable setters use bits 0x100, 0x200 and 0x400, and invalidateAll sets 0x800, which
 * every mask includes. Taps arrive through ClickHandler source ids 1 to 3 and go to the view
 * model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import callback.ClickHandler;
import app.di.PrimaryColor;
import app.image.ImageBindingAdapter;
import app.player2.PlayerViewModel;
import app.resources.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.ButtonBindingAdapter;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton;
import com.renvolia.templateapp.core.languages.Languages;
import media.playback.AudioEvent;

public class PlayerControlsBinding extends BindingBase implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Each listener wraps this binding with a source id (2, 3 and 1 respectively) that
     * _internalCallbackOnClick switches on.
     */
    private final View.OnClickListener playToggleListener;
    private final View.OnClickListener seekForwardListener;
    private final View.OnClickListener seekBackListener;
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final AIMImageView artImage;
    @NonNull
    private final TextView subTitleText;
    @NonNull
    private final ImageView rewindButton;
    @NonNull
    private final AIMPlayAndProgressButton playButton;
    @NonNull
    private final ImageView forwardButton;
    /**
     * Bits 0x1 to 0x80 follow local field ids 0 to 7 (art error url, canPause, art url, canSeek,
     * subtitle, art error res, player state, title); 0x100 is primaryColor, 0x200 strings, 0x400
     * viewModel and 0x800 a full rebind.
     */
    private long dirtyFlags;

    public PlayerControlsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Seven slots: 0 root frame, 1 art image, 2 title, 3 subtitle, 4 rewind, 5 play, 6
        // forward.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PlayerControlsBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // 8 is the number of local observable fields, matching ids 0 to 7 used by
        // updateLiveDataRegistration and onFieldChange; slot 2 becomes the inherited title view.
        super(bindingComponent, root, 8, (View) bindings[2]);
        this.dirtyFlags = -1L;
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.artImage = (AIMImageView) bindings[1];
        this.artImage.setTag(null);
        this.subTitleText = (TextView) bindings[3];
        this.subTitleText.setTag(null);
        this.rewindButton = (ImageView) bindings[4];
        this.rewindButton.setTag(null);
        this.playButton = (AIMPlayAndProgressButton) bindings[5];
        this.playButton.setTag(null);
        this.forwardButton = (ImageView) bindings[6];
        this.forwardButton.setTag(null);
        this.title.setTag(null);
        this.setRootTag(root);
        // The listeners are built before invalidateAll, so the pass that attaches them under bit
        // 0x800 finds them already assigned.
        this.playToggleListener = new ClickHandler(this, 2);
        this.seekForwardListener = new ClickHandler(this, 3);
        this.seekBackListener = new ClickHandler(this, 1);
        this.invalidateAll();
    }

    /**
     * Each onChange handler reacts only to BR._all, the whole-object field id, by raising its own
     * bit; returning true lets the base class schedule a rebind, while any other field id is
     * ignored and leaves the flags alone.
     */
    private boolean onChangeArtImageErrorUrl(final MutableLiveData<String> observable, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 appears only in mask 0xc4a, so a canPause change reapplies just the play button's
     * playback state.
     */
    private boolean onChangeCanPause(final MutableLiveData<Boolean> observable, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeArtImageUrl(final MutableLiveData<String> observable, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 is in 0xc08 and 0xc4a, so a canSeek change updates the alpha and enabled state of
     * rewind and forward as well as the play button state.
     */
    private boolean onChangeCanSeek(final MutableLiveData<Boolean> observable, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 feeds only mask 0xc10, the subtitle text.
     */
    private boolean onChangeSubTitle(final MutableLiveData<String> observable, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 is in 0xc25, so the whole image call is repeated with the current url and
     * fallbacks.
     */
    private boolean onChangeArtImageErrorRes(final MutableLiveData<Integer> observable, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePlayerState(final MutableLiveData<AudioEvent.PlaybackState> observable, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 feeds only mask 0xc80, the title text.
     */
    private boolean onChangeTitle(final MutableLiveData<String> observable, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                final PlayerViewModel viewModel = this.viewModel;
                final boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.seekBackward();
                    break;
                }
                break;
            }
            case 2: {
                final PlayerViewModel viewModel2 = this.viewModel;
                final boolean viewModelNotNull2 = viewModel2 != null;
                if (viewModelNotNull2) {
                    // The playable item is a PlayerViewModel from app.player, a different type
                    // from this binding's app.player2 view model, and it owns the playback toggle.
                    final app.player.PlayerViewModel playableItemVM = viewModel2.getPlayableItemVM();
                    final boolean playableItemVMNotNull = playableItemVM != null;
                    if (playableItemVMNotNull) {
                        playableItemVM.onPlaybackToggle();
                        break;
                    }
                    break;
                }
                break;
            }
            case 3: {
                final PlayerViewModel viewModel3 = this.viewModel;
                final boolean viewModelNotNullAgain = viewModel3 != null;
                if (viewModelNotNullAgain) {
                    viewModel3.seekForward();
                    break;
                }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear under the lock, so a LiveData change or setter arriving during
            // this pass raises bits for the next pass instead of having them wiped.
            this.dirtyFlags = 0L;
        }
        final PrimaryColor primaryColor = this.primaryColor;
        final Languages.Language.Strings strings = this.strings;
        final PlayerViewModel viewModel = this.viewModel;
        String color = null;
        // The colour is read only for bit 0x100 or 0x800; a null primaryColor leaves it null, and
        // that null is still passed to setColor below.
        if ((dirtyFlags & 0x900L) != 0x0?primaryColor != null:false) {
            color = primaryColor.getColor();
        }
        String accessHomePauseButton = null;
        String accessHomeStopButton = null;
        String accessHomePlayButton = null;
        // The three accessibility texts are read together whenever strings change or a full rebind
        // runs.
        if ((dirtyFlags & 0xa00L) != 0x0?strings != null:false) {
            accessHomePauseButton = strings.getAccess_home_pause_button();
            accessHomeStopButton = strings.getAccess_home_stop_button();
            accessHomePlayButton = strings.getAccess_home_play_button();
        }
        String subTitleValue = null;
        AudioEvent.PlaybackState playerStateGet = null;
        String artImageErrorUrlValue = null;
        Integer artImageErrorResGet = null;
        String artImageUrlValue = null;
        String titleValue = null;
        boolean canPauseViewModelGet = false;
        boolean canSeekViewModelGet = false;
        // Alpha for rewind and forward; it is applied only under mask 0xc08, and any flags passing
        // 0xc08 also pass 0xc4a, so the value applied is always the one computed below, never the
        // 0.0 default.
        float viewModelCanSeekRewindButtonViewViewModelAlphaViewModelGet2FloatRewindButtonViewViewModelAlphaViewModelGet20F;
        // 0xcff covers a full rebind, a view model change and all eight LiveData bits; when only
        // colour or strings changed, every LiveData read and registration is skipped.
        if ((0xcffL & dirtyFlags) != 0x0) {
            // 0xc25 groups art error url (0x1), art url (0x4) and art error res (0x20) with a view
            // model change and a full rebind.
            if ((dirtyFlags & 0xc25L) != 0x0) {
                LiveData<String> artImageErrorUrl = null;
                LiveData<String> artImageUrl = null;
                LiveData<Integer> artImageErrorRes = null;
                if (viewModel != null) {
                    artImageErrorUrl = viewModel.getArtImageErrorUrl();
                    artImageUrl = viewModel.getArtImageUrl();
                    artImageErrorRes = viewModel.getArtImageErrorRes();
                }
                // Registering even a null LiveData replaces the earlier source for that id, so a
                // swapped or cleared view model stops the old data from driving the image.
                this.updateLiveDataRegistration(0, artImageErrorUrl);
                this.updateLiveDataRegistration(2, artImageUrl);
                this.updateLiveDataRegistration(5, artImageErrorRes);
                if (artImageErrorUrl != null) {
                    artImageErrorUrlValue = artImageErrorUrl.getValue();
                }
                if (artImageUrl != null) {
                    artImageUrlValue = artImageUrl.getValue();
                }
                if (artImageErrorRes != null) {
                    artImageErrorResGet = artImageErrorRes.getValue();
                }
            }
            // 0xc4a groups canPause (0x2), canSeek (0x8) and player state (0x40); all three come
            // from the playable item, so a null view model or playable item turns them into false,
            // false and null.
            if ((dirtyFlags & 0xc4aL) != 0x0) {
                AudioEvent.PlaybackState playerState = null;
                final app.player.PlayerViewModel playableItemVM = (viewModel != null) ? viewModel.getPlayableItemVM() : null;
                final LiveData<Boolean> canPause = (playableItemVM != null) ? playableItemVM.getCanPause() : null;
                final LiveData<Boolean> canSeek = (playableItemVM != null) ? playableItemVM.getCanSeek() : null;
                final LiveData<AudioEvent.PlaybackState> playerState3 = ((playableItemVM != null) ? playableItemVM.getPlayerState() : null);
                this.updateLiveDataRegistration(1, canPause);
                this.updateLiveDataRegistration(3, canSeek);
                this.updateLiveDataRegistration(6, playerState3);
                Boolean canPauseValue = null;
                Boolean canSeekValue = null;
                if (canPause != null) {
                    canPauseValue = canPause.getValue();
                }
                if (canSeek != null) {
                    canSeekValue = canSeek.getValue();
                }
                if (playerState3 != null) {
                    playerState = playerState3.getValue();
                }
                // safeUnbox turns a missing value into false, so a LiveData that holds no value
                // yet counts as false.
                canPauseViewModelGet = ViewDataBinding.safeUnbox(canPauseValue);
                canSeekViewModelGet = ViewDataBinding.safeUnbox(canSeekValue);
                if ((dirtyFlags & 0xc08L) != 0x0) {
                    dirtyFlags |= (canSeekViewModelGet ? 8192L : 4096L);
                }
                viewModelCanSeekRewindButtonViewViewModelAlphaViewModelGet2FloatRewindButtonViewViewModelAlphaViewModelGet20F = 0.0f;
                if ((dirtyFlags & 0xc08L) != 0x0) {
                    // Example: canSeek true gives alpha 1.0 and enabled buttons; false or no value
                    // gives 0.5 and disabled buttons.
                    viewModelCanSeekRewindButtonViewViewModelAlphaViewModelGet2FloatRewindButtonViewViewModelAlphaViewModelGet20F = (float) (canSeekViewModelGet ? 1.0f : 0.5f);
                }
                playerStateGet = playerState;
            }
            else {
                viewModelCanSeekRewindButtonViewViewModelAlphaViewModelGet2FloatRewindButtonViewViewModelAlphaViewModelGet20F = 0.0f;
            }
            // Subtitle and title are each read again only on their own bit, a view model change or
            // a full rebind.
            if ((dirtyFlags & 0xc10L) != 0x0) {
                LiveData<String> subTitle = null;
                if (viewModel != null) {
                    subTitle = viewModel.getSubTitle();
                }
                this.updateLiveDataRegistration(4, subTitle);
                if (subTitle != null) {
                    subTitleValue = subTitle.getValue();
                }
            }
            if ((dirtyFlags & 0xc80L) != 0x0) {
                LiveData<String> title = null;
                if (viewModel != null) {
                    title = viewModel.getTitle();
                }
                this.updateLiveDataRegistration(7, title);
                if (title != null) {
                    titleValue = title.getValue();
                }
            }
        }
        else {
            viewModelCanSeekRewindButtonViewViewModelAlphaViewModelGet2FloatRewindButtonViewViewModelAlphaViewModelGet20F = 0.0f;
        }
        if ((dirtyFlags & 0xc25L) != 0x0) {
            // The url, fallback url and fallback resource travel together, so a change to any one
            // of them reapplies all three.
            ImageBindingAdapter.setImageUrl(this.artImage, artImageUrlValue, artImageErrorUrlValue, artImageErrorResGet, null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0xc10L) != 0x0) {
            TextViewBindingAdapter.setText(this.subTitleText, subTitleValue);
        }
        if ((dirtyFlags & 0xc08L) != 0x0) {
            // setAlpha is applied only from SDK 11 up; the enabled state is set on every version.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.rewindButton.setAlpha(viewModelCanSeekRewindButtonViewViewModelAlphaViewModelGet2FloatRewindButtonViewViewModelAlphaViewModelGet20F);
                this.forwardButton.setAlpha(viewModelCanSeekRewindButtonViewViewModelAlphaViewModelGet2FloatRewindButtonViewViewModelAlphaViewModelGet20F);
            }
            this.rewindButton.setEnabled(canSeekViewModelGet);
            this.forwardButton.setEnabled(canSeekViewModelGet);
        }
        // Listeners are attached only on a full rebind; they read viewModel at tap time, so a
        // later setViewModel needs no new listeners.
        if ((dirtyFlags & 0x800L) != 0x0) {
            this.rewindButton.setOnClickListener(this.seekBackListener);
            this.playButton.setOnClickListener(this.playToggleListener);
            this.forwardButton.setOnClickListener(this.seekForwardListener);
        }
        if ((dirtyFlags & 0x900L) != 0x0) {
            ButtonBindingAdapter.setColor(this.playButton, color);
        }
        if ((dirtyFlags & 0xc4aL) != 0x0) {
            // The play button state combines player state, canPause and canSeek, so a change to
            // any one of them reapplies all three.
            ButtonBindingAdapter.setPlaybackState(this.playButton, playerStateGet, canPauseViewModelGet, canSeekViewModelGet);
        }
        if ((dirtyFlags & 0xa00L) != 0x0) {
            ButtonBindingAdapter.setContentDescription(this.playButton, accessHomePlayButton, accessHomePauseButton, accessHomeStopButton);
        }
        if ((dirtyFlags & 0xc80L) != 0x0) {
            TextViewBindingAdapter.setText((TextView) this.title, titleValue);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns only 0x800; since every mask includes it, the next pass rewrites every view
            // and attaches the click listeners.
            this.dirtyFlags = 2048L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // primaryColor, strings and viewModel are checked in turn; any other id returns false and
        // changes nothing.
        boolean variableSet = true;
        if (BR.primaryColor == variableId) {
            this.setPrimaryColor((PrimaryColor) variable);
        }
        else if (BR.strings == variableId) {
            this.setStrings((Languages.Language.Strings) variable);
        }
        else if (BR.viewModel == variableId) {
            this.setViewModel((PlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPrimaryColor(@Nullable final PrimaryColor primaryColor) {
        // The field is written before the bit, so the pass that consumes 0x100 sees the new
        // colour.
        this.primaryColor = primaryColor;
        synchronized (this) {
            this.dirtyFlags |= 0x100L;
        }
        this.notifyPropertyChanged(BR.primaryColor);
        super.requestRebind();
    }

    @Override
    public void setStrings(@Nullable final Languages.Language.Strings strings) {
        this.strings = strings;
        synchronized (this) {
            this.dirtyFlags |= 0x200L;
        }
        this.notifyPropertyChanged(BR.strings);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable final PlayerViewModel viewModel) {
        // 0x400 is in every LiveData mask, so a new view model makes the next pass read and
        // re-register all eight sources.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x400L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object observable, final int fieldId) {
        // Local field ids match the updateLiveDataRegistration ids in executeBindings; an unknown
        // id returns false and raises no bit.
        switch (localFieldId) {
            case 0: {
                return this.onChangeArtImageErrorUrl((MutableLiveData<String>) observable, fieldId);
            }
            case 1: {
                return this.onChangeCanPause((MutableLiveData<Boolean>) observable, fieldId);
            }
            case 2: {
                return this.onChangeArtImageUrl((MutableLiveData<String>) observable, fieldId);
            }
            case 3: {
                return this.onChangeCanSeek((MutableLiveData<Boolean>) observable, fieldId);
            }
            case 4: {
                return this.onChangeSubTitle((MutableLiveData<String>) observable, fieldId);
            }
            case 5: {
                return this.onChangeArtImageErrorRes((MutableLiveData<Integer>) observable, fieldId);
            }
            case 6: {
                return this.onChangePlayerState((MutableLiveData<AudioEvent.PlaybackState>) observable, fieldId);
            }
            case 7: {
                return this.onChangeTitle((MutableLiveData<String>) observable, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
