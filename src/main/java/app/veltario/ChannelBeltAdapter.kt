/*
 * Feeds a horizontal belt of on-demand channel feeds for one feature into a RecyclerView, showing
 * at most maxSize of them. Each row is bound to an item view model obtained through
 * recyclerViewAdapterAIMViewModelLazy. The adapter registers itself as that model's View, so a
 * selection in a row comes back through onChannelSelected and goes on to the callback along with
 * the feature. The theme decides which of three layouts and holder types is created, while
 * updateList diffs new data with ChannelDiffCallback using the same cap. cleanUp drops the
 * context, lifecycle owner and callback; after that, selections go nowhere and new holders get a
 * null lifecycle owner.
 */
package app.veltario

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.Glide
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import app.databinding.VeltaRioOdChannelItemViewThemeOneBinding as HomeVeltaRioOdChannelItemViewThemeOneBinding
import app.databinding.VeltaRioOdChannelItemBinding as HomeVeltaRioOdChannelItemViewThemeThreeBinding
import app.databinding.VeltaRioOdChannelItemBinding2 as HomeVeltaRioOdChannelItemViewThemeTwoBinding
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.od.channel.VeltaRioODChannelItemViewVM
import app.core.feeds.recyclerViewAdapterAIMViewModelLazy
import app.ui.ViewModelRecyclerView.ViewModelAdapter as AIMRecyclerAdapter
import app.resources.LayoutIds
import app.ui.ViewModelRecyclerView
import app.utils.isDestroyedActivity

/**
 * maxSize defaults to 5 and must match the value given to ChannelDiffCallback, or the diffed item
 * counts will differ from getItemCount.
 */
