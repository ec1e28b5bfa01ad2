/*
 * Turns each NotificationDetail into a MediaStyle notification and decides from its playback state
 * whether to post it through startForeground or as a plain notification. inForeground records
 * which of the two happened last, so leaving the foreground is done once per change, and cleanUp
 * both leaves the foreground and removes the notification. Every button, the swipe and the cancel
 * button send intents to the configured service class through actionIntent.
 */
package media.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import logging.Logger
import media.playback.AudioEvent.PlaybackState
import media.playback.NotificationDetail
import media.playback.NotificationHandler
import media.playback.isPlaying
import mediasession.MediaSessionHandler

/**
 * Posts the player's MediaStyle notification and keeps the service in the foreground while
 * playback is active. A paused or stopped notification leaves the foreground and, when the
 * settings allow, can be swiped away, which stops the player.
 */
class NotificationPoster(private val settings: NotificationSettings) : NotificationHandler {

    private val service: Service get() = settings.context
    private val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * True between startForeground and the next stopForeground call made here.
     */
    private var inForeground = false

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = service.applicationInfo.loadLabel(service.packageManager)
            // IMPORTANCE_LOW posts without sound.
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_LOW))
        }
    }

    override fun pushToForeground(notification: NotificationDetail) {
        // The detail's id, else the default, names the notification, so later notify calls with
        // the same id replace it.
        val id = notification.id ?: NotificationDetail.DEFAULT_NOTIFICATION_ID
        Logger.d(this, "pushToForeground $id")
        ServiceCompat.startForeground(service, id, build(notification), ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
        inForeground = true
    }

    override fun postNotification(notification: NotificationDetail) {
        if (notification.playbackState.isPlaying()) {
            pushToForeground(notification)
            return
        }
        if (inForeground) {
            // DETACH leaves the notification on screen while the service leaves the foreground, so
            // the notify below updates it in place under the same id.
            ServiceCompat.stopForeground(service, ServiceCompat.STOP_FOREGROUND_DETACH)
            inForeground = false
        }
        manager.notify(notification.id ?: NotificationDetail.DEFAULT_NOTIFICATION_ID, build(notification))
    }

    override fun cancel(notificationId: Int) {
        manager.cancel(notificationId)
    }

    override fun cleanUp() {
        Logger.d(this, "cleanUp")
        // REMOVE also takes the notification away, unlike the detach in postNotification.
        ServiceCompat.stopForeground(service, ServiceCompat.STOP_FOREGROUND_REMOVE)
        inForeground = false
    }

    private fun build(detail: NotificationDetail): Notification {
        val buttons = settings.numNotificationButtons
        // Only a paused or stopped notification, and only when the settings allow it, is not
        // ongoing; swiping it fires the delete intent, which sends .action.STOP.
        val dismissible = settings.dismissibleNotifications &&
                (detail.playbackState == PlaybackState.PAUSED || detail.playbackState == PlaybackState.STOPPED)
        val builder = NotificationCompat.Builder(service, CHANNEL_ID)
            .setSmallIcon(detail.icon ?: service.applicationInfo.icon)
            .setContentTitle(detail.messageTitle)
            .setContentText(detail.messageText)
            .setSubText(detail.subText)
            .setTicker(detail.tickerText)
            .setLargeIcon(detail.largeImage)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setCategory(NotificationCompat.CATEGORY_TRANSPORT)
            .setShowWhen(false)
            .setOnlyAlertOnce(true)
            .setOngoing(!dismissible)
            .setDeleteIntent(actionIntent(".action.STOP"))
        // Color.parseColor throws IllegalArgumentException on a string it cannot read.
        settings.color?.let { builder.setColor(Color.parseColor(it)).setColorized(true) }
        settings.pendingIntentClass?.let { activity ->
            val intent = Intent(service, activity).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            builder.setContentIntent(PendingIntent.getActivity(service, 0, intent, PENDING_FLAGS))
        }
        // Configured buttons, else the manager's defaults for the state; each shown only where its state allows it.
        val actions = (buttons?.buttons ?: settings.manager?.getDefaultMediaButtons(service, detail) ?: emptyList())
            .filter { settings.manager?.shouldAddActionForButton(it, detail) ?: true }
        actions.forEach { button ->
            builder.addAction(button.imageResourceId, button.name, actionIntent(button.action))
        }
        // Indexes beyond the filtered actions are dropped: configured indexes [0, 2, 4] with three
        // actions shown become [0, 2]; with none configured the first three actions are used.
        val compact = (buttons?.compactViewButtonIndexes?.toList() ?: actions.indices.take(3))
            .filter { it < actions.size }.toIntArray()
        builder.setStyle(
            androidx.media.app.NotificationCompat.MediaStyle()
                .setMediaSession(MediaSessionHandler.getSessionToken())
                .setShowActionsInCompactView(*compact)
                .setShowCancelButton(true)
                .setCancelButtonIntent(actionIntent(".action.STOP"))
        )
        return builder.build()
    }

    /**
     * A button's action is a suffix; the service answers "<service class>.action.X".
     */
    private fun actionIntent(action: String): PendingIntent {
        val intent = Intent(service, settings.serviceClass).setAction(settings.serviceClass.name + action)
        // Hashing the suffix gives each action its own request code, so FLAG_UPDATE_CURRENT on one
        // button does not overwrite another's intent.
        return PendingIntent.getService(service, action.hashCode(), intent, PENDING_FLAGS)
    }

    companion object {
        const val CHANNEL_ID = "media_playback"
        /**
         * FLAG_IMMUTABLE is set because Android 12 and later require every PendingIntent to state
         * its mutability.
         */
        private const val PENDING_FLAGS = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    }
}
