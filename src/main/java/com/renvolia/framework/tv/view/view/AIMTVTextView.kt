package com.renvolia.framework.tv.view.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import device.R
import com.renvolia.framework.mvvvm.view.AimTextView
import logging.Logger
import focus.TvFocusable
import kotlin.random.Random

/**
 * Implementation of [AimTextView] that can take TV focus and scales its text up while focused.
 */
@Suppress("MemberVisibilityCanPrivate", "unused")
open class AIMTVTextView : AimTextView, TvFocusable {

    companion object {
        /**
         * Shared by all instances and seeded from the clock, so each view's focus tag gets a
         * random suffix that makes two equal tags unlikely.
         */
        private val random = Random(System.currentTimeMillis())
    }

    private var initialTextSize: Float? = null

    private var scaledTextSize: Float? = null

    private fun getInitialTextSize(): Float {
        // First called from onFocusChanged before any animation has run, so it caches the unscaled
        // size. Later calls return the cached value.
        return initialTextSize ?: getTextSP().also { initialTextSize = it }
    }

    private fun getScaledTextSp(): Float {
        return scaledTextSize ?: getTextSP().also { scaledTextSize = it }
    }

    private fun getTextSP(): Float {
        val density = resources.displayMetrics.scaledDensity
        // textSize is in pixels, so this returns sp, e.g. 48px at scaledDensity 2.0 gives 24sp.
        // The textSize setter also takes sp, so animated values use the same unit.
        return textSize / density
    }

    /**
     * A standard view constructor that allows for this view to be created via Activity.setContentView.
     *
     * @param context the [Context]
     */
    constructor(context: Context) : super(context) {
        init()
    }

    /**
     * An optional add on to the standard view constructor that allows for this view to be created via Activity.setContentView.
     * Allows specifying a [AttributeSet] to customise the view.
     *
     * @param context the [Context]
     * @param attrs the customisation attributes
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    @Suppress("ConstantConditionIf")
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    protected open fun init() {
        setTag(R.id.focusable_tag_key, "${Logger.getLogFriendlyName(this)}_${random.nextLong()}")
        isFocusable = true
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)

        // Gaining focus scales by 1.3, e.g. 20sp grows to 26sp. Losing focus goes back to 20sp.
        val endPosition = if (gainFocus) getInitialTextSize() * 1.3f else getInitialTextSize()
        val startPosition = if (gainFocus) getInitialTextSize() else getScaledTextSp()
        // Stored as soon as the animation starts, so the next focus change starts from this target
        // even if this animation is still running.
        scaledTextSize = endPosition

        val va = ValueAnimator.ofFloat(startPosition, endPosition)
        va.duration = 175
        va.addUpdateListener { textSize = it.animatedValue as Float }
        va.start()
    }
}
