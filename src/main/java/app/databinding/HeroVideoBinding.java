/*
 * Binds a hero video card to its view model: artwork loaded from two URLs, a now-playing text
 * whose visibility, text, colour and size come from the view model, and a play button whose click
 * starts playback. Setters and LiveData change callbacks only set bits in dirtyFlags and request a
 * rebind. executeBindings later copies and clears those bits under the object lock and reruns only
 * the blocks whose masks they hit. Bit 0x40 means a full rebind and 0x20 a new view model, while
 * bits 0x1 to 0x10 each stand for one observed LiveData, in registration slots 0 to 4, matching
 * onFieldChange's cases.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.ViewExtensionsKt;
import callback.ClickHandler;
import app.image.ImageBindingAdapter;
import app.resources.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.TextViewBindingKt;
import app.ui.style.CornerType;
import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.home2Video.HomeTwoVideoVM;

public class HeroVideoBinding extends HeroVideoBindingBase implements ClickHandler.ClickCallback {
    
    
    /**
     * Null here and in sViewsWithIds means mapBindings has no included layouts and no id-only
     * views to add.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds = null;
    
    /**
     * All bits start set, but the constructor's call to invalidateAll replaces them with the
     * full-rebind bit 0x40.
     */
    private long dirtyFlags = -1;
    
    private final FrameLayout lytArtwork;
    
    private final AIMAspectRatioFrameLayout aspectRatioFrame;
    
    /**
     * A single listener with source id 1 forwards clicks to _internalCallbackOnClick; it is
     * attached to the play button only in the full-rebind block.
     */
    private final View.OnClickListener clickListener;

    public HeroVideoBinding( @Nullable DataBindingComponent bindingComponent,  @NonNull View root) {
        // mapBindings returns five views indexed 0 to 4: artwork frame, aspect-ratio frame, art
        // image, play button and now-playing text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private HeroVideoBinding( DataBindingComponent bindingComponent,  View root,  Object[] bindings) {
        // The 5 is the number of LiveData slots this binding observes, matching the indices passed
        // to updateLiveDataRegistration.
        super(bindingComponent, root, 5
            , (ImageButton) bindings[3]
            , (ImageView) bindings[2]
            , (AimTextView) bindings[4]
            );
        this.btnVideoLink.setTag(null);
        this.imgVwArt.setTag(null);
        this.lytArtwork = (FrameLayout) bindings[0];
        this.lytArtwork.setTag(null);
        this.aspectRatioFrame = (AIMAspectRatioFrameLayout) bindings[1];
        this.aspectRatioFrame.setTag(null);
        this.txtVwNowPlaying.setTag(null);
        this.setRootTag(root);
        // listeners
        this.clickListener = new ClickHandler(this, 1);
        // Runs after clickListener is assigned, so the full-rebind pass that attaches it never
        // sees a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x40 is part of every mask executeBindings tests, so
                // this bit alone makes every block run.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings still has work; the lock pairs with the writers so a
        // bit set on another thread is seen here.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false so the caller knows
        // it was not applied here.
        if (BR.viewModel == variableId) {
            setViewModel((HomeTwoVideoVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HomeTwoVideoVM viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x20 appears in every data mask, so a new view model refreshes all data-driven views
            // but not the one-time setup behind 0x40.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are the slot arguments of updateLiveDataRegistration in
        // executeBindings; a true result makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDescriptionAvailable((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeNowPlayingTxtVisible((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeHeroArtUrl((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeNowPlayingTitle((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeHeroArtErrorUrl((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDescriptionAvailable(MutableLiveData<Boolean> ViewModelDescriptionAvailable, int fieldId) {
        // A LiveData update reports BR._all, and only that id sets the bit; any other field id is
        // ignored. The four handlers below follow the same rule for their own bits.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNowPlayingTxtVisible(MutableLiveData<Boolean> ViewModelNowPlayingTxtVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeroArtUrl(MutableLiveData<String> ViewModelHeroArtUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNowPlayingTitle(MutableLiveData<String> ViewModelNowPlayingTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeroArtErrorUrl(MutableLiveData<String> ViewModelHeroArtErrorUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during the pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Float viewModelStyleSectionHeaderFontSize = null;
        java.lang.String viewModelStyleSectionHeaderTextColor = null;
        java.lang.String viewModelStringsAccessHomePlayButton = null;
        java.lang.String viewModelNowPlayingTitle = null;
        java.lang.String viewModelHeroArtUrl = null;
        HomeTwoVideoVM viewModel = this.viewModel;
        java.lang.String viewModelHeroArtErrorUrl = null;
        LiveData<java.lang.String> viewModelNowPlayingTitleLiveData = null;
        LiveData<java.lang.Boolean> viewModelNowPlayingTxtVisibleLiveData = null;
        LiveData<java.lang.String> viewModelHeroArtUrlLiveData = null;
        LiveData<java.lang.String> viewModelHeroArtErrorUrlLiveData = null;
        int viewModelNowPlayingTxtVisibleViewVISIBLEViewGONE = 0;
        CornerType roundedCornersVMDescriptionVisibleVMTopCornersCornerTypeALLCORNERS = null;
        boolean viewModelDescriptionAvailable = false;
        boolean viewModelNowPlayingTxtVisible = false;
        LiveData<java.lang.Boolean> viewModelDescriptionAvailableLiveData = null;
        Styles.Style viewModelStyle = null;
        Languages.Language.Strings viewModelStrings = null;

        // 0x7f covers all seven trigger bits; for example, a title-only update leaves 0x8, so only
        // the 0x68 read block and the final setText run.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.descriptionAvailable
                        viewModelDescriptionAvailableLiveData = viewModel.getDescriptionAvailable();
                    }
                    // Moves slot 0 onto the current LiveData, or clears it when there is no view
                    // model, so the LiveData of a replaced view model stops triggering rebinds.
                    updateLiveDataRegistration(0, viewModelDescriptionAvailableLiveData);

                    // safeUnbox turns a null LiveData or a null value into false, so with no view
                    // model the frame gets ALL_CORNERS.
                    viewModelDescriptionAvailable = ViewDataBinding.safeUnbox(viewModelDescriptionAvailableLiveData != null
                            ? viewModelDescriptionAvailableLiveData.getValue() : null);
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelDescriptionAvailable) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                        // only the top corners are rounded when a description is shown below
                        roundedCornersVMDescriptionVisibleVMTopCornersCornerTypeALLCORNERS = ((viewModelDescriptionAvailable) ? (CornerType.TOP_CORNERS) : (CornerType.ALL_CORNERS));
            }

            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nowPlayingTxtVisible
                        viewModelNowPlayingTxtVisibleLiveData = viewModel.getNowPlayingTxtVisible();
                    }
                    updateLiveDataRegistration(1, viewModelNowPlayingTxtVisibleLiveData);

                    viewModelNowPlayingTxtVisible = ViewDataBinding.safeUnbox(viewModelNowPlayingTxtVisibleLiveData != null
                            ? viewModelNowPlayingTxtVisibleLiveData.getValue() : null);
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelNowPlayingTxtVisible) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                        // A false or missing flag gives GONE, so the text takes no layout space
                        // instead of merely becoming invisible.
                        viewModelNowPlayingTxtVisibleViewVISIBLEViewGONE = ((viewModelNowPlayingTxtVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // The art URL and error URL are read together, so a change to either reloads the image
            // with both current values.
            if ((dirtyFlags & 0x74L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.heroArtUrl and viewModel.heroArtErrorUrl
                        viewModelHeroArtUrlLiveData = viewModel.getHeroArtUrl();
                        viewModelHeroArtErrorUrlLiveData = viewModel.getHeroArtErrorUrl();
                    }
                    updateLiveDataRegistration(2, viewModelHeroArtUrlLiveData);
                    updateLiveDataRegistration(4, viewModelHeroArtErrorUrlLiveData);

                        viewModelHeroArtUrl = viewModelHeroArtUrlLiveData != null ? viewModelHeroArtUrlLiveData.getValue() : null;
                        viewModelHeroArtErrorUrl = viewModelHeroArtErrorUrlLiveData != null ? viewModelHeroArtErrorUrlLiveData.getValue() : null;
            }
            // strings and style are plain getters with no registration, so the play-button label,
            // text colour and font size refresh only for a new view model or a full rebind.
            if ((dirtyFlags & 0x60L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.strings
                        viewModelStrings = viewModel.getStrings();
                        // read viewModel.style
                        viewModelStyle = viewModel.getStyle();
                    }


                    if (viewModelStrings != null) {
                        // read viewModel.strings.access_home_play_button
                        viewModelStringsAccessHomePlayButton = viewModelStrings.getAccess_home_play_button();
                    }
                    if (viewModelStyle != null) {
                        // read viewModel.style.sectionHeaderTextColor
                        viewModelStyleSectionHeaderTextColor = viewModelStyle.getSectionHeaderTextColor();
                        // read viewModel.style.sectionHeaderFontSize
                        viewModelStyleSectionHeaderFontSize = viewModelStyle.getSectionHeaderFontSize();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nowPlayingTitle
                        viewModelNowPlayingTitleLiveData = viewModel.getNowPlayingTitle();
                    }
                    // Slot 3 follows the same registration rule as slot 0; a missing LiveData or
                    // value leaves the title null.
                    updateLiveDataRegistration(3, viewModelNowPlayingTitleLiveData);

                    if (viewModelNowPlayingTitleLiveData != null) {
                        viewModelNowPlayingTitle = viewModelNowPlayingTitleLiveData.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Content descriptions exist from API level 4, so the accessibility label is applied
            // only on such builds.
            if (getBuildSdkInt() >= 4) {
                this.btnVideoLink.setContentDescription(viewModelStringsAccessHomePlayButton);
            }
            ViewExtensionsKt.setTextColor(this.txtVwNowPlaying, viewModelStyleSectionHeaderTextColor);
            TextViewBindingKt.setTextSizeSP(this.txtVwNowPlaying, viewModelStyleSectionHeaderFontSize);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // One-time setup that only a full rebind repeats: click wiring, rounded corners on the
            // art with the platform darker_gray colour, and a 1.0 square aspect ratio.
            this.btnVideoLink.setOnClickListener(clickListener);
            app.ui.style.ViewExtensionsKt.setRoundedCorners(this.imgVwArt, true, null, null, this.getRoot().getContext().getResources().getColor(android.R.color.darker_gray));
            this.aspectRatioFrame.setAspectRatio(1.0f);
        }
        if ((dirtyFlags & 0x74L) != 0) {

            // Only the two URLs are supplied; every other image option is passed as null.
            ImageBindingAdapter.setImageUrl(this.imgVwArt, viewModelHeroArtUrl, viewModelHeroArtErrorUrl, null, null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Applies to the artwork frame rather than the image, which keeps the rounded setting
            // it got in the full-rebind block.
            app.ui.style.ViewExtensionsKt.setRoundedCorners(this.lytArtwork, null, null, roundedCornersVMDescriptionVisibleVMTopCornersCornerTypeALLCORNERS, null);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.txtVwNowPlaying, viewModelNowPlayingTitle);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.txtVwNowPlaying.setVisibility(viewModelNowPlayingTxtVisibleViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {

        // Read at click time, so a click with no view model set does nothing; sourceId is not
        // checked because only one listener uses this callback.
        HomeTwoVideoVM viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);

        if(viewModelJavaLangObjectNull) {


            viewModel.startVideoPlayback();
        }
    }
}
