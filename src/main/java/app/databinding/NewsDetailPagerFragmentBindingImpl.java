/*
 * Connects the news detail ViewPager2 to the view model and to the host fragment through a single
 * NewsPagerBinderKt.setNewsItems call. The fragment and the view model are plain variables;
 * nothing is observed. Each setter call, or a full rebind, therefore runs that call again with
 * every value the view model offers.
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
import app.ui.binding.NewsPagerBinderKt;
import com.renvolia.templateapp.viewmodel.fragment.news.newsdetail.NewsDetailPagerFragmentVM;

/**
 * Binds the news detail pager to the view model's feature, feed, items, start index and page
 * callback, with the fragment that hosts the pages.
 */
public class NewsDetailPagerFragmentBindingImpl extends NewsDetailPagerFragmentBinding {

    private static final SparseIntArray bindingViewsIds = new SparseIntArray();

    static {
        // The pager is the only mapped view, in slot 1 after the root in slot 0, so the bindings
        // array has 2 entries.
        bindingViewsIds.put(ViewIds.pgrNewsDetail, 1);
    }

    // bit 0: fragment changed, bit 1: viewModel changed, bit 2: full rebind
    private long dirtyFlags = -1L;

    public NewsDetailPagerFragmentBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, bindingViewsIds));
    }

    private NewsDetailPagerFragmentBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // 0 local fields: no LiveData or observable is registered, so only the setters and
        // invalidateAll cause a rebind.
        super(bindingComponent, view, 0, (ViewPager2) bindings[1]);
        ((View) bindings[0]).setTag(null);
        // The tag on the root, bindings[0], is cleared before setRootTag attaches this binding.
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
            // 4 is bit 2, the full-rebind bit; it replaces any pending bits, and the 0x7 check in
            // executeBindings still passes.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is never a field change to handle.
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
    public void setViewModel(final NewsDetailPagerFragmentVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // fragment is checked first, then viewModel; any other id returns false.
        if (BR.fragment == variableId) {
            setFragment((Fragment) variable);
            return true;
        }
        if (BR.viewModel == variableId) {
            setViewModel((NewsDetailPagerFragmentVM) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear under the lock so a setter called during the pass sets a fresh bit
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final NewsDetailPagerFragmentVM viewModel = this.mViewModel;
        // 0x7 covers all three bits, so a new fragment, a new model or a full rebind each push the
        // pager's data again.
        if ((dirtyFlags & 0x7L) != 0L) {
            if (viewModel == null) {
                // With no model the pager still gets the fragment, but null for every data
                // argument and the callback.
                NewsPagerBinderKt.setNewsItems(this.pgrNewsDetail, null, null, null, null, this.mFragment, null);
            } else {
                // The values are read once per pass; a later change inside the view model reaches
                // the pager only when a setter or invalidateAll triggers another pass.
                NewsPagerBinderKt.setNewsItems(this.pgrNewsDetail, viewModel.getFeature(), viewModel.getFeed(),
                        viewModel.getNewsItems(), viewModel.getStartIdx(), this.mFragment, viewModel.getNewsDetailCallback());
            }
        }
    }
}
