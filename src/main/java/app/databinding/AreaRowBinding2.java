/*
 * Binds one selectable area row to an AreaRowVM: the area name, style colours, font size and
 * primary colour fill the views, and an isSelected LiveData drives the check mark. Setters and the
 * observed LiveData only set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the lock and writes only the affected values into the five views.
 * Row clicks come back through a ClickHandler into this binding, which forwards them to
 * selectArea.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.area.AreaRowVM;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.ViewExtensionsKt;
import callback.ClickHandler;
import app.di.PrimaryColor;
import app.resources.BR;
import app.ui.IconBindings;
import app.ui.TextViewBindingKt;

public class AreaRowBinding2 extends AreaRowBinding implements ClickHandler.ClickCallback  {

    /**
     * Both lookup tables given to mapBindings are null because this row has no included layouts
     * and no views mapped by id.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // listeners
    private final View.OnClickListener onClickListener;

    /**
     * Pending-change bits, guarded by synchronized(this): 0x1 means the selection LiveData
     * changed, 0x2 means the view model was replaced, and 0x4 means everything was invalidated.
     * The field starts with all bits set, but the constructor's invalidateAll replaces that with
     * 0x4 before any bind runs.
     */
    private long mDirtyFlags = -1L;

    public AreaRowBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots are mapped, and their order matches the casts below: 0 background, 1 wrapper,
        // 2 title, 3 check image, 4 divider.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AreaRowBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, which is the isSelected LiveData registered under local id 0
        // in executeBindings.
        super(bindingComponent, root, 1
            , (AIMImageView) bindings[3]
            , (View) bindings[4]
            , (FrameLayout) bindings[1]
            , (LinearLayout) bindings[0]
            , (AimTextView) bindings[2]
            );
        this.imgVwCheck.setTag(null);
        this.listDivider.setTag(null);
        this.lytAreaRowWrapper.setTag(null);
        this.lytBackground.setTag(null);
        this.txtVwSplitTitle.setTag(null);
        setRootTag(root);
        // One listener is built once and shared. It must exist before invalidateAll so that the
        // first full pass can attach it.
        onClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    /**
     * Only a change reported as BR._all marks bit 0x1; any other field id returns false, and no
     * rebind follows. The result is handed back through onFieldChange.
     */
    private boolean onChangeIsSelected(androidx.lifecycle.MutableLiveData<Boolean> viewModelIsSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * sourceId is ignored because the only listener uses id 1. With no view model set, a click
     * does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        AreaRowVM viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.selectArea();
        }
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
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step. A change that arrives during this
        // pass sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0 is View.VISIBLE, so only an unselected row changes this default.
        int imgVwCheckVisibility = 0;
        Float viewModelStyleGetListTitleFontSize = null;
        String viewModelStyleGetListSeparatorColor = null;
        String BindingAdaptersColorValue = null;
        String viewModelAreaGetName = null;
        String BindingAdaptersColorValue2 = null;
        String viewModelStyleGetListTitleTextColor = null;

        // localize variables for thread safety
        AreaRowVM viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {
            // Bit 0x1 alone skips this block, so the style locals stay null. They are never
            // applied in that case, because the writes below use the same 0x6 mask.
            if ((dirtyFlags & 0x6L) != 0) {
                Styles.Style viewModelStyle = null;
                PrimaryColor viewModelPrimaryColor = null;
                Startup.Area viewModelArea = null;
                if (viewModel != null) {
                    viewModelStyle = viewModel.getStyle();
                    viewModelPrimaryColor = viewModel.getPrimaryColor();
                    viewModelArea = viewModel.getArea();
                }
                // With a null style, all four style values stay null and are still passed to the
                // adapters below.
                if (viewModelStyle != null) {
                    viewModelStyleGetListTitleFontSize = viewModelStyle.getListTitleFontSize();
                    BindingAdaptersColorValue = viewModelStyle.getAreasTableBackgroundColor();
                    viewModelStyleGetListTitleTextColor = viewModelStyle.getListTitleTextColor();
                    viewModelStyleGetListSeparatorColor = viewModelStyle.getListSeparatorColor();
                }
                BindingAdaptersColorValue2 = viewModelPrimaryColor != null ? viewModelPrimaryColor.getColor() : null;
                viewModelAreaGetName = viewModelArea != null ? viewModelArea.getName() : null;
            }
            androidx.lifecycle.LiveData viewModelIsSelected;
            if (viewModel != null) {
                viewModelIsSelected = viewModel.isSelected();
            } else {
                viewModelIsSelected = null;
            }
            // observe the selection so a change rebinds the check mark
            updateLiveDataRegistration(0, viewModelIsSelected);
            // safeUnbox turns a null view model, a null LiveData or a null value into false, so
            // each of these cases hides the check mark.
            boolean viewModelIsSelectedValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSelected != null ? (Boolean) viewModelIsSelected.getValue() : null);
            if (viewModelIsSelectedValue) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
            // Example: a value of true keeps 0 (visible), and false gives View.INVISIBLE, which
            // hides the check but keeps its space in the row.
            if (!viewModelIsSelectedValue) {
                imgVwCheckVisibility = View.INVISIBLE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // This also runs for a selection change alone (dirty 0x1), which is the only view such
            // a change updates.
            this.imgVwCheck.setVisibility(imgVwCheckVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            IconBindings.setImageIconColor(this.imgVwCheck, BindingAdaptersColorValue2);
            ViewExtensionsKt.setBackgroundColor(this.listDivider, viewModelStyleGetListSeparatorColor);
            ViewExtensionsKt.setBackgroundColor(this.lytBackground, BindingAdaptersColorValue);
            TextViewBindingAdapter.setText(this.txtVwSplitTitle, viewModelAreaGetName);
            ViewExtensionsKt.setTextColor(this.txtVwSplitTitle, viewModelStyleGetListTitleTextColor);
            TextViewBindingKt.setTextSizeSP(this.txtVwSplitTitle, viewModelStyleGetListTitleFontSize);
        }
        // The listener is attached only on full invalidation. It reads this.viewModel at click
        // time, so a new view model needs no new listener.
        if ((dirtyFlags & 0x4L) != 0) {
            this.lytAreaRowWrapper.setOnClickListener(onClickListener);
        }
    }

    /**
     * The flags are assigned rather than ORed, but 0x4 falls inside every mask that
     * executeBindings checks, so a full pass still follows.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true only for BR.viewModel, and any other id is ignored with false. A value of the
     * wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((AreaRowVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 is set before requestRebind so that the scheduled pass sees it. A null view model is
     * accepted and binds null values with the check mark hidden.
     */
    @Override
    public void setViewModel(AreaRowVM viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Local id 0 is the only registered field, which is the selection LiveData.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIsSelected((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

}
