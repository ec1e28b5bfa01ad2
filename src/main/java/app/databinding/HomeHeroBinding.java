/*
 * Binds a HomeHeroVM and a lifecycle owner named lso to a frame that holds a ViewPager2 of hero
 * slides. Neither input is observed LiveData, so the binding registers no observed fields and
 * onFieldChange always returns false. Only setLso, setViewModel and invalidateAll mark work, using
 * 0x1 for lso, 0x2 for viewModel and 0x4 for a full invalidate. Whenever any bit is set,
 * executeBindings passes the slides, callbacks and lso together to HeroSlides.setHeroSlides.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import app.resources.BR;

public class HomeHeroBinding extends HomeTwoHeroLayoutBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts at -1 and is narrowed to 0x4 by the constructor's invalidateAll. All reads and writes
     * go through synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public HomeHeroBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 views are mapped: the frame at index 0 and the pager at index 1. None are found by id,
        // since sViewsWithIds is null.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private HomeHeroBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, which is why onFieldChange has nothing to dispatch.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[0]
                , (androidx.viewpager2.widget.ViewPager2) bindings[1]
        );
        this.lytHero.setTag(null);
        this.pgrHero.setTag(null);
        setRootTag(root);
        // Invalidate all
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        // Unknown ids return false. A wrong object type for lso or viewModel throws
        // ClassCastException from the cast.
        if (BR.lso == variableId) {
            setLso((androidx.lifecycle.LifecycleOwner) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.view.HomeHeroVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLso(androidx.lifecycle.LifecycleOwner LSO) {
        this.lso = LSO;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.lso);
        super.requestRebind();
    }

    @Override
    public void setViewModel(com.renvolia.templateapp.viewmodel.view.HomeHeroVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable was registered with super, so no field change can require a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a setter call during this pass schedules a
            // fresh pass instead of being dropped.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LifecycleOwner lso = this.lso;
        com.renvolia.templateapp.viewmodel.view.HomeHeroVM viewModel = this.viewModel;
        app.viewmodel.DataHolder<java.util.List<com.renvolia.templateapp.core.startup.Startup.Station.Feature.HeroSlide>> heroSlides = null;
        com.renvolia.templateapp.viewmodel.view.HomeHeroVM.HeroCallbacks heroCallbacks = null;

        // 0x7 covers every bit, so any change re-reads both values. With a null viewModel both
        // stay null, and setHeroSlides still runs with them and the current lso.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.heroSlides
                    heroSlides = viewModel.getHeroSlides();
                    // read viewModel.heroCallbacks
                    heroCallbacks = viewModel.getHeroCallbacks();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            app.ui.binding.HeroSlides.setHeroSlides(this.pgrHero, heroSlides, heroCallbacks, lso);
        }
    }
}
