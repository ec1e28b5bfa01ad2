/*
 * Binds up to five catch-up episodes into rows, choosing one of three data-binding layouts from
 * the station theme. For each bound position the adapter gets a VeltaRioCatchupItemVM, registers
 * itself as that model's View, initialises it with the episode and feature, and hands it to the
 * holder, which writes it into its binding. Selections come back from the model through
 * onItemSelected and go on to the CatchupListener. cleanUp drops the context, lifecycle owner and
 * listener; after that, selections are ignored and newly inflated rows get no lifecycle owner.
 */
package ui.home.catchup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.ui.ViewModelRecyclerView.ViewModelAdapter as BaseRecyclerAdapter
import app.core.feeds.recyclerViewAdapterAIMViewModelLazy
import app.databinding.HomeVeltaRioCatchupItemViewThemeOneBinding
import app.databinding.HomeVeltaRioCatchupItemViewThemeThreeBinding
import app.databinding.VeltaRioCatchupItemViewThemeTwoBinding as HomeVeltaRioCatchupItemViewThemeTwoBinding
import app.resources.LayoutIds
import app.ui.ViewModelRecyclerView
import app.utils.ActivityUtils
import com.bumptech.glide.Glide
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.catchup.VeltaRioCatchupItemVM

class CatchupBeltAdapter constructor(
    var context: Context?, var lifecycleOwner: LifecycleOwner?,
    val theme: Startup.LayoutType,
    var catchupItems: List<Episode>,
    val feature: Startup.Station.Feature,
    var listener: CatchupListener?
) : BaseRecyclerAdapter<CatchupBeltAdapter.CatchupViewHolder>(),
    VeltaRioCatchupItemVM.View {

    /**
     * Receives episode selections. The adapter holds it as a nullable var so that cleanUp can
     * release it.
     */
    interface CatchupListener {
        fun onScheduleEpisodeSelected(episode: Episode)
    }

    override fun cleanUp() {
        context = null
        lifecycleOwner = null
        listener = null
    }

    // The belt shows at most five catch-up items.
    override fun getItemCount(): Int {
        // For example, 8 episodes give 5 rows and 3 episodes give 3, so episodes after the fifth
        // in catchupItems are never bound.
        return if (this.catchupItems.size < 5) this.catchupItems.size else 5
    }

    /**
     * The view model calls this because the adapter is its View. The safe call turns selections
     * made after cleanUp into no-ops.
     */
    override fun onItemSelected(item: Episode) {
        listener?.onScheduleEpisodeSelected(item)
    }

    /**
     * Delegates explicitly to the implementation in VeltaRioCatchupItemVM.View, named through the
     * qualified super call.
     */
    override fun bindData(vm: VeltaRioCatchupItemVM) {
        super<VeltaRioCatchupItemVM.View>.bindData(vm)
    }

    override fun onBindViewHolder(holder: CatchupViewHolder, position: Int) {
        // position stays below getItemCount, which never exceeds catchupItems.size, so this index
        // is in range as long as the list is not swapped without a notify.
        val item = catchupItems[position]
        val vm =
            recyclerViewAdapterAIMViewModelLazy(this, VeltaRioCatchupItemVM::class) as VeltaRioCatchupItemVM
        // The adapter is registered as the View before init, so the model already has its View
        // when it receives the episode and feature.
        vm.setView(this)
        vm.init(item, feature)
        holder.setViewModel(vm)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CatchupViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // THEME_THREE and THEME_TWO have their own layouts. Every other LayoutType falls through
        // to the theme-one layout.
        return when (theme) {
            Startup.LayoutType.THEME_THREE -> {
                val binding = DataBindingUtil.inflate<HomeVeltaRioCatchupItemViewThemeThreeBinding>(
                    inflater, LayoutIds.home_content_belt_catchup_item_view_theme_three, parent, false)
                // With a lifecycle owner set, LiveData used in the layout's binding expressions
                // updates the row. If it is null after cleanUp, those updates do not happen.
                binding.lifecycleOwner = lifecycleOwner
                return ThemeThreeViewHolder(binding)
            }
            Startup.LayoutType.THEME_TWO -> {
                val binding = DataBindingUtil.inflate<HomeVeltaRioCatchupItemViewThemeTwoBinding>(
                    inflater, LayoutIds.home_content_belt_catchup_item_view_theme_two, parent, false)
                binding.lifecycleOwner = lifecycleOwner
                return ThemeTwoViewHolder(binding)
            }
            else -> {
                val binding = DataBindingUtil.inflate<HomeVeltaRioCatchupItemViewThemeOneBinding>(
                    inflater, LayoutIds.home_content_belt_catchup_item_view_theme_one, parent, false)
                binding.lifecycleOwner = lifecycleOwner
                return ThemeOneViewHolder(binding)
            }
        }
    }

    abstract class CatchupViewHolder(view: View) :
        ViewModelRecyclerView.ViewModelHolder<VeltaRioCatchupItemVM>(view)

    class ThemeThreeViewHolder(val binding: HomeVeltaRioCatchupItemViewThemeThreeBinding) :
        CatchupViewHolder(binding.root) {

        /**
         * Glide.with rejects a destroyed activity, so the pending image load on imgVwArt is
         * cleared only while the activity is still alive.
         */
        override fun cleanUp() {
            super.cleanUp()
            val context = binding.root.context
            if (!ActivityUtils.isDestroyedActivity(context)) {
                Glide.with(context).clear(binding.imgVwArt)
            }
        }

        /**
         * The base holder receives the model first, and then the binding gets it so the layout
         * expressions can read it.
         */
        override fun setViewModel(vm: VeltaRioCatchupItemVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }

    }

    class ThemeTwoViewHolder(val binding: HomeVeltaRioCatchupItemViewThemeTwoBinding) :
        CatchupViewHolder(binding.root) {

        /**
         * Same guarded Glide clear as the theme-three holder, applied to this layout's imgVwArt.
         */
        override fun cleanUp() {
            super.cleanUp()
            val context = binding.root.context
            if (!ActivityUtils.isDestroyedActivity(context)) {
                Glide.with(context).clear(binding.imgVwArt)
            }
        }

        override fun setViewModel(vm: VeltaRioCatchupItemVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }

    }

    class ThemeOneViewHolder(val binding: HomeVeltaRioCatchupItemViewThemeOneBinding) :
        CatchupViewHolder(binding.root) {

        /**
         * Same guarded Glide clear, applied to the theme-one imgVwArt.
         */
        override fun cleanUp() {
            super.cleanUp()
            val context = binding.root.context
            if (!ActivityUtils.isDestroyedActivity(context)) {
                Glide.with(context).clear(binding.imgVwArt)
            }
        }

        override fun setViewModel(vm: VeltaRioCatchupItemVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }

    }
}
