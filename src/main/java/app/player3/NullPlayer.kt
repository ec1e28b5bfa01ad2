/*
 * Stands in for a real player controller by doing nothing: every command, listener registration
 * and init call has an empty body, and every query returns a fixed neutral value such as null, -1,
 * 0, false, 1f or an UNKNOWN state. No state is kept, so the order of calls never matters and
 * results never change between calls. The class is open, so a subclass can override only the
 * members it needs.
 */
package app.player3

import androidx.mediarouter.app.MediaRouteButton
import media.playback.AudioEvent
import media.playback.FailableBearer
import media.playback.MediaSource
import media.playback.NotificationDetail
import media.playback.PlaybackItem
import media.playback.PlayerController2
import media.playback.PlayerEventListener
import media.playback.PositionPoller
import media.playback.StreamSource
import media.playback.SourceListener

/**
 * Callers get no errors and no events from this instance, because added listeners are dropped
 * rather than stored.
 */
open class NullPlayer : PlayerController2 {

    override fun getAudioSessionId(): Int? = null
    override fun getAudioRoute(): String = ""
    override fun addMediaRouterButton(mediaRouterButton: MediaRouteButton) {

    }

    override fun addPlayerEventListener(listener: PlayerEventListener) {

    }

    override fun addServiceChangeListener(listener: SourceListener) {

    }

    override fun clearDown() {

    }

    override fun disconnectRemote() {

    }

    override fun getBufferProgress(): Int = 0

    /**
     * -1 marks a time as unknown, and duration, position, start time and start position for a
     * service all use it, so a caller dividing position by duration would get -1 / -1 here.
     */
    override fun getBufferedDurationMs(): Long = -1

    override fun getBufferedPositionMs(): Long = -1

    override fun getCurrentBearer(): FailableBearer? = null

    override fun getCurrentService(): PlaybackItem? = null

    override fun getCurrentSource(): MediaSource? = null

    override fun getDurationMs(): Long = -1

    override fun getLastKnownService(): PlaybackItem? = null

    override fun getNotificationDetail(): NotificationDetail? = null

    /**
     * Reports normal speed 1f rather than 0, so a caller scaling time by speed gets unchanged
     * values.
     */
    override fun getPlaybackSpeed(): Float = 1f

    override fun getPlaybackState(): AudioEvent.PlaybackState =
        AudioEvent.PlaybackState.UNKNOWN

    override fun getPositionMs(): Long = -1

    override fun getProgress(): Int = 0

    /**
     * Builds a new ProgressProvider with this instance on each call, so two calls return two
     * different objects.
     */
    override fun getProgressProvider(): PositionPoller =
        ProgressProvider(this)

    override fun getServiceList(): List<PlaybackItem>? = null

    override fun getStartPositionForService(service: PlaybackItem): Long = -1

    override fun getStartTimeMs(): Long = -1

    override fun getVolume(): Float = 0f

    override fun hasNext(): Boolean = false

    override fun hasPrevious(): Boolean = false

    /**
     * Both init overloads and all four play overloads ignore their items, so getCurrentService,
     * getServiceList and getCurrentSource still return null afterwards.
     */
    override fun init(services: List<PlaybackItem>, position: Int) {

    }

    override fun init(service: PlaybackItem, source: MediaSource) {

    }

    override fun isRemoteRouteAvailable(): Boolean = false

    override fun pause() {

    }

    override fun persistCurrentPlaybackPosition(position: Long) {

    }

    override fun persistPlaybackPosition(source: StreamSource, position: Long) {

    }

    override fun play() {

    }

    override fun play(services: List<PlaybackItem>, position: Int) {

    }

    override fun play(service: PlaybackItem) {

    }

    override fun play(service: PlaybackItem, source: MediaSource) {

    }

    override fun removePlayerEventListener(listener: PlayerEventListener) {

    }

    override fun removeServiceChangeListener(listener: SourceListener) {

    }

    override fun seekBackward() {

    }

    override fun seekForward() {

    }

    override fun seekTo(timeMs: Long) {

    }

    override fun setDefaultNotification(notificationDetail: NotificationDetail?) {


    }

    override fun setMute(muted: Boolean) {

    }

    override fun setPlaybackSpeed(speed: Float) {

    }

    override fun skipBackward() {

    }

    override fun skipForward() {

    }

    override fun startRemoteRouteDiscovery() {

    }

    override fun stop() {

    }

    override fun updateControls() {

    }

    override fun updateNotification(detail: NotificationDetail) {

    }
}
