/*
 * Binds one track row layout to a row view model. It pulls the views out of the inflated layout
 * and copies text, colours, font sizes, images and visibility from the model into them. Taps on
 * the preview, like and options controls are sent back to the model's track item. Every setter and
 * change callback shares one bit mask of dirty flags: each ORs in its bit and asks for a rebind,
 * and executeBindings later swaps the mask for zero under the object lock and redraws only the
 * views whose bits were set. Four LiveData sources are observed through local slots 0 to 3, so a
 * change in one refreshes just its own views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.core.tracks.TrackType;
import com.renvolia.templateapp.view.view.TrackPreviewView;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.tracks.VeltaRioTrackItemVM;
import com.renvolia.templateapp.viewmodel.adapter.tracks.TrackItemVM;

import callback.ClickHandler;
import app.resources.BR;
import app.resources.R;
import app.player.PlayerViewModel;
import app.di.PrimaryColor;
import app.image.ImageBindingAdapter;
import app.ui.IconBindings;
import app.ui.TextViewBindingKt;
import app.ui.binding.TrackPreviewBindingsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import media.playback.AudioEvent;

/**
 * Serves as the click callback for its own three ClickHandler listeners; each is built with this
 * object and a source id that _internalCallbackOnClick switches on.
 */
public class TrackItemBinding4 extends TrackItemBindingBase2 implements ClickHandler.ClickCallback {

    /**
     * The layout has no included sub-layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        // The two wrapper views are found by id rather than by binding tag, so they are pinned to
        // fixed slots 10 and 11 of the bindings array.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.lytBtOptionsWrapper, 10);
        viewsWithIds.put(R.id.lytTrackInfoWrapper, 11);
    }
    // views
    private final FrameLayout frameContainer;
    /**
     * Views not exposed by the base class are kept here because the constructor and
     * executeBindings use them directly.
     */
    private final RelativeLayout relativeContainer;
    private final TrackPreviewView trackPreview;
    // listeners
    private final View.OnClickListener likeClickListener;
    private final View.OnClickListener optionsClickListener;
    private final View.OnClickListener playbackClickListener;

    /**
     * Bits 0x1 to 0x8 mark the four LiveData slots, 0x10 a new view model and 0x20 a full refresh.
     * It starts as all ones, but the constructor's invalidateAll replaces that with 0x20. Every
     * read and write happens inside synchronized(this).
     */
    private long dirtyFlags = -1L;
    public TrackItemBinding4(final DataBindingComponent bindingContext, final View view) {
        // Twelve slots (0 to 11) are filled from the root view before the private constructor
        // casts each one to its view type.
        this(bindingContext, view, mapBindings(bindingContext, view, 12, includes, viewsWithIds));
    }
    private TrackItemBinding4(final DataBindingComponent bindingContext, final View view, final java.lang.Object[] bindings) {
        // The 4 is the number of local observable slots and matches the four cases in
        // onFieldChange. Each cast depends on the slot number the layout gives that view, so
        // reordering the layout's views breaks these casts.
        super(bindingContext, view, 4
            , (AIMImageButton) bindings[4]
            , (ImageButton) bindings[5]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[10]
            , (LinearLayout) bindings[11]
            , (AimTextView) bindings[6]
            , (AimTextView) bindings[8]
            , (AimTextView) bindings[9]
            , (AimTextView) bindings[7]
            );
        // Clears the tags the binding used to locate each mapped view.
        this.imgBtLike.setTag(null);
        this.imgBtOptions.setTag(null);
        this.imgVwArt.setTag(null);
        this.frameContainer = (FrameLayout) bindings[0];
        this.frameContainer.setTag(null);
        this.relativeContainer = (RelativeLayout) bindings[1];
        this.relativeContainer.setTag(null);
        this.trackPreview = (TrackPreviewView) bindings[3];
        this.trackPreview.setTag(null);
        this.txtVwNowPlaying.setTag(null);
        this.txtVwSubTitle.setTag(null);
        this.txtVwTime.setTag(null);
        this.txtVwTitle.setTag(null);
        // Ties this binding to the root view so it can later be found from that view.
        setRootTag(view);
        // listeners
        likeClickListener = new ClickHandler(this, 2);
        optionsClickListener = new ClickHandler(this, 3);
        playbackClickListener = new ClickHandler(this, 1);

        // Runs last because the rebind it schedules reads the final fields assigned above.
        invalidateAll();
    }

