package com.renvolia.framework.tv.view.view.content.row

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A [LinearLayoutManager] that can jump to a set position on its next layout pass.
 */
@Suppress("MemberVisibilityCanPrivate", "unused")
open class AIMTVContentRowBaseLinearLayoutManager : LinearLayoutManager {

    // Position to scroll to on the next layout, NO_POSITION when there is none.
    private var targetPosition = RecyclerView.NO_POSITION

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

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
        // The pending position is applied only once and then cleared, so later layouts keep the
        // scroll position the user reached.
        if (targetPosition != RecyclerView.NO_POSITION) {
            // Offset 0 places the target item at the start edge.
            scrollToPositionWithOffset(targetPosition, 0)
            targetPosition = RecyclerView.NO_POSITION
        }
        // Runs after the pending scroll is set so that this layout pass uses it.
        super.onLayoutChildren(recycler, state)
    }

    /**
     * Takes effect on the next layout pass only. This call does not request a layout.
     */
    fun setTargetPosition(targetPosition: Int) {
        this.targetPosition = targetPosition
    }
}
