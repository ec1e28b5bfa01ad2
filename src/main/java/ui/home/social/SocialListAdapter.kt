/*
 * Shows every social item in a row with a single layout, backing each row with a SocialListItemVM
 * that reports back to this adapter as its SocialListItemView. Taps go to
 * SocialListListener.onSocialItemSelected. An option tap builds a bottom action sheet whose single
 * share action calls back into the listener. updateList replaces the list and lets DiffUtil
 * dispatch only the rows that changed. cleanUp clears the context, lifecycle owner and listener,
 * so callbacks that arrive later do nothing.
 */
package ui.home.social

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.core.feeds.recyclerViewAdapterAIMViewModelLazy
import app.databinding.SocialItemRowBinding
import app.resources.DrawableIds as ButtonIds
import app.resources.LayoutIds
import app.ui.ViewModelRecyclerView
import app.ui.binding.ItemAction
import app.utils.ActivityUtils
import com.bumptech.glide.Glide
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.social.SocialItem
import com.renvolia.templateapp.viewmodel.adapter.social.SocialListItemVM
import ui.banner.ActionItem
import ui.banner.BannerContent

class SocialListAdapter constructor(
    var context: Context?,
    var strings: Languages.Language.Strings,
    var lifecycleOwner: LifecycleOwner?,
    var socialItems: List<SocialItem>,
    var listener: SocialListListener?
) : ViewModelRecyclerView.ViewModelAdapter<SocialListAdapter.SocialViewHolder>(),
    SocialListItemVM.SocialListItemView {

    interface SocialListListener {
        fun onSocialItemSelected(socialItem: SocialItem)
        fun shareSocialItem(socialItem: SocialItem)
        fun displayBottomActionSheet(bannerContent: BannerContent, actions: List<ActionItem>)
    }

    override fun cleanUp() {
        context = null
        lifecycleOwner = null
        listener = null
    }

    override fun getItemCount(): Int {
        return this.socialItems.size
    }

    override fun onItemSelected(socialItem: SocialItem) {
        this.listener?.onSocialItemSelected(socialItem)
    }

    /**
     * The type argument is not read: every option tap produces the same sheet with one share
     * action. The banner gets the image URL, two nulls, and the sender name and text with null
     * turned into empty strings.
     */
    override fun onOptionSelected(type: ItemAction, socialItem: SocialItem) {
        listener?.displayBottomActionSheet(
            BannerContent(
                socialItem.imageUrl,
                null,
                null,
                socialItem.fromName.orEmpty(),
                socialItem.text.orEmpty()
            ),
            listOf(
                ActionItem(
                    ButtonIds.home_button_share_android,
                    strings.options_menu_share.orEmpty(),
                    ItemAction.SHARE
                ) {
                    // listener is read when the action runs, not when the sheet is built, so if
                    // cleanUp has run by then the share does nothing.
                    listener?.shareSocialItem(socialItem)
                }
            )
        )
    }

    override fun bindData(vm: SocialListItemVM) {
        super<SocialListItemVM.SocialListItemView>.bindData(vm)
    }

    override fun onBindViewHolder(holder: SocialViewHolder, position: Int) {
        // Unlike the catch-up belt there is no cap, so every position up to socialItems.size is
        // bound.
        val item = this.socialItems[position]
        val vm =
            recyclerViewAdapterAIMViewModelLazy(this, SocialListItemVM::class) as SocialListItemVM
        // The View is set before init, matching the order used for the catch-up items.
        vm.setView(this)
        vm.init(item)
        holder.setViewModel(vm)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SocialViewHolder {
        val binding: SocialItemRowBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                LayoutIds.social_item_row,
                parent,
                false
            )
        // Lets LiveData in the row's bindings update. Rows inflated after cleanUp get a null
        // owner.
        binding.lifecycleOwner = lifecycleOwner
        return SocialItemViewHolder(binding)

    }

    abstract class SocialViewHolder(view: View) :
        ViewModelRecyclerView.ViewModelHolder<SocialListItemVM>(view)

    class SocialItemViewHolder(val binding: SocialItemRowBinding) :
        SocialViewHolder(binding.root) {

        override fun cleanUp() {
            super.cleanUp()
            val context = binding.root.context
            // Glide.with rejects a destroyed activity, so the caption image load is cleared only
            // while the activity is alive.
            if (!ActivityUtils.isDestroyedActivity(context)) {
                Glide.with(context).clear(binding.imgVwCaption)
            }
        }

        override fun setViewModel(vm: SocialListItemVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }

    }

    fun updateList(newList: List<SocialItem>) {
        // The diff is computed against the old list before it is replaced. The callback takes the
        // new list first and the old list second.
        val diffUtil = DiffUtil.calculateDiff(SocialDiffCallback(newList, socialItems))
        // The list is swapped before dispatch because the resulting notify calls rebind rows, and
        // onBindViewHolder must then read the new list.
        socialItems = newList
        diffUtil.dispatchUpdatesTo(this)
    }
}
