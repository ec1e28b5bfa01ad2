/*
 * Builds one drawer row per station. Each bind fetches an item view model, makes this adapter its
 * view and gives it the station. A selection the view model reports through onStationSelected
 * reaches the callback with no transition views. cleanUp drops the context, lifecycle owner and
 * callback.
 */
package stationswitcher

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.core.feeds.recyclerViewAdapterAIMViewModelLazy
import app.databinding.DrawerStationViewBinding
import app.resources.LayoutIds
import app.ui.ViewModelRecyclerView
import app.ui.binding.StationSelectionCallback
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.viewmodel.adapter.drawer.stationswitcher.StationSwitcherItemVM

/**
 * The stations in the drawer's station switcher; a tap on one reports it to the listener.
 */
class StationSwitcherAdapter(
    var context: Context?,
    var lifecycleOwner: LifecycleOwner?,
    var stations: List<Startup.Station>,
    var listener: StationSelectionCallback?
) : ViewModelRecyclerView.ViewModelAdapter<StationSwitcherAdapter.StationViewHolder>(),
    StationSwitcherItemVM.StationSwitcherView {

    class StationViewHolder(val binding: DrawerStationViewBinding) :
        ViewModelRecyclerView.ViewModelHolder<StationSwitcherItemVM>(binding.root) {
        override fun setViewModel(vm: StationSwitcherItemVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }

    override fun getItemCount() = stations.size

    /**
     * Each row's binding gets the adapter's lifecycle owner at inflation, and after cleanUp that
     * owner is null.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = StationViewHolder(
        DataBindingUtil.inflate<DrawerStationViewBinding>(
            LayoutInflater.from(parent.context), LayoutIds.drawer_station_view, parent, false
        ).apply { lifecycleOwner = this@StationSwitcherAdapter.lifecycleOwner }
    )

    override fun onBindViewHolder(holder: StationViewHolder, position: Int) {
        // A view model is fetched on every bind, including rebinds of a recycled holder, and is
        // given this row's station before the holder takes it.
        val vm = recyclerViewAdapterAIMViewModelLazy(StationSwitcherItemVM::class)
        vm.setView(this)
        vm.init(stations[position])
        holder.setViewModel(vm)
    }

    override fun onStationSelected(station: Startup.Station) {
        // Passes null as the transition pairs provider, so listeners get no views to animate from
        // this list; after cleanUp the tap is dropped.
        listener?.onStationSelected(station, null)
    }

    override fun cleanUp() {
        context = null
        lifecycleOwner = null
        listener = null
    }
}
