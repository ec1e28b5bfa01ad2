package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import app.R
import binding.EqualizerBarBinding

/**
 * One equalizer band: a seek bar whose 0..100 stands for minDB..maxDB, with the band's level in
 * dB above it and its frequency below.
 */
class AIMEqualizerBar : FrameLayout {

    interface OnValueChangedListener {
        fun onUserChangedValue(value: Int)
    }

    val binding: EqualizerBarBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.equalizer_bar, this, true)

    /** Lowest level in dB, as last given to setDB. */
    var minDB: Int? = null

    /** maxDB - minDB, or null while either limit is unknown. */
    var range: Int? = null

    /** Level in dB that the label shows. */
    var db: Int? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setDB(minDecibels: Int?, maxDecibels: Int?, value: Int?) {
        minDB = minDecibels
        range = if (minDecibels != null && maxDecibels != null) maxDecibels - minDecibels else null
        db = value
        binding.decibels = value?.let { "${it}dB" }
        // The reverse of the listener's mapping: minDB sits at 0 and maxDB at 100.
        if (minDecibels != null && maxDecibels != null && value != null && maxDecibels > minDecibels) {
            binding.seekBar.progress = (value - minDecibels) * 100 / (maxDecibels - minDecibels)
        }
    }

    fun setFrequencyBand(band: Int?) {
        // The band's centre in Hz: 60 shows "60Hz", 14000 shows "14kHz".
        binding.frequency = band?.let { if (it >= 1000) "${it / 1000}kHz" else "${it}Hz" }
    }

    /**
     * The listener gets the seek bar's 0..100 position, only for moves the user makes.
     */
    fun setOnSeekBarChangeListener(listener: (Int) -> Unit) {
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) listener(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }
}
