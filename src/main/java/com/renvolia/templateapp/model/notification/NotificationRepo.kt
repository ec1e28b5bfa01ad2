/*
 * A process-wide singleton for push notifications. init must run first; before that, preference
 * reads fall back to their defaults (push on, every topic enabled), preference writes are dropped,
 * and hasPushNotifications returns false. initTopics builds one NotificationTopic per RSS feature.
 * Each topic watches its own enabled flag and, when that flag changes, updates a per-topic
 * preference and its Firebase subscription. Alongside these, a remembered set of topic names in
 * preferences records what setPushNotificationsEnabled should unsubscribe or subscribe again. A
 * launch notification is held as pending until it is consumed.
 */
package com.renvolia.templateapp.model.notification

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import app.core.feeds.StationRepo
import com.google.firebase.messaging.FirebaseMessaging
import com.renvolia.templateapp.core.news.NewsFeedRepo
import com.renvolia.templateapp.core.startup.Startup
import logging.Logger

/**
 * Push notifications: the pending notification a launch carries, the category topics (one per RSS
 * feature, under the current area's topic), the topics the user keeps, and push on/off.
 */
object NotificationRepo {

    private const val PREF_PUSH_ENABLED = "push_notifications_enabled"
    private const val PREF_SHOWN_CATEGORIES = "have_shown_category_setting_screen"
    private const val PREF_SUBSCRIBED_TOPICS = "subscribed_push_topics"
    /**
     * Followed by the full topic id. For example, the topic "north_7" is stored under
     * "push_topic_enabled_north_7".
     */
    private const val PREF_TOPIC_PREFIX = "push_topic_enabled_"
    /**
     * The intent action that a Firebase messaging service declares. hasPushNotifications looks it
     * up to see whether this package has one.
     */
    private const val MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT"

    interface CompleteListener {
        fun onComplete(success: Boolean)
    }

    /**
     * Push data of a launch. For "rss" the id names the notification's feature and feed, url is the
     * feed and articleId the item; for "web" url is the page.
     */
    class Notification(val id: String, val type: String?, val url: String?, val articleId: String?) {
        /**
         * Looked up again on every read through NewsFeedRepo, using the notification id. It is
         * null when no feed matches.
         */
        val rssNotificationFeed: Startup.Station.Feed? get() = NewsFeedRepo.getSearchFeed(id)

        /**
         * Builds a new one-feed RSS feature on every access, with the notification's id. It is
         * null when the feed lookup finds nothing.
         */
        val rssNotificationFeature: Startup.Station.Feature?
            get() = rssNotificationFeed?.let { feed ->
                Startup.Station.Feature().apply {
                    id = this@Notification.id
                    title = "RSSNotificationFeature"
                    type = Startup.FeatureType.RSS
                    feeds = listOf(feed)
                }
            }
    }

    class NotificationTopic(val id: String, val name: String?, enabled: Boolean) {
        /**
         * Starts from the stored choice. Setting a different value fires enabledCallback once the
         * callback has been attached in initTopics.
         */
        val enabledObservable = ObservableField(enabled)

