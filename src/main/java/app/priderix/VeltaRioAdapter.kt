/*
 * Shows at most maxSize YouTube items, inflating one of three item layouts chosen once by theme.
 * Each bind fetches an item view model, points it back at this adapter and the item, and hands it
 * to the holder, whose binding displays it. Selections the view model reports come back through
 * onItemSelected to the listener. updateList diffs with the same cap, and cleanUp drops the
 * context, lifecycle owner and listener.
 */
package app.priderix

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil

import app.ui.ViewModelRecyclerView.ViewModelAdapter as AIMRecyclerAdapter
import app.core.feeds.recyclerViewAdapterAIMViewModelLazy
import app.databinding.VeltaRioYtItemViewThemeOneBinding
import app.databinding.VeltaRioYtItemViewThemeThreeBinding
import app.databinding.VeltaRioYtItemViewThemeTwoBinding
import app.resources.LayoutIds
import app.ui.ViewModelRecyclerView
import app.utils.ActivityUtils

import com.bumptech.glide.Glide
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.youtube.YouTubeItem
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.youtube.VeltaRioYouTubeItemVM

/**
 * maxSize caps both getItemCount and the diff in updateList; theme is fixed, so every row uses one
 * layout.
 */
public class VeltaRioAdapter(
    public var context: Context?,
    public var lifecycleOwner: LifecycleOwner?,
    public val theme: Startup.LayoutType,
    public var youTubeItems: List<YouTubeItem>,
    public val feature: Startup.Station.Feature,
    public var listener: OnItemSelectedListener?,
    private val maxSize: Int = 5, // max size is five, can be set with this param
) : AIMRecyclerAdapter<VeltaRioAdapter.VeltaRioViewHolder>(),
    VeltaRioYouTubeItemVM.VeltaRioYouTubeItemView {

    // Interface for a Listener
    public interface OnItemSelectedListener {
        public fun onYouTubeItemSelected(youTubeItem: YouTubeItem)
    }

    /**
     * After this, rows created later get no lifecycle owner and selections are dropped, since the
     * listener is null.
     */
    override fun cleanUp() {
        context = null
        lifecycleOwner = null
        listener = null
    }

    /** Force getItemCount to be a MAXIMUM of X items - but we can show less if needed */
    override fun getItemCount(): Int = if (youTubeItems.size < maxSize) youTubeItems.size else maxSize

    /**
     * Reached through the VeltaRioYouTubeItemView role this adapter plays for each bound item view
     * model; nothing happens without a listener.
     */
    override fun onItemSelected(youTubeItem: YouTubeItem) {
        listener?.onYouTubeItemSelected(youTubeItem)
    }

    /** Update the list with correctly scoped diff updates */
    public fun updateList(newList: List<YouTubeItem>) {
        // The callback compares only the first maxSize entries of each list: with maxSize 5, 8 old
        // items and 3 new ones, it diffs 5 old rows against 3 new rows, so the shown count drops
        // from 5 to 3.
        val diff =
            DiffUtil.calculateDiff(
                YouTubeItemDiffCallback(
                    newList,
                    youTubeItems,
                    maxSize,
                )
            )
        // The list is swapped before dispatching so the binds that the updates trigger read the
        // new items.
        youTubeItems = newList
        diff.dispatchUpdatesTo(this)
    }

    /**
     * position is below getItemCount, which is at most youTubeItems.size, so the index stays in
     * range.
     */
    override fun onBindViewHolder(holder: VeltaRioViewHolder, position: Int) {
        // populate View
        val item: YouTubeItem = youTubeItems[position]

        // vm
        val vm: VeltaRioYouTubeItemVM =
            recyclerViewAdapterAIMViewModelLazy(this, VeltaRioYouTubeItemVM::class)
        // The adapter becomes the view before init, and the holder receives the view model only
        // after init.
        vm.setView(this)
        vm.init(theme, item)
        holder.setViewModel(vm)
    }

    public override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VeltaRioViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Every row gets the same layout because viewType is ignored; any theme other than two or
        // three falls back to theme one.
        return when (theme) {
            Startup.LayoutType.THEME_TWO -> {
                val binding = DataBindingUtil.inflate<VeltaRioYtItemViewThemeTwoBinding>(
                    inflater,
                    LayoutIds.home_content_belt_yt_item_view_theme_two,
                    parent,
                    false
                )
                // Ties the row's data binding to the adapter's lifecycle owner so bound observable
                // data updates only while that owner is active.
                binding.lifecycleOwner = lifecycleOwner
                ThemeTwoViewHolder(binding)
            }
            Startup.LayoutType.THEME_THREE -> {
                val binding = DataBindingUtil.inflate<VeltaRioYtItemViewThemeThreeBinding>(
                    inflater,
                    LayoutIds.home_content_belt_yt_item_view_theme_three,
                    parent,
                    false
                )
                binding.lifecycleOwner = lifecycleOwner
                ThemeThreeViewHolder(binding)
            }
            else -> {
                val binding = DataBindingUtil.inflate<VeltaRioYtItemViewThemeOneBinding>(
                    inflater,
                    LayoutIds.home_content_belt_yt_item_view_theme_one,
                    parent,
                    false
                )
                binding.lifecycleOwner = lifecycleOwner
                ThemeOneViewHolder(binding)
            }
        }
    }


    /**
     * All view holders should extend this abstract class
     */
    public abstract class VeltaRioViewHolder constructor(view: View) :
        ViewModelRecyclerView.ViewModelHolder<VeltaRioYouTubeItemVM>(view)

    /************************************************************
     * Theme view holders
     ************************************************************/

    class ThemeOneViewHolder(public val binding: VeltaRioYtItemViewThemeOneBinding) :
        VeltaRioViewHolder(binding.root) {

        /**
         * Cancels Glide's load into imgVwArt after the base cleanup; skipped when the activity is
         * destroyed, since Glide.with rejects a destroyed activity.
         */
        override fun cleanUp() {
            super.cleanUp()
            val context: Context = binding.root.context
            if (!ActivityUtils.isDestroyedActivity(context)) {
                Glide.with(context)
                    .clear(binding.imgVwArt)
            }
        }

        /**
         * The base holder gets the view model first, then the binding exposes it to the layout.
         */
        override fun setViewModel(vm: VeltaRioYouTubeItemVM) {
            super.setViewModel(vm)
            // update binding
            binding.viewModel = vm
        }
    }

    class ThemeTwoViewHolder(public val binding: VeltaRioYtItemViewThemeTwoBinding) :
        VeltaRioViewHolder(binding.root) {

        /**
         * Same Glide cleanup as ThemeOneViewHolder, for the theme two layout.
         */
        override fun cleanUp() {
            super.cleanUp()
            val context: Context = binding.root.context
            if (!ActivityUtils.isDestroyedActivity(context)) {
                Glide.with(context)
                    .clear(binding.imgVwArt)
            }
        }

        override fun setViewModel(vm: VeltaRioYouTubeItemVM) {
            super.setViewModel(vm)
            // update binding
            binding.viewModel = vm
        }
    }

    class ThemeThreeViewHolder(public val binding: VeltaRioYtItemViewThemeThreeBinding) :
        VeltaRioViewHolder(binding.root) {

        /**
         * Same Glide cleanup as ThemeOneViewHolder, for the theme three layout.
         */
        override fun cleanUp() {
            super.cleanUp()
            val context: Context = binding.root.context
            if (!ActivityUtils.isDestroyedActivity(context)) {
                Glide.with(context)
                    .clear(binding.imgVwArt)
            }
        }

        override fun setViewModel(vm: VeltaRioYouTubeItemVM) {
            super.setViewModel(vm)
            // update binding
            binding.viewModel = vm
        }
    }

}
