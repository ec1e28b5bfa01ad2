/*
 * Shows at most five social items in a data-bound list and passes taps on to a listener along with
 * the station feature. Each bind gives the item to a VeltaRioSocialItemVM whose view is this
 * adapter, and the holder puts that model into its layout binding, so taps come back through
 * onItemSelected. updateList swaps the items through a DiffUtil diff capped at the same limit.
 * cleanUp drops the context, lifecycle owner and listener, and taps are ignored after that.
 */
package app.dranovik

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.ui.ViewModelRecyclerView.ViewModelAdapter as BaseRecyclerAdapter
import app.core.feeds.recyclerViewAdapterAIMViewModelLazy
import app.ui.ViewModelRecyclerView
import app.utils.isDestroyedActivity
import com.bumptech.glide.Glide
import com.renvolia.templateapp.R
import com.renvolia.templateapp.core.social.SocialItem
import com.renvolia.templateapp.core.startup.Startup
import app.databinding.VeltaRioSocialItemViewBinding as HomeVeltaRioSocialItemViewBinding
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.social.VeltaRioSocialItemVM

class VeltaRioSocialAdapter(
    var context: Context?,
    var lifecycleOwner: LifecycleOwner?,
    val theme: Startup.LayoutType,
    var items: List<SocialItem>,
    val feature: Startup.Station.Feature,
    var listener: SocialItemListener?
) : BaseRecyclerAdapter<VeltaRioSocialAdapter.SocialItemBaseViewHolder>(),
    VeltaRioSocialItemVM.VeltaRioSocialItemView {

    interface SocialItemListener {
        fun onSocialItemSelected(socialItem: SocialItem, feature: Startup.Station.Feature)
    }

    override fun cleanUp() {
        context = null
        lifecycleOwner = null
        listener = null
    }

    /**
     * The count is capped at MAX_SIZE: a list of 8 items shows 5, and a list of 3 shows 3.
     */
    override fun getItemCount(): Int = if (items.size < MAX_SIZE) items.size else MAX_SIZE

    override fun onItemSelected(socialItem: SocialItem) {
        listener?.onSocialItemSelected(socialItem, feature)
    }

    /**
     * Calculate the difference between the new list and the old and dispatch the updates.
     * @param newList List<SocialItem>
     */
    fun updateList(newList: List<SocialItem>) {
        // The diff is taken against the old items before they are replaced. Both sides are capped
        // at MAX_SIZE, so with 7 old items and 3 new ones it compares 5 positions with 3.
        val diffCallback = SocialItemDiffCallback(newList, items, MAX_SIZE)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        // Items must be swapped before dispatch, because the dispatched notifications can lead to
        // binds that read items.
        items = newList
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onBindViewHolder(holder: SocialItemBaseViewHolder, position: Int) {
        val item = items[position]
        // A view model is obtained on every bind, and setting this adapter as its view routes its
        // taps to onItemSelected.
        val vm = recyclerViewAdapterAIMViewModelLazy(VeltaRioSocialItemVM::class)
        vm.setView(this)
        vm.init(item)
        holder.setViewModel(vm)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SocialItemBaseViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.home_content_belt_social_item_view,
            parent,
            false
        ) as HomeVeltaRioSocialItemViewBinding

        // Holders created after cleanUp get a null lifecycle owner.
        binding.lifecycleOwner = lifecycleOwner
        return SocialItemViewHolder(binding)
    }

    abstract class SocialItemBaseViewHolder(view: View) :
        ViewModelRecyclerView.ViewModelHolder<VeltaRioSocialItemVM>(view)

    class SocialItemViewHolder(val binding: HomeVeltaRioSocialItemViewBinding) :
        SocialItemBaseViewHolder(binding.root) {

        override fun cleanUp() {
            super.cleanUp()
            val targetContext = binding.root.context
            // Glide is only called when the context is not a destroyed activity.
            if (!targetContext.isDestroyedActivity) Glide.with(targetContext)
                .clear(binding.imgVwArt) // We need to manually clear the image in RecyclerView
        }

        override fun setViewModel(vm: VeltaRioSocialItemVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }

    companion object {
        private const val MAX_SIZE = 5
    }
}
