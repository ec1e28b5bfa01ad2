/*
 * Lists catch-up episodes in a RecyclerView, with one data-bound row per Episode. Each bind
 * obtains a ScheduleCatchupListItemVM and registers the adapter as its view. It initialises the
 * model with the episode, the full list and the station feature, then hands it to the holder,
 * which puts it on the row binding. cleanUp drops the context, lifecycle owner and listener, and
 * each holder's cleanUp clears its artwork request.
 */
package app.schedule2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.core.feeds.recyclerViewAdapterAIMViewModelLazy
import app.databinding.ScheduleCatchupItemRowBinding
import app.resources.LayoutIds
import app.ui.ViewModelRecyclerView
import app.utils.isDestroyedActivity
import com.bumptech.glide.Glide
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.viewmodel.adapter.schedule.ScheduleCatchupListItemVM

class ScheduleCatchupAdapter(
    var context: Context?,
    var lifecycleOwner: LifecycleOwner?,
    var items: List<Episode>,
    var callback: Listener?,
    val feature: Startup.Station.Feature
) : ViewModelRecyclerView.ViewModelAdapter<ScheduleCatchupAdapter.CatchupViewHolder>(),
    ScheduleCatchupListItemVM.ScheduleCatchupListItemView {

    /**
     * Any row created after this gets a null lifecycle owner in onCreateViewHolder.
     */
    override fun cleanUp() {
        callback =  null
        context = null
        lifecycleOwner = null
    }

    override fun getItemCount() = items.count()

    // region interfaces

    abstract class CatchupViewHolder(
        view: View
    ) : ViewModelRecyclerView.ViewModelHolder<ScheduleCatchupListItemVM>(view)

    /**
     * Declares no methods; the adapter only stores callback and nulls it in cleanUp.
     */
    interface Listener
    // endregion

    //region ViewHolder class
    class ScheduleCatchupViewHolder(
        val binding: ScheduleCatchupItemRowBinding

    ) : CatchupViewHolder(binding.root) {
        override fun cleanUp() {
            super.cleanUp()
            val context = binding.root.context
            // Glide.with throws for a destroyed activity, so the image is cleared only while the
            // row's activity is alive.
            if (!context.isDestroyedActivity) {
                Glide.with(context).clear(binding.imgVwArt)
            }
        }

        override fun setViewModel(vm: ScheduleCatchupListItemVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }

    override fun onBindViewHolder(holder: CatchupViewHolder, position: Int) {
        // position indexes items directly, so items must stay in step with what the RecyclerView
        // was last told.
        items[position].let { episode ->
            recyclerViewAdapterAIMViewModelLazy(this, ScheduleCatchupListItemVM::class).apply {
                setView(this@ScheduleCatchupAdapter)
                // Each row's model gets the whole list, not just its own episode, plus the station
                // feature.
                init(episode, items, feature)
                holder.setViewModel(this)
            }
        }
    }
    //endregion

    //region implemented methods
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CatchupViewHolder =
        DataBindingUtil.inflate<ScheduleCatchupItemRowBinding>(
            LayoutInflater.from(parent.context),
            LayoutIds.schedule_catchup_item_row,
            parent,
            false
        ).run {
            // All rows share the adapter's lifecycle owner, so the binding's observers follow that
            // owner.
            lifecycleOwner = this@ScheduleCatchupAdapter.lifecycleOwner
            ScheduleCatchupViewHolder(this)
        }
    //endregion
}
