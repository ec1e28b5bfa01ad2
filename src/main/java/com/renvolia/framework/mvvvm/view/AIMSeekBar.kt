/*
 * Seek bar that adds nothing to AppCompatSeekBar and declares a listener interface for user-driven
 * progress changes, which this class itself never calls.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar

@SuppressWarnings("unused")
class AIMSeekBar : AppCompatSeekBar {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Interface for seek event listeners
     */
    interface OnSeekProgressListener {
        // Receives the progress value chosen by the user.
        fun onUserChangedSeekProgress(progress: Int)

        fun onUserStartChangedSeekProgress()
    }

}
