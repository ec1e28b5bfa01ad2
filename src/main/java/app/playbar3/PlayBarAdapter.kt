/*
 * Drives the play bar carousel, a RecyclerView of PlayBarEntry items that uses a now-playing card
 * layout and a service card layout. With two or more entries the adapter reports Integer.MAX_VALUE
 * items and maps every position back into the list with a modulo, so view types and bound data
 * repeat in order as the user scrolls. Each bind creates a PlayBarItemVM, initialises it with the
 * entry and the shared PhoneAndTabletPlayBarVM, and attaches it to the holder. The holder
 * registers itself as the view model's view. Expand-card and switch-station requests from the view
 * model therefore reach the holder, which passes them on to the PlayBarCallback.
 */
package app.playbar3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.util.Pair
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner

import app.core.feeds.recyclerViewAdapterAIMViewModelLazy
import app.playbar.PlayBarEntry
import app.resources.LayoutIds
import app.station2.TransitionPairsProvider
import app.ui.ViewModelRecyclerView

import com.bumptech.glide.Glide
import com.renvolia.templateapp.core.startup.Startup
import app.utils.ActivityUtils
import app.databinding.PlaybarCarouselNowPlayingBinding
import app.databinding.PlaybarCarouselServiceBinding
import com.renvolia.templateapp.viewmodel.adapter.playbar.PlayBarItemVM
import com.renvolia.templateapp.viewmodel.adapter.playbar.PlayBarItemVM.PlayBarItemView
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM

class PlayBarAdapter(
        var context: Context?,
        var lifecycleOwner: LifecycleOwner?,
        var items: List<PlayBarEntry>,
        var callback: PlayBarCallback?,
        var phoneAndTabletPlayBarVM: PhoneAndTabletPlayBarVM?
) : ViewModelRecyclerView.ViewModelAdapter<PlayBarAdapter.PlayBarViewHolder>() {

    abstract class PlayBarViewHolder(itemView: View) : ViewModelRecyclerView.ViewModelHolder<PlayBarItemVM>(itemView)

    class NowPlayingViewHolder(val binding: PlaybarCarouselNowPlayingBinding) :
            PlayBarViewHolder(binding.root), PlayBarItemVM.PlayBarItemView {

        /**
         * Copied from the adapter on each bind, after setViewModel. It stays null between cleanUp
         * and the next bind, so requests made in that window go nowhere.
         */
        var callback : PlayBarCallback? = null

        override fun cleanUp() {
            super.cleanUp()
            callback = null

            // Clears the artwork's Glide load only while the activity is not destroyed, since
            // Glide refuses requests for a destroyed activity.
            binding.root.context?.let { mContext ->
                if (!ActivityUtils.isDestroyedActivity(mContext)) Glide.with(mContext).clear(binding.imgVwArtOne)
            }
        }


        override fun bindData(vm: PlayBarItemVM) {
            super<PlayBarItemView>.bindData(vm)
        }

                override fun switchStation(station: Startup.Station) {
        }

        /**
         * Passes the holder's current view model to the callback so it knows which card to expand.
         * Does nothing if no view model is set or the callback is null.
         */
        override fun expandCard() {
            vm?.let { expandedCardVM ->
                callback?.expandCard(expandedCardVM)
            }
        }

        /**
         * Registering this holder as the view model's view makes expandCard and switchStation
         * calls from the view model come back here.
         */
        override fun setViewModel(vm: PlayBarItemVM) {
            super.setViewModel(vm)
            vm.setView(this)
            binding.viewModel = vm
        }
    }

    class ServiceViewHolder(val binding: PlaybarCarouselServiceBinding) :
            PlayBarViewHolder(binding.root), TransitionPairsProvider, PlayBarItemVM.PlayBarItemView {

        var callback : PlayBarCallback? = null

        override fun cleanUp() {
            super.cleanUp()
            callback = null

            binding.root.context?.let { mContext ->
                if (!ActivityUtils.isDestroyedActivity(mContext)) Glide.with(mContext).clear(binding.imgVwService)
            }
        }

        override fun bindData(vm: PlayBarItemVM) {
            super<PlayBarItemView>.bindData(vm)
        }

        override fun expandCard() {
            vm?.let {
                callback?.expandCard(it)
            }
        }

        /**
         * Supplies the service image as a shared element under the name station_image, for a
         * transition keyed by that name.
         */
        override fun getTransitionPairs(): List<Pair<View, String>> {
            return listOf(Pair(binding.imgVwService as View, "station_image" as String))
        }

        /**
         * Passes itself as the TransitionPairsProvider so the callback can reach the service image
         * view.
         */
        override fun switchStation(station: Startup.Station) {
            callback?.switchStation(station, this)
        }

        override fun setViewModel(vm: PlayBarItemVM) {
            super.setViewModel(vm)
            vm.setView(this)
            binding.viewModel = vm
        }
    }

    override fun getItemCount(): Int {
        // Zero or one entry is shown as-is, with no wrapping. With more, the count is effectively
        // unbounded, so 3 entries still report Integer.MAX_VALUE positions.
        return if (items.size <= 1) items.size else Integer.MAX_VALUE
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): PlayBarViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        // i is the value from getItemViewType, the ordinal of the entry's ItemType. Any other
        // value, including -1 for an empty list, gets the service layout.
        if (i == PlayBarEntry.ItemType.NOW_PLAYING.ordinal) {
            val binding =
                    DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.playbar_carousel_now_playing, viewGroup, false) as PlaybarCarouselNowPlayingBinding
            binding.lifecycleOwner = lifecycleOwner
            return NowPlayingViewHolder(binding)
        }
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.playbar_carousel_service, viewGroup, false) as PlaybarCarouselServiceBinding
        binding.lifecycleOwner = lifecycleOwner
        return ServiceViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: PlayBarViewHolder, i: Int) {
        // Guards the modulo below against division by zero when the list is empty.
        if (items.isEmpty()) return

        // Wraps the unbounded position back into the list. With 3 entries, position 7 binds
        // items[7 % 3], which is items[1].
        val playBarEntry = items[i % items.size]

        val playBarItemVM = recyclerViewAdapterAIMViewModelLazy(PlayBarItemVM::class)
        // Both branches do the same work. The callback is assigned after setViewModel, so it is in
        // place by the time the bind returns.
        when (viewHolder) {
            is PlayBarAdapter.NowPlayingViewHolder -> {
                playBarItemVM.init(playBarEntry, phoneAndTabletPlayBarVM)
                viewHolder.setViewModel(playBarItemVM)
                viewHolder.callback = callback
            }
            is PlayBarAdapter.ServiceViewHolder -> {
                playBarItemVM.init(playBarEntry,phoneAndTabletPlayBarVM)
                viewHolder.setViewModel(playBarItemVM)
                viewHolder.callback = callback
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Must use the same modulo mapping as onBindViewHolder so the chosen layout matches the
        // entry bound into it.
        return if (items.isEmpty()) -1 else items[position % items.size].type.ordinal
    }

    /**
     * Holders keep their own callback copy until their own cleanUp runs.
     */
    override fun cleanUp() {
        this.callback = null
        this.context = null
        this.lifecycleOwner = null
    }

    /**
     * Implemented by the carousel's owner to act on card expansion and station switches. provider
     * is the card offering shared-element views, or null.
     */
    interface PlayBarCallback {
        fun expandCard(vm: PlayBarItemVM)
        fun switchStation(station: Startup.Station, provider: TransitionPairsProvider?)
    }
}
