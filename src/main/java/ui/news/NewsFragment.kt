package ui.news

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.binding.FragmentViewBindingProperty
import app.core.feeds.aimViewModels
import app.databinding.FragmentNewsBinding
import app.newsfeed.PageIndexerHost
import app.resources.LayoutIds
import com.renvolia.templateapp.viewmodel.fragment.news.NewsFragmentVM
import logging.Logger

/**
 * The news page: one tab per feed of the feature, with a search box when the feature can search.
 */
class NewsFragment : Hilt_NewsFragment(LayoutIds.fragment_news), NewsFragmentVM.NewsView {

    private var host: PageIndexerHost? = null
    private val viewModel: NewsFragmentVM by aimViewModels()
    private val binding: FragmentNewsBinding by FragmentViewBindingProperty()

    companion object {
        private const val FEATURE_ID = "feature_id"

        fun newInstance(featureId: String?) = NewsFragment().apply {
            arguments = bundleOf(FEATURE_ID to featureId)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is the host when it implements the listener, else the activity.
        host = parentFragment as? PageIndexerHost ?: context as? PageIndexerHost
        if (host == null) Logger.e(this, "${context.javaClass.simpleName} must implement ${PageIndexerHost::class.java.simpleName}")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.setView(this)
        viewModel.init(arguments?.getString(FEATURE_ID), host?.getPageIndexer())
    }

    override fun bindData(vm: NewsFragmentVM) {
        binding.fragment = this
        binding.viewModel = vm
    }
}
