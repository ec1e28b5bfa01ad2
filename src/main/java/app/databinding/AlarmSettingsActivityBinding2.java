/*
 * Binds an alarm-settings screen's toolbar to an AlarmSettingsActivityVM and drives an included
 * toolbar-actions binding from the same view model. Three events OR a bit into a dirty mask and
 * request a rebind: setting the view model (0x4), an invalidate (0x8), and a change on the title
 * LiveData (0x1) or on the included binding (0x2). executeBindings later takes and clears that
 * mask and re-applies only the setters whose bits are set. The included binding shares this
 * binding's lifecycle owner, counts toward pending work, and is executed at the end of every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import alarmsettings.AlarmSettingsToolbarVM;
import app.binding.ViewExtensionsKt;
import app.di.PrimaryColor;
import app.resources.BR;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.ui.NavigationClickListener;
import app.ui.ToolbarBindingKt;

import com.renvolia.templateapp.viewmodel.activity.alarmsettings.AlarmSettingsActivityVM;

public class AlarmSettingsActivityBinding2 extends AlarmSettingsActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Slot 1 of the five-slot bindings array, the toolbar, hosts the toolbar_common_actions
        // layout, and that layout's binding lands in slot 2.
        sIncludes.setIncludes(1,
                new String[] {"toolbar_common_actions"},
                new int[] {2},
                new int[] {LayoutIds.toolbar_common_actions});
        // These views are found by id: appBarLayout goes to slot 3 and lytContent to slot 4, while
        // slot 0 holds the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.appBarLayout, 3);
        sViewsWithIds.put(ViewIds.lytContent, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public AlarmSettingsActivityBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the inflated tree once with mapBindings to fill all five slots, then hands the
        // array to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AlarmSettingsActivityBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: id 0 is the title LiveData and id 1 the
        // included toolbarActions binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (com.renvolia.framework.mvvvm.view.AIMToolbar) bindings[1]
            , (ToolbarCommonActionsBinding) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar.setTag(null);
        // Links the included binding to this one as its container.
        setContainedBinding(this.toolbarActions);
        setRootTag(root);
        // Starts the first full bind: the all-ones mask from the field initializer is replaced by
        // 0x8, which falls inside both masks tested in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so earlier bits are dropped; 0x8 alone passes both
                // the 0xd and the 0xc tests, so every value is recomputed anyway.
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated as well, because its own state is not tracked by
        // this mask.
        toolbarActions.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work when this mask is non-zero or when the included binding still
            // has work; the lock is released before the child is asked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarActions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id other than BR.viewModel returns false, so callers can tell the id was
        // not handled; a matching id casts the value, and a value of another type throws
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((AlarmSettingsActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AlarmSettingsActivityVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both masks, so a new view model, null included, recomputes the title
            // chain and every style, string and navigation value.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of this binding that the viewModel property changed, then schedules
        // the rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding's LiveData observations follow the same
        // lifecycle.
        toolbarActions.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 and 1 are routed to their handlers; returning true requests a rebind, and
        // any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeToolbarActions((ToolbarCommonActionsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<String> title, int fieldId) {
        // Only a whole-object change (BR._all) marks the title dirty; a change reported for a
        // specific property id returns false and leaves the mask untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarActions(ToolbarCommonActionsBinding ToolbarCommonActions, int fieldId) {
        // Bit 0x2 is in neither mask tested by executeBindings, so a pass caused only by this bit
        // just ends with executeBindingsOn refreshing the included binding.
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
        // The mask is read and cleared under the lock, so a change arriving mid-pass sets fresh
        // bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData titleGetValue = null;
        com.renvolia.templateapp.viewmodel.activity.alarmsettings.AlarmSettingsActivityVM viewModel = this.viewModel;
        com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM tbViewVM = null;
        java.lang.String titleGet = null;
        AlarmSettingsToolbarVM alarmSettingsToolbarVM = null;
        NavigationClickListener tbViewVMGetNavigationClickListener = null;
        java.lang.String accessBackButton = null;
        java.lang.String viewModelStylePrimaryBackgroundColor = null;
        com.renvolia.templateapp.core.styles.Styles.Style viewModelGetStyle = null;
        PrimaryColor tbViewVMGetPrimaryColor = null;
        com.renvolia.templateapp.core.languages.Languages.Language.Strings viewModelGetStrings = null;
        java.lang.String viewModelStyleMenuTextColor = null;
        java.lang.String tbViewVMGetPrimaryColorGetColor = null;

        // Mask 0xd covers bits 0x1, 0x4 and 0x8. For example, a title update alone gives 0x1,
        // which passes here but fails the 0xc test, so only setTitle runs.
        if ((dirtyFlags & 0xdL) != 0) {



                // Each link of viewModel, alarmSettingsToolbarVM, tbViewVM and title is read only
                // when the previous link is non-null; a break anywhere leaves the rest null, and
                // null is what gets bound.
                if (viewModel != null) {
                    // read viewModel.alarmSettingsToolbarVM
                    alarmSettingsToolbarVM = viewModel.getAlarmSettingsToolbarVM();
                }


                if (alarmSettingsToolbarVM != null) {
                    // read viewModel.alarmSettingsToolbarVM.tbViewVM
                    tbViewVM = alarmSettingsToolbarVM.getTbViewVM();
                }


                if (tbViewVM != null) {
                    // read viewModel.alarmSettingsToolbarVM.tbViewVM.title
                    titleGetValue = tbViewVM.getTitle();
                }


                // Points observation of local field 0 at the current title LiveData, or drops it
                // when that is null, so later title changes reach onChangeTitle.
                updateLiveDataRegistration(0, titleGetValue);


                if (titleGetValue != null) {
                    // read viewModel.alarmSettingsToolbarVM.tbViewVM.title.getValue()
                    titleGet = (String) titleGetValue.getValue();
                }
        }
        // Mask 0xc covers bits 0x4 and 0x8. Any flags passing it also pass 0xd, so the tbViewVM
        // read above is current here.
        if ((dirtyFlags & 0xcL) != 0) {



                if (viewModel != null) {
                    // read viewModel.style
                    viewModelGetStyle = viewModel.getStyle();
                    // read viewModel.strings
                    viewModelGetStrings = viewModel.getStrings();
                }


                if (viewModelGetStyle != null) {
                    // read viewModel.style.primaryBackgroundColor
                    viewModelStylePrimaryBackgroundColor = viewModelGetStyle.getPrimaryBackgroundColor();
                    // read viewModel.style.menuTextColor
                    viewModelStyleMenuTextColor = viewModelGetStyle.getMenuTextColor();
                }


                if (viewModelGetStrings != null) {
                    // read viewModel.strings.access_back_button
                    accessBackButton = viewModelGetStrings.getAccess_back_button();
                }

            if (tbViewVM != null) {
                // read viewModel.alarmSettingsToolbarVM.tbViewVM.navigationClickListener
                tbViewVMGetNavigationClickListener = tbViewVM.getNavigationClickListener();
                // read viewModel.alarmSettingsToolbarVM.tbViewVM.primaryColor
                tbViewVMGetPrimaryColor = tbViewVM.getPrimaryColor();
            }


                if (tbViewVMGetPrimaryColor != null) {
                    // read viewModel.alarmSettingsToolbarVM.tbViewVM.primaryColor.color
                    tbViewVMGetPrimaryColorGetColor = tbViewVMGetPrimaryColor.getColor();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // When the view model or a nested object is null, these setters receive null values.
            ViewExtensionsKt.setBackgroundColor(this.toolbar, viewModelStylePrimaryBackgroundColor);
            this.toolbar.setNavigationContentDescription(accessBackButton);
            ToolbarBindingKt.setAIMToolbarTitleTextColor(this.toolbar, viewModelStyleMenuTextColor);
            ToolbarBindingKt.setToolbarNavigation(this.toolbar, null, tbViewVMGetPrimaryColorGetColor, true, tbViewVMGetNavigationClickListener);
            // Hands tbViewVM to the included binding, which then schedules its own rebind.
            this.toolbarActions.setViewModel(tbViewVM);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.toolbar.setTitle(titleGet);
        }
        // Runs the included binding's pending work on every pass, including a pass where only bit
        // 0x2 was set.
        ViewDataBinding.executeBindingsOn(toolbarActions);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
