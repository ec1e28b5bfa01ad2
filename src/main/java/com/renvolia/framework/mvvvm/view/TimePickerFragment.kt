/*
 * A dialog fragment that shows the platform time picker. It starts at the hour and minute held in
 * its arguments and uses the device's 12- or 24-hour setting. Create it with getInstance so the
 * arguments exist; without them both values are 0. The chosen time goes to the TimePickerCallback
 * set through setListener, and is dropped when none is set.
 */
package com.renvolia.framework.mvvvm.view

import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.format.DateFormat
import android.widget.TimePicker
import androidx.fragment.app.DialogFragment

/**
 * TimePickerFragment
 */
class TimePickerFragment : DialogFragment(), TimePickerDialog.OnTimeSetListener {

    companion object {
        /**
         * The hour (0–23) and minute go in the arguments, so a recreated dialog opens on them too, and
         * become the dialog's initial time.
         */
        fun getInstance(hour: Int, minute: Int) = TimePickerFragment().also {
            it.arguments = Bundle().apply { putInt("hour", hour); putInt("minute", minute) }
        }
    }

    /**
     * TimePickerCallback
     */
    interface TimePickerCallback {
        fun onTimeSet(hour: Int, minute: Int)
    }

    /**
     * Read from the arguments on every access, so the values survive recreation; missing arguments
     * give 0.
     */
    private val hour get() = arguments?.getInt("hour") ?: 0
    private val minute get() = arguments?.getInt("minute") ?: 0

    /**
     * Not kept in the arguments, so a recreated fragment has no listener until one is set again.
     */
    internal var listener: TimePickerCallback? = null
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return TimePickerDialog(activity, this, hour, minute, DateFormat.is24HourFormat(activity))
    }

    override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
        listener?.onTimeSet(hourOfDay, minute)
    }

    fun setListener(listener: TimePickerCallback) {
        this.listener = listener
    }
}
