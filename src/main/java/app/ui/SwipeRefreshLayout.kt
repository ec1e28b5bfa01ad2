/*
 * Extensions that map binding-style setters onto the refresh layout's own methods.
 */
package app.ui

import com.renvolia.framework.mvvvm.view.AIMSwipeToRefreshLayout

fun AIMSwipeToRefreshLayout.setEnabled(refreshing: Boolean?) {
    // Drives the refreshing indicator, not enablement; null counts as false.
    setRefreshing(refreshing ?: false)
}

fun AIMSwipeToRefreshLayout.setOnRefreshListener(listener: RefreshListener) {
    setSwipeToRefreshListener(listener)
}
