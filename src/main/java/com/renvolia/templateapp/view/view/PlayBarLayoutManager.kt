/*
 * Horizontal linear layout manager that scales each card by its distance from the view's center,
 * after every layout pass and every horizontal scroll. Scale falls linearly from 1 at the center
 * to 1 - shrinkAmount (0.85) at visibleFraction of the half-width, and stays at 0.85 further out.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PlayBarLayoutManager : LinearLayoutManager {

    private val shrinkAmount = 0.15f
    private val visibleFraction = 0.90f

    constructor(context: Context) : super(context)

    constructor(context: Context, orientation: Int, reverseLayout: Boolean) :
            super(context, orientation, reverseLayout)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        super.onLayoutChildren(recycler, state)
        if (orientation == HORIZONTAL) {
            val center = width / 2f
            val maxDistance = visibleFraction * center
            val scaleBase = 1 - shrinkAmount
            repeat(childCount) {
                val child = getChildAt(it)
                child?.run {
                    val childCenter = (getDecoratedLeft(child)
                            + getDecoratedRight(child)) / 2f
                    val distanceFromCenter = kotlin.math.abs(center - childCenter)
                    // With width 1000, center is 500 and maxDistance 450; a card centered at 275
                    // is 225 away, giving 1 - 0.15 * 0.5 = 0.925, and at 450 or more the scale is
                    // 0.85.
                    val scale = 1 + (scaleBase - 1) * (distanceFromCenter.coerceAtMost(maxDistance) - 0) / (maxDistance - 0)
                    // A zero width makes maxDistance 0 and the ratio 0/0, which is NaN; such a
                    // layout pass leaves the scales unchanged.
                    if (!scale.isNaN()) {
                        scaleX = scale
                        scaleY = scale
                    }
                }
            }
        }
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled: Int
        if (orientation == HORIZONTAL) {
            scrolled = super.scrollHorizontallyBy(dx, recycler, state)
            val center = width / 2f
            val maxDistance = visibleFraction * center
            val scaleBase = 1 - shrinkAmount
            repeat(childCount) {
                val child = getChildAt(it)
                child?.run {
                    val childCenter = (getDecoratedLeft(child)
                            + getDecoratedRight(child)) / 2f
                    val distanceFromCenter = kotlin.math.abs(center - childCenter)
                    val scale = 1 + (scaleBase - 1) * (distanceFromCenter.coerceAtMost(maxDistance) - 0) / (maxDistance - 0)
                    scaleX = scale
                    scaleY = scale
                }
            }
            return scrolled
        } else {
            return 0
        }
    }

}
