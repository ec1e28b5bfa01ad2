/*
 * Binds a single track row, covering artwork, title, artist, start time, a "now playing" label, a
 * like button, an options button and a preview player, to a TrackItemVM. Four LiveData values are
 * observed: nowPlaying and isFavourite on the view model, and progress and playerState on its
 * playable item. Each has a bit in mDirtyFlags, alongside bits for the view model and for a full
 * rebind. executeBindings snapshots and clears those bits, recomputes only the values whose mask
 * matches and sets only the affected views. Three click listeners share one callback, which
 * dispatches on the id each was created with to toggle the favourite, toggle playback or open more
 * options.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.view.view.TrackPreviewView;
import com.renvolia.templateapp.viewmodel.adapter.tracks.TrackItemVM;
import media.playback.AudioEvent;
import com.renvolia.templateapp.viewmodel.adapter.tracks.TrackPlayableItemVM;
import app.resources.BR;
import app.resources.DrawableIds;
import app.resources.ViewIds;
import app.di.PrimaryColor;

/**
 * Implements ClickHandler.ClickCallback so the like, play and options listeners all report back
 * through _internalCallbackOnClick.
 */
public class TrackItemBinding3 extends TrackItemBindingBase implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have an id but no binding expression, so mapBindings still places them in
     * the view array.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Puts the lytTrackInfoWrapper view into slot 11, which the constructor passes to the base
        // class as a LinearLayout.
        sViewsWithIds.put(ViewIds.lytTrackInfoWrapper, 11);
    }

    // views
    private final AIMAspectRatioFrameLayout artFrame;
    /**
     * Kept in this class rather than the base because it is only used here, for the
     * rounded-corners setup on a full rebind.
     */
    private final RelativeLayout playbackWrapper;

    /**
     * Receives the play click listener plus strings, progress colour, visibility, playback state
     * and progress from the view model.
     */
    private final TrackPreviewView trackPreview;
    /**
     * Created once in the constructor and attached only during a full rebind (bit 0x20).
     */
    private final View.OnClickListener likeClickListener;
    private final View.OnClickListener optionsClickListener;
    private final View.OnClickListener playClickListener;

    /**
     * Starts with all bits set until the constructor's invalidateAll sets it to 0x20.
     */
    private long mDirtyFlags = -1;

    public TrackItemBinding3(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 12-slot array; slots 0 to 11 are cast below, with slot 11 coming
        // from the id mapping above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private TrackItemBinding3(DataBindingComponent bindingComponent,
                              View root,
                              Object[] inc) {
        // The 4 is the number of observable fields, matching local ids 0 to 3 used in
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 4
                , (AIMImageButton) inc[8]
                , (ImageButton) inc[10]
                , (ImageView) inc[2]
                , (RelativeLayout) inc[9]
                , (LinearLayout) inc[11]
                , (AimTextView) inc[4]
                , (AimTextView) inc[6]
                , (AimTextView) inc[7]
                , (AimTextView) inc[5]
        );

        // set views
        imgBtLike.setTag(null);
        imgBtOptions.setTag(null);
        imgVwArt.setTag(null);
        lytBtOptionsWrapper.setTag(null);

        // Slots 0, 1 and 3 are kept as private fields here; the other slots go to the base class
        // fields.
        artFrame = (AIMAspectRatioFrameLayout) inc[0];
        artFrame.setTag(null);
        playbackWrapper = (RelativeLayout) inc[1];
        playbackWrapper.setTag(null);

        trackPreview = (TrackPreviewView) inc[3];
        trackPreview.setTag(null);
        txtVwNowPlaying.setTag(null);
        txtVwSubTitle.setTag(null);
        txtVwTime.setTag(null);
        txtVwTitle.setTag(null);
        setRootTag(root);

        // listeners
        optionsClickListener = new ClickHandler(this, 3);
        // The ids 1, 2 and 3 given to the listeners are the sourceId values that the switch in
        // _internalCallbackOnClick dispatches on: 1 play, 2 like, 3 options.
        likeClickListener = new ClickHandler(this, 2);
        playClickListener = new ClickHandler(this, 1);

        // The first pass is a full rebind, which attaches the listeners and the fixed aspect ratio
        // and corner style.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including branch bits above 0x20, reports pending bindings.
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x20 alone; every mask in executeBindings includes 0x20, so each block,
            // including the listener setup, runs.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable is accepted; any other id returns false so the caller knows
        // it does not belong to this layout.
        switch (variableId) {
            case BR.viewModel:
                setViewModel((TrackItemVM) variable);
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id to field: 0 nowPlaying (bit 0x1), 1 isFavourite (0x2), 2 progress (0x4), 3
        // playerState (0x8).
        switch (localFieldId) {
            case 0:
                return onChangeViewModelNowPlaying((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelFavourite((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewModelProgress((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3:
                return onChangeViewModelPlayerState((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelNowPlaying(
            androidx.lifecycle.MutableLiveData<Boolean> viewModelNowPlaying
            , int fieldId) {
        switch (fieldId) {
            // Only a whole-value change (BR._all) dirties the field; other field ids return false.
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelFavourite(
            androidx.lifecycle.MutableLiveData<Boolean> viewModelFavourite
            , int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelProgress(
            androidx.lifecycle.MutableLiveData<Integer> viewModelProgress
            , int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 4L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelPlayerState(
            androidx.lifecycle.MutableLiveData<AudioEvent.PlaybackState> viewModelPlayerState
            , int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 8L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock keeps bits set by a concurrent change for the
        // following pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // update field values
        TrackItemVM viewModel = this.viewModel;

        PrimaryColor viewModelPrimaryColor = null;
        java.lang.Integer viewModelNowPlayingOverlayColor = null;
        int viewModelProgressInt = 0;
        int viewModelTrackPreviewVisibilityGoneVisible = 0;
        java.lang.Integer viewModelTrackArtErrorRes = null;
        com.renvolia.templateapp.core.languages.Languages.Language.Strings viewModelStrings = null;
        int imgBtLikeViewModelIsFavouriteJavaLangBooleanFalseDrawableAimLikeSmallSelectorSelectedAimLikeSmallSelector = 0;
        java.lang.String viewModelTrackSubtitle = null;
        java.lang.String viewModelPrimaryColorColor = null;
        java.lang.String viewModelTrackTitle = null;
        java.lang.String viewModelTrackArtUrl = null;
        java.lang.String viewModelStringsAccessHomeMoreButton = null;
        com.renvolia.templateapp.core.styles.Styles.Style viewModelStyle = null;
        java.lang.String viewModelStringsScheduleProgrammeNowPlaying = null;
        java.lang.String viewModelStyleBlockLabelTextColor = null;
        java.lang.String viewModelStyleTrackArtistTextColorInverse = null;
        java.lang.String viewModelTrackStartTimeStr = null;
        java.lang.String viewModelTrackArtErrorUrl = null;
        java.lang.String viewModelStyleTrackTitleTextColorInverse = null;
        Integer viewModelNowPlayingOverlayColorInt = 0;
        Float viewModelStyleListDescriptionFontSize = null;
        boolean viewModelHasTrackFavouriting = false;
        AudioEvent.PlaybackState viewModelPlayerStateGet = null;
        boolean viewModelIsFavouriteJavaLangBooleanFalse = false;
        com.renvolia.templateapp.core.tracks.TrackType viewModelTrack = null;
        Float viewModelStyleBlockLabelFontSize = null;
        java.lang.Boolean viewModelTrackHasPreviewUrlGet = null;
        boolean viewModelTrackHasPreviewUrlGetIsViewModelHasTrackFavouriting = false;
        int viewModelHasTrackFavouritingViewModelTrackPreviewVisibilityGoneVisibl = 0;
        Float viewModelStyleListTitleFontSize = null;
        int viewModelNowPlayingVisibilityGoneVisible = 0;
        TrackPlayableItemVM viewModelPlayableItemVM = null;

        // 0x3f covers the six input bits; branch bits 0x40 and above are only added inside this
        // pass.
        if ((dirtyFlags & 0x3f) != 0) {


            // 0x3c is progress, playerState, viewModel or all, so playableItemVM is fetched only
            // when one of its LiveData values or the view model may have changed.
            if ((dirtyFlags & 0x3c) != 0) {

                if (viewModel != null) {
                    // read viewModel.playableItemVM
                    viewModelPlayableItemVM = viewModel.getPlayableItemVM();
                }


                // Example: a progress change sets only 0x4, so this block runs (0x4 matches 0x34),
                // the playerState block is skipped, and only setProgress on the preview is called
                // at the end.
                if ((dirtyFlags & 0x34) != 0) {

                    // read viewModel.playableItemVM.progress
                    androidx.lifecycle.LiveData<java.lang.Integer> viewModelPlayableItemVMProgress =
                            viewModelPlayableItemVM != null ? viewModelPlayableItemVM.getProgress() : null;
                    // Slot 2 now observes the current playable item's progress; a null playable
                    // item stops observation and leaves progress at 0 via safeUnbox.
                    updateLiveDataRegistration(2, viewModelPlayableItemVMProgress);

                    // read viewModel.playableItemVM.progress.getValue()
                    viewModelProgressInt = ViewDataBinding.safeUnbox(
                            viewModelPlayableItemVMProgress != null ? viewModelPlayableItemVMProgress.getValue() : null);
                }
                if ((dirtyFlags & 0x38) != 0) {

                    // read viewModel.playableItemVM.playerState
                    androidx.lifecycle.LiveData<AudioEvent.PlaybackState> viewModelPlayableItemVMPlayerState =
                            viewModelPlayableItemVM != null ? viewModelPlayableItemVM.getPlayerState() : null;
                    updateLiveDataRegistration(3, viewModelPlayableItemVMPlayerState);


                    // A null LiveData leaves the playback state null, and null is passed to
                    // setPlaybackState.
                    if (viewModelPlayableItemVMPlayerState != null) {
                        // read viewModel.playableItemVM.playerState.getValue()
                        viewModelPlayerStateGet = viewModelPlayableItemVMPlayerState.getValue();
                    }
                }
            }

            // 0x31 is the nowPlaying bit plus viewModel and all.
            if ((dirtyFlags & 0x31) != 0) {
                // read viewModel.nowPlaying != null ? viewModel.nowPlaying.getValue()
                final androidx.lifecycle.LiveData<java.lang.Boolean> viewModelNowPlaying =
                        viewModel != null ? viewModel.getNowPlaying() : null;
                // Slot 0 tracks nowPlaying; its changes reach onFieldChange case 0 and set bit
                // 0x1.
                updateLiveDataRegistration(0, viewModelNowPlaying);

                final java.lang.Boolean viewModelNowPlayingGetIsViewModelHasTrackFavoutingJavaLangBooleanFalse =
                        ViewDataBinding.safeUnbox(viewModelNowPlaying != null ? viewModelNowPlaying.getValue() : null);
                if ((dirtyFlags & 0x31) != 0) {
                    dirtyFlags |= viewModelNowPlayingGetIsViewModelHasTrackFavoutingJavaLangBooleanFalse ? 512L : 256L;
                }

                // viewModel.nowPlaying ? VISIBLE : GONE
                viewModelNowPlayingVisibilityGoneVisible =
                        viewModelNowPlayingGetIsViewModelHasTrackFavoutingJavaLangBooleanFalse ? View.VISIBLE : View.GONE;
            }


            // 0x30 (viewModel or all) guards every read that has no LiveData behind it; changes to
            // these values are only picked up when the view model is set again or on a full
            // rebind.
            if ((dirtyFlags & 0x30) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasTrackFavouriting
                    viewModelHasTrackFavouriting = viewModel.getHasTrackFavouriting();
                    // read viewModel.nowPlayingOverlayColor
                    viewModelNowPlayingOverlayColor = viewModel.getNowPlayingOverlayColor();
                    // read viewModel.primaryColor
                    viewModelPrimaryColor = viewModel.getPrimaryColor();
                    // read viewModel.track
                    viewModelTrack = viewModel.getTrack();
                    // read viewModel.trackArtErrorUrl
                    viewModelTrackArtErrorUrl = viewModel.getTrackArtErrorUrl();
                    // read viewModel.strings
                    viewModelStrings = viewModel.getStrings();
                    // read viewModel.style
                    viewModelStyle = viewModel.getStyle();
                    // read viewModel.trackArtErrorRes
                    viewModelTrackArtErrorRes = viewModel.getTrackArtErrorRes();
                }


                if ((dirtyFlags & 0x30) != 0) {
                    // read viewModel.hasTrackFavouriting ? VISIBLE : GONE
                    dirtyFlags |= viewModelHasTrackFavouriting ? 8192L : 4096L;
                }

                // viewModel.hasTrackFavouriting ? VISIBLE : GONE
                viewModelHasTrackFavouritingViewModelTrackPreviewVisibilityGoneVisibl =
                        viewModelHasTrackFavouriting ? View.VISIBLE : View.GONE;

                // read viewModel.nowPlayingOverlayColor, 0 when null
                viewModelNowPlayingOverlayColorInt =
                        viewModelNowPlayingOverlayColor != null ? viewModelNowPlayingOverlayColor : 0;

                // With a null primary colour the colour string stays null and is passed to
                // setProgressColor as null.
                if (viewModelPrimaryColor != null) {
                    // read viewModel.primaryColor.color
                    viewModelPrimaryColorColor = viewModelPrimaryColor.getColor();
                }


                // With a null track, title, artist, time and art URL stay null and hasPreviewUrl
                // stays null, which safeUnbox below turns into false, hiding the preview.
                if (viewModelTrack != null) {
                    // read viewModel.track.artist
                    viewModelTrackSubtitle = viewModelTrack.getArtist();
                    // read viewModel.track.title
                    viewModelTrackTitle = viewModelTrack.getTitle();
                    // read viewModel.track.hasPreviewUrl
                    viewModelTrackHasPreviewUrlGet = viewModelTrack.hasPreviewUrl();
                    // read viewModel.track.startTimeStr
                    viewModelTrackStartTimeStr = viewModelTrack.getStartTimeStr();
                    // read viewModel.track.imageUrl
                    viewModelTrackArtUrl = viewModelTrack.getImageUrl();
                }

                // read viewModel.track.hasPreviewUrl ? VISIBLE : GONE
                viewModelTrackHasPreviewUrlGetIsViewModelHasTrackFavouriting =
                        ViewDataBinding.safeUnbox(viewModelTrackHasPreviewUrlGet);
                if ((dirtyFlags & 0x30) != 0) {
                    // Records which branch hasPreviewUrl took; trackPreview visibility is derived
                    // from the same value further down.
                    dirtyFlags |= viewModelTrackHasPreviewUrlGetIsViewModelHasTrackFavouriting ? 128L : 64L;
                }
                // A null strings object leaves the "now playing" text and the options button
                // description null.
                if (viewModelStrings != null) {
                    // read viewModel.strings.access_home_more_button
                    viewModelStringsAccessHomeMoreButton = viewModelStrings.getAccess_home_more_button();
                    // read viewModel.strings.schedule_programme_nowplaying
                    viewModelStringsScheduleProgrammeNowPlaying = viewModelStrings.getSchedule_programme_nowplaying();
                }
                // The time text shares the title's inverse colour and the subtitle's description
                // font size; no separate style values exist for it.
                if (viewModelStyle != null) {
                    // read viewModel.style.blockLabelTextColor
                    viewModelStyleBlockLabelTextColor = viewModelStyle.getBlockLabelTextColor();
                    // read viewModel.style.blockLabelFontSize
                    viewModelStyleBlockLabelFontSize = viewModelStyle.getBlockLabelFontSize();
                    // read viewModel.style.listTitleFontSize
                    viewModelStyleListTitleFontSize = viewModelStyle.getListTitleFontSize();
                    // read viewModel.style.trackTitleTextColorInverse
                    viewModelStyleTrackTitleTextColorInverse = viewModelStyle.getTrackTitleTextColorInverse();
                    // read viewModel.style.listDescriptionFontSize
                    viewModelStyleListDescriptionFontSize = viewModelStyle.getListDescriptionFontSize();
                    // read viewModel.style.trackArtistTextColorInverse
                    viewModelStyleTrackArtistTextColorInverse = viewModelStyle.getTrackArtistTextColorInverse();
                }

                // viewModel.track.hasPreviewUrl ? VISIBLE : GONE
                viewModelTrackPreviewVisibilityGoneVisible =
                        viewModelTrackHasPreviewUrlGetIsViewModelHasTrackFavouriting ? View.VISIBLE : View.GONE;
            }
            // 0x32 is the isFavourite bit plus viewModel and all.
            if ((dirtyFlags & 0x32) != 0) {


                // read viewModel.isFavourite != null ? viewModel.isFavourite.getValue()
                final androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsFavourite =
                        viewModel != null ? viewModel.isFavourite() : null;
                // Slot 1 observes isFavourite; a null view model unregisters the previous
                // observer.
                updateLiveDataRegistration(1, viewModelIsFavourite);

                final java.lang.Boolean viewModelIsFavouriteGet =
                        viewModelIsFavourite != null ? viewModelIsFavourite.getValue() : null;
                viewModelIsFavouriteJavaLangBooleanFalse =
                        ViewDataBinding.safeUnbox(viewModelIsFavouriteGet);
                if ((dirtyFlags & 0x32) != 0) {
                    // Exactly one of 0x800 and 0x400 is set whenever this block runs, so the
                    // drawable choice just below is always made before setImageRes uses it.
                    if (viewModelIsFavouriteJavaLangBooleanFalse) {
                        dirtyFlags |= 2048L;
                    } else {
                        dirtyFlags |= 1024L;
                    }
                }
            }
        }
        // Not favourite, including null, selects the plain like selector drawable.
        if ((dirtyFlags & 0x400) != 0) {

            // read true ? DrawableAimLikeSmallSelector : 0
            imgBtLikeViewModelIsFavouriteJavaLangBooleanFalseDrawableAimLikeSmallSelectorSelectedAimLikeSmallSelector =
                    true ? DrawableIds.aim_like_small_selector : 0;
        }
        // Favourite selects the selected variant of the like selector drawable.
        if ((dirtyFlags & 0x800) != 0) {

            // read true ? DrawableAimLikeSmallSelectorSelected : 0
            imgBtLikeViewModelIsFavouriteJavaLangBooleanFalseDrawableAimLikeSmallSelectorSelectedAimLikeSmallSelector =
                    true ? DrawableIds.aim_like_small_selector_selected : 0;
        }


        // 0x20 only, so listeners, the square aspect ratio (1.0 makes width equal height) and the
        // rounded corners are set once per full rebind and not on view-model changes.
        if ((dirtyFlags & 0x20) != 0) {

            this.imgBtLike.setOnClickListener(this.likeClickListener);
            this.lytBtOptionsWrapper.setOnClickListener(this.optionsClickListener);

            // ratio
            this.artFrame.setAspectRatio(1.0f);


            app.ui.style.ViewExtensionsKt.setRoundedCorners(this.playbackWrapper, true, null, null, null);
            this.trackPreview.setOnClickListener(this.playClickListener);
        }
        // Runs on isFavourite, viewModel or full rebind changes, always with a drawable chosen by
        // the 0x400 or 0x800 branch above.
        if ((dirtyFlags & 0x32) != 0) {

            app.ui.IconBindings.setImageRes(this.imgBtLike, imgBtLikeViewModelIsFavouriteJavaLangBooleanFalseDrawableAimLikeSmallSelectorSelectedAimLikeSmallSelector);
        }
        // Applies all values read under 0x30. The like button is hidden with GONE when favouriting
        // is off.
        if ((dirtyFlags & 0x30) != 0) {

            this.imgBtLike.setVisibility(viewModelHasTrackFavouritingViewModelTrackPreviewVisibilityGoneVisibl);
            // The art URL is passed along with an error URL and an error resource; the remaining
            // image options are null.
            app.image.ImageBindingAdapter.setImageUrl(this.imgVwArt, viewModelTrackArtUrl, viewModelTrackArtErrorUrl, viewModelTrackArtErrorRes, null, null, null, null, null, null, null);
            app.ui.binding.TrackPreviewBindingsKt.setStrings(this.trackPreview, viewModelStrings);
            app.ui.binding.TrackPreviewBindingsKt.setProgressColor(this.trackPreview, viewModelPrimaryColorColor);
            this.trackPreview.setVisibility(viewModelTrackPreviewVisibilityGoneVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwNowPlaying, viewModelStringsScheduleProgrammeNowPlaying);
            app.binding.ViewExtensionsKt.setTextColor(this.txtVwNowPlaying, viewModelStyleBlockLabelTextColor);
            app.ui.TextViewBindingKt.setTextSizeSP(this.txtVwNowPlaying, viewModelStyleBlockLabelFontSize);
            // A null overlay colour was mapped to 0, which as an Android colour int is fully
            // transparent.
            this.txtVwNowPlaying.setBackgroundColor(viewModelNowPlayingOverlayColorInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwSubTitle, viewModelTrackSubtitle);
            app.binding.ViewExtensionsKt.setTextColor(this.txtVwSubTitle, viewModelStyleTrackArtistTextColorInverse);
            app.ui.TextViewBindingKt.setTextSizeSP(this.txtVwSubTitle, viewModelStyleListDescriptionFontSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTime, viewModelTrackStartTimeStr);
            app.binding.ViewExtensionsKt.setTextColor(this.txtVwTime, viewModelStyleTrackTitleTextColorInverse);
            app.ui.TextViewBindingKt.setTextSizeSP(this.txtVwTime, viewModelStyleListDescriptionFontSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitle, viewModelTrackTitle);
            app.binding.ViewExtensionsKt.setTextColor(this.txtVwTitle, viewModelStyleTrackTitleTextColorInverse);
            app.ui.TextViewBindingKt.setTextSizeSP(this.txtVwTitle, viewModelStyleListTitleFontSize);

            // The content description is set only from API level 4, where it became available.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.imgBtOptions.setContentDescription(viewModelStringsAccessHomeMoreButton);
            }
        }
        // Reached on playerState, viewModel or full rebind changes, so playback state updates
        // without redrawing texts.
        if ((dirtyFlags & 0x38) != 0) {

            app.ui.binding.TrackPreviewBindingsKt.setPlaybackState(this.trackPreview, viewModelPlayerStateGet);
        }
        // Reached on progress, viewModel or full rebind changes; frequent progress updates touch
        // only the preview.
        if ((dirtyFlags & 0x34) != 0) {

            app.ui.binding.TrackPreviewBindingsKt.setProgress(this.trackPreview, viewModelProgressInt);
        }
        // Reached on nowPlaying, viewModel or full rebind changes.
        if ((dirtyFlags & 0x31) != 0) {

            this.txtVwNowPlaying.setVisibility(viewModelNowPlayingVisibilityGoneVisible);
        }
    }

    @Override
    public void setViewModel(TrackItemVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x10 is in every mask except the listener-only 0x20 test, so a new view model
            // refreshes all values without reattaching listeners.
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // callbacks
        switch (sourceId) {
            // Like button: toggles the favourite, which the observed isFavourite LiveData can then
            // reflect in the icon.
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                TrackItemVM viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Clicks before a view model is set, or after it is cleared, do nothing.
                if (viewModelJavaLangObjectNull) {


                    viewModel.toggleFavourite();
                }
                break;
            }
            // Preview view: toggles playback on the view model.
            case 1: {
                // viewModel
                TrackItemVM viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onPlaybackToggle();
                }
                break;
            }
            // Options wrapper: asks the view model to open more options.
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                TrackItemVM viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onMoreOptionSelected();
                }
                break;
            }
        }
    }

    // dirty flags
    //   0x1: viewModel.nowPlaying
    //   0x2: viewModel.isFavourite
    //   0x4: viewModel.playableItemVM.progress
    //   0x8: viewModel.playableItemVM.playerState
    //   0x10: viewModel
    //   0x20: all bindings
    //   0x40 / 0x80: viewModel.track.hasPreviewUrl false / true
    //   0x100 / 0x200: viewModel.nowPlaying false / true
    //   0x400 / 0x800: viewModel.isFavourite false / true
    //   0x1000 / 0x2000: viewModel.hasTrackFavouriting false / true
}
