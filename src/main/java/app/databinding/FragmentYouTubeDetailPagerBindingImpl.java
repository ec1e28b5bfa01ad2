/*
 * Feeds a ViewPager2 from a YouTubeDetailPagerFragmentVM and the Fragment that hosts the pages.
 * Each setter stores its variable, marks its bit and asks for a rebind. executeBindings takes and
 * clears the bits, then on any of them calls YouTubeBindingsKt.setYouTubeItems once. It passes the
 * view model's feature, feed, videos, start index and page callback, or nulls in their place when
 * there is no view model, and passes the fragment in both cases.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.resources.BR;
import app.resources.ViewIds;
import app.ui.binding.YouTubeBindingsKt;
import com.renvolia.templateapp.viewmodel.fragment.youtube.youtubedetailpager.YouTubeDetailPagerFragmentVM;

/**
 * Binds the YouTube detail pager to the view model's feature, feed, videos, start index and page
 * callback, with the fragment that hosts the pages.
 */
public class FragmentYouTubeDetailPagerBindingImpl extends FragmentYouTubeDetailPagerBinding {

    /**
     * Maps the pager's view id to binding index 1, so mapBindings places the pager in bindings[1]
     * for the constructor.
     */
    private static final SparseIntArray bindingViewsIds = new SparseIntArray();

    static {
        bindingViewsIds.put(ViewIds.pgrYouTubeDetail, 1);
    }

    // bit 0: fragment changed, bit 1: viewModel changed, bit 2: full rebind
    private long dirtyFlags = -1L;

    public FragmentYouTubeDetailPagerBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        // 2 slots: the root at 0 and the pager at 1.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, bindingViewsIds));
    }

    private FragmentYouTubeDetailPagerBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // The pager, placed in bindings[1] by the id table, goes to the base class, which holds it
        // in its final pgrYouTubeDetail field.
        super(bindingComponent, view, 0, (ViewPager2) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 sets only bit 2, so the first pass after construction binds even without
            // variables.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setFragment(final Fragment fragment) {
        this.mFragment = fragment;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setViewModel(final YouTubeDetailPagerFragmentVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        if (BR.fragment == variableId) {
            setFragment((Fragment) variable);
            return true;
        }
        if (BR.viewModel == variableId) {
            setViewModel((YouTubeDetailPagerFragmentVM) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final YouTubeDetailPagerFragmentVM viewModel = this.mViewModel;
        // 0x7 covers all three bits, so a change to the fragment alone, to the view model alone,
        // or a full rebind each reach the pager.
        if ((dirtyFlags & 0x7L) != 0L) {
            if (viewModel == null) {
                // Without a view model the pager still gets the call, with the fragment and every
                // other argument null.
                YouTubeBindingsKt.setYouTubeItems(this.pgrYouTubeDetail, null, null, null, null, this.mFragment, null);
            } else {
                YouTubeBindingsKt.setYouTubeItems(this.pgrYouTubeDetail, viewModel.getFeature(), viewModel.getFeed(),
                        viewModel.getYtItems(), viewModel.getStartIdx(), this.mFragment, viewModel.getYouTubeDetailCallback());
            }
        }
    }
}
