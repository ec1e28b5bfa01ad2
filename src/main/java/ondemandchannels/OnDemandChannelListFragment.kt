/*
 * Shows the channel list of one feature: newInstance stores the feature id in the arguments,
 * onAttach finds the host that supplies page navigation, and onViewCreated hands both to the view
 * model after registering this fragment as its view.
 */
package ondemandchannels

import androidx.fragment.app.Fragment
import android.content.Context
import android.os.Bundle
import android.view.View
import app.binding.FragmentViewBindingProperty
import app.core.feeds.aimViewModels
import app.databinding.FragmentOnDemandChannelsBinding
import app.resources.LayoutIds
import com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandchannels.OnDemandChannelsFragmentVM
import logging.Logger
import ondemandchannel.OnDemandChannelListener
import app.binding.bundleArgs
import androidx.core.os.bundleOf

/**
 * The on-demand channel list: the channels of an on-demand feature.
 */
class OnDemandChannelListFragment : Hilt_OnDemandChannelListFragment(LayoutIds.fragment_on_demand_channels), OnDemandChannelsFragmentVM.OnDemandChannelsView {

    /**
     * Null when neither the parent fragment nor the activity implements the listener; init then
     * gets no page navigator.
     */
    private var host: OnDemandChannelListener? = null
    private val viewModel: OnDemandChannelsFragmentVM by aimViewModels()
    private val binding: FragmentOnDemandChannelsBinding by FragmentViewBindingProperty()

    private val featureId: String? by bundleArgs()

    companion object {
        fun newInstance(featureId: String?) = OnDemandChannelListFragment().apply {
            // The key matches the featureId property read back through bundleArgs; a null id is
            // stored as is.
            arguments = bundleOf("featureId" to featureId)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is the host when it implements the listener, else the activity.
        host = parentFragment as? OnDemandChannelListener ?: context as? OnDemandChannelListener
        // A missing host is only logged; attaching carries on.
        if (host == null) Logger.e(this, "${context.javaClass.simpleName} must implement ${OnDemandChannelListener::class.java.simpleName}")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.setView(this)
        viewModel.init(featureId, host?.getPageIndexer())
    }

    override fun bindData(vm: OnDemandChannelsFragmentVM) {
        binding.viewModel = vm
        // lso takes the view's lifecycle, not the fragment's, so the layout stops observing when
        // the view is destroyed.
        binding.lso = viewLifecycleOwner
    }
}
