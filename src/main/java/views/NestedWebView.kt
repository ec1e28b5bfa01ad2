/*
 * Hands the web view's own touch handling a copy of each event, shifted by how far the
 * nested-scrolling parent has moved the view. On each move it splits the drag between the parent
 * and the page. Every NestedScrollingChild method delegates to one NestedScrollingChildHelper.
 * offsetY holds the total shift for the current gesture and is reset on each down.
 */
package views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat
import com.renvolia.framework.mvvvm.view.AIMWebView

/**
 * An AIMWebView that takes part in nested scrolling, so a parent such as a CoordinatorLayout or
 * NestedScrollView scrolls with it: vertical drags are offered to the parent first, and what the
 * parent leaves is scrolled by the page.
 */
open class NestedWebView : AIMWebView, NestedScrollingChild {

    private val helper = NestedScrollingChildHelper(this)
    /**
     * consumed and offset are reused on every move and filled in by the dispatch calls.
     */
    private val consumed = IntArray(2)
    private val offset = IntArray(2)
    /**
     * The raw touch y of the previous event, corrected by how far the parent moved the view.
     */
    private var lastY = 0
    /**
     * How far the view has moved in the window during this gesture. It is added to each copy so
     * the page sees steady coordinates.
     */
    private var offsetY = 0

    constructor(context: Context) : super(context)
    // Views inflated from a layout always get their attributes.
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs!!)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs!!, defStyleAttr)

    /**
     * This runs after helper is created, because property initializers and init blocks run in
     * order, and the overridden setter writes to helper.
     */
    init {
        isNestedScrollingEnabled = true
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // A copy is changed so the caller's event stays untouched. The copy is recycled at the
        // end.
        val event = MotionEvent.obtain(ev)
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) offsetY = 0
        event.offsetLocation(0f, offsetY.toFloat())
        val y = ev.y.toInt()
        val handled = when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastY = y
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL)
                super.onTouchEvent(event)
            }
            MotionEvent.ACTION_MOVE -> {
                // Positive when the finger moves up. lastY 300 with y 280 gives dy 20.
                var dy = lastY - y
                // If the parent takes 15 of a dy of 20, the page is left 5. The view has moved
                // offset[1] in the window, so lastY, offsetY and the copy are all shifted by it.
                if (dispatchNestedPreScroll(0, dy, consumed, offset)) {
                    dy -= consumed[1]
                    lastY = y - offset[1]
                    offsetY += offset[1]
                    event.offsetLocation(0f, -offset[1].toFloat())
                } else {
                    lastY = y
                }
                // The page's own scroll is measured as the change in scrollY across
                // super.onTouchEvent.
                val before = scrollY
                val result = super.onTouchEvent(event)
                val scrolled = scrollY - before
                // What the page did not scroll is offered to the parent: a dy of 5 with 2 scrolled
                // passes 3 on as unconsumed.
                if (dispatchNestedScroll(0, scrolled, 0, dy - scrolled, offset)) {
                    lastY -= offset[1]
                    offsetY += offset[1]
                }
                result
            }
            else -> {
                // Up, cancel and any other action end the nested scroll before the web view
                // handles the event.
                stopNestedScroll()
                super.onTouchEvent(event)
            }
        }
        event.recycle()
        return handled
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        helper.isNestedScrollingEnabled = enabled
    }

    override fun isNestedScrollingEnabled() = helper.isNestedScrollingEnabled

    override fun startNestedScroll(axes: Int) = helper.startNestedScroll(axes)

    override fun stopNestedScroll() = helper.stopNestedScroll()

    override fun hasNestedScrollingParent() = helper.hasNestedScrollingParent()

    override fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?) =
        helper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow)

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?) =
        helper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean) =
        helper.dispatchNestedFling(velocityX, velocityY, consumed)

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float) =
        helper.dispatchNestedPreFling(velocityX, velocityY)
}
