/*
 * Binds one category row (wrapper, background, title text, check icon and divider) to a
 * CategoryRowVM. Besides the view-model bit, it observes the row's selected LiveData as local
 * field 0, and onChangeSelected marks bit 0 when that value changes. Each time any of bits 0 to 2
 * is set, executeBindings re-registers the current LiveData and sets the check icon's visibility
 * from its value. The topic name, style and primary color are re-read only for bits 1 and 2. The
 * click listener is attached only on a full rebind (bit 2), which the constructor triggers through
 * invalidateAll. Clicks on the wrapper go through a ClickHandler back to _internalCallbackOnClick,
 * which calls the view model's onSelected when a view model is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.model.notification.NotificationRepo;
import com.renvolia.templateapp.viewmodel.adapter.categories.CategoryRowVM;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.ViewExtensionsKt;
import callback.ClickHandler;
import app.di.PrimaryColor;
import app.resources.BR;
import app.ui.IconBindings;
import app.ui.TextViewBindingKt;

public class CategoryRowBindingImpl extends CategoryRowBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // bit 0: viewModel.selected, bit 1: viewModel, bit 2: full rebind
    private long mDirtyFlags = -1L;
    /**
     * Created once in the constructor and reused. The 1 passed to ClickHandler comes back as
     * sourceId in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mItemClickCallback;

    public CategoryRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the wrapper LinearLayout, 1 the background FrameLayout, 2 the title
        // text, 3 the check image and 4 the divider.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CategoryRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0, the selected LiveData.
        super(bindingComponent, root, 1
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[2]
            );
        this.imgVwCheck.setTag(null);
        this.listDivider.setTag(null);
        this.lytBackground.setTag(null);
        this.lytCategoryRowWrapper.setTag(null);
        this.txtVwSplitTitle.setTag(null);
        setRootTag(root);
        // listeners
        mItemClickCallback = new ClickHandler(this, 1);
        // The listener already exists at this point, so the full-rebind pass requested by
        // invalidateAll attaches a non-null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Every mask in executeBindings() includes bit 2, so older pending
                // bits need not be kept.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A pending selection change (bit 0) also counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The view model is the only variable here; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((CategoryRowVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(CategoryRowVM ViewModel) {
        // Replacing the view model does not drop the old selected observer here; executeBindings
        // swaps it when it re-registers slot 0.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the selected observable registered in executeBindings() through
                // updateLiveDataRegistration(0, ...).
                return onChangeSelected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Selected, int fieldId) {
        // Only BR._all, a whole-value change, marks bit 0. Returning true tells the base binding
        // that the change matters and a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        // A local copy, so a setViewModel during this pass does not mix two view models in one
        // update.
        CategoryRowVM vm = viewModel;
        long dirtyAll = dirtyFlags & 0x7L;
        // viewModel.selected ? View.VISIBLE : View.INVISIBLE
        int vmSelectedValueJavaLangObjectNullBooleanValueBooleanFalseViewVISIBLEViewINVISIBLE = 0;
        // viewModel.getPrimaryColor().getColor()
        String vmPrimaryColorColor = null;
        // viewModel.notificationTopic.getName()
        String vmNotificationTopicName;
        // viewModel.getStyle().getListSeparatorColor()
        String vmStyleListSeparatorColor;
        // viewModel.getStyle().getListTitleFontSize()
        Float vmStyleListTitleFontSize;
        // viewModel.getStyle().getListTitleTextColor()
        String vmStyleListTitleTextColor;

        if (dirtyAll != 0) {
            // Mask 0x6 means view model or full rebind. A selection change alone gives dirtyFlags
            // 0x1, so these reads are skipped and only the check icon's visibility is refreshed.
            if ((dirtyFlags & 0x6L) != 0) {
                NotificationRepo.NotificationTopic vmNotificationTopic;
                Styles.Style vmStyle;
                PrimaryColor vmPrimaryColor;
                if (vm != null) {
                    vmNotificationTopic = vm.getNotificationTopic();
                    vmStyle = vm.getStyle();
                    vmPrimaryColor = vm.getPrimaryColor();
                } else {
                    vmNotificationTopic = null;
                    vmStyle = null;
                    vmPrimaryColor = null;
                }
                // A missing topic leaves the title text null, and a missing style leaves its size
                // and colors null for the adapters.
                vmNotificationTopicName = vmNotificationTopic != null ? vmNotificationTopic.getName() : null;
                if (vmStyle != null) {
                    vmStyleListTitleFontSize = vmStyle.getListTitleFontSize();
                    vmStyleListTitleTextColor = vmStyle.getListTitleTextColor();
                    vmStyleListSeparatorColor = vmStyle.getListSeparatorColor();
                } else {
                    vmStyleListSeparatorColor = null;
                    vmStyleListTitleFontSize = null;
                    vmStyleListTitleTextColor = null;
                }
                vmPrimaryColorColor = vmPrimaryColor != null ? vmPrimaryColor.getColor() : null;
            } else {
                vmNotificationTopicName = null;
                vmStyleListSeparatorColor = null;
                vmPrimaryColorColor = null;
                vmStyleListTitleFontSize = null;
                vmStyleListTitleTextColor = null;
            }

            // read viewModel.selected
            androidx.lifecycle.LiveData vmSelected;
            if (vm != null) {
                // The selected LiveData is read again on every pass, so the observer follows the
                // current view model.
                vmSelected = vm.isSelected();
            } else {
                vmSelected = null;
            }
            // Registers slot 0 on the current LiveData and replaces any earlier one. With null,
            // the slot is left unobserved.
            updateLiveDataRegistration(0, vmSelected);
            // safeUnbox turns a null LiveData or a null value into false, so an unset selection
            // leaves the icon INVISIBLE.
            boolean vmSelectedValue = ViewDataBinding.safeUnbox(vmSelected != null ? (Boolean) vmSelected.getValue() : null);
            if (dirtyAll != 0) {
                if (vmSelectedValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // Example: true gives VISIBLE; false gives INVISIBLE, which hides the icon while
            // keeping its layout space.
            vmSelectedValueJavaLangObjectNullBooleanValueBooleanFalseViewVISIBLEViewINVISIBLE = ((vmSelectedValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        } else {
            vmStyleListTitleTextColor = null;
            vmStyleListTitleFontSize = null;
            vmNotificationTopicName = null;
            vmStyleListSeparatorColor = null;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // Mask 0x7 is the same as dirtyAll, so the visibility applied here is always the one
            // computed above.
            this.imgVwCheck.setVisibility(vmSelectedValueJavaLangObjectNullBooleanValueBooleanFalseViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Tints the check icon with the view model's primary color string, or null when there
            // is none.
            IconBindings.setImageIconColor(this.imgVwCheck, vmPrimaryColorColor);
            ViewExtensionsKt.setBackgroundColor(this.listDivider, vmStyleListSeparatorColor);
            ViewExtensionsKt.setTextColor(this.txtVwSplitTitle, vmStyleListTitleTextColor);
            TextViewBindingKt.setTextSizeSP(this.txtVwSplitTitle, vmStyleListTitleFontSize);
            TextViewBindingAdapter.setText(this.txtVwSplitTitle, vmNotificationTopicName);
        }
        // The click listener needs attaching only once, so only the full-rebind bit reaches this
        // line.
        if ((dirtyFlags & 0x4L) != 0) {
            this.lytCategoryRowWrapper.setOnClickListener(mItemClickCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean vmJavaLangObjectNull = false;
        CategoryRowVM vm = viewModel;

        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {

            vm.onSelected();
        }
    }
}
