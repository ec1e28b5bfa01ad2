/*
 * Text view whose startFlashing attaches a looping opacity animation and whose stopFlashing
 * removes it, so a new start works after a stop.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import com.renvolia.framework.mvvvm.view.AimTextView

/**
 * Text that fades in and out while flashing.
 */
class FlashingTextView : AimTextView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun startFlashing() {
        // Any attached animation makes this return, so repeated calls never restart or stack the
        // cycle.
        if (animation != null) return
        startAnimation(AlphaAnimation(1f, 0f).apply {
            // Each fade from opaque to invisible takes 500 ms; REVERSE with INFINITE plays it
            // back, so one out-and-in cycle lasts 1 s, endlessly.
            duration = 500
            repeatMode = Animation.REVERSE
            repeatCount = Animation.INFINITE
        })
    }

    fun stopFlashing() {
        clearAnimation()
    }
}
