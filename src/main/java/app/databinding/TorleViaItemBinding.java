/*
 * Binds a media item view to a TorleViaItemFragmentVM. Depending on the item's type it shows the
 * image view, the video view, or the play button with its secondary image. It also keeps the play
 * button's playback state in step with three LiveData values of the player view model.
 * setViewModel and LiveData changes (through onFieldChange) each set their own dirty bit.
 * executeBindings copies and clears the flag word under the instance lock and refreshes only the
 * views whose inputs are dirty. The play button's listener is a ClickHandler built with this
 * binding as callback, and _internalCallbackOnClick asks the player view model to toggle playback.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import app.di.PrimaryColor;
import app.image.ImageBindingAdapter;
import rss.RssMediaGroupItem;
import app.player.PlayerViewModel;
import app.resources.BR;
import app.ui.ButtonBindingAdapter;
import app.videoplayer.VideoPlayerKt;
import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton;
import com.renvolia.framework.videoplayer.AIMVideoView;
import com.renvolia.framework.videoplayer.VideoPlayerConfig;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.viewmodel.fragment.news.gallery.TorleViaItemFragmentVM;
import media.playback.Player;

public class TorleViaItemBinding extends TorleViaItemFragmentBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts bindingIncludes;
    private static final SparseIntArray bindingViewsIds;

    static {
        bindingIncludes = null;
        bindingViewsIds = null;
    }

    /**
     * Set once in the private constructor and reused by every full rebind.
     */
    private final AIMAspectRatioFrameLayout aspectRatioLayout;
    private final ImageView imageView;
    private final AIMVideoView videoView;
    private final ImageView secondaryImageView;
    private final View.OnClickListener clickListener;
    // bits 0-2: canPause, canSeek, playerState; bit 4: viewModel; bit 5: full rebind
    private long dirtyFlags = -1L;

    public TorleViaItemBinding(final DataBindingComponent bindingComponent, final View view) {
        // Five slots: 0 aspect-ratio layout, 1 video view, 2 image view, 3 secondary image view, 4
        // play button, which goes to the super constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, bindingIncludes, bindingViewsIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        androidx.lifecycle.LiveData<Boolean> canPauseValue;
        androidx.lifecycle.LiveData<Boolean> canSeekValue;
        androidx.lifecycle.LiveData<media.playback.AudioEvent.PlaybackState> playerStateValue;
        TorleViaItemFragmentVM viewModel = null;
        PlayerViewModel playerViewModel = null;
        String primaryColor = null;
        PrimaryColor primaryColorSource = null;
        RssMediaGroupItem item = null;
        VideoPlayerConfig videoConfig = null;
        String imageUrl = null;
        Boolean playerViewModelCanPauseGetValue = null;
        Boolean playerViewModelCanSeekGetValue = null;
        media.playback.AudioEvent.PlaybackState playerState = null;
        boolean androidDatabindingViewDataBindingSafeUnboxPlayerViewModelCanPauseGetValue = false;
        boolean androidDatabindingViewDataBindingSafeUnboxPlayerViewModelCanSeekGetValue = false;
        String accessHomePlayButton = null;
        String accessHomePauseButton = null;
        String accessHomeStopButton = null;
        RssMediaGroupItem.Type mediaGroupItemType = null;
        Languages.Language.Strings strings = null;
        int androidViewVisibilityViewModelMediaGroupItemTypeAUDIODynamicValue2PlayerViewModelMediaGroupItemTypeAUDIO = 0;
        int androidViewVisibilityViewModelMediaGroupItemTypeAUDIODynamicValue1PlayerViewModelMediaGroupItemTypeVIDEO = 0;
        int androidViewVisibilityViewModelMediaGroupItemTypeAUDIODynamicValue0PlayerViewModelMediaGroupItemTypeIMAGE = 0;
        // Copy and clear under the lock, so a change that arrives during the bind sets a fresh bit
        // and schedules another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // 55 is 32 + 16 + 4 + 2 + 1: full rebind, viewModel and the three LiveData bits.
        final long swDpInRegularLayoutFlag = 55L;
        viewModel = this.viewModel;
        // A canSeek change alone gives flags 2. 2 & 55 is non-zero, so the LiveData values are
        // re-read, but 2 & 48 is zero, so only setPlaybackState runs further down.
        if ((dirtyFlags & 55L) != 0L) {
            // read viewModel.playableItemVM
            playerViewModel = viewModel != null ?
                    viewModel.getPlayableItemVM() : null;
            if (playerViewModel != null) {
                canPauseValue =
                        playerViewModel.getCanPause();
                canSeekValue =
                        playerViewModel.getCanSeek();
                playerStateValue =
                        playerViewModel.getPlayerState();
            } else {
                canPauseValue =
                        null;
                canSeekValue =
                        null;
                playerStateValue =
                        null;
            }
            // The ids 0, 1 and 2 are the local field ids that onFieldChange later switches on. The
            // registrations are redone on every pass, so a new player view model replaces the old
            // observed LiveData.
            updateLiveDataRegistration(0, canPauseValue);
            updateLiveDataRegistration(1, canSeekValue);
            updateLiveDataRegistration(2, playerStateValue);

            // A missing LiveData or an unset value leaves the local value null.
            if (canPauseValue != null) {
                playerViewModelCanPauseGetValue = canPauseValue.getValue();
            }
            if (canSeekValue != null) {
                playerViewModelCanSeekGetValue = canSeekValue.getValue();
            }
            if (playerStateValue != null) {
                playerState = playerStateValue.getValue();
            }
            // safeUnbox turns a null Boolean into false, so setPlaybackState always gets primitive
            // flags.
            androidDatabindingViewDataBindingSafeUnboxPlayerViewModelCanPauseGetValue =
                    ViewDataBinding.safeUnbox(playerViewModelCanPauseGetValue);
            androidDatabindingViewDataBindingSafeUnboxPlayerViewModelCanSeekGetValue =
                    ViewDataBinding.safeUnbox(playerViewModelCanSeekGetValue);
        }
        // 48 is the viewModel bit plus the full-rebind bit; LiveData-only changes skip all layout,
        // text and colour work.
        if ((dirtyFlags & 48L) != 0L) {
            if (viewModel != null) {
                strings = viewModel.getStrings();
                videoConfig = viewModel.getConfig();
                primaryColorSource = viewModel.getPrimaryColor();
                item = viewModel.getMediaGroupItem();
            }
            // A null strings object leaves all three content descriptions null.
            if (strings != null) {
                accessHomePlayButton = strings.getAccess_home_play_button();
                accessHomePauseButton = strings.getAccess_home_pause_button();
                accessHomeStopButton = strings.getAccess_home_stop_button();
            }
            if (primaryColorSource != null) {
                primaryColor = primaryColorSource.getColor();
            }
            if (item != null) {
                mediaGroupItemType = item.getType();
                imageUrl = item.getMediaUrl();
            }
            boolean androidViewVisibilityViewModelMediaGroupItemTypeAUDIODynamicValue2PlayerViewModelMediaGroupItemTypeAUDIO1 = false;
            boolean androidViewVisibilityViewModelMediaGroupItemTypeAUDIODynamicValue1PlayerViewModelMediaGroupItemTypeVIDEO1 = false;
            boolean androidViewVisibilityViewModelMediaGroupItemTypeAUDIODynamicValue0PlayerViewModelMediaGroupItemTypeIMAGE1 = false;
            // At most one of these three is true. A null item gives a null type, so all three are
            // false.
            androidViewVisibilityViewModelMediaGroupItemTypeAUDIODynamicValue2PlayerViewModelMediaGroupItemTypeAUDIO1 = mediaGroupItemType == RssMediaGroupItem.Type.AUDIO;
            androidViewVisibilityViewModelMediaGroupItemTypeAUDIODynamicValue1PlayerViewModelMediaGroupItemTypeVIDEO1 = mediaGroupItemType == RssMediaGroupItem.Type.VIDEO;
            androidViewVisibilityViewModelMediaGroupItemTypeAUDIODynamicValue0PlayerViewModelMediaGroupItemTypeIMAGE1 = mediaGroupItemType == RssMediaGroupItem.Type.IMAGE;
            if ((dirtyFlags & 48L) != 0L) {
                if (androidViewVisibilityViewModelMediaGroupItemTypeAUDIODynamicValue2PlayerViewModelMediaGroupItemTypeAUDIO1) {
                    dirtyFlags |= 2048L;
                } else {
                    dirtyFlags |= 1024;
                }
            }
            if ((dirtyFlags & 48L) != 0L) {
                if (androidViewVisibilityViewModelMediaGroupItemTypeAUDIODynamicValue1PlayerViewModelMediaGroupItemTypeVIDEO1) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64;
                }
            }
            if ((dirtyFlags & 48L) != 0L) {
                if (androidViewVisibilityViewModelMediaGroupItemTypeAUDIODynamicValue0PlayerViewModelMediaGroupItemTypeIMAGE1) {
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 256;
                }
            }

            // 0 is View.VISIBLE and 8 is View.GONE. For an AUDIO item the play button and
            // secondary image show, while the video and image views are gone. For a null item all
            // four are gone.
            androidViewVisibilityViewModelMediaGroupItemTypeAUDIODynamicValue2PlayerViewModelMediaGroupItemTypeAUDIO = androidViewVisibilityViewModelMediaGroupItemTypeAUDIODynamicValue2PlayerViewModelMediaGroupItemTypeAUDIO1 ? 0 : 8;
            androidViewVisibilityViewModelMediaGroupItemTypeAUDIODynamicValue1PlayerViewModelMediaGroupItemTypeVIDEO = androidViewVisibilityViewModelMediaGroupItemTypeAUDIODynamicValue1PlayerViewModelMediaGroupItemTypeVIDEO1 ? 0 : 8;
            androidViewVisibilityViewModelMediaGroupItemTypeAUDIODynamicValue0PlayerViewModelMediaGroupItemTypeIMAGE = androidViewVisibilityViewModelMediaGroupItemTypeAUDIODynamicValue0PlayerViewModelMediaGroupItemTypeIMAGE1 ? 0 : 8;
        }
        // The listener and the 1.6 ratio depend on no variable, so they are applied only on a full
        // rebind.
        if ((dirtyFlags & 32L) != 0L) {
            this.imgBtOdPlay.setOnClickListener(clickListener);
            this.aspectRatioLayout.setAspectRatio(1.6F);
        }
        if ((dirtyFlags & 48L) != 0L) {
            ButtonBindingAdapter.setColor(this.imgBtOdPlay, primaryColor);
            // The play button and the secondary image view share the AUDIO visibility value.
            this.imgBtOdPlay.setVisibility(androidViewVisibilityViewModelMediaGroupItemTypeAUDIODynamicValue2PlayerViewModelMediaGroupItemTypeAUDIO);
            ButtonBindingAdapter.setContentDescription(this.imgBtOdPlay, accessHomePlayButton, accessHomePauseButton, accessHomeStopButton);
            this.videoView.setVisibility(androidViewVisibilityViewModelMediaGroupItemTypeAUDIODynamicValue1PlayerViewModelMediaGroupItemTypeVIDEO);
            VideoPlayerKt.setVideoConfig(this.videoView, videoConfig, viewModel);
            this.imageView.setVisibility(androidViewVisibilityViewModelMediaGroupItemTypeAUDIODynamicValue0PlayerViewModelMediaGroupItemTypeIMAGE);
            // Only the URL is supplied; the nine remaining adapter arguments are passed as null.
            ImageBindingAdapter.setImageUrl(this.imageView, imageUrl, null, null, null, null, null, null, null, null, null);
            this.secondaryImageView.setVisibility(androidViewVisibilityViewModelMediaGroupItemTypeAUDIODynamicValue2PlayerViewModelMediaGroupItemTypeAUDIO);
        }

        // Same 55 mask as the LiveData block, so the playback state is refreshed whenever any of
        // its three inputs or the view model could have changed.
        if ((dirtyFlags & swDpInRegularLayoutFlag) != 0L) {
            ButtonBindingAdapter.setPlaybackState(this.imgBtOdPlay, playerState, androidDatabindingViewDataBindingSafeUnboxPlayerViewModelCanPauseGetValue, androidDatabindingViewDataBindingSafeUnboxPlayerViewModelCanSeekGetValue);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 lies inside every mask executeBindings tests, so this alone forces a complete
            // bind.
            dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public void setFragment(final androidx.fragment.app.Fragment fragment) {
        // Only stores the fragment; it sets no dirty bit and requests no rebind, and
        // executeBindings never reads it.
        this.mFragment = fragment;
    }

    @Override
    public void setViewModel(final TorleViaItemFragmentVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x10;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Cases 0 to 2 match the registration ids used in executeBindings; any other id returns
        // false, so no rebind is triggered.
        switch (localFieldId) {
            case 0:
                return onCanPauseChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onCanSeekChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onPlayerStateChanged((androidx.lifecycle.MutableLiveData<media.playback.AudioEvent.PlaybackState>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet;
        if (BR.fragment == variableId) {
            setFragment((androidx.fragment.app.Fragment) variable);
            variableSet = true;
        } else if (BR.viewModel == variableId) {
            setViewModel((TorleViaItemFragmentVM) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg0) {
        final PlayerViewModel playerViewModel;
        final TorleViaItemFragmentVM viewModel = this.viewModel;
        boolean playableItemVMnull;
        playableItemVMnull = (viewModel != null);
        if (playableItemVMnull) {
            playerViewModel = viewModel.getPlayableItemVM();
            playableItemVMnull = (playerViewModel != null);
            if (playableItemVMnull) {
                playerViewModel.onPlaybackToggle();
            }
        }
    }

    private boolean onCanPauseChanged(final androidx.lifecycle.MutableLiveData<Boolean> CanPause, final int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0 and returns true so a rebind follows;
        // other field ids return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onCanSeekChanged(final androidx.lifecycle.MutableLiveData<Boolean> CanSeek, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onPlayerStateChanged(final androidx.lifecycle.MutableLiveData<media.playback.AudioEvent.PlaybackState> PlayerState, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private TorleViaItemBinding(final DataBindingComponent bindingComponent,
                                   final View view,
                                   final Object[] bindings) {
        // 3 observed fields, matching the LiveData registration ids 0 to 2.
        super(bindingComponent, view, 3
                , (AIMPlayAndProgressButton) bindings[4]
        );
        this.aspectRatioLayout = (AIMAspectRatioFrameLayout) bindings[0];
        this.aspectRatioLayout.setTag(null);
        this.imageView = (ImageView) bindings[2];
        this.imageView.setTag(null);
        this.imgBtOdPlay.setTag(null);
        this.secondaryImageView = (ImageView) bindings[3];
        this.secondaryImageView.setTag(null);
        this.videoView = (AIMVideoView) bindings[1];
        this.videoView.setTag(null);
        setRootTag(view);
        // Created before invalidateAll so the listener exists for the first full bind, which
        // attaches it to the play button.
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

}
