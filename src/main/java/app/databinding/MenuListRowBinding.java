/*
 * Binds a drawer menu entry as a list row: the root's selected state follows the model's
 * isSelected value, the title and icon come from the menu item, and a tap on the root calls
 * menuItemSelected on the current model.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.resources.ViewIds;
import app.menu2.MenuItemViewModel;

/**
 * Binding for menu_list_row: one drawer menu entry as a row, its icon and title; a tap selects it.
 */
public class MenuListRowBinding extends ViewModelItemBinding<MenuItemViewModel> {

    public final ImageView imgVwIcon;
    public final TextView navTextView;

    public MenuListRowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        imgVwIcon = find(ViewIds.imgVwIcon);
        navTextView = find(ViewIds.navTextView);
        root.setOnClickListener(v -> { if (mViewModel != null) mViewModel.menuItemSelected(); });
        invalidateAll();
    }

    @Override
    protected void bind(MenuItemViewModel vm) {
        // Boolean.TRUE.equals counts a null value as not selected.
        getRoot().setSelected(Boolean.TRUE.equals(observe(0, vm.isSelected())));
        drawer.DrawerMenuItem item = vm.getMenuItem();
        // With no menu item only the selected state is refreshed; the title and icon keep what
        // they last showed.
        if (item == null) return;
        text(navTextView, item.getMenuItemText());
        imgVwIcon.setVisibility(vm.getDisplayRowIcon() ? View.VISIBLE : View.GONE);
        // The row always shows the disabled icon URL and resource; the enabled pair the grid cell
        // reads is not used here.
        image(imgVwIcon, item.getMenuItemIconDisabledUrl(), null, item.getMenuItemIconDisabledResId());
    }
}
