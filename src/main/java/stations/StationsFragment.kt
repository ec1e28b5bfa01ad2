/*
 * Shows the stations page. It finds a host on attach, then hands the view model itself and the
 * host's getPageIndexer result, and finally ties the data binding to the view model.
 */
package stations

import androidx.fragment.app.Fragment
import android.content.Context
import android.os.Bundle
import android.view.View
import app.binding.FragmentViewBindingProperty
import app.core.feeds.aimViewModels
import app.databinding.StationsFragmentBinding
import app.resources.LayoutIds
import com.renvolia.templateapp.viewmodel.fragment.stations.StationsFragmentVM
import logging.Logger

/**
 * The stations page: the app's stations, to switch to one.
 */
class StationsFragment : Hilt_StationsFragment(LayoutIds.fragment_stations), StationsFragmentVM.StationsView {

    private var host: StationsListener? = null
    private val viewModel: StationsFragmentVM by aimViewModels()
    private val binding: StationsFragmentBinding by FragmentViewBindingProperty()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is the host when it implements the listener, else the activity.
        host = parentFragment as? StationsListener ?: context as? StationsListener
        // A missing host is only logged; the page still opens and init gets null.
        if (host == null) Logger.e(this, "${context.javaClass.simpleName} must implement ${StationsListener::class.java.simpleName}")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.setView(this)
        // The view is set before init, so the view model already has its view when init runs.
        viewModel.init(host?.getPageIndexer())
    }

    override fun bindData(vm: StationsFragmentVM) {
        binding.viewModel = vm
        // lso gets the view lifecycle owner, not the fragment, so anything the binding ties to it
        // ends with each destroyed view.
        binding.lso = viewLifecycleOwner
    }
}
