/*
 * Binds a VeltaRioVM to a section header and a horizontal item list, along with a lifecycle owner
 * named lso that is handed to the list binder. Setters and two LiveData observers only OR bits
 * into mDirtyFlags and request a rebind. executeBindings takes and clears those bits under a lock,
 * reads from the view model only what its masks call for, then applies each group of view updates
 * under matching masks. Clicks on the see-more button land in _internalCallbackOnClick, which
 * calls seeMore on whatever viewModel is set at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import callback.ClickHandler;
import app.resources.BR;

/**
 * Binds a VeltaRioVM to a header (title plus see-more button) and a belt RecyclerView. Dirty
 * bits are 0x1 seeMoreVisible LiveData, 0x2 headerVisible LiveData, 0x4 lso, 0x8 viewModel and
 * 0x10 full invalidate. Two LiveData fields are observed, matching the 2 passed to super.
 */
public class VeltaRioBinding3 extends VeltaRioThemeThreeBinding implements ClickHandler.ClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Built once in the constructor with this binding and source id 1. It is attached to
     * imgBtSeeMore only during a full-invalidate pass.
     */
    private final android.view.View.OnClickListener mCallback;
    /**
     * Starts with all bits set and is read or written only inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public VeltaRioBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 views are mapped into the bindings array, indexes 0 to 4. All are found by binding
        // tag, since sViewsWithIds is null.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private VeltaRioBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields, matching cases 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
                , (com.renvolia.framework.mvvvm.view.AIMImageButton) bindings[3]
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.renvolia.templateapp.view.view.VeltaRioItemRecyclerView) bindings[4]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[2]
        );
        this.imgBtSeeMore.setTag(null);
        this.lytHeader.setTag(null);
        this.lytSectionHeader.setTag(null);
        this.recyclerView.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickHandler(this, 1);
        // invalidate all
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x10 is needed, because every mask tested in executeBindings (0x1f, 0x1c, 0x1a,
            // 0x19, 0x18, 0x10) includes it. So a full invalidate refreshes every view.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, meaning this layout declares no such variable. A wrong
        // object type for lso or viewModel throws ClassCastException from the cast.
        if (BR.lso == variableId) {
            setLso((androidx.lifecycle.LifecycleOwner) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.adapter.home.veltario.VeltaRioVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLso(androidx.lifecycle.LifecycleOwner LSO) {
        // A new lso sets 0x4, which only the 0x1c group tests. The list is rebound with the new
        // owner while header text, colours and visibility are left alone.
        this.lso = LSO;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.lso);
        super.requestRebind();
    }

    @Override
    public void setViewModel(com.renvolia.templateapp.viewmodel.adapter.home.veltario.VeltaRioVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x8 is part of every read and apply mask except the full-invalidate-only one, so a
            // new viewModel refreshes the whole header and the list.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are the ones passed to updateLiveDataRegistration in executeBindings: 0 for
        // seeMoreVisible and 1 for headerVisible.
        switch (localFieldId) {
            case 0:
                return onChangeSeeMoreVisible((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeHeaderVisible((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSeeMoreVisible(androidx.lifecycle.MutableLiveData<Boolean> ceeMoreVisible, int fieldId) {
        // Only whole-value changes mark the bit. Other property ids return false and request no
        // rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderVisible(androidx.lifecycle.MutableLiveData<Boolean> cheaderVisible, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing in one locked step means a change that arrives mid-pass sets new
            // bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LifecycleOwner lso = this.lso;
        com.renvolia.templateapp.viewmodel.adapter.home.veltario.VeltaRioVM viewModel = this.viewModel;
        // Each computed value is applied under the same mask, or one contained in it, as the step
        // that computes it, so these defaults never reach a view on their own.
        int viewModelSeeMoreVisibleVisibleInvisible = 0;
        androidx.lifecycle.LiveData seeMoreVisible = null;
        java.lang.Boolean seeMoreVisibleValue = null;
        com.renvolia.templateapp.core.startup.Startup.LayoutType viewModelTheme = null;
        int viewModelHeaderVisibleVisibleGone = 0;
        boolean seeMoreVisibleBoolean = false;
        androidx.lifecycle.LiveData headerVisible = null;
        java.lang.Boolean headerVisibleValue = null;
        boolean headerVisibleBoolean = false;
        java.lang.Float styleSectionHeaderFontSize = null;
        java.lang.String primaryColorColor = null;
        com.renvolia.templateapp.core.startup.Startup.Station.Feature viewModelFeature = null;
        java.lang.String styleSectionHeaderTextColor = null;
        com.renvolia.templateapp.core.styles.Styles.Style viewModelStyle = null;
        java.lang.String viewModelStringsAccessHomeSeeAll = null;
        java.lang.String viewModelFeatureTitle = null;
        com.renvolia.templateapp.core.languages.Languages.Language.Strings viewModelStrings = null;
        app.di.PrimaryColor viewModelPrimaryColor = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x18 means a new viewModel or a full invalidate. Strings, style and primary colour
            // are plain getters with no observer, so they refresh only then. Each chained read
            // stops at the first null, leaving the later values null.
            if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read viewModel.strings
                    viewModelStrings = viewModel.getStrings();
                }
                if (viewModelStrings != null) {
                    // read viewModel.strings.access_home_see_all
                    viewModelStringsAccessHomeSeeAll = viewModelStrings.getAccess_home_see_all();
                }


                if (viewModel != null) {
                    // read viewModel.style
                    viewModelStyle = viewModel.getStyle();
                }
                if (viewModelStyle != null) {
                    // read viewModel.style.sectionHeaderTextColor
                    styleSectionHeaderTextColor = viewModelStyle.getSectionHeaderTextColor();
                    // read viewModel.style.sectionHeaderFontSize
                    styleSectionHeaderFontSize = viewModelStyle.getSectionHeaderFontSize();
                }


                if (viewModel != null) {
                    // read viewModel.primaryColor
                    viewModelPrimaryColor = viewModel.getPrimaryColor();
                }
                if (viewModelPrimaryColor != null) {
                    // read viewModel.primaryColor.color
                    primaryColorColor = viewModelPrimaryColor.getColor();
                }
            }

            // 0x19 adds the seeMoreVisible LiveData bit, so a change to that value recomputes only
            // the button's visibility.
            if ((dirtyFlags & 0x19L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.seeMoreVisible
                        seeMoreVisible = viewModel.getSeeMoreVisible();
                    }
                    // Points observed slot 0 at the current LiveData, or clears it when null.
                    // After a viewModel swap, changes now come from the new object.
                    updateLiveDataRegistration(0, seeMoreVisible);


                if (seeMoreVisible != null) {
                    // read viewModel.seeMoreVisible.getValue()
                    seeMoreVisibleValue = (java.lang.Boolean) seeMoreVisible.getValue();
                }
            // safeUnbox maps null to false. For example, no viewModel or an unset value gives
            // INVISIBLE, which hides the button but keeps its space in the header.
            seeMoreVisibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(seeMoreVisibleValue);
                if((dirtyFlags & 0x19L) != 0) {
                    if(seeMoreVisibleBoolean) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read seeMoreVisibleBoolean ? View.VISIBLE : View.INVISIBLE
                    viewModelSeeMoreVisibleVisibleInvisible = ((boolean)(seeMoreVisibleBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        // 0x1c covers lso, viewModel and full invalidate. Feature and theme are read here because
        // setContentFeature needs them on each of those changes.
        if ((dirtyFlags & 0x1cL) != 0) {


                if (viewModel != null) {
                    // read viewModel.feature
                    viewModelFeature = viewModel.getFeature();
                    // read viewModel.theme
                    viewModelTheme = viewModel.getTheme();
                }


                // The title is read only when 0x18 is also set, so an lso-only change (0x4) leaves
                // it null. It is applied only under 0x18, where this read has always run, since
                // 0x18 lies inside 0x1c.
                if ((dirtyFlags & 0x18L) != 0 && viewModelFeature != null) {
                    // read viewModel.feature.title
                    viewModelFeatureTitle = viewModelFeature.getTitle();
                }
        }

            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.headerVisible
                        headerVisible = viewModel.getHeaderVisible();
                    }
                    // Observed slot 1 tracks the current headerVisible LiveData, so its changes
                    // come back as onFieldChange case 1.
                    updateLiveDataRegistration(1, headerVisible);


                if (headerVisible != null) {
                    // read viewModel.headerVisible.getValue()
                    headerVisibleValue = (java.lang.Boolean) headerVisible.getValue();
                }
            // Unlike the see-more button, a false or null headerVisible gives GONE, so the header
            // takes no space at all.
            headerVisibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(headerVisibleValue);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(headerVisibleBoolean) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read headerVisibleBoolean ? View.VISIBLE : View.GONE
                    viewModelHeaderVisibleVisibleGone = ((boolean)(headerVisibleBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
    }
        // The listener and the rounded corners depend on no variable, so they are set only on a
        // full invalidate, such as the first pass.
        if ((dirtyFlags & 0x10L) != 0) {

            this.imgBtSeeMore.setOnClickListener(mCallback);
            app.ui.style.ViewExtensionsKt.setRoundedCorners(this.imgBtSeeMore, true, null, null, null);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.imgBtSeeMore.setVisibility(viewModelSeeMoreVisibleVisibleInvisible);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The content description is set only when getBuildSdkInt reports 4 or higher. A null
            // string from a missing viewModel or strings object is passed through unchanged.
            if(getBuildSdkInt() >= 4) {
                this.imgBtSeeMore.setContentDescription(viewModelStringsAccessHomeSeeAll);
            }
            // Colour, title, text colour and text size all come from the 0x18 reads above. Each
            // may be null when the viewModel, its style, strings or primary colour is absent.
            app.binding.ViewExtensionsKt.setBackgroundColor(this.imgBtSeeMore, primaryColorColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitle, viewModelFeatureTitle);
            app.binding.ViewExtensionsKt.setTextColor(this.txtVwTitle, styleSectionHeaderTextColor);
            app.ui.TextViewBindingKt.setTextSizeSP(this.txtVwTitle, styleSectionHeaderFontSize);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.lytHeader.setVisibility(viewModelHeaderVisibleVisibleGone);
        }
        // Passes the whole viewModel along with feature, theme and lso. So the list binder runs on
        // any lso, viewModel or full-invalidate change, even when feature or theme is null.
        if ((dirtyFlags & 0x1cL) != 0) {

            app.ui.binding.VeltaRioBinder.setContentFeature(this.recyclerView, viewModelFeature, viewModelTheme, lso, viewModel);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the field once into a local so the null check and the seeMore call use the same
        // object, even if setViewModel runs in between.
        com.renvolia.templateapp.viewmodel.adapter.home.veltario.VeltaRioVM viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click before any viewModel is set does nothing. sourceId is not checked, so any call
        // reaching this method runs seeMore.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.seeMore();
        }
    }
}
