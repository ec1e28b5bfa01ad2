/*
 * Data-binding adapters for AIMEqualizerBar: the decibel range and value, the frequency band, and
 * a listener that reports decibel changes made by the user.
 */
package com.renvolia.framework.mvvvm.view

import androidx.databinding.BindingAdapter
import kotlin.math.roundToInt

@BindingAdapter(value = ["binding:decibelsMin", "binding:decibelsMax", "binding:decibelsValue"], requireAll = true)
fun AIMEqualizerBar.setCurrentDB(minDecibels: Int?, maxDecibels: Int?, value: Int?) {
    setDB(minDecibels, maxDecibels, value)
}

@BindingAdapter(value = ["binding:frequencyBand"], requireAll = true)
fun AIMEqualizerBar.setFrequencyBand(band: Int?) {
    setFrequencyBand(band)
}

@BindingAdapter("binding:onValueChanged", requireAll = true)
fun AIMEqualizerBar.setOnSeekBarChangeListener(listener: AIMEqualizerBar.OnValueChangedListener?) {
    setOnSeekBarChangeListener { value ->
        val range = range
        val minDB = minDB
        // Until both range and minDB are known, slider moves change nothing.
        if (range != null && minDB != null) {
            // The slider value is a percentage of the range, added to minDB; e.g. range 24, minDB
            // -12 and value 50 give 12 + (-12) = 0.
            val newDB = ((range / 100F) * value).roundToInt() + minDB
            // The label, the stored db and the listener update only when the rounded decibel
            // changes, so slider steps that map to the same decibel do not notify again.
            if (db == null || newDB != db) {
                binding.decibels = "${newDB}dB"
                db = newDB
                listener?.onUserChangedValue(newDB)
            }
        }
    }
}
