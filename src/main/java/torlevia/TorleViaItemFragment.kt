/*
 * Lets a page fragment pass its four identifiers to a view model and send that view model's share
 * and bottom-sheet requests on to the hosting context. newInstance stores the identifiers,
 * onAttach captures the host, and onViewCreated registers this fragment as the view and starts the
 * view model with the host's page indexer. onAttach runs before onViewCreated, so the host lookup
 * is done before init reads it. Without a host, share and sheet requests are dropped.
 */
package torlevia

import androidx.fragment.app.Fragment
import android.content.Context
import android.os.Bundle
import android.view.View
import ui.banner.ActionItem
import ui.banner.BannerContent
import app.binding.FragmentViewBindingProperty
import app.binding.bundleArgs
import com.renvolia.templateapp.viewmodel.fragment.news.gallery.TorleViaItemFragmentVM
import app.databinding.TorleViaItemFragmentBinding as FragmentNewsGalleryItemBinding
import logging.Logger
import app.analytics3.PlayerFragment
import app.resources.LayoutIds
import app.share.ShareDialogManager
import app.core.feeds.aimViewModels

class TorleViaItemFragment : Hilt_TorleViaItemFragment(LayoutIds.fragment_news_gallery_item),
    PlayerFragment,
    TorleViaItemFragmentVM.GalleryItemView {
    companion object {
        fun newInstance(
            featureId: String?,
            feedId: String?,
            newsItemId: String?,
            mediaGroupItemId: String?
        ): TorleViaItemFragment {
            // Assigned after construction and before the fragment is attached, through the
            // bundleArgs delegates declared below.
            return TorleViaItemFragment().apply {
                this.featureId = featureId
                this.feedId = feedId
                this.newsItemId = newsItemId
                this.mediaGroupItemId = mediaGroupItemId
            }
        }
    }

    private val binding: FragmentNewsGalleryItemBinding by FragmentViewBindingProperty()
    private val viewModel: TorleViaItemFragmentVM by aimViewModels()
    private var featureId: String? by bundleArgs()
    private var feedId: String? by bundleArgs()
    private var newsItemId: String? by bundleArgs()
    private var mediaGroupItemId: String? by bundleArgs()
    /**
     * Stays null if the attaching context is not a TorleViaItemHost; every host call below is
     * then skipped.
     */
    private var host: TorleViaItemHost? = null

    /**
     * Giving the view model to the binding lets the layout read it directly.
     */
    override fun bindData(vm: TorleViaItemFragmentVM) {
        binding.viewModel = vm
    }

    override fun share(shareTask: ShareDialogManager) {
        host?.share(shareTask)
    }

    override fun displayBottomActionSheet(metadata: BannerContent, actions: List<ActionItem>) {
        host?.displayBottomActionSheet(metadata = metadata, actions = actions)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A context that is not a TorleViaItemHost only logs an error, so the fragment keeps
            // running with every host call skipped.
            host = context as TorleViaItemHost
        } catch (e: ClassCastException) {
            Logger.e(this, "${context.javaClass.simpleName} must implement ${TorleViaItemHost::class.java.simpleName}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view is registered before init, so the view model already has it when init runs.
        viewModel.setView(this)
        viewModel.init(
            featureId = featureId,
            feedId = feedId,
            itemId = newsItemId,
            mediaId = mediaGroupItemId,
            pager = host?.getPageIndexer()
        )
    }
}
