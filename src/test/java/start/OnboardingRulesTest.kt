package start

import app.area.AreaUtils
import app.core.feeds.StationRepo
import app.core.feeds.applyDynamicParameters
import app.resources.AppBootstrap
import app.station3.DefaultStationManager
import com.renvolia.templateapp.core.startup.StartupFeedRepo
import com.renvolia.templateapp.model.notification.NotificationRepo
import contact.Contact
import contact.ContactRepository
import feedserver.FeedServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.time.Duration

/**
 * The rules the onboarding steps and the contacts page rest on, on the feeds of stubs/feeds-onboarding (the app
 * started up to its first onboarding step).
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingRulesTest {

    @Test
    fun stepsAreaTokensAndContactCells() {
        val server = FeedServer(File("stubs/feeds-onboarding"), 8089).start()
        try {
            AppStart.run(Duration.ofSeconds(8))
            val settings = AppBootstrap.instance!!.appSettings!!

            // Which onboarding steps show: each until its choice is made.
            assertTrue(DefaultStationManager.userShouldSelectDefaultStationAtStartup())
            assertTrue(AreaUtils.shouldShowAreasPageAtStartup())
            assertTrue(NotificationRepo.shouldShowCategoriesPageAtStartup())
            DefaultStationManager.setUsersDefaultStation("2")
            assertFalse(DefaultStationManager.userShouldSelectDefaultStationAtStartup())
            NotificationRepo.setHaveShownCategorySettingScreen()
            assertFalse(NotificationRepo.shouldShowCategoriesPageAtStartup())

            // Area tokens in feed URLs: left in place until an area is chosen, then its values (a missing one empty).
            val url = "http://127.0.0.1:8089/news-#AREAVALUE#.xml?n=#AREANAME#&v2=#AREAVALUE2#"
            assertEquals(url, url.applyDynamicParameters())
            AreaUtils.setAppArea(StationRepo.areas.first { it.id == "north" })
            assertFalse(AreaUtils.shouldShowAreasPageAtStartup())
            assertEquals("http://127.0.0.1:8089/news-north.xml?n=North&v2=", url.applyDynamicParameters())

            // Contact cells: one for each contact way the current station has, in the page's order.
            StartupFeedRepo.setCurrentStationId("1", settings)
            assertEquals(emptyList<Contact.ContactType>(), ContactRepository.getContacts().map { it.type })
            StartupFeedRepo.setCurrentStationId("2", settings)
            assertEquals(listOf(Contact.ContactType.CALL, Contact.ContactType.EMAIL),
                ContactRepository.getContacts().map { it.type })
        } finally {
            server.stop()
        }
    }
}
