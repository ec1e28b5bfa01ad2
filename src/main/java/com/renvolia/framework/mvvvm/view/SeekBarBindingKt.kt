/*
 * Adapts AIMSeekBar's change events to OnSeekProgressListener. It reports when a touch starts and,
 * on release, the final progress; progress while dragging is ignored. A null listener still
 * installs the adapter, which then does nothing.
 */
@file:JvmName("SeekBarBindingKt")

package com.renvolia.framework.mvvvm.view

import android.widget.SeekBar

fun AIMSeekBar.setOnSeekBarChangeListener(listener: AIMSeekBar.OnSeekProgressListener?) {
    setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
        override fun onStartTrackingTouch(seekBar: SeekBar) {
            listener?.onUserStartChangedSeekProgress()
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            listener?.onUserChangedSeekProgress(seekBar.progress)
        }
    })
}
