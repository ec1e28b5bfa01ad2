/*
 * Binds a schedule screen's views to a fragment and its view model: it paints the app bar and root
 * layout with the style's primary background color, tints the tab indicator, and hands the pager,
 * tab layout, fragment, style, strings and callback to ScheduleDays.setScheduleDays. The setters
 * and invalidateAll only mark bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits and picks what to reapply from them, so the setters may be called in
 * any order before that pass runs.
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

public class ScheduleFragmentBinding2 extends ScheduleFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ScheduleFragmentBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds the four views under root: slot 0 is the root layout, 1 the app bar, 2 the tab
        // layout and 3 the pager. There are no includes and no id table, so every view is located
        // by its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ScheduleFragmentBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. This layout watches no observable values,
        // which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (androidx.viewpager2.widget.ViewPager2) bindings[3]
                , (com.renvolia.framework.mvvvm.view.AIMTabLayout) bindings[2]
        );
        // Each mapped view has its tag cleared once it is found, while setRootTag ties this
        // binding to the root view.
        this.lytAppBar.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pgrSchedule.setTag(null);
        this.tabLayout.setTag(null);
        setRootTag(root);
        // Schedules the first full bind. Until this runs, mDirtyFlags still holds its all-ones
        // start value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any pending bits. 0x4 alone passes both the 0x6
            // and 0x7 tests in executeBindings, so every view is rebound.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a change that executeBindings has not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids this layout does not declare leave both fields untouched and return false.
        if (BR.fragment == variableId) {
            setFragment((androidx.fragment.app.Fragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.fragment.schedule.ScheduleFragmentVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable androidx.fragment.app.Fragment Fragment) {
        // Only bit 0x1 is set, so the next pass reruns the schedule setup with the new fragment.
        this.fragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.renvolia.templateapp.viewmodel.fragment.schedule.ScheduleFragmentVM ViewModel) {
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
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        androidx.fragment.app.Fragment _fragment = this.fragment;
        com.renvolia.templateapp.viewmodel.fragment.schedule.ScheduleFragmentVM _vm = this.viewModel;
        com.renvolia.templateapp.core.styles.Styles.Style viewModelStyle = null;
        java.lang.Boolean viewModelIsFourteenDaySchedule = null;
        java.lang.String viewModelStyleGetPrimaryBackgroundColor = null;
        java.lang.String viewModelPrimaryColorColor = null;
        app.ui.binding.SimpleDisposableHost viewModelCallback = null;
        app.di.PrimaryColor viewModelPrimaryColor = null;
        com.renvolia.templateapp.core.languages.Languages.Language.Strings viewModelStrings = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // With a null view model every value below stays null, and the adapters receive nulls.
            if (_vm != null) {
                // read vm.style
                viewModelStyle = _vm.getStyle();
                // read vm.isFourteenDaySchedule
                viewModelIsFourteenDaySchedule = _vm.isFourteenDaySchedule();
                // read vm.callback
                viewModelCallback = _vm.getCallback();
                // read vm.strings
                viewModelStrings = _vm.getStrings();
            }


            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModelStyle != null) {
                        // read vm.style.getPrimaryBackgroundColor()
                        viewModelStyleGetPrimaryBackgroundColor = viewModelStyle.getPrimaryBackgroundColor();
                    }
            }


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
            // Example: after setFragment alone, dirtyFlags is 0x1. Since 0x1 & 0x6 is 0, these
            // color calls are skipped and only the schedule setup below runs.
            ViewExtensionsKt.setBackgroundColor(this.lytAppBar, viewModelStyleGetPrimaryBackgroundColor);
            ViewExtensionsKt.setBackgroundColor(this.mboundView0, viewModelStyleGetPrimaryBackgroundColor);
            TabLayoutBindingKt.setSelectedTabIndicatorColor(this.tabLayout, viewModelPrimaryColorColor);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for any dirty bit, because it uses the fragment as well as view-model values.
            // The tab layout is passed alongside the pager.
            app.ui.binding.ScheduleDays.setScheduleDays(this.pgrSchedule, viewModelIsFourteenDaySchedule, viewModelCallback, _fragment, viewModelStyle, viewModelStrings, this.tabLayout);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
