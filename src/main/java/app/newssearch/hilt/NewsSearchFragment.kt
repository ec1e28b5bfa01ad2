/*
 * Shows the news items matching a query. onAttach picks the NewsSearchHost, onViewCreated passes
 * the query, the feature id and the host's page navigator to the view model, and bindData puts the
 * view model and the view's lifecycle owner into the layout binding.
 */
package app.newssearch.hilt

import androidx.core.os.bundleOf
import android.content.Context
import android.os.Bundle
import android.view.View
import app.binding.FragmentViewBindingProperty
import app.core.feeds.aimViewModels
import app.databinding.FragmentNewsSearchBinding
import app.resources.LayoutIds
import com.renvolia.templateapp.viewmodel.fragment.news.newssearch.NewsSearchFragmentVM
import logging.Logger

/**
 * The news search results page: the items of one news feature that match a query.
 */
class NewsSearchFragment : Hilt_NewsSearchFragment(LayoutIds.fragment_news_search), NewsSearchFragmentVM.NewsSearchView {

    private var host: NewsSearchHost? = null
    private val viewModel: NewsSearchFragmentVM by aimViewModels()
    private val binding: FragmentNewsSearchBinding by FragmentViewBindingProperty()

    companion object {
        private const val FEATURE_ID = "feature_id"
        private const val QUERY = "query"

        // Either value may be null; a null is stored as is and reaches init as null.
        fun newInstance(featureId: String?, query: String?) = NewsSearchFragment().apply {
            arguments = bundleOf(FEATURE_ID to featureId, QUERY to query)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is the host when it implements the listener, else the activity.
        host = parentFragment as? NewsSearchHost ?: context as? NewsSearchHost
        // A missing host is only logged. Initialisation still runs, with a null navigator.
        if (host == null) Logger.e(this, "${context.javaClass.simpleName} must implement ${NewsSearchHost::class.java.simpleName}")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.setView(this)
        // A missing arguments bundle gives a null query and a null feature id.
        viewModel.init(arguments?.getString(QUERY), arguments?.getString(FEATURE_ID), host?.getPageIndexer())
    }

    /**
     * Part of the NewsSearchView contract and called with the view model to bind.
     */
    override fun bindData(vm: NewsSearchFragmentVM) {
        binding.viewModel = vm
        binding.lso = viewLifecycleOwner
    }
}
