/*
 * Shows the episodes of one feed of an on-demand feature. The arguments hold the feature and feed
 * ids under keys equal to the names of the featureId and feedId properties. onAttach picks the
 * OnDemandChannelListener host, and onViewCreated passes both ids and the host's page navigator to
 * the view model. Download requests go to the activity when it is a play-bar host.
 */
package app.ondemand

import androidx.fragment.app.Fragment
import android.content.Context
import android.os.Bundle
import android.view.View
import app.binding.FragmentViewBindingProperty
import app.core.feeds.aimViewModels
import app.databinding.OnDemandFragmentBinding
import app.resources.LayoutIds
import com.renvolia.templateapp.viewmodel.fragment.ondemand.OnDemandFragmentVM
import logging.Logger
import ondemandchannel.OnDemandChannelListener
import app.binding.bundleArgs
import androidx.core.os.bundleOf
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM
import downloads.DownloadRequest

/**
 * An on-demand episode list: one feed of an on-demand feature.
 */
class OnDemandFragment : Hilt_OnDemandFragment(LayoutIds.fragment_on_demand), OnDemandFragmentVM.OnDemandView {

    private var host: OnDemandChannelListener? = null
    private val viewModel: OnDemandFragmentVM by aimViewModels()
    private val binding: OnDemandFragmentBinding by FragmentViewBindingProperty()

    private val featureId: String? by bundleArgs()
    private val feedId: String? by bundleArgs()

    companion object {
        // Both ids may be null; for example, a null feed id is stored as a null entry.
        fun newInstance(featureId: String?, feedId: String?) = OnDemandFragment().apply {
            arguments = bundleOf("featureId" to featureId, "feedId" to feedId)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is the host when it implements the listener, else the activity.
        host = parentFragment as? OnDemandChannelListener ?: context as? OnDemandChannelListener
        // A missing host is only logged. The view model is still initialised, with a null
        // navigator.
        if (host == null) Logger.e(this, "${context.javaClass.simpleName} must implement ${OnDemandChannelListener::class.java.simpleName}")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.setView(this)
        // The view is registered with the view model before init passes it the ids.
        viewModel.init(featureId, feedId, host?.getPageIndexer())
    }

    /** The hosting activity downloads, as it does for the play bar. */
    override fun startDownload(request: DownloadRequest) {
        (activity as? PhoneAndTabletPlayBarVM.PlayBarHost)?.startDownload(request)
    }

    /**
     * Part of the OnDemandView contract. The view model and the view lifecycle owner are bound
     * into the layout.
     */
    override fun bindData(vm: OnDemandFragmentVM) {
        binding.viewModel = vm
        binding.lso = viewLifecycleOwner
    }
}
