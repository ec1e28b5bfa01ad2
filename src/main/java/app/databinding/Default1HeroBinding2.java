/*
 * Binds a hero header view model to three views: an options image button, a background image and
 * an aspect-ratio header layout. Setters and a LiveData observer record what changed as bits in
 * mDirtyFlags and request a rebind. Bit 0x1 marks a change of the description-available LiveData,
 * 0x2 a new view model and 0x4 a full invalidation. executeBindings later reads and clears those
 * bits and pushes into the views only the values whose masks match. Whether a description is
 * available picks the corner rounding of the background and the header, and a click on the options
 * button is forwarded to the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.default1.Default1VM;

import callback.ClickHandler;
import app.di.HeroIconColor;
import app.image.ImageBindingAdapter;
import app.resources.BR;
import app.ui.style.CornerType;
import app.ui.style.ViewExtensionsKt;
import app.ui.IconBindings;

/**
 * Implements the click callback interface so that the ClickHandler built in the constructor can be
 * handed this binding.
 */
public class Default1HeroBinding2 extends Default1HeroBinding implements ClickHandler.ClickCallback {

    /**
     * Both are null: the layout includes no other binding layouts and has no id-only views for
     * mapBindings to collect.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // Bit flags of the bindings that still have to be evaluated
    private long mDirtyFlags = -1L;
    @NonNull
    private final View.OnClickListener mClickListener;

    /**
     * Finds the 3 bound views under root; they fill bindingValues at indices 0 to 2, which the
     * private constructor casts to the three view types.
     */
    public Default1HeroBinding2(@NonNull final DataBindingComponent bindings, @NonNull final View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 3, sIncludes, sViewsWithIds));
    }

    private Default1HeroBinding2(final DataBindingComponent bindings, final View root, final Object[] bindingValues) {
        // The 1 is the number of observable slots. Slot 0 holds the description-available LiveData
        // that is registered in executeBindings.
        super(bindings, root, 1, (AIMImageButton) bindingValues[2], (AIMImageView) bindingValues[1], (AIMAspectRatioFrameLayout) bindingValues[0]);
        // Clears the tags that mapBindings used to find each view, so they do not stay on the
        // views.
        imgBtOptions.setTag(null);
        imgVwHeroBackground.setTag(null);
        lytHeader.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new ClickHandler(this, 1);
        // Replaces the initial -1 with 0x4. Every mask tested in executeBindings (0x7, 0x6 and
        // 0x4) contains 0x4, so the first pass sets every view.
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
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((Default1VM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable final Default1VM viewModel) {
        // Sets bit 0x2, which covers the view-model values and the corners. The views themselves
        // change only when executeBindings runs after the requested rebind.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the slot that was passed to updateLiveDataRegistration. Returning true
        // makes the library schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDescriptionAvailable((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDescriptionAvailable(final androidx.lifecycle.MutableLiveData<Boolean> liveData, final int fieldId) {
        // A LiveData change arrives as BR._all. It sets bit 0x1, so only the corner rounding is
        // recomputed.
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
        // Copies and clears the flags under the lock. A change that arrives while the views are
        // being updated then sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final Default1VM viewModel = this.viewModel;
        final long descriptionFlags = dirtyFlags & 0x7L;
        int viewModelHeroIconColorGetColor = 0;
        String viewModelHeroBackgroundUrl;
        String viewModelStringsAccessHomeMoreButton;
        CornerType viewModelDescriptionAvailableCornerType;
        Integer viewModelDefaultHeroImageRes;

        if (descriptionFlags != 0) {
            // Getters are read only for a new view model or a full invalidation. When only the
            // LiveData changed (0x1), these locals are zeroed or nulled, but the 0x6 block below
            // is skipped, so the views keep their values.
            if ((dirtyFlags & 0x6L) != 0) {
                HeroIconColor viewModelHeroIconColor;
                Languages.Language.Strings viewModelStrings;
                if (viewModel != null) {
                    viewModelHeroIconColor = viewModel.getHeroIconColor();
                    viewModelStrings = viewModel.getStrings();
                    viewModelDefaultHeroImageRes = viewModel.getDefaultHeroImageRes();
                    viewModelHeroBackgroundUrl = viewModel.getHeroBackgroundUrl();
                } else {
                    viewModelHeroIconColor = null;
                    viewModelStrings = null;
                    viewModelDefaultHeroImageRes = null;
                    viewModelHeroBackgroundUrl = null;
                }
                // With no icon color the color is 0, and with no strings the content description
                // is null.
                viewModelHeroIconColorGetColor = viewModelHeroIconColor != null ? viewModelHeroIconColor.getColor() : 0;
                viewModelStringsAccessHomeMoreButton = viewModelStrings != null ? viewModelStrings.getAccess_home_more_button() : null;
            } else {
                viewModelHeroIconColorGetColor = 0;
                viewModelStringsAccessHomeMoreButton = null;
                viewModelDefaultHeroImageRes = null;
                viewModelHeroBackgroundUrl = null;
            }
            LiveData viewModelDescriptionAvailable = viewModel != null ? viewModel.getDescriptionAvailable() : null;
            // Registers slot 0 again on each pass through here, so the LiveData of a replaced view
            // model takes the place of the old one. A null view model passes null, which drops the
            // observation.
            updateLiveDataRegistration(0, viewModelDescriptionAvailable);
            // safeUnbox turns a missing LiveData or a null value into false, which gives
            // ALL_CORNERS.
            boolean viewModelDescriptionAvailableGetValue = ViewDataBinding.safeUnbox(viewModelDescriptionAvailable != null
                    ? (Boolean) viewModelDescriptionAvailable.getValue() : null);
            if (descriptionFlags != 0) {
                dirtyFlags |= viewModelDescriptionAvailableGetValue ? 0x10L : 0x8L;
            }
            // with a description below, only the top corners are rounded
            if (viewModelDescriptionAvailableGetValue) {
                viewModelDescriptionAvailableCornerType = CornerType.TOP_CORNERS;
            } else {
                viewModelDescriptionAvailableCornerType = CornerType.ALL_CORNERS;
            }
        } else {
            viewModelDescriptionAvailableCornerType = null;
            viewModelStringsAccessHomeMoreButton = null;
            viewModelHeroBackgroundUrl = null;
            viewModelDefaultHeroImageRes = null;
        }
        // The listener and the 1.6 aspect ratio do not depend on the view model, so they are
        // applied only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            imgBtOptions.setOnClickListener(mClickListener);
            lytHeader.setAspectRatio(1.6F);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            IconBindings.setImageIconColor(imgBtOptions, Integer.valueOf(viewModelHeroIconColorGetColor));
            ImageBindingAdapter.setImageUrl(imgVwHeroBackground, viewModelHeroBackgroundUrl, null, viewModelDefaultHeroImageRes, null, null, null,
                    null, null, null, null);
            // The content description is set only when the build SDK level reported by the library
            // is 4 or higher.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                imgBtOptions.setContentDescription(viewModelStringsAccessHomeMoreButton);
            }
        }
        // Example: the LiveData switches to true and sets 0x1. Then 0x1 & 0x7 is nonzero while 0x1
        // & 0x6 is zero, so only the two corner calls run, both with TOP_CORNERS.
        if ((dirtyFlags & 0x7L) != 0) {
            ViewExtensionsKt.setRoundedCorners(imgVwHeroBackground, null, null, viewModelDescriptionAvailableCornerType, null);
            ViewExtensionsKt.setRoundedCorners(lytHeader, null, null, viewModelDescriptionAvailableCornerType, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        // Reads the field once. A click before any view model is set does nothing.
        final Default1VM viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onMoreOptionSelected();
        }
    }
}
