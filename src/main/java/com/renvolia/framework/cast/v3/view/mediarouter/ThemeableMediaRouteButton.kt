/*
 * A media route button that tints its indicator drawable and does its own measuring and drawing
 * around it. The constructor reads the tint color, the drawable and the minimum sizes from styled
 * attributes. The drawable then goes through setRemoteIndicatorDrawable, which tints it, attaches
 * it to this view and hands it to the base class. The state, visibility and jump overrides keep
 * that drawable in step with the view.
 */
package com.renvolia.framework.cast.v3.view.mediarouter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.mediarouter.app.MediaRouteButton
import cast.R

/**
 *
 * Custom MediaRouteButton which allows to properly theme it.
 *
 */
class ThemeableMediaRouteButton : MediaRouteButton {

    var mColor: Int = 0

    /**
     * Setting the color does not change the current drawable by itself, so the drawable is passed
     * back through setRemoteIndicatorDrawable to apply the new filter.
     */
    fun setIconColor(color: Int) {
        mColor = color
        setRemoteIndicatorDrawable(indicatorDrawable)
    }

    /**
     * This is the drawable that is measured, drawn and given the view's state and visibility. When
     * it is null, onDraw falls back to the base class.
     */
    private var indicatorDrawable: Drawable? = null

    var mMinWidth: Int
    var mMinHeight: Int

    constructor(context: Context) : this(context, null, R.attr.mediaRouteButtonStyle) {}

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, R.attr.mediaRouteButtonStyle) {}

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.ThemeableMediaRouteButton, defStyleAttr, 0)

        // The color has to be read before the drawable is set, because setRemoteIndicatorDrawable
        // tints with the current mColor.
        mColor = typedArray.getColor(R.styleable.ThemeableMediaRouteButton_iconColor, 0)
        setRemoteIndicatorDrawable(typedArray.getDrawable(R.styleable.ThemeableMediaRouteButton_routeEnabledDrawable))
        mMinWidth = typedArray.getDimensionPixelSize(R.styleable.ThemeableMediaRouteButton_android_minWidth, 0)
        mMinHeight = typedArray.getDimensionPixelSize(R.styleable.ThemeableMediaRouteButton_android_minHeight, 0)

        typedArray.recycle()

    }

    // keeps a tinted copy of the indicator that this view draws and measures itself
    override fun setRemoteIndicatorDrawable(d: Drawable?) {

        // Detaching the old drawable stops it from invalidating this view or scheduling animation
        // frames on it.
        if (indicatorDrawable != null) {

            // remove existing drawable
            indicatorDrawable!!.callback = null
            unscheduleDrawable(indicatorDrawable)

        }

        indicatorDrawable = d

        if (d != null) {

            // BlendModeColorFilter exists only from API 29. Older versions use the PorterDuff
            // overload, and both paint the color over the drawable's existing pixels.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                d.colorFilter = BlendModeColorFilter(mColor, BlendMode.SRC_ATOP)
            } else {
                d.setColorFilter(mColor, PorterDuff.Mode.SRC_ATOP)
            }

            // The new drawable is attached to this view and matched to the view's current state
            // and visibility right away.
            d.callback = this
            d.state = drawableState
            d.setVisible(visibility == View.VISIBLE, false)

        }

        super.setRemoteIndicatorDrawable(indicatorDrawable)

    }

    /**
     * Accepting the indicator here lets its invalidate and scheduling calls through the callback
     * set earlier.
     */
    override fun verifyDrawable(who: Drawable): Boolean {
        return super.verifyDrawable(who) || who === indicatorDrawable
    }

    /**
     * Visibility is mirrored onto the drawable so that it knows when it is hidden.
     */
    override fun setVisibility(visibility: Int) {

        super.setVisibility(visibility)

        if (indicatorDrawable != null) {
            indicatorDrawable!!!!.setVisible(getVisibility() == View.VISIBLE, false)
        }

    }

    override fun drawableStateChanged() {

        super.drawableStateChanged()

        if (indicatorDrawable != null) {

            val state = drawableState
            indicatorDrawable!!.state = state
            invalidate()

        }

    }

    /**
     * The base implementation is skipped. Only the background and the indicator jump to their
     * current state, which ends any state transition.
     */
    @SuppressLint("MissingSuperCall")
    override fun jumpDrawablesToCurrentState() {

        if (background != null) {
            background.jumpToCurrentState()
        }

        if (indicatorDrawable != null && indicatorDrawable != null) {
            indicatorDrawable!!.jumpToCurrentState()
        }

    }

    override fun onDraw(canvas: Canvas) {

        if (indicatorDrawable != null) {

            val left = paddingLeft
            val right = width - paddingRight
            val top = paddingTop
            val bottom = height - paddingBottom

            val drawableWidth = if (indicatorDrawable != null) indicatorDrawable!!.intrinsicWidth else 0
            val drawableHeight = if (indicatorDrawable != null) indicatorDrawable!!.intrinsicHeight else 0

            // The drawable is centered in the padded area. With width 100, padding 10 on each side
            // and a 24-pixel drawable, left is 10 + (80 - 24) / 2 = 38.
            val drawableLeft = left + (right - left - drawableWidth) / 2
            val drawableTop = top + (bottom - top - drawableHeight) / 2

            indicatorDrawable!!.setBounds(
                drawableLeft, drawableTop,
                drawableLeft + drawableWidth, drawableTop + drawableHeight)
            indicatorDrawable!!.draw(canvas)

        } else {
            super.onDraw(canvas)
        }

    }

    /**
     * EXACTLY keeps the given size. AT_MOST caps the content size at the given size. Any other
     * mode uses the content size, which is the padding plus the larger of the minimum attribute
     * and the drawable's intrinsic size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        var width = View.MeasureSpec.getSize(widthMeasureSpec)
        var height = View.MeasureSpec.getSize(heightMeasureSpec)
        val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)

        val minWidth = Math.max(mMinWidth,
            if (indicatorDrawable != null) indicatorDrawable!!!!.intrinsicWidth else 0)
        val minHeight = Math.max(mMinHeight,
            if (indicatorDrawable != null) indicatorDrawable!!!!.intrinsicHeight else 0)

        when (widthMode) {

            View.MeasureSpec.EXACTLY ->
                // Nothing to do
                width = width

            // For example, AT_MOST 200 with padding of 8 and 8 and a 48-pixel minimum gives
            // min(200, 64) = 64.
            View.MeasureSpec.AT_MOST -> width = Math.min(width, paddingLeft + minWidth + paddingRight)

            else -> width = paddingLeft + minWidth + paddingRight

        }

        when (heightMode) {

            View.MeasureSpec.EXACTLY ->
                // Nothing to do
                height = height

            View.MeasureSpec.AT_MOST -> height = Math.min(height, paddingTop + minHeight + paddingBottom)

            else -> height = paddingTop + minHeight + paddingBottom

        }

        setMeasuredDimension(width, height)

    }

}
