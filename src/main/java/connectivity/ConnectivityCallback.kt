package connectivity

/**
 * The same instance must be passed to remove it from a monitor.
 */
interface ConnectivityCallback {
    /**
     * Handle a connection that has been restored and if /how the app should go about that
     * @param connectionType Wifi or cellular
     */
    fun onConnected(connectionType: ConnectionType)

    /**
     * Handle a disconnection
     */
    fun onDisconnected()
}
