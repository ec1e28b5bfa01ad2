/*
 * Binds a now-playing card layout to a HomeTwoNowPlayingVM: artwork, the area name and a coloured
 * dot, the now-playing title, a favourite checkbox, an options button, a more-info button, and a
 * play button with an animated playing icon laid over it. The constructor maps fourteen views,
 * hands eight of them to the base class, creates four click listeners and marks everything for
 * binding. Changes arrive either as a new view model through setViewModel or as LiveData updates
 * through onFieldChange, and each sets bits in mDirtyFlags under this object's lock.
 * executeBindings then takes and clears those bits, reads only the values whose bits are set,
 * keeps the LiveData observers in step, and pushes the results into the views. Taps come back
 * through _internalCallbackOnClick by source id, and the checkbox's checked state is written back
 * into the view model's favourite LiveData.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.ViewExtensionsKt;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.image.ImageBindingAdapter;
import callback.ClickHandler;
import app.di.HeroIconColor;
import app.di.PrimaryColor;
import app.player.PlayerViewModel;
import app.resources.BR;
import app.resources.DrawableIds;
import app.ui.CheckBoxKt;
import app.ui.IconBindings;
import app.ui.ButtonBindingAdapter;
import app.ui.TextViewBindingKt;
import app.ui.style.CornerType;
import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMCheckBox;
import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AIMPlayButton;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.home2nowplaying.HomeTwoNowPlayingVM;
import media.playback.AudioEvent;

/**
 * Acts as the click target for its own ClickHandler listeners, so every view tap lands in
 * _internalCallbackOnClick with the id given when the listener was built.
 */
public class HomeTwoNowPlayingBinding extends HomeTwoNowPlayingBaseBinding implements ClickHandler.ClickCallback {

    /**
     * Both tables are null, so mapBindings finds views only by their binding positions, with no
     * included layouts and no extra id-only views.
     */
    @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes;
        @Nullable
        private static final SparseIntArray sViewsWithIds;
        static {
            sIncludes = null;
            sViewsWithIds = null;
        }
    
