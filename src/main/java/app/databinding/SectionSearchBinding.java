/*
 * Binds a search results section, a header with a title, a see-more button and a recycler view, to
 * a search view model and a lifecycle owner. State changes only set bits in dirtyFlags: the two
 * setters, the two observed LiveData values and invalidateAll each mark their own bit and ask for
 * a rebind. executeBindings then takes and clears those bits under the lock and updates only the
 * views whose masks match. The see-more button's clicks come back through ClickHandler to
 * _internalCallbackOnClick, which forwards them to the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ClickHandler;
import app.di.PrimaryColor;
import app.resources.BR;
import app.search.SearchFeatures;

public class SectionSearchBinding extends ThemeTwoBinding implements ClickHandler.ClickCallback {

    /**
     * Null because the layout has no included sub-layouts to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every bound view is found by its binding tag, not by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // listeners
    private final android.view.View.OnClickListener seeMoreClickListener;

    // bit 0: seeMoreVisible, bit 1: headerVisible, bit 2: lso, bit 3: viewModel, bit 4: full rebind
    private long dirtyFlags = -1;

    public SectionSearchBinding(@Nullable final androidx.databinding.DataBindingComponent bindingComponent,
                                @NonNull final View root) {
        // Maps the layout's tagged views into a five-slot array; the private constructor casts
        // slots 0 to 4 to their view types.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SectionSearchBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
                                 final Object[] bindings) {
        // The 2 is the number of observed fields: slot 0 watches seeMoreVisible and slot 1 watches
        // headerVisible, matching the cases handled in onFieldChange.
        super(bindingComponent, root, 2
                , (android.widget.ImageButton) bindings[3]
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.renvolia.templateapp.view.adapter.search.SearchItemRecyclerView) bindings[4]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[2]
        );
        // Clears the binding tags that mapBindings used to locate each view, so those tags do not
        // stay on the views.
        this.imgBtSeeMore.setTag(null);
        this.lytHeader.setTag(null);
        this.lytSectionHeader.setTag(null);
        this.recyclerView.setTag(null);
        this.txtVwTitle.setTag(null);
        // Stores this binding on the root so a later lookup from the root view finds the same
        // instance.
        setRootTag(root);
        // listeners
        seeMoreClickListener = new ClickHandler(this, 1);
        // Schedules the first full bind; without it the views would keep their layout defaults
        // until some setter ran.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the initial -1 before the first
            // executeBindings.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: only bit 4 (0x10) stays set, and every mask in
            // executeBindings contains 0x10, so every branch runs.
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids 0 and 1 are the slots registered in executeBindings; any other id reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onSeeMoreVisibleChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId
                );
            case 1:
                return onHeaderVisibleChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId
                );
        }
        return false;
    }

    private boolean onSeeMoreVisibleChanged(final androidx.lifecycle.MutableLiveData<Boolean> object,
                                            final int fieldId) {
        // LiveData changes arrive as BR._all; returning true marks seeMoreVisible dirty and makes
        // the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onHeaderVisibleChanged(final androidx.lifecycle.MutableLiveData<Boolean> object,
                                           final int fieldId) {
        // Same rule for headerVisible, setting bit 1 (0x2).
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLso(@Nullable final androidx.lifecycle.LifecycleOwner Lso) {
        // Bit 2 (0x4) is only in the 0x1c and 0x1f masks, so a new owner reruns just the feature
        // and theme read and setSearchFeature, leaving text, colors and visibility untouched.
        this.lso = Lso;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.lso);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable final com.renvolia.templateapp.viewmodel.adapter.search.SearchVM ViewModel) {
        // Bit 3 (0x8) is in the 0x18, 0x19, 0x1a and 0x1c masks, so a new model refreshes
        // everything except the one-time click and corner setup.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns false for variable ids this layout does not declare, so callers can tell the
        // value was not taken.
        boolean variableSet = true;
        if (BR.lso == variableId) {
            setLso((androidx.lifecycle.LifecycleOwner) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.adapter.search.SearchVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so bits set by a change that arrives during
        // this pass are kept for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads both variables once, so the whole pass uses the same model and owner even if a
        // setter runs meanwhile.
        final androidx.lifecycle.LifecycleOwner localLsoValue = lso;
        final com.renvolia.templateapp.viewmodel.adapter.search.SearchVM localViewModelValue = viewModel;
        java.lang.String seeMoreStringValue = null;
        com.renvolia.templateapp.core.languages.Languages.Language.Strings strings = null;
        java.lang.Float styleSectionHeaderFontSizeValue = null;
        java.lang.String styleSectionHeaderTextColorValue = null;
        java.lang.String primaryColorColorValue = null;
        com.renvolia.templateapp.core.styles.Styles.Style style = null;
        com.renvolia.templateapp.core.startup.Startup.LayoutType viewModelThemeValue = null;
        search.SearchRepo.SearchFeature featureTitle = null;
        PrimaryColor viewModelPrimaryColor = null;
        java.lang.String featureTitleValue = null;
        androidx.lifecycle.LiveData viewModelSeeMoreVisibleValueToBoolean = null;
        boolean viewModelSeeMoreVisibleValueToBooleanBooleanValue = false;
        androidx.lifecycle.LiveData viewModelHeaderVisibleValueToBoolean = null;
        java.lang.Boolean viewModelHeaderVisibleValue = null;
        int viewModelHeaderVisibleValueViewVISIBLEViewGONE = 0;
        int viewModelSeeMoreVisibleValueToBooleanViewVISIBLEViewINVISIBLE = 0;

        // 0x1f covers all five state bits; with none set, no values are computed.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x18 means a new model or a full rebind; strings, style and primary color come only
            // from the model and need no observer.
            if ((dirtyFlags & 0x18L) != 0) {
                strings = (localViewModelValue != null) ? localViewModelValue.getStrings() : null;
                style = (localViewModelValue != null) ? localViewModelValue.getStyle() : null;
                viewModelPrimaryColor = (localViewModelValue != null) ? localViewModelValue.getPrimaryColor() : null;

                // Any null link in the chain leaves the value null, and that null is then passed
                // to the setters.
                seeMoreStringValue = (strings != null) ? strings.getAccess_home_see_all() : null;

                styleSectionHeaderTextColorValue = (style != null) ? style.getSectionHeaderTextColor() : null;
                styleSectionHeaderFontSizeValue = (style != null) ? style.getSectionHeaderFontSize() : null;

                primaryColorColorValue = (viewModelPrimaryColor != null) ? viewModelPrimaryColor.getColor() : null;
            }

            if ((dirtyFlags & 0x19L) != 0) {
                viewModelSeeMoreVisibleValueToBoolean = (localViewModelValue != null) ? localViewModelValue.getSeeMoreVisible() : null;
                // Points observer slot 0 at the current model's LiveData and drops the previous
                // one; a null model leaves the slot unregistered.
                updateLiveDataRegistration(0, viewModelSeeMoreVisibleValueToBoolean);

                // safeUnbox turns a null LiveData or null value into false.
                viewModelSeeMoreVisibleValueToBooleanBooleanValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSeeMoreVisibleValueToBoolean != null ? (java.lang.Boolean) viewModelSeeMoreVisibleValueToBoolean.getValue() : null);
                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModelSeeMoreVisibleValueToBooleanBooleanValue) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }

                // True gives VISIBLE and false gives INVISIBLE, so the hidden button still takes
                // up its space, unlike the header, which uses GONE.
                viewModelSeeMoreVisibleValueToBooleanViewVISIBLEViewINVISIBLE = (viewModelSeeMoreVisibleValueToBooleanBooleanValue) ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }

            // 0x1c means a new owner, a new model or a full rebind, the inputs setSearchFeature
            // depends on.
            if ((dirtyFlags & 0x1cL) != 0) {
                viewModelThemeValue = (localViewModelValue != null) ? localViewModelValue.getTheme() : null;
                featureTitle = (localViewModelValue != null) ? localViewModelValue.getFeature() : null;

                // The title string is read only for 0x18; on an owner-only change it stays null,
                // but the setText branch is also skipped, so the shown title is kept.
                if ((dirtyFlags & 0x18L) != 0) {
                    if (featureTitle != null) {
                        featureTitleValue = featureTitle.getTitle();
                    }
                }
            }

            if ((dirtyFlags & 0x1aL) != 0) {
                viewModelHeaderVisibleValueToBoolean = (localViewModelValue != null) ? localViewModelValue.getHeaderVisible() : null;
                // Slot 1 follows the current headerVisible LiveData, in the same way as slot 0 for
                // seeMoreVisible.
                updateLiveDataRegistration(1, viewModelHeaderVisibleValueToBoolean);

                viewModelHeaderVisibleValue = viewModelHeaderVisibleValueToBoolean != null ? (java.lang.Boolean) viewModelHeaderVisibleValueToBoolean.getValue() : null;

                // A null or false value gives GONE, so the header takes no space until the
                // LiveData holds true.
                viewModelHeaderVisibleValueViewVISIBLEViewGONE = (androidx.databinding.ViewDataBinding.safeUnbox(viewModelHeaderVisibleValue)) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // 0x10 is set only by invalidateAll, so the listener and rounded corners are applied on
        // full rebinds and not on ordinary updates.
        if ((dirtyFlags & 0x10L) != 0) {
            this.imgBtSeeMore.setOnClickListener(seeMoreClickListener);

            app.ui.style.ViewExtensionsKt.setRoundedCorners(this.imgBtSeeMore, java.lang.Boolean.valueOf(true), null, null, null);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Calls setContentDescription only when the build SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.imgBtSeeMore.setContentDescription(seeMoreStringValue);
            }

            // Colors are passed as strings from the style and primary color; a null is handed to
            // the helper as is.
            app.binding.ViewExtensionsKt.setBackgroundColor(this.imgBtSeeMore, primaryColorColorValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitle, featureTitleValue);

            app.binding.ViewExtensionsKt.setTextColor(this.txtVwTitle, styleSectionHeaderTextColorValue);

            app.ui.TextViewBindingKt.setTextSizeSP(this.txtVwTitle, styleSectionHeaderFontSizeValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.imgBtSeeMore.setVisibility(viewModelSeeMoreVisibleValueToBooleanViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.lytHeader.setVisibility(viewModelHeaderVisibleValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Gets the feature, theme, owner and model together, so it reruns whenever any one of
            // them may have changed.
            app.search.SearchFeatures.setSearchFeature(this.recyclerView, featureTitle, viewModelThemeValue, localLsoValue, localViewModelValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Reads the field once, so the null check and the call use the same model; with no model,
        // a click does nothing.
        final com.renvolia.templateapp.viewmodel.adapter.search.SearchVM localViewModelValue = viewModel;
        if (localViewModelValue != null) {
            localViewModelValue.seeMore();
        }
    }

}
