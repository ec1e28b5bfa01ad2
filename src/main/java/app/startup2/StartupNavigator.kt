package app.startup2

import android.Manifest
import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.content.edit
import app.analytics3.ConsentUpdateHandler
import app.area.AreaUtils
import app.core.feeds.StationRepo
import app.core.feeds.isServiceAvailable
import app.flow.CmpRepoDelegate
import app.flow.PageFlowStateDelegate
import app.home.HomeFragment
import app.home2.Home2Fragment
import app.lifecycle3.ActivityLifecycleTracker
import app.login.LoginFacade
import app.login.SsoLoginManager
import app.navigation.PageNavigator2
import app.newsdetail.NewsDetailFragment
import app.newsfeed.NewsFeedFragment
import app.newssearch.hilt.NewsSearchFragment as RssSearchResultsFragment
import app.ondemand.OnDemandFragment
import app.recordmessage.RecordMessageFragment
import app.resources.R
import app.schedule.detail.ScheduleDetailFragment
import app.social.ui.SocialFragment
import app.station3.DefaultStationManager
import app.areas.AreasFragment
import app.ui.pushtoken.SettingsFragment
import app.ui.youtubedetail.YouTubeDetailFragment
import alarmsettings.AlarmSettingsFragment
import consent.ConsentManager
import consent3.CmpManager
import contacts.ContactsFragment
import deeplink.DeepLinkManager
import frequencies.FrequenciesFragment
import logging.Logger
import permissions.PermissionManager
import permission.PermissionRationalText
import permission.PermissionRequest
import permission.PermissionResultCallback
import tracks.TracksFragment
import com.renvolia.framework.adverts.google.admob.AdmobInitialiser
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.core.od.ValvoTro
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.model.notification.NotificationRepo
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.service.TAFirebaseMessagingService
import com.renvolia.templateapp.view.activity.areas.AreasActivity
import com.renvolia.templateapp.view.activity.categories.CategoriesActivity
import com.renvolia.templateapp.view.activity.defaultstationselection.DefaultStationSelectionActivity
import com.renvolia.templateapp.view.activity.home.HomeActivity
import com.renvolia.templateapp.view.activity.splashad.SplashAdActivity
import com.renvolia.templateapp.view.view.HomeDrawerLayout
import ixriria.IxriRiaFragment
import ondemandchannels.OnDemandChannelListFragment
import schedule.ScheduleFragment
import youtube.YouTubeFragment
import sleeptimer.SleepTimerFragment
import stations.StationsFragment as OtherStationsFragment
import otherapps.OtherAppsFragment
import app.newsdetail.NewsDetailFragment as RssArticleFragment

/**
 * Service layer that manages and coordinates page navigation flow
 * at application launch.
 */

/**
 * Responsible for orchestrating the sequence of pages that the user flows through
 * when the app is launched.
 *
 * Its role is to ensure that all necessary onboarding, permission, and configuration
 * flows are handled in the correct order while being safe against re-entry or repeated calls.
 */
object StartupNavigator {

    /** State tracking for the current startup page flow */
    val state by PageFlowStateDelegate()

    /** Delegate to handle CMP (Consent Management Platform) repository */
    private val cmpRepoDelegate = CmpRepoDelegate()
    var cmpRepo: CmpManager by cmpRepoDelegate

