package com.renvolia.framework.tv.view.view.content.row

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.ui.style.getIdAssignIfNoId

/**
 * A row layout manager that keeps focus from leaving the row past its first and last items.
 */
@Suppress("MemberVisibilityCanPrivate", "unused")
open class AIMTVContentRowLinearLayoutManager : AIMTVContentRowBaseLinearLayoutManager {

    /**
     * Creates a vertical LinearLayoutManager
     *
     * @param context Current context, will be used to access resources.
     */
    constructor(context: Context) : super(context)

    /**
     * Creates a horizontal or vertical LinearLayoutManager
     *
     * @param context Current context, will be used to access resources.
     * @param orientation Layout orientation. Should be [HORIZONTAL] or [VERTICAL].
     * @param reverseLayout When set to true, layouts from end to start.
     */
    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout)

    /**
     * Constructor used when layout manager is set in XML by RecyclerView attribute
     * "layoutManager". Defaults to vertical orientation.
     *
     * @attr ref android.R.styleable#RecyclerView_android_orientation
     * @attr ref android.R.styleable#RecyclerView_spanCount
     * @attr ref android.R.styleable#RecyclerView_reverseLayout
     * @attr ref android.R.styleable#RecyclerView_stackFromEnd
     */
    @Suppress("ConstantConditionIf")
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Runs on every focus search that starts inside the row. Both neighbours are set again each
     * time because a recycled view can move to a different position.
     */
    override fun onInterceptFocusSearch(focused: View, direction: Int): View? {
        findContainingItemView(focused)?.let { containingItemView ->
            val position = getPosition(containingItemView)
            if (position == 0) {
                // At the first item, point left focus at the view itself so focus stays in the row
                focused.nextFocusLeftId = focused.getIdAssignIfNoId()
            }
            else {
                // -1 is View.NO_ID. It clears a self-pointer left from when this view was at an
                // edge, so normal focus search applies again.
                focused.nextFocusLeftId = -1
            }
            // Last adapter position, e.g. 4 for 5 items. A single item gets both left and right
            // pointing at itself.
            val itemCount = itemCount - 1
            if (position == itemCount) {
                // At the last item, right focus points at the view itself so focus stays in the
                // row.
                focused.nextFocusRightId = focused.getIdAssignIfNoId()
            }
            else {
                focused.nextFocusRightId = -1
            }
        }
        return super.onInterceptFocusSearch(focused, direction)
    }
}
