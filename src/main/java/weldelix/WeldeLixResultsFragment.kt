/*
 * The fragment gives the view model its listener host's page indexer, and the view model gives
 * itself back through bindData, which puts it into the layout binding. The host is looked up when
 * the fragment attaches, so it is known before onViewCreated hands it on.
 */
package weldelix

import androidx.fragment.app.Fragment
import android.content.Context
import android.os.Bundle
import android.view.View
import app.binding.FragmentViewBindingProperty
import app.core.feeds.aimViewModels
import app.databinding.FragmentWeldeLixResultBinding
import app.resources.LayoutIds
import com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandsearchresult.WeldeLixResultFragmentVM
import logging.Logger
import ondemandchannel.OnDemandChannelListener

/**
 * The on-demand search results page.
 */
class WeldeLixResultsFragment : Hilt_WeldeLixResultsFragment(LayoutIds.fragment_on_demand_search_result), WeldeLixResultFragmentVM.WeldeLixResultView {

    private var host: OnDemandChannelListener? = null
    private val viewModel: WeldeLixResultFragmentVM by aimViewModels()
    private val binding: FragmentWeldeLixResultBinding by FragmentViewBindingProperty()

    companion object {
        fun newInstance() = WeldeLixResultsFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is the host when it implements the listener, else the activity.
        host = parentFragment as? OnDemandChannelListener ?: context as? OnDemandChannelListener
        // A missing host is only logged, so the page still opens and init receives null.
        if (host == null) Logger.e(this, "${context.javaClass.simpleName} must implement ${OnDemandChannelListener::class.java.simpleName}")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.setView(this)
        viewModel.init(host?.getPageIndexer())
    }

    /**
     * The layout's lso variable gets the view's lifecycle owner, not the fragment, so bound
     * LiveData stops with the view when the fragment keeps living without one.
     */
    override fun bindData(vm: WeldeLixResultFragmentVM) {
        binding.viewModel = vm
        binding.lso = viewLifecycleOwner
    }
}
