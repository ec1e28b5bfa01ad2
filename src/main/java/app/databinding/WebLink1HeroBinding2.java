/*
 * Binds a web-link hero view model to a link button, a background image and an aspect-ratio header
 * layout. Changes are recorded as bits in mDirtyFlags: 0x1 when the description-available LiveData
 * changes, 0x2 for a new view model and 0x4 for a full invalidation. executeBindings reads and
 * clears those bits. It then sets the button's listener and description, loads the slide image
 * with a default resource, and rounds the header's corners according to whether a description is
 * available. A click on the button calls openWebLink on the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.weblink1.WebLink1VM;

import callback.ClickHandler;
import app.image.ImageBindingAdapter;
import app.resources.BR;
import app.ui.style.CornerType;
import app.ui.style.ViewExtensionsKt;

public class WebLink1HeroBinding2 extends WebLink1HeroBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // Bit flags of the bindings that still have to be evaluated
    private long mDirtyFlags = -1L;
    @NonNull
    private final View.OnClickListener mClickListener;

    public WebLink1HeroBinding2(@NonNull final DataBindingComponent bindings, @NonNull final View root) {
        // Finds the 3 bound views under root, at indices 0 to 2 of bindingValues.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 3, sIncludes, sViewsWithIds));
    }

    private WebLink1HeroBinding2(final DataBindingComponent bindings, final View root, final Object[] bindingValues) {
        // One observable slot, number 0, holds the description-available LiveData.
        super(bindings, root, 1, (ImageButton) bindingValues[2], (AIMImageView) bindingValues[1], (AIMAspectRatioFrameLayout) bindingValues[0]);
        // Clears the tags that mapBindings used to locate each view.
        btnWeblink.setTag(null);
        imgVwHeroBackground.setTag(null);
        lytHeader.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new ClickHandler(this, 1);
        // 0x4 is in every mask tested in executeBindings (0x7, 0x6 and 0x4), so the first pass
        // sets every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        // Returns false for any id other than BR.viewModel.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((WebLink1VM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable final WebLink1VM viewModel) {
        // Sets bit 0x2, which covers the description, the image and the corners, but not the
        // listener or the aspect ratio.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDescriptionAvailable((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDescriptionAvailable(final androidx.lifecycle.MutableLiveData<Boolean> liveData, final int fieldId) {
        // A LiveData change arrives as BR._all and sets 0x1, which recomputes only the header
        // corners.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Takes a copy of the flags and clears them under the lock, so a change during this
            // pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final WebLink1VM viewModel = this.viewModel;
        final long descriptionFlags = dirtyFlags & 0x7L;
        CornerType viewModelDescriptionAvailableCornerType;
        String viewModelStringsAccessibilityMoreInfo;
        String viewModelSlideUrl;
        Integer viewModelDefaultHeroImageRes;

        if (descriptionFlags != 0) {
            // Registers slot 0 with the current view model's LiveData, or drops the observation
            // when the view model is null.
            LiveData viewModelDescriptionAvailable = viewModel != null ? viewModel.getDescriptionAvailable() : null;
            updateLiveDataRegistration(0, viewModelDescriptionAvailable);
            // A missing LiveData or a null value unboxes to false, which gives ALL_CORNERS.
            boolean viewModelDescriptionAvailableGetValue = ViewDataBinding.safeUnbox(viewModelDescriptionAvailable != null
                    ? (Boolean) viewModelDescriptionAvailable.getValue() : null);
            if (descriptionFlags != 0) {
                dirtyFlags |= viewModelDescriptionAvailableGetValue ? 0x10L : 0x8L;
            }
            // with a description below, only the top corners are rounded
            viewModelDescriptionAvailableCornerType = viewModelDescriptionAvailableGetValue ? CornerType.TOP_CORNERS : CornerType.ALL_CORNERS;
            // Sits inside the 0x7 branch, which always holds when 0x6 does. The image and
            // description values are therefore read on every pass that applies them.
            if ((dirtyFlags & 0x6L) != 0) {
                Languages.Language.Strings viewModelStrings;
                Startup.Station.Feature.HeroSlide viewModelSlide;
                if (viewModel != null) {
                    viewModelDefaultHeroImageRes = viewModel.getDefaultHeroImageRes();
                    viewModelStrings = viewModel.getStrings();
                    viewModelSlide = viewModel.getSlide();
                } else {
                    viewModelSlide = null;
                    viewModelDefaultHeroImageRes = null;
                    viewModelStrings = null;
                }
                viewModelStringsAccessibilityMoreInfo = viewModelStrings != null ? viewModelStrings.getAccessibility_more_info() : null;
                viewModelSlideUrl = viewModelSlide != null ? viewModelSlide.getUrl() : null;
            } else {
                viewModelStringsAccessibilityMoreInfo = null;
                viewModelSlideUrl = null;
                viewModelDefaultHeroImageRes = null;
            }
        } else {
            viewModelDescriptionAvailableCornerType = null;
            viewModelStringsAccessibilityMoreInfo = null;
            viewModelSlideUrl = null;
            viewModelDefaultHeroImageRes = null;
        }
        // The listener and the 1.6 aspect ratio are fixed, so they are set only on a full
        // invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            btnWeblink.setOnClickListener(mClickListener);
            lytHeader.setAspectRatio(1.6F);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The content description is set only when the build SDK level reported by the library
            // is 4 or higher.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                btnWeblink.setContentDescription(viewModelStringsAccessibilityMoreInfo);
            }
            // Loads the slide URL into the background and passes the default hero image resource.
            // Both are null when the view model is null.
            ImageBindingAdapter.setImageUrl(imgVwHeroBackground, viewModelSlideUrl, null, viewModelDefaultHeroImageRes, null, null, null, null, null, null,
                    null);
        }
        // Example: the LiveData emits true with no other change. 0x1 passes only this mask, so
        // lytHeader gets TOP_CORNERS while the image and description stay as they were.
        if ((dirtyFlags & 0x7L) != 0) {
            ViewExtensionsKt.setRoundedCorners(lytHeader, null, null, viewModelDescriptionAvailableCornerType, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        // Reads the field once. A click before any view model is set does nothing.
        final WebLink1VM viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.openWebLink();
        }
    }
}
