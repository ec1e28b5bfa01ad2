/*
 * Supplies the privacy policy fragment's bound data and its link handlers. init copies the station
 * logo, and whether privacy and terms pages exist, from StationRepo into LiveData, then binds
 * itself to the view. Each click handler fetches a URL and a localised title and asks the view to
 * open them in a browser.
 */
package com.renvolia.templateapp.consent.viewmodel.fragment.privacypolicy

import androidx.lifecycle.MutableLiveData
import app.di.PrimaryColor
import app.viewmodel.BindableViewModel
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.styles.Styles
import app.core.feeds.StationRepo

class PrivacyPolicyFragmentVM : BindableViewModel<PrivacyPolicyFragmentVM.View2>() {

    interface View2 : BindableViewModel.Binder2<PrivacyPolicyFragmentVM> {
        fun launchInBrowser(url: String, title: String)
    }

    /**
     * strings must be assigned before either click handler runs, because both handlers read it.
     */
    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style
    lateinit var primaryColor: PrimaryColor

    var stationLogoUrl: MutableLiveData<String> = MutableLiveData()
    var stationLogoRes: MutableLiveData<Int> = MutableLiveData()
    /**
     * Both flags read as false until init runs.
     */
    var hasPrivacyPage: MutableLiveData<Boolean> = MutableLiveData(false)
    var hasTermsPage: MutableLiveData<Boolean> = MutableLiveData(false)

    // region analytics

    private fun trackEvent(event: String) {
        // TODO - add any analytics events here
    }

    // endregion

    // region browser methods

    private fun launchInBrowser(url: String, title: String) = view?.launchInBrowser(url, title)

    // endregion

    // region ui methods

    fun onPrivacyClick() {
        // track event
        trackEvent("gdprPrivacyPolicy")
        // A missing URL or title is passed on as an empty string rather than skipped; nothing is
        // sent if no view is attached.
        launchInBrowser(
            url = StationRepo.getPrivacyUrl() ?: "",
            title = strings.settings_menu_option_privacy ?: ""
        )
    }

    fun onTermsClick() {
        // track event
        trackEvent("gdprTerms")
        launchInBrowser(
            url = StationRepo.getTermsUrl() ?: "",
            title = strings.settings_menu_option_terms ?: ""
        )
    }

    // endregion

    // region init

    fun init() {
        // Values are read once here, so later changes in StationRepo are not reflected until init
        // runs again.
        stationLogoUrl.value = StationRepo.currentStationSwitcherLogo
        stationLogoRes.value = StationRepo.currentStationSwitcherLogoRes
        hasPrivacyPage.value = StationRepo.hasPrivacyUrl()
        hasTermsPage.value = StationRepo.hasTermsUrl()
        // Binding happens only after every LiveData field has been filled.
        view?.bindData(this)
    }

    // endregion

}
