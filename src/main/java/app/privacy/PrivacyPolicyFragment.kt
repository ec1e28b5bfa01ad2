/*
 * Shows the privacy policy page. Once the view exists, the fragment registers itself with its view
 * model as the View2 callback and then starts the view model. bindData puts the view model into
 * the layout binding, and launchInBrowser opens a URL with whatever app handles ACTION_VIEW.
 */
package app.privacy

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.binding.FragmentViewBindingProperty
import app.core.feeds.aimViewModels
import app.resources.LayoutIds
import com.renvolia.templateapp.consent.viewmodel.fragment.privacypolicy.PrivacyPolicyFragmentVM
import dravidor.ViewDataBindingBase as FragmentPrivacyPolicyBinding
import logging.Logger

/**
 * The privacy policy page of the consent screen: the policy texts and the privacy and terms links,
 * which open in the browser.
 */
class PrivacyPolicyFragment : Hilt_PrivacyPolicyFragment(LayoutIds.fragment_privacy_policy), PrivacyPolicyFragmentVM.View2 {

    private val viewModel: PrivacyPolicyFragmentVM by aimViewModels()
    private val binding: FragmentPrivacyPolicyBinding by FragmentViewBindingProperty()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is registered before init, so any callback that init makes can already reach
        // this fragment.
        viewModel.setView(this)
        viewModel.init()
    }

    override fun bindData(vm: PrivacyPolicyFragmentVM) {
        binding.viewModel = vm
    }

    override fun launchInBrowser(url: String, title: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            // When no app can open the URL, the failure is only logged under the given title and
            // the page stays as it is.
            Logger.w(this, e, "No browser for $title")
        }
    }
}
