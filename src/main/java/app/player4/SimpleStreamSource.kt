/*
 * Stream source contract whose default play forwards the item and this source to
 * player.play(service, this). The notification detail is not passed on. offlineStream forwards to
 * the StreamSource implementation; the other members are restated without bodies, so implementers
 * must supply them.
 */
package app.player4

import media.playback.FailableBearer
import media.playback.MediaStream
import media.playback.NotificationDetail
import media.playback.OfflineStream
import media.playback.PlaybackItem
import media.playback.PlayerController2
import media.playback.StreamSource
import media.playback.StreamType

interface SimpleStreamSource : StreamSource {

    override fun canPause(): Boolean
    override fun setCanPause(set: Boolean)
    override fun canSeek(): Boolean
    override fun setCanSeek(set: Boolean)
    override fun play(service: PlaybackItem, player: PlayerController2, detail: NotificationDetail?) {
        // detail is dropped at this point.
        player.play(service, this)
    }
    override fun getId(): String
    override fun getBearers(): List<FailableBearer>
    override val sourceType: StreamType
    override var lqStream: MediaStream?
    override var offlineStream: OfflineStream?
        get() = super.offlineStream
        set(value) {
            super.offlineStream = value
        }
    override var hqStream: MediaStream?
    override fun setFailed(set: Boolean)
    override fun hasFailed(): Boolean
}
