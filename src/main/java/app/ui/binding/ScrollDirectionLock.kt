/*
 * Registered on one RecyclerView as both touch and scroll listener. onInterceptTouchEvent records
 * the latest pointer's start point and its offset until a drag begins. At the idle-to-dragging
 * switch, onScrollStateChanged compares that offset with the layout's single scroll axis. It never
 * consumes touches; it can only stop the scroll.
 */
package app.ui.binding

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Keeps a drag on one axis: when a drag starts more along the axis the layout manager does not
 * scroll, the scroll is stopped so the parent gets the gesture.
 */
class ScrollDirectionLock : RecyclerView.OnScrollListener(), RecyclerView.OnItemTouchListener {
    private var scrollState = RecyclerView.SCROLL_STATE_IDLE
    /**
     * Stays -1 until a pointer goes down. findPointerIndex then gives -1 and moves are ignored.
     */
    private var pointerId = -1
    private var startX = 0f
    private var startY = 0f
    private var dx = 0f
    private var dy = 0f

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                pointerId = e.getPointerId(e.actionIndex)
                startX = e.getX(e.actionIndex)
                startY = e.getY(e.actionIndex)
            }
            MotionEvent.ACTION_MOVE -> {
                val index = e.findPointerIndex(pointerId)
                // The offsets freeze once dragging starts, so they describe the movement that
                // started the drag.
                if (index >= 0 && scrollState != RecyclerView.SCROLL_STATE_DRAGGING) {
                    dx = e.getX(index) - startX
                    dy = e.getY(index) - startY
                }
            }
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val oldState = scrollState
        scrollState = newState
        // Only the step from idle to dragging is checked. Settling or other changes return here.
        if (oldState != RecyclerView.SCROLL_STATE_IDLE || newState != RecyclerView.SCROLL_STATE_DRAGGING) return
        val lm = recyclerView.layoutManager ?: return
        val horizontal = lm.canScrollHorizontally()
        // Layouts that scroll both ways, or neither, are left alone.
        if (horizontal == lm.canScrollVertically()) return
        // For example, a horizontal list with dx 10 and dy 30 is more vertical, so the scroll
        // stops.
        if ((horizontal && abs(dy) > abs(dx)) || (!horizontal && abs(dx) > abs(dy))) recyclerView.stopScroll()
    }
}
