/*
 * Binds a news search results screen to a NewsSearchFragmentVM and a lifecycle owner: the search
 * term text, the result-count text, the news list with its empty state, and a progress bar. Two
 * LiveData values are observed, loading in slot 0 and numOfResults in slot 1, and each marks its
 * own dirty bit. setLso sets bit 2, setViewModel bit 3 and invalidateAll bit 4. executeBindings
 * takes a snapshot of these bits, clears them, and then updates four view groups, each guarded by
 * its own mask. So a loading change toggles only the list and progress bar visibility, and a count
 * change rewrites only the count text. A new lifecycle owner rebinds only the list, while a new
 * view model refreshes all four groups. Views found by id alone (the background, the no-data
 * layout, its text and its image) are passed to the base binding but receive no values here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.templateapp.core.news.NewsItem;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.view.view.EmptyStateNewsFeedItemsRecyclerView;
import com.renvolia.templateapp.viewmodel.fragment.news.newssearch.NewsSearchFragmentVM;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.ViewExtensionsKt;
import app.ui.binding.NewsItemsCallback;
import app.ui.binding.NewsItemsBinder;
import app.resources.BR;
import app.resources.DrawableIds;
import app.resources.ViewIds;
import app.ui.TextViewBindingKt;
import app.viewmodel.DataHolder;

public class NewsSearchFragmentBindingImpl extends FragmentNewsSearchBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to slots 5 to 8, so mapBindings also
     * fills the background, the no-data layout, the no-data text and the no-data image.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.lytFragBackground, 5);
        sViewsWithIds.put(ViewIds.lytNoData, 6);
        sViewsWithIds.put(ViewIds.txVwNoData, 7);
        sViewsWithIds.put(ViewIds.imgVwNoData, 8);
    }
    // bit 0: viewModel.loading, bit 1: viewModel.numOfResults, bit 2: lso, bit 3: viewModel, bit 4: full rebind
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final EmptyStateNewsFeedItemsRecyclerView mboundView3;
    private final android.widget.ProgressBar mboundView4;

    public NewsSearchFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: 0 to 4 come from binding tags, 5 to 8 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NewsSearchFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields: loading in slot 0 and numOfResults in slot 1. These must match
        // onFieldChange and the updateLiveDataRegistration calls in executeBindings().
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[7]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[2]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[1]
            );
        // The root, the list (slot 3) and the progress bar (slot 4) are held here; the two text
        // views in slots 1 and 2 are base-class fields passed to super.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (EmptyStateNewsFeedItemsRecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.txtVwNumResults.setTag(null);
        this.txtVwSearchTerm.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 is the full rebind. Every mask in executeBindings() (0x19, 0x1c, 0x18, 0x1a) contains
                // 0x10, so this one bit refreshes all views.
                mDirtyFlags = 0x10L;
        }
        // requestRebind schedules executeBindings instead of running it here, so several changes
        // can merge into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any of the five bits counts, including a pending loading or count change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts lso and viewModel; any other id returns false.
        if (BR.lso == variableId) {
            setLso((androidx.lifecycle.LifecycleOwner) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((NewsSearchFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLso(androidx.lifecycle.LifecycleOwner Lso) {
        this.lso = Lso;
        synchronized(this) {
            // Bit 2 appears only in the 0x1c mask, so a new owner rebinds only the news list.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.lso);
        super.requestRebind();
    }
    @Override
    public void setViewModel(NewsSearchFragmentVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 3 appears in every mask (0x19, 0x1c, 0x18 and 0x1a), so a new view model
            // refreshes all views.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateLiveDataRegistration calls: 0 for loading and 1 for
        // numOfResults.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeNumOfResults((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Loading, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0. Returning true lets the base binding
        // request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNumOfResults(androidx.lifecycle.MutableLiveData<java.lang.String> NumOfResults, int fieldId) {
        // Same pattern for the result count, which marks bit 1.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LifecycleOwner lso = this.lso;
        NewsSearchFragmentVM viewModel = this.viewModel;
        // viewModel.loading.getValue() ? View.GONE : View.VISIBLE
        int viewModelLoadingValueViewGONEViewVISIBLE = 0;
        // The empty-state drawable is resolved only when the list group (0x1c) will run. Otherwise
        // it stays 0, and that 0 is never used because the list call is behind the same mask.
        int viewModelButtonIdAim_noentries_search = (dirtyFlags & 0x1cL) != 0 ? DrawableIds.aim_noentries_search : 0;
        // viewModel.numOfResults.getValue()
        String viewModelNumOfResultsGetValue = null;
        // viewModel.loading.getValue() ? View.VISIBLE : View.GONE
        int viewModelLoadingValueViewVISIBLEViewGONE;
        Startup.Station.Feed viewModelFeed;
        Startup.Station.Feature viewModelFeature;
        DataHolder<List<NewsItem>> viewModelNewsItems;
        NewsItemsCallback viewModelNewsItemListCallback;
        String viewModelStyleSearchResultsQueryTextColor;
        String viewModelQuery;
        Float viewModelStyleSearchResultsQueryFontSize;

        // 0x1f covers all five bits. With none set, every value stays null or 0 and no view is
        // touched.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 means loading, view model or full rebind.
            long dirtyLoading = dirtyFlags & 0x19L;
            if (dirtyLoading != 0) {
                // read viewModel.loading
                androidx.lifecycle.LiveData viewModelLoading;
                if (viewModel != null) {
                    viewModelLoading = viewModel.getLoading();
                } else {
                    viewModelLoading = null;
                }
                // Observes the current loading LiveData in slot 0 and replaces any earlier one.
                updateLiveDataRegistration(0, viewModelLoading);
                // A null LiveData or a null value unboxes to false. Example: loading true gives
                // the list GONE and the progress bar VISIBLE; false gives the list VISIBLE and the
                // progress bar GONE.
                boolean viewModelLoadingValue = ViewDataBinding.safeUnbox(viewModelLoading != null ? (Boolean) viewModelLoading.getValue() : null);
                if (dirtyLoading != 0) {
                    if (viewModelLoadingValue) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }
                viewModelLoadingValueViewGONEViewVISIBLE = ((viewModelLoadingValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                viewModelLoadingValueViewVISIBLEViewGONE = ((viewModelLoadingValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            } else {
                viewModelLoadingValueViewVISIBLEViewGONE = 0;
            }
            // 0x1c means lso, view model or full rebind. Without a view model, the feed, feature,
            // items and callback are all null.
            if ((dirtyFlags & 0x1cL) != 0 && viewModel != null) {
                viewModelFeed = viewModel.getFeed();
                viewModelFeature = viewModel.getFeature();
                viewModelNewsItems = viewModel.getNewsItems();
                viewModelNewsItemListCallback = viewModel.getNewsItemListCallback();
            } else {
                viewModelFeed = null;
                viewModelFeature = null;
                viewModelNewsItems = null;
                viewModelNewsItemListCallback = null;
            }
            // 0x18 means view model or full rebind; the style and the query do not depend on the
            // LiveData bits or on lso.
            if ((dirtyFlags & 0x18L) != 0) {
                Styles.Style viewModelStyle;
                if (viewModel != null) {
                    viewModelStyle = viewModel.getStyle();
                    viewModelQuery = viewModel.getQuery();
                } else {
                    viewModelStyle = null;
                    viewModelQuery = null;
                }
                if (viewModelStyle != null) {
                    viewModelStyleSearchResultsQueryFontSize = viewModelStyle.getSearchResultsQueryFontSize();
                    viewModelStyleSearchResultsQueryTextColor = viewModelStyle.getSearchResultsQueryTextColor();
                } else {
                    viewModelStyleSearchResultsQueryTextColor = null;
                    viewModelStyleSearchResultsQueryFontSize = null;
                }
            } else {
                viewModelStyleSearchResultsQueryTextColor = null;
                viewModelQuery = null;
                viewModelStyleSearchResultsQueryFontSize = null;
            }
            // 0x1a means numOfResults, view model or full rebind. The count LiveData is
            // re-registered in slot 1, and a null LiveData leaves the text null.
            if ((dirtyFlags & 0x1aL) != 0) {
                // read viewModel.numOfResults
                androidx.lifecycle.LiveData viewModelNumOfResults;
                if (viewModel != null) {
                    viewModelNumOfResults = viewModel.getNumOfResults();
                } else {
                    viewModelNumOfResults = null;
                }
                updateLiveDataRegistration(1, viewModelNumOfResults);
                if (viewModelNumOfResults != null) {
                    viewModelNumOfResultsGetValue = (String) viewModelNumOfResults.getValue();
                }
            }
        } else {
            viewModelLoadingValueViewVISIBLEViewGONE = 0;
            viewModelStyleSearchResultsQueryFontSize = null;
            viewModelStyleSearchResultsQueryTextColor = null;
            viewModelQuery = null;
            viewModelNewsItems = null;
            viewModelNewsItemListCallback = null;
            viewModelNumOfResultsGetValue = null;
            viewModelFeed = null;
            viewModelFeature = null;
        }

        // A loading update changes only these two visibilities and leaves the list contents alone.
        if ((dirtyFlags & 0x19L) != 0) {
            this.mboundView3.setVisibility(viewModelLoadingValueViewGONEViewVISIBLE);
            this.mboundView4.setVisibility(viewModelLoadingValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Hands the feature, feed, empty-state drawable, items, lifecycle owner and callback
            // to the list adapter in one call, so a change to any of them resends them all.
            NewsItemsBinder.setNewsItems(this.mboundView3, viewModelFeature, viewModelFeed, Integer.valueOf(viewModelButtonIdAim_noentries_search), viewModelNewsItems, lso, viewModelNewsItemListCallback, true);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Both text views share the query font size and color.
            TextViewBindingKt.setTextSizeSP(this.txtVwNumResults, viewModelStyleSearchResultsQueryFontSize);
            ViewExtensionsKt.setTextColor(this.txtVwNumResults, viewModelStyleSearchResultsQueryTextColor);
            TextViewBindingKt.setTextSizeSP(this.txtVwSearchTerm, viewModelStyleSearchResultsQueryFontSize);
            ViewExtensionsKt.setTextColor(this.txtVwSearchTerm, viewModelStyleSearchResultsQueryTextColor);
            TextViewBindingAdapter.setText(this.txtVwSearchTerm, viewModelQuery);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Kept apart from the style block, so a count change (bit 1) rewrites only this text.
            TextViewBindingAdapter.setText(this.txtVwNumResults, viewModelNumOfResultsGetValue);
        }
    }
}
