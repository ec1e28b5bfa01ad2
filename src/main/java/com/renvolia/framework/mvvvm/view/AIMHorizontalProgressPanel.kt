/*
 * Clips everything this layout draws to a left-hand strip whose width is progress hundredths of
 * the measured width. A new progress value requests layout and a redraw; an equal value does
 * nothing.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.RelativeLayout

class AIMHorizontalProgressPanel : RelativeLayout {
    var rightRectangleBound = 0f
    var progress = 0
        set(value) {
            if (value == field) return
            field = value

            requestLayout()
            invalidate()
        }

    constructor(context: Context) : super(context)

    override fun draw(canvas: Canvas) {
        val rect = canvas.clipBounds
        // Recomputed on each draw; for example, a width of 400 and progress 25 give a right edge
        // of 100.
        rightRectangleBound = (measuredWidth / 100.0f * progress)

        canvas.clipRect(rect.left.toFloat(), rect.top.toFloat(), rightRectangleBound, rect.bottom.toFloat())
        super.draw(canvas)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

}
