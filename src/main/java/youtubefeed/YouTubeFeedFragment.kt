/*
 * The fragment builds its view in code as a swipe-to-refresh layout holding one RecyclerView. It
 * gives the view model its feature id, feed id and the host's page indexer. In bindData it wires
 * the refresh gesture and spinner to the view model, fills an adapter from the view model's item
 * LiveData, and hands the view model a Releasable that detaches the adapter. Each row gets its own
 * YouTubeListItemVM. A tap on a row comes back to the adapter, which passes it on to the view
 * model's callback.
 */
package youtubefeed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.feeds.aimViewModels
import app.core.feeds.recyclerViewAdapterAIMViewModelLazy
import app.resources.BR
import app.resources.LayoutIds
import app.ui.ViewModelRecyclerView
import app.resources6.Releasable
import com.renvolia.framework.mvvvm.view.AIMSwipeToRefreshLayout
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.youtube.YouTubeItem
import com.renvolia.templateapp.viewmodel.adapter.youtube.YouTubeListItemVM
import com.renvolia.templateapp.viewmodel.fragment.youtube.youtubefeed.YouTubeFeedFragmentVM
import logging.Logger

/**
 * The list of one YouTube feed (or of the YouTube search results): pull to refresh, tap to open
 * the item's detail page.
 */
class YouTubeFeedFragment : Hilt_YouTubeFeedFragment(), YouTubeFeedFragmentVM.FeedView {

    private var host: YouTubeFeedListener? = null
    private val viewModel: YouTubeFeedFragmentVM by aimViewModels()

    companion object {
        private const val FEATURE_ID = "feature_id"
        private const val FEED_ID = "feed_id"

        fun newInstance(featureId: String?, feedId: String?) = YouTubeFeedFragment().apply {
            arguments = bundleOf(FEATURE_ID to featureId, FEED_ID to feedId)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is the host when it implements the listener, else the activity.
        host = parentFragment as? YouTubeFeedListener ?: context as? YouTubeFeedListener
        if (host == null) Logger.e(this, "${context.javaClass.simpleName} must implement ${YouTubeFeedListener::class.java.simpleName}")
    }

    /**
     * bindData casts the view to AIMSwipeToRefreshLayout and takes its first RecyclerView child,
     * so a change to this structure breaks those lookups.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        AIMSwipeToRefreshLayout(inflater.context).apply {
            addView(RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) })
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.setView(this)
        // Missing arguments give null ids, and a missing host gives a null page indexer.
        viewModel.init(arguments?.getString(FEATURE_ID), arguments?.getString(FEED_ID), host?.getPageIndexer())
    }

    override fun bindData(vm: YouTubeFeedFragmentVM) {
        val refresh = view as AIMSwipeToRefreshLayout
        val list = refresh.children.filterIsInstance<RecyclerView>().first()
        refresh.setSwipeToRefreshListener(vm.refreshListener)
        // A null value counts as not refreshing.
        vm.isRefreshing.observe(viewLifecycleOwner) { refresh.isRefreshing = it == true }
        val adapter = ItemAdapter(vm, viewLifecycleOwner)
        list.adapter = adapter
        // When data is null, no observer is added and the list stays empty; a null list becomes an
        // empty one.
        vm.ytItems.data?.observe(viewLifecycleOwner) { adapter.items = it.orEmpty() }
        // The view model disposes this when its view is cleared.
        vm.callback?.acquire(object : Releasable {
            override fun dispose() {
                list.adapter = null
            }
        })
    }

    /**
     * One row a video in the feature's theme (yt_item_theme_one or _two, thumbnail, title and
     * date); a tap goes to the view model's item callback.
     */
    private class ItemAdapter(val vm: YouTubeFeedFragmentVM, val owner: LifecycleOwner) :
        ViewModelRecyclerView.ViewModelAdapter<ItemHolder>(), YouTubeListItemVM.YouTubeListItemView {
        var items: List<YouTubeItem> = emptyList()
            set(value) {
                field = value
                // Every new list redraws all rows; rows are not compared.
                notifyDataSetChanged()
            }

        /**
         * Read on each create and bind, so a feature without a layout, or no feature at all, falls
         * back to THEME_ONE.
         */
        private val theme get() = vm.feature?.layout ?: Startup.LayoutType.THEME_ONE

        override fun getItemCount() = items.size

        /**
         * Only THEME_TWO picks the second row layout; any other theme uses the first. The row
         * binding gets the fragment's view lifecycle owner, so LiveData shown in a row updates.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemHolder(
            DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context),
                if (theme == Startup.LayoutType.THEME_TWO) LayoutIds.yt_item_theme_two else LayoutIds.yt_item_theme_one,
                parent, false).apply { lifecycleOwner = owner })

        override fun onBindViewHolder(holder: ItemHolder, position: Int) {
            // The adapter is passed as the owner of the row view model, and setting view to the
            // adapter sends a row's tap to onYouTubeItemSelected below.
            val itemVM = recyclerViewAdapterAIMViewModelLazy(this, YouTubeListItemVM::class)
            itemVM.view = this
            itemVM.init(theme, items[position])
            holder.setViewModel(itemVM)
        }

        override fun onYouTubeItemSelected(item: YouTubeItem) {
            // With no callback set on the view model, a tap does nothing.
            vm.callback?.onYouTubeItemSelected(item)
        }

        override fun cleanUp() {}
    }

    private class ItemHolder(val binding: ViewDataBinding) : ViewModelRecyclerView.ViewModelHolder<YouTubeListItemVM>(binding.root) {
        override fun setViewModel(vm: YouTubeListItemVM) {
            super.setViewModel(vm)
            // Besides the holder's own record, the row layout receives the view model through its
            // viewModel variable.
            binding.setVariable(BR.viewModel, vm)
        }
    }
}
