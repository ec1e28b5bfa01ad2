/*
 * Links the ElriVia base service to app startup: it reports initialising from a shared
 * AutoMediaLibrary flag and initialised from AppBootstrap, and it initialises by running startup.
 */
package com.renvolia.templateapp.service

import app.elrivia.ElriViaService
import automotive.AutoMediaLibrary
import app.resources.AppBootstrap
import com.renvolia.framework.player.Player
import core.Core
import logging.Logger
import app.startup2.StartupHelper.StartupCallback
import app.startup2.StartupHelper.StartupCallback.StartupStatus

class AndroidAutoService : ElriViaService() {
    override fun isAppInitialising(): Boolean {
        return AutoMediaLibrary.isInitialising
    }

    override fun isAppInitialised(): Boolean {
        return AppBootstrap.instance?.initialised ?: false
    }

    override fun initialiseApp() {
        Logger.d(this, "initialiseApp()")
        // Set before startup so isAppInitialising reports true while it runs; the callback clears
        // it for every status.
        AutoMediaLibrary.isInitialising = true
        AppBootstrap.instance?.startup(object : StartupCallback {
            override fun onCompleteWithStatus(status: StartupStatus) {
                AutoMediaLibrary.isInitialising = false
                when (status) {
                    // Only a fresh initialisation calls onAppInitialised; ALREADY_INITIALISED and
                    // failures only clear the flag.
                    StartupStatus.STATUS_INITIALISED -> {
                        onAppInitialised()
                    }

                    else -> {}
                }
            }
        }, Core, Player)
    }
}
