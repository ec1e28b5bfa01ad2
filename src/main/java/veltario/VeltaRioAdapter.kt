/*
 * Lists up to maxSize stations in a RecyclerView, inflating every row from one of four data-bound
 * layouts chosen by the adapter's theme. On each bind, onBindViewHolder obtains a
 * VeltaRioStationItemVM, initializes it with the theme and station, and hands it to the holder,
 * which makes itself the view model's view. The adapter's listener is then passed to the holder. A
 * selection the view model reports to the holder goes on to that listener, along with the row's
 * image wrapper as a shared-element pair. updateList diffs the shown list against a new one with
 * StationDiffCallback before swapping it in.
 */
package veltario

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Pair
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.ui.ViewModelRecyclerView.ViewModelAdapter as AIMRecyclerAdapter
import app.core.feeds.recyclerViewAdapterAIMViewModelLazy
import app.resources.LayoutIds
import app.resources.ViewIds
import app.station2.TransitionPairsProvider
import app.ui.ViewModelRecyclerView
import app.utils.ActivityUtils
import com.bumptech.glide.Glide
import com.renvolia.templateapp.core.startup.Startup
import app.databinding.HomeVeltaRioStationsItemViewFourBinding as HomeVeltaRioStationsItemViewThemeFourBinding
import app.databinding.HomeVeltaRioStationsItemViewThemeOneBinding
import app.databinding.VeltaRioStationsItemViewThemeThreeBinding as HomeVeltaRioStationsItemViewThemeThreeBinding
import app.databinding.VeltaRioStationItemBinding2 as HomeVeltaRioStationsItemViewThemeTwoBinding
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.station.VeltaRioStationItemVM

/**
 * maxSize caps both the row count and the diff in updateList; it defaults to 5.
 */
