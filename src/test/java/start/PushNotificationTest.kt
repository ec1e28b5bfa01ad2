/*
 * Starts the app to home on stubs/feeds-push and delivers a messaging intent, with feed, article,
 * title and body extras, to TAFirebaseMessagingService. It finds the single notification on the
 * push channel and launches the intent saved in its content PendingIntent. It then checks that the
 * news activity opened on the message's feed and article, and that no pending notification data is
 * left.
 */
package start

import android.app.NotificationManager
import android.content.Intent
import com.renvolia.templateapp.core.news.NewsFeedRepo
import com.renvolia.templateapp.model.notification.NotificationRepo
import com.renvolia.templateapp.service.TAFirebaseMessagingService
import com.renvolia.templateapp.view.activity.home.HomeActivity
import com.renvolia.templateapp.view.activity.news.NewsActivity
import feedserver.FeedServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** A push message about an article of stubs/feeds-push/news.rss, handed to the app's messaging service. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {

    @Test
    fun anRssMessagesNotificationOpensItsArticle() {
        val server = FeedServer(File("stubs/feeds-push"), 8089).start()
        try {
            val home = AppStart.run(Duration.ofSeconds(8))
            assertEquals(HomeActivity::class.java, home.javaClass)
            // What the system does when a message arrives for the app.
            val message = Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("type", "rss").putExtra("id", "local-news").putExtra("url", "http://127.0.0.1:8089/news.rss")
                .putExtra("articleId", "article-2").putExtra("title", "Festival").putExtra("body", "Line-up announced")
            // create, then startCommand with flags 0 and start id 1, runs the service's start
            // handling on the message intent.
            Robolectric.buildService(TAFirebaseMessagingService::class.java, message).create().startCommand(0, 1)
            val app = RuntimeEnvironment.getApplication()
            // single fails when the push channel has no notification or more than one.
            val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single { it.channelId == "push_notifications" }
            // A missing icon counts as 0, so it fails the check.
            assertNotEquals(0, notification.smallIcon?.resId ?: 0)
            assertEquals("Festival", shadowOf(notification).contentTitle)

            // The user taps it.
            val tap = shadowOf(notification.contentIntent).savedIntent
            val article = AppStart.follow(AppStart.launchActivity(tap), Duration.ofSeconds(8))
            // Home opened the news page on the message's article (the page itself is the news job's).
            assertEquals(NewsActivity::class.java, article.javaClass)
            assertEquals("local-news", article.intent.getStringExtra("feed_id"))
            val items = NewsFeedRepo.getNewsItemsForFeed("local-news")!!.value!!
            // pager_start_idx indexes the feed's loaded items. If it is missing, the default -1
            // makes the lookup throw.
            assertEquals("article-2", items[article.intent.getIntExtra("pager_start_idx", -1)].id)
            assertNull(NotificationRepo.getPendingData())
        } finally {
            server.stop()
        }
    }
}
