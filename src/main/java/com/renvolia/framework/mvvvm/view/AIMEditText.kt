package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText

/**
 * EditText that reports the keyboard's done action (or the enter key) to one listener.
 */
class AIMEditText : AppCompatEditText {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    interface OnDoneButtonListener {
        fun onDone()
    }

    /** Replaces any editor action listener; a null listener removes it. */
    fun setOnDoneButtonListener(listener: OnDoneButtonListener?) {
        if (listener == null) {
            setOnEditorActionListener(null)
            return
        }
        setOnEditorActionListener { _, actionId, event ->
            val enter = event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN
            if (actionId == EditorInfo.IME_ACTION_DONE || enter) {
                listener.onDone()
                true
            } else false
        }
    }
}
