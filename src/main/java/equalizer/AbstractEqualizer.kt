/*
 * Base for equalizer implementations. It joins the EqualizerController operations with
 * PlayerEventListener, so one object both drives an Android Equalizer and receives player
 * AudioEvents.
 */
package equalizer

import android.media.audiofx.Equalizer
import media.playback.AudioEvent
import media.playback.PlayerEventListener

abstract class AbstractEqualizer<PConfig>: EqualizerController, PlayerEventListener where PConfig: EqualizerConfig {
    abstract override var isActive: Boolean

    abstract override val currentEqualizer: Equalizer?

    abstract override fun getBandLevel(equalizerBandIndex: Short): Short

    abstract override fun setBandLevel(bandIndex: Short, level: Short)

    abstract override fun usePreset(presetIndex: Short)

    abstract override val currentPreset: Short

    abstract override fun clearDown()

    abstract override val isCurrentPresetCustom: Boolean

    abstract override fun playerEventReceived(event: AudioEvent)

    abstract override fun addEqualizerListener(listener: EqualizerListener)

    abstract override fun removeEqualizerListener(listener: EqualizerListener)

    /**
     * Each subclass fixes PConfig, so config is read and assigned as its own EqualizerConfig
     * subtype without casts.
     */
    abstract var config: PConfig
}
