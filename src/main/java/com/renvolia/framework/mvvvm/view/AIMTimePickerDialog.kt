/*
 * Clickable frame that opens a TimePickerFragment on tap and keeps the chosen time. A click walks
 * the context chain to the hosting FragmentActivity, shows the picker seeded with the current hour
 * and minute and registers this view as its callback. When the picker reports back, time is
 * replaced and data binding's inverse listener and an optional OnTimeSetListener are told.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.InverseBindingListener
import androidx.fragment.app.FragmentActivity
import app.ui2.TimeOfDay
import logging.Logger

@SuppressWarnings("unused")
class AIMTimePickerDialog : FrameLayout, View.OnClickListener, TimePickerFragment.TimePickerCallback {

    constructor(context: Context) : super(context) {
        setOnClickListener(this)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs){
        setOnClickListener(this)
    }
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle){
        setOnClickListener(this)
    }

    /**
     * Interface used to detect when a new time is set
     */
    interface OnTimeSetListener{
        fun onTimeSet(time: TimeOfDay)
    }

    var onTimeSetListener: OnTimeSetListener? = null
    var timeChangeListener: InverseBindingListener? = null
    var time: TimeOfDay = TimeOfDay()

    private fun showTimePicker(activity: FragmentActivity) {
        try {
            val timePickerFragment: TimePickerFragment = TimePickerFragment.getInstance(time.hour, time.minute)
            timePickerFragment.setListener(this)
            // The "timepicker" tag is also used to find the fragment on attach, so both must
            // change together. Showing can throw IllegalStateException, for example after the
            // activity saved its state; it is logged and no picker appears.
            timePickerFragment.show(activity.supportFragmentManager, "timepicker")
        } catch (e: IllegalStateException) {
            Logger.e(this, e, "Error loading AIMTimePickerFragment")
        }
    }

    private fun getActivity(): FragmentActivity? {
        var context: Context = this.getContext()
        // Unwraps ContextWrapper layers until a FragmentActivity appears; null means clicks open
        // nothing.
        while (context is ContextWrapper) {
            if (context is FragmentActivity) {
                return context
            }
            context = (context as ContextWrapper).baseContext
        }
        return null
    }

    /** A picker that the system recreated (rotation, process restore) answers this view again. */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (getActivity()?.supportFragmentManager?.findFragmentByTag("timepicker") as? TimePickerFragment)?.setListener(this)
    }

    override fun onClick(v: View) {
        getActivity()?.let {
            showTimePicker(it)
        }
    }

    override fun onTimeSet(hour: Int, minute: Int) {
        time = TimeOfDay(hour, minute)

        // time is assigned first, so a two-way binding reading it during onChange gets the new
        // value.
        timeChangeListener?.onChange()

        onTimeSetListener?.onTimeSet(time)
    }

}
