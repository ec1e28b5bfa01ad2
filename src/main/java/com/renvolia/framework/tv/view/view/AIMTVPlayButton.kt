/*
 * Play button for TV that adds focus handling: each constructor runs initFocus to tag the view,
 * make it focusable and attach a FocusAnimator. onFocusChanged then lets the parent class update
 * focus first and animates both on gaining and on losing focus.
 */
package com.renvolia.framework.tv.view.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import androidx.annotation.CallSuper
import animation.FocusAnimator
import com.renvolia.framework.mvvvm.view.AIMPlayButton
import focus.TvFocusable
import logging.Logger
import tv.R
import kotlin.random.Random

class AIMTVPlayButton : AIMPlayButton, TvFocusable {

    companion object {
        /**
         * Seeded once from the current time and shared by every play button to build the random
         * part of each tag.
         */
        private val random = Random(System.currentTimeMillis())
    }

    private var focusAnimator: FocusAnimator? = null

    constructor(context: Context) : super(context) {
        initFocus()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initFocus()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initFocus()
    }

    // region -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=- TvFocusable -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=

    @CallSuper
    private fun initFocus() {
        setTag(R.id.focusable_tag_key, Logger.getLogFriendlyName(this) + "_" + random.nextLong())
        isFocusable = true
        focusAnimator = FocusAnimator(this)
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        // The safe call is only a guard, because initFocus runs in every constructor and the
        // animator is set before focus can change.
        focusAnimator?.animateOnFocus(this, gainFocus)
    }

    // endregion -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=- TvFocusable -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=

}
