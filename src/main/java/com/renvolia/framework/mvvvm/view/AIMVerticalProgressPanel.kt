package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * AIM Vertical Progress Panel
 *
 * @param context [Context]
 */
@Suppress("unused")
class AIMVerticalProgressPanel : RelativeLayout {

    /**
     * Constructor
     *
     * @param context [Context]
     */
    constructor(context: Context) : super(context)

    /**
     * Constructor
     *
     * @param context [Context]
     * @param attrs [AttributeSet]
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Constructor
     *
     * @param context [Context]
     * @param attrs [AttributeSet]
     * @param defStyle [Int]
     */
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    private var clipHeight: Float = 0F

    /**
     * Progress value (0.0 - 100.0)
     */
    var progress = 0F
        set(v) {
            // Setting the same value again skips the re-layout and redraw.
            if (v == field) return
            field = v
            requestLayout()
            invalidate()
        }

    override fun draw(canvas: Canvas) {
        val clip = canvas.clipBounds
        // Worked example: with measuredHeight 200 and progress 25, clipHeight is 50, so only the
        // bottom 50 px are drawn and the panel fills from the bottom up.
        clipHeight = measuredHeight / 100.0F * progress
        canvas.clipRect(clip.left.toFloat(), clip.bottom - clipHeight, clip.right.toFloat(), clip.bottom.toFloat())
        super.draw(canvas)
    }

}
