/*
 * Adds no behaviour to EmptyStateRecyclerView; its three constructors forward their arguments
 * unchanged, so it keeps the parent's vertical list and no-data handling.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet

class EmptyStateScheduleEpisodesRecyclerView : EmptyStateRecyclerView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
