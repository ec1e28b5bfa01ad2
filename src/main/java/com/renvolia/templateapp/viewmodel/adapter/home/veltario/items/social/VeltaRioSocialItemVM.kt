/*
 * Builds the texts for one social feed row. init hands the item to a SocialItemVM obtained through
 * ParentViewModelLazy, then fills title, time and subTitle from that VM and from the item. The
 * stored item is passed back to the bound view when onItemSelected is called.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.social

import app.core.feeds.ParentViewModelLazy

import app.viewmodel.BindableViewModel

import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.social.SocialItem
import com.renvolia.templateapp.viewmodel.adapter.social.SocialItemVM

class VeltaRioSocialItemVM : BindableViewModel<VeltaRioSocialItemVM.VeltaRioSocialItemView>() {

    interface VeltaRioSocialItemView : BindableViewModel.Binder2<VeltaRioSocialItemVM> {

        override fun bindData(vm: VeltaRioSocialItemVM) = Unit

        fun onItemSelected(item: SocialItem)

    }

    var title: String? = null
    var subTitle: String? = null
    var time: String? = null

    lateinit var strings: Languages.Language.Strings

    private var socialItem: SocialItem? = null

    val socialItemVM by ParentViewModelLazy(this, SocialItemVM::class)

    fun init(socialItem: SocialItem) {

        socialItemVM.init(socialItem)

        this.socialItem = socialItem

        // The title always ends in a dash separator, so fromName "Radio" gives "Radio - ".
        title = socialItem.fromName + " - "
        // Read from socialItemVM only after its init call above, and turned into text with
        // toString.
        time = socialItemVM.time.toString()
        // Facebook, Twitter and untyped items show their text, all others their caption
        subTitle = if (socialItem.type != SocialItem.SocialType.FACEBOOK &&
            socialItem.type != SocialItem.SocialType.TWITTER && socialItem.type != null
        ) socialItem.caption else socialItem.text

    }

    override fun onCleared() = super.onCleared()

    fun onItemSelected() {

        // Ignored until init has stored an item, and also when no view is bound.
        socialItem?.let {

            view?.onItemSelected(it)

        }

    }

}
