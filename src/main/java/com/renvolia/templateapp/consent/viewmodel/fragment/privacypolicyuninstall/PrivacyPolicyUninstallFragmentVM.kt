package com.renvolia.templateapp.consent.viewmodel.fragment.privacypolicyuninstall

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.viewmodel.BindableViewModel

import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.styles.Styles

import app.core.feeds.StationRepo

import app.di.PrimaryColor

/**
 * View-Model for the privacy policy uninstall content.
 */
class PrivacyPolicyUninstallFragmentVM : BindableViewModel<PrivacyPolicyUninstallFragmentVM.PrivacyPolicyUninstallView>() {

    /**
     * Must be assigned before the view reads it, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var primaryColor: PrimaryColor

    lateinit var strings: Languages.Language.Strings

    lateinit var style: Styles.Style

    /**
     * LiveData to trigger view to show the terms page button
     */
    var hasTermsPage = MutableLiveData(false)

    /**
     * Initialise the view-model
     */
    fun init() {
        // Set before binding so the view reads the current terms-page flag when it binds.
        hasTermsPage.value = StationRepo.hasTermsUrl()
        // Skipped when no view is attached.
        view?.bindData(this)
    }

    /**
     * View for this view-model
     */
    interface PrivacyPolicyUninstallView : BindableViewModel.Binder2<PrivacyPolicyUninstallFragmentVM> {
    }
}
