/*
 * Only the height spec is replaced; the width's size is kept but passed on as EXACTLY.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.util.AttributeSet
import android.view.View.MeasureSpec
import android.widget.FrameLayout

/**
 * FrameLayout whose height follows its width at aspectRatio (width / height, 16:9 unless set),
 * unless the height is given exactly.
 */
open class AIMAspectRatioFrameLayout : FrameLayout {
    var aspectRatio = 16f / 9f
        set(value) {
            field = value
            // Re-measures with the new ratio; otherwise the old height would stay until something
            // else requests layout.
            requestLayout()
        }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // A zero width or a non-positive ratio would give a zero, infinite or negative height, so
        // those cases use FrameLayout's normal measure.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY || width == 0 || aspectRatio <= 0f) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        // Truncates toward zero: a 1080 px width at 16:9 gives 607.5, measured as 607 px.
        val height = (width / aspectRatio).toInt()
        // Both specs are forced to EXACTLY, so children measure against the computed box even when
        // the width arrived as AT_MOST.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }
}
