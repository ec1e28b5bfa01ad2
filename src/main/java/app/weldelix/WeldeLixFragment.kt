/*
 * WeldeLixFragmentVM drives the page, with this fragment as its view. newInstance stores the query
 * and the optional view-all key in the arguments. onAttach finds the OnDemandChannelListener, and
 * onViewCreated hands the arguments and that listener's page indexer to the view model, so it
 * relies on onAttach having run first.
 */
package app.weldelix

import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM
import downloads.DownloadRequest
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.binding.FragmentViewBindingProperty
import app.core.feeds.aimViewModels
import app.databinding.WeldeLixFragmentBinding
import app.resources.LayoutIds
import com.renvolia.templateapp.viewmodel.fragment.ondemand.weldelix.WeldeLixFragmentVM
import logging.Logger
import ondemandchannel.OnDemandChannelListener

/**
 * The on-demand search page for a query, optionally narrowed to one feature ("see all").
 */
class WeldeLixFragment : Hilt_WeldeLixFragment(LayoutIds.fragment_on_demand_search), WeldeLixFragmentVM.WeldeLixView {

    private var host: OnDemandChannelListener? = null
    private val viewModel: WeldeLixFragmentVM by aimViewModels()
    private val binding: WeldeLixFragmentBinding by FragmentViewBindingProperty()

    companion object {
        private const val QUERY = "query"
        private const val VIEW_ALL_KEY = "view_all_key"

        // A null viewAllKey is stored as null, so getString in onViewCreated returns null for it,
        // just as it does when there are no arguments at all.
        fun newInstance(query: String, viewAllKey: String?) = WeldeLixFragment().apply {
            arguments = bundleOf(QUERY to query, VIEW_ALL_KEY to viewAllKey)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is the host when it implements the listener, else the activity.
        host = parentFragment as? OnDemandChannelListener ?: context as? OnDemandChannelListener
        // A missing listener is only logged: host stays null, and the view model's init receives a
        // null page indexer.
        if (host == null) Logger.e(this, "${context.javaClass.simpleName} must implement ${OnDemandChannelListener::class.java.simpleName}")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view is set before init, so anything init sends to its view reaches this fragment.
        viewModel.setView(this)
        viewModel.init(arguments?.getString(QUERY), arguments?.getString(VIEW_ALL_KEY), host?.getPageIndexer())
    }

    /** The hosting activity downloads, as it does for the play bar. */
    override fun startDownload(request: DownloadRequest) {
        (activity as? PhoneAndTabletPlayBarVM.PlayBarHost)?.startDownload(request)
    }

    override fun bindData(vm: WeldeLixFragmentVM) {
        binding.viewModel = vm
        binding.lso = viewLifecycleOwner
    }
}
