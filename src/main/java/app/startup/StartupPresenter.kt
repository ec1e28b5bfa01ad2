/*
 * Runs the startup screen: init stores any notification, publishes a version label, binds the view
 * and hands it an action that starts the session once deep-link parsing is done. Either success
 * status reaches startupComplete, which handles a pending notification before telling the view to
 * move on; other statuses only log. An rss notification defers moving on to its feed callback,
 * while a web one is stored and moves on at once.
 */
package app.startup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.feeds.StationRepo
import app.resources.AppBootstrap.AppSession
import logging.Logger
import app.startup2.StartupHelper
import app.viewmodel.BindableViewModel
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.core.news.NewsFeedRepo
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.model.notification.NotificationRepo
import core.Core

class StartupPresenter : BindableViewModel<StartupPresenter.StartupView>() {

    /**
     * Implemented by the screen; every presenter call goes through view?, so it is skipped while
     * no view is bound.
     */
    interface StartupView : BindableViewModel.Binder2<StartupPresenter> {


        /**
         * Parses a potential deep link.
         *
         * @param callback - [() -> Unit] - continues the startup afterwards
         */
        fun parsePotentialDeepLink(callback: () -> Unit)

        fun proceedToNextPage()
        fun finish()
    }

    // Workflow Data
    var alreadyInitialised: Boolean = false
    /**
     * Set by init, read only by checkForPendingNotifications; null sends startup straight to the
     * next page.
     */
    private var pendingNotification: NotificationRepo.Notification? = null

    // Live Data
    val version: MutableLiveData<String> = MutableLiveData()

    /**
     * Both success statuses call startupComplete; ALREADY_INITIALISED sets alreadyInitialised
     * first.
     */
    private class InitStatusListener(private val presenter: StartupPresenter) : StartupHelper.StartupCallback {
        override fun onCompleteWithStatus(status: StartupHelper.StartupCallback.StartupStatus) {
            when (status) {
                StartupHelper.StartupCallback.StartupStatus.ALREADY_INITIALISED -> {
                    Logger.i(this, "App was already initialised launching home")
                    presenter.alreadyInitialised = true
                    presenter.startupComplete()
                }
                StartupHelper.StartupCallback.StartupStatus.STATUS_INITIALISED -> {
                    Logger.i(this, "App initialisation successful launching home")
                    presenter.startupComplete()
                }
                else -> {
                    Logger.w(this, "There was a problem initialising the app")
                }
            }
        }
    }

    /**
     * Class for the initialisation action
     */
    private class InitAndStartupAction(private val session: AppSession?, private val core: Core, private val player: Player, private val presenter: StartupPresenter) : () -> Unit {
        /**
         * When session is null nothing starts, so no status arrives and startup never completes.
         */
        override fun invoke() {
            session?.startup(InitStatusListener(presenter), core, player)
        }
    }

    /**
     * Class/Callback for receiving notification RSS Feed data
     */
    private class NewsFeedCallback(
            private val notification: NotificationRepo.Notification,
            private val onDone: (() -> Unit)
    ) : (List<NewsItem>?) -> Unit {
        override fun invoke(feed: List<NewsItem>?) {
            onFeedLoaded(feed)
        }

        /**
         * The list is ignored; once the load finishes, the notification is stored and onDone
         * continues startup.
         */
        fun onFeedLoaded(list: List<NewsItem>?) {
            // The feed has loaded, store the notification for later
            NotificationRepo.setPendingNotificationData(notification)
            onDone()
        }
    }


    fun init(
            session: AppSession?,
            core: Core = Core,
            player: Player,
            versionName: String,
            build: Long,
            notification: NotificationRepo.Notification?
    ) {

        pendingNotification = notification

        // For example, name X and build 7 give "v X : 7".
        version.value = "v $versionName : $build"

        view?.bindData(this)

        // Startup begins only when the view invokes this action after parsing the deep link.
        view?.parsePotentialDeepLink(InitAndStartupAction(session, core, player, this))

    }

    fun startupComplete() {

        checkForPendingNotifications {
            proceedToNextPage()
        }

    }

    // Runs onComplete once, unless an RSS feed load was started, which calls it when done
    private fun checkForPendingNotifications(onComplete: () -> Unit) {
        Logger.d(this, "checkForPendingNotifications")
        pendingNotification?.let { notification ->
            var proceeded = false
            when (notification.type) {
                "rss" -> {
                    val stationId: String? = StationRepo.currentStation?.stationId
                    val url = notification.url
                    Logger.d(notification, "stationId = $stationId, articleId = ${notification.articleId}, feedUrl = $url")
                    if (url != null && stationId != null) {
                        Logger.i(notification, "Starting Notification RSS Feed...")
                        // True only for a non-null return; then the feed callback alone calls
                        // onComplete, otherwise the call at the end does.
                        proceeded = NewsFeedRepo.startRSSFeedFromNotification(notification.id, stationId, url, NewsFeedCallback(notification, onComplete)) != null
                    } else {
                        // A missing url or station leaves proceeded false, so startup continues
                        // without the feed.
                        Logger.e(notification, "Incorrect parameters for notification feature type ${notification.type}")
                    }
                }
                "web" -> {
                    proceeded = true
                    NotificationRepo.setPendingNotificationData(notification)
                    onComplete()
                }
            }
            if (proceeded) return
        }
        // Reached with no notification, a type other than rss or web, or a feed that did not
        // start.
        onComplete()
    }

    private fun proceedToNextPage() {
        view?.proceedToNextPage()
    }

}
