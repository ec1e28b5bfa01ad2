/*
 * Hosts the privacy policy consent screen. It locks non-TV devices to portrait, colours the status
 * bar from the current station style, and then hands control to PrivacyPolicyActivityVM. The view
 * model decides what the screen shows by calling back through the View2 methods. Each of those
 * swaps either the policy fragment or the uninstall fragment into the single content frame.
 * setView must run before init, because the view model loads fragments through its view reference
 * and skips the load while that reference is null.
 */
package com.renvolia.templateapp.consent.view.activity.privacypolicy

import app.startup3.BaseActivity
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import app.binding.ActivityViewBindingProperty
import app.core.feeds.ActivityViewModelLazy
import app.core.feeds.StationRepo
import app.device3.isTVDevice
import app.privacy.PrivacyPolicyFragment
import app.privacy.uninstall.PrivacyPolicyUninstallFragment
import app.util.color.toColor
import app.util.statusbar.setStatusBarColor
import com.renvolia.templateapp.R
import com.renvolia.templateapp.consent.databinding.ActivityPrivacyPolicyBinding
import com.renvolia.templateapp.consent.viewmodel.activity.privacypolicy.PrivacyPolicyActivityVM
import com.renvolia.templateapp.core.styles.Styles

class PrivacyPolicyActivity : Hilt_PrivacyPolicyActivity(),
    PrivacyPolicyActivityVM.View2 {

    /**
     * The view model is scoped to this activity and created through the activity's default view
     * model provider factory.
     */
    private val viewModel by ActivityViewModelLazy(this, PrivacyPolicyActivityVM::class, null) {
        defaultViewModelProviderFactory
    }
    val binding: ActivityPrivacyPolicyBinding by ActivityViewBindingProperty(R.layout.activity_privacy_policy)

    // region life cycle functions

    override fun onCreate(bundle: Bundle?) {

        // TV devices keep the orientation the system gives them; all other devices are locked to
        // portrait.
        if (!isTVDevice()) {
            // Set allowed orientation for mobile only
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        super.onCreate(bundle)

        // When the core reports that it is uninitialised, setup stops here. The status bar is left
        // alone, the view model is never attached and no fragment is loaded.
        if (isCoreUninitialised()) return

        // Set status bar
        val currentStationStyle = StationRepo.currentStationStyle
        val primaryBackgroundColor = currentStationStyle.primaryBackgroundColor
        // Falls back to black when the style has no primary background colour or its conversion
        // gives null.
        val statusBarColor = primaryBackgroundColor?.toColor() ?: Color.BLACK
        // A dark tint is requested only when the station style type is LIGHT; every other style
        // type gets none.
        setStatusBarColor(
            context = this,
            color = statusBarColor,
            addDarkTint = currentStationStyle.type == Styles.StyleType.LIGHT
        )

        viewModel.setView(this)
        viewModel.init()
    }

    // endregion

    override fun bindData(vm: PrivacyPolicyActivityVM) {
        // The view model calls this from init, after the first fragment has been requested.
        binding.viewModel = vm
    }

    override fun loadPrivacyPolicyFragment() {
        supportFragmentManager.beginTransaction().run {
            // replace removes whatever fragment sits in lytContentFrame, so the policy and
            // uninstall screens never share it. Each call creates a new fragment instance.
            replace(
                R.id.lytContentFrame,
                PrivacyPolicyFragment()
            )
            commit()
        }
    }

    override fun loadPrivacyPolicyUninstallFragment() {
        supportFragmentManager.beginTransaction().run {
            replace(
                R.id.lytContentFrame,
                PrivacyPolicyUninstallFragment()
            )
            commit()
        }
    }

}
