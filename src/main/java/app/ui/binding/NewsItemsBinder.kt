/*
 * Binds news lists from a DataHolder's LiveData into news recycler views, with or without an
 * empty-state view. Each adapter is built from the holder's current value, and an observer then
 * pushes later lists into it. The empty-state variant also refreshes the empty-state display on
 * each change. With a selection listener, the observer is registered forever and is removed by the
 * Releasable passed to the listener's acquire; without one, the lifecycle owner bounds it.
 */
@file:JvmName("NewsItemsBinder")

package app.ui.binding

import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.resources6.Releasable
import app.viewmodel.DataHolder
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.view.view.EmptyStateNewsFeedItemsRecyclerView
import com.renvolia.templateapp.view.view.NewsFeedItemsRecyclerView
import newsfeed.NewsFeedAdapter
import app.ui.binding.NewsItemsCallback as NewsItemSelectionListener

/**
 * Keeps the list and the empty state in step: the adapter gets the new items first, then the view
 * decides from the same list whether to show the empty state.
 */
private fun NewsFeedAdapter.updateNewsAndEmptyState(
    recyclerView: EmptyStateNewsFeedItemsRecyclerView,
    feed: Startup.Station.Feed?,
    noEntriesDrawableRes: Int?,
    newsItems: List<NewsItem>
) {
    updateList(newsItems)
    recyclerView.handleEmptyState(newsItems, feed, noEntriesDrawableRes)
}

@BindingAdapter(value = ["newsFeature", "newsFeed", "noEntriesIllusDrawable", "newsItems", "newsLifecycleOwner", "newsCallback", "addPlayBarPadding"])
fun EmptyStateNewsFeedItemsRecyclerView.setNewsItems(
    newsFeature: Startup.Station.Feature?,
    newsFeed: Startup.Station.Feed?,
    @DrawableRes noNewsEntriesDrawable: Int?,
    newsItems: DataHolder<List<NewsItem>>?,
    lifecycleOwner: LifecycleOwner?,
    listener: NewsItemSelectionListener?,
    addPlayBarPadding: Boolean,
) {
    // Nothing is bound without both a lifecycle owner and a feature, so the view keeps whatever
    // adapter it already had.
    if (lifecycleOwner == null) return
    val feature = newsFeature ?: return

    // A missing holder, missing LiveData or a LiveData with no value yet all give an empty list,
    // which shows the empty state at once.
    val newsItemList = newsItems?.data?.value ?: emptyList()

    handleEmptyState(newsItemList, newsFeed, noNewsEntriesDrawable)

    // A feature without a layout falls back to THEME_ONE.
    val adapter =
        NewsFeedAdapter(context, lifecycleOwner,
            feature.layout ?: Startup.LayoutType.THEME_ONE,
            newsItemList,
            feature,
            listener)

    val observer = Observer<List<NewsItem>> {
        adapter.updateNewsAndEmptyState(this, newsFeed, noNewsEntriesDrawable, it)
    }

    // Not lifecycle-bound; it is removed only in the disposal hook below. Without a listener there
    // is no hook, so the owner's lifecycle bounds it.
    if (listener != null) newsItems?.data?.observeForever(observer) else newsItems?.data?.observe(lifecycleOwner, observer)

    setAdapter(adapter)

    // add bottom padding for the play bar
    if (addPlayBarPadding) {
        applyPaddingForPlayBar()
    }

    // On dispose the view's cleanUp runs and the observer is detached, whichever way it was
    // registered.
    listener?.acquire(object : Releasable {
        override fun dispose() {
            cleanUp()
            newsItems?.data?.removeObserver(observer)
        }
    })
}

private fun NewsFeedAdapter.updateNewsAdapterList(newNewsItems: List<NewsItem>) {
    updateList(newNewsItems)
}

@BindingAdapter(value = ["newsFeature", "newsItems", "newsLifecycleOwner", "newsCallback"])
fun NewsFeedItemsRecyclerView.setNewsItems(
    feature: Startup.Station.Feature?,
    newsItems: DataHolder<List<NewsItem>>?,
    lifecycleOwner: LifecycleOwner?,
    listener: NewsItemSelectionListener?,
) {
    if (lifecycleOwner == null) return
    val feat = feature ?: return
    val layoutType = feat.layout ?: Startup.LayoutType.THEME_ONE

    val adapter =
        NewsFeedAdapter(context, lifecycleOwner, layoutType, newsItems?.data?.value
            ?: emptyList(), feat, listener)

    val observer = Observer<List<NewsItem>> {
        adapter.updateNewsAdapterList(it)
    }

    // Same lifetime rule as the empty-state variant: forever with a listener, lifecycle-bound
    // without one.
    if (listener != null) newsItems?.data?.observeForever(observer) else newsItems?.data?.observe(lifecycleOwner, observer)

    setAdapter(adapter)


    // Unlike the empty-state variant, dispose only detaches the observer and does not call the
    // view's cleanUp.
    listener?.acquire(object : Releasable {
        override fun dispose() {
            newsItems?.data?.removeObserver(observer)
        }
    })
}
