/*
 * Each bind fetches a NewsListItemVM, makes this adapter its view and initialises it with the
 * theme, the item and its position; the holder hands it to the data-binding layout. updateList
 * swaps the whole list and redraws every row, and cleanUp drops the context, owner and listener.
 */
package newsfeed

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.core.feeds.recyclerViewAdapterAIMViewModelLazy
import app.databinding.NewsItemViewThemeThreeBinding
import app.resources.LayoutIds
import app.ui.ViewModelRecyclerView.ViewModelAdapter
import app.ui.ViewModelRecyclerView.ViewModelHolder
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.viewmodel.adapter.news.NewsListItemVM

/**
 * Lists every item of a news feed. The adapter is the view of each row's view model and forwards
 * item selection to the listener.
 */
class NewsFeedAdapter(var context: Context?,
                      var lifecycleOwner: LifecycleOwner?,
                      val theme: Startup.LayoutType,
                      var newsItems: List<NewsItem>,
                      val feature: Startup.Station.Feature,
                      var listener: NewsItemSelectedListener?) :
    ViewModelAdapter<NewsFeedAdapter.NewsItemHolder>(), NewsListItemVM.NewsListItemView {

    interface NewsItemSelectedListener {
        fun onNewsItemSelected(item: NewsItem)
    }

    /**
     * After this, selections are dropped and newly inflated rows get no lifecycle owner.
     */
    override fun cleanUp() {
        context = null
        lifecycleOwner = null
        listener = null
    }

    /**
     * Every item is shown; the count follows newsItems after each updateList.
     */
    override fun getItemCount(): Int = newsItems.size

    override fun onNewsItemSelected(item: NewsItem) {
        listener?.onNewsItemSelected(item)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(newList: List<NewsItem>) {
        newsItems = newList
        // No diff is computed, so every visible row is bound again.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: NewsItemHolder, position: Int) {
        val vm = recyclerViewAdapterAIMViewModelLazy(this, NewsListItemVM::class)
        // As view, the adapter receives the row's selection and passes it to the listener.
        vm.view = this
        vm.init(theme, newsItems[position], index = position)
        holder.setViewModel(vm)
    }

    /**
     * viewType is ignored: every row uses the theme-three layout, whatever theme holds.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsItemHolder =
        NewsItemHolder(DataBindingUtil.inflate<NewsItemViewThemeThreeBinding>(LayoutInflater.from(parent.context),
            LayoutIds.news_item_view_theme_three, parent, false).apply {
            // With an owner set, LiveData in the layout updates only while that owner is active.
            lifecycleOwner = this@NewsFeedAdapter.lifecycleOwner
        })

    class NewsItemHolder(val binding: NewsItemViewThemeThreeBinding) : ViewModelHolder<NewsListItemVM>(binding.root) {
        override fun setViewModel(vm: NewsListItemVM) {
            super.setViewModel(vm)
            // The binding's viewModel is what the layout's expressions read.
            binding.viewModel = vm
        }
    }
}
