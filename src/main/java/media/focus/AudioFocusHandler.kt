package media.focus

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import java.lang.ref.WeakReference
import media.playback.AudioEvent
import media.playback.PlayerController2

class AudioFocusHandler(
    val context: WeakReference<Context?>,
    val player: PlayerController2
) : AudioManager.OnAudioFocusChangeListener {

    private var audioManager: AudioManager? = context.get()?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
    private var focusRequest: AudioFocusRequest? = null
    private var focusDelayed = false
    /**
     * Starts as LOSS so the first play() requests focus.
     */
    private var lastFocusChange = AudioManager.AUDIOFOCUS_LOSS
    private var pausedByFocusLoss = false

    override fun onAudioFocusChange(focusChange: Int) {
        val playbackState = player.getPlaybackState()
        // Stored before handling so play() can skip a request while focus is held.
        lastFocusChange = focusChange
        when (focusChange) {
            // Focus (re)gained
            AudioManager.AUDIOFOCUS_GAIN -> {

                // Restarts only a stopped player that waited on a delayed grant or a paused player
                // that was paused by a transient loss. Otherwise it only undoes a duck mute.
                if ((focusDelayed && playbackState == AudioEvent.PlaybackState.STOPPED)
                    || (pausedByFocusLoss && playbackState == AudioEvent.PlaybackState.PAUSED)) {
                    player.play()
                } else {
                    if (playbackState == AudioEvent.PlaybackState.PLAYING || playbackState == AudioEvent.PlaybackState.BUFFERING) {
                        player.setMute(false)
                    }
                }

                pausedByFocusLoss = false
            }

            // Lost for a short time (duck/mute recommended)
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                // Ducking is done by muting. GAIN unmutes only while the player is playing or
                // buffering.
                player.setMute(true)
            }

            // Lost for a short time (pause and resume later)
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                if (playbackState == AudioEvent.PlaybackState.PLAYING
                    || playbackState == AudioEvent.PlaybackState.BUFFERING
                ) {
                    // Set only when playback was active, so a later GAIN does not start a player
                    // the user had paused.
                    pausedByFocusLoss = true
                    player.pause()
                }
            }

            // Lost focus for an unbounded amount of time (e.g., another app takes over)
            AudioManager.AUDIOFOCUS_LOSS -> {
                // On a permanent loss, focus is given up and the transient flag cleared, so a
                // later GAIN does not resume because of it.
                abandonFocus()
                pausedByFocusLoss = false
                player.stop()
            }
        }
    }

    private fun buildFocusRequest(): AudioFocusRequest {
        val attrs = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_MEDIA)
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .build()
        // Accepting a delayed gain needs the listener set; the grant then arrives as
        // AUDIOFOCUS_GAIN in onAudioFocusChange.
        return AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
            .setAudioAttributes(attrs)
            .setAcceptsDelayedFocusGain(true)
            .setOnAudioFocusChangeListener(this)
            .setAcceptsDelayedFocusGain(true)
            .build()
    }

    private fun requestFocus(): Boolean {
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val request = buildFocusRequest()
            val res = audioManager?.requestAudioFocus(request) ?: 0
            // Kept so abandonFocus() can pass the same request object.
            focusRequest = request
            res
        } else {
            @Suppress("DEPRECATION")
            audioManager?.requestAudioFocus(
                this,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
            ) ?: 0
        }
        // A delayed grant makes play() return false. Playback may then start from the later GAIN
        // callback.
        if (result == AudioManager.AUDIOFOCUS_REQUEST_DELAYED) {
            focusDelayed = true
        }
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            player.setMute(false)
        }
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }

    private fun abandonFocus(): Boolean {
        lastFocusChange = AudioManager.AUDIOFOCUS_LOSS
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // With no stored request the result is 0, which is reported as not granted.
            focusRequest?.let { audioManager?.abandonAudioFocusRequest(it) } ?: 0
        } else {
            @Suppress("DEPRECATION")
            audioManager?.abandonAudioFocus(this) ?: 0
        }
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }

    // Public API

    fun play(): Boolean {
        // Only request focus if we don't already have it (last event wasn't GAIN)
        return if (lastFocusChange == AudioManager.AUDIOFOCUS_GAIN) true else requestFocus()
    }

    fun pause() {
        // Keep focus while paused by a transient loss so that regaining it can resume playback
        if (!pausedByFocusLoss) {
            abandonFocus()
        }
    }

    fun stop(): Boolean {
        return abandonFocus()
    }
}
