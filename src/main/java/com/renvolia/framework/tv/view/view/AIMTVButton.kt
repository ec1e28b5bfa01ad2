/*
 * Focusable TV button with two focus styles chosen by the tvFocusBehaviour XML attribute: SCALE
 * runs FocusAnimator on every focus change, while HIGHLIGHT swaps in a highlight background and
 * skips the animation. Each constructor runs applyAttributes, which tags the view, makes it
 * focusable and creates the animator before the style is read, so onFocusChanged has an animator
 * whichever style is chosen.
 */
package com.renvolia.framework.tv.view.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import androidx.annotation.CallSuper
import androidx.core.content.ContextCompat
import animation.FocusAnimator
import com.renvolia.framework.mvvvm.view.AimButton
import focus.TvFocusable
import logging.Logger
import tv.R
import kotlin.random.Random

open class AIMTVButton : AimButton, TvFocusable {

    companion object {
        /**
         * Shared by all instances and seeded once from the clock; its longs make each view's focus
         * tag very likely, but not certainly, distinct.
         */
        private val random = Random(System.currentTimeMillis())
    }

    /**
     * The attribute's integer is compared with ordinals, so reordering these constants changes
     * which value selects each style.
     */
    enum class FocusBehaviour {
        SCALE,
        HIGHLIGHT
    }

    private var focusBehaviour: FocusBehaviour = FocusBehaviour.SCALE

    private var focusAnimator: FocusAnimator? = null

    /**
     * No attributes are given here, so focusBehaviour stays SCALE.
     */
    constructor(context: Context) : super(context) {
        applyAttributes()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val array = context.obtainStyledAttributes(
            attrs,
            R.styleable.AIMTVButton, 0, 0
        )
        applyAttributes(array)
        // Recycled only after applyAttributes has read it, so the array must not be used after
        // this line.
        array.recycle()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val array = context.obtainStyledAttributes(
            attrs,
            R.styleable.AIMTVButton, defStyleAttr, 0
        )
        applyAttributes(array)
        array.recycle()
    }

    // region -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=- TvFocusable -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=

    @CallSuper
    private fun applyAttributes(array: TypedArray? = null) {
        setTag(R.id.focusable_tag_key, Logger.getLogFriendlyName(this) + "_" + random.nextLong())
        isFocusable = true
        focusAnimator = FocusAnimator(this)
        // Example: an attribute value of 1 equals HIGHLIGHT's ordinal and selects it, while a
        // missing attribute reads as the default 0, SCALE.
        array?.also {
            // Anything other than HIGHLIGHT falls back to SCALE
            focusBehaviour =
                if (array.getInt(
                        R.styleable.AIMTVButton_tvFocusBehaviour,
                        FocusBehaviour.SCALE.ordinal
                    ) == FocusBehaviour.HIGHLIGHT.ordinal
                ) FocusBehaviour.HIGHLIGHT else FocusBehaviour.SCALE
        }
        if (focusBehaviour == FocusBehaviour.HIGHLIGHT) {
            val outValue = TypedValue()
            context.theme.resolveAttribute(
                android.R.attr.selectableItemBackground,
                outValue,
                true
            )
            background = ContextCompat.getDrawable(context, R.drawable.tv_button_highlight)
        }
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        // HIGHLIGHT buttons get no animation, so their focus look comes only from the background
        // set in applyAttributes.
        if (focusBehaviour == FocusBehaviour.SCALE) focusAnimator?.animateOnFocus(this, gainFocus)
    }

    // endregion -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=- TvFocusable -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=

}
