/*
 * Holds the consent state for the privacy policy screen and tells its view which fragment to show.
 * A LiveData declined flag moves the flow between the policy fragment and the uninstall fragment.
 * A first decline switches to the uninstall screen, and a second decline records the denial with
 * ConsentManager. Accepting at any point records acceptance and completes consent.
 */
package com.renvolia.templateapp.consent.viewmodel.activity.privacypolicy

import androidx.lifecycle.MutableLiveData
import app.consent2.ConsentManager
import app.di.PrimaryColor
import app.viewmodel.BindableViewModel
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.styles.Styles

class PrivacyPolicyActivityVM : BindableViewModel<PrivacyPolicyActivityVM.View2>() {

    interface View2 : BindableViewModel.Binder2<PrivacyPolicyActivityVM> {
        fun loadPrivacyPolicyFragment()
        fun loadPrivacyPolicyUninstallFragment()
    }

    /**
     * All three are lateinit, so reading one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style
    lateinit var primaryColor: PrimaryColor

    /**
     * Stays false until the first decline, and is true while the uninstall fragment is shown.
     */
    var declined: MutableLiveData<Boolean> = MutableLiveData(false)

    // region analytics

    private fun trackEvent(event: String) {
        // TODO - add any analytics events here
    }

    // endregion

    // region consent methods

    private fun completeConsent() {
        ConsentManager.consentComplete()
    }

    private fun markPrivacyPolicyAccepted() {
        ConsentManager.setPrivacyPolicyAccepted()
    }

    // endregion

    // region fragment loader methods

    private fun loadPrivacyPolicyFragment() = view?.loadPrivacyPolicyFragment()
    private fun loadPrivacyPolicyUninstallFragment() = view?.loadPrivacyPolicyUninstallFragment()

    // endregion

    // region ui methods

    fun accept() {
        // track event
        if (declined.value == true) {
            // The event name separates an accept made after declining from one made straight away.
            trackEvent("gdprDeclinedAccept")
        } else {
            trackEvent("gdprAccept")
        }
        declined.value = false
        // Acceptance is recorded before consent is marked complete.
        markPrivacyPolicyAccepted()
        completeConsent()
    }

    fun decline() {
        // Decline works in two steps. While declined is false, it switches to the uninstall
        // screen; once declined is true, the denial is recorded.
        if (declined.value == true) {
            // track event
            trackEvent("gdprCloseApp")
            ConsentManager.setPrivacyPolicyDenied()
        } else {
            // track event
            trackEvent("gdprDecline")
            declined.value = true
            init(withDeclined = true)
        }
    }

    // endregion

    // region init

    fun init() {
        // Starts in the not-declined state and requests the policy fragment before the view
        // receives its binding.
        init(withDeclined = false)
        view?.bindData(this)
    }

    /**
     * Sets declined to the given value and loads the matching fragment; nothing is shown if no
     * view is attached yet.
     */
    private fun init(withDeclined: Boolean) {
        declined.value = withDeclined
        if (withDeclined) {
            loadPrivacyPolicyUninstallFragment()
        } else {
            loadPrivacyPolicyFragment()
        }
    }

    // endregion

}
