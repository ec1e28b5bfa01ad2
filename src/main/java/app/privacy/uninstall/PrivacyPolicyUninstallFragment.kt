/*
 * Hosts the privacy policy uninstall screen. The fragment only wires itself to its view model,
 * which hands itself back through bindData so the layout can bind to it.
 */
package app.privacy.uninstall

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import app.binding.FragmentViewBindingProperty
import app.consent.R
import app.consent.databinding.FragmentPrivacyPolicyUninstallBinding
import app.core.feeds.aimViewModels
import com.renvolia.templateapp.consent.viewmodel.fragment.privacypolicyuninstall.PrivacyPolicyUninstallFragmentVM

/**
 * Privacy PolicyUninstall fragment
 */
class PrivacyPolicyUninstallFragment : Hilt_PrivacyPolicyUninstallFragment(R.layout.fragment_privacy_policy_uninstall), PrivacyPolicyUninstallFragmentVM.PrivacyPolicyUninstallView {

    private val viewModel: PrivacyPolicyUninstallFragmentVM by aimViewModels()
    private val binding: FragmentPrivacyPolicyUninstallBinding by FragmentViewBindingProperty()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment registers as the view before init is called, so the view model has a view
        // to call back.
        viewModel.setView(this)
        viewModel.init()
    }

    override fun bindData(vm: PrivacyPolicyUninstallFragmentVM) {
        // Only the view model is assigned here. No lifecycle owner is set on this binding.
        binding.viewModel = vm
    }

}
