/*
 * Binds a search section's header, title, "see all" link and result list to a SearchVM and an
 * optional lifecycle owner. Each input has a bit in mDirtyFlags: the setters and the two LiveData
 * change callbacks OR in their bit and ask for a rebind. executeBindings then snapshots and clears
 * the bits, reads only the view-model values those bits cover, and pushes them to the views. A
 * click on the "see all" text is routed through _internalCallbackOnClick to the view model's
 * seeMore. The bit masks in executeBindings must stay in step with the flag legend at the end of
 * the class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.view.adapter.search.SearchItemRecyclerView;
import com.renvolia.templateapp.viewmodel.adapter.search.SearchVM;
import app.search.SearchFeatures;
import app.resources.BR;
import search.SearchRepo;
import app.di.PrimaryColor;

/**
 * Implements ClickHandler.ClickCallback so the "see all" click listener created in the constructor
 * can report back into this binding.
 */
public class SearchSectionBinding extends SearchSectionBindingBase implements ClickHandler.ClickCallback {

    /**
     * Null here means the layout has no included sub-layouts and no id-only views, so every slot
     * in the mapped view array is a bound view.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final View.OnClickListener seeMoreClickListener;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x10 before
     * any binding pass runs.
     */
    private long mDirtyFlags = -1;

    public SearchSectionBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns an array of 5 views, and the private constructor casts slots 0 to 4
        // to the view types the base class expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SearchSectionBinding(DataBindingComponent bindingComponent,
                                 View root,
                                 Object[] inc) {
        // The 2 is the number of observable fields this binding tracks, matching local field ids 0
        // and 1 used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
                , (LinearLayout) inc[1]
                , (ConstraintLayout) inc[0]
                , (SearchItemRecyclerView) inc[4]
                , (AimTextView) inc[3]
                , (AimTextView) inc[2]
        );

        // set views
        lytHeader.setTag(null);
        lytSectionHeader.setTag(null);
        recyclerView.setTag(null);
        txtVwSeeMore.setTag(null);
        txtVwTitle.setTag(null);
        setRootTag(root);

        // listeners
        seeMoreClickListener = new ClickHandler(this, 1);

        // Forces a first full pass so the click listener and all text, style and visibility values
        // are applied once the view is attached.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the per-branch bits above 0x10, counts as a pending binding.
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs 0x10. Because every mask tested in executeBindings includes
            // 0x10, this alone makes each block run.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that the variable id is not declared by this layout, so
        // it can try another binding or report it.
        switch (variableId) {
            case BR.lso:
                setLso((androidx.lifecycle.LifecycleOwner) variable);
                break;
            case BR.viewModel:
                setViewModel((SearchVM) variable);
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateLiveDataRegistration: slot 0 is
        // seeMoreVisible and slot 1 is headerVisible.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSeeMoreVisible((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelHeaderVisible((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSeeMoreVisible(
            androidx.lifecycle.MutableLiveData<Boolean> viewModelSeeMoreVisible
            , int fieldId) {
        switch (fieldId) {
            // Only a whole-value change (BR._all) marks the field dirty; any other field id is
            // ignored and reported as unhandled.
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelHeaderVisible(
            androidx.lifecycle.MutableLiveData<Boolean> viewModelHeaderVisible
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

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter or LiveData change arriving
        // during this pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // update field values
        androidx.lifecycle.LifecycleOwner lso = this.lifecycleOwner;
        SearchVM viewModel = this.viewModel;

        java.lang.String viewModelStringsAccessHomeSeeAll = null;
        Float viewModelStyleHomeSeeAllFontSize = null;
        int viewModelSeeMoreVisibilityGoneInvisible = 0;
        int viewModelHeaderVisibilityGoneVisible = 0;
        java.lang.String viewModelStringsHomeNavigationButtonSeeAll = null;
        java.lang.String viewModelFeatureTitle = null;
        Startup.LayoutType viewModelTheme = null;
        java.lang.String viewModelStylePrimaryColorColor = null;
        SearchRepo.SearchFeature viewModelFeature = null;
        com.renvolia.templateapp.core.styles.Styles.Style viewModelStyle = null;
        java.lang.String viewModelStyleSectionHeaderTextColor = null;
        Float viewModelStyleSectionHeaderFontSize = null;
        com.renvolia.templateapp.core.languages.Languages.Language.Strings viewModelStrings = null;
        PrimaryColor viewModelPrimaryColor = null;

        // 0x1f covers the five input bits; the higher bits are only ever set inside this method.
        if ((dirtyFlags & 0x1f) != 0) {

            // 0x18 (viewModel or all) guards the non-observable reads. For example, a lone
            // seeMoreVisible change sets only 0x1, so strings, style and colour are neither
            // re-read nor re-applied.
            if ((dirtyFlags & 0x18) != 0) {

                if (viewModel != null) {
                    // read viewModel.strings
                    viewModelStrings = viewModel.getStrings();
                    // read viewModel.style
                    viewModelStyle = viewModel.getStyle();
                    // read viewModel.primaryColor
                    viewModelPrimaryColor = viewModel.getPrimaryColor();
                }


                // With a null strings object both texts stay null, so the "see all" text and its
                // content description are cleared.
                if (viewModelStrings != null) {
                    // read viewModel.strings.access_home_see_all
                    viewModelStringsAccessHomeSeeAll = viewModelStrings.getAccess_home_see_all();
                    // read viewModel.strings.home_navigation_button_see_all
                    viewModelStringsHomeNavigationButtonSeeAll = viewModelStrings.getHome_navigation_button_see_all();
                }
                if (viewModelStyle != null) {
                    // read viewModel.style.homeSeeAllFontSize
                    viewModelStyleHomeSeeAllFontSize = viewModelStyle.getHomeSeeAllFontSize();
                    // read viewModel.style.sectionHeaderTextColor
                    viewModelStyleSectionHeaderTextColor = viewModelStyle.getSectionHeaderTextColor();
                    // read viewModel.style.sectionHeaderFontSize
                    viewModelStyleSectionHeaderFontSize = viewModelStyle.getSectionHeaderFontSize();
                }
                if (viewModelPrimaryColor != null) {
                    // read viewModel.primaryColor.color
                    viewModelStylePrimaryColorColor = viewModelPrimaryColor.getColor();
                }
            }

            // 0x19 runs when seeMoreVisible changed (0x1) or the view model was replaced (0x8) or
            // all bindings are due (0x10).
            if ((dirtyFlags & 0x19) != 0) {
                // read viewModel.seeMoreVisible != null ? viewModel.seeMoreVisible.getValue()
                final androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSeeMoreVisible =
                        viewModel != null ? viewModel.getSeeMoreVisible() : null;
                // Re-registering moves the observer in slot 0 to the current view model's
                // LiveData; a null here stops observing the previous one.
                updateLiveDataRegistration(0, viewModelSeeMoreVisible);

                final java.lang.Boolean viewModelSeeMoreVisibleGet =
                        viewModelSeeMoreVisible != null ? viewModelSeeMoreVisible.getValue() : null;
                final java.lang.Boolean viewModelSeeMoreVisibleGetIsViewModelHeaderVisibleJavaLangBooleanFalse =
                        ViewDataBinding.safeUnbox(viewModelSeeMoreVisibleGet);
                if ((dirtyFlags & 0x19) != 0) {
                    dirtyFlags |= viewModelSeeMoreVisibleGetIsViewModelHeaderVisibleJavaLangBooleanFalse ? 64L : 32L;
                }

                // viewModel.seeMoreVisible ? VISIBLE : INVISIBLE
                viewModelSeeMoreVisibilityGoneInvisible =
                        viewModelSeeMoreVisibleGetIsViewModelHeaderVisibleJavaLangBooleanFalse ? View.VISIBLE : View.INVISIBLE;
            }


            // 0x1c also includes the lso bit (0x4), so a new lifecycle owner re-reads theme and
            // feature and calls setSearchFeature again.
            if ((dirtyFlags & 0x1c) != 0) {

                if (viewModel != null) {
                    // read viewModel.theme
                    viewModelTheme = viewModel.getTheme();
                    // read viewModel.feature
                    viewModelFeature = viewModel.getFeature();
                }
                // The title is only re-read under 0x18, so a change of lifecycle owner alone
                // leaves the title text untouched.
                if ((dirtyFlags & 0x18) != 0) {

                    if (viewModelFeature != null) {
                        // read viewModel.feature.title
                        viewModelFeatureTitle = viewModelFeature.getTitle();
                    }
                }
            }

            // 0x1a is the headerVisible bit (0x2) plus viewModel and all.
            if ((dirtyFlags & 0x1a) != 0) {
                // read viewModel.headerVisible != null ? viewModel.headerVisible.getValue()
                final androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHeaderVisible =
                        viewModel != null ? viewModel.getHeaderVisible() : null;
                // Slot 1 is the headerVisible observer; its changes arrive through onFieldChange
                // case 1 and set bit 0x2.
                updateLiveDataRegistration(1, viewModelHeaderVisible);

                final java.lang.Boolean viewModelHeaderVisibleGet =
                        viewModelHeaderVisible != null ? viewModelHeaderVisible.getValue() : null;
                final java.lang.Boolean viewModelHeaderVisibleGetIsViewModelHeaderVisibleJavaLangBooleanFalse =
                        ViewDataBinding.safeUnbox(viewModelHeaderVisibleGet);
                if ((dirtyFlags & 0x1a) != 0) {
                    dirtyFlags |= viewModelHeaderVisibleGetIsViewModelHeaderVisibleJavaLangBooleanFalse ? 256L : 128L;
                }

                // viewModel.headerVisible ? VISIBLE : GONE
                viewModelHeaderVisibilityGoneVisible =
                        viewModelHeaderVisibleGetIsViewModelHeaderVisibleJavaLangBooleanFalse ? View.VISIBLE : View.GONE;
            }
        }

        if ((dirtyFlags & 0x1a) != 0) {
            this.lytHeader.setVisibility(viewModelHeaderVisibilityGoneVisible);
        }
        if ((dirtyFlags & 0x1c) != 0) {

            // The recycler view is set up from feature, theme, lifecycle owner and view model
            // together, and any of them may be null here.
            SearchFeatures.setSearchFeature(this.recyclerView, viewModelFeature, viewModelTheme, lso, viewModel);
        }

        if ((dirtyFlags & 0x10) != 0) {

            // The listener never changes, so it is attached only on a full rebind (0x10) and not
            // on every view-model update.
            this.txtVwSeeMore.setOnClickListener(this.seeMoreClickListener);
        }
        if ((dirtyFlags & 0x18) != 0) {

            // Content description is guarded by API level 4, where View.setContentDescription
            // became available.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.txtVwSeeMore.setContentDescription(viewModelStringsAccessHomeSeeAll);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwSeeMore, viewModelStringsHomeNavigationButtonSeeAll);
            app.binding.ViewExtensionsKt.setTextColor(this.txtVwSeeMore, viewModelStylePrimaryColorColor);
            app.ui.TextViewBindingKt.setTextSizeSP(this.txtVwSeeMore, viewModelStyleHomeSeeAllFontSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitle, viewModelFeatureTitle);
            app.binding.ViewExtensionsKt.setTextColor(this.txtVwTitle, viewModelStyleSectionHeaderTextColor);
            app.ui.TextViewBindingKt.setTextSizeSP(this.txtVwTitle, viewModelStyleSectionHeaderFontSize);
        }
        if ((dirtyFlags & 0x19) != 0) {

            this.txtVwSeeMore.setVisibility(viewModelSeeMoreVisibilityGoneInvisible);
        }
    }

    @Override
    public void setLso(androidx.lifecycle.LifecycleOwner lso) {
        // Sets bit 0x4, which only the 0x1c block tests, so changing the lifecycle owner reruns
        // only setSearchFeature.
        this.lifecycleOwner = lso;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.lso);
        super.requestRebind();
    }

    @Override
    public void setViewModel(SearchVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x8 is included in every view-model mask (0x18, 0x19, 0x1a, 0x1c) but not in the
            // listener-only 0x10 test.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // callbacks
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        SearchVM viewModel = this.viewModel;


        // A click before a view model is set, or after it is set to null, is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.seeMore();
        }
    }

    // dirty flags
    //   0x1: viewModel.seeMoreVisible
    //   0x2: viewModel.headerVisible
    //   0x4: lso
    //   0x8: viewModel
    //   0x10: all bindings
    //   0x20 / 0x40: viewModel.seeMoreVisible false / true
    //   0x80 / 0x100: viewModel.headerVisible false / true
}
