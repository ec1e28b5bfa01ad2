/*
 * Binds the news screen's views to a NewsFragmentVM and a Fragment using a bit set of dirty flags.
 * setFragment and setViewModel store their value, set a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock. It then reads the view model's
 * search, color, style and feature values and pushes them into the app bar, content layout, search
 * view, tab layout and the ViewPager2 of feeds. The search container is shown or hidden from
 * showSearch, and the tab bar from the number of feeds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.renvolia.framework.mvvvm.view.AIMSearchView;
import com.renvolia.framework.mvvvm.view.AIMTabLayout;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.fragment.news.NewsFragmentVM;

import java.util.ArrayList;

import app.resources.BR;
import app.ui.binding.NewsFeedBindingsKt;
import app.ui.binding.DisposableHost;
import app.ui.SearchListener;
import app.ui.SearchViewStylesKt;
import app.ui.TabLayoutBindingKt;
import search.SearchViewModel;
import app.di.PrimaryColor;
import app.binding.ViewExtensionsKt;

public class NewsFragmentBinding extends FragmentNewsBinding  {

    /**
     * Both tables are null, so there are no included layouts and no views looked up by id.
     * mapBindings therefore finds all six views through the binding tags in the layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final FrameLayout searchContainer;

    public NewsFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has six slots, indices 0 to 5, and the private constructor casts each slot to
        // its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NewsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero is the local field count. No observable fields are ever registered, which is why
        // onFieldChange can always return false.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[1]
                , (ViewPager2) bindings[5]
                , (AIMSearchView) bindings[3]
                , (AIMTabLayout) bindings[4]
                );
        // Each view's binding tag is cleared once the view has been mapped, so the view no longer
        // carries the layout's mapping tag.
        this.lytAppBar.setTag(null);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.searchContainer = (FrameLayout) bindings[2];
        this.searchContainer.setTag(null);
        this.pgrNewsFeeds.setTag(null);
        this.searchView.setTag(null);
        this.tabLayout.setTag(null);

        // setRootTag attaches this binding to the root view, so the binding can later be looked up
        // from that view.
        setRootTag(root);
        // Invalidate through property changed.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock the setters use to write them. The method answers
        // true while any bit is still set, including the all-ones starting value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step. A setter that runs during the pass
        // then sets fresh bits and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Fragment fragment = this.fragment;
        NewsFragmentVM viewModel = this.viewModel;
        java.util.List<Startup.Station.Feed> featureFeeds = null;
        boolean searchViewIconifiedByDefault;
        Styles.Style viewModelStyle;
        int viewModelTabLayoutVisibility;
        SearchListener viewModelSearchListener;
        int viewModelSearchContainerVisibility;
        Integer viewModelSearchVMAccent;
        DisposableHost viewModelNewsFeedsCallback;
        String viewModelStylePrimaryBackgroundColor;
        Startup.Station.Feature viewModelFeature;
        String viewModelPrimaryColorColor;
        String viewModelSearchVMFont;
        String viewModelSearchVMQueryHint;
        // Mask 7 covers fragment (1), viewModel (2) and the invalidate bit (4). If none of these
        // is set, nothing is read and no view is touched.
        if ((dirtyFlags & 7L) != 0) {
            // Mask 6 is viewModel or invalidate. A change to the fragment alone (bit 1) skips
            // re-reading the search values and colors.
            long viewModelDirty = dirtyFlags & 6L;
            if (viewModelDirty != 0) {
                SearchViewModel viewModelSearchVM;
                Boolean viewModelShowSearch;
                PrimaryColor viewModelPrimaryColor;
                // A null view model leaves every search value null, so the search container ends
                // up hidden and the listener is cleared.
                if (viewModel != null) {
                    // read viewModel.searchVM
                    viewModelSearchVM = viewModel.getSearchVM();
                    viewModelSearchListener = viewModel.getSearchListener();
                    viewModelShowSearch = viewModel.getShowSearch();
                    viewModelPrimaryColor = viewModel.getPrimaryColor();
                } else {
                    viewModelSearchVM = null;
                    viewModelSearchListener = null;
                    viewModelShowSearch = null;
                    viewModelPrimaryColor = null;
                }
                Boolean viewModelSearchVMIconifiedByDefault;
                if (viewModelSearchVM != null) {
                    viewModelSearchVMFont = viewModelSearchVM.getFont();
                    // read viewModel.searchVM.accent
                    viewModelSearchVMAccent = viewModelSearchVM.getAccent();
                    // read viewModel.searchVM.queryHint
                    viewModelSearchVMQueryHint = viewModelSearchVM.getQueryHint();
                    // read viewModel.searchVM.iconifiedByDefault
                    viewModelSearchVMIconifiedByDefault = viewModelSearchVM.getIconifiedByDefault();
                } else {
                    viewModelSearchVMIconifiedByDefault = null;
                    viewModelSearchVMFont = null;
                    viewModelSearchVMAccent = null;
                    viewModelSearchVMQueryHint = null;
                }
                // safeUnbox turns a null Boolean into false, so a missing showSearch hides the
                // search container.
                boolean isViewModelShowSearch = ViewDataBinding.safeUnbox(viewModelShowSearch);
                if (viewModelDirty != 0) {
                    // Bit 0x40 records the VISIBLE branch and bit 0x20 the GONE branch. No later
                    // test in this method reads these bits.
                    dirtyFlags |= isViewModelShowSearch ? 64L : 32L;
                }
                // read viewModel.primaryColor.color
                viewModelPrimaryColorColor = viewModelPrimaryColor != null ? viewModelPrimaryColor.getColor() : null;
                // A null iconifiedByDefault also unboxes to false.
                searchViewIconifiedByDefault = ViewDataBinding.safeUnbox(viewModelSearchVMIconifiedByDefault);
                // the search container is shown only when viewModel.showSearch is true
                if (!isViewModelShowSearch) {
                    viewModelSearchContainerVisibility = View.GONE;
                } else {
                    viewModelSearchContainerVisibility = View.VISIBLE;
                }
            } else {
                // These defaults apply when only the fragment bit is set. They are never pushed to
                // views, because the view block below also needs mask 6.
                viewModelPrimaryColorColor = null;
                viewModelSearchListener = null;
                viewModelSearchVMFont = null;
                viewModelSearchVMAccent = null;
                viewModelSearchVMQueryHint = null;
                searchViewIconifiedByDefault = false;
                viewModelSearchContainerVisibility = 0;
            }
            // Style, callback and feature are read whenever mask 7 is set, because setNewsFeeds
            // below also runs when only the fragment changed.
            if (viewModel != null) {
                viewModelStyle = viewModel.getStyle();
                viewModelNewsFeedsCallback = viewModel.getNewsFeedsCallback();
                viewModelFeature = viewModel.getFeature();
            } else {
                viewModelFeature = null;
                viewModelStyle = null;
                viewModelNewsFeedsCallback = null;
            }
            long viewModelDirtyForFeeds = dirtyFlags & 6L;
            if (viewModelDirtyForFeeds != 0) {
                // read viewModel.style.primaryBackgroundColor
                viewModelStylePrimaryBackgroundColor = viewModelStyle != null ? viewModelStyle.getPrimaryBackgroundColor() : null;
                // With a null feature, featureFeeds stays null and counts as zero feeds.
                if (viewModelFeature != null) {
                    // read feature.feeds
                    featureFeeds = viewModelFeature.getFeeds();
                }
                // the tabs are hidden when there are fewer than two feeds
                boolean fewerThanTwoFeeds = (featureFeeds != null ? featureFeeds.size() : 0) < 2;
                if (viewModelDirtyForFeeds != 0) {
                    // Bit 0x10 marks the GONE result and bit 0x8 the VISIBLE result; no later test
                    // reads these bits either.
                    dirtyFlags |= fewerThanTwoFeeds ? 16L : 8L;
                }
                // Example: one feed gives a count below 2, so the tab layout is GONE. Three feeds
                // show it. A null feature counts as zero feeds and also hides it.
                viewModelTabLayoutVisibility = fewerThanTwoFeeds ? View.GONE : View.VISIBLE;
            } else {
                viewModelStylePrimaryBackgroundColor = null;
                viewModelTabLayoutVisibility = 0;
            }
        } else {
            // When no relevant bit is set, every value gets a default only to satisfy definite
            // assignment. Both view blocks below are skipped.
            viewModelPrimaryColorColor = null;
            viewModelSearchVMAccent = null;
            viewModelSearchListener = null;
            viewModelSearchVMFont = null;
            viewModelSearchVMQueryHint = null;
            viewModelStylePrimaryBackgroundColor = null;
            viewModelStyle = null;
            viewModelNewsFeedsCallback = null;
            viewModelFeature = null;
            viewModelSearchContainerVisibility = 0;
            viewModelTabLayoutVisibility = 0;
            searchViewIconifiedByDefault = false;
        }
        // batch finished
        if ((dirtyFlags & 6L) != 0) {
            // The same style background color is applied to both the app bar and the content
            // layout.
            ViewExtensionsKt.setBackgroundColor(this.lytAppBar, viewModelStylePrimaryBackgroundColor);
            ViewExtensionsKt.setBackgroundColor(this.contentLayout, viewModelStylePrimaryBackgroundColor);
            this.searchContainer.setVisibility(viewModelSearchContainerVisibility);
            // Two overloads of SearchViewStylesKt.setText are applied in turn: this one with the
            // Integer accent, the second with the String font.
            SearchViewStylesKt.setText(this.searchView, viewModelSearchVMAccent);
            this.searchView.setIconifiedByDefault(searchViewIconifiedByDefault);
            // The listener passed in is null when there is no view model.
            SearchViewStylesKt.addListener(this.searchView, viewModelSearchListener);
            this.searchView.setQueryHint(viewModelSearchVMQueryHint);
            SearchViewStylesKt.setText(this.searchView, viewModelSearchVMFont);
            // The tab indicator takes the view model's primary color string, which may be null.
            TabLayoutBindingKt.setSelectedTabIndicatorColor(this.tabLayout, viewModelPrimaryColorColor);
            this.tabLayout.setVisibility(viewModelTabLayoutVisibility);
        }
        if ((dirtyFlags & 7L) != 0) {
            // This call runs on any of the three bits. Swapping only the fragment therefore
            // rebinds the pager with the new fragment together with the current feature, callback
            // and style.
            NewsFeedBindingsKt.setNewsFeeds(this.pgrNewsFeeds, viewModelFeature, viewModelNewsFeedsCallback, fragment, viewModelStyle, this.tabLayout);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 2 is set. It satisfies both mask 6 and mask 7, so the next pass recomputes
            // and applies every view.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void setFragment(@Nullable Fragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // Bit 1 on its own reaches only the setNewsFeeds call in executeBindings.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than fragment or viewModel. A value of the wrong type
        // fails the cast with ClassCastException.
        if (BR.fragment == variableId) {
            setFragment((Fragment) variable);
        } else {
            if (BR.viewModel != variableId) {
                return false;
            }
            setViewModel((NewsFragmentVM) variable);
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable NewsFragmentVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 drives the search, color, visibility and feed updates.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no field change ever requests a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): fewer than two feeds ? View.GONE : View.VISIBLE (VISIBLE)
        flag 4 (0x10L): fewer than two feeds ? View.GONE : View.VISIBLE (GONE)
        flag 5 (0x20L): viewModel.showSearch ? View.VISIBLE : View.GONE (GONE)
        flag 6 (0x40L): viewModel.showSearch ? View.VISIBLE : View.GONE (VISIBLE)
    flag mapping end*/
}
