/*
 * Gives PlayerController2 defaults for remote playback: no last service or notification detail,
 * while notification, disconnect and service-listener calls do nothing. Implementers still supply
 * controller showing and hiding.
 */
package video.player

import media.playback.NotificationDetail
import media.playback.PlaybackItem
import media.playback.PlayerController2
import media.playback.SourceListener

interface RemoteVideoPlayer : PlayerController2 {

    override fun getLastKnownService(): PlaybackItem? = null
    override fun getNotificationDetail(): NotificationDetail? = null

    fun hideController()
    fun showController()
    override fun disconnectRemote() { /* NO-OP */ }

    override fun setDefaultNotification(detail: NotificationDetail?) = Unit
    override fun updateNotification(detail: NotificationDetail) = Unit
    override fun addServiceChangeListener(listener: SourceListener) = Unit
    override fun removeServiceChangeListener(listener: SourceListener) = Unit
}
