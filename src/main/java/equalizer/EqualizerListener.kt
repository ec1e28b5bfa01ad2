/*
 * Callbacks for equalizer changes: active state, new Equalizer instance, selected preset and band
 * value.
 */
package equalizer

import android.media.audiofx.Equalizer

interface EqualizerListener {
    fun onActiveChange(isActive: Boolean)
    fun onNewEqualizer(equalizer: Equalizer)
    fun onPresetSelected(presetName: String, presetIndex: Int)
    fun onBandValueChanged(bandName: String, bandIndex: Int, value: Int)
}
