/*
 * Finds the host in onAttach, then in onViewCreated registers itself as the view model's view and
 * passes the host's page navigator, or null without a host, to init; bindData hooks the view model
 * into the layout.
 */
package otherapps

import androidx.fragment.app.Fragment
import android.content.Context
import android.os.Bundle
import android.view.View
import app.binding.FragmentViewBindingProperty
import app.core.feeds.aimViewModels
import app.databinding.OtherAppsFragmentBinding
import app.resources.LayoutIds
import com.renvolia.templateapp.viewmodel.fragment.otherapps.OtherAppsFragmentVM
import logging.Logger

/**
 * The other-apps page: a grid of the station's other apps.
 */
class OtherAppsFragment : Hilt_OtherAppsFragment(LayoutIds.fragment_other_apps), OtherAppsFragmentVM.OtherAppsView {

    private var host: OtherAppsListener? = null
    private val viewModel: OtherAppsFragmentVM by aimViewModels()
    private val binding: OtherAppsFragmentBinding by FragmentViewBindingProperty()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is the host when it implements the listener, else the activity.
        host = parentFragment as? OtherAppsListener ?: context as? OtherAppsListener
        // Only logged: without a host the page is still set up, with a null navigator.
        if (host == null) Logger.e(this, "${context.javaClass.simpleName} must implement ${OtherAppsListener::class.java.simpleName}")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.setView(this)
        viewModel.init(host?.getPageIndexer())
    }

    override fun bindData(vm: OtherAppsFragmentVM) {
        binding.viewModel = vm
        // Tied to viewLifecycleOwner so the layout's observers end with the view.
        binding.lso = viewLifecycleOwner
    }
}
