/*
 * Restates the RemoteVideoPlayer contract for this framework's players. The notification,
 * service-listener and disconnectRemote members keep bodies that only call the inherited defaults.
 * Every other member is abstract, so an implementation must supply playback, queue, seeking,
 * progress, audio and remote-route behaviour.
 */
package com.renvolia.framework.videoplayer

import androidx.mediarouter.app.MediaRouteButton
import media.playback.AudioEvent
import media.playback.FailableBearer
import media.playback.MediaSource
import media.playback.NotificationDetail
import media.playback.PlaybackItem
import media.playback.PlayerEventListener
import media.playback.PositionPoller
import media.playback.SourceListener
import media.playback.StreamSource
import video.player.RemoteVideoPlayer

interface VideoPlayer : RemoteVideoPlayer {

    /**
     * Listener registration is abstract, so each implementation keeps and notifies its own
     * listeners.
     */
    override fun addPlayerEventListener(eventListener: PlayerEventListener)

    override fun removePlayerEventListener(eventListener: PlayerEventListener)

    /**
     * get notification details for the currently cast service
     *
     * @return instance of notification details
     */
    override fun getNotificationDetail(): NotificationDetail? = super.getNotificationDetail()

    /**
     * These bodies only forward to RemoteVideoPlayer. An implementation gets that default unless
     * it overrides the member.
     */
    override fun setDefaultNotification(notificationDetail: NotificationDetail?) {
        super.setDefaultNotification(notificationDetail)
    }

    override fun updateNotification(detail: NotificationDetail) {
        super.updateNotification(detail)
    }

    override fun getLastKnownService(): PlaybackItem? = super.getLastKnownService()

    override fun addServiceChangeListener(listener: SourceListener) {
        super.addServiceChangeListener(listener)
    }

    override fun removeServiceChangeListener(listener: SourceListener) {
        super.removeServiceChangeListener(listener)
    }

    override fun getProgressProvider(): PositionPoller

    override fun showController()

    override fun hideController()

    /**
     * Three overloads: one item with an explicit MediaSource, one item on its own, or a list plus
     * the index to start from.
     */
    override fun play(service: PlaybackItem, source: MediaSource)

    override fun play(service: PlaybackItem)

    override fun play(services: List<PlaybackItem>, startIndex: Int)

    /**
     * init matches play's item-with-source and list-with-index forms. There is no single-item init
     * without a source.
     */
    override fun init(service: PlaybackItem, source: MediaSource)

    override fun init(services: List<PlaybackItem>, startIndex: Int)

    override fun updateControls()

    override fun getCurrentService(): PlaybackItem?

    override fun getCurrentSource(): MediaSource?

    override fun clearDown()

    override fun getServiceList(): List<PlaybackItem>?

    override fun persistPlaybackPosition(source: StreamSource, position: Long)

    override fun play()

    override fun pause()

    override fun stop()

    override fun seekForward()

    override fun seekBackward()

    override fun skipForward()

    override fun skipBackward()

    override fun hasNext(): Boolean

    override fun hasPrevious(): Boolean

    override fun setPlaybackSpeed(speedFactor: Float)

    override fun getPlaybackSpeed(): Float

    override fun seekTo(position: Long)

    override fun getProgress(): Int

    override fun getBufferProgress(): Int

    override fun getPositionMs(): Long

    override fun getBufferedPositionMs(): Long

    override fun getBufferedDurationMs(): Long

    override fun getDurationMs(): Long

    override fun getVolume(): Float

    override fun getPlaybackState(): AudioEvent.PlaybackState

    override fun setMute(muted: Boolean)

    override fun getCurrentBearer(): FailableBearer?

    override fun getStartTimeMs(): Long

    override fun getAudioRoute(): String

    override fun getAudioSessionId(): Int?

    override fun getStartPositionForService(service: PlaybackItem): Long

    override fun persistCurrentPlaybackPosition(currentPosition: Long)

    override fun addMediaRouterButton(mediaRouterButton: MediaRouteButton)

    override fun startRemoteRouteDiscovery()

    override fun isRemoteRouteAvailable(): Boolean

    /**
     * The remote-route button, discovery and availability members above are abstract. Only
     * disconnectRemote has a body, and it defers to the inherited default.
     */
    override fun disconnectRemote() {
        super.disconnectRemote()
    }

}