class VeltaRioAdapter(var context: Context?, var lifecycleOwner: LifecycleOwner?, val theme: Startup.LayoutType, var stations : List<Startup.Station>,
                         var listener: StationListener?, private val maxSize: Int = 5) : AIMRecyclerAdapter<VeltaRioAdapter.StationViewHolder>() {
    interface StationListener {
        fun onStationSelected(station: Startup.Station, provider : TransitionPairsProvider?)
    }

    override fun getItemCount(): Int {
        // For example, 8 stations with maxSize 5 give 5 rows, so positions past 4 are never bound.
        return if (stations.size < maxSize) stations.size else maxSize
    }

    override fun cleanUp() {
        // Drops the adapter's references to context and lifecycle owner; holders created after
        // this get a null lifecycle owner on their binding.
        context = null
        lifecycleOwner = null
    }

    fun updateList(newList: List<Startup.Station>) {
        // The diff is computed against the old list, so stations is replaced only afterwards and
        // before dispatch; the rebinds that dispatch triggers then read the new list.
        val result = DiffUtil.calculateDiff(StationDiffCallback(newList, stations,maxSize))
        stations = newList
        result.dispatchUpdatesTo(this)
    }

    /**
     * Base holder shared by the four themes: it forwards selections and drops its listener in
     * cleanUp, while subclasses attach the view model to their own binding.
     */
    open class StationViewHolder(val view: View) :
            ViewModelRecyclerView.ViewModelHolder<VeltaRioStationItemVM>(view),
            VeltaRioStationItemVM.VeltaRioStationItemView {

        private var listener: StationListener? = null

        fun setListener(listener: StationListener?) {
            this.listener = listener
        }

        override fun cleanUp() {
            super.cleanUp()
            listener = null
        }

        override fun onStationSelected(station: Startup.Station) {
            // The provider is built on each selection and looks up lytImageArtWrapper in this row
            // only when asked, pairing it with the transition name station_image.
            listener?.onStationSelected(station, object: TransitionPairsProvider{
                override fun getTransitionPairs(): List<Pair<View, String>> {
                    return listOf(
                        Pair<View, String>(view.findViewById(ViewIds.lytImageArtWrapper), "station_image")
                    )
                }
            })
        }
    }

    private class ThemeOneViewHolder(private val binding: HomeVeltaRioStationsItemViewThemeOneBinding) : StationViewHolder(binding.root) {
        override fun setViewModel(vm: VeltaRioStationItemVM) {
            super.setViewModel(vm)
            // setView lets the view model call onStationSelected on this holder; the same three
            // steps repeat in each theme holder.
            vm.setView(this)
            binding.viewModel = vm
        }

        override fun cleanUp() {
            super.cleanUp()
            val context = binding.root.context
            // Glide.with is called only when the row's activity is not destroyed, since Glide
            // rejects a destroyed activity; otherwise the art loaded into imgVwArt is cleared.
            if (!ActivityUtils.isDestroyedActivity(context)) Glide.with(context).clear(binding.imgVwArt)}
    }

    private class ThemeTwoViewHolder(private val binding: HomeVeltaRioStationsItemViewThemeTwoBinding) : StationViewHolder(binding.root) {
        override fun setViewModel(vm: VeltaRioStationItemVM) {
            super.setViewModel(vm)
            vm.setView(this)
            binding.viewModel = vm
        }

        override fun cleanUp() {
            super.cleanUp()
            val context = binding.root.context
            if (!ActivityUtils.isDestroyedActivity(context)) Glide.with(context).clear(binding.imgVwArt)}
    }

    private class ThemeThreeViewHolder(private val binding: HomeVeltaRioStationsItemViewThemeThreeBinding) : StationViewHolder(binding.root) {
        override fun setViewModel(vm: VeltaRioStationItemVM) {
            super.setViewModel(vm)
            vm.setView(this)
            binding.viewModel = vm
        }

        override fun cleanUp() {
            super.cleanUp()
            val context = binding.root.context
            if (!ActivityUtils.isDestroyedActivity(context)) Glide.with(context).clear(binding.imgVwArt)}
    }

    private class ThemeFourViewHolder(private val binding: HomeVeltaRioStationsItemViewThemeFourBinding) : StationViewHolder(binding.root) {
        override fun setViewModel(vm: VeltaRioStationItemVM) {
            super.setViewModel(vm)
            vm.setView(this)
            binding.viewModel = vm
        }

        override fun cleanUp() {
            super.cleanUp()
            val context = binding.root.context
            if (!ActivityUtils.isDestroyedActivity(context)) Glide.with(context).clear(binding.imgVwArt)}
    }

    override fun onBindViewHolder(holder: StationViewHolder, position: Int) {
        val station = stations[position]
        // A view model is obtained on every bind rather than read from the holder, and init gives
        // it the adapter-wide theme together with this row's station.
        val vm: VeltaRioStationItemVM = recyclerViewAdapterAIMViewModelLazy(VeltaRioStationItemVM::class)
        vm.init(theme, station)
        holder.setViewModel(vm)
        // Reassigned on every bind, so a change to the adapter's listener reaches recycled holders
        // the next time they bind.
        holder.setListener(listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StationViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // viewType is ignored: the layout depends only on theme, so every holder one adapter
        // creates has the same class, and THEME_ONE or any other type falls to the else branch.
        return when (theme) {
            Startup.LayoutType.THEME_TWO -> {
                // The cast requires the theme-two layout to produce this binding class; any other
                // class throws ClassCastException here.
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    inflater,
                    LayoutIds.home_content_belt_stations_item_view_theme_two, parent, false
                ) as HomeVeltaRioStationsItemViewThemeTwoBinding
                binding.lifecycleOwner = lifecycleOwner
                ThemeTwoViewHolder(binding)
            }
            Startup.LayoutType.THEME_THREE -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    inflater,
                    LayoutIds.home_content_belt_stations_item_view_theme_three,
                    parent,
                    false
                ) as HomeVeltaRioStationsItemViewThemeThreeBinding
                binding.lifecycleOwner = lifecycleOwner
                ThemeThreeViewHolder(binding)
            }
            Startup.LayoutType.THEME_FOUR -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    inflater,
                    LayoutIds.home_content_belt_stations_item_view_theme_four,
                    parent,
                    false
                ) as HomeVeltaRioStationsItemViewThemeFourBinding
                binding.lifecycleOwner = lifecycleOwner
                ThemeFourViewHolder(binding)
            }
            else -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    inflater,
                    LayoutIds.home_content_belt_stations_item_view_theme_one, parent, false
                ) as HomeVeltaRioStationsItemViewThemeOneBinding
                binding.lifecycleOwner = lifecycleOwner
                ThemeOneViewHolder(binding)
            }
        }
    }
}
