package youtubefeed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.feeds.aimViewModels
import app.resources6.Releasable
import com.renvolia.framework.mvvvm.view.AIMSwipeToRefreshLayout
import com.renvolia.templateapp.core.youtube.YouTubeItem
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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        AIMSwipeToRefreshLayout(inflater.context).apply {
            addView(RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) })
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.setView(this)
        viewModel.init(arguments?.getString(FEATURE_ID), arguments?.getString(FEED_ID), host?.getPageIndexer())
    }

    override fun bindData(vm: YouTubeFeedFragmentVM) {
        val refresh = view as AIMSwipeToRefreshLayout
        val list = refresh.getChildAt(0) as RecyclerView
        refresh.setSwipeToRefreshListener(vm.refreshListener)
        vm.isRefreshing.observe(viewLifecycleOwner) { refresh.isRefreshing = it == true }
        val adapter = ItemAdapter(vm)
        list.adapter = adapter
        vm.ytItems.data?.observe(viewLifecycleOwner) { adapter.items = it.orEmpty() }
        // The view model disposes this when its view is cleared.
        vm.callback?.acquire(object : Releasable {
            override fun dispose() {
                list.adapter = null
            }
        })
    }

    /**
     * One title row per item; a tap goes to the view model's item callback.
     */
    private class ItemAdapter(val vm: YouTubeFeedFragmentVM) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<YouTubeItem> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply {
                val pad = (16 * resources.displayMetrics.density).toInt()
                setPadding(pad, pad, pad, pad)
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            (holder.itemView as TextView).text = item.item.title
            holder.itemView.setOnClickListener { vm.callback?.onYouTubeItemSelected(item) }
        }
    }
}
