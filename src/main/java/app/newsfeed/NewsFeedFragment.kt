/*
 * Shows a news feed screen built from a feature id and a feed id. Both ids are set by newInstance
 * and read back later. onAttach takes a page indexer host from the context. onViewCreated
 * registers the fragment as the view model's view and starts the model with the two ids and that
 * host's indexer. bindData, the view callback, wires the layout to the model and to the view
 * lifecycle.
 */
package app.newsfeed

import androidx.fragment.app.Fragment
import android.content.Context
import android.os.Bundle
import android.view.View
import app.binding.FragmentViewBindingProperty
import app.binding.BundleDelegate
import app.core.feeds.aimViewModels
import app.databinding.FragmentNewsFeedBinding
import logging.Logger
import app.resources.LayoutIds
import com.renvolia.templateapp.viewmodel.fragment.news.newsfeed.NewsFeedFragmentVM
import search.SearchRepo

class NewsFeedFragment : Hilt_NewsFeedFragment(LayoutIds.fragment_news_feed), NewsFeedFragmentVM.NewsFeedView
{
    private val viewModel: NewsFeedFragmentVM by aimViewModels()
    // Null until onAttach, and stays null if the context is not a PageIndexerHost. The view model
    // then gets a null page indexer.
    private var host: PageIndexerHost? = null
    private val binding: FragmentNewsFeedBinding by FragmentViewBindingProperty()   // this is how we bind to views
    // Held through BundleDelegate so newInstance can set it on a fresh instance; it is read in
    // onViewCreated.
    private var featureId: String? by BundleDelegate()
    private var feedId: String? by BundleDelegate()

    companion object {
        fun newInstance(
            featureId: String?,
            feedId: String?
        ): NewsFeedFragment {
            val fragment = NewsFeedFragment()
            fragment.featureId = featureId
            fragment.feedId    = feedId
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A failed cast is only logged, so a wrong host shows up as a missing indexer, not a
            // crash.
            host = context as PageIndexerHost
        } catch (e: ClassCastException) {
            Logger.e(this, "${context::class.java.simpleName} must implement ${PageIndexerHost::class.java.simpleName}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.apply {
            setView(this@NewsFeedFragment)
            // The host's indexer is looked up only now, after onAttach has had its chance to set
            // host.
            init(featureId, feedId, host?.getPageIndexer())
        }
    }

    override fun bindData(vm: NewsFeedFragmentVM) {
        binding.viewModel = vm
        // Gives the binding the view's lifecycle owner, which ends with the view rather than the
        // fragment.
        binding.lso = viewLifecycleOwner
        // The on-demand control is disabled only when seeAllFeature is RSS; any other value
        // enables it.
        binding.sTROnDemand.isEnabled = SearchRepo.seeAllFeature != SearchRepo.SearchFeature.RSS
    }
}