class ChannelBeltAdapter(
    var context: Context?,
    var lifecycleOwner: LifecycleOwner?,
    val theme: Startup.LayoutType,
    val strings: Languages.Language.Strings,
    val style: Styles.Style,
    var channels: List<Startup.Station.Feed>,
    val feature: Startup.Station.Feature,
    var callback: ChannelSelectListener?,
    private val maxSize: Int = 5
) : AIMRecyclerAdapter<ChannelBeltAdapter.ChannelViewHolder>(), VeltaRioODChannelItemViewVM.View {

    /**
     * Releases the outside references the adapter holds so it does not keep them alive after its
     * screen is gone.
     */
    override fun cleanUp() {

        callback = null
        context = null
        lifecycleOwner = null
    }

    // Only the first maxSize channels are shown
    override fun getItemCount(): Int =
        if (channels.size < maxSize) channels.size else maxSize

    /**
     * Forwards the selection with the feature fixed at construction; nothing happens once cleanUp
     * has cleared the callback.
     */
    override fun onChannelSelected(channel: Startup.Station.Feed) {
        callback?.onODChannelSelected(channel, feature)
    }

    /**
     * The diff is computed while channels still holds the old list. Note that ChannelDiffCallback
     * takes the new list first.
     */
    fun updateList(newList: List<Startup.Station.Feed>) {

        DiffUtil.calculateDiff(
            ChannelDiffCallback(
                newList,
                channels,
                maxSize
            )
        ).also {
            // The list is swapped before dispatching so that getItemCount and later binds already
            // see the new data when RecyclerView applies the updates.
            channels = newList
            it.dispatchUpdatesTo(this@ChannelBeltAdapter)
        }
    }

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {

        // position is below getItemCount, which never exceeds channels.size, so the index is
        // always in range.
        channels[position].let { item ->

            val vm = recyclerViewAdapterAIMViewModelLazy(VeltaRioODChannelItemViewVM::class)

            vm.let { model ->
                model.view = this
                model.init(feature, item)
                holder.setViewModel(model)
            }
        }
    }

    /**
     * THEME_THREE and THEME_TWO get their own layouts; every other theme value falls through to
     * the theme one layout. viewType is not used.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder =
        LayoutInflater.from(parent.context).let { li ->

            when (theme) {
                // The generic binding is cast to the holder's binding type, so the layout must
                // generate exactly that class or the cast throws.
                Startup.LayoutType.THEME_THREE -> ThemeThreeViewHolder(
                    DataBindingUtil.inflate<ViewDataBinding>(
                        li,
                        LayoutIds.home_content_belt_od_channel_item_view_theme_three,
                        parent,
                        false
                    ) as HomeVeltaRioOdChannelItemViewThemeThreeBinding
                ).apply {
                    // Lets LiveData in the layout update the row; it is null if the holder is
                    // created after cleanUp.
                    binding.lifecycleOwner = lifecycleOwner
                }

                Startup.LayoutType.THEME_TWO -> ThemeTwoViewHolder(
                    DataBindingUtil.inflate<ViewDataBinding>(
                        li,
                        LayoutIds.home_content_belt_od_channel_item_view_theme_two,
                        parent,
                        false
                    ) as HomeVeltaRioOdChannelItemViewThemeTwoBinding
                ).apply {
                    binding.lifecycleOwner = lifecycleOwner
                }

                else -> ThemeOneViewHolder(
                    DataBindingUtil.inflate<ViewDataBinding>(
                        li,
                        LayoutIds.home_content_belt_od_channel_item_view_theme_one,
                        parent,
                        false
                    ) as HomeVeltaRioOdChannelItemViewThemeOneBinding
                ).apply {
                    binding.lifecycleOwner = lifecycleOwner
                }
            }
        }

    /**
     * Common base so onBindViewHolder can hand the view model to any of the three themed holders
     * alike.
     */
    abstract class ChannelViewHolder(view: View) :
        ViewModelRecyclerView.ViewModelHolder<VeltaRioODChannelItemViewVM>(view)

    class ThemeOneViewHolder(
        val binding: HomeVeltaRioOdChannelItemViewThemeOneBinding
    ) : ChannelViewHolder(binding.root) {

        /**
         * Glide.with throws for a destroyed activity, so the image load on imgVwArt is only
         * cleared while the activity is alive.
         */
        override fun cleanUp() {
            super.cleanUp()
            binding.root.context.let { context ->
                if (!isDestroyedActivity(context))
                    Glide
                        .with(context)
                        .clear(binding.imgVwArt)
            }
        }

        /**
         * The base holder receives the model first, and then the binding gets it as its layout
         * variable.
         */
        override fun setViewModel(vm: VeltaRioODChannelItemViewVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }

    class ThemeTwoViewHolder(
        val binding: HomeVeltaRioOdChannelItemViewThemeTwoBinding
    ) : ChannelViewHolder(binding.root) {

        /**
         * Same guarded Glide clear as ThemeOneViewHolder, for the theme two layout.
         */
        override fun cleanUp() {
            super.cleanUp()
            binding.root.context.let { context ->
                if (!isDestroyedActivity(context))
                    Glide
                        .with(context)
                        .clear(binding.imgVwArt)
            }
        }

        /**
         * Same model hand-off as ThemeOneViewHolder.
         */
        override fun setViewModel(vm: VeltaRioODChannelItemViewVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }

    class ThemeThreeViewHolder(
        val binding: HomeVeltaRioOdChannelItemViewThemeThreeBinding
    ) : ChannelViewHolder(binding.root) {

        /**
         * Same guarded Glide clear, for the theme three layout.
         */
        override fun cleanUp() {
            super.cleanUp()
            binding.root.context.let { context ->
                if (!isDestroyedActivity(context))
                    Glide
                        .with(context)
                        .clear(binding.imgVwArt)
            }
        }

        /**
         * Same model hand-off as the other themed holders.
         */
        override fun setViewModel(vm: VeltaRioODChannelItemViewVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }

    /**
     * Implemented by the belt's owner to receive the chosen feed along with the feature it belongs
     * to.
     */
    interface ChannelSelectListener {
        fun onODChannelSelected(wrapper: Startup.Station.Feed, feature: Startup.Station.Feature)
    }
}
