/*
 * Shows Episode rows in a RecyclerView, creating a ScheduleEpisodeListItemVM on each bind and
 * handing it to an EpisodeHolder whose data-binding layout reads from it. The adapter sets itself
 * as each VM's view, so row selections arrive in onEpisodeSelected and are passed on to the
 * EpisodeSelectionListener. After cleanUp, selections are dropped and newly created holders bind
 * without a lifecycle owner.
 */
package schedule

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.core.feeds.recyclerViewAdapterAIMViewModelLazy
import app.databinding.ScheduleEpisodeListItemBinding as ScheduleEpisodeItemBinding
import app.resources.LayoutIds
import app.ui.ViewModelRecyclerView.ViewModelAdapter
import app.ui.ViewModelRecyclerView.ViewModelHolder
import com.bumptech.glide.Glide
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.viewmodel.adapter.schedule.ScheduleEpisodeListItemVM
import app.utils.ActivityUtils

class EpisodeAdapter (var context: Context?,
                      var strings: Languages.Language.Strings,
                      var lifecycleOwner: LifecycleOwner?,
                      var epsiodes: List<Episode>,
                      var listener: EpisodeSelectionListener?,
                      val feature: Startup.Station.Feature) : ViewModelAdapter<EpisodeAdapter.BaseEpisodeHolder>(), ScheduleEpisodeListItemVM.ScheduleEpisodeListItemView {

    /**
     * Clean up
     */
    override fun cleanUp() {
        // Releasing these stops the adapter holding on to the screen; because onEpisodeSelected
        // calls the listener through ?., later selections do nothing.
        context = null
        lifecycleOwner = null
        listener = null
    }

    override fun getItemCount(): Int = epsiodes.size

    override fun onEpisodeSelected(item: Episode) {
        listener?.onEpisodeSelected(item)
    }

    override fun onBindViewHolder(holder: BaseEpisodeHolder, position: Int) {
        val episode: Episode = epsiodes[position]
        // The VM is set up with this row's Episode and the adapter's feature before the holder
        // receives it, so the binding reads an initialised VM.
        val sceivm = recyclerViewAdapterAIMViewModelLazy(this, ScheduleEpisodeListItemVM::class)
        sceivm.view = this
        sceivm.init(episode, feature)
        holder.setViewModel(sceivm)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseEpisodeHolder =
        EpisodeHolder(DataBindingUtil.inflate<ScheduleEpisodeItemBinding>(LayoutInflater.from(parent.context), LayoutIds.schedule_episode_item, parent, false).apply {
            this.lifecycleOwner = this@EpisodeAdapter.lifecycleOwner
        })

    interface EpisodeSelectionListener {
        fun onEpisodeSelected(episode: Episode)
    }

    /**
     * This is the holder type the adapter binds against; EpisodeHolder is its concrete form here.
     */
    abstract class BaseEpisodeHolder(view: View) : ViewModelHolder<ScheduleEpisodeListItemVM>(view)

    class EpisodeHolder(val binding: ScheduleEpisodeItemBinding) : BaseEpisodeHolder(binding.root) {
        override fun cleanUp() {
            super.cleanUp()
            val context = binding.root.context
            // Glide.with rejects a destroyed activity, so the art request is cleared only when the
            // context is not reported as destroyed.
            if (!ActivityUtils.isDestroyedActivity(context)) Glide.with(context).clear(binding.imgVwArt)
        }
        override fun setViewModel(vm: ScheduleEpisodeListItemVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }


}
