/*
 * Shows the frequencies screen. On attach it looks up the activity as a PageIndexerHost. Once the
 * view exists, it registers itself with the view model, initialises the view model with the host's
 * page indexer and hands the binding the child fragment manager. The view model then calls back
 * through requestLocation and bindData.
 */
package frequencies

import androidx.fragment.app.Fragment
import android.content.Context
import android.os.Bundle
import android.view.View
import app.binding.FragmentViewBindingProperty
import location.LocationRequest
import logging.Logger
import app.resources5.LocationServiceManager
import app.core.feeds.aimViewModels
import com.renvolia.templateapp.R
import app.databinding.FragmentFrequenciesBinding
import com.renvolia.templateapp.viewmodel.fragment.frequencies.FrequenciesFragmentVM
import com.renvolia.templateapp.viewmodel.fragment.frequencies.FrequenciesFragmentVM.FrequenciesView

class FrequenciesFragment
    : Hilt_FrequenciesFragment(R.layout.fragment_frequencies), FrequenciesView {

    private var host: PageIndexerHost? = null

    private val viewModel: FrequenciesFragmentVM by aimViewModels()

    private val binding: FragmentFrequenciesBinding by FragmentViewBindingProperty<FragmentFrequenciesBinding>()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // If the activity does not implement the host interface, the error is only logged and host
        // stays null, so init later receives null.
        try {
            host = context as PageIndexerHost
        } catch (e: ClassCastException) {
            Logger.e(this, context.javaClass.simpleName + " must implement " + PageIndexerHost::class.java.simpleName)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.setView(this)
        viewModel.init(host?.getPageIndexer())

        binding.fragmentManager = childFragmentManager
    }

    override fun requestLocation(request: LocationRequest) {
        LocationServiceManager.requestLocation(request, activity)
    }

    // Puts the view model on the binding so the layout reads its values from it.
    override fun bindData(vm: FrequenciesFragmentVM) {
        binding.viewModel = vm
    }

}