    /** Initialise Admob (when needed) and the analytics consent handler */
    private fun initialise(context: Context) {
        // Only initialise Admob if the app has Admob adverts
        if (StationRepo.appHasAdvertsWithSourceType(Startup.AdvertSource.ADMOB))
            // This only runs when the station config has Admob adverts.
            AdmobInitialiser.initialise()

        // Init consent management and analytics mappings
        ConsentUpdateHandler.init(
            application = app.resources.AppBootstrap.instance?.context,
            analytics = StationRepo.analytics,
            analytics_mapping_file_url = context.getString(R.string.analytics_mapping_file_url),
            pageMap = hashMapOf(
                Home2Fragment::class.java to "homePage",
                HomeFragment::class.java to "homePage",
                AlarmSettingsFragment::class.java to "alarmPage",
                IxriRiaFragment::class.java to "ixriRiaListPage",
                OnDemandChannelListFragment::class.java to "ondemandChannelListPage",
                OnDemandFragment::class.java to "ondemandEpisodeListPage",
                FrequenciesFragment::class.java to "frequenciesPage",
                TracksFragment::class.java to "tracksPage",
                SocialFragment::class.java to "socialPage",
                SettingsFragment::class.java to "settingsPage",
                ScheduleFragment::class.java to "schedulePage",
                ScheduleDetailFragment::class.java to "scheduleDetailsPage",
                YouTubeFragment::class.java to "youtubePage",
                YouTubeDetailFragment::class.java to "youtubePlayerPage",
                SleepTimerFragment::class.java to "sleepTimerPage",
                RssSearchResultsFragment::class.java to "rssSearchResultsPage",
                NewsFeedFragment::class.java to "rssPage",
                NewsDetailFragment::class.java to "rssArticlePage",
                RssArticleFragment::class.java to "rssArticlePage",
                RecordMessageFragment::class.java to "recordMessagePage",
                OtherStationsFragment::class.java to "otherStationsPage",
                OtherAppsFragment::class.java to "otherAppsPage",
                HomeDrawerLayout::class.java to "menuPage",
                SplashAdActivity::class.java to "interstitialPage",
                AreasFragment::class.java to "areaSelectPage",
                ContactsFragment::class.java to "contactPage",
                LoginFacade.loginSignupActivityClass to "firebaseLoginPage",
                LoginFacade.accountCreateActivityClass to "firebaseCreateUserPage",
                LoginFacade.passwordActivityClass to "firebaseEnterPasswordPage",
                LoginFacade.forgotPasswordActivityClass to "firebaseResetPasswordPage",
                LoginFacade.almostDoneActivityClass to "firebaseUserDetailsPage"
            ),
            userProfile = if (StationRepo.hasNineGroupSSOLogin()) SsoLoginManager else LoginFacade,
            consentProvider = ConsentManager
        )

        // opt in when no CMP solution is configured (the providers exist from here on)
        if (!cmpRepo.appHasCMPSolutionConfigured()) {
            ConsentUpdateHandler.setOptIn()
        }
    }

    /** Display a dialog if the app is currently unavailable */
    private fun showUnavailableDialog(activity: Activity) {
        // A missing message falls back to an empty string and is not skipped.
        val langStrings = LanguagesFeedRepo.strings

        val builder = AlertDialog.Builder(activity)
        builder.setMessage(langStrings.aim_unavailable ?: "")
        // Not cancelable, so the only way out is the button, which wipes the settings and closes
        // the activities.
        builder.setCancelable(false)
        builder.setNeutralButton(langStrings.ok) { dialog, _ ->
            app.resources.AppBootstrap.instance?.appSettings?.edit {
                // The core-ktx edit {} applies the change asynchronously by default. It clears
                // every entry in appSettings, not just startup keys.
                clear()
            }
            dialog.dismiss()
            activity.finishAffinity()
        }
        builder.show()
    }

    /**
     * Resets the flow state through state.clear(), so the next pass starts again from the first
     * step.
     */
    fun clearDown() {
        Logger.d(this, "clearDown")
        state.clear()
    }

