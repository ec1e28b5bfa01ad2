/*
 * Builds a news list row from two child view models reached through ParentViewModelLazy:
 * NewsItemVM for the article and MPUAdvertVM for an optional advert. init picks image visibility
 * from the layout type and then initializes the children. A tap checks the login lock at that
 * moment and either starts login or passes the item to the bound view.
 */
package com.renvolia.templateapp.viewmodel.adapter.news

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.viewmodel.view.advert.MPUAdvertVM
import app.core.feeds.ParentViewModelLazy
import app.login.LoginFacade
import app.viewmodel.BindableViewModel

class NewsListItemVM : BindableViewModel<NewsListItemVM.NewsListItemView>() {

    // Layout vars

    private var newsItem: NewsItem? = null
    val displayImage = MutableLiveData<Boolean>()

    private val newsItemVMLazy = ParentViewModelLazy(this, NewsItemVM::class)
    val newsItemVM: NewsItemVM
        get() = newsItemVMLazy.value

    private val mpuAdVMLazy = ParentViewModelLazy(this, MPUAdvertVM::class)
    val mpuAdVM: MPUAdvertVM
        get() = mpuAdVMLazy.value

    //region init

    fun init(theme: Startup.LayoutType, newsItem: NewsItem, advert: Startup.Advert? = null, index: Int) {
        this.newsItem = newsItem

        // Only these two layout types hide images; every other type shows them.
        val displayTypeIsNonImage = theme == Startup.LayoutType.LIST_NO_IMAGES || theme == Startup.LayoutType.THEME_ONE_NOIMAGES
        displayImage.value = !displayTypeIsNonImage
        newsItemVM.init(theme, newsItem)
        // Without an advert the advert child is not initialized here, and index is used only for
        // the advert.
        advert?.let {
            mpuAdVM.init(it, index)
        }
    }

    fun onItemSelected() {
        // A local copy lets the null check hold for the mutable property.
        val itemCopy = newsItem
        if (itemCopy != null) {
            // Login is checked again at tap time rather than read from the child's contentLocked
            // value.
            val isRestricted = itemCopy.feature.shouldLockForLoginState(LoginFacade.isLoggedIn())
            if (isRestricted) {
                LoginFacade.startLoginProcess(false)
            } else {
                view?.onNewsItemSelected(itemCopy)
            }
        }
    }

    //endregion init

    //region binder

    interface NewsListItemView : BindableViewModel.Binder2<NewsListItemVM> {

        // Optional typed binding; does nothing unless the view overrides it
        override fun bindData(vm: NewsListItemVM) {}

        fun onNewsItemSelected(item: NewsItem)
    }

    //endregion binder
}