        /**
         * Internal so that initTopics and clearDown can attach and detach it. Turning a topic off
         * also forgets it, so it is not restored when push is switched back on.
         */
        internal val enabledCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                val enabled = enabledObservable.get() == true
                appSettings?.edit()?.putBoolean(PREF_TOPIC_PREFIX + id, enabled)?.apply()
                if (enabled) subscribeToTopic(id, true) else unsubscribeFromTopic(id, true)
            }
        }
    }

    private var context: Context? = null
    private var appSettings: SharedPreferences? = null
    private var pendingData: Notification? = null
    private var topics: List<NotificationTopic>? = null

    fun init(context: Context, appSettings: SharedPreferences) {
        // Keeps the application context, so the singleton does not hold on to the activity it was
        // given.
        this.context = context.applicationContext
        this.appSettings = appSettings
    }

    /**
     * The category topics of the app's RSS features; with an area they sit under its topic.
     */
    fun initTopics(area: Startup.Area?, features: List<Startup.Station.Feature>) {
        // For example, area topic "north" and feature id "7" give the topic "north_7". With no
        // area, or an area without a topic id, the topic is just "7".
        val prefix = area?.firebaseTopicId?.let { "${it}_" } ?: ""
        // Features without an id are skipped. When two features share an id, only the first one
        // becomes a topic.
        val newTopics = features.filter { it.type == Startup.FeatureType.RSS && it.id != null }
            .distinctBy { it.id }
            .map { feature ->
                val id = prefix + feature.id
                // A topic that was never toggled counts as enabled.
                NotificationTopic(id, feature.title, appSettings?.getBoolean(PREF_TOPIC_PREFIX + id, true) ?: true)
            }
        // Old callbacks are detached first, so discarded topic objects stop writing preferences. A
        // topic missing from the new list is unsubscribed and forgotten; for example, an area
        // change from "north_7" to "south_7" drops "north_7".
        topics?.forEach { old ->
            old.enabledObservable.removeOnPropertyChangedCallback(old.enabledCallback)
            if (newTopics.none { it.id == old.id }) unsubscribeFromTopic(old.id, true)
        }
        newTopics.forEach { topic ->
            if (topic.enabledObservable.get() == true) subscribeToTopic(topic.id, true)
            topic.enabledObservable.addOnPropertyChangedCallback(topic.enabledCallback)
        }
        topics = newTopics
    }

    fun getNotificationCategoryTopics(): List<NotificationTopic>? = topics

    /**
     * All three conditions must hold: the config asks for the topics screen, at least one topic
     * exists, and the screen has not been marked as shown. A missing flag counts as not shown.
     */
    fun shouldShowCategoriesPageAtStartup(): Boolean =
        StationRepo.pushNotificationConfig?.displayPushTopicsScreen == true
                && !topics.isNullOrEmpty()
                && appSettings?.getBoolean(PREF_SHOWN_CATEGORIES, false) != true

    fun setHaveShownCategorySettingScreen() {
        appSettings?.edit()?.putBoolean(PREF_SHOWN_CATEGORIES, true)?.apply()
    }

    /**
     * The push data of launch extras, or null when they carry no notification type.
     */
    fun toPendingNotificationData(extras: Bundle): Notification? {
        // The type is required. The id falls back to the Firebase message id, and if both are
        // missing the result is null.
        val type = extras.getString("type") ?: return null
        val id = extras.getString("id") ?: extras.getString("google.message_id") ?: return null
        return Notification(id, type, extras.getString("url"), extras.getString("articleId"))
    }

    fun setPendingNotificationData(notification: Notification) {
        pendingData = notification
    }

    fun getPendingData(): Notification? = pendingData

    fun consumePendingNotificationData(notification: Notification) {
        // Compared by identity, so consuming an older notification does not clear a newer one that
        // has since become pending.
        if (pendingData === notification) pendingData = null
    }

    /**
     * True when the app declares a service for Firebase messaging events.
     */
    fun hasPushNotifications(): Boolean = context?.let {
        // The query is limited to this package, so messaging services of other apps do not count.
        it.packageManager.queryIntentServices(Intent(MESSAGING_EVENT).setPackage(it.packageName), 0).isNotEmpty()
    } ?: false

    fun arePushNotificationsEnabled(): Boolean = appSettings?.getBoolean(PREF_PUSH_ENABLED, true) ?: true

    /**
     * The kept topics stay remembered while push is off and are subscribed again when it is back on.
     */
    fun setPushNotificationsEnabled(enabled: Boolean) {
        appSettings?.edit()?.putBoolean(PREF_PUSH_ENABLED, enabled)?.apply()
        FirebaseMessaging.getInstance().isAutoInitEnabled = enabled
        // Remembered topics are passed with remember and forget both false, so the set is left
        // unchanged and the same topics are subscribed again later.
        subscribedTopics().forEach {
            if (enabled) subscribeToTopic(it, false) else unsubscribeFromTopic(it, false)
        }
    }

    fun getFirebaseMessagingToken(callback: (String?, Exception?) -> Unit) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) callback(task.result, null) else callback(null, task.exception)
        }
    }

    /**
     * @param remember keeps the topic among those restored when push is switched back on
     */
    fun subscribeToTopic(topic: String, remember: Boolean, listener: CompleteListener? = null) {
        // The topic is remembered before the push check. While push is off, the listener gets
        // false and Firebase is not called.
        if (remember) saveSubscribedTopics(subscribedTopics() + topic)
        if (!arePushNotificationsEnabled()) {
            listener?.onComplete(false)
            return
        }
        FirebaseMessaging.getInstance().subscribeToTopic(topic).addOnCompleteListener { task ->
            Logger.d(this, "subscribe to $topic successful = ${task.isSuccessful}")
            listener?.onComplete(task.isSuccessful)
        }
    }

    fun unsubscribeFromTopic(topic: String, forget: Boolean, listener: CompleteListener? = null) {
        // The unsubscribe goes to Firebase whatever the push setting is.
        if (forget) saveSubscribedTopics(subscribedTopics() - topic)
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic).addOnCompleteListener { task ->
            Logger.d(this, "unsubscribe from $topic successful = ${task.isSuccessful}")
            listener?.onComplete(task.isSuccessful)
        }
    }

    fun unsubscribeFromAllTopics() {
        // Forgets each topic, so the remembered set ends up empty. The per-topic enabled
        // preferences are left as they are.
        subscribedTopics().forEach { unsubscribeFromTopic(it, true) }
    }

    fun clearNotificationSettings() {
        appSettings?.edit()?.run {
            // The keys are read from the preferences as they are now. The removals all take effect
            // together at apply.
            appSettings?.all?.keys?.filter { it.startsWith(PREF_TOPIC_PREFIX) }?.forEach { remove(it) }
            remove(PREF_PUSH_ENABLED)
            remove(PREF_SHOWN_CATEGORIES)
            remove(PREF_SUBSCRIBED_TOPICS)
            apply()
        }
    }

    /**
     * Detaches the callbacks so the old topic objects stop writing preferences. Stored settings
     * and Firebase subscriptions are kept.
     */
    fun clearDown() {
        topics?.forEach { it.enabledObservable.removeOnPropertyChangedCallback(it.enabledCallback) }
        topics = null
        pendingData = null
    }

    private fun subscribedTopics(): Set<String> =
        appSettings?.getStringSet(PREF_SUBSCRIBED_TOPICS, null)?.toSet() ?: emptySet()

    private fun saveSubscribedTopics(topics: Set<String>) {
        appSettings?.edit()?.putStringSet(PREF_SUBSCRIBED_TOPICS, topics)?.apply()
    }
}
