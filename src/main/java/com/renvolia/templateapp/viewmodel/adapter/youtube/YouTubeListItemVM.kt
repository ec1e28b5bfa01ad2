/*
 * Backs a YouTube list row. init keeps the item, formats its publish date and initialises the
 * child YouTubeItemVM. onItemSelected sends the user to login when the feature is locked, and
 * otherwise passes the item to the view.
 */
package com.renvolia.templateapp.viewmodel.adapter.youtube

import app.core.feeds.ParentViewModelLazy
import app.datetime.toDate
import app.datetime.toDateAsString
import app.login.LoginFacade
import app.viewmodel.BindableViewModel
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.youtube.YouTubeItem

class YouTubeListItemVM : BindableViewModel<YouTubeListItemVM.YouTubeListItemView>()  {

    /**
     * This is separate from YouTubeItemVM.date, which is never set here.
     */
    var date: String? = null

    private var currentItem: YouTubeItem? = null
    private val youTubeItemVmLazy: Lazy<YouTubeItemVM> = ParentViewModelLazy(this, YouTubeItemVM::class)
    val youTubeItemVM: YouTubeItemVM get() = youTubeItemVmLazy.value

    fun init(theme: Startup.LayoutType, youTubeItem: YouTubeItem) {
        currentItem = youTubeItem

        // The safe calls leave date null when pubDate is missing or toDate yields null.
        date = youTubeItem.item.pubDate?.toDate()?.toDateAsString(format = "d MMM yyyy HH:mm")

        youTubeItemVM.init(theme, youTubeItem)
    }

    /**
     * The lock is checked again at tap time against the live login state rather than read from
     * contentLocked. A locked item therefore starts login and is never delivered to the view.
     */
    fun onItemSelected() {
        currentItem?.let { ci ->
            if (ci.feature.shouldLockForLoginState(LoginFacade.isLoggedIn())) {
                LoginFacade.startLoginProcess(false)
            } else {
                view?.onYouTubeItemSelected(ci)
            }
        }
    }

    interface YouTubeListItemView : BindableViewModel.Binder2<YouTubeListItemVM> {
        override fun bindData(vm: YouTubeListItemVM) {
        }

        fun onYouTubeItemSelected(item: YouTubeItem)
    }

}