    /**
     * Determines and navigates to the next appropriate page in the startup flow.
     *
     * This method centralizes app launch logic so each startup step is only handled once
     * before home is launched.
     */
    fun proceedToNextPage(context: Activity) {
        // The fade bundle is applied only to branches that start an activity. The permission and
        // CMP branches ignore it.
        val options = ActivityOptions.makeCustomAnimation(
            context,
            android.R.anim.fade_in,
            android.R.anim.fade_out
        ).toBundle()

        // Logs every flag on each pass, to trace which step the flow stopped at.
        Logger.d(this, state.toString())

        // Branches are checked top to bottom and only the first match runs, so their order is the
        // startup sequence. A branch either waits for a callback, launches another activity and
        // finishes this one, or marks its step done and calls this method again.
        when {
            // 1. Check if the app is live before continuing the flow.
            // This ensures that if the product is no longer available, we stop here
            // to prevent unintended navigation to home.
            !app.core.feeds.StationRepo.isAppLive() -> {
                // No state is changed here, so every call stops at this dialog while the app is
                // not live, and home is never reached.
                showUnavailableDialog(context)
            }

            // Handle notification permission request (Android 13+).
            !state.notificationPermissionHandled -> {
                // Both conditions must hold: the messaging service is present, and the API level
                // is 33 or higher, where POST_NOTIFICATIONS became a runtime permission.
                val canShowNotificationPermissionRequest =
                    context.isServiceAvailable(TAFirebaseMessagingService::class.java)
                            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

                // No flag is set on this path. NotificationPermissionCallback sets it when the
                // request finishes and then re-enters the flow. Until then, repeated calls land
                // here again.
                if (canShowNotificationPermissionRequest) {
                    val langStrings = LanguagesFeedRepo.strings
                    // The #APP_NAME# token in the rationale is replaced with the app name. Any
                    // missing string becomes empty.
                    PermissionManager.requestPermission(
                        activity = context,
                        permissionRequest = PermissionRequest(
                            appLifecycleManager = ActivityLifecycleTracker,
                            permissions = listOf(Manifest.permission.POST_NOTIFICATIONS),
                            permissionsRational = PermissionRationalText(
                                permissionRational = langStrings.notification_permission_rationale_text?.replace(
                                    "#APP_NAME#",
                                    context.getString(R.string.app_name)
                                ) ?: "",
                                permissionRationalPositiveText = langStrings.android_permissions_confirmation ?: "",
                                permissionRationalNegativeText = langStrings.android_permissions_retry ?: ""
                            ),
                            callback = NotificationPermissionCallback(context)
                        )
                    )
                    // Wait for permission callback
                } else {
                    // This must be set before recursing, or the recursive call would match this
                    // branch again indefinitely.
                    state.notificationPermissionHandled = true
                    proceedToNextPage(context)
                }
            }

            // Handle CMP only if not already handled and shouldShow
            !state.cmpHandled && cmpRepo.shouldHandleCMPAtStartup() -> {
                Logger.i(
                    this@StartupNavigator,
                    "CMP should be shown, waiting for it to complete..."
                )
                // The completion callback is registered before handleCMP() is called, so it is
                // already in place when the CMP runs.
                cmpRepo.waitForCMPToComplete(
                    callback = CmpCallback(context)
                )
                cmpRepo.handleCMP()
            }

            // If CMP has no interaction required, let's mark as completed and move to next page.
            !state.cmpHandled && !cmpRepo.shouldHandleCMPAtStartup() -> {
                //Mark this page flow as completed
                state.cmpHandled = true

                //Proceed with CMP Initialisation
                initialise(context = context)
                // cmpHandled is already true, so the recursive call skips both CMP branches.
                // Consent is resolved before initialise() sets up Admob and analytics.
                proceedToNextPage(context = context)
            }

            // 2. Force the firebase user to be logged in if configured
            !state.loginProcessStarted && StationRepo.hasLogin() && !LoginFacade.isLoggedInAndVerified() -> {
                Logger.i(
                    this@StartupNavigator,
                    "Login is available and user is not logged in, launching login flow"
                )
                // This is set before the login starts and is cleared only in HomeLaunchCallback.
                // Until home launches, this branch cannot fire twice, even if the user is still
                // logged out.
                state.loginProcessStarted = true
                LoginFacade.startLoginProcess(isStartup = true)
                // The whole task is removed, not just this activity.
                context.finishAndRemoveTask()
                return
            }

            // No flag guards this branch, so it matches on every call until
            // isLoggedInForCurrentSession() returns true.
            StationRepo.hasNineGroupSSOLogin() && !SsoLoginManager.isLoggedInForCurrentSession() -> {
                Logger.i(
                    this@StartupNavigator,
                    "Examplecorp Login is available and user is not logged in, launching login flow"
                )
                // Unlike the other launching branches, this activity is not finished.
                SsoLoginManager.startLoginProcess(context, options)
                return
            }

            // 3. Launch splash advertisement logic if configured
            !state.splashAdConsumed && StationRepo.currentStationHasSplashAdvert() -> {
                Logger.i(
                    this@StartupNavigator,
                    "Splash has advert is available and has not been shown yet, launching splash advert"
                )
                // This is marked before launching, so a later pass through the flow shows the
                // splash advert only once.
                state.splashAdConsumed = true
                context.startActivity(
                    Intent(context, SplashAdActivity::class.java).apply {
                        // CLEAR_TASK only takes effect together with NEW_TASK. The launched
                        // activity becomes the root of a cleared task.
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    },
                    options
                )
                // The current activity and those below it with the same affinity are closed, so
                // back does not return into startup.
                context.finishAffinity()
            }

            // 4. Launch default station selection UI if the user should select a default station.
            !state.defaultStationSelectionHandled && DefaultStationManager.userShouldSelectDefaultStationAtStartup() -> {
                Logger.i(
                    this@StartupNavigator,
                    "User is required to set a default station"
                )
                // The same cleared-task launch as the splash advert.
                context.startActivity(
                    Intent(
                        context,
                        DefaultStationSelectionActivity::class.java
                    ).apply {
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        putExtra("on_boarding", true)
                    }, options
                )
                context.finishAffinity()
            }

            // 5. Launch area picker UI if areas are available.
            !state.areasHandled && AreaUtils.shouldShowAreasPageAtStartup() -> {
                Logger.i(
                    this@StartupNavigator,
                    "Areas are available and no specific one has been selected, launching area selector page"
                )
                // This is marked before launching, so the area picker is shown at most once per
                // flow.
                state.areasHandled = true
                context.startActivity(
                    Intent(context, AreasActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        putExtra("on_boarding", true)
                    }, options
                )
                context.finishAffinity()
            }

            // 6. Launch category picker if categories are available.
            !state.categoriesHandled && NotificationRepo.shouldShowCategoriesPageAtStartup() -> {
                Logger.i(
                    this@StartupNavigator,
                    "Categories are available and have not been selected, launching category selector page"
                )
                // This is marked before launching, so the category picker is shown at most once
                // per flow.
                state.categoriesHandled = true
                context.startActivity(
                    Intent(context, CategoriesActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        putExtra("on_boarding", true)
                    }, options
                )
                context.finishAffinity()
            }

            // 7. All pre-home setup steps complete; launch home.
            // If no deep link occurred, optionally start playing the current station.
            else -> {
                // Home is launched from HomeLaunchCallback, only after deep link resolution has
                // run.
                DeepLinkManager.handleAnyDeepLinkPlayAction(
                    deepLinkPlayCallback = HomeLaunchCallback(context, options),
                )
            }
        }
    }

