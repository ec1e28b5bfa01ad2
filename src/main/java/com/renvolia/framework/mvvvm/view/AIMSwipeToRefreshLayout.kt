/*
 * Refresh layout that forwards the pull-to-refresh gesture to one optional RefreshListener set
 * through setSwipeToRefreshListener.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.RefreshListener

@SuppressWarnings("unused")
class AIMSwipeToRefreshLayout : SwipeRefreshLayout {

    constructor(context: Context) : super(context) {
        initRefreshListener()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initRefreshListener()
    }

    private var refreshListener: RefreshListener? = null

    private fun initRefreshListener() {
        // SwipeRefreshLayout keeps a single listener, so calling setOnRefreshListener elsewhere
        // replaces this forwarding; with no RefreshListener set, a refresh reaches no one.
        setOnRefreshListener { notifyRefresh() }
    }

    private fun notifyRefresh() {
        refreshListener?.let { it.onRefresh() }
    }

    fun setSwipeToRefreshListener(listener: RefreshListener?) {
        refreshListener = listener
    }
}
