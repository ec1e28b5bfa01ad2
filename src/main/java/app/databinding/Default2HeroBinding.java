/*
 * Binds a Default2VM view model to a hero layout of four views: a background image, an
 * aspect-ratio header frame, an overlay image and a horizontal options row. Setters and the two
 * LiveData observers only OR bits into mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits in one locked step, then refreshes only the views whose inputs
 * changed. The bits are 0x1 for the heroOptions LiveData, 0x2 for the descriptionAvailable
 * LiveData, 0x4 for viewModel and 0x8 for a full invalidate. Until a viewModel is set, every read
 * falls back to null or false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import app.resources.BR;
import app.resources.ViewIds;
import app.ui.binding.HeroOptions;
import app.ui.style.CornerType;

public class Default2HeroBinding extends HomeHeroDefault2Binding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views listed here are found by resource id rather than by binding tag. imgVwOverlay goes to
     * slot 3 of the bindings array, which is why its tag is not cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll narrows it to 0x8.
     * Every read and write of this field happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(ViewIds.imgVwOverlay, 3);
    }

    public Default2HeroBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 is the number of views mapped into the bindings array, indexes 0 to 3, which the
        // private constructor casts by position.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private Default2HeroBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed local fields, matching cases 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
                , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[1]
                , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[3]
                , (com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout) bindings[0]
                , (com.renvolia.templateapp.view.view.HomeHeroOptionsHorizontal) bindings[2]
        );
        this.imgVwHeroBackground.setTag(null);
        this.lytHeader.setTag(null);
        this.lytOptionButtons.setTag(null);
        setRootTag(root);
        // Invalidate all
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing into them. Only the full-invalidate bit is
            // needed, because every mask tested in executeBindings (0xf, 0xe, 0xd, 0xc, 0x8)
            // includes 0x8.
            mDirtyFlags = 0x8L;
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
        // Returns false for any id other than viewModel, telling the caller this layout declares
        // no such variable. The cast throws ClassCastException if another type is passed for
        // viewModel.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.adapter.home.hero.default2.Default2VM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.renvolia.templateapp.viewmodel.adapter.home.hero.default2.Default2VM ViewModel) {
        // The field is written before the dirty bit is set so the next executeBindings reads the
        // new model. No view is touched until that pass runs.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeroOptions((androidx.lifecycle.MutableLiveData<HeroOptions>) object, fieldId);
            case 1:
                return onChangeDescriptionAvailable((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeroOptions(androidx.lifecycle.MutableLiveData<HeroOptions> cheroOptions, int fieldId) {
        // Only whole-value changes count. Any other property id returns false and leaves the flags
        // alone, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescriptionAvailable(androidx.lifecycle.MutableLiveData<Boolean> cdescriptionAvailable, int fieldId) {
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
            // Copying and zeroing under one lock means a change that lands during this pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renvolia.templateapp.viewmodel.adapter.home.hero.default2.Default2VM viewModel = this.viewModel;
        // Each value is applied below under the same mask that computes it, or a mask it contains,
        // so these defaults are never applied by themselves.
        java.lang.Integer viewModelDefaultHeroImageRes = null;
        java.lang.String viewModelHeroBackgroundUrl = null;
        androidx.lifecycle.LiveData heroOptions = null;
        app.ui.binding.HeroOptions heroOptionsValue = null;
        app.ui.style.CornerType cornerType = null;
        androidx.lifecycle.LiveData descriptionAvailable = null;
        java.lang.Boolean descriptionAvailableValue = null;
        boolean descriptionAvailableBoolean = false;
        com.renvolia.templateapp.viewmodel.view.HomeHeroOptionsVM viewModelHeroOptionsVM = null;

        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.descriptionAvailable
                        descriptionAvailable = viewModel.getDescriptionAvailable();
                    }
                    // Points observed slot 1 at the current LiveData, or clears it when null. Its
                    // later changes then reach onFieldChange case 1, and a new viewModel moves the
                    // observer to the new object.
                    updateLiveDataRegistration(1, descriptionAvailable);


                if (descriptionAvailable != null) {
                    // read viewModel.descriptionAvailable.getValue()
                    descriptionAvailableValue = (java.lang.Boolean) descriptionAvailable.getValue();
                }
                // safeUnbox turns a null Boolean into false. So with no viewModel or no value yet,
                // cornerType becomes ALL_CORNERS.
                descriptionAvailableBoolean = androidx.databinding.ViewDataBinding.safeUnbox(descriptionAvailableValue);
                if((dirtyFlags & 0xeL) != 0) {
                    if(descriptionAvailableBoolean) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read descriptionAvailableBoolean ? CornerType.TOP_CORNERS : CornerType.ALL_CORNERS
                    cornerType = ((descriptionAvailableBoolean) ? (CornerType.TOP_CORNERS) : (CornerType.ALL_CORNERS));
            }

            // Mask 0xc fires only on a new viewModel or a full invalidate. These two getters are
            // plain values with no observer.
            if ((dirtyFlags & 0xcL) != 0) {




                    if (viewModel != null) {
                        // read viewModel.defaultHeroImageRes
                        viewModelDefaultHeroImageRes = viewModel.getDefaultHeroImageRes();
                        // read viewModel.heroBackgroundUrl
                        viewModelHeroBackgroundUrl = viewModel.getHeroBackgroundUrl();
                    }
            }

             // Mask 0xd (0x1, 0x4, 0x8) contains every bit of 0xc. So viewModelHeroOptionsVM has
             // always been read here whenever the 0xc step below passes it to
             // setHeroOptionsCallback.
             if((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.heroOptionsVM
                    viewModelHeroOptionsVM = viewModel.getHeroOptionsVM();
                }
                if (viewModelHeroOptionsVM != null) {
                    // read viewModel.heroOptionsVM.heroOptions
                    heroOptions = viewModelHeroOptionsVM.getHeroOptions();
                }
                // Observed slot 0 follows the current heroOptions LiveData, so its value changes
                // come back as onFieldChange case 0 and set bit 0x1.
                updateLiveDataRegistration(0, heroOptions);

                if (heroOptions != null) {
                    // read viewModel.heroOptionsVM.heroOptions.getValue()
                    heroOptionsValue = (app.ui.binding.HeroOptions) heroOptions.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            app.image.ImageBindingAdapter.setImageUrl(this.imgVwHeroBackground, viewModelHeroBackgroundUrl, null, viewModelDefaultHeroImageRes, null, null, null, null, null, null, null);
            app.ui.binding.HeroOptionsBindingsKt.setHeroOptionsCallback(this.lytOptionButtons, viewModelHeroOptionsVM);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The ratio is a constant, so it is applied only on a full invalidate, such as the
            // first pass after construction.
            this.lytHeader.setAspectRatio(1.6f);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Runs on a descriptionAvailable, viewModel or full-invalidate change. For example, a
            // value of true gives TOP_CORNERS, while false or null gives ALL_CORNERS.
            app.ui.style.ViewExtensionsKt.setRoundedCorners(this.lytHeader, null, null, cornerType, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {


            // heroOptionsValue is passed as null when there is no viewModel, no options VM, no
            // LiveData or no value yet.
            app.ui.binding.HeroOptionsBindingsKt.setHeroOptions(this.lytOptionButtons, heroOptionsValue);
        }
    }
}