    /** Continues the startup flow once the CMP has completed, or closes the app if it did not succeed. */
    class CmpCallback(private val activity: Activity) : (Boolean) -> Unit {
        override fun invoke(result: Boolean) {
            // Delegates so this class can be passed anywhere a (Boolean) -> Unit is expected.
            this.onCmpResult(result)
        }

        fun onCmpResult(succeeded: Boolean) {
            if (succeeded) {
                state.cmpHandled = true
                // initialise() uses the activity captured when the CMP started, only as a Context.
                initialise(activity)
                // The flow continues on whichever activity the tracker reports as current. If none
                // is tracked, the flow stops until proceedToNextPage is called again.
                val act = ActivityLifecycleTracker.currentActivity
                if (act != null) {
                    proceedToNextPage(act)
                }
            } else {
                // If consent did not complete, close the app.
                val activity = ActivityLifecycleTracker.currentActivity
                // cmpHandled stays false on failure. Nothing is closed if no activity is tracked.
                activity?.finishAffinity()
            }
        }
    }

    /**
     * Callback for handling permission request completion.
     * After the permission dialog is finished, continue the page flow.
     */
    class NotificationPermissionCallback(
        private val activity: Activity
    ) : PermissionResultCallback {
        override fun onPermissionRequestComplete(granted: Boolean) {
            // This is set whether or not the permission was granted, so a denial still lets
            // startup continue.
            state.notificationPermissionHandled = true
            proceedToNextPage(activity)
        }
    }

    /**
     * Callback fired after any deeplink resolution attempt.
     *
     * - If [deepLinkHandled] is false and home has not launched yet,
     *   this callback will start playback or initialize the player for the current station.
     * - Marks home as launched, resets the login flag and launches the home activity.
     *
     * @param deepLinkHandled Whether a deep link was handled
     * @param item Optional on demand item from the deep link to open on launch
     */
    class HomeLaunchCallback(
        private val activity: Activity,
        private val options: Bundle
    ) : DeepLinkManager.DeepLinkPlayCallback {

        override fun onPlay(deepLinkHandled: Boolean, item: ValvoTro?) {
            // Default playback starts only on the first home launch and only when no deep link was
            // handled, so it never overrides deep-linked playback.
            if (!deepLinkHandled && !state.homeHasAlreadyLaunched) {
                Logger.i(
                    this@HomeLaunchCallback,
                    "No deeplink has been handled & home has not launched yet"
                )
                if (StationRepo.shouldAutoPlayOnStartup()) {
                    Logger.i(
                        this@HomeLaunchCallback,
                        "App is configured to autoplay on startup, starting playback..."
                    )
                    StationRepo.currentStation?.let {
                        it.play()
                    }
                } else {
                    Logger.i(
                        this@HomeLaunchCallback,
                        "App is not configured to autoplay on startup, player is initialised with current station"
                    )
                    StationRepo.currentStation?.let {
                        // The player gets a one-item list at index 0, so the current station is
                        // prepared without playing. With no current station, nothing happens.
                        Player.init(listOf(it), 0)
                    }
                }
            }
            // This is set even when a deep link was handled, so later home launches never
            // auto-play.
            state.homeHasAlreadyLaunched = true

            if (state.loginProcessStarted) {
                // Reset so the login branch can fire again in a later pass.
                state.loginProcessStarted = false
            }

            // Launch home
            val homeIntent = Intent(activity, HomeActivity::class.java).apply {
                Logger.i(this, "launching home...")
                // With CLEAR_TASK and NEW_TASK, home becomes the only activity in its task.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                //When a deeplink is launched, Pass them to the home page.
                item?.let {
                    // A deep-linked on-demand item makes home open on the on-demand detail page,
                    // using the item's id.
                    val bundle = Bundle()
                    bundle.putString("content_id", it.theId)
                    bundle.putInt(
                        "launch_on_page",
                        PageNavigator2.Page.ON_DEMAND_DETAIL.value
                    )
                    this.putExtras(bundle)
                }
            }

            activity.startActivity(homeIntent, options)
            // Runs after startActivity, so the startup activity is removed once home is requested.
            activity.finishAffinity()
        }
    }
}
