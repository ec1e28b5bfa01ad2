package app.stationselection

/**
 * Receives the loading flag forwarded by the station selection fragment.
 */
interface LoadingListener {
    fun loading(isLoading: Boolean)
}
