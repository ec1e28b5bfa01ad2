/*
 * Shows a list of DrawerMenuItem entries in a RecyclerView, as grid cells or list rows depending
 * on the layout given at construction. Each bind creates a fresh MenuItemViewModel whose view is
 * this adapter, so a selection flows from the view model to onMenuItemSelected and then to the
 * callback. Holders release their Glide image and view model in cleanUp. The adapter's cleanUp
 * drops its context, lifecycle owner and callback.
 */
package menu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.R
import com.bumptech.glide.Glide
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import app.databinding.MenuGridCellBinding
import app.databinding.MenuListRowBinding
import drawer.DrawerMenuItem
import app.core.feeds.StationRepo
import app.menu2.MenuItemViewModel
import app.navigation.PageNavigator
import app.ui.ViewModelRecyclerView
import app.utils.isDestroyedActivity

class MenuAdapter(var context: Context?,
                  var lifecycleOwner: LifecycleOwner?,
                  var navItems: MutableList<DrawerMenuItem>,
                  val style: Styles.Style,
                  val layout: Startup.LayoutType,
                  val pageIndexer: PageNavigator?,
                  callback: MenuItemListener?): RecyclerView.Adapter<MenuAdapter.MenuViewHolder>(), MenuItemViewModel.MenuItemView {

    /**
     * Nullable so that cleanUp can drop it. Selections that arrive after cleanUp are ignored.
     */
    var callback: MenuItemListener? = null

    init {
        this.callback = callback
    }

    private fun getItemAt(position: Int): DrawerMenuItem {
        return navItems[position]
    }

    /**
     * Bindings created after this call receive a null lifecycle owner.
     */
    fun cleanUp() {
        context = null
        lifecycleOwner = null
        callback = null
    }

    override fun getItemCount(): Int {
        return navItems.size
    }

    /**
     * Compares titles with equals and returns the first match. Items with a null title are
     * skipped, and the result is null when nothing matches.
     */
    fun getMenuItemForFeature(feature: Startup.Station.Feature): DrawerMenuItem? {
        for (item in navItems) {
            if (item.title != null && item.title.equals(feature.title)) {
                return item
            }
        }

        return null
    }

    override fun onMenuItemSelected(menuItem: DrawerMenuItem) {
        callback?.onMenuItemSelected(menuItem)
    }

    fun updateMenuItem(
        menuItem: DrawerMenuItem,
        newMenuItem: DrawerMenuItem
    ) {
        // indexOf uses equals, so only the first equal entry is replaced. When menuItem is absent,
        // neither the list nor the view changes.
        val index = navItems.indexOf(menuItem)
        if (index < 0) return
        navItems[index] = newMenuItem
        notifyItemChanged(index)
    }

    override fun onBindViewHolder(viewHolder: MenuViewHolder, position: Int) {
        val item = getItemAt(position)
        // A new view model is created on every bind and is never reused across rebinds of the same
        // holder.
        val viewModel = MenuItemViewModel()
        viewModel.setView(this)
        viewModel.init(StationRepo.getCurrentStationStyle(), item, layout, StationRepo.maskMenuIcons(), pageIndexer)
        viewHolder.setViewModel(viewModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // One layout applies to the whole adapter. getItemViewType is not overridden, so viewType
        // is always the default and goes unused.
        return if (layout == Startup.LayoutType.GRID) {
            val binding = DataBindingUtil.inflate<MenuGridCellBinding>(inflater, R.layout.menu_grid_cell, parent, false)
            // The lifecycle owner lets LiveData-backed binding expressions update while that owner
            // is active.
            binding!!.setLifecycleOwner(lifecycleOwner)
            GridViewHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<MenuListRowBinding>(inflater, R.layout.menu_list_row, parent, false)
            binding!!.setLifecycleOwner(lifecycleOwner)
            ListViewHolder(binding)
        }
    }

    class GridViewHolder(val binding: MenuGridCellBinding) :
        MenuViewHolder(binding.root) {
        override fun setViewModel(vm: MenuItemViewModel) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }

        override fun cleanUp() {
            val context = binding.root.context
            // Glide.with throws when given a destroyed activity, so clearing the image is skipped
            // in that case.
            if (!isDestroyedActivity(context)) {
                Glide.with(context).clear(binding.imgVwIcon)
            }
            // The view-side cleanup in onViewCleared runs before onCleared, and each step checks
            // again for a bound view model.
            if (binding.viewModel != null) binding.viewModel!!.onViewCleared()
            if (binding.viewModel != null) binding.viewModel!!.onCleared()
        }
    }

    class ListViewHolder(val binding: MenuListRowBinding) :
        MenuViewHolder(binding.root) {
        override fun setViewModel(vm: MenuItemViewModel) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }

        override fun cleanUp() {
            val context = binding.root.context
            if (!isDestroyedActivity(context)) {
                Glide.with(context).clear(binding.imgVwIcon)
            }

            if (binding.viewModel != null) binding.viewModel!!.onViewCleared()
            if (binding.viewModel != null) binding.viewModel!!.onCleared()
        }
    }

    abstract class MenuViewHolder(view: View) :
        ViewModelRecyclerView.ViewModelHolder<MenuItemViewModel>(view)
}
