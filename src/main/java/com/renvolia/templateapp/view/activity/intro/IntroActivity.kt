package com.renvolia.templateapp.view.activity.intro

import android.os.Bundle
import app.buildinfo.getVersionCode
import app.buildinfo.getVersionName
import app.core.feeds.ActivityViewModelLazy
import app.binding.ActivityViewBindingProperty
import app.resources.AppBootstrap
import app.resources.LayoutIds
import app.startup.StartupPresenter
import app.startup2.StartupNavigator
import app.startup3.NoInitCheckActivity
import com.renvolia.framework.player.Player
import app.databinding.VersionBindingBase as ActivityIntroBinding
import com.renvolia.templateapp.model.notification.NotificationRepo
import core.Core
import deeplink.DeepLinkManager

open class IntroActivity : NoInitCheckActivity(), StartupPresenter.StartupView {

    val binding: ActivityIntroBinding by
        ActivityViewBindingProperty<IntroActivity, ActivityIntroBinding>(LayoutIds.activity_intro)

    private val viewModel: StartupPresenter by
        ActivityViewModelLazy(
            this,
            StartupPresenter::class,
            null
        ) { defaultViewModelProviderFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view is attached before init so the presenter already has it when init runs.
        viewModel.setView(this)
        // Pending notification data is null when the launch intent carries no extras.
        viewModel.init(
            AppBootstrap.instance,
            Core,
            Player,
            getVersionName(this),
            getVersionCode(this),
            intent.extras?.let { NotificationRepo.toPendingNotificationData(it) }
        )
    }
    
    override fun onResume() {
        super.onResume()
    }

    override fun parsePotentialDeepLink(callback: () -> Unit) {
        DeepLinkManager.parsePotentialDeeplink(this, intent, object: DeepLinkManager.DeepLinkCompleteCallback{
            override fun onComplete(success: Boolean) {
                // The success flag is ignored, so startup continues whether or not a deep link was
                // parsed.
                callback()
            }
        })
    }

    override fun proceedToNextPage() {
        StartupNavigator.proceedToNextPage(this)
    }

    override fun bindData(vm: StartupPresenter) {
        binding.viewModel = vm
    }
}
