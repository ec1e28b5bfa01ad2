/*
 * Backs one YouTube item in the VeltaRio list. Display is delegated to a YouTubeItemVM obtained
 * through ParentViewModelLazy and initialised in init. On selection, the item's feature is checked
 * against the current login state, and either the login process starts or the item is passed to
 * the bound view.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.youtube

import androidx.lifecycle.ViewModel

import app.core.feeds.ParentViewModelLazy
import app.login.LoginFacade
import app.viewmodel.BindableViewModel

import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.youtube.YouTubeItem
import com.renvolia.templateapp.viewmodel.adapter.youtube.YouTubeItemVM

class VeltaRioYouTubeItemVM : BindableViewModel<VeltaRioYouTubeItemVM.VeltaRioYouTubeItemView>() {

    // region Binder setup

    interface VeltaRioYouTubeItemView : BindableViewModel.Binder2<VeltaRioYouTubeItemVM> {
        override fun bindData(vm: VeltaRioYouTubeItemVM) {}
        fun onItemSelected(youTubeItem: YouTubeItem)
    }

    fun init(theme: Startup.LayoutType, youTubeItem: YouTubeItem) {
        this.youTubeItem = youTubeItem

        youTubeItemVM.init(theme, youTubeItem)
    }

    // endregion

    private var youTubeItem: YouTubeItem? = null

    private val youTubeItemVMProvider: Lazy<YouTubeItemVM> = ParentViewModelLazy(this, YouTubeItemVM::class)

    val youTubeItemVM: YouTubeItemVM
        get() = youTubeItemVMProvider.value

    fun onItemSelected() {
        // A missing item or feature counts as unlocked. With no item at all, the let below is
        // skipped and nothing happens.
        val isLocked = youTubeItem?.feature?.shouldLockForLoginState(LoginFacade.isLoggedIn()) ?: false
        if (isLocked) {
            LoginFacade.startLoginProcess(false)
        } else {
            youTubeItem?.let { selectedItem ->
                view?.onItemSelected(selectedItem)
            }
        }
    }
}
