/*
 * Hosts the splash-ad screen: once the core check passes, it becomes SplashViewModel's view and
 * starts it with the app's version name and code. The view model then calls bindData to attach
 * itself to the layout, and proceedToNextPage, which hands navigation to StartupNavigator.
 */
package com.renvolia.templateapp.view.activity.splashad

import android.os.Bundle
import app.binding.ActivityViewBindingProperty
import app.buildinfo.getVersionCode
import app.buildinfo.getVersionName
import app.databinding.ActivitySplashAdBinding
import app.core.feeds.ActivityViewModelLazy
import app.resources.LayoutIds
import splash.SplashViewModel
import app.startup2.StartupNavigator

/**
 * Splash ad screen activity
 *
 */
open class SplashAdActivity : Hilt_SplashAdActivity(), SplashViewModel.SplashView {

    private val binding by ActivityViewBindingProperty<ActivitySplashAdBinding>(LayoutIds.activity_splash_ad)
    private val viewModel: SplashViewModel by ActivityViewModelLazy(this, SplashViewModel::class, null) { defaultViewModelProviderFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returns before the view model gets a view or is started.
        if (isCoreUninitialised()) return
        viewModel.setView(this)
        viewModel.init(getVersionName(), getVersionCode())
    }

    override fun proceedToNextPage() = StartupNavigator.proceedToNextPage(this)

    override fun bindData(vm: SplashViewModel) {
        binding.viewModel = vm
    }
}
