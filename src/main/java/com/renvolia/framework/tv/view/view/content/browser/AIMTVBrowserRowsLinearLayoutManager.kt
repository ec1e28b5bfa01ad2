package com.renvolia.framework.tv.view.view.content.browser

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renvolia.framework.tv.view.view.content.rows.AIMTVContentRowsBaseLinearLayoutManager

/**
 * A rows layout manager that cancels the default scrolling when a child requests focus.
 */
@Suppress("MemberVisibilityCanPrivate", "unused")
open class AIMTVBrowserRowsLinearLayoutManager : AIMTVContentRowsBaseLinearLayoutManager {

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
     * Called by RecyclerView when a child wants focus
     *
     * @param parent The RecyclerView hosting this LayoutManager
     * @param child Direct child of the RecyclerView containing the newly focused view
     * @param focused The newly focused view. This may be the same view as child or it may be null
     * @return true if the default scrolling behavior should be cancelled, false if the default
     *         should proceed.
     */
    override fun onRequestChildFocus(parent: RecyclerView, child: View, focused: View?): Boolean {
        // Returning true stops RecyclerView from scrolling the list to show the row that took
        // focus. Focus can therefore move to a row without the list moving.
        return true
    }

    /**
     * Called when a descendant view of the RecyclerView requests focus.
     *
     * @param parent The RecyclerView hosting this LayoutManager
     * @param state Current state of RecyclerView
     * @param child Direct child of the RecyclerView containing the newly focused view
     * @param focused The newly focused view. This may be the same view as child or it may be null
     * @return true if the default scrolling behavior should be cancelled, false if the default
     *         should proceed.
     */
    override fun onRequestChildFocus(parent: RecyclerView, state: RecyclerView.State, child: View, focused: View?): Boolean {
        // RecyclerView calls this overload, and the base implementation passes the call to the
        // three-argument overload. Both are overridden so the list never scrolls, whichever one is
        // reached.
        return true
    }

}
