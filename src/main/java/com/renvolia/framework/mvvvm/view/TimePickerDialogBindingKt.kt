/*
 * Two-way data binding for AIMTimePickerDialog's time attribute: getTime reads the value back, and
 * setListeners stores the change listener the binding uses to learn of new values.
 */
package com.renvolia.framework.mvvvm.view

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import app.ui2.TimeOfDay

@InverseBindingAdapter(attribute = "time")
fun AIMTimePickerDialog.getTime(): TimeOfDay? {
    return this.time
}

@BindingAdapter(value = ["timeAttrChanged"])
fun AIMTimePickerDialog.setListeners(attrChange: InverseBindingListener) {
    this.timeChangeListener = attrChange
}

@BindingAdapter(value = ["time"], requireAll = false)
fun AIMTimePickerDialog.setTime(newValue: TimeOfDay) {
    // The value is written only when it differs, so the value the binding pushes back after a
    // change does not trigger another round of updates.
    if (this.time != newValue) this.time = newValue
}

/**
 * Registers the handler for the picker's time-set event.
 */
@BindingAdapter(value = ["timerOnTimeSet"], requireAll = false)
fun AIMTimePickerDialog.setOnTimeSetListener(listener: AIMTimePickerDialog.OnTimeSetListener) {
    this.onTimeSetListener = listener
}
