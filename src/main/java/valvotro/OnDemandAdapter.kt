/*
 * Binds each ValvoTro item to a row whose ODListItemVM is initialised with that item, the whole
 * list and the callback. The lifecycle owner is put on each binding when the row is created, so
 * the layout's observable data is observed. cleanUp clears the owner and the callback, so rows
 * created or bound afterwards get neither.
 */
package valvotro

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.core.feeds.recyclerViewAdapterAIMViewModelLazy
import app.databinding.OdListItemBinding
import app.player.DownloadPlayerViewModel
import app.resources.LayoutIds
import app.ui.ViewModelRecyclerView.ViewModelAdapter
import app.ui.ViewModelRecyclerView.ViewModelHolder
import com.renvolia.templateapp.core.od.ValvoTro
import com.renvolia.templateapp.viewmodel.adapter.od.ODListItemVM

/**
 * The on-demand episode list that ValvoTroRecyclerView holds and releases through cleanUp: a row
 * (on_demand_item_theme_one) per episode, each with the whole list as its playlist. A row tap and a
 * download request go to the [Callback].
 */
open class OnDemandAdapter(
    var lifecycleOwner: LifecycleOwner?,
    var items: List<ValvoTro>,
    var callback: Callback?
) : ViewModelAdapter<ViewModelHolder<*>>() {

    /**
     * Because Callback extends DownloadStarter, the one callback object handed to each row's view
     * model serves both taps and downloads.
     */
    interface Callback : DownloadPlayerViewModel.DownloadStarter {
        fun onValvoTroSelected(valvoTro: ValvoTro)
    }

    override fun cleanUp() {
        lifecycleOwner = null
        callback = null
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewModelHolder<*> =
        EpisodeHolder(DataBindingUtil.inflate<OdListItemBinding>(LayoutInflater.from(parent.context),
            LayoutIds.on_demand_item_theme_one, parent, false).apply {
            lifecycleOwner = this@OnDemandAdapter.lifecycleOwner
        })

    override fun onBindViewHolder(holder: ViewModelHolder<*>, position: Int) {
        val vm = recyclerViewAdapterAIMViewModelLazy(this, ODListItemVM::class)
        // items is read at bind time, and the cast to EpisodeHolder holds because
        // onCreateViewHolder only creates that type.
        vm.init(items[position], items, callback)
        (holder as EpisodeHolder).setViewModel(vm)
    }

    class EpisodeHolder(val binding: OdListItemBinding) : ViewModelHolder<ODListItemVM>(binding.root) {
        override fun setViewModel(vm: ODListItemVM) {
            super.setViewModel(vm)
            // The layout's binding expressions read viewModel from the binding, while super keeps
            // the holder's own reference.
            binding.viewModel = vm
        }
    }
}
