/*
 * The fragment passes the feature id from its arguments and the host's page indexer to the view
 * model, and takes the view model back through bindData for the layout. The host is looked up in
 * onAttach, so it is known by onViewCreated, and setView is called before init.
 */
package youtube

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import android.content.Context
import android.os.Bundle
import android.view.View
import app.binding.FragmentViewBindingProperty
import app.core.feeds.aimViewModels
import app.databinding.YouTubeFragmentBinding
import app.resources.LayoutIds
import com.renvolia.templateapp.viewmodel.fragment.youtube.YouTubeFragmentVM
import logging.Logger

/**
 * The YouTube page: one tab per feed of the feature.
 */
class YouTubeFragment : Hilt_YouTubeFragment(LayoutIds.fragment_you_tube), YouTubeFragmentVM.YouTubeView {

    private var host: YouTubeListener? = null
    private val viewModel: YouTubeFragmentVM by aimViewModels()
    private val binding: YouTubeFragmentBinding by FragmentViewBindingProperty()

    companion object {
        private const val FEATURE_ID = "feature_id"

        fun newInstance(featureId: String?) = YouTubeFragment().apply {
            // A null featureId is stored as is; the view model then receives null too.
            arguments = bundleOf(FEATURE_ID to featureId)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is the host when it implements the listener, else the activity.
        host = parentFragment as? YouTubeListener ?: context as? YouTubeListener
        // A missing host is only logged; init then gets a null page indexer.
        if (host == null) Logger.e(this, "${context.javaClass.simpleName} must implement ${YouTubeListener::class.java.simpleName}")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.setView(this)
        viewModel.init(arguments?.getString(FEATURE_ID), host?.getPageIndexer())
    }

    override fun bindData(vm: YouTubeFragmentVM) {
        // The layout gets the fragment itself as well as the view model, so its expressions can
        // call into the fragment.
        binding.fragment = this
        binding.viewModel = vm
    }
}
