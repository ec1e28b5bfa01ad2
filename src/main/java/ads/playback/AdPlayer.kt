package ads.playback

import app.advert.AdvertMedia
import logging.Logger

/** Where one advert of a break stands; the *Continuation steps move it on. */
enum class AdState { Idle, Started, Playing, Buffering, Buffered, Paused, Resumed, Completed, Skipped }

/** A playback mark of the current advert. */
enum class AdPosition { Unknown, Start, Midpoint, End }

data class AdEvent(val adState: AdState, val ad: AdvertMedia)

/** The marks the current advert has reached; each one is reported once. */
class AdPositions {
    private val reached = mutableSetOf<AdPosition>()
    fun newPositionReached(position: AdPosition): AdPosition? = position.takeIf { reached.add(it) }
    fun clear() = reached.clear()
}

/**
 * Plays a break of adverts one after another through [playback]. [index] is the current advert
 * (-1 before the first and after the last), [states] holds each advert's state and [listener]
 * hears every change.
 */
class AdPlayer(
    val items: List<AdvertMedia>,
    private val playback: Playback,
    var buffer: Buffer?,
    private val listener: (AdEvent) -> Unit
) {
    interface Playback {
        fun play(ad: AdvertMedia)
        fun pause()
        fun resume()
        fun stop()
        fun setVolume(volume: Float)
    }

    interface Buffer {
        fun startBuffering()
        fun stopBuffering()
    }

    var active = false
    var index = -1
    var ending = false
    val states = MutableList(items.size) { AdState.Idle }
    val completed = BooleanArray(items.size)
    val adPositions = AdPositions()
    private var paused = false

    fun notifyEvent(event: AdEvent) = listener(event)

    /** Moves on when the current advert is done; a break with no advert left ends. */
    fun checkNow() {
        if (!active || ending || index == -1) return
        when (states[index]) {
            AdState.Completed -> { completed[index] = true; endCurrentAd(true) }
            AdState.Skipped -> endCurrentAd(false)
            else -> Unit
        }
    }

    fun playCurrentAd() {
        if (index == -1) index = 0
        if (index >= items.size) return
        active = true
        paused = false
        adPositions.clear()
        states[index] = AdState.Started
        notifyEvent(AdEvent(states[index], items[index]))
        playback.play(items[index])
    }

    /** Pauses a playing advert, or plays on a paused one. */
    fun pausePlayback() {
        paused = !paused
        if (paused) playback.pause() else playback.resume()
    }

    fun endCurrentAd(wasCompleted: Boolean) {
        if (index == -1) return
        ending = true
        playback.stop()
        buffer?.stopBuffering()
        completed[index] = wasCompleted
        if (states[index] != AdState.Completed && states[index] != AdState.Skipped) {
            states[index] = if (wasCompleted) AdState.Completed else AdState.Skipped
            notifyEvent(AdEvent(states[index], items[index]))
        }
        ending = false
        if (index + 1 < items.size) {
            index++
            playCurrentAd()
        } else {
            index = -1
            active = false
        }
    }

    fun skipAd(cause: Error?) {
        if (index == -1) return
        cause?.let { Logger.w(TAG, it, "ad ${items[index].ID} skipped") }
        states[index] = AdState.Skipped
        notifyEvent(AdEvent(states[index], items[index]))
        endCurrentAd(false)
    }

    /** Skips every advert before the one with [adId] and plays that one. */
    fun skipToAd(adId: String, cause: Error?) {
        val target = items.indexOfFirst { it.ID == adId }
        if (target == -1 || target == index) return
        cause?.let { Logger.w(TAG, it, "skipping to ad $adId") }
        if (index != -1) playback.stop()
        for (i in maxOf(index, 0) until target) {
            if (states[i] != AdState.Completed) {
                states[i] = AdState.Skipped
                notifyEvent(AdEvent(states[i], items[i]))
            }
        }
        index = target
        playCurrentAd()
    }

    fun setVolume(volume: Float) = playback.setVolume(volume)

    fun positionsReached(position: AdPosition) = Logger.d(TAG, "ad ${items.getOrNull(index)?.ID} reached $position")

    fun logPlay(ad: AdvertMedia?) = Logger.i(TAG, "play ad ${ad?.ID}")

    fun logPause(ad: AdvertMedia?) = Logger.i(TAG, "pause ad ${ad?.ID}")

    fun logResume(ad: AdvertMedia?) = Logger.i(TAG, "resume ad ${ad?.ID}")

    companion object {
        private const val TAG = "AdPlayer"
    }
}
