/*
 * Keeps a search section's views in step with a search view model. Setters and LiveData callbacks
 * set bits in mDirtyFlags, and executeBindings later snapshots those bits and updates only the
 * views whose masks match. Two LiveData values, seeMoreVisible and headerVisible, are observed in
 * slots 0 and 1, so a change to either refreshes just that view's visibility. Title, colours, font
 * size and content description follow the view model object, while the recycler view is configured
 * from feature, theme, lifecycle owner and view model together. A see-more click calls seeMore on
 * the current view model.
 */
package app.databinding;

import android.view.View;

import app.resources.BR;

public class SearchSectionBinding2 extends app.databinding.SectionBaseBinding implements callback.ClickHandler.ClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIds = null;
    /**
     * Created once in the constructor and attached to the see-more button only on a full rebind
     * (bit 0x10).
     */
    private final android.view.View.OnClickListener mCallback1;
    // dirty bits: 0x1 seeMoreVisible, 0x2 headerVisible, 0x4 lso, 0x8 viewModel, 0x10 full rebind
    private long mDirtyFlags = -1L;

    public SearchSectionBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    private SearchSectionBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable slots in the base class, matching the LiveData
        // registrations at ids 0 and 1 in executeBindings.
        super(bindingComponent, root, 2
            , (com.renvolia.framework.mvvvm.view.AIMImageButton) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.renvolia.templateapp.view.adapter.search.SearchItemRecyclerView) bindings[4]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[2]
            );
        // Clearing each tag removes the markers used by mapBindings; setRootTag then links the
        // root to this binding so DataBindingUtil can find it from the view later.
        this.imgBtSeeMore.setTag(null);
        this.lytHeader.setTag(null);
        this.lytSectionHeader.setTag(null);
        this.recyclerView.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new callback.ClickHandler(this, 1);
        // The field starts at -1, but invalidateAll replaces it with 0x10, so the first
        // executeBindings runs every branch once, including the one-time listener setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x10 is part of every mask tested in executeBindings(), so it
                // alone triggers every view update.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left by a LiveData change, counts as pending; there are
            // no included bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for an unknown id so the caller can tell the variable was not consumed; a
        // value of the wrong type makes the cast throw ClassCastException.
        if (BR.lso == variableId) {
            setLso((androidx.lifecycle.LifecycleOwner) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.adapter.search.SearchVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLso(androidx.lifecycle.LifecycleOwner Lso) {
        // The field is assigned before the bit is set, so the next executeBindings reads the new
        // owner. Bit 0x4 only reaches the recycler-view branch (mask 0x1c).
        this.lso = Lso;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.lso);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.renvolia.templateapp.viewmodel.adapter.search.SearchVM ViewModel) {
        // Bit 0x8 sits in every data mask (0x18, 0x19, 0x1a, 0x1c), so a new view model refreshes
        // every bound view except the one-time click and corner setup.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSeeMoreVisibleChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onHeaderVisibleChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onSeeMoreVisibleChanged(androidx.lifecycle.MutableLiveData<Boolean> ViewModelSeeMoreVisible, int fieldId) {
        // Only a BR._all notification marks the bit (0x1 here, 0x2 for the header below);
        // returning true lets the base class schedule a rebind, while any other field id leaves
        // the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onHeaderVisibleChanged(androidx.lifecycle.MutableLiveData<Boolean> ViewModelHeaderVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while views are updating
        // sets fresh bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LifecycleOwner lso = this.lso;
        int androidxDatabindingViewDataBindingSAFE_UNBOXViewModelHeaderVisibleViewModelHeaderVisibleViewModelHeaderVisibleAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        com.renvolia.templateapp.viewmodel.adapter.search.SearchVM viewModel = this.viewModel;
        java.lang.String viewModelStringsAccessHomeSeeAll = null;
        java.lang.String viewModelStylesStyleSectionHeaderTextColor = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHeaderVisible = null;
        java.lang.Float viewModelStylesStyleSectionHeaderFontSize = null;
        com.renvolia.templateapp.core.languages.Languages.Language.Strings viewModelStrings = null;
        java.lang.String viewModelPrimaryColorColor = null;
        com.renvolia.templateapp.core.startup.Startup.LayoutType viewModelTheme = null;
        java.lang.Boolean viewModelSeeMoreVisibleValue = null;
        com.renvolia.templateapp.core.styles.Styles.Style viewModelStyle = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSeeMoreVisible = null;
        search.SearchRepo.SearchFeature viewModelFeature = null;
        int viewModelSeeMoreVisibleValueAndroidViewViewVISIBLEAndroidViewViewINVISIBLE = 0;
        java.lang.Boolean viewModelHeaderVisibleValue = null;
        app.di.PrimaryColor viewModelPrimaryColor = null;
        java.lang.String viewModelFeatureTitle = null;
        boolean androidxDatabindingViewDataBindingSAFE_UNBOXViewModelSeeMoreViewModelSeeMoreVisible = false;
        boolean androidxDatabindingViewDataBindingSAFE_UNBOXViewModelHeaderVisible = false;

        // Each view update below tests the same mask as the block that computes its value, so the
        // null and zero defaults above only reach a view when the view model or a nested object is
        // itself null.
        if ((dirtyFlags & 0x1fL) != 0) {

                if ((dirtyFlags & 0x18L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.strings
                            viewModelStrings = viewModel.getStrings();
                            // read viewModel.style
                            viewModelStyle = viewModel.getStyle();
                            // read viewModel.primaryColor
                            viewModelPrimaryColor = viewModel.getPrimaryColor();
                        }


                        if (viewModelStrings != null) {
                            // read viewModel.strings.accessHomeSeeAll
                            viewModelStringsAccessHomeSeeAll = viewModelStrings.getAccess_home_see_all();
                        }
                        if (viewModelStyle != null) {
                            // read viewModel.style.sectionHeaderTextColor
                            viewModelStylesStyleSectionHeaderTextColor = viewModelStyle.getSectionHeaderTextColor();
                            // read viewModel.style.sectionHeaderFontSize
                            viewModelStylesStyleSectionHeaderFontSize = viewModelStyle.getSectionHeaderFontSize();
                        }
                        if (viewModelPrimaryColor != null) {
                            // read viewModel.primaryColor.color
                            viewModelPrimaryColorColor = viewModelPrimaryColor.getColor();
                        }
                }

                // Runs on a seeMoreVisible change (0x1), a new view model or a full rebind;
                // re-registering slot 0 moves observation to the current view model's LiveData,
                // and passing null drops the old observer.
                if ((dirtyFlags & 0x19L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.seeMoreVisible
                            viewModelSeeMoreVisible = viewModel.getSeeMoreVisible();
                        }
                        // track LiveData: viewModel.seeMoreVisible
                        updateLiveDataRegistration(0, viewModelSeeMoreVisible);


                        if (viewModelSeeMoreVisible != null) {
                            // read viewModel.seeMoreVisible.getValue()
                            viewModelSeeMoreVisibleValue = viewModelSeeMoreVisible.getValue();
                        }


                        // read SAFE_UNBOX(viewModel.seeMoreVisible.getValue())
                        androidxDatabindingViewDataBindingSAFE_UNBOXViewModelSeeMoreViewModelSeeMoreVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSeeMoreVisibleValue);

                    dirtyFlags |= (androidxDatabindingViewDataBindingSAFE_UNBOXViewModelSeeMoreViewModelSeeMoreVisible)
                            ? 0x40L
                            : 0x20L;

                    // safeUnbox turns a null value into false, so an absent LiveData or an unset
                    // value hides the button as INVISIBLE, which keeps its space: null, then
                    // false, then INVISIBLE.
                    viewModelSeeMoreVisibleValueAndroidViewViewVISIBLEAndroidViewViewINVISIBLE = ((androidxDatabindingViewDataBindingSAFE_UNBOXViewModelSeeMoreViewModelSeeMoreVisible)) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
                }

                // Entered for lso, view model or full-rebind changes, but the feature title is
                // read only under 0x18, the same mask as the title update below.
                if ((dirtyFlags & 0x1cL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.theme
                            viewModelTheme = viewModel.getTheme();
                            // read viewModel.feature
                            viewModelFeature = viewModel.getFeature();
                        }

                    if ((dirtyFlags & 0x18L) != 0) {
                        if (viewModelFeature != null) {
                            // read viewModel.feature.getTitle()
                            viewModelFeatureTitle = viewModelFeature.getTitle();
                        }
                    }
                }

                // Mirrors the seeMoreVisible block for slot 1 but maps false to GONE, so a hidden
                // header also gives up its space; a null headerVisible value unboxes to false and
                // collapses lytHeader.
                if ((dirtyFlags & 0x1aL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.headerVisible
                            viewModelHeaderVisible = viewModel.getHeaderVisible();
                        }
                        // track LiveData: viewModel.headerVisible
                        updateLiveDataRegistration(1, viewModelHeaderVisible);


                        if (viewModelHeaderVisible != null) {
                            // read viewModel.headerVisible.getValue()
                            viewModelHeaderVisibleValue = viewModelHeaderVisible.getValue();
                        }


                        // read SAFE_UNBOX(viewModel.headerVisible.getValue())
                        androidxDatabindingViewDataBindingSAFE_UNBOXViewModelHeaderVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHeaderVisibleValue);

                    dirtyFlags |= (androidxDatabindingViewDataBindingSAFE_UNBOXViewModelHeaderVisible)
                            ? 0x100L
                            : 0x80L;


                    // read (SAFE_UNBOX(viewModel.headerVisible.getValue())) ? (android.view.View.VISIBLE) : (android.view.View.GONE)
                    androidxDatabindingViewDataBindingSAFE_UNBOXViewModelHeaderVisibleViewModelHeaderVisibleViewModelHeaderVisibleAndroidViewViewVISIBLEAndroidViewViewGONE = ((androidxDatabindingViewDataBindingSAFE_UNBOXViewModelHeaderVisible)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Only a full rebind attaches the listener and rounds the button's corners, since
            // neither depends on data.
            this.imgBtSeeMore.setOnClickListener(mCallback1);
            app.ui.style.ViewExtensionsKt.setRoundedCorners(this.imgBtSeeMore, true, null, null, null);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The content description setter is guarded by platform level 4, where it first
            // appeared.
            if (getBuildSdkInt() >= 4) {
                this.imgBtSeeMore.setContentDescription(viewModelStringsAccessHomeSeeAll);
            }
            app.binding.ViewExtensionsKt.setBackgroundColor(this.imgBtSeeMore, viewModelPrimaryColorColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitle, viewModelFeatureTitle);
            app.binding.ViewExtensionsKt.setTextColor(this.txtVwTitle, viewModelStylesStyleSectionHeaderTextColor);
            app.ui.TextViewBindingKt.setTextSizeSP(this.txtVwTitle, viewModelStylesStyleSectionHeaderFontSize);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.imgBtSeeMore.setVisibility(viewModelSeeMoreVisibleValueAndroidViewViewVISIBLEAndroidViewViewINVISIBLE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.lytHeader.setVisibility(androidxDatabindingViewDataBindingSAFE_UNBOXViewModelHeaderVisibleViewModelHeaderVisibleViewModelHeaderVisibleAndroidViewViewVISIBLEAndroidViewViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The recycler view receives feature, theme, lifecycle owner and view model together,
            // so a change to any of them (mask 0x1c) reconfigures it.
            app.search.SearchFeatures.setSearchFeature(this.recyclerView, viewModelFeature, viewModelTheme, lso, viewModel);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is read once into a local so the null check and the call use the same
        // reference; with no view model the click is ignored, and sourceId is not consulted
        // because only one callback exists.
        com.renvolia.templateapp.viewmodel.adapter.search.SearchVM viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.seeMore();
        }
    }
}
