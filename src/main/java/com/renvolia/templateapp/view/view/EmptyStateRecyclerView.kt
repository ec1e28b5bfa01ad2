package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.DimenIds
import app.resources.ViewIds
import app.ui.ViewModelRecyclerView
import kotlin.math.roundToInt

/**
 * Vertical list that shows its no-data sibling (lytNoData, with imgVwNoData) while it has no items.
 */
open class EmptyStateRecyclerView : ViewModelRecyclerView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun init() {
        super.init()
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    /**
     * The feed or feature the items came from is passed by callers but does not change the state.
     * A drawable given (non-zero) is shown in the no-data image.
     */
    fun handleEmptyState(items: List<*>, source: Any? = null, @DrawableRes noEntriesDrawableRes: Int? = null) {
        val parentView = parent as? View ?: return
        parentView.findViewById<View>(ViewIds.lytNoData)?.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        if (noEntriesDrawableRes != null && noEntriesDrawableRes != 0) {
            parentView.findViewById<ImageView>(ViewIds.imgVwNoData)?.setImageResource(noEntriesDrawableRes)
        }
    }

    /** Bottom padding the height of the play bar, so the last rows can scroll above it. */
    fun applyPaddingForPlayBar() {
        setPadding(paddingLeft, paddingTop, paddingRight, context.resources.getDimension(DimenIds.play_bar_height).roundToInt())
        clipToPadding = false
        clipChildren = false
    }

    fun cleanUp() {
        (adapter as? ViewModelAdapter<*>)?.cleanUp()
        adapter = null
    }
}
