/*
 * Focusable TV image button that runs a FocusAnimator on every focus gain and loss. All three
 * constructors call initFocus, which gives the view a tag under focusable_tag_key, marks it
 * focusable and creates the animator, so onFocusChanged always has one to use.
 */
package com.renvolia.framework.tv.view.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import androidx.annotation.CallSuper
import animation.FocusAnimator
import com.renvolia.framework.mvvvm.view.AIMImageButton
import focus.TvFocusable
import logging.Logger
import tv.R
import kotlin.random.Random

class AIMTVImageButton : AIMImageButton, TvFocusable {

    companion object {
        /**
         * One clock-seeded generator for the class, shared across instances, supplies the random
         * suffix of each focus tag.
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
        // The tag is the log-friendly name, an underscore, then a random long such as 4821, so
        // separate instances get separate tags.
        setTag(R.id.focusable_tag_key, Logger.getLogFriendlyName(this) + "_" + random.nextLong())
        isFocusable = true
        focusAnimator = FocusAnimator(this)
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        focusAnimator?.animateOnFocus(this, gainFocus)
    }

    // endregion -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=- TvFocusable -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=

}
