package connectivity

/**
 * Removal takes the callback object that was added, so keep that reference.
 */
interface ConnectivityMonitor {
    /**
     * Add a connectivity Monitor
     * @param callback Calback object to notify the caller of network connectivity changes
     */
    fun addConnectivityCallback(callback: ConnectivityCallback)

    /**
     * Remove a connectivity Monitor
     * @param callback Calback object that was notified of network connectivity changes
     */
    fun removeConnectivityCallback(callback: ConnectivityCallback)
}
