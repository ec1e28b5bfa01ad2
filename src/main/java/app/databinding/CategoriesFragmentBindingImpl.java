/*
 * Binds the categories fragment layout (root LinearLayout, divider, description text and
 * categories recycler view) to a CategoriesFragmentVM and a lifecycle owner. Each setter records
 * its input as a bit in mDirtyFlags and requests a rebind. executeBindings later takes a snapshot
 * of those bits and clears them under the instance lock. It then reads style and push-notification
 * values from the view model, with a null for each value it cannot reach, and pushes them onto the
 * views through binding adapters. Style-driven views refresh only when the view model or a full
 * rebind is dirty, while the recycler list is reset on any dirty bit because it also takes the
 * lifecycle owner. No observed fields are registered, so a change inside the view model reaches
 * the views only through a new setViewModel call or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.model.notification.NotificationRepo;
import com.renvolia.templateapp.viewmodel.fragment.categories.CategoriesFragmentVM;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.ViewExtensionsKt;
import app.ui.binding.CategoriesBindingsKt;
import app.ui.binding.CategorySelectionListener;
import app.resources.BR;
import app.ui.TextViewBindingKt;

public class CategoriesFragmentBindingImpl extends FragmentCategoriesBinding  {

    /**
     * Both are null because this layout has no included layouts and no views bound by id alone, so
     * mapBindings fills the slots from the layout's binding tags only.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // bit 0: lso, bit 1: viewModel, bit 2: full rebind
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout mboundView0;

    public CategoriesFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: index 0 is the root LinearLayout, 1 the description text, 2 the divider and
        // 3 the categories recycler view, as cast in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CategoriesFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange can simply
        // return false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (com.renvolia.templateapp.view.view.CategoriesRecyclerView) bindings[3]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[1]
            );
        // Clears the marker tag that mapBindings used to find each view.
        this.listDivider.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recViewCategories.setTag(null);
        this.txtVwDescription.setTag(null);
        setRootTag(root);
        // Starts with a full rebind, so the first binding pass updates every view with null inputs
        // until the setters supply values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 is the full rebind, and both masks in executeBindings() include it.
                mDirtyFlags = 0x4L;
        }
        // requestRebind schedules executeBindings instead of running it here, so several
        // invalidations or setter calls can merge into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts. The check holds the same lock as the setters, so it sees their
        // latest flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for an id this layout does not declare, so the caller can tell that the
        // variable was not taken.
        boolean variableSet = true;
        if (BR.lso == variableId) {
            setLso((androidx.lifecycle.LifecycleOwner) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((CategoriesFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLso(androidx.lifecycle.LifecycleOwner Lso) {
        // The field is written before the bit is set under the lock, so an executeBindings that
        // sees bit 0 also reads the new owner.
        this.lso = Lso;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.lso);
        super.requestRebind();
    }
    @Override
    public void setViewModel(CategoriesFragmentVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        // Snapshot and clear under the lock. A setter that runs during this pass then sets fresh
        // bits that trigger the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LifecycleOwner lso = this.lso;
        CategoriesFragmentVM viewModel = this.viewModel;
        // Bits 0 to 2: 0x1 is lso, 0x2 the view model, 0x4 the full rebind.
        long dirtyAll = dirtyFlags & 0x7L;
        // viewModel.style.listSeparatorColor
        String viewModelStyleListSeparatorColor = null;
        // viewModel.style.secondaryBackgroundColor
        String viewModelStyleSecondaryBackgroundColor;
        // viewModel.style.areaDescriptionTextColor
        String viewModelStyleAreaDescriptionTextColor;
        // viewModel.style.areaDescriptionFontSize
        Float viewModelStyleAreaDescriptionFontSize;
        // viewModel.pushNotificationConfig.pushTopicsScreenDescription
        String viewModelPushNotificationConfigPushTopicsScreenDescription;
        // viewModel.callback
        CategorySelectionListener viewModelCallback;
        // viewModel.notificationCategoryTopics
        List<NotificationRepo.NotificationTopic> viewModelNotificationCategoryTopics;

        if (dirtyAll != 0) {
            // Mask 0x6 means view model or full rebind. After setLso alone, dirtyFlags is 0x1 and
            // dirtyAll is 0x1, but 0x1 & 0x6 is 0, so the styles are not re-read and only setAreas
            // runs.
            if ((dirtyFlags & 0x6L) != 0) {
                Styles.Style viewModelStyle;
                Startup.PushNotification viewModelPushNotificationConfig;
                if (viewModel != null) {
                    viewModelStyle = viewModel.getStyle();
                    viewModelPushNotificationConfig = viewModel.getPushNotificationConfig();
                } else {
                    viewModelStyle = null;
                    viewModelPushNotificationConfig = null;
                }
                // A missing style sends null for all four style values to the adapters.
                if (viewModelStyle != null) {
                    viewModelStyleSecondaryBackgroundColor = viewModelStyle.getSecondaryBackgroundColor();
                    viewModelStyleAreaDescriptionTextColor = viewModelStyle.getAreaDescriptionTextColor();
                    viewModelStyleAreaDescriptionFontSize = viewModelStyle.getAreaDescriptionFontSize();
                    viewModelStyleListSeparatorColor = viewModelStyle.getListSeparatorColor();
                } else {
                    viewModelStyleListSeparatorColor = null;
                    viewModelStyleSecondaryBackgroundColor = null;
                    viewModelStyleAreaDescriptionTextColor = null;
                    viewModelStyleAreaDescriptionFontSize = null;
                }
                viewModelPushNotificationConfigPushTopicsScreenDescription = viewModelPushNotificationConfig != null ? viewModelPushNotificationConfig.getPushTopicsScreenDescription() : null;
            } else {
                viewModelStyleListSeparatorColor = null;
                viewModelPushNotificationConfigPushTopicsScreenDescription = null;
                viewModelStyleSecondaryBackgroundColor = null;
                viewModelStyleAreaDescriptionTextColor = null;
                viewModelStyleAreaDescriptionFontSize = null;
            }
            // The topics and callback are read on any dirty bit because setAreas also depends on
            // lso.
            if (viewModel != null) {
                viewModelNotificationCategoryTopics = viewModel.getNotificationCategoryTopics();
                viewModelCallback = viewModel.getCallback();
            } else {
                viewModelNotificationCategoryTopics = null;
                viewModelCallback = null;
            }
        } else {
            viewModelNotificationCategoryTopics = null;
            viewModelCallback = null;
            viewModelPushNotificationConfigPushTopicsScreenDescription = null;
            viewModelStyleSecondaryBackgroundColor = null;
            viewModelStyleAreaDescriptionTextColor = null;
            viewModelStyleAreaDescriptionFontSize = null;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // Guarded by the same 0x6 mask as the reads above, so the values applied here are the
            // ones just computed.
            ViewExtensionsKt.setBackgroundColor(this.listDivider, viewModelStyleListSeparatorColor);
            ViewExtensionsKt.setBackgroundColor(this.mboundView0, viewModelStyleSecondaryBackgroundColor);
            TextViewBindingKt.setTextSizeSP(this.txtVwDescription, viewModelStyleAreaDescriptionFontSize);
            ViewExtensionsKt.setTextColor(this.txtVwDescription, viewModelStyleAreaDescriptionTextColor);
            TextViewBindingAdapter.setText(this.txtVwDescription, viewModelPushNotificationConfigPushTopicsScreenDescription);
        }
        if (dirtyAll != 0) {
            // Runs on any dirty bit. With no view model, the list receives null topics and a null
            // callback along with the current lso.
            CategoriesBindingsKt.setAreas(this.recViewCategories, viewModelNotificationCategoryTopics, lso, viewModelCallback);
        }
    }
}
