/*
 * Fills the toolbar of the areas screen from one view model: title, colours, back-button
 * description, navigation and a title margin that depends on onboarding. Bit 0x1 marks a new view
 * model and 0x2 a full refresh. Either bit makes executeBindings read every view-model property
 * and then write every toolbar attribute together. Bits 0x4 and 0x8 are set only inside
 * executeBindings, to choose which of two dimension resources to load.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.renvolia.framework.mvvvm.view.AIMToolbar;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.activity.areas.AreasActivityVM;

import app.binding.ViewExtensionsKt;
import app.resources.BR;
import app.resources.DimenIds;
import app.resources.ViewIds;
import app.ui.NavigationClickListener;
import app.ui.ToolbarBindingKt;

public class AreasActivityBinding extends AreasActivityBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The app bar and frame container carry no expressions and are found by view ID at slots 2 and
     * 3. Slot 0 holds the root and slot 1 the toolbar.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.appBarLayout, 2);
        sViewsWithIds.put(ViewIds.frameContainer, 3);
    }
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;
    public AreasActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AreasActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[2]
            , (FrameLayout) bindings[3]
            , (AIMToolbar) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 falls inside mask 0x3, which every block tests, so setting it alone forces a
            // full rewrite.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((AreasActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(AreasActivityVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelStringsAccess_back_button = null;
        java.lang.String viewModelStyleMenuTextColor = null;
        java.lang.String viewModelAreaConfigTitle = null;
        java.lang.String viewModelStylePrimaryBackgroundColor = null;
        NavigationClickListener viewModelNavigationClickListener = null;
        Styles.Style viewModelStyle = null;
        Languages.Language.Strings viewModelStrings = null;
        Startup.AreaConfig viewModelAreaConfig = null;
        boolean viewModelOnBoarding = false;
        float viewModelOnBoardingLarge_spacingZero_dp = 0f;
        boolean viewModelOnBoardingInv = false;
        float valueLargeSpacing = 0f;
        float valueZeroDp = 0f;

        AreasActivityVM viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null view model every read is skipped. Strings, colours and title stay
                // null and onBoarding stays false, so the margin resolves to zero_dp and the
                // inverted flag is true.
                if (viewModel != null) {
                    // read viewModel.strings
                    viewModelStrings = viewModel.getStrings();
                    // read viewModel.style
                    viewModelStyle = viewModel.getStyle();
                    // read viewModel.navigationClickListener
                    viewModelNavigationClickListener = viewModel.getNavigationClickListener();
                    // read viewModel.onBoarding
                    viewModelOnBoarding = viewModel.getOnBoarding();
                    // read viewModel.areaConfig
                    viewModelAreaConfig = viewModel.getAreaConfig();
                }
            // 0x8 selects the large spacing dimension, 0x4 the zero one
            if((dirtyFlags & 0x3L) != 0) {
                // Example: onBoarding true sets 0x8, so only large_spacing is read below and
                // valueZeroDp stays 0f. False sets 0x4 and only zero_dp is read. These bits live
                // in the local copy and never reach mDirtyFlags.
                if(viewModelOnBoarding) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                if (viewModelStrings != null) {
                    // read viewModel.strings.access_back_button
                    viewModelStringsAccess_back_button = viewModelStrings.getAccess_back_button();
                }
                if (viewModelStyle != null) {
                    // read viewModel.style.primaryBackgroundColor
                    viewModelStylePrimaryBackgroundColor = viewModelStyle.getPrimaryBackgroundColor();
                    // read viewModel.style.menuTextColor
                    viewModelStyleMenuTextColor = viewModelStyle.getMenuTextColor();
                }
                // read !viewModel.onBoarding
                viewModelOnBoardingInv = !viewModelOnBoarding;
                if (viewModelAreaConfig != null) {
                    // read viewModel.areaConfig.title
                    viewModelAreaConfigTitle = viewModelAreaConfig.getTitle();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
                    // read @dimen/large_spacing
                    valueLargeSpacing = getRoot().getContext().getResources().getDimension(DimenIds.large_spacing);
        }
        if ((dirtyFlags & 0x4L) != 0) {
                    // read @dimen/zero_dp
                    valueZeroDp = getRoot().getContext().getResources().getDimension(DimenIds.zero_dp);
        }
        // This must follow both dimension reads, since the ternary picks whichever value was
        // actually loaded.
        if ((dirtyFlags & 0x3L) != 0) {
                // read viewModel.onBoarding ? @dimen/large_spacing : @dimen/zero_dp
                viewModelOnBoardingLarge_spacingZero_dp = ((viewModelOnBoarding) ? (valueLargeSpacing) : (valueZeroDp));
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // All toolbar writes share mask 0x3, so a new view model rewrites every attribute even
            // if only one value differs.
            ToolbarBindingKt.setAIMToolbarTitleMarginStart(this.toolbar, viewModelOnBoardingLarge_spacingZero_dp);
            ViewExtensionsKt.setBackgroundColor(this.toolbar, viewModelStylePrimaryBackgroundColor);
            this.toolbar.setNavigationContentDescription(viewModelStringsAccess_back_button);
            this.toolbar.setTitle(viewModelAreaConfigTitle);
            ToolbarBindingKt.setAIMToolbarTitleTextColor(this.toolbar, viewModelStyleMenuTextColor);
            // No drawable or Integer is supplied. The inverted onboarding flag and the view
            // model's click listener are the navigation inputs.
            ToolbarBindingKt.setToolbarNavigation(this.toolbar, (Drawable) null, (Integer) null
                , Boolean.valueOf(viewModelOnBoardingInv), viewModelNavigationClickListener);
        }
    }
}
