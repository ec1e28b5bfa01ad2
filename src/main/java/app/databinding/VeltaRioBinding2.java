/*
 * Binds a home section view model and a lifecycle owner to a header row, a title, a see-more text
 * and a recycler view. Setters and two LiveData observers record changes as bits in mDirtyFlags:
 * 0x1 for see-more visibility, 0x2 for header visibility, 0x4 for the lifecycle owner, 0x8 for the
 * view model and 0x10 for a full invalidation. executeBindings reads and clears the bits,
 * recomputes the values whose masks match, and applies each group of views under its own mask. The
 * recycler view content is handed to VeltaRioBinder together with the feature, theme, owner and
 * view model. A tap on the see-more text calls the view model's seeMore.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.view.view.VeltaRioItemRecyclerView;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.VeltaRioVM;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import app.binding.ViewExtensionsKt;
import app.ui.binding.VeltaRioBinder;
import app.di.PrimaryColor;
import app.resources.BR;
import app.ui.TextViewBindingKt;

public class VeltaRioBinding2 extends VeltaRioBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // Bit flags of the bindings that still have to be evaluated
    private long mDirtyFlags = -1L;
    @NonNull
    private final View.OnClickListener mClickListener;

    public VeltaRioBinding2(@NonNull final DataBindingComponent bindings, @NonNull final View root) {
        // Finds the 5 bound views under root; indices 0 to 4 of bindingValues are cast to the five
        // view types in the private constructor.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 5, sIncludes, sViewsWithIds));
    }

    private VeltaRioBinding2(final DataBindingComponent bindings, final View root, final Object[] bindingValues) {
        // The 2 is the number of observable slots: slot 0 is see-more visibility and slot 1 is
        // header visibility.
        super(bindings, root, 2, (LinearLayout) bindingValues[1], (ConstraintLayout) bindingValues[0], (VeltaRioItemRecyclerView) bindingValues[4], (AimTextView) bindingValues[3], (AimTextView) bindingValues[2]);
        // Clears the tags that mapBindings used to locate each view.
        lytHeader.setTag(null);
        lytSectionHeader.setTag(null);
        recyclerView.setTag(null);
        txtVwSeeMore.setTag(null);
        txtVwTitle.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new ClickHandler(this, 1);
        // 0x10 is part of every mask tested in executeBindings (0x1f, 0x18, 0x19, 0x1c, 0x1a and
        // 0x10), so the first pass applies every view.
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
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        if (BR.lso == variableId) {
            setLso((LifecycleOwner) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((VeltaRioVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLso(@Nullable final LifecycleOwner lso) {
        this.lso = lso;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.lso);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable final VeltaRioVM viewModel) {
        // Bit 0x8 is in every mask except 0x10 alone. A new view model therefore refreshes the
        // texts, colors, sizes, both visibilities and the recycler view, but not the click
        // listener.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId matches the slot given to updateLiveDataRegistration: 0 for see-more and 1
        // for header.
        switch (localFieldId) {
            case 0 :
                return onChangeSeeMoreVisible((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeHeaderVisible((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSeeMoreVisible(final androidx.lifecycle.MutableLiveData<Boolean> liveData, final int fieldId) {
        // Sets 0x1, which is matched only by the outer 0x1f mask and the see-more mask 0x19.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderVisible(final androidx.lifecycle.MutableLiveData<Boolean> liveData, final int fieldId) {
        // Sets 0x2, which is matched by the outer 0x1f mask and the header mask 0x1a.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Takes a copy of the flags and clears them under the lock, so changes made during
            // this pass set bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final LifecycleOwner lso = this.lso;
        final VeltaRioVM viewModel = this.viewModel;
        int seeMoreVisibility;
        Startup.LayoutType viewModelTheme;
        int headerVisibility;
        String viewModelStringsHomeNavigationButtonSeeAll;
        Float viewModelStyleSectionHeaderFontSize;
        String viewModelPrimaryColorGetColor;
        String viewModelStringsAccessHomeSeeAll;
        Float viewModelStyleHomeSeeAllFontSize;
        String viewModelStyleSectionHeaderTextColor;
        Startup.Station.Feature viewModelFeature;
        String viewModelFeatureTitle;

        if ((dirtyFlags & 0x1fL) != 0) {
            // Strings, style and primary color are read again only for a new view model or a full
            // invalidation. On other passes they are nulled, but their apply block under 0x18 is
            // skipped, so the texts stay as they were.
            if ((dirtyFlags & 0x18L) != 0) {
                Languages.Language.Strings viewModelStrings;
                Styles.Style viewModelStyle;
                PrimaryColor viewModelPrimaryColor;
                if (viewModel != null) {
                    viewModelStrings = viewModel.getStrings();
                    viewModelStyle = viewModel.getStyle();
                    viewModelPrimaryColor = viewModel.getPrimaryColor();
                } else {
                    viewModelStrings = null;
                    viewModelStyle = null;
                    viewModelPrimaryColor = null;
                }
                if (viewModelStrings != null) {
                    viewModelStringsAccessHomeSeeAll = viewModelStrings.getAccess_home_see_all();
                    viewModelStringsHomeNavigationButtonSeeAll = viewModelStrings.getHome_navigation_button_see_all();
                } else {
                    viewModelStringsHomeNavigationButtonSeeAll = null;
                    viewModelStringsAccessHomeSeeAll = null;
                }
                if (viewModelStyle != null) {
                    viewModelStyleHomeSeeAllFontSize = viewModelStyle.getHomeSeeAllFontSize();
                    viewModelStyleSectionHeaderTextColor = viewModelStyle.getSectionHeaderTextColor();
                    viewModelStyleSectionHeaderFontSize = viewModelStyle.getSectionHeaderFontSize();
                } else {
                    viewModelStyleSectionHeaderFontSize = null;
                    viewModelStyleHomeSeeAllFontSize = null;
                    viewModelStyleSectionHeaderTextColor = null;
                }
                viewModelPrimaryColorGetColor = viewModelPrimaryColor != null ? viewModelPrimaryColor.getColor() : null;
            } else {
                viewModelStringsHomeNavigationButtonSeeAll = null;
                viewModelStyleSectionHeaderFontSize = null;
                viewModelPrimaryColorGetColor = null;
                viewModelStringsAccessHomeSeeAll = null;
                viewModelStyleHomeSeeAllFontSize = null;
                viewModelStyleSectionHeaderTextColor = null;
            }
            long seeMoreFlags = dirtyFlags & 0x19L;
            if (seeMoreFlags != 0) {
                LiveData seeMoreVisible = viewModel != null ? viewModel.getSeeMoreVisible() : null;
                // Re-registers slot 0 with the current view model's LiveData. A null view model
                // passes null, which removes the observation.
                updateLiveDataRegistration(0, seeMoreVisible);
                // A missing LiveData or a null value unboxes to false, so see-more becomes 4
                // (INVISIBLE) rather than 0 (VISIBLE).
                boolean seeMoreVisibleValue = ViewDataBinding.safeUnbox(seeMoreVisible != null ? (Boolean) seeMoreVisible.getValue() : null);
                if (seeMoreFlags != 0) {
                    dirtyFlags |= seeMoreVisibleValue ? 0x40L : 0x20L;
                }
                // hidden but still taking its space
                seeMoreVisibility = seeMoreVisibleValue ? 0 : 4;
            } else {
                seeMoreVisibility = 0;
            }
            // Theme and feature are read on an owner change as well, because setContentFeature
            // needs them. The title is read only under 0x18, because only the 0x18 block applies
            // it.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    viewModelTheme = viewModel.getTheme();
                    viewModelFeature = viewModel.getFeature();
                } else {
                    viewModelTheme = null;
                    viewModelFeature = null;
                }
                if ((dirtyFlags & 0x18L) != 0 && viewModelFeature != null) {
                    viewModelFeatureTitle = viewModelFeature.getTitle();
                } else {
                    viewModelFeatureTitle = null;
                }
            } else {
                viewModelTheme = null;
                viewModelFeature = null;
                viewModelFeatureTitle = null;
            }
            long headerFlags = dirtyFlags & 0x1aL;
            if (headerFlags != 0) {
                LiveData headerVisible = viewModel != null ? viewModel.getHeaderVisible() : null;
                // Slot 1 is registered the same way for the header LiveData. A false or missing
                // value yields 8 (GONE).
                updateLiveDataRegistration(1, headerVisible);
                boolean headerVisibleValue = ViewDataBinding.safeUnbox(headerVisible != null ? (Boolean) headerVisible.getValue() : null);
                if (headerFlags != 0) {
                    dirtyFlags |= headerVisibleValue ? 0x100L : 0x80L;
                }
                // hidden and collapsed
                headerVisibility = headerVisibleValue ? 0 : 8;
            } else {
                headerVisibility = 0;
            }
        } else {
            viewModelFeature = null;
            viewModelTheme = null;
            viewModelStringsAccessHomeSeeAll = null;
            viewModelStyleSectionHeaderFontSize = null;
            viewModelStringsHomeNavigationButtonSeeAll = null;
            viewModelFeatureTitle = null;
            viewModelPrimaryColorGetColor = null;
            viewModelStyleHomeSeeAllFontSize = null;
            viewModelStyleSectionHeaderTextColor = null;
            headerVisibility = 0;
            seeMoreVisibility = 0;
        }
        // Example: headerVisible posts false, and onChangeHeaderVisible sets 0x2. headerVisibility
        // becomes 8 and only this block runs, since 0x2 shares no bit with 0x1c, 0x10, 0x18 or
        // 0x19.
        if ((dirtyFlags & 0x1aL) != 0) {
            lytHeader.setVisibility(headerVisibility);
        }
        // Example: a new owner alone (0x4) passes this mask but none of the text masks, so the
        // recycler view is the only view set up again.
        if ((dirtyFlags & 0x1cL) != 0) {
            VeltaRioBinder.setContentFeature(recyclerView, viewModelFeature, viewModelTheme, lso, viewModel);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listener does not depend on any variable, so it is attached only on a full
            // invalidation.
            txtVwSeeMore.setOnClickListener(mClickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The content description is set only when the build SDK level reported by the library
            // is 4 or higher.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                txtVwSeeMore.setContentDescription(viewModelStringsAccessHomeSeeAll);
            }
            TextViewBindingAdapter.setText(txtVwSeeMore, viewModelStringsHomeNavigationButtonSeeAll);
            // The primary color is passed as the String returned by getColor, and it is null when
            // the view model or its color is missing.
            ViewExtensionsKt.setTextColor(txtVwSeeMore, viewModelPrimaryColorGetColor);
            TextViewBindingKt.setTextSizeSP(txtVwSeeMore, viewModelStyleHomeSeeAllFontSize);
            TextViewBindingAdapter.setText(txtVwTitle, viewModelFeatureTitle);
            ViewExtensionsKt.setTextColor(txtVwTitle, viewModelStyleSectionHeaderTextColor);
            TextViewBindingKt.setTextSizeSP(txtVwTitle, viewModelStyleSectionHeaderFontSize);
        }
        // Uses the same 0x19 mask as the computation above, so the see-more visibility applied
        // here is the one just derived from the LiveData.
        if ((dirtyFlags & 0x19L) != 0) {
            txtVwSeeMore.setVisibility(seeMoreVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        // Reads the field once. A tap before any view model is set does nothing.
        final VeltaRioVM viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.seeMore();
        }
    }
}
