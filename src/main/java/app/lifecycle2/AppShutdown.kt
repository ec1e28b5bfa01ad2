/*
 * Extends the core shutdown with app-level teardown. When CoreShutdown's exit paths call
 * clearDown, this override runs the core teardown first and then calls clearDown on each app
 * singleton and repository in turn. The calls take no arguments and share no state here, so each
 * object handles its own reset.
 */
package app.lifecycle2

import app.analytics3.ConsentUpdateHandler
import app.cmp.CMPRepo
import app.core.feeds.StationRepo
import app.home3.HomeHeroSlides
import app.login.LoginFacade
import app.login.SsoLoginManager
import app.playbar.PlayBarManager
import app.startup2.StartupNavigator
import app.station3.DefaultStationManager
import automotive.AutoMediaLibrary
import com.renvolia.templateapp.model.notification.NotificationRepo
import com.renvolia.templateapp.wearable.common.model.WearableRepo
import contact.ContactRepository
import downloads.DownloadedItemsRepo
import logging.Logger
import metadata.HeroMetaDataRepo
import appdata.AppDataRepo

/**
 * App shutdown handler.
 */
class AppShutdown : CoreShutdown() {

    public override fun clearDown() {
        // Runs the player, core and bootstrap teardown before any of the app objects below are
        // cleared.
        super.clearDown()
        Logger.d(this, "Clear down app resources")
        StationRepo.clearDown()
        DownloadedItemsRepo.clearDown()
        AppDataRepo.clearDown()
        ContactRepository.clearDown()
        StartupNavigator.clearDown()
        HomeHeroSlides.clearDown()
        HeroMetaDataRepo.clearDown()
        PlayBarManager.clearDown()
        LoginFacade.clearDown()
        NotificationRepo.clearDown()
        CMPRepo.clearDown()
        DefaultStationManager.clearDown()
        SsoLoginManager.clearDown()
        ConsentUpdateHandler.clearDown()
        AutoMediaLibrary.clearDown()
        WearableRepo.clearDown()
    }


}
