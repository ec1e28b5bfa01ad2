/*
 * Lays out the station's other apps as grid cells. Each inflated cell's binding takes whatever
 * lifecycle owner the adapter holds at that moment. On each bind, an OtherAppVM is fetched,
 * pointed at this adapter and given the app at that position, then handed to the holder, whose
 * binding shows it.
 */
package ui.otherapps

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.core.feeds.recyclerViewAdapterAIMViewModelLazy
import app.databinding.OtherAppsGridCellBinding
import app.resources.LayoutIds
import app.ui.ViewModelRecyclerView.ViewModelAdapter
import app.ui.ViewModelRecyclerView.ViewModelHolder
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.viewmodel.adapter.otherapps.OtherAppVM

/**
 * Lists the station's other apps as grid cells. The adapter is the view of each cell's view model
 * and forwards app selection to the listener.
 */
class OtherAppsAdapter(var context: Context?,
                       var lifecycleOwner: LifecycleOwner?,
                       var apps: List<Startup.Station.App>,
                       var listener: AppSelectionListener?) :
    ViewModelAdapter<OtherAppsAdapter.OtherAppHolder>(), OtherAppVM.OtherAppView {

    interface AppSelectionListener {
        fun onAppSelected(app: Startup.Station.App)
    }

    /**
     * After this, selections are dropped and newly inflated cells get no lifecycle owner.
     */
    override fun cleanUp() {
        context = null
        lifecycleOwner = null
        listener = null
    }

    /**
     * An empty apps list gives an empty grid. The list is read on every count and bind, so a
     * replaced list only shows once the RecyclerView is told to refresh.
     */
    override fun getItemCount(): Int = apps.size

    /**
     * Dropped once cleanUp has cleared the listener.
     */
    override fun onAppSelected(app: Startup.Station.App) {
        listener?.onAppSelected(app)
    }

    override fun onBindViewHolder(holder: OtherAppHolder, position: Int) {
        val vm = recyclerViewAdapterAIMViewModelLazy(this, OtherAppVM::class)
        vm.view = this
        vm.init(apps[position])
        holder.setViewModel(vm)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OtherAppHolder =
        OtherAppHolder(DataBindingUtil.inflate<OtherAppsGridCellBinding>(LayoutInflater.from(parent.context),
            LayoutIds.other_apps_grid_cell, parent, false).apply {
            lifecycleOwner = this@OtherAppsAdapter.lifecycleOwner
        })

    class OtherAppHolder(val binding: OtherAppsGridCellBinding) : ViewModelHolder<OtherAppVM>(binding.root) {
        override fun setViewModel(vm: OtherAppVM) {
            // super runs first, so the holder keeps the view model before the cell's layout binds
            // to it.
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }
}
