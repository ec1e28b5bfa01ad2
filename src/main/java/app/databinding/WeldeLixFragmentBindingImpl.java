/*
 * Binds the search results page to a WeldeLixFragmentVM and a LifecycleOwner. The query and result
 * count take the search-results query font size and colour from the view model's style. The
 * no-data layout shows when there are no results, and the result list gets the results, the
 * lifecycle owner and a callback. With no observable slots, only setLso, setViewModel and
 * invalidateAll mark bits and request a pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import app.ui.binding.ValvoTroBindingsKt;
import com.renvolia.templateapp.view.view.ValvoTroRecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.binding.ViewExtensionsKt;
import app.resources.BR;
import app.resources.ViewIds;
import app.ui.TextViewBindingKt;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.fragment.ondemand.weldelix.WeldeLixFragmentVM;

/**
 * Binds the on-demand search page: the query and the number of results in the search-results
 * style, and the no-data block shown when the search found nothing.
 */
public class WeldeLixFragmentBindingImpl extends WeldeLixFragmentBinding {

    /**
     * Slot 0 is the root and slot 6 the result list, which is outside the id map.
     */
    private static final SparseIntArray bindingViewsIds = new SparseIntArray();

    static {
        bindingViewsIds.put(ViewIds.txtVwSearchTerm, 1);
        bindingViewsIds.put(ViewIds.txtVwNumResults, 2);
        bindingViewsIds.put(ViewIds.lytNoData, 3);
        bindingViewsIds.put(ViewIds.imgVwNoData, 4);
        bindingViewsIds.put(ViewIds.txVwNoData, 5);
    }

    // bit 0: lso changed, bit 1: viewModel changed, bit 2: full rebind
    private final ValvoTroRecyclerView resultList;

    private long dirtyFlags = -1L;

    public WeldeLixFragmentBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, bindingViewsIds));
    }

    private WeldeLixFragmentBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // The base constructor takes the views in its own order, not by slot: the no-data image,
        // the root layout, the no-data wrapper, then the three text views.
        super(bindingComponent, view, 0, (ImageView) bindings[4], (RelativeLayout) bindings[0], (LinearLayout) bindings[3],
                (AimTextView) bindings[5], (AimTextView) bindings[2], (AimTextView) bindings[1]);
        this.lytFragBackground.setTag(null);
        this.resultList = (ValvoTroRecyclerView) bindings[6];
        this.resultList.setTag(null);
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
            // Bit 2, the full rebind, passes both the 0x6 and 0x7 tests.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because zero local fields are registered.
        return false;
    }

    @Override
    public void setLso(final LifecycleOwner lso) {
        this.mLso = lso;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.lso);
        super.requestRebind();
    }

    @Override
    public void setViewModel(final WeldeLixFragmentVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        if (BR.lso == variableId) {
            setLso((LifecycleOwner) variable);
            return true;
        }
        if (BR.viewModel == variableId) {
            setViewModel((WeldeLixFragmentVM) variable);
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
        final WeldeLixFragmentVM viewModel = this.mViewModel;
        // Only a new view model or a full rebind refreshes the texts and the no-data block. A new
        // lifecycle owner alone (0x1) does not.
        if ((dirtyFlags & 0x6L) != 0L) {
            final Styles.Style style = viewModel == null ? null : viewModel.getStyle();
            final Float fontSize = style == null ? null : style.getSearchResultsQueryFontSize();
            final String textColor = style == null ? null : style.getSearchResultsQueryTextColor();
            // For example, 0 results shows lytNoData and sets the count text to "0". With no view
            // model numResults is also 0, so the block shows but the count text is null.
            final int numResults = viewModel == null ? 0 : viewModel.getResults().size();
            // Both text views share the query font size and colour, as on the news search page.
            TextViewBindingKt.setTextSizeSP(this.txtVwSearchTerm, fontSize);
            ViewExtensionsKt.setTextColor(this.txtVwSearchTerm, textColor);
            TextViewBindingKt.setTextSizeSP(this.txtVwNumResults, fontSize);
            ViewExtensionsKt.setTextColor(this.txtVwNumResults, textColor);
            TextViewBindingAdapter.setText(this.txtVwSearchTerm, viewModel == null ? null : viewModel.getQuery());
            TextViewBindingAdapter.setText(this.txtVwNumResults, viewModel == null ? null : String.valueOf(numResults));
            this.lytNoData.setVisibility(numResults == 0 ? View.VISIBLE : View.GONE);
        }
        // Mask 0x7 includes bit 0, so the list is bound again when the lifecycle owner changes.
        // Either argument may still be null at that point.
        if ((dirtyFlags & 0x7L) != 0L) {
            ValvoTroBindingsKt.setEpisodes(this.resultList, viewModel == null ? null : viewModel.getResults(), this.mLso,
                    viewModel == null ? null : viewModel.getResultListCallback());
        }
    }
}
