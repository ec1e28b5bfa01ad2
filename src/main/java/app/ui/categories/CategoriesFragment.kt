/*
 * Shows the categories screen by handing the fragment to its view-model as the view and starting
 * it with an onboarding flag kept in the fragment arguments. The flag is written only by
 * newInstance and read back once the view exists, so the fragment should be created through
 * newInstance. When the attaching context implements the listener interface, it is kept as the
 * host.
 */
package app.ui.categories

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.binding.FragmentViewBindingProperty
import app.databinding.FragmentCategoriesBinding
import com.renvolia.templateapp.viewmodel.fragment.categories.CategoriesFragmentVM
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import logging.Logger
import resources.R
import app.core.feeds.aimViewModels
import categories.NextPageListener as Host

class CategoriesFragment : Hilt_CategoriesFragment(R.layout.fragment_categories), CategoriesFragmentVM.CategoriesView {

    private val viewModel: CategoriesFragmentVM by aimViewModels()
    private val binding by FragmentViewBindingProperty<FragmentCategoriesBinding>()

    private var host: Host? = null

    // Stored in the fragment arguments so it survives recreation.
    private var onBoarding: Boolean by object : ReadWriteProperty<Fragment, Boolean> {
        // Reading before anything was stored finds no entry under "onBoarding", so the cast to
        // Boolean fails; newInstance stores the value first.
        override fun getValue(thisRef: Fragment, property: KProperty<*>): Boolean {
            if (arguments == null) arguments = Bundle()
            return requireArguments().get(property.name) as Boolean
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: Boolean) {
            if (arguments == null) arguments = Bundle()
            // putAll merges into the existing bundle, so other arguments already in it are kept.
            requireArguments().putAll(bundleOf(property.name to value))
        }
    }

    companion object {
        fun newInstance(onBoarding: Boolean): CategoriesFragment {
            return CategoriesFragment().apply {
                this.onBoarding = onBoarding
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This makes sure that the container activity has implemented
        // the callback interface. If not, the error is logged.
        try {
            // If the cast fails, host stays null and only the message is logged.
            host = context as Host
        } catch (e: ClassCastException) {
            Logger.e(
                this,
                "${context.javaClass.simpleName} must implement ${Host::class.java.simpleName}"
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setView comes before init, so the view-model already has its view when it starts with
        // the onboarding flag.
        viewModel.setView(this)
        viewModel.init(onBoarding)
    }

    override fun bindData(vm: CategoriesFragmentVM) {
        binding.viewModel = vm
        // Using viewLifecycleOwner rather than the fragment ties binding observers to the view,
        // which is destroyed before the fragment.
        binding.lso = viewLifecycleOwner
    }

}
