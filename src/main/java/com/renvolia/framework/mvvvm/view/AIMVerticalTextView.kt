/*
 * Draws its text turned a quarter turn counter-clockwise, so it reads from bottom to top.
 * onMeasure lets the base text view measure the text as if it were horizontal, keeps that width
 * and height, and reports them swapped. onDraw then shifts and rotates the canvas using those kept
 * sizes, so it relies on a measure pass having run first.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * AIM Vertical TextView
 *
 * @param context [Context]
 */
@Suppress("unused")
class AIMVerticalTextView : AppCompatTextView {

    private val textBounds = Rect()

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
     * @param defStyleAttr [Int]
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Unrotated width from the last onMeasure; after the swap it is the view's height.
     */
    private var textWidth: Int = 0

    private var textHeight: Int = 0

    private fun getTextString(): String {
        return super.getText().toString()
    }

    override
    fun onDraw(canvas: Canvas) {
        canvas.save()

        // Moves the origin to the bottom-right corner of the swapped box. After the -90 degree
        // turn, x runs up the view and y runs to the right.
        canvas.translate(textHeight.toFloat(), textWidth.toFloat())
        canvas.rotate(-90f)

        val textPaint = paint
        textPaint.color = textColors.defaultColor

        val displayText = getTextString()
        textPaint.getTextBounds(displayText, 0, displayText.length, textBounds)
        // The baseline y is (glyph height - measured height) / 2. That is negative when the glyphs
        // are shorter, which in the rotated frame lies left of the right edge; e.g. measured 60
        // and glyphs 20 give -20.
        canvas.drawText(displayText, compoundPaddingLeft.toFloat(), (textBounds.height() - textHeight) / 2.0f, textPaint)

        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        textWidth = measuredWidth
        textHeight = measuredHeight
        // The parent lays out the rotated box, while textWidth and textHeight keep the unrotated
        // sizes that onDraw needs.
        setMeasuredDimension(textHeight, textWidth)
    }

}
