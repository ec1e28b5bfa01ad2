/*
 * Lists up to maxSize schedule episodes in a RecyclerView. onCreateViewHolder inflates the row
 * layout for the theme, and onBindViewHolder gives each row a view model set to its episode. The
 * adapter acts as every row view model's View and passes a selected episode to the listener.
 * cleanUp drops the context, lifecycle owner and listener; after it, selections go nowhere and new
 * rows get no lifecycle owner.
 */
package schedulebelt

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.ui.ViewModelRecyclerView.ViewModelAdapter as BaseRecyclerAdapter
import app.core.feeds.recyclerViewAdapterAIMViewModelLazy
import app.databinding.HomeVeltaRioScheduleItemViewThemeThreeBinding
import app.databinding.VeltaRioScheduleItemBinding as HomeVeltaRioScheduleItemViewThemeOneBinding
import app.resources.LayoutIds
import app.ui.ViewModelRecyclerView
import app.utils.ActivityUtils
import com.bumptech.glide.Glide
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.schedule.VeltaRioScheduleEpisodeVM

/**
 * Shows the coming-up schedule episodes in the theme three or theme one row layout and acts as each
 * row view model's View, so selections reach the listener.
 */
class ScheduleBeltAdapter(
    var context: Context?, var lifecycleOwner: LifecycleOwner?,
    val theme: Startup.LayoutType,
    var episodes: List<Episode>,
    val feature: Startup.Station.Feature,
    var listener: ScheduleEpisodeListener?,
    private val maxSize: Int = 5
) : BaseRecyclerAdapter<ScheduleBeltAdapter.ScheduleViewHolder>(),
    VeltaRioScheduleEpisodeVM.VeltaRioScheduleEpisodeView {

    interface ScheduleEpisodeListener {
        fun onScheduleEpisodeSelected(item: Episode)
    }

    override fun cleanUp() {
        context = null
        lifecycleOwner = null
        listener = null
    }

    /**
     * Capped at maxSize: with the default of 5, eight episodes show five rows, three show three
     * and none shows an empty belt.
     */
    override fun getItemCount(): Int = if (episodes.size < maxSize) episodes.size else maxSize

    override fun onItemSelected(episode: Episode) {
        listener?.onScheduleEpisodeSelected(episode)
    }

    override fun bindData(vm: VeltaRioScheduleEpisodeVM) {
        // Naming the supertype makes Kotlin call the VeltaRioScheduleEpisodeView implementation of
        // bindData.
        super<VeltaRioScheduleEpisodeVM.VeltaRioScheduleEpisodeView>.bindData(vm)
    }

    /**
     * Replaces the whole list and redraws every row; the row count is capped again from the new
     * list.
     */
    fun updateList(newList: List<Episode>) {
        episodes = newList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ScheduleViewHolder, position: Int) {
        // A view model is fetched at each bind and set up with the theme, the episode at the bound
        // position and the feature before the holder gets it, so a recycled row shows its new
        // episode.
        val vm = recyclerViewAdapterAIMViewModelLazy(this, VeltaRioScheduleEpisodeVM::class) as VeltaRioScheduleEpisodeVM
        vm.setView(this)
        vm.init(theme, episodes[position], feature)
        holder.setViewModel(vm)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScheduleViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Only THEME_THREE has its own row; every other layout type uses the theme one row.
        return if (theme == Startup.LayoutType.THEME_THREE) {
            val binding = DataBindingUtil.inflate<HomeVeltaRioScheduleItemViewThemeThreeBinding>(
                inflater, LayoutIds.home_content_belt_schedule_item_view_theme_three, parent, false)
            // Null after cleanUp, in which case the binding gets no lifecycle owner.
            binding.lifecycleOwner = lifecycleOwner
            ThemeThreeViewHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<HomeVeltaRioScheduleItemViewThemeOneBinding>(
                inflater, LayoutIds.home_content_belt_schedule_item_view_theme_one, parent, false)
            binding.lifecycleOwner = lifecycleOwner
            ThemeOneViewHolder(binding)
        }
    }

    abstract class ScheduleViewHolder(view: View) :
        ViewModelRecyclerView.ViewModelHolder<VeltaRioScheduleEpisodeVM>(view)

    class ThemeThreeViewHolder(val binding: HomeVeltaRioScheduleItemViewThemeThreeBinding) :
        ScheduleViewHolder(binding.root) {

        /**
         * Clears the Glide load on the artwork view. It is skipped when the context's activity is
         * destroyed, since Glide.with rejects a destroyed activity.
         */
        override fun cleanUp() {
            super.cleanUp()
            val context = binding.root.context
            if (!ActivityUtils.isDestroyedActivity(context)) {
                Glide.with(context).clear(binding.imgVwArt)
            }
        }

        /**
         * Sets the view model on the base holder first, then on the binding so the row's layout
         * expressions can read it.
         */
        override fun setViewModel(vm: VeltaRioScheduleEpisodeVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }

    class ThemeOneViewHolder(val binding: HomeVeltaRioScheduleItemViewThemeOneBinding) :
        ScheduleViewHolder(binding.root) {

        /**
         * Same clearing as the theme three holder, for the theme one binding.
         */
        override fun cleanUp() {
            super.cleanUp()
            val context = binding.root.context
            if (!ActivityUtils.isDestroyedActivity(context)) {
                Glide.with(context).clear(binding.imgVwArt)
            }
        }

        override fun setViewModel(vm: VeltaRioScheduleEpisodeVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }
}
