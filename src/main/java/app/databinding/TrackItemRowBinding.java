/*
 * Connects one track row to a TrackItemVM. It keeps a bit set of pending changes, observes four
 * LiveData values from the view model, and pushes text, colours, sizes, images, visibility and
 * preview state into the row's views. The constructor locates thirteen views, clears their tags,
 * creates three click listeners and requests a full rebind. setViewModel and the field-change
 * handlers only set dirty bits. executeBindings then takes and clears those bits under the lock,
 * reads just the values they call for and updates only the matching views. Clicks return through
 * _internalCallbackOnClick to the view model.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements ClickCallback so the ClickHandler listeners built in the constructor can call back
 * into this binding with their source id.
 */
public class TrackItemRowBinding extends TrackItemViewThemeThreeBinding implements callback.ClickHandler.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null, so mapBindings receives no included layouts and no extra view-id table.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Gets rounded corners once, on the full rebind.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Set to a 1.0 aspect ratio on the full rebind, so it stays square.
     */
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout mboundView2;
    /**
     * Preview view, visible only when the track has a preview URL. It receives playback state,
     * progress, strings and the progress colour.
     */
    @NonNull
    private final com.renvolia.templateapp.view.view.TrackPreviewView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Each listener carries its source id: 2 is attached to the like button, 3 to the options
     * wrapper and 1 to the preview view.
     */
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Lets mapBindings split the root's hierarchy into an array of thirteen views, indices 0 to
     * 12, then hands that array to the private constructor.
     */
    public TrackItemRowBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private TrackItemRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes local field count 4, one slot per observed LiveData (registration ids 0 to 3). It
        // also passes the nine views at indices 3 and 5 to 12, which are reached below as
        // imgBtLike, imgBtOptions and the other inherited fields.
        super(bindingComponent, root, 4
            , (com.renvolia.framework.mvvvm.view.AIMImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[6]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[11]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[12]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[10]
            );
        // Clears the tags that mapBindings used to locate each view.
        this.imgBtLike.setTag(null);
        this.imgBtOptions.setTag(null);
        this.imgVwArt.setTag(null);
        this.lytBtOptionsWrapper.setTag(null);
        this.lytTrackInfoWrapper.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.renvolia.templateapp.view.view.TrackPreviewView) bindings[4];
        this.mboundView4.setTag(null);
        this.txtVwNowPlaying.setTag(null);
        this.txtVwSubTitle.setTag(null);
        this.txtVwTime.setTag(null);
        this.txtVwTitle.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback2 = new callback.ClickHandler(this, 2);
        mCallback3 = new callback.ClickHandler(this, 3);
        mCallback1 = new callback.ClickHandler(this, 1);
        // Requests the first full bind. Without it, the listeners and one-time settings in the
        // 0x20 branch of executeBindings would never be applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 5 (0x20) lies inside every mask checked in
                // executeBindings, so this one flag re-reads every value and runs the one-time
                // listener setup, covering any bits it overwrites.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including one left by a LiveData change, means a pass is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable id is accepted. Any other id leaves the binding unchanged
        // and returns false, so the caller can tell it was not handled.
        if (app.resources.BR.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.adapter.tracks.TrackItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renvolia.templateapp.viewmodel.adapter.tracks.TrackItemVM viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 4 (0x10) is in every mask except the 0x20-only setup branch. A new view model
            // therefore refreshes all bound values and re-registers all four observers, without
            // re-attaching listeners.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(app.resources.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the id given to updateLiveDataRegistration in executeBindings: 0
        // nowPlaying, 1 isFavourite, 2 progress, 3 playerState. Unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onNowPlayingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onFavouriteChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onPlayProgressChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onPlayerStateChanged((androidx.lifecycle.MutableLiveData<media.playback.AudioEvent.PlaybackState>) object, fieldId);
        }
        return false;
    }
    private boolean onNowPlayingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNowPlaying, int fieldId) {
        // Only a notification carrying BR._all sets bit 0 (0x1) and returns true, which lets
        // ViewDataBinding schedule a rebind.
        if (fieldId == app.resources.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFavouriteChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsFavourite, int fieldId) {
        // Same rule as the now-playing handler, recorded in bit 1 (0x2).
        if (fieldId == app.resources.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onPlayProgressChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPlayableItemVMProgress, int fieldId) {
        // Same rule, recorded in bit 2 (0x4).
        if (fieldId == app.resources.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onPlayerStateChanged(androidx.lifecycle.MutableLiveData<media.playback.AudioEvent.PlaybackState> ViewModelPlayableItemVMPlayerState, int fieldId) {
        // Same rule, recorded in bit 3 (0x8).
        if (fieldId == app.resources.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pending bits are taken and cleared under the lock. A change that arrives while the
        // views are being updated therefore sets fresh bits and triggers another pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses the same view model even if setViewModel runs
        // meanwhile.
        com.renvolia.templateapp.viewmodel.adapter.tracks.TrackItemVM viewModel = mViewModel;
        // The defaults below are what the views receive when the view model or a nested value is
        // null: 0, false or null.
        int viewModelPlayableItemVMProgressGetValue = 0;
        media.playback.AudioEvent.PlaybackState viewModelPlayableItemVMPlayerStateGetValue = null;
        int viewModelNowPlayingGetValue2 = 0;
        int viewModelHasTrackFavouritingViewVISIBLEViewGONE = 0;
        int viewModelNowPlayingOverlayColorInt = 0;
        java.lang.String viewModelPrimaryColorColor = null;
        java.lang.String viewModelTrackTrackArtist = null;
        java.lang.String viewModelTrackTrackTitle = null;
        java.lang.String viewModelTrackTrackStartTimeStr = null;
        java.lang.String viewModelTrackTrackImageUrl = null;
        java.lang.String viewModelTrackArtErrorUrl = null;
        java.lang.Integer viewModelTrackArtErrorRes = null;
        com.renvolia.templateapp.core.languages.Languages.Language.Strings viewModelStrings = null;
        com.renvolia.templateapp.core.styles.Styles.Style viewModelStyle = null;
        java.lang.String viewModelStringsAccessHomeMoreButton = null;
        java.lang.String viewModelStringsScheduleProgrammeNowPlaying = null;
        java.lang.String viewModelStyleBlockLabelTextColor = null;
        java.lang.Float viewModelStyleBlockLabelFontSize = null;
        java.lang.Float viewModelStyleListTitleFontSize = null;
        java.lang.Float viewModelStyleListDescriptionFontSize = null;
        java.lang.String viewModelStyleTrackTitleTextColorInverse = null;
        java.lang.String viewModelStyleTrackArtistTextColor = null;
        int viewModelTrackHasPreviewUrlViewVISIBLEViewGONE = 0;
        boolean viewModelIsFavouriteGetValueBoolean = false;
        java.lang.String viewModelSecondaryBackgroundColor = null;

        // 0x3f covers bits 0 to 5. With none of them set, no value is read and no later branch
        // applies.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x3c joins progress (bit 2), player state (bit 3), view model and full rebind.
            // playableItemVM is fetched once and shared by both LiveData reads below.
            if ((dirtyFlags & 0x3cL) != 0) {
                    com.renvolia.templateapp.viewmodel.adapter.tracks.TrackPlayableItemVM viewModelPlayableItemVM = null;
                    if (viewModel != null) {
                        // read viewModel.playableItemVM
                        viewModelPlayableItemVM = viewModel.getPlayableItemVM();
                    }

                    // Example: a progress change sets only 0x4. Since 0x4 & 0x34 is nonzero,
                    // progress is re-registered and read. Since 0x4 & 0x38 is zero, player state
                    // is left alone, and only setProgress runs at the end.
                    if ((dirtyFlags & 0x34L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Integer> viewModelPlayableItemVMProgress = null;
                        if (viewModelPlayableItemVM != null) {
                            // read viewModel.playableItemVM.progress
                            viewModelPlayableItemVMProgress = viewModelPlayableItemVM.getProgress();
                        }
                        // Registers before reading, so the binding follows whichever LiveData the
                        // current playable item exposes in slot 2.
                        updateLiveDataRegistration(2, viewModelPlayableItemVMProgress);

                        // safeUnbox turns a missing or null progress into 0.
                        viewModelPlayableItemVMProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPlayableItemVMProgress != null ? viewModelPlayableItemVMProgress.getValue() : null);
                    }
                    if ((dirtyFlags & 0x38L) != 0) {
                        androidx.lifecycle.LiveData<media.playback.AudioEvent.PlaybackState> viewModelPlayableItemVMPlayerState = null;
                        if (viewModelPlayableItemVM != null) {
                            // read viewModel.playableItemVM.playerState
                            viewModelPlayableItemVMPlayerState = viewModelPlayableItemVM.getPlayerState();
                        }
                        updateLiveDataRegistration(3, viewModelPlayableItemVMPlayerState);

                        // A null player-state LiveData leaves the state null, and that null is
                        // still passed to setPlaybackState.
                        if (viewModelPlayableItemVMPlayerState != null) {
                            viewModelPlayableItemVMPlayerStateGetValue = viewModelPlayableItemVMPlayerState.getValue();
                        }
                    }
            }

            if ((dirtyFlags & 0x31L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelNowPlaying = null;
                    if (viewModel != null) {
                        // read viewModel.nowPlaying
                        viewModelNowPlaying = viewModel.getNowPlaying();
                    }
                    updateLiveDataRegistration(0, viewModelNowPlaying);

                    boolean viewModelNowPlayingGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNowPlaying != null ? viewModelNowPlaying.getValue() : null);
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelNowPlayingGetValueBoolean) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // A null LiveData or value unboxes to false, so the now-playing label is
                    // hidden.
                    viewModelNowPlayingGetValue2 = viewModelNowPlayingGetValueBoolean ? View.VISIBLE : View.GONE;
            }

            // Values in this block come straight from the view model rather than from LiveData.
            // They change only with a new view model (bit 4) or a full rebind (bit 5).
            if ((dirtyFlags & 0x30L) != 0) {
                    boolean viewModelHasTrackFavouriting = false;
                    java.lang.Integer viewModelNowPlayingOverlayColor = null;
                    app.di.PrimaryColor viewModelPrimaryColor = null;
                    com.renvolia.templateapp.core.tracks.TrackType viewModelTrack = null;
                    boolean viewModelTrackHasPreviewUrl = false;
                    com.renvolia.templateapp.core.styles.Styles.StyleType viewModelStyleType = null;

                    if (viewModel != null) {
                        viewModelHasTrackFavouriting = viewModel.getHasTrackFavouriting();
                        viewModelNowPlayingOverlayColor = viewModel.getNowPlayingOverlayColor();
                        viewModelPrimaryColor = viewModel.getPrimaryColor();
                        viewModelTrack = viewModel.getTrack();
                        viewModelTrackArtErrorUrl = viewModel.getTrackArtErrorUrl();
                        viewModelStrings = viewModel.getStrings();
                        viewModelStyle = viewModel.getStyle();
                        viewModelTrackArtErrorRes = viewModel.getTrackArtErrorRes();
                    }
                if((dirtyFlags & 0x30L) != 0) {
                    if(viewModelHasTrackFavouriting) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                    viewModelHasTrackFavouritingViewVISIBLEViewGONE = viewModelHasTrackFavouriting ? View.VISIBLE : View.GONE;
                    // A null overlay colour unboxes to 0, which is a fully transparent colour int.
                    viewModelNowPlayingOverlayColorInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNowPlayingOverlayColor);

                    if (viewModelPrimaryColor != null) {
                        viewModelPrimaryColorColor = viewModelPrimaryColor.getColor();
                    }

                    if (viewModelTrack != null) {
                        viewModelTrackTrackArtist = viewModelTrack.getArtist();
                        viewModelTrackTrackTitle = viewModelTrack.getTitle();
                        viewModelTrackHasPreviewUrl = viewModelTrack.hasPreviewUrl();
                        viewModelTrackTrackStartTimeStr = viewModelTrack.getStartTimeStr();
                        viewModelTrackTrackImageUrl = viewModelTrack.getImageUrl();
                    }
                if((dirtyFlags & 0x30L) != 0) {
                    if(viewModelTrackHasPreviewUrl) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    if (viewModelStrings != null) {
                        viewModelStringsAccessHomeMoreButton = viewModelStrings.getAccess_home_more_button();
                        viewModelStringsScheduleProgrammeNowPlaying = viewModelStrings.getSchedule_programme_nowplaying();
                    }

                    if (viewModelStyle != null) {
                        viewModelStyleBlockLabelTextColor = viewModelStyle.getBlockLabelTextColor();
                        viewModelStyleBlockLabelFontSize = viewModelStyle.getBlockLabelFontSize();
                        viewModelStyleListTitleFontSize = viewModelStyle.getListTitleFontSize();
                        viewModelStyleTrackTitleTextColorInverse = viewModelStyle.getTrackTitleTextColorInverse();
                        viewModelStyleType = viewModelStyle.getType();
                        viewModelStyleListDescriptionFontSize = viewModelStyle.getListDescriptionFontSize();
                        viewModelStyleTrackArtistTextColor = viewModelStyle.getTrackArtistTextColor();
                    }

            // Evaluated even with no view model. viewModelTrackHasPreviewUrl then stays false and
            // the preview view is hidden.
            viewModelTrackHasPreviewUrlViewVISIBLEViewGONE = viewModelTrackHasPreviewUrl ? View.VISIBLE : View.GONE;

                    // A null style or type compares unequal to DARK and selects 0x1000. One of
                    // 0x1000 or 0x2000 is always set here, so the secondary background colour is
                    // read below whenever a style exists.
                    boolean viewModelStyleTypeStylesStyleTypeDARK = (viewModelStyleType) == (com.renvolia.templateapp.core.styles.Styles.StyleType.DARK);
                if((dirtyFlags & 0x30L) != 0) {
                    if(viewModelStyleTypeStylesStyleTypeDARK) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
            // Favourite state, read for bit 1, a new view model or a full rebind. The branch bit
            // chosen here picks the like icon below.
            if ((dirtyFlags & 0x32L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsFavourite = null;
                if (viewModel != null) {
                    // read viewModel.isFavourite
                    viewModelIsFavourite = viewModel.isFavourite();
                }
                updateLiveDataRegistration(1, viewModelIsFavourite);

                viewModelIsFavouriteGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsFavourite != null ? viewModelIsFavourite.getValue() : null);
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelIsFavouriteGetValueBoolean) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
        }

        // Example: isFavourite true sets 0x200, so this is 0 and the next line holds the selected
        // drawable, which the branch below copies in. isFavourite false sets 0x100 and keeps the
        // plain selector.
        int viewModelIsFavouriteImageRes = ((dirtyFlags & 0x100L) != 0) ? app.resources.DrawableIds.aim_like_small_selector : 0;
        int viewModelIsFavouriteImageResSelected = ((dirtyFlags & 0x200L) != 0) ? app.resources.DrawableIds.aim_like_small_selector_selected : 0;
        if (((dirtyFlags & 0x3000L) != 0) && viewModelStyle != null) {
            // the same colour is used for both style types
            viewModelSecondaryBackgroundColor = viewModelStyle.getSecondaryBackgroundColor();
        }
        // Outside a favourite update the resource is forced to 0. It is only applied under this
        // same mask, so the button's icon is not cleared.
        if ((dirtyFlags & 0x32L) != 0) {
            if (viewModelIsFavouriteGetValueBoolean) {
                viewModelIsFavouriteImageRes = viewModelIsFavouriteImageResSelected;
            }
        }
        else {
            viewModelIsFavouriteImageRes = 0;
        }
        // Null outside the 0x30 case, and only applied under that same mask.
        java.lang.String viewModelTrackInfoBackgroundColor = ((dirtyFlags & 0x30L) != 0) ? viewModelSecondaryBackgroundColor : null;

        // Only invalidateAll sets 0x20. Listeners, rounded corners and the square aspect ratio are
        // therefore applied on a full rebind and not on ordinary updates.
        if ((dirtyFlags & 0x20L) != 0) {
            this.imgBtLike.setOnClickListener(mCallback2);
            this.lytBtOptionsWrapper.setOnClickListener(mCallback3);
            app.ui.style.ViewExtensionsKt.setRoundedCorners(this.mboundView1, java.lang.Boolean.TRUE, null, null, null);
            this.mboundView2.setAspectRatio(1.0f);
            this.mboundView4.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Under this mask one of 0x100 or 0x200 was set above, so the resource is always one
            // of the two like selectors.
            app.ui.IconBindings.setImageRes(this.imgBtLike, viewModelIsFavouriteImageRes);
        }
        if ((dirtyFlags & 0x30L) != 0) {
                // With no view model, every text, colour and size passed in this branch is null,
                // and both visibilities fall to GONE.
                this.imgBtLike.setVisibility(viewModelHasTrackFavouritingViewVISIBLEViewGONE);
                // The image URL, error URL and error resource come from the view model. The
                // trailing options are passed as null.
                app.image.ImageBindingAdapter.setImageUrl(this.imgVwArt, viewModelTrackTrackImageUrl, viewModelTrackArtErrorUrl, viewModelTrackArtErrorRes, null, null, null, null, null, null, null);
                app.binding.ViewExtensionsKt.setBackgroundColor(this.lytTrackInfoWrapper, viewModelTrackInfoBackgroundColor);
                this.mboundView4.setVisibility(viewModelTrackHasPreviewUrlViewVISIBLEViewGONE);
                app.ui.binding.TrackPreviewBindingsKt.setStrings(this.mboundView4, viewModelStrings);
                app.ui.binding.TrackPreviewBindingsKt.setProgressColor(this.mboundView4, viewModelPrimaryColorColor);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwNowPlaying, viewModelStringsScheduleProgrammeNowPlaying);
                this.txtVwNowPlaying.setBackgroundColor(viewModelNowPlayingOverlayColorInt);
                app.binding.ViewExtensionsKt.setTextColor(this.txtVwNowPlaying, viewModelStyleBlockLabelTextColor);
                app.ui.TextViewBindingKt.setTextSizeSP(this.txtVwNowPlaying, viewModelStyleBlockLabelFontSize);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwSubTitle, viewModelTrackTrackArtist);
                app.binding.ViewExtensionsKt.setTextColor(this.txtVwSubTitle, viewModelStyleTrackArtistTextColor);
                app.ui.TextViewBindingKt.setTextSizeSP(this.txtVwSubTitle, viewModelStyleListDescriptionFontSize);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTime, viewModelTrackTrackStartTimeStr);
                app.binding.ViewExtensionsKt.setTextColor(this.txtVwTime, viewModelStyleTrackTitleTextColorInverse);
                app.ui.TextViewBindingKt.setTextSizeSP(this.txtVwTime, viewModelStyleListDescriptionFontSize);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitle, viewModelTrackTrackTitle);
                app.binding.ViewExtensionsKt.setTextColor(this.txtVwTitle, viewModelStyleTrackTitleTextColorInverse);

                app.ui.TextViewBindingKt.setTextSizeSP(this.txtVwTitle, viewModelStyleListTitleFontSize);

                // The content description is set only when the build SDK level reported by the
                // binding is 4 or higher.
                if(getBuildSdkInt() >= 4) {
                    this.imgBtOptions.setContentDescription(viewModelStringsAccessHomeMoreButton);

            }
        }
        // Player state and progress each go to the preview view under their own masks, so a
        // LiveData tick updates only that one property.
        if ((dirtyFlags & 0x38L) != 0) {
            app.ui.binding.TrackPreviewBindingsKt.setPlaybackState(this.mboundView4, viewModelPlayableItemVMPlayerStateGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            app.ui.binding.TrackPreviewBindingsKt.setProgress(this.mboundView4, viewModelPlayableItemVMProgressGetValue);
        }
        // Among the LiveData bits, only bit 0 drives the now-playing label's visibility.
        if ((dirtyFlags & 0x31L) != 0) {
            this.txtVwNowPlaying.setVisibility(viewModelNowPlayingGetValue2);
        }
    }
    /**
     * Receives the source id from the ClickHandler listeners: 1 toggles playback, 2 toggles
     * favourite and 3 opens more options. Each is skipped when no view model is set, and unknown
     * ids do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.renvolia.templateapp.viewmodel.adapter.tracks.TrackItemVM viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onPlaybackToggle();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.toggleFavourite();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onMoreOptionSelected();
                }
                break;
            }
        }
    }
    // dirty flag: bits 0-3 observed LiveData, bit 4 viewModel, bit 5 full rebind, higher bits the branches taken
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
