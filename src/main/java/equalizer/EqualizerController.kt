package equalizer

import android.media.audiofx.Equalizer

interface EqualizerController {

    /**
     * Determines if the equalizer is actively manipulating the audio
     * coming from the player service or not.
     */
    var isActive: Boolean

    /**
     * Nullable, so callers must handle the case where no Equalizer is held.
     */
    val currentEqualizer: Equalizer?

    /**
     * When passed an equalizer band index, the current level
     * for that band will be returned.
     *
     * @param equalizerBandIndex the band index to use.
     * @return equalizer band value (mB).
     */
    fun getBandLevel(equalizerBandIndex: Short): Short

    /**
     * When passed an equalizer band index and a value,
     * the equalizer band will have it's level set.
     *
     * @param bandIndex the band index to use.
     * @param level     equalizer band value (mB).
     */
    fun setBandLevel(bandIndex: Short, level: Short)

    /**
     * When passed a preset index, the equalizer will use
     * a preset defined by the name at that index.
     *
     * @param presetIndex a preset index to use.
     */
    fun usePreset(presetIndex: Short)

    /**
     * A Short preset index, the same type that usePreset takes.
     */
    val currentPreset: Short

    fun clearDown()

    /**
     * Tells whether the current preset is a custom one rather than one chosen by index.
     */
    val isCurrentPresetCustom: Boolean

    /**
     * Registered listeners receive the callbacks declared in EqualizerListener.
     */
    fun addEqualizerListener(listener: EqualizerListener)

    fun removeEqualizerListener(listener: EqualizerListener)
}
