package app.ui.binding

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import app.ui.ViewModelRecyclerView
import kotlin.math.abs

/**
 * A RecyclerView that only claims vertical gestures.
 *
 * It adds up how far the finger travels horizontally and vertically after ACTION_DOWN. Once
 * either total passes the touch slop, the gesture is locked to the dominant direction, and
 * touches are intercepted only while that direction is vertical; horizontal swipes are left
 * to the parent.
 */
open class HorizontalSwipeInterceptView : ViewModelRecyclerView {

    private val touchSlop: Int

    private var lastTouchX = 0f
    private var lastTouchY = 0f
    private var totalDeltaX = 0f
    private var totalDeltaY = 0f

    /** -1 = undecided, 0 = vertical (we intercept), 1 = horizontal (left to the parent) */
    private var lockedDirection = 0

    constructor(context: Context) : super(context) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = ev.x
                lastTouchY = ev.y
                totalDeltaX = 0f
                totalDeltaY = 0f
                // Each gesture starts undecided, so the previous gesture's lock never carries
                // over.
                lockedDirection = -1
            }
            MotionEvent.ACTION_MOVE -> {
                val x = ev.x
                val y = ev.y
                // Absolute steps are summed, so moving right 5 px and then left 5 px counts as 10,
                // not 0.
                totalDeltaX += abs(x - lastTouchX)
                totalDeltaY += abs(y - lastTouchY)
                lastTouchX = x
                lastTouchY = y
            }
        }
        // Because && short-circuits, the direction is only checked and locked when the parent
        // class would intercept.
        return super.onInterceptTouchEvent(ev) && shouldInterceptHorizontal()
    }

    /**
     * Returns true if we should claim this gesture, which is only when it is locked to vertical.
     * Locks the direction after the first slop crossing so that a diagonal swipe doesn't flip
     * mid-gesture.
     */
    private fun shouldInterceptHorizontal(): Boolean {
        if ((totalDeltaY > touchSlop || totalDeltaX > touchSlop) && lockedDirection == -1) {
            // A tie locks horizontal. With a slop of 8, totals of X 3 and Y 10 lock vertical,
            // while X 9 and Y 9 lock horizontal.
            lockedDirection = if (abs(totalDeltaY) > abs(totalDeltaX)) 0 else 1
        }
        return lockedDirection == 0 // true only for vertical
    }

    companion object
}
