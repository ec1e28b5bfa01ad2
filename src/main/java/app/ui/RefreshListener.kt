package app.ui

/**
 * Told when the user pulls an AIMSwipeToRefreshLayout to refresh.
 */
interface RefreshListener {
    fun onRefresh()
}
