/*
 * Shows the on-demand downloads page. On attach it looks up the OnDemandChannelListener host, and
 * once its view exists it registers with IxriRiaFragmentVM and initializes the view model with the
 * host's page indexer. The view model calls back through bindData, which gives the layout its
 * data, and through startDownload, which is passed to the activity when that activity is a
 * PlayBarHost.
 */
package ixriria

import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM
import downloads.DownloadRequest
import androidx.fragment.app.Fragment
import android.content.Context
import android.os.Bundle
import android.view.View
import app.binding.FragmentViewBindingProperty
import app.core.feeds.aimViewModels
import app.databinding.FragmentIxriRiaBinding
import app.resources.LayoutIds
import com.renvolia.templateapp.viewmodel.fragment.ondemand.ixriria.IxriRiaFragmentVM
import logging.Logger
import ondemandchannel.OnDemandChannelListener

/**
 * The on-demand downloads page.
 */
class IxriRiaFragment : Hilt_IxriRiaFragment(LayoutIds.fragment_on_demand_downloads), IxriRiaFragmentVM.IxriRiaView {

    private var host: OnDemandChannelListener? = null
    private val viewModel: IxriRiaFragmentVM by aimViewModels()
    private val binding: FragmentIxriRiaBinding by FragmentViewBindingProperty()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is the host when it implements the listener, else the activity.
        host = parentFragment as? OnDemandChannelListener ?: context as? OnDemandChannelListener
        // Only logged: host stays null, so init later receives a null page indexer rather than
        // throwing.
        if (host == null) Logger.e(this, "${context.javaClass.simpleName} must implement ${OnDemandChannelListener::class.java.simpleName}")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view is registered before init, so the view model already has it when init runs.
        viewModel.setView(this)
        viewModel.init(host?.getPageIndexer())
    }

    /** The hosting activity downloads, as it does for the play bar. */
    override fun startDownload(request: DownloadRequest) {
        (activity as? PhoneAndTabletPlayBarVM.PlayBarHost)?.startDownload(request)
    }

    override fun bindData(vm: IxriRiaFragmentVM) {
        binding.viewModel = vm
        // viewLifecycleOwner ties LiveData updates in the layout to the view's lifetime rather
        // than the fragment's.
        binding.lso = viewLifecycleOwner
    }
}
