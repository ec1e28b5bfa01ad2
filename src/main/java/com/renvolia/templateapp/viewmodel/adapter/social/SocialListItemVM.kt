/*
 * Row view model for a social list. init stores the item, fills a child SocialItemVM and sets the
 * title, caption and network icon. Taps reach the bound view only after init has stored an item,
 * and the options tap always reports SHARE.
 */
package com.renvolia.templateapp.viewmodel.adapter.social

import androidx.lifecycle.ViewModel
import app.core.feeds.ParentViewModelLazy
import app.resources.DrawableIds as ButtonIds
import app.ui.binding.ItemAction
import app.viewmodel.BindableViewModel
import com.renvolia.templateapp.core.social.SocialItem

class SocialListItemVM: BindableViewModel<SocialListItemVM.SocialListItemView>() {

    // region View Access
    interface SocialListItemView: BindableViewModel.Binder2<SocialListItemVM> {
        fun onItemSelected(item: SocialItem)
        fun onOptionSelected(action: ItemAction, item: SocialItem)
        override fun bindData(vm: SocialListItemVM) = Unit
    }
    fun onOptionsSelected() { socialItem?.let { item -> view?.onOptionSelected(ItemAction.SHARE, item) } }
    fun onItemSelected() { socialItem?.let { item -> view?.onItemSelected(item) } }

    // region Data
    private var socialItem: SocialItem? = null
    /**
     * Child view model supplied by ParentViewModelLazy; it is first read inside init.
     */
    val socialItemVM: SocialItemVM by ParentViewModelLazy(this, SocialItemVM::class)
    var title: String? = null
    var caption: String? = null
    var socialImgRes: Int? = null
    fun init(socialItem: SocialItem) {
        this.socialItem = socialItem
        socialItemVM.init(socialItem)

        title = socialItem.fromName
        caption = socialItem.caption

        // Facebook, Twitter and Instagram map to their drawables; any other type leaves
        // socialImgRes unchanged, which is null on a fresh instance.
        when (socialItem.type) {
            SocialItem.SocialType.FACEBOOK -> socialImgRes = ButtonIds.aim_social_facebook
            SocialItem.SocialType.TWITTER -> socialImgRes = ButtonIds.aim_social_twitter
            SocialItem.SocialType.INSTAGRAM -> socialImgRes = ButtonIds.aim_social_instagram
            else -> {}
        }
    }

    override fun onCleared() {
        super.onCleared()

    }
    // endregion Data
}
