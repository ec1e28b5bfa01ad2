package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue
import kotlin.math.sign

/**
 * Wraps one scrollable child inside a ViewPager2 and decides, gesture by gesture, whether the
 * pager may intercept touches.
 */
class NestedScrollableHost : FrameLayout {

    /**
     * A drag must move more than this many pixels before its direction is judged.
     */
    private var touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var downX = 0f

    private var downY = 0f

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleInterceptTouchEvent(e)
        // This only toggles the parent's intercept flag and never intercepts itself; the
        // superclass decides the return value.
        return super.onInterceptTouchEvent(e)
    }

    private fun canScrollInDirection(orientation: Int, delta: Float): Boolean {
        // The sign is flipped because a finger moving by a positive delta scrolls content toward
        // -1. A delta of 12f gives -1, and a delta of 0f gives 0.
        val direction = -delta.sign.toInt()
        return when (orientation) {
            // 0 and 1 are ViewPager2's horizontal and vertical orientations; any other value
            // throws.
            0 -> getChild()?.canScrollHorizontally(direction) ?: false
            1 -> getChild()?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    private fun getChild(): View? {
        // Only the first child is checked. With no child, nothing can scroll, and the pager keeps
        // all gestures.
        return if (childCount > 0) getChildAt(0) else null
    }

    private fun getParentViewPager(): ViewPager2? {
        // Finds the nearest ViewPager2 ancestor. If there is none, touch handling is left
        // unchanged.
        var v = parent as? View
        while (v != null && v !is ViewPager2) {
            v = v.parent as? View
        }
        return (v as? ViewPager2)
    }

    private fun handleInterceptTouchEvent(ev: MotionEvent) {
        val parentViewPager = getParentViewPager() ?: return

        val orientation = parentViewPager.orientation

        // There might be cases in which we'll never be able to scroll horizontally. For example
        // if the ViewPager has a single fragment with very small layout. No gestures need to be
        // intercepted in these cases.
        // Also there might be cases in which we can't scroll further in the users intended direction.
        // For example in a ViewPager with 3 pages, when users want to scroll right on the first page.
        // Checking for this can help reduce the amount of cases where we disable the parent's touch interception.
        if (!canScrollInDirection(orientation, -1f)
            && !canScrollInDirection(orientation, 1f)
        ) return

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // Store the coordinates of the initial touch so we can find the delta in subsequent
                // [View.onInterceptTouchEvent] calls. Also, assume we want to scroll by default, so
                // disable the parents touch intercept.
                downX = ev.x
                downY = ev.y
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                val dy = ev.y - downY
                val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL
                // Movement along the pager's axis is halved. For a horizontal pager with dx 40 and
                // dy 25, scaledDx is 20 and scaledDy is 25, so the drag counts as vertical and the
                // pager may intercept.
                val scaledDx = dx.absoluteValue * if (isVpHorizontal) .5f else 1f
                val scaledDy = dy.absoluteValue * if (isVpHorizontal) 1f else .5f
                // Until slop is passed, the disallow set on ACTION_DOWN stays in effect.
                if (scaledDx > touchSlop || scaledDy > touchSlop) {
                    if (isVpHorizontal == (scaledDy > scaledDx)) {
                        // We're trying to scroll in incorrect direction
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        // We want to scroll in correct direction
                        if (
                            canScrollInDirection(
                                orientation,
                                delta = if (isVpHorizontal) dx else dy
                            )
                        ) {
                            // If we can scroll then let's scroll
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            // If we can't scroll, then we should allow for interception
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
        }
    }
}
