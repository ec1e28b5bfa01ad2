/*
 * Hosts the default-station selection screen and serves as the view for its view model.
 * onViewCreated attaches itself to the model and starts it with the onBoarding flag read from the
 * arguments. The model then calls back to bind data, report loading, move on in the startup flow
 * or close the activity. Loading state goes to a listener found when the fragment attaches.
 */
package app.stationselection

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.binding.FragmentViewBindingProperty
import app.core.feeds.aimViewModels
import app.databinding.FragmentDefaultStationSelectionBinding
import logging.Logger
import app.resources.LayoutIds
import app.startup2.StartupNavigator
import com.renvolia.templateapp.viewmodel.fragment.defaultstationselection.DefaultStationSelectionFragmentVM
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class DefaultStationSelectionFragment : Hilt_DefaultStationSelectionFragment(LayoutIds.fragment_default_station_selection),
    DefaultStationSelectionFragmentVM.DefaultStationSelectionView {

    private val binding by FragmentViewBindingProperty<FragmentDefaultStationSelectionBinding>()

    // Stored in the fragment arguments under the property name
    private var onBoarding: Boolean by object : ReadWriteProperty<Fragment, Boolean> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): Boolean {
            // Creates an empty Bundle when there are no arguments, so requireArguments has
            // something to return.
            if (arguments == null) arguments = Bundle()
            return requireArguments().get(property.name) as Boolean
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: Boolean) {
            if (arguments == null) arguments = Bundle()
            // putAll with a one-entry bundle adds or replaces only this key and keeps the other
            // arguments.
            requireArguments().putAll(bundleOf(property.name to value))
        }
    }
    private val viewModel by aimViewModels<DefaultStationSelectionFragmentVM>()
    private var listener: LoadingListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The parent fragment is tried first, then the host context if the parent doesn't
            // implement LoadingListener. With no parent, the context is used directly.
            parentFragment?.also {
                listener = try {
                    it as LoadingListener
                } catch (_: ClassCastException) {
                    context as LoadingListener
                }
            } ?: run {
                listener = context as LoadingListener
            }
        } catch (e: ClassCastException) {
            Logger.e(
                this,
                "${context.javaClass.simpleName} must implement ${LoadingListener::class.java.simpleName}"
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.view = this
        viewModel.init(onBoarding)
    }

    override fun bindData(vm: DefaultStationSelectionFragmentVM) {
        binding.viewModel = vm
        // Gives the binding the view's lifecycle owner rather than the fragment's.
        binding.lso = viewLifecycleOwner
    }

    override fun loading(isLoading: Boolean) {
        listener?.loading(isLoading)
    }

    override fun proceedToNextPage() {
        // Does nothing when the fragment has no activity.
        activity?.also {
            StartupNavigator.proceedToNextPage(it)
        }
    }

    override fun finish() {
        activity?.finish()
    }

    companion object {
        /**
         * Setting the property stores the flag in the arguments, which the fragment keeps when it
         * is recreated.
         */
        fun newInstance(onBoarding: Boolean) =
            DefaultStationSelectionFragment().apply {
                this.onBoarding = onBoarding
            }
    }
}
