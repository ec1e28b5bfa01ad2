/*
 * Keeps an onboarding flag in the fragment's arguments Bundle and, once the view exists, registers
 * itself with its view model and starts it with that flag. When the view model asks to move on,
 * the flag decides between advancing the startup flow and closing the activity.
 */
package app.areas

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import app.binding.FragmentViewBindingProperty
import app.core.feeds.aimViewModels
import app.databinding.AreasFragmentBinding
import app.resources.LayoutIds
import app.startup2.StartupNavigator

import com.renvolia.templateapp.viewmodel.fragment.areas.AreasFragmentVM

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

public class AreasFragment : Hilt_AreasFragment(LayoutIds.fragment_areas), AreasFragmentVM.AreasView {

    // fragment bundle arguments
    private var onBoarding: Boolean by object : ReadWriteProperty<Fragment?, Boolean> {
        override fun getValue(thisRef: Fragment?, property: KProperty<*>): Boolean {
            // Creates an empty Bundle first so requireArguments cannot throw.
            if (this@AreasFragment.arguments == null) {
                this@AreasFragment.arguments = Bundle()
            }
            // The key is the property name; a key never stored reads as null and fails the cast,
            // so newInstance must set it before any read.
            return this@AreasFragment.requireArguments().get(property.name) as Boolean
        }

        override fun setValue(thisRef: Fragment?, property: KProperty<*>, value: Boolean) {
            if (this@AreasFragment.arguments == null) {
                this@AreasFragment.arguments = Bundle()
            }
            this@AreasFragment.requireArguments().putAll(bundleOf(property.name to value))
        }
    }

    // databinding util
    private val binding: AreasFragmentBinding by FragmentViewBindingProperty()

    // view model
    private val vm: AreasFragmentVM by aimViewModels()

    // factory creator for AreasFragment
    companion object {
        public fun newInstance(onBoarding: Boolean): AreasFragment =
            AreasFragment().also { fragmentInstance: AreasFragment ->
                fragmentInstance.onBoarding = onBoarding
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // setView comes first so the view model already holds this view when init runs.
        vm.setView(this)
        vm.init(onBoarding)
    }

    override fun proceedToNextPage() {
        activity?.let {
            // true advances via StartupNavigator, false finishes the activity; with no attached
            // activity nothing happens.
            if (onBoarding)
                StartupNavigator.proceedToNextPage(it)
            else
                it.finish()
        }
    }

    override fun bindData(vm: AreasFragmentVM) {
        binding.viewModel = vm
        // set the life cycle owner (view lifecycle)
        binding.lso = viewLifecycleOwner
    }

}
