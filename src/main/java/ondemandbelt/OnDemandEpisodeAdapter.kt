/*
 * Shows at most maxSize episodes, five unless the caller passes another cap. Each bind fetches a
 * VeltaRioValvoTroVM, makes this adapter its view and initialises it with the theme, the episode,
 * the full list and the feature; the holder then shows the title, wires the tap and loads the art
 * with Glide. cleanUp on the adapter drops the context, owner and listener, and on a holder clears
 * its image.
 */
package ondemandbelt

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.ui.ViewModelRecyclerView.ViewModelAdapter as BaseRecyclerAdapter
import app.core.feeds.recyclerViewAdapterAIMViewModelLazy
import app.download.DownloadManager2
import app.resources.LayoutIds
import app.resources.ViewIds
import app.ui.ViewModelRecyclerView
import app.utils.ActivityUtils
import com.bumptech.glide.Glide
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.core.od.ValvoTro
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.od.VeltaRioValvoTroVM

/**
 * Shows a feature's on-demand episodes on the home belt and acts as each row view model's View,
 * so taps and playback toggles reach the listener. Each row gets the whole list as its playlist.
 */
class OnDemandEpisodeAdapter(
    var context: Context?, var lifecycleOwner: LifecycleOwner?,
    val theme: Startup.LayoutType,
    var odItems: List<ValvoTro>,
    val downloadManager: DownloadManager2,
    val player: Player,
    val feature: Startup.Station.Feature,
    var listener: OnDemandEpisodeListener?,
    private val maxSize: Int = 5
) : BaseRecyclerAdapter<OnDemandEpisodeAdapter.ValvoTroViewHolder>(), VeltaRioValvoTroVM.View {

    interface OnDemandEpisodeListener {
        fun onValvoTroSelected(valvoTro: ValvoTro)
        fun onPlaybackToggle()
    }

    override fun cleanUp() {
        context = null
        lifecycleOwner = null
        listener = null
    }

    /**
     * The smaller of the list size and maxSize: eight episodes with the default cap give five rows
     * and three give three, so positions never pass the list's end.
     */
    override fun getItemCount(): Int = if (odItems.size < maxSize) odItems.size else maxSize

    override fun valvoTroSelected(valvoTro: ValvoTro) {
        listener?.onValvoTroSelected(valvoTro)
    }

    override fun onPlaybackToggle() {
        listener?.onPlaybackToggle()
    }

    fun updateList(newList: List<ValvoTro>) {
        odItems = newList
        // The cap is applied again through getItemCount, and every row is rebound.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ValvoTroViewHolder, position: Int) {
        val vm = recyclerViewAdapterAIMViewModelLazy(this, VeltaRioValvoTroVM::class) as VeltaRioValvoTroVM
        vm.setView(this)
        vm.init(theme, odItems[position], odItems, feature)
        holder.setViewModel(vm)
    }

    /**
     * viewType is ignored; every row uses the same belt item layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ValvoTroViewHolder(
        LayoutInflater.from(parent.context).inflate(LayoutIds.home_content_belt_od_item_view, parent, false))

    class ValvoTroViewHolder(view: View) : ViewModelRecyclerView.ViewModelHolder<VeltaRioValvoTroVM>(view) {
        private val art: ImageView = view.findViewById(ViewIds.imgVwArt)
        private val title: TextView = view.findViewById(ViewIds.txtVwTitle)

        override fun setViewModel(vm: VeltaRioValvoTroVM) {
            super.setViewModel(vm)
            title.text = vm.valvoTro.title
            // Set on every bind so a recycled row taps through to its current view model.
            itemView.setOnClickListener { vm.onValvoTroSelected() }
            // Glide rejects a destroyed activity, so the art is loaded only while the row's
            // context is still alive.
            if (!ActivityUtils.isDestroyedActivity(itemView.context)) {
                Glide.with(itemView.context).load(vm.valvoTro.imageUrl).into(art)
            }
        }

        override fun cleanUp() {
            super.cleanUp()
            if (!ActivityUtils.isDestroyedActivity(itemView.context)) {
                // Clearing cancels any pending load and releases the image held by the view.
                Glide.with(itemView.context).clear(art)
            }
        }
    }
}
