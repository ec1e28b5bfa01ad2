/*
 * Drives a swipe-to-refresh layout and a news list from one view model. The view model's
 * isRefreshing LiveData sits in slot 0 and sets bit 0 when it changes. setLso and setViewModel set
 * bits 1 and 2, and invalidateAll sets bit 3. executeBindings takes and clears the flags under the
 * lock, then applies three masks, so a refresh-state change touches only the spinner and a new lso
 * only rebuilds the list.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.resources.BR;
import app.resources.ViewIds;
import app.ui.binding.NewsItemsBinder;
import com.renvolia.framework.mvvvm.view.AIMSwipeToRefreshLayout;
import com.renvolia.templateapp.view.view.EmptyStateNewsFeedItemsRecyclerView;
import com.renvolia.templateapp.viewmodel.fragment.news.newsfeed.NewsFeedFragmentVM;

/**
 * Binds fragment_news_feed: the feed's items in the list (with its empty state) through
 * NewsItemsBinder.setNewsItems, and the swipe-to-refresh layout following isRefreshing.
 */
public class FragmentNewsFeedBindingImpl extends FragmentNewsFeedBinding {

    private static final SparseIntArray bindingViewsIds = new SparseIntArray();

    static {
        // sTROnDemand is slot 1. Slot 0 is the root, and the list in slot 2 is found through its
        // tag.
        bindingViewsIds.put(ViewIds.sTROnDemand, 1);
    }

    private final EmptyStateNewsFeedItemsRecyclerView list;
    // bit 0: viewModel.isRefreshing, bit 1: lso, bit 2: viewModel, bit 3: full rebind
    private long dirtyFlags = -1L;

    public FragmentNewsFeedBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, bindingViewsIds));
    }

    private FragmentNewsFeedBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // One local field, the isRefreshing LiveData. The swipe layout goes to the base class as
        // its public field.
        super(bindingComponent, view, 1, (AIMSwipeToRefreshLayout) bindings[1]);
        ((View) bindings[0]).setTag(null);
        list = (EmptyStateNewsFeedItemsRecyclerView) bindings[2];
        list.setTag(null);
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
            // Sets only the full-rebind bit, which all three masks in executeBindings include.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change in slot 0 marks the refresh state dirty. Anything else
        // returns false and triggers no rebind.
        if (localFieldId != 0 || fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public void setLso(final LifecycleOwner lso) {
        this.mLso = lso;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.lso);
        super.requestRebind();
    }

    @Override
    public void setViewModel(final NewsFeedFragmentVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        if (BR.lso == variableId) {
            setLso((LifecycleOwner) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((NewsFeedFragmentVM) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final NewsFeedFragmentVM viewModel = this.mViewModel;
        // 0xd covers bits 0, 2 and 3: refresh state, viewModel or full rebind.
        if ((dirtyFlags & 0xdL) != 0L) {
            final LiveData<Boolean> isRefreshing = viewModel != null ? viewModel.isRefreshing() : null;
            // This is registered only inside this block, so slot 0 switches to the new LiveData,
            // or to none, when the view model changes.
            updateLiveDataRegistration(0, isRefreshing);
            // safeUnbox turns a null value, or a missing LiveData, into false, which stops the
            // spinner.
            this.sTROnDemand.setRefreshing(ViewDataBinding.safeUnbox(isRefreshing != null ? isRefreshing.getValue() : null));
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            // 0xc means viewModel changed or a full rebind is pending. A null view model clears
            // the listener.
            this.sTROnDemand.setSwipeToRefreshListener(viewModel != null ? viewModel.getRefreshListener() : null);
        }
        // 0xe covers lso, viewModel or full rebind. With no view model this call is skipped and
        // the list keeps what it showed.
        if ((dirtyFlags & 0xeL) != 0L && viewModel != null) {
            // getNewsItems is passed as returned and is not registered by this binding; mLso is
            // passed along with it.
            NewsItemsBinder.setNewsItems(list, viewModel.getFeature(), viewModel.getFeed(), null,
                    viewModel.getNewsItems(), mLso, viewModel.getNewsItemListCallback(), true);
        }
    }
}
