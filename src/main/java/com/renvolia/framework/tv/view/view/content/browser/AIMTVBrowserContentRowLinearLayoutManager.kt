package com.renvolia.framework.tv.view.view.content.browser

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import device.R
import com.renvolia.framework.tv.view.view.content.row.AIMTVContentRowBaseLinearLayoutManager
import kotlin.math.roundToInt

/**
 * A [AIMTVContentRowBaseLinearLayoutManager] that lays out extra space the width of the browser menu.
 */
@Suppress("MemberVisibilityCanPrivate", "unused")
open class AIMTVBrowserContentRowLinearLayoutManager : AIMTVContentRowBaseLinearLayoutManager {

    private var menuWidth: Int = 0
    private var spacing: Int = 0
    private var targetPosition2 = RecyclerView.NO_POSITION

    /**
     * Creates a vertical LinearLayoutManager
     *
     * @param context Current context, will be used to access resources.
     */
    constructor(context: Context) : super(context) {
        loadDimensions(context)
    }

    /**
     * Index 0 is the start side and index 1 the end side. Only the end gets extra space, one menu
     * width in pixels, so items that far past the end are laid out early.
     */
    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        val extraPadding = menuWidth
        extraLayoutSpace[0] = 0
        extraLayoutSpace[1] = extraPadding
    }

    private fun loadDimensions(context: Context?) {
        // Dimensions are rounded to whole pixels. A null context leaves both at 0, which means no
        // extra layout space.
        menuWidth = context?.resources?.getDimension(R.dimen.cb_menu_width)?.roundToInt() ?: 0
        spacing = context?.resources?.getDimension(R.dimen.large_spacing)?.roundToInt() ?: 0
    }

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
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        loadDimensions(context)
    }

    /**
     * Creates a horizontal or vertical LinearLayoutManager
     *
     * @param context Current context, will be used to access resources.
     * @param orientation Layout orientation. Should be [HORIZONTAL] or [VERTICAL].
     * @param reverseLayout When set to true, layouts from end to start.
     */
    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout) {
        loadDimensions(context)
    }
}
