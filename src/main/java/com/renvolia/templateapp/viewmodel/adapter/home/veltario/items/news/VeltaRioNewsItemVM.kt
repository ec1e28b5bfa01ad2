/*
 * Backs a news item in a content belt and wraps a NewsItemVM child that init sets up. When the
 * item is selected, its feature is checked against the current login state. A locked item starts
 * the login process instead of notifying the view.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.news

import androidx.lifecycle.ViewModel

/**
 * Data and events binding for the content belt news item view
 */
class VeltaRioNewsItemVM :
    app.viewmodel.BindableViewModel<VeltaRioNewsItemVM.View>() {

    interface View :
        app.viewmodel.BindableViewModel.Binder2<VeltaRioNewsItemVM> {
        override fun bindData(vm: VeltaRioNewsItemVM) {}

        fun onNewsItemSelected(newsItem: com.renvolia.templateapp.core.news.NewsItem)
    }

    private val newsItemVMDelegate =
        app.core.feeds.ParentViewModelLazy(
            this,
            com.renvolia.templateapp.viewmodel.adapter.news.NewsItemVM::class
        )

    val newsItemVM by newsItemVMDelegate

    private var newsItem: com.renvolia.templateapp.core.news.NewsItem? = null

    fun init(theme: com.renvolia.templateapp.core.startup.Startup.LayoutType, newsItem: com.renvolia.templateapp.core.news.NewsItem) {
        // The item is kept for onItemSelected. It is null before init, so a tap made then does
        // nothing.
        this.newsItem = newsItem
        newsItemVM.init(theme, newsItem)
    }


    /**
     * A news list item was selected, pass on to view
     *
     */
    fun onItemSelected() {
        newsItem?.let { newsItem ->
            val feature = newsItem.feature
            // Login state is read when the item is tapped, not at init, so a change in login state
            // after init is taken into account.
            if (feature.shouldLockForLoginState(app.login.LoginFacade.isLoggedIn())) {
                // In this branch the view is not told about the selection.
                app.login.LoginFacade.startLoginProcess(false)
            } else {
                view?.onNewsItemSelected(newsItem)
            }
        }
    }
}
