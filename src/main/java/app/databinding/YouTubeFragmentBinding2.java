/*
 * Binds a feed screen's views to a fragment and its view model. It colors the app bar, root layout
 * and tab indicator, hides the tab strip when fewer than two feeds exist, and passes the pager,
 * feature, fragment, callback, style and tab layout to YouTubeFeeds.setYouTubeFeeds. Setters and
 * invalidateAll mark bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * those bits, then reapplies the colors and tab visibility only for view-model or full changes,
 * and the feed setup for any change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewExtensionsKt;
import app.resources.BR;
import app.ui.TabLayoutBindingKt;

public class YouTubeFragmentBinding2 extends YouTubeFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public YouTubeFragmentBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are found from root by tag: slot 0 is the root layout, 1 the app bar, 2 the
        // tab layout and 3 the pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private YouTubeFragmentBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observed local fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (androidx.viewpager2.widget.ViewPager2) bindings[3]
                , (com.renvolia.framework.mvvvm.view.AIMTabLayout) bindings[2]
        );
        this.lytAppBar.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pgrYouTubeFeeds.setTag(null);
        this.tabLayout.setTag(null);
        setRootTag(root);
        // Starts the first full bind. Before it runs, mDirtyFlags holds all ones.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x4, which passes both the 0x6 and 0x7 tests, so the
            // next pass rebinds everything.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids change nothing and return false.
        if (BR.fragment == variableId) {
            setFragment((androidx.fragment.app.Fragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.fragment.youtube.YouTubeFragmentVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable androidx.fragment.app.Fragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            // Bit 0x1 reruns only the feed setup, which takes the fragment. Colors and tab
            // visibility wait for bit 0x2 or 0x4.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.renvolia.templateapp.viewmodel.fragment.youtube.YouTubeFragmentVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setter that runs mid-pass set new bits and trigger
            // another pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        androidx.fragment.app.Fragment _fragment = this.fragment;
        int tabLayoutVISIBLEViewVISIBLE = 0;
        int tabLayoutStationFeaturesSize = 0;
        boolean tabLayoutStationFeaturesSize2 = false;
        com.renvolia.templateapp.viewmodel.fragment.youtube.YouTubeFragmentVM _vm = this.viewModel;
        com.renvolia.templateapp.core.styles.Styles.Style viewModelStyle = null;
        com.renvolia.templateapp.core.startup.Startup.Station.Feature viewModelFeature = null;
        java.lang.String viewModelStyleGetPrimaryBackgroundColor = null;
        java.lang.String viewModelPrimaryColorColor = null;
        app.ui.binding.DisposableHost2 viewModelYouTubeFeedsCallback = null;
        app.di.PrimaryColor viewModelPrimaryColor = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // A null view model leaves style, feature and callback null. A null feature then
            // counts as zero feeds below.
            if (_vm != null) {
                // read vm.style
                viewModelStyle = _vm.getStyle();
                // read vm.feature
                viewModelFeature = _vm.getFeature();
                // read vm.youTubeFeedsCallback
                viewModelYouTubeFeedsCallback = _vm.getYouTubeFeedsCallback();
            }


            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModelStyle != null) {
                        // read vm.style.getPrimaryBackgroundColor()
                        viewModelStyleGetPrimaryBackgroundColor = viewModelStyle.getPrimaryBackgroundColor();
                    }
                    java.util.List<com.renvolia.templateapp.core.startup.Startup.Station.Feed> viewModelFeatureFeeds = null;
                    if (viewModelFeature != null) {
                        // read vm.feature.feeds
                        viewModelFeatureFeeds = viewModelFeature.getFeeds();
                    }


                    // A null feature or feed list leaves the size at 0.
                    if (viewModelFeatureFeeds != null) {
                        // read vm.feature.feeds.size()
                        tabLayoutStationFeaturesSize = viewModelFeatureFeeds.size();
                    }



                    // read vm.feature.feeds.size() < 2
                    tabLayoutStationFeaturesSize2 = (tabLayoutStationFeaturesSize) < (2);
                    if ((dirtyFlags & 0x6L) != 0) {
                        if (tabLayoutStationFeaturesSize2) {
                            dirtyFlags |= 0x10L;
                        } else {
                            dirtyFlags |= 0x8L;
                        }
                    }


                    // read vm.feature.feeds.size() < 2 ? View.GONE : View.VISIBLE
                    tabLayoutVISIBLEViewVISIBLE = tabLayoutStationFeaturesSize2 ? 0x8 : 0x0;
            }


            // The primary color is read in its own 0x6 block. A null model or color leaves the
            // indicator color null.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (_vm != null) {
                        // read vm.primaryColor
                        viewModelPrimaryColor = _vm.getPrimaryColor();
                    }

                if (viewModelPrimaryColor != null) {
                    // read vm.primaryColor.color
                    viewModelPrimaryColorColor = viewModelPrimaryColor.getColor();
                }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x6L) != 0) {
            ViewExtensionsKt.setBackgroundColor(this.lytAppBar, viewModelStyleGetPrimaryBackgroundColor);
            ViewExtensionsKt.setBackgroundColor(this.mboundView0, viewModelStyleGetPrimaryBackgroundColor);
            TabLayoutBindingKt.setSelectedTabIndicatorColor(this.tabLayout, viewModelPrimaryColorColor);
            // Example: one feed gives 1 < 2, so the tabs get 8 (View.GONE). Three feeds give 0
            // (View.VISIBLE). A missing list counts as 0 and also hides the tabs.
            this.tabLayout.setVisibility(tabLayoutVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for any dirty bit, since it needs both the fragment and view-model values. The
            // tab layout is passed along with the pager.
            app.ui.binding.YouTubeFeeds.setYouTubeFeeds(this.pgrYouTubeFeeds, viewModelFeature, _fragment, viewModelYouTubeFeedsCallback, viewModelStyle, this.tabLayout);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): !(viewModel.feature.feeds.size() < 2)
        flag 4 (0x10L): viewModel.feature.feeds.size() < 2
    flag mapping end*/
}