    /**
     * Views at binding positions 0, 1, 4, 5, 6 and 7 are held here rather than in the base class;
     * position 0 is the root, and 6 and 7 are the play button and the playing icon that overlap
     * it.
     */
    @NonNull
        private final FrameLayout mboundView0;
    @NonNull
        private final AIMAspectRatioFrameLayout mboundView1;
    @NonNull
        private final FrameLayout mboundView4;
    @NonNull
        private final AIMImageView mboundView5;
    @NonNull
        private final AIMPlayButton mboundView6;
    @NonNull
        private final AIMImageView mboundView7;
    /**
     * The field names do not match the source ids: mCallback4 carries id 2 (play toggle),
     * mCallback8 id 3 (more info), mCallback6 id 1 (favourite toggle) and mCallback5 id 4 (more
     * options).
     */
    @Nullable
        private final View.OnClickListener mCallback4;
    @Nullable
        private final View.OnClickListener mCallback8;
    @Nullable
        private final View.OnClickListener mCallback6;
    @Nullable
        private final View.OnClickListener mCallback5;
        // listeners
        private InverseBindingListener favouriteChangeListener = new InverseBindingListener() {

            // Runs when the checkbox's checked state changes and copies the new state into
            // viewModel.isFavourite(); if the view model or that LiveData is null, the change is
            // dropped and the view model keeps its old value.
            @Override
            public void onChange() {
                // Inverse of viewModel.isFavourite()
                //         is viewModel.isFavourite().setValue((java.lang.Boolean) callbackArg_0)
                boolean callbackArg_0 = ckBoxLike.isChecked();
                // localize variables for thread safety
                // viewModel
                HomeTwoNowPlayingVM viewModel = mViewModel;
                // viewModel.isFavourite() != null
                boolean viewModelIsFavouriteJavaLangObjectNull = false;
                // viewModel.isFavourite()
                MutableLiveData<java.lang.Boolean> viewModelIsFavourite = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // mViewModel is copied into a local first, so the null check and the call below
                // use the same reference even if setViewModel runs in between.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelIsFavourite = viewModel.isFavourite();

                    viewModelIsFavouriteJavaLangObjectNull = (viewModelIsFavourite) != (null);
                    if (viewModelIsFavouriteJavaLangObjectNull) {




                        // The write fires this binding's own observer on slot 8, which sets flag
                        // 0x100 and queues a rebind that sets the checkbox back to the value it
                        // already shows.
                        viewModelIsFavourite.setValue(((java.lang.Boolean) callbackArg_0));
                    }
                }
            }
        };



    /**
     * mapBindings walks the root view and returns an array of 14 views indexed by binding
     * position, which the private constructor then splits between the base class and this class.
     */
    public HomeTwoNowPlayingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private HomeTwoNowPlayingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 is the number of observable slots, ids 0 to 11, matching the cases in
        // onFieldChange; positions 2, 3 and 8 to 13 become the base class's named view fields.
        super(bindingComponent, root, 12
            , (AIMCheckBox) bindings[3]
            , (AIMImageButton) bindings[12]
            , (ImageButton) bindings[8]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[9]
            , (FrameLayout) bindings[10]
            , (AimTextView) bindings[11]
            , (AimTextView) bindings[13]
            );
        // Clears the tags that mapBindings used to find each view, so they no longer hold that
        // marker.
        this.ckBoxLike.setTag(null);
        this.imgBtOptions.setTag(null);
        this.imgBtnMoreInfo.setTag(null);
        this.imgVwArt.setTag(null);
        this.lytArea.setTag(null);
        this.lytAreaDot.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AIMAspectRatioFrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (AIMImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (AIMPlayButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (AIMImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.txtVwAreaName.setTag(null);
        this.txtVwNowPlaying.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding(root) can find it
        // later.
        setRootTag(root);
        // listeners
        mCallback4 = new ClickHandler(this, 2);
        // Each ClickHandler sends its source id back to _internalCallbackOnClick: 1 toggles
        // favourite, 2 toggles playback, 3 opens more info and 4 opens more options.
        mCallback8 = new ClickHandler(this, 3);
        mCallback6 = new ClickHandler(this, 1);
        mCallback5 = new ClickHandler(this, 4);
        // Sets the initial-binding flag, so the first pass computes every value and also attaches
        // the listeners, which happens only in that pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment to bit 13 (0x2000). Every mask tested in executeBindings
                // includes this bit, so all blocks run, including the listener block that only
                // this flag opens.
                mDirtyFlags = 0x2000L;
        }
        // requestRebind queues executeBindings rather than running it at once, so several changes
        // made before the next pass are folded into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this object's own flags are checked; no child bindings are included, so there is
        // nothing else that could be pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable this layout takes; any other id returns false so the
        // caller knows it was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((HomeTwoNowPlayingVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HomeTwoNowPlayingVM ViewModel) {
        // Sets bit 12 (0x1000), which is in the mask of every value block, so the next pass
        // re-reads all view model getters and re-registers all LiveData. The listener block, which
        // needs bit 13, does not run again.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Tells anyone observing this binding that the viewModel property changed before the
        // rebind is queued.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number used in updateLiveDataRegistration, and each slot's
        // dirty bit is 1 shifted left by that number; for example, slot 8 (isFavourite) maps to
        // 0x100 and slot 11 (player state) to 0x800.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelImgButtonMoreInfoVisible((MutableLiveData<java.lang.Boolean>) object, fieldId);
            }
            case 1: {
                return onChangeViewModelNowPlayingTitle((MutableLiveData<java.lang.String>) object, fieldId);
            }
            case 2: {
                return onChangeViewModelHeroArtErrorRes((MutableLiveData<java.lang.Integer>) object, fieldId);
            }
            case 3: {
                return onChangeViewModelDescriptionAvailable((MutableLiveData<java.lang.Boolean>) object, fieldId);
            }
            case 4: {
                return onChangeViewModelHeroArtErrorUrl((MutableLiveData<java.lang.String>) object, fieldId);
            }
            case 5: {
                return onChangeViewModelNowPlayingTxtVisible((MutableLiveData<java.lang.Boolean>) object, fieldId);
            }
            case 6: {
                return onChangeViewModelHeroArtUrl((MutableLiveData<java.lang.String>) object, fieldId);
            }
            case 7: {
                return onChangeViewModelPlayableItemVM((MutableLiveData<PlayerViewModel>) object, fieldId);
            }
            case 8: {
                return onChangeViewModelIsFavourite((MutableLiveData<java.lang.Boolean>) object, fieldId);
            }
            case 9: {
                return onChangeViewModelPlayableItemVMCanPause((MutableLiveData<java.lang.Boolean>) object, fieldId);
            }
            case 10: {
                return onChangeViewModelTrackFavouriteVisible((MutableLiveData<java.lang.Boolean>) object, fieldId);
            }
            case 11: {
                return onChangeViewModelPlayableItemVMPlayerState((MutableLiveData<AudioEvent.PlaybackState>) object, fieldId);
            }
        }
        // An unknown slot returns false, so no rebind is requested for it.
        return false;
    }
    /**
     * LiveData changes arrive with BR._all as the field id, so each handler of this shape sets its
     * slot's bit and returns true to ask for a rebind; any other field id is ignored.
     */
    private boolean onChangeViewModelDescriptionAvailable(MutableLiveData<java.lang.Boolean> ViewModelDescriptionAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is one of the three art bits (0x4, 0x10, 0x40) that together make up mask 0x3054, so
     * a change to any one of them reloads the image with all three current values.
     */
    private boolean onChangeViewModelHeroArtErrorRes(MutableLiveData<java.lang.Integer> ViewModelHeroArtErrorRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeroArtErrorUrl(MutableLiveData<java.lang.String> ViewModelHeroArtErrorUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * The artwork URL bit 0x40 sends the image back through the same setImageUrl call as the two
     * fallback values.
     */
    private boolean onChangeViewModelHeroArtUrl(MutableLiveData<java.lang.String> ViewModelHeroArtUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImgButtonMoreInfoVisible(MutableLiveData<java.lang.Boolean> ViewModelImgButtonMoreInfoVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFavourite(MutableLiveData<java.lang.Boolean> ViewModelIsFavourite, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNowPlayingTitle(MutableLiveData<java.lang.String> ViewModelNowPlayingTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNowPlayingTxtVisible(MutableLiveData<java.lang.Boolean> ViewModelNowPlayingTxtVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 is in mask 0x3a80, so replacing the player object also re-registers the nested
     * canPause (slot 9) and player state (slot 11) LiveData of the new player.
     */
    private boolean onChangeViewModelPlayableItemVM(MutableLiveData<PlayerViewModel> ViewModelPlayableItemVM, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * canPause bit 0x200 is in mask 0x3a80 but not in 0x3880, so it updates the play button's
     * playback state without recomputing which icon is visible.
     */
    private boolean onChangeViewModelPlayableItemVMCanPause(MutableLiveData<java.lang.Boolean> ViewModelPlayableItemVMCanPause, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Player state bit 0x800 is in both 0x3a80 and 0x3880, so a state change updates the play
     * button and also switches between the play button and the animated icon.
     */
    private boolean onChangeViewModelPlayableItemVMPlayerState(MutableLiveData<AudioEvent.PlaybackState> ViewModelPlayableItemVMPlayerState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTrackFavouriteVisible(MutableLiveData<java.lang.Boolean> ViewModelTrackFavouriteVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and cleared in one locked step; a change that arrives while the views
        // are being updated sets fresh bits and queues another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeTwoNowPlayingVM viewModel = mViewModel;
        Drawable ckBoxLikeSelectedDrawable = null;
        Drawable ckBoxLikeDrawable = null;
        // Both checkbox drawables are loaded only on the first pass or when a new view model is
        // set, never on a LiveData change.
        if ((dirtyFlags & 0x3000L) != 0) {
            ckBoxLikeSelectedDrawable = ContextCompat.getDrawable(getRoot().getContext(), DrawableIds.aim_like_large_selector_selected);
            ckBoxLikeDrawable = ContextCompat.getDrawable(getRoot().getContext(), DrawableIds.aim_like_large_selector);
        }
        // These defaults stay in place when a block is skipped; they are harmless because each
        // view setter below is guarded by the same mask as the block that fills its value.
        int viewModelHeroIconColorGetColor = 0;
        boolean viewModelIsFavouriteGetValue = false;
        boolean playerStateIsStopped = false;
        java.lang.Boolean playableItemVMCanPauseGetValue = null;
        java.lang.Integer viewModelHeroArtErrorResGetValue = null;
        int ckBoxLikeVisibility = 0;
        java.lang.String viewModelStyleSectionHeaderTextColor = null;
        CornerType mboundView0CornerType = null;
        java.lang.String viewModelHeroArtUrlGetValue = null;
        boolean playerStateIsPlaying = false;
        java.lang.String viewModelPrimaryColorGetColor = null;
        int txtVwNowPlayingVisibility = 0;
        java.lang.String viewModelHeroArtErrorUrlGetValue = null;
        int lytAreaVisibility = 0;
        int imgBtnMoreInfoVisibility = 0;
        int styleIconTint = 0;
        Drawable playDrawable = null;
        java.lang.String viewModelNowPlayingTitleGetValue = null;
        java.lang.String viewModelAreaName = null;
        java.lang.String viewModelStringsAccessibilityMoreInfo = null;
        java.lang.Float viewModelStyleSectionHeaderFontSize = null;
        java.lang.String viewModelStyleHomeCarouselOnAirTextColor = null;
        AudioEvent.PlaybackState playableItemVMPlayerStateGetValue = null;

        // 0x3fff covers flags 0 to 13, so this outer block runs whenever any tracked value or the
        // view model changed.
        if ((dirtyFlags & 0x3fffL) != 0) {
            if ((dirtyFlags & 0x3001L) != 0) {
                LiveData<java.lang.Boolean> viewModelImgButtonMoreInfoVisible = null;
                if(viewModel != null) {
                    // read viewModel.getImgButtonMoreInfoVisible()
                    viewModelImgButtonMoreInfoVisible = viewModel.getImgButtonMoreInfoVisible();
                }
                // Moves slot 0's observer to the current LiveData; passing null, when there is no
                // view model, stops watching whatever was observed before.
                updateLiveDataRegistration(0, viewModelImgButtonMoreInfoVisible);

                // safeUnbox turns a null LiveData or a null value into false, so the more-info
                // button is GONE unless the value is true.
                boolean imgButtonMoreInfoVisible = ViewDataBinding.safeUnbox(viewModelImgButtonMoreInfoVisible != null ? viewModelImgButtonMoreInfoVisible.getValue() : null);
                // These branch bits are set only in the local copy and are not read later in this
                // method, so they go away when the method returns.
                if((dirtyFlags & 0x3001L) != 0) {
                    if(imgButtonMoreInfoVisible) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }

                imgBtnMoreInfoVisibility = ((imgButtonMoreInfoVisible) ? (View.VISIBLE) : (View.GONE));
            }
            // These getters return plain values, not LiveData, so changes to them show only after
            // setViewModel or invalidateAll, never from an observer.
            if ((dirtyFlags & 0x3000L) != 0) {
                PrimaryColor viewModelPrimaryColor = null;
                HeroIconColor viewModelHeroIconColor = null;
                Languages.Language.Strings viewModelStrings = null;
                Styles.Style viewModelStyle = null;
                Styles.StyleType viewModelStyleType = null;
                if(viewModel != null) {
                    viewModelPrimaryColor = viewModel.getPrimaryColor();
                    viewModelHeroIconColor = viewModel.getHeroIconColor();
                    viewModelAreaName = viewModel.getAreaName();
                    viewModelStrings = viewModel.getStrings();
                    viewModelStyle = viewModel.getStyle();
                }

                // The primary colour is passed along as a String, or null when the view model or
                // its PrimaryColor is missing.
                viewModelPrimaryColorGetColor = viewModelPrimaryColor != null ? viewModelPrimaryColor.getColor() : null;
                // With no hero icon colour the int stays 0, and that 0 is still passed on, boxed,
                // to the checkbox and the options icon.
                if (viewModelHeroIconColor != null) {
                    viewModelHeroIconColorGetColor = viewModelHeroIconColor.getColor();
                }
                // Only null hides the area row; an empty area name still leaves it VISIBLE, with
                // empty text.
                boolean viewModelAreaNameJavaLangObjectNull = (viewModelAreaName) != (null);
                if((dirtyFlags & 0x3000L) != 0) {
                    if(viewModelAreaNameJavaLangObjectNull) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                viewModelStringsAccessibilityMoreInfo = viewModelStrings != null ? viewModelStrings.getAccessibility_more_info() : null;
                if (viewModelStyle != null) {
                    viewModelStyleSectionHeaderTextColor = viewModelStyle.getSectionHeaderTextColor();
                    viewModelStyleSectionHeaderFontSize = viewModelStyle.getSectionHeaderFontSize();
                    viewModelStyleHomeCarouselOnAirTextColor = viewModelStyle.getHomeCarouselOnAirTextColor();
                    viewModelStyleType = viewModelStyle.getType();
                }
                lytAreaVisibility = ((viewModelAreaNameJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
                // A null style or style type counts as not LIGHT, so it gets the dark play
                // drawable and a black tint.
                boolean viewModelStyleTypeLight = (viewModelStyleType) == (Styles.StyleType.LIGHT);
                if((dirtyFlags & 0x3000L) != 0) {
                    if(viewModelStyleTypeLight) {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x4000000L;
                    }
                }

                playDrawable = ((viewModelStyleTypeLight) ? (ContextCompat.getDrawable(mboundView6.getContext(), DrawableIds.aim_button_playlarge_playicon)) : (ContextCompat.getDrawable(mboundView6.getContext(), DrawableIds.aim_button_playlarge_playicon_dark)));
                // Opaque white when the style is LIGHT, otherwise opaque black; it tints both the
                // play button's frame background and the playing icon.
                styleIconTint = ((viewModelStyleTypeLight) ? (0xffffffff) : (0xff000000));
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                LiveData<java.lang.String> viewModelNowPlayingTitle = null;
                if(viewModel != null) {
                    // read viewModel.getNowPlayingTitle()
                    viewModelNowPlayingTitle = viewModel.getNowPlayingTitle();
                }
                updateLiveDataRegistration(1, viewModelNowPlayingTitle);


                // When there is no view model or LiveData, the title stays null and the TextView
                // is given null text.
                if (viewModelNowPlayingTitle != null) {
                    // read viewModel.getNowPlayingTitle().getValue()
                    viewModelNowPlayingTitleGetValue = viewModelNowPlayingTitle.getValue();
                }
            }
            // 0x3054 is the art bits 0x4, 0x10 and 0x40 plus the view model and initial bits; all
            // three LiveData are re-registered together, even if only one changed.
            if ((dirtyFlags & 0x3054L) != 0) {
                LiveData<java.lang.Integer> viewModelHeroArtErrorRes = null;
                LiveData<java.lang.String> viewModelHeroArtErrorUrl = null;
                LiveData<java.lang.String> viewModelHeroArtUrl = null;
                if(viewModel != null) {
                    viewModelHeroArtErrorRes = viewModel.getHeroArtErrorRes();
                    viewModelHeroArtErrorUrl = viewModel.getHeroArtErrorUrl();
                    viewModelHeroArtUrl = viewModel.getHeroArtUrl();
                }
                updateLiveDataRegistration(2, viewModelHeroArtErrorRes);
                updateLiveDataRegistration(4, viewModelHeroArtErrorUrl);
                updateLiveDataRegistration(6, viewModelHeroArtUrl);


                if (viewModelHeroArtErrorRes != null) {
                    viewModelHeroArtErrorResGetValue = viewModelHeroArtErrorRes.getValue();
                }
                if (viewModelHeroArtErrorUrl != null) {
                    viewModelHeroArtErrorUrlGetValue = viewModelHeroArtErrorUrl.getValue();
                }
                if (viewModelHeroArtUrl != null) {
                    viewModelHeroArtUrlGetValue = viewModelHeroArtUrl.getValue();
                }
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                LiveData<java.lang.Boolean> viewModelDescriptionAvailable = null;
                if(viewModel != null) {
                    // read viewModel.getDescriptionAvailable()
                    viewModelDescriptionAvailable = viewModel.getDescriptionAvailable();
                }
                updateLiveDataRegistration(3, viewModelDescriptionAvailable);

                // A null LiveData or value unboxes to false, which selects ALL_CORNERS for the
                // root.
                boolean descriptionAvailable = ViewDataBinding.safeUnbox(viewModelDescriptionAvailable != null ? viewModelDescriptionAvailable.getValue() : null);
                if((dirtyFlags & 0x3008L) != 0) {
                    if(descriptionAvailable) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }

                // the description sits below the card, so only the top corners are rounded
                mboundView0CornerType = ((descriptionAvailable) ? (CornerType.TOP_CORNERS) : (CornerType.ALL_CORNERS));
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                LiveData<java.lang.Boolean> viewModelNowPlayingTxtVisible = null;
                if(viewModel != null) {
                    // read viewModel.getNowPlayingTxtVisible()
                    viewModelNowPlayingTxtVisible = viewModel.getNowPlayingTxtVisible();
                }
                updateLiveDataRegistration(5, viewModelNowPlayingTxtVisible);

                // As with the other flags, null means hidden, so the now-playing text is GONE
                // unless the value is true.
                boolean nowPlayingTxtVisible = ViewDataBinding.safeUnbox(viewModelNowPlayingTxtVisible != null ? viewModelNowPlayingTxtVisible.getValue() : null);
                if((dirtyFlags & 0x3020L) != 0) {
                    if(nowPlayingTxtVisible) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }

                txtVwNowPlayingVisibility = ((nowPlayingTxtVisible) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x3a80 is player bit 0x80, canPause bit 0x200, state bit 0x800, plus the view model
            // and initial bits; the nested LiveData are read again from whatever player is
            // current.
            if ((dirtyFlags & 0x3a80L) != 0) {
                LiveData<PlayerViewModel> viewModelPlayableItemVM = null;
                if(viewModel != null) {
                    // read viewModel.getPlayableItemVM()
                    viewModelPlayableItemVM = viewModel.getPlayableItemVM();
                }
                // Slots 9 and 11 always follow the current player: when the player value becomes
                // null, null is passed and the old player's nested LiveData stop being observed.
                updateLiveDataRegistration(7, viewModelPlayableItemVM);

                PlayerViewModel viewModelPlayableItemVMGetValue = null;
                if (viewModelPlayableItemVM != null) {
                    viewModelPlayableItemVMGetValue = viewModelPlayableItemVM.getValue();
                }
                LiveData<java.lang.Boolean> playableItemVMCanPause = null;
                LiveData<AudioEvent.PlaybackState> playableItemVMPlayerState = null;
                if (viewModelPlayableItemVMGetValue != null) {
                    playableItemVMCanPause = viewModelPlayableItemVMGetValue.getCanPause();
                    playableItemVMPlayerState = viewModelPlayableItemVMGetValue.getPlayerState();
                }
                updateLiveDataRegistration(9, playableItemVMCanPause);
                updateLiveDataRegistration(11, playableItemVMPlayerState);

                // canPause stays a boxed Boolean and may be null; it is passed to setPlaybackState
                // unchanged, without unboxing.
                playableItemVMCanPauseGetValue = playableItemVMCanPause != null ? playableItemVMCanPause.getValue() : null;
                if (playableItemVMPlayerState != null) {
                    playableItemVMPlayerStateGetValue = playableItemVMPlayerState.getValue();
                }
                // 0x3880 leaves out the canPause bit, because the visibility choice below depends
                // only on the player state.
                if ((dirtyFlags & 0x3880L) != 0) {
                    playerStateIsStopped = (playableItemVMPlayerStateGetValue) == (AudioEvent.PlaybackState.STOPPED);
                    playerStateIsPlaying = (playableItemVMPlayerStateGetValue) == (AudioEvent.PlaybackState.PLAYING);
                    if((dirtyFlags & 0x3880L) != 0) {
                        if(playerStateIsStopped) {
                                // The "not stopped" bit 0x40000000 is what lets the PAUSED check
                                // below run, which mirrors short-circuit evaluation of "stopped or
                                // paused".
                                dirtyFlags |= 0x80000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000L;
                        }
                    }
                    if((dirtyFlags & 0x3880L) != 0) {
                        if(playerStateIsPlaying) {
                                // Likewise the "not playing" bit 0x10000 lets the BUFFERING check
                                // below run, mirroring "playing or buffering".
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
                }
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                LiveData<java.lang.Boolean> viewModelIsFavourite = null;
                if(viewModel != null) {
                    // read viewModel.isFavourite()
                    viewModelIsFavourite = viewModel.isFavourite();
                }
                updateLiveDataRegistration(8, viewModelIsFavourite);

                viewModelIsFavouriteGetValue = ViewDataBinding.safeUnbox(viewModelIsFavourite != null ? viewModelIsFavourite.getValue() : null);
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                LiveData<java.lang.Boolean> viewModelTrackFavouriteVisible = null;
                if(viewModel != null) {
                    // read viewModel.getTrackFavouriteVisible()
                    viewModelTrackFavouriteVisible = viewModel.getTrackFavouriteVisible();
                }
                updateLiveDataRegistration(10, viewModelTrackFavouriteVisible);

                boolean trackFavouriteVisible = ViewDataBinding.safeUnbox(viewModelTrackFavouriteVisible != null ? viewModelTrackFavouriteVisible.getValue() : null);
                if((dirtyFlags & 0x3400L) != 0) {
                    if(trackFavouriteVisible) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }

                ckBoxLikeVisibility = ((trackFavouriteVisible) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Example: for BUFFERING, playing is false, so 0x10000 is set and buffering is true.
        // Stopped is false, so 0x40000000 is set and paused is false. The result is an animated
        // icon and a hidden play button. For a null state all four tests are false.
        boolean playerStateIsBuffering = (dirtyFlags & 0x10000L) != 0 && (playableItemVMPlayerStateGetValue) == (AudioEvent.PlaybackState.BUFFERING);
        boolean playerStateIsPaused = (dirtyFlags & 0x40000000L) != 0 && (playableItemVMPlayerStateGetValue) == (AudioEvent.PlaybackState.PAUSED);
        int playButtonVisibility = 0;
        int playingIconVisibility = 0;
        boolean playingIconAnimate = false;
        if ((dirtyFlags & 0x3880L) != 0) {
            // the animated icon replaces the play button while playing or buffering
            playingIconAnimate = ((playerStateIsPlaying) ? (true) : (playerStateIsBuffering));
            // With a null state both values are false, so the play button and the playing icon are
            // both INVISIBLE; with PLAYING only the icon shows, and with STOPPED or PAUSED only
            // the button.
            boolean showPlayButton = ((playerStateIsStopped) ? (true) : (playerStateIsPaused));
            if((dirtyFlags & 0x3880L) != 0) {
                if(playingIconAnimate) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
            if((dirtyFlags & 0x3880L) != 0) {
                if(showPlayButton) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }

            // INVISIBLE rather than GONE keeps each view's layout space while the other one is
            // shown in its place.
            playingIconVisibility = ((playingIconAnimate) ? (View.VISIBLE) : (View.INVISIBLE));
            playButtonVisibility = ((showPlayButton) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3100L) != 0) {
            // The checked state comes from isFavourite, with null treated as false, and is pushed
            // in whenever that LiveData or the view model changes.
            CompoundButtonBindingAdapter.setChecked(this.ckBoxLike, viewModelIsFavouriteGetValue);
        }
        // Only the first pass has bit 0x2000 set, so the listeners, the fixed rounded corners on
        // the art and the 1.0 aspect ratio, which makes the art frame square, are applied once per
        // binding.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.ckBoxLike.setOnClickListener(mCallback6);
            // The checkbox gets both a click listener, which calls onTrackFavouriteToggle, and the
            // inverse change listener, which writes isFavourite, so one tap reaches both paths.
            CompoundButtonBindingAdapter.setListeners(this.ckBoxLike, null, favouriteChangeListener);
            this.imgBtOptions.setOnClickListener(mCallback5);
            this.imgBtnMoreInfo.setOnClickListener(mCallback8);
            app.ui.style.ViewExtensionsKt.setRoundedCorners(this.imgVwArt, java.lang.Boolean.TRUE, null, null, getRoot().getContext().getResources().getColor(android.R.color.darker_gray));
            this.mboundView1.setAspectRatio(1.0f);
            this.mboundView4.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            this.ckBoxLike.setVisibility(ckBoxLikeVisibility);
        }
        if ((dirtyFlags & 0x3000L) != 0) {
            // The same hero icon colour is given for both the selected and the unselected state of
            // the like drawables.
            CheckBoxKt.setCheckBoxStateListDrawable(this.ckBoxLike, ckBoxLikeSelectedDrawable, ckBoxLikeDrawable, java.lang.Integer.valueOf(viewModelHeroIconColorGetColor), java.lang.Integer.valueOf(viewModelHeroIconColorGetColor));
            IconBindings.setImageIconColor(this.imgBtOptions, java.lang.Integer.valueOf(viewModelHeroIconColorGetColor));
            this.lytArea.setVisibility(lytAreaVisibility);
            // The dot's background is tinted with the primary colour string, which may be null
            // when the view model has none.
            ViewExtensionsKt.setBackgroundDrawableTint(this.lytAreaDot, viewModelPrimaryColorGetColor);
            ViewExtensionsKt.setBackgroundDrawableTint(this.mboundView4, java.lang.Integer.valueOf(styleIconTint));
            IconBindings.setImageIconColor(this.mboundView5, viewModelPrimaryColorGetColor);
            ButtonBindingAdapter.setPlayDrawable(this.mboundView6, playDrawable);
            IconBindings.setImageIconColor(this.mboundView7, java.lang.Integer.valueOf(styleIconTint));
            TextViewBindingAdapter.setText(this.txtVwAreaName, viewModelAreaName);
            ViewExtensionsKt.setTextColor(this.txtVwAreaName, viewModelStyleHomeCarouselOnAirTextColor);
            ViewExtensionsKt.setTextColor(this.txtVwNowPlaying, viewModelStyleSectionHeaderTextColor);
            TextViewBindingKt.setTextSizeSP(this.txtVwNowPlaying, viewModelStyleSectionHeaderFontSize);
            // The more-info button's accessibility text comes from the view model's strings and is
            // set only when the build SDK check passes.
            if (getBuildSdkInt() >= 4) {
                this.imgBtnMoreInfo.setContentDescription(viewModelStringsAccessibilityMoreInfo);
            }
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            this.imgBtnMoreInfo.setVisibility(imgBtnMoreInfoVisibility);
        }
        if ((dirtyFlags & 0x3054L) != 0) {
            // The image loads from the art URL, with the error URL and the error resource as
            // fallbacks; the remaining options are left null.
            ImageBindingAdapter.setImageUrl(this.imgVwArt, viewModelHeroArtUrlGetValue, viewModelHeroArtErrorUrlGetValue, viewModelHeroArtErrorResGetValue, null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            // Applies the corner shape chosen from descriptionAvailable to the root frame, leaving
            // the other corner options null.
            app.ui.style.ViewExtensionsKt.setRoundedCorners(this.mboundView0, null, null, mboundView0CornerType, null);
        }
        if ((dirtyFlags & 0x3880L) != 0) {
            this.mboundView6.setVisibility(playButtonVisibility);
            this.mboundView7.setVisibility(playingIconVisibility);
            // The animated icon runs only while playing or buffering, so it stops as soon as the
            // state moves to any other value.
            IconBindings.setAnimate(this.mboundView7, playingIconAnimate, java.lang.Boolean.FALSE);
        }
        if ((dirtyFlags & 0x3a80L) != 0) {
            // The play button receives the raw state and canPause values, which may be null,
            // whenever the player, its canPause or its state changes.
            ButtonBindingAdapter.setPlaybackState(this.mboundView6, playableItemVMPlayerStateGetValue, playableItemVMCanPauseGetValue);
        }
        // The title is pushed only when its own LiveData or the view model changes.
        if ((dirtyFlags & 0x3002L) != 0) {
            TextViewBindingAdapter.setText(this.txtVwNowPlaying, viewModelNowPlayingTitleGetValue);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            this.txtVwNowPlaying.setVisibility(txtVwNowPlayingVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case reads mViewModel once and does nothing when it is null, so taps made before a
        // view model is set are ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                HomeTwoNowPlayingVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 1 is the checkbox tap.
                    viewModel.onTrackFavouriteToggle();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                HomeTwoNowPlayingVM viewModel = mViewModel;
                // viewModel.getPlayableItemVM()
                LiveData<PlayerViewModel> viewModelPlayableItemVM = null;
                // viewModel.getPlayableItemVM().getValue()
                PlayerViewModel viewModelPlayableItemVMGetValue = null;



                // Source 2 needs a view model, its player LiveData and a current player value; if
                // any link in that chain is null the tap does nothing.
                if ((viewModel) != (null)) {


                    viewModelPlayableItemVM = viewModel.getPlayableItemVM();
                    if ((viewModelPlayableItemVM) != (null)) {


                        viewModelPlayableItemVMGetValue = viewModelPlayableItemVM.getValue();
                        if ((viewModelPlayableItemVMGetValue) != (null)) {


                            viewModelPlayableItemVMGetValue.onPlaybackToggle();
                        }
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                HomeTwoNowPlayingVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 3 is the more-info button.
                    viewModel.onMoreInfoSelected();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                HomeTwoNowPlayingVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 4 is the options button.
                    viewModel.onMoreOptionSelected();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getImgButtonMoreInfoVisible()
        flag 1 (0x2L): viewModel.getNowPlayingTitle()
        flag 2 (0x4L): viewModel.getHeroArtErrorRes()
        flag 3 (0x8L): viewModel.getDescriptionAvailable()
        flag 4 (0x10L): viewModel.getHeroArtErrorUrl()
        flag 5 (0x20L): viewModel.getNowPlayingTxtVisible()
        flag 6 (0x40L): viewModel.getHeroArtUrl()
        flag 7 (0x80L): viewModel.getPlayableItemVM()
        flag 8 (0x100L): viewModel.isFavourite()
        flag 9 (0x200L): viewModel.getPlayableItemVM().getValue().getCanPause()
        flag 10 (0x400L): viewModel.getTrackFavouriteVisible()
        flag 11 (0x800L): viewModel.getPlayableItemVM().getValue().getPlayerState()
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): initial binding
        higher flags: branches of conditional expressions
    flag mapping end*/
}