    // source 1: track preview, 2: like button, 3: options button
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Each case reads the view model again at tap time and does nothing if it or its track
        // item is null, so a tap before setViewModel is ignored. An unknown id falls through with
        // no effect.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                VeltaRioTrackItemVM viewModel = this.viewModel;
                TrackItemVM cTrackItemVM = null;

                if (viewModel != null) {
                    cTrackItemVM = viewModel.getTrackItemVM();
                    if (cTrackItemVM != null) {
                        cTrackItemVM.onPlaybackToggle();
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                VeltaRioTrackItemVM viewModel = this.viewModel;
                TrackItemVM cTrackItemVM = null;

                if (viewModel != null) {
                    cTrackItemVM = viewModel.getTrackItemVM();
                    if (cTrackItemVM != null) {
                        cTrackItemVM.toggleFavourite();
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                VeltaRioTrackItemVM viewModel = this.viewModel;
                TrackItemVM cTrackItemVM = null;

                if (viewModel != null) {
                    cTrackItemVM = viewModel.getTrackItemVM();
                    if (cTrackItemVM != null) {
                        cTrackItemVM.onMoreOptionSelected();
                    }
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false so the caller knows
        // it was not consumed. A value of the wrong type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((VeltaRioTrackItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(VeltaRioTrackItemVM ViewModel) {
        // The field is written outside the lock and only the flag update is synchronized. Bit 0x10
        // makes the next pass recompute every model-derived value, because masks such as 0x30,
        // 0x31 and 0x38 all include it. It does not reattach listeners, which needs 0x20.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding that its viewModel property changed before the rebind
        // is queued.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, since 0x20 alone already passes every section test
                // below; for example, 0x20 & 0x38 is nonzero.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including one set after the last pass began.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings;
        // any slot outside 0 to 3 returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeNowPlaying((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangePlayerState((androidx.lifecycle.MutableLiveData<AudioEvent.PlaybackState>) object, fieldId);
            case 2 :
                return onChangeProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeFavourite((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNowPlaying(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Observable, int fieldId) {
        // Only the whole-object change id counts, which is what a LiveData value change reports.
        // Returning true makes the base class schedule a rebind that picks up bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 1: a player state change sets bit 0x2.
     */
    private boolean onChangePlayerState(androidx.lifecycle.MutableLiveData<AudioEvent.PlaybackState> Observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 2: a progress change sets bit 0x4, which the pass turns into a
     * progress-only update.
     */
    private boolean onChangeProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> Observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 3: a favourite change sets bit 0x8, which refreshes the like icon and
     * its description.
     */
    private boolean onChangeFavourite(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the mask under the lock, so a change arriving during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        VeltaRioTrackItemVM viewModel = this.viewModel;
        // viewModel.getStrings()
        Languages.Language.Strings cStrings = null;
        // viewModel.getTrackItemVM()
        TrackItemVM cTrackItemVM = null;
        // playableItemVM.getPlayerState().getValue()
        AudioEvent.PlaybackState cPlayerStateValue = null;
        // playableItemVM.getProgress().getValue()
        int cProgressValue = 0;
        // nowPlaying? View.VISIBLE : View.GONE
        int cNowPlayingViewVISIBLEViewGONE = 0;
        // hasTrackFavouriting? View.VISIBLE : View.GONE
        int jViewModelGetTrackItemVMGetHasTrackFavoutingViewVISIBLEViewGONE = 0;
        // isFavourite().getValue()
        boolean cFavourite = false;
        // viewModel.getStrings().getAccess_home_more_button()
        java.lang.String cStringsGetAccessHomeMoreButton = null;
        // track.hasPreviewUrl()? View.VISIBLE : View.GONE
        int trackHasPreviewUrlViewVISIBLEViewGONE = 0;
        // trackItemVM.getNowPlayingOverlayColor()
        int nowPlayingOverlayColor = 0;
        java.lang.String trackTitle = null;
        java.lang.String cTrackItemVMTrackArtErrorUrl = null;
        java.lang.String trackStringsGetScheduleProgrammeNowplaying = null;
        java.lang.String dotColor = null;
        java.lang.String trackStyleTrackArtistTextColorInverse = null;
        java.lang.String trackStyleBlockLabelTextColor = null;
        java.lang.Float trackStyleBlockLabelFontSize = null;
        java.lang.Float trackStyleTrackArtistFontSize = null;
        java.lang.String trackArtist = null;
        java.lang.String trackImageUrl = null;
        java.lang.String trackStartTimeStr = null;
        java.lang.Integer cTrackItemVMTrackArtErrorRes = null;
        java.lang.String trackStyleTrackTitleTextColorInverse = null;
        java.lang.Float trackStyleTrackTitleFontSize = null;

        // 0x3f covers all six source bits. Each value below is read only when one of its bits is
        // set, and the view writes at the end test the same masks.
        if ((dirtyFlags & 0x3fL) != 0) {

            // The model's strings depend only on a new view model (0x10) or a full refresh (0x20).
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getStrings()
                    cStrings = viewModel.getStrings();
                }
                if (cStrings != null) {
                    // read viewModel.getStrings().getAccess_home_more_button()
                    cStringsGetAccessHomeMoreButton = cStrings.getAccess_home_more_button();
                }
            }
            // Read for any dirty bit, because every later section needs the track item.
            if (viewModel != null) {
                // read viewModel.getTrackItemVM()
                cTrackItemVM = viewModel.getTrackItemVM();
            }

            // 0x36 is player state (0x2), progress (0x4) or 0x30. For example, a progress change
            // alone sets 0x4: 0x4 & 0x36 enters here, 0x4 & 0x32 is 0 and skips the state read,
            // and 0x4 & 0x34 reads the progress.
            if ((dirtyFlags & 0x36L) != 0) {
                PlayerViewModel cPlayer = null;
                if (cTrackItemVM != null) {
                    // read trackItemVM.getPlayableItemVM()
                    cPlayer = cTrackItemVM.getPlayableItemVM();
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    androidx.lifecycle.LiveData cPlayerState = null;
                    if (cPlayer != null) {
                        // read playableItemVM.getPlayerState()
                        cPlayerState = cPlayer.getPlayerState();
                    }
                    // Called even with null, so a LiveData observed earlier in slot 1 stops being
                    // watched when the model changes. Slot 1 routes to onChangePlayerState.
                    updateLiveDataRegistration(1, cPlayerState);

                    if (cPlayerState != null) {
                        // read playableItemVM.getPlayerState().getValue()
                        cPlayerStateValue = (AudioEvent.PlaybackState) cPlayerState.getValue();
                    }
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    androidx.lifecycle.LiveData cProgress = null;
                    if (cPlayer != null) {
                        // read playableItemVM.getProgress()
                        cProgress = cPlayer.getProgress();
                    }
                    // Slot 2 routes to onChangeProgress and bit 0x4.
                    updateLiveDataRegistration(2, cProgress);

                    // read playableItemVM.getProgress().getValue()
                    cProgressValue = safeUnbox(cProgress != null ? (java.lang.Integer) cProgress.getValue() : null);
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                androidx.lifecycle.LiveData cTrackItemVMNowPlaying = null;
                if (cTrackItemVM != null) {
                    // read trackItemVM.getNowPlaying()
                    cTrackItemVMNowPlaying = cTrackItemVM.getNowPlaying();
                }
                // Slot 0 ties this LiveData to onChangeNowPlaying and bit 0x1.
                updateLiveDataRegistration(0, cTrackItemVMNowPlaying);

                // read trackItemVM.getNowPlaying().getValue()
                boolean cNowPlaying = safeUnbox(cTrackItemVMNowPlaying != null ? (java.lang.Boolean) cTrackItemVMNowPlaying.getValue() : null);
                if((dirtyFlags & 0x31L) != 0) {
                    if(cNowPlaying) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read trackItemVM.getNowPlaying().getValue()? View.VISIBLE : View.GONE
                cNowPlayingViewVISIBLEViewGONE = ((cNowPlaying) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Reads the plain fields of the track item, its style and its track. None of them is
            // observed, so they refresh only on a new view model or a full refresh, not when those
            // objects change on their own.
            if ((dirtyFlags & 0x30L) != 0) {
                boolean cTrackItemVmHasTrackFavouriting = false;
                Styles.Style trackStyle = null;
                TrackType track = null;
                Languages.Language.Strings trackStrings = null;
                PrimaryColor cTrackItemVMPrimaryColor = null;
                java.lang.Integer cTrackItemVMNowPlayingOverlayColor = null;
                if (cTrackItemVM != null) {
                    cTrackItemVMTrackArtErrorRes = cTrackItemVM.getTrackArtErrorRes();
                    cTrackItemVmHasTrackFavouriting = cTrackItemVM.getHasTrackFavouriting();
                    trackStyle = cTrackItemVM.getStyle();
                    track = cTrackItemVM.getTrack();
                    cTrackItemVMTrackArtErrorUrl = cTrackItemVM.getTrackArtErrorUrl();
                    trackStrings = cTrackItemVM.getStrings();
                    cTrackItemVMPrimaryColor = cTrackItemVM.getPrimaryColor();
                    cTrackItemVMNowPlayingOverlayColor = cTrackItemVM.getNowPlayingOverlayColor();
                }
                if ((dirtyFlags & 0x30L) != 0) {
                    if(cTrackItemVmHasTrackFavouriting) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // read trackItemVM.getHasTrackFavouriting()? View.VISIBLE : View.GONE
                jViewModelGetTrackItemVMGetHasTrackFavoutingViewVISIBLEViewGONE = ((cTrackItemVmHasTrackFavouriting) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // A null overlay colour unboxes to 0, and passing 0 to setBackgroundColor gives a
                // fully transparent background.
                nowPlayingOverlayColor = safeUnbox(cTrackItemVMNowPlayingOverlayColor);
                // With a null style every colour and size stays null and is passed on to the text
                // helpers as null.
                if(trackStyle != null) {
                    trackStyleTrackArtistTextColorInverse = trackStyle.getTrackArtistTextColorInverse();
                    trackStyleBlockLabelTextColor = trackStyle.getBlockLabelTextColor();
                    trackStyleTrackTitleTextColorInverse = trackStyle.getTrackTitleTextColorInverse();
                    trackStyleBlockLabelFontSize = trackStyle.getBlockLabelFontSize();
                    trackStyleTrackArtistFontSize = trackStyle.getTrackArtistFontSize();
                    trackStyleTrackTitleFontSize = trackStyle.getTrackTitleFontSize();
                }

                boolean trackHasPreviewUrl = false;
                // A null track leaves all its texts null, and since hasPreviewUrl stays false the
                // preview is hidden.
                if(track != null) {
                    trackArtist = track.getArtist();
                    trackImageUrl = track.getImageUrl();
                    trackStartTimeStr = track.getStartTimeStr();
                    trackHasPreviewUrl = track.hasPreviewUrl();
                    trackTitle = track.getTitle();
                }
                if ((dirtyFlags & 0x30L) != 0) {
                    if(trackHasPreviewUrl) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                if(trackStrings != null) {
                    // read trackStrings.getSchedule_programme_nowplaying()
                    trackStringsGetScheduleProgrammeNowplaying = trackStrings.getSchedule_programme_nowplaying();
                }
                // The primary colour arrives as a string and is handed to the preview as its
                // progress colour.
                if(cTrackItemVMPrimaryColor != null) {
                    // read cTrackItemVMPrimaryColor.color
                    dotColor = cTrackItemVMPrimaryColor.getColor();
                }
                // read track.hasPreviewUrl()? View.VISIBLE : View.GONE
                trackHasPreviewUrlViewVISIBLEViewGONE = ((trackHasPreviewUrl) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x38 is a favourite change (0x8) or 0x30.
            if ((dirtyFlags & 0x38L) != 0) {
                androidx.lifecycle.LiveData cTrackItemVMIsFavourite = null;
                if (cTrackItemVM != null) {
                    // read trackItemVM.isFavourite()
                    cTrackItemVMIsFavourite = cTrackItemVM.isFavourite();
                }
                // Slot 3 routes to onChangeFavourite and bit 0x8.
                updateLiveDataRegistration(3, cTrackItemVMIsFavourite);

                // read trackItemVM.isFavourite().getValue()
                cFavourite = safeUnbox(cTrackItemVMIsFavourite != null ? (java.lang.Boolean) cTrackItemVMIsFavourite.getValue() : null);
                if((dirtyFlags & 0x38L) != 0) {
                    // The 0x200/0x100 pair picks which accessibility string gets loaded below, and
                    // the 0x8000/0x4000 pair picks which drawable gets loaded.
                    if(cFavourite) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
        }

        // These values are resolved after the block above because they depend on the bits it just
        // set in the local mask.
        int likeSmallSelector = 0;
        int likeSmallSelectorSelected = 0;
        java.lang.String javaLangObjectNullR_2StringAccessibilityRemoveFromFavourites = null;
        java.lang.String javaLangObjectNullR_2StringAccessibilityAddToFavourites = null;
        java.lang.String cFavouriteR_2StringAccessibilityRemoveFromFavouritesR_2StringAccessibilityAddToFavourites = null;
        int cFavouriteRDrawableAimLikeSmallSelectorSelectedRDrawableAimLikeSmallSelector = 0;
        if ((dirtyFlags & 0x4000L) != 0) {
            likeSmallSelector = R.drawable.aim_like_small_selector;
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            likeSmallSelectorSelected = R.drawable.aim_like_small_selector_selected;
        }
        // Reloads the strings because cStrings is filled above only when 0x30 is set. If only the
        // favourite changed (mask 0x8), cStrings would still be null here and the like button
        // would lose its description.
        if ((dirtyFlags & 0x300L) != 0) {
            if (viewModel != null) {
                // read viewModel.getStrings()
                cStrings = viewModel.getStrings();
            }
            if ((dirtyFlags & 0x100L) != 0 && cStrings != null) {
                // read viewModel.getStrings().getAccessibility_add_to_favourites()
                javaLangObjectNullR_2StringAccessibilityAddToFavourites = cStrings.getAccessibility_add_to_favourites();
            }
            if ((dirtyFlags & 0x200L) != 0 && cStrings != null) {
                // read viewModel.getStrings().getAccessibility_remove_from_favourites()
                javaLangObjectNullR_2StringAccessibilityRemoveFromFavourites = cStrings.getAccessibility_remove_from_favourites();
            }
        }
        // Example: favourite true sets 0x200 and 0x8000, so the remove-from-favourites text and
        // the selected drawable are chosen; false picks the add text and the plain selector.
        if ((dirtyFlags & 0x38L) != 0) {
            if(cFavourite) {
                    cFavouriteR_2StringAccessibilityRemoveFromFavouritesR_2StringAccessibilityAddToFavourites = javaLangObjectNullR_2StringAccessibilityRemoveFromFavourites;
                    cFavouriteRDrawableAimLikeSmallSelectorSelectedRDrawableAimLikeSmallSelector = likeSmallSelectorSelected;
            }
            else {
                    cFavouriteR_2StringAccessibilityRemoveFromFavouritesR_2StringAccessibilityAddToFavourites = javaLangObjectNullR_2StringAccessibilityAddToFavourites;
                    cFavouriteRDrawableAimLikeSmallSelectorSelectedRDrawableAimLikeSmallSelector = likeSmallSelector;
            }
        }
        // Only a full refresh attaches the listeners and rounds the container corners; a new view
        // model alone (0x10) skips this block.
        if ((dirtyFlags & 0x20L) != 0) {
            this.imgBtLike.setOnClickListener(likeClickListener);
            this.imgBtOptions.setOnClickListener(optionsClickListener);
            app.ui.style.ViewExtensionsKt.setRoundedCorners(this.relativeContainer, java.lang.Boolean.TRUE, null, null, null);
            this.trackPreview.setOnClickListener(playbackClickListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The like icon and its spoken description always change together, both following the
            // favourite value.
            IconBindings.setImageRes(this.imgBtLike, cFavouriteRDrawableAimLikeSmallSelectorSelectedRDrawableAimLikeSmallSelector);
            if(getBuildSdkInt() >= 4) {
                this.imgBtLike.setContentDescription(cFavouriteR_2StringAccessibilityRemoveFromFavouritesR_2StringAccessibilityAddToFavourites);
            }
        }
        // All plain fields are written together. A null text passed to setText clears whatever an
        // earlier model left in that view.
        if ((dirtyFlags & 0x30L) != 0) {
            this.imgBtLike.setVisibility(jViewModelGetTrackItemVMGetHasTrackFavoutingViewVISIBLEViewGONE);
            // The error URL and error resource come from the track item for when the main image
            // cannot be shown; the remaining options are left null.
            ImageBindingAdapter.setImageUrl(this.imgVwArt, trackImageUrl, cTrackItemVMTrackArtErrorUrl, cTrackItemVMTrackArtErrorRes, null, null, null, null, null, null, null);
            // The preview gets the view model's strings rather than the track item's, which supply
            // only the now-playing label.
            TrackPreviewBindingsKt.setStrings(this.trackPreview, cStrings);
            TrackPreviewBindingsKt.setProgressColor(this.trackPreview, dotColor);
            this.trackPreview.setVisibility(trackHasPreviewUrlViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.txtVwNowPlaying, trackStringsGetScheduleProgrammeNowplaying);
            // Label background, size and colour come from the track item and its style, but its
            // visibility is set further down from the now-playing LiveData.
            this.txtVwNowPlaying.setBackgroundColor(nowPlayingOverlayColor);
            TextViewBindingKt.setTextSizeSP(this.txtVwNowPlaying, trackStyleBlockLabelFontSize);
            app.binding.ViewExtensionsKt.setTextColor(this.txtVwNowPlaying, trackStyleBlockLabelTextColor);
            TextViewBindingAdapter.setText(this.txtVwSubTitle, trackArtist);
            app.binding.ViewExtensionsKt.setTextColor(this.txtVwSubTitle, trackStyleTrackArtistTextColorInverse);
            TextViewBindingKt.setTextSizeSP(this.txtVwSubTitle, trackStyleTrackArtistFontSize);
            // The start time shares the title's colour and font size from the style.
            TextViewBindingAdapter.setText(this.txtVwTime, trackStartTimeStr);
            app.binding.ViewExtensionsKt.setTextColor(this.txtVwTime, trackStyleTrackTitleTextColorInverse);
            TextViewBindingKt.setTextSizeSP(this.txtVwTime, trackStyleTrackTitleFontSize);
            TextViewBindingAdapter.setText(this.txtVwTitle, trackTitle);
            app.binding.ViewExtensionsKt.setTextColor(this.txtVwTitle, trackStyleTrackTitleTextColorInverse);
            TextViewBindingKt.setTextSizeSP(this.txtVwTitle, trackStyleTrackTitleFontSize);
            if (getBuildSdkInt() >= 4) {
                this.imgBtOptions.setContentDescription(cStringsGetAccessHomeMoreButton);
            }
        }
        // Applied only when the player state, the view model or a full refresh is dirty, so a
        // progress tick leaves the state as it is.
        if ((dirtyFlags & 0x32L) != 0) {
            TrackPreviewBindingsKt.setPlaybackState(this.trackPreview, cPlayerStateValue);
        }
        // A null or missing progress arrives here as 0.
        if ((dirtyFlags & 0x34L) != 0) {
            TrackPreviewBindingsKt.setProgress(this.trackPreview, cProgressValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Follows the now-playing LiveData; hidden when its value is false or missing.
            this.txtVwNowPlaying.setVisibility(cNowPlayingViewVISIBLEViewGONE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): trackItemVM.getNowPlaying()
        flag 1 (0x2L): playableItemVM.getPlayerState()
        flag 2 (0x4L): playableItemVM.getProgress()
        flag 3 (0x8L): trackItemVM.isFavourite()
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): nowPlaying? View.VISIBLE : View.GONE
        flag 7 (0x80L): nowPlaying? View.VISIBLE : View.GONE
        flag 8 (0x100L): isFavourite? getAccessibility_remove_from_favourites() : getAccessibility_add_to_favourites()
        flag 9 (0x200L): isFavourite? getAccessibility_remove_from_favourites() : getAccessibility_add_to_favourites()
        flag 10 (0x400L): hasTrackFavouriting? View.VISIBLE : View.GONE
        flag 11 (0x800L): hasTrackFavouriting? View.VISIBLE : View.GONE
        flag 12 (0x1000L): track.hasPreviewUrl()? View.VISIBLE : View.GONE
        flag 13 (0x2000L): track.hasPreviewUrl()? View.VISIBLE : View.GONE
        flag 14 (0x4000L): isFavourite? R.drawable.aim_like_small_selector_selected : R.drawable.aim_like_small_selector
        flag 15 (0x8000L): isFavourite? R.drawable.aim_like_small_selector_selected : R.drawable.aim_like_small_selector
    flag mapping end*/
}
