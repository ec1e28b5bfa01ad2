/*
 * Turns each incoming push message into a system notification that relaunches the app. It puts the
 * message data on the app's launch intent as extras, creates the notification channel where the
 * platform requires one, and posts the notification under an id derived from the data.
 */
package com.renvolia.templateapp.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import logging.Logger

/**
 * Shows each push message as a notification whose tap opens the app with the message data as
 * launch extras, where NotificationRepo.toPendingNotificationData reads them.
 */
class TAFirebaseMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        Logger.i(this, "New messaging token received")
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // If the package has no launchable activity, the message is dropped without a
        // notification.
        val launch = packageManager.getLaunchIntentForPackage(packageName) ?: return
        // Clearing the task restarts the app from its launch activity, which then reads the
        // extras.
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // Each data pair becomes a string extra; for example, "type" with the value "rss" becomes
        // the extra that toPendingNotificationData reads.
        message.data.forEach { (key, value) -> launch.putExtra(key, value) }

        val manager = getSystemService(NotificationManager::class.java) ?: return
        // Notification channels exist only from API 26. Creating a channel with an existing id
        // again does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT))
        }
        // Equal data gives an equal id, so a repeated message replaces its earlier notification.
        // The same number is used as the pending intent's request code, and FLAG_UPDATE_CURRENT
        // refreshes that intent's extras.
        val id = message.data.hashCode()
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(applicationInfo.icon)
            .setContentTitle(message.notification?.title ?: message.data["title"])
            .setContentText(message.notification?.body ?: message.data["body"])
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(this, id, launch, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
            .build()
        manager.notify(id, notification)
    }

    companion object {
        private const val CHANNEL_ID = "push_notifications"
    }
}
