/*
 * Keeps fragment_search in step with a SearchFragmentVM and a LifecycleOwner. Two LiveData values,
 * the search hint and the empty-query flag, are observed in slots 0 and 1 and set dirty bits 0x1
 * and 0x2 when they change. Setting the lifecycle owner sets 0x4, and setting the view model sets
 * 0x8. executeBindings then runs each block whose mask meets the pending bits, so a new lifecycle
 * owner only refreshes the result list.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding.ViewExtensionsKt;
import app.resources.BR;
import app.search.SearchBinderKt;
import app.ui.SearchViewStylesKt;
import com.renvolia.framework.mvvvm.view.AIMSearchView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.view.view.SearchRecyclerView;
import com.renvolia.templateapp.viewmodel.fragment.search.SearchFragmentVM;

/**
 * Binds fragment_search to a SearchFragmentVM: the page background, the search box (hint and query
 * listener), the result sections and the empty view, shown while the query is empty.
 */
public class SearchFragmentBindingImpl extends SearchFragmentBinding {

    /**
     * Both are null: mapBindings gets no included layouts and no id lookup table for this layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout mboundView0;
    // 0x1: viewModel.searchHint, 0x2: viewModel.emptySearchQuery, 0x4: lso, 0x8: viewModel,
    // 0x10: all bindings
    private long mDirtyFlags = -1;

    public SearchFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SearchFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed fields, matching slots 0 and 1 used by the two LiveData
        // values.
        super(bindingComponent, root, 2
                , (AimTextView) bindings[3]
                , (SearchRecyclerView) bindings[2]
                , (AIMSearchView) bindings[1]
        );
        // Slot 0 is the root LinearLayout, kept in a field because its background is bound. The
        // bound views' tags are then cleared.
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        emptyView.setTag(null);
        recyclerView.setTag(null);
        searchView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for the two variables this layout declares and false for any other id,
        // which is left unset.
        if (BR.lso == variableId) {
            setLso((LifecycleOwner) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((SearchFragmentVM) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setLso(LifecycleOwner lso) {
        this.lso = lso;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.lso);
        super.requestRebind();
    }

    @Override
    public void setViewModel(SearchFragmentVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Accepts only slots 0 and 1. The shift maps slot 0 to bit 0x1 (hint) and slot 1 to bit
        // 0x2 (empty query).
        if (fieldId != BR._all || localFieldId < 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits under the lock lets a change made during this pass
            // queue another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchFragmentVM viewModel = this.viewModel;
        LifecycleOwner lso = this.lso;

        // 0x19 is hint, view model or full rebind; a lifecycle owner change (0x4) or an empty-flag
        // tick (0x2) skips it.
        if ((dirtyFlags & 0x19L) != 0) {
            LiveData<String> searchHint = viewModel != null ? viewModel.getSearchHint() : null;
            updateLiveDataRegistration(0, searchHint);
            this.searchView.setQueryHint(searchHint != null ? searchHint.getValue() : null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            LiveData<Boolean> emptySearchQuery = viewModel != null ? viewModel.getEmptySearchQuery() : null;
            updateLiveDataRegistration(1, emptySearchQuery);
            // A null flag unboxes to false, so the empty view stays gone until the LiveData
            // reports true.
            boolean empty = ViewDataBinding.safeUnbox(emptySearchQuery != null ? emptySearchQuery.getValue() : null);
            this.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
        // 0x18 limits background and listener work to a new view model or a full rebind, so
        // LiveData ticks do not add the listener again.
        if ((dirtyFlags & 0x18L) != 0) {
            ViewExtensionsKt.setBackgroundColor(this.mboundView0, viewModel != null ? viewModel.getBackgroundColor() : null);
            SearchViewStylesKt.addListener(this.searchView, viewModel != null ? viewModel.getSearchListener() : null);
        }
        // 0x1c covers lifecycle owner, view model and full rebind. For example, setLso alone
        // leaves 0x4 pending, and only this block runs.
        if ((dirtyFlags & 0x1cL) != 0) {
            SearchBinderKt.setSearchFeatures(this.recyclerView,
                    viewModel != null ? viewModel.getSearchListFeatures() : null, lso,
                    viewModel != null ? viewModel.getSearchListCallback() : null);
        }
    }
}
