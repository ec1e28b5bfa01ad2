package com.renvolia.framework.tv.view.view.content.browser

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import app.ui.ViewModelRecyclerView
import com.renvolia.framework.tv.view.view.content.rows.AIMTVContentRowsView

/**
 * Vertical list of content rows whose layout manager cancels the scroll that RecyclerView starts
 * when a row takes focus.
 */
@Suppress("MemberVisibilityCanPrivate", "unused")
open class AIMTVBrowserContentRows : AIMTVContentRowsView {

    /**
     * Returns null when there is no context, so no row layout manager is created.
     */
    override fun getContentRowLayoutManager(): AIMTVBrowserRowsLinearLayoutManager? {
        return context?.let {
            AIMTVBrowserRowsLinearLayoutManager(it, RecyclerView.VERTICAL, false)
        }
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
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Standard View class constructor for use in code.
     *
     * @param context The context in which this view is being created.
     */
    constructor(context: Context) : super(context)

    /**
     * Standard View class constructor for use in XML inflation.
     *
     * @param context The context in which this view is being created.
     * @param attrs The attributes associated with this view in the XML tag.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun setContentRowsAdapter(adapter: ViewModelRecyclerView.ViewModelAdapter<*>?) {
        super.setContentRowsAdapter(adapter)
        // Size 0 adds no spacing. The decoration's visible effect is setting each row's alpha to
        // 0.6 whenever its offsets are computed.
        this.addItemDecoration(SpaceItemDecoration(0))
    }

}
