package connectivity

/**
 * Connected Transport Type
 */
enum class ConnectionType {
    /**
     * Initial state - indicate that the state of the transport
     * is currently not yet known
     */
    UNKNOWN,
    /**
     * WiFi transport
     */
    WIFI,
    /**
     * Ethernet transport
     */
    ETHERNET,
    /**
     * A cellular transport present
     */
    CELLULAR
}
