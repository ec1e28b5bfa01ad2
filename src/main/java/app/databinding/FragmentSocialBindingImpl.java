/*
 * Drives a swipe-to-refresh layout and a social items list from one view model. Slot 0 observes
 * isRefreshing and sets bit 0. setLso and setViewModel set bits 1 and 2, and invalidateAll sets
 * bit 3. executeBindings clears the flags under the lock and checks three masks, so a
 * refresh-state change updates only the spinner and a new lso only rebuilds the list.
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
import app.ui.binding.SocialItemsBinder;
import com.renvolia.framework.mvvvm.view.AIMSwipeToRefreshLayout;
import com.renvolia.templateapp.view.view.SocialItemRecyclerView;
import com.renvolia.templateapp.viewmodel.fragment.social.SocialFragmentVM;

/**
 * Binds fragment_social: the swipe-to-refresh layout follows the view model's isRefreshing and
 * hands a pull to its refresh listener; the list shows the feature's social items.
 */
public class FragmentSocialBindingImpl extends FragmentSocialBinding {

    private static final SparseIntArray bindingViewsIds = new SparseIntArray();

    static {
        // sTROnDemand is slot 1. Slot 0 is the root, and the list in slot 2 is found through its
        // tag.
        bindingViewsIds.put(ViewIds.sTROnDemand, 1);
    }

    private final SocialItemRecyclerView list;
    // bit 0: viewModel.isRefreshing, bit 1: lso, bit 2: viewModel, bit 3: full rebind
    private long dirtyFlags = -1L;

    public FragmentSocialBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, bindingViewsIds));
    }

    private FragmentSocialBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // One local field, the isRefreshing LiveData. The swipe layout goes to the base class as
        // its public field.
        super(bindingComponent, view, 1, (AIMSwipeToRefreshLayout) bindings[1]);
        ((View) bindings[0]).setTag(null);
        list = (SocialItemRecyclerView) bindings[2];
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
            // Sets only the full-rebind bit, which every mask in executeBindings includes, so the
            // first pass writes all three targets.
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
    public void setViewModel(final SocialFragmentVM viewModel) {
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
            setViewModel((SocialFragmentVM) variable);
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
        final SocialFragmentVM viewModel = this.mViewModel;
        // 0xd covers bits 0, 2 and 3: refresh state, viewModel or full rebind.
        if ((dirtyFlags & 0xdL) != 0L) {
            final LiveData<Boolean> isRefreshing = viewModel != null ? viewModel.isRefreshing() : null;
            // This is registered only here, so slot 0 follows the current view model's LiveData,
            // or is dropped when there is none.
            updateLiveDataRegistration(0, isRefreshing);
            // safeUnbox maps a null value, or a missing LiveData, to false, so the spinner is
            // stopped.
            this.sTROnDemand.setRefreshing(ViewDataBinding.safeUnbox(isRefreshing != null ? isRefreshing.getValue() : null));
        }
        // 0xc means viewModel changed or a full rebind is pending. A null view model clears the
        // listener.
        if ((dirtyFlags & 0xcL) != 0L) {
            this.sTROnDemand.setSwipeToRefreshListener(viewModel != null ? viewModel.getRefreshListener() : null);
        }
        // 0xe covers lso, viewModel or full rebind. With no view model the call is skipped and the
        // list keeps its last items.
        if ((dirtyFlags & 0xeL) != 0L && viewModel != null) {
            // The strings, items, lso and callback all come from the current pass. The items value
            // is passed as returned and is not registered by this binding.
            SocialItemsBinder.setSocialItems(list, viewModel.getStrings(), viewModel.getSocialItems(), mLso, viewModel.getCallback());
        }
    }
}
