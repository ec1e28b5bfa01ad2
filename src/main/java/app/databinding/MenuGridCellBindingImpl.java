/*
 * Drives one drawer menu grid cell from a MenuItemViewModel and its DrawerMenuItem. The isSelected
 * and showSecondary LiveData values are observed in local slots 0 and 1. Their changes and a new
 * view model set bits that executeBindings maps to separate updates: the background colour, the
 * icon, and the text with its colour. The click listener is a single instance made with the
 * binding and attached on a full rebind, and it reads the current view model at tap time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.binding.ViewExtensionsKt;
import app.image.ImageBindingAdapter;
import app.menu2.MenuItemViewModel;
import app.resources.BR;
import app.resources.ViewIds;
import drawer.DrawerMenuItem;

/**
 * Binds one drawer menu entry as a grid cell: its title, its icon (the enabled one while the item's
 * showSecondary is true, masked in the menu icon colour when the station masks menu icons), the cell
 * colour for the selected or unselected state, and a tap that selects the item.
 * Dirty bits: 0 isSelected, 1 menuItem.showSecondary, 2 viewModel, 3 full rebind.
 */
public class MenuGridCellBindingImpl extends MenuGridCellBinding {

    /**
     * The layout includes no other layouts, so mapBindings gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The root takes slot 0 and the two views take slots 1 and 2, which is why mapBindings is
        // asked for 3 entries.
        sViewsWithIds.put(ViewIds.imgVwIcon, 1);
        sViewsWithIds.put(ViewIds.navTextView, 2);
    }

    /**
     * Reads the field on each tap, so setting a new view model needs no new listener; a tap with
     * no model is ignored.
     */
    private final View.OnClickListener clickListener = v -> { MenuItemViewModel vm = viewModel; if (vm != null) vm.menuItemSelected(); };
    private long mDirtyFlags = -1L;

    public MenuGridCellBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MenuGridCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, the isSelected and showSecondary LiveData;
        // bindings[0], the root, becomes lytWrapper.
        super(bindingComponent, root, 2
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[2]
        );
        this.lytWrapper.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 3 alone is enough: every mask tested in executeBindings (0xd, 0xe, 0xc, 0x8)
            // includes it, so a full rebind runs all four updates.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((MenuItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable MenuItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The shift turns the slot into its dirty bit: showSecondary in slot 1 gives 1L << 1 =
        // 0x2, isSelected in slot 0 gives 0x1.
        if ((localFieldId == 0 || localFieldId == 1) && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MenuItemViewModel vm = this.viewModel;
        DrawerMenuItem item = vm != null ? vm.getMenuItem() : null;
        MutableLiveData<Boolean> isSelected = vm != null ? vm.isSelected() : null;
        MutableLiveData<Boolean> showSecondary = item != null ? item.getShowSecondary() : null;
        // Registered on every pass, so when the model or menu item changes, observation moves to
        // the new LiveData instances and a null drops the old one.
        updateLiveDataRegistration(0, isSelected);
        updateLiveDataRegistration(1, showSecondary);

        // 0xd is bits 0, 2 and 3: a selection change, a new model or a full rebind.
        if ((dirtyFlags & 0xdL) != 0) {
            boolean selected = ViewDataBinding.safeUnbox(isSelected != null ? isSelected.getValue() : null);
            // With no model, or when the chosen colour is null, the background is left as it was.
            Integer color = vm == null ? null : selected ? vm.getSelectedColor() : vm.getUnselectedColor();
            if (color != null) {
                this.lytWrapper.setBackgroundColor(color);
            }
        }
        // 0xe is bits 1, 2 and 3; without a menu item the icon is not touched. When showSecondary
        // is true the enabled URL and resource are used; when it is false or null, the disabled
        // pair is used.
        if ((dirtyFlags & 0xeL) != 0 && item != null) {
            boolean secondary = ViewDataBinding.safeUnbox(showSecondary != null ? showSecondary.getValue() : null);
            ImageBindingAdapter.setImageUrl(this.imgVwIcon,
                    secondary ? item.getMenuItemIconEnabledUrl() : item.getMenuItemIconDisabledUrl(), null,
                    secondary ? item.getMenuItemIconEnabledResId() : item.getMenuItemIconDisabledResId(),
                    null, null, null, null, null, null, vm.getMaskMenuItem() ? vm.getMenuIconColor() : null);
        }
        // 0xc is bits 2 and 3: the title and its colour depend only on the model, not on either
        // LiveData.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.navTextView, item != null ? item.getMenuItemText() : null);
            // A missing model or style passes null as the colour.
            ViewExtensionsKt.setTextColor(this.navTextView, vm != null && vm.getStyle() != null ? vm.getStyle().getMenuTextColor() : null);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on a full rebind, since the listener already reads the current model.
            this.lytWrapper.setOnClickListener(clickListener);
        }
    }
}
