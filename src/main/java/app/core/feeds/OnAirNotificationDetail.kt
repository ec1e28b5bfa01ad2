package app.core.feeds

import androidx.lifecycle.Observer
import com.renvolia.framework.player.Player
import media.notification.merge
import media.playback.NotificationDetail
import media.playback.NotificationDetailProvider
import media.playback.PlaybackItem

/**
 * The live station's media notification names what is on air (StationRepo's service metadata: the
 * track, else the show, else the station) when the station starts to play and each time that
 * changes. Any other item keeps the player's own detail.
 */
object OnAirNotificationDetail : NotificationDetailProvider {

    private fun isLive(service: PlaybackItem?) = service != null && service == StationRepo.currentStation

    override fun getDefaultNotificationDetailFor(service: PlaybackItem, detail: NotificationDetail?): NotificationDetail =
        if (isLive(service)) (detail ?: NotificationDetail()).merge(StationRepo.currentServiceMetaData)
        else detail ?: NotificationDetail()

    val onAirChanged = Observer<NotificationDetail> {
        if (isLive(Player.getCurrentService())) Player.updateNotification(it)
    }
}
