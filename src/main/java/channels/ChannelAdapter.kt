/*
 * Recycler adapter showing one on-demand channel row per entry in channels, each inflated from
 * od_channel_item_theme_two. On every bind it fetches a row view model, makes the adapter that
 * model's view, initialises it with the feature and that position's feed, and hands it to the
 * holder. The holder then sets it on the binding. A row's selection returns through the adapter's
 * View role.
 */
package channels

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.core.feeds.recyclerViewAdapterAIMViewModelLazy
import app.databinding.OdChannelItemBinding
import app.resources.LayoutIds
import app.ui.ViewModelRecyclerView.ViewModelAdapter
import app.ui.ViewModelRecyclerView.ViewModelHolder
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.viewmodel.adapter.od.odchannelitem.ODChannelListItemViewVM

/**
 * Lists the channels (feeds) of an on-demand feature. The adapter is the view of each row's view
 * model and forwards channel selection to the listener.
 */
class ChannelAdapter(var context: Context?,
                     var lifecycleOwner: LifecycleOwner?,
                     val theme: Startup.LayoutType,
                     val strings: Languages.Language.Strings,
                     val style: Styles.Style,
                     var channels: List<Startup.Station.Feed>,
                     val feature: Startup.Station.Feature,
                     var listener: ChannelSelectionListener?) :
    ViewModelAdapter<ChannelAdapter.ChannelHolder>(), ODChannelListItemViewVM.View {

    interface ChannelSelectionListener {
        fun onChannelSelected(channel: Startup.Station.Feed)
    }

    /**
     * After this, selections are dropped and newly inflated rows get no lifecycle owner.
     */
    override fun cleanUp() {
        // Clears only the outside references; channels, theme, strings, style and feature stay
        // set.
        context = null
        lifecycleOwner = null
        listener = null
    }

    /**
     * The row count follows the list directly. A replaced or changed list needs the usual notify
     * call before rows reflect it.
     */
    override fun getItemCount(): Int = channels.size

    override fun onChannelSelected(channel: Startup.Station.Feed) {
        listener?.onChannelSelected(channel)
    }

    override fun onBindViewHolder(holder: ChannelHolder, position: Int) {
        // View and init are set on the model before setViewModel, so the holder always receives a
        // prepared model.
        val vm = recyclerViewAdapterAIMViewModelLazy(this, ODChannelListItemViewVM::class)
        vm.view = this
        // The position indexes channels directly, so a list that shrinks without a notify makes
        // this throw IndexOutOfBoundsException.
        vm.init(feature, channels[position])
        holder.setViewModel(vm)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelHolder =
        ChannelHolder(DataBindingUtil.inflate<OdChannelItemBinding>(LayoutInflater.from(parent.context),
            LayoutIds.od_channel_item_theme_two, parent, false).apply {
            // The owner is read at inflation time. Rows inflated after cleanUp get a null owner,
            // and LiveData in their binding is then not observed.
            lifecycleOwner = this@ChannelAdapter.lifecycleOwner
        })

    class ChannelHolder(val binding: OdChannelItemBinding) : ViewModelHolder<ODChannelListItemViewVM>(binding.root) {
        override fun setViewModel(vm: ODChannelListItemViewVM) {
            // super runs first so the base holder has the model before the binding's viewModel
            // variable is set.
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }
}
